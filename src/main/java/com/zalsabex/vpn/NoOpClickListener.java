/*
 * A debounced click listener whose click handler ignores every click.
 */
package com.zalsabex.vpn;

import android.view.View;

import app.util.DebouncedClickListener;

public final class NoOpClickListener extends DebouncedClickListener {

    @Override
    public final void onDebouncedClick(View v) {
        // do nothing here
    }
}
