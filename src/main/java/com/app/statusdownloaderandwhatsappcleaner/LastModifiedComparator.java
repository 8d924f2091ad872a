/*
 * Comparator that orders FileItems newest first by their file's last-modified time.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import com.app.statusdownloaderandwhatsappcleaner.model.FileItem;

import java.util.Comparator;

class LastModifiedComparator implements Comparator<FileItem> {
    final WhatsappFolderFileListActivity activity;

    LastModifiedComparator(WhatsappFolderFileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(FileItem f1, FileItem f2) {
        // Example: times 2000 and 1000 give -1, so the 2000 file comes first. A missing file
        // reports 0 from lastModified and so sorts last.
        if (f1.getFile().lastModified() > f2.getFile().lastModified()) {
            return -1;
        } else if (f1.getFile().lastModified() < f2.getFile().lastModified()) {
            return 1;
        } else {
            return 0;
        }
    }
}
