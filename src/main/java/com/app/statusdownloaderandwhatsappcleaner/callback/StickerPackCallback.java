package com.app.statusdownloaderandwhatsappcleaner.callback;

import com.app.statusdownloaderandwhatsappcleaner.StickerSaver.StickerPack;

/**
 * Receives the pack that LoadStickerPackTask made, or null when it failed.
 */
public interface StickerPackCallback {
    /**
     * A null argument means failure, so check it before use.
     */
    void onStickerPackReady(StickerPack stickerPack);
}
