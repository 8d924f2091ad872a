/*
 * Base for the app's activities: onCreate inflates the layout a subclass names through
 * getLayoutId, then passes the saved state and launch intent to handleIntent. Subclasses also
 * share one lazily built spinner progress dialog, a long toast helper, and a runCallback hook
 * whose default ignores its flag and just invokes the callback.
 */
package com.app.statusdownloaderandwhatsappcleaner;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.statusdownloaderandwhatsappcleaner.callback.FinishCallback;

public abstract class BaseActivity extends AppCompatActivity {

    protected abstract int getLayoutId();

    protected void handleIntent(Bundle bundle, Intent intent) {
    }

    public void setLayoutVisible(LinearLayout linearLayout, boolean isVisible) {
    }

    private ProgressDialog progressDialog;

    public void runCallback(FinishCallback callback, boolean isFromSplash) {
        callback.onFinishRequested();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getLayoutId());
        // Runs after setContentView, so an override of handleIntent can already find views in the
        // layout; the bundle is null on a fresh start.
        handleIntent(bundle, getIntent());
    }

    protected void showProgress(String message) {
        // The dialog is built once and reused, so later calls only swap the message; the user can
        // cancel it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(
                    ProgressDialog.STYLE_SPINNER
            );
            progressDialog.setCancelable(true);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    protected void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing keeps it from outliving the destroyed
        // activity's window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
