/*
 * Receives a built sticker pack and passes it to runCallback with true, wrapped in a
 * StickerSaveCallback. If runCallback throws, the pack is added directly so it is not lost.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import com.app.statusdownloaderandwhatsappcleaner.StickerSaver.StickerPack;
import com.app.statusdownloaderandwhatsappcleaner.callback.StickerPackListener;

class StickerSaveListener implements StickerPackListener {
    final StickerPackClickListener outer;

    StickerSaveListener(StickerPackClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onStickerPack(StickerPack stickerPack) {
        try {
            outer.activity.runCallback(new StickerSaveCallback(this, stickerPack), true);
        } catch (Exception e) {
            outer.activity.addStickerPack(stickerPack);
        }
    }
}
