package com.app.statusdownloaderandwhatsappcleaner;

/**
 * The pager's newest-first order: the dashboard's NewestFirstComparator, so that both list the
 * same files at the same positions.
 */
class FileModifiedComparator extends NewestFirstComparator {
    FileModifiedComparator(StatusDetailViewpaggerActivity statusDetailViewpaggerActivity) {
        // Passes null where the dashboard passes its activity; the pager itself is not kept.
        super(null);
    }
}
