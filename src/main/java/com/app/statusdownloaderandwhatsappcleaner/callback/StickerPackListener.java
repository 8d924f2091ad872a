package com.app.statusdownloaderandwhatsappcleaner.callback;

import com.app.statusdownloaderandwhatsappcleaner.StickerSaver.StickerPack;

/**
 * The same callback as StickerPackCallback under the name its listeners implement.
 */
public interface StickerPackListener extends StickerPackCallback {
    void onStickerPack(StickerPack stickerPack);

    @Override
    default void onStickerPackReady(StickerPack stickerPack) {
        onStickerPack(stickerPack);
    }
}
