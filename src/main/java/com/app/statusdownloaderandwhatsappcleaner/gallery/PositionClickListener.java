/*
 * Handles a row's option button by marking that row's panel as open; the full redraw then closes
 * any other row's panel.
 */
package com.app.statusdownloaderandwhatsappcleaner.gallery;

import android.view.View;

class PositionClickListener implements View.OnClickListener {
    final StatusAdapter adapter;
    final int position;

    PositionClickListener(StatusAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }
}
