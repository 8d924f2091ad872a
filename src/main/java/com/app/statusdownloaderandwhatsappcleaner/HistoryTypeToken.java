/*
 * Gson type token that captures ArrayList<String>, so a JSON list of strings can be parsed with
 * its element type kept.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import java.util.ArrayList;

class HistoryTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<String>> {
    final WhatsappDirectMsgActivity activity;

    HistoryTypeToken(WhatsappDirectMsgActivity activity) {
        this.activity = activity;
    }
}
