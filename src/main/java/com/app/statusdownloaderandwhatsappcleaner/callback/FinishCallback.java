package com.app.statusdownloaderandwhatsappcleaner.callback;

/**
 * Called when a screen may close, after BaseActivity.runCallback.
 */
public interface FinishCallback {
    /**
     * Runs once the screen may close; the implementations shown only call finish().
     */
    void onFinishRequested();
}
