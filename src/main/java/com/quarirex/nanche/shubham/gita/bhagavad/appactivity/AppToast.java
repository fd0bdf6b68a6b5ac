/*
 * Shows toasts with the platform Toast: the two-argument showMessage hands the short duration to
 * the three-argument one, and LENGTH_LONG lets callers ask for the long duration without importing
 * Toast.
 */
package com.quarirex.nanche.shubham.gita.bhagavad.appactivity;

import android.content.Context;
import android.widget.Toast;

/** Toast helper used by the Settings screen. */
public final class AppToast {

    public static final int LENGTH_LONG = Toast.LENGTH_LONG;

    public static void showMessage(Context context, CharSequence text) {
        showMessage(context, text, Toast.LENGTH_SHORT);
    }

    public static void showMessage(Context context, CharSequence text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
