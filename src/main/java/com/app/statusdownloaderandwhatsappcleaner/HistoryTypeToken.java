package com.app.statusdownloaderandwhatsappcleaner;

import java.util.ArrayList;

/**
 * Type token carrying the generic type ArrayList of String so saved history can be read back as a
 * list.
 */
class HistoryTypeToken extends c.c.c.c.a_2<ArrayList<String>> {
    final WhatsappDirectMsgActivity activity;

    HistoryTypeToken(WhatsappDirectMsgActivity akivity) {
        this.activity = akivity;
    }
}
