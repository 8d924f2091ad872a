/*
 * Click handler that flips the select-all checkbox and applies the new state to every item in the
 * adapter and to the activity's selectAll flag.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import android.view.View;

class SelectAllClickListener implements View.OnClickListener {
    final WhatsappFolderFileListActivity activity;

    SelectAllClickListener(WhatsappFolderFileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The new state is the opposite of the current one: a checked box clears all selections,
        // and an unchecked box selects all.
        boolean checked = !activity.chkboxAll.isChecked();
        activity.fileListAdapter.selectAll(checked);
        activity.chkboxAll.setChecked(checked);
        activity.selectAll = checked;

        // The buttons are updated only when the list has items, so an empty list leaves them as
        // they were.
        if (activity.fileListAdapter.getItemCount() > 0) {
            activity.updateButtons(checked);
        }
    }
}
