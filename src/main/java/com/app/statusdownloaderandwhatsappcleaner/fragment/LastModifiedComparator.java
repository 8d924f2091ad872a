/*
 * Comparator that the fragment passes to Collections.sort to order its file list by
 * File.lastModified timestamps.
 */
package com.app.statusdownloaderandwhatsappcleaner.fragment;

import java.util.Comparator;

import com.app.statusdownloaderandwhatsappcleaner.model.FileItem;

// Orders files newest first.
class LastModifiedComparator implements Comparator<FileItem> {
    final ReceivedSentFilesFragment fragment;
    LastModifiedComparator(ReceivedSentFilesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(FileItem fileItem, FileItem fileItem2) {
        if (fileItem.getFile().lastModified() > fileItem2.getFile().lastModified()) {
            return -1;
        }
        // Example: times 200 and 100 return -1 at the check above, 100 and 200 return 1, and equal
        // times return 0, so tied files keep their listing order under the stable
        // Collections.sort.
        return fileItem.getFile().lastModified() < fileItem2.getFile().lastModified() ? 1 : 0;
    }
}
