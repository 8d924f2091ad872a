/*
 * Inflates the layout that a subclass names and then hands control to that subclass to set up its
 * views. The view is inflated first and initViews runs only afterwards, so getView() is already
 * non-null inside any initViews implementation.
 */
package com.app.statusdownloaderandwhatsappcleaner.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    private ProgressDialog progressDialog;


    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Passing false for attachToRoot is required, because the fragment manager adds the
        // returned view to the container itself.
        return layoutInflater.inflate(getLayoutId(), viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // This runs after onCreateView has returned the view, which is the reason subclasses can
        // look up widgets through getView() here.
        initViews();
    }

    public void showAds(LinearLayout linearLayout, boolean isVisible) {
    }
}
