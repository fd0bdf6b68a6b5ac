// Stand-in for com.google.android.material.snackbar.Snackbar (Material Components).
package com.google.android.material.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A message bar at the bottom of the screen's content view, with an optional action button. */
public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;
    static final int DISMISS_EVENT_ACTION = 1;
    static final int DISMISS_EVENT_TIMEOUT = 2;
    static final int DISMISS_EVENT_CONSECUTIVE = 4;

    /** The bar itself; custom content may be added to it. */
    public static class SnackbarLayout extends FrameLayout {
        public SnackbarLayout(Context context) {
            super(context);
        }
    }

    public final SnackbarLayout view;
    /** The manager's handle on this snackbar (read as task and as callback). */
    public final SnackbarManager.Callback task;
    public final SnackbarManager.Callback callback;
    private final FrameLayout parent;
    private final Button action;
    private final int duration;

    private Snackbar(FrameLayout parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        Context context = parent.getContext();
        view = new SnackbarLayout(context);
        view.setBackgroundColor(0xFF323232);
        LinearLayout content = new LinearLayout(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad / 2, pad / 2, pad / 2);
        content.setGravity(Gravity.CENTER_VERTICAL);
        TextView message = new TextView(context);
        message.setTextColor(Color.WHITE);
        message.setText(text);
        content.addView(message, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        action = new Button(context);
        action.setVisibility(View.GONE);
        content.addView(action);
        view.addView(content);
        task = callback = new SnackbarManager.Callback() {
            @Override
            public void show() {
                onMain(Snackbar.this::showView);
            }

            @Override
            public void dismiss(int event) {
                onMain(Snackbar.this::hideView);
            }
        };
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        FrameLayout parent = findSuitableParent(view);
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        return new Snackbar(parent, text, duration);
    }

    /** Without a duration the bar stays until dismissed. */
    public static Snackbar make(View view, CharSequence text) {
        return make(view, text, LENGTH_INDEFINITE);
    }

    /** The content FrameLayout (android.R.id.content) above or at the view, else the outermost FrameLayout. */
    private static FrameLayout findSuitableParent(View view) {
        // Material first looks for a CoordinatorLayout ancestor and uses it. This search skips
        // that step, so inside a CoordinatorLayout the bar still goes into the content frame.
        FrameLayout fallback = null;
        while (view != null) {
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    return (FrameLayout) view;
                }
                fallback = (FrameLayout) view;
            }
            ViewParent p = view.getParent();
            view = p instanceof View ? (View) p : null;
        }
        return fallback;
    }

    /** The button runs the listener, then dismisses the bar. An empty text or null listener hides it. */
    public Snackbar setAction(CharSequence text, View.OnClickListener listener) {
        if (TextUtils.isEmpty(text) || listener == null) {
            action.setVisibility(View.GONE);
            action.setOnClickListener(null);
        } else {
            action.setVisibility(View.VISIBLE);
            action.setText(text);
            action.setOnClickListener(v -> {
                listener.onClick(v);
                dispatchDismiss(DISMISS_EVENT_ACTION);
            });
        }
        return this;
    }

    public void show() {
        SnackbarManager.getInstance().show(duration, callback);
    }

    public void dispatchDismiss(int event) {
        SnackbarManager.getInstance().dismiss(callback, event);
    }

    public void requestUpdate(int event) {
        dispatchDismiss(event);
    }

    public void dismiss(int event) {
        dispatchDismiss(event);
    }

    private void showView() {
        if (view.getParent() == null) {
            // The bar is added at once with no slide-in animation, and onShown follows straight
            // away, so the timeout starts now. Material animates the bar in before it reports it
            // shown.
            parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        SnackbarManager.getInstance().onShown(callback);
    }

    private void hideView() {
        parent.removeView(view);
        SnackbarManager.getInstance().onDismissed(callback);
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            // Runs inline when already on the main thread. Material's manager callbacks always
            // post to its main-thread handler instead.
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
