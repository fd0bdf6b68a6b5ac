package com.google.android.gms.internal.play_billing;

import android.app.ActionBar;

/**
 * The action bar that getSupportActionBar() returns, over the framework ActionBar.
 */
public class x_2 {

    public final ActionBar actionBar;

    public x_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void H(boolean enabled) {
        setDisplayHomeAsUpEnabled(enabled);
    }

    public void K() {
        actionBar.setHomeButtonEnabled(true);
    }

    public void M(CharSequence title) {
        setTitle(title);
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        actionBar.setDisplayHomeAsUpEnabled(enabled);
    }

    public CharSequence getTitle() {
        return actionBar.getTitle();
    }

    public void setTitle(CharSequence title) {
        actionBar.setTitle(title);
    }
}
