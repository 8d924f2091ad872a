/*
 * Keeps one file item's selected flag in step with its checkbox, then updates whichever host the
 * adapter has. The fragment is used when its field is not null; otherwise the activity is used; if
 * both are null only the item changes.
 */
package com.app.statusdownloaderandwhatsappcleaner.gallery;

import com.app.statusdownloaderandwhatsappcleaner.CustomCheckBox.SmoothCheckBox;
import com.app.statusdownloaderandwhatsappcleaner.model.FileItem;

class CheckBoxChangeListener implements SmoothCheckBox.OnCheckedChangeListener {
    final FileListAdapter owner;
    final FileItem item;

    CheckBoxChangeListener(FileListAdapter owner, FileItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
        item.setSelected(isChecked);
        if (owner.fragment != null) {
            // Unchecking any one item while select-all is on turns select-all off, so it no longer
            // claims that every item is chosen.
            if (!isChecked && owner.fragment.getAllSelected()) {
                owner.fragment.resetSelection();
            }
            owner.fragment.updateFabVisibility(owner.hasSelection());
        } else if (owner.activity != null) {
            if (!isChecked && owner.activity.getSelectAll()) {
                owner.activity.setSelectAll(false);
            }
            owner.activity.updateButtons(owner.hasSelection());
        }
    }
}
