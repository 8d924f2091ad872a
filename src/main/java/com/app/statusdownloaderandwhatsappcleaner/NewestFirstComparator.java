/*
 * Orders files by last-modified time with the newest first, and equal times compare as 0; a
 * missing file reports time 0, so it sorts last.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import java.io.File;
import java.util.Comparator;

class NewestFirstComparator implements Comparator<File> {
    final DashboardActivity activity;

    NewestFirstComparator(DashboardActivity dashboardActivity) {
        activity = dashboardActivity;
    }

    @Override
    public int compare(File file, File file2) {
        if (file.lastModified() > file2.lastModified()) {
            return -1;
        }
        return file.lastModified() < file2.lastModified() ? 1 : 0;
    }
}
