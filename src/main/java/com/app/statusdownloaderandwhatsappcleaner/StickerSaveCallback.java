/*
 * Finish callback that, when run, gives its sticker pack to addStickerPack on the file list
 * activity. It reaches that activity through StickerSaveListener and then
 * StickerPackClickListener.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import com.app.statusdownloaderandwhatsappcleaner.StickerSaver.StickerPack;
import com.app.statusdownloaderandwhatsappcleaner.callback.FinishCallback;

class StickerSaveCallback implements FinishCallback {

    final StickerSaveListener outer;
    final StickerPack sticker;

    StickerSaveCallback(StickerSaveListener outer, StickerPack sticker) {
        this.outer = outer;
        this.sticker = sticker;
    }

    @Override
    public void onFinishRequested() {
        outer.outer.activity.addStickerPack(sticker);
    }
}
