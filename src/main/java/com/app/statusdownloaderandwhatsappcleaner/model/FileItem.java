package com.app.statusdownloaderandwhatsappcleaner.model;

import java.io.File;

/**
 * A file in a list with its selected flag.
 */
public class FileItem {
    private final File file;
    /**
     * Starts false; only this flag changes, the file stays fixed for the item's life.
     */
    private boolean selected;

    public FileItem(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
