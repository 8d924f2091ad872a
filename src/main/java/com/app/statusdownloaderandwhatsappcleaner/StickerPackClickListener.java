/*
 * Click handler that starts the activity's LoadStickerPackTask, with a StickerSaveListener for the
 * result, only when 3 to 30 stickers are selected.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import android.view.View;

class StickerPackClickListener implements View.OnClickListener {

    final WhatsappFolderFileListActivity activity;

    StickerPackClickListener(WhatsappFolderFileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int count = activity.fileListAdapter.countSelected();
        // Example: 2 selected shows the first message, 31 shows the second, and any count from 3
        // to 30 starts the task.
        if (count < 3) {
            activity.showToast("Please select at least 3 sticker");
        } else if (count > 30) {
            activity.showToast("Sticker pack not allow more than 30 stickers");
        } else {
            // LoadStickerPackTask is an inner class, so it is created through the activity
            // instance.
            activity.new LoadStickerPackTask(new StickerSaveListener(this)).execute();
        }
    }
}
