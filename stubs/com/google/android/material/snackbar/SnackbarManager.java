// Stand-in for com.google.android.material.snackbar.SnackbarManager (Material Components).
package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/** Keeps one snackbar on screen at a time (the current one) and at most one waiting (the next one). */
public final class SnackbarManager {

    /** What the manager asks of a snackbar (also the UpdateTask name). */
    public interface Callback {
        void show();

        void dismiss(int event);
    }

    private static final class Record {
        /**
         * The callback is held strongly here. Material keeps it in a WeakReference, so a snackbar
         * that has been collected drops out of Material's queue, but it stays current or next in
         * this stub.
         */
        final Callback callback;
        int duration;

        Record(int duration, Callback callback) {
            this.duration = duration;
            this.callback = callback;
        }
    }

    private static SnackbarManager instance;

    public final Object lock = new Object();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Record current;
    private Record next;

    public static synchronized SnackbarManager getInstance() {
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    public static SnackbarManager instance() {
        return getInstance();
    }

    public boolean isCurrent(Callback callback) {
        synchronized (lock) {
            return current != null && current.callback == callback;
        }
    }

    /** True while the snackbar is shown or waiting to be shown. */
    public boolean isRegistered(Callback callback) {
        synchronized (lock) {
            return isCurrent(callback) || (next != null && next.callback == callback);
        }
    }

    void show(int duration, Callback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                current.duration = duration;
                handler.removeCallbacksAndMessages(current);
                scheduleTimeout(current);
                return;
            }
            if (next != null && next.callback == callback) {
                next.duration = duration;
            } else {
                next = new Record(duration, callback);
            }
            if (current != null) {
                // The shown one leaves first (event 4, consecutive); onDismissed then shows the next.
                cancel(current, Snackbar.DISMISS_EVENT_CONSECUTIVE);
                return;
            }
            showNext();
        }
    }

    void dismiss(Callback callback, int event) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                cancel(current, event);
            } else if (next != null && next.callback == callback) {
                next = null;
            }
        }
    }

    void onShown(Callback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                scheduleTimeout(current);
            }
        }
    }

    void onDismissed(Callback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                current = null;
                showNext();
            }
        }
    }

    private void showNext() {
        if (next != null) {
            current = next;
            next = null;
            current.callback.show();
        }
    }

    private void cancel(Record record, int event) {
        handler.removeCallbacksAndMessages(record);
        record.callback.dismiss(event);
    }

    private void scheduleTimeout(Record record) {
        if (record.duration == Snackbar.LENGTH_INDEFINITE) {
            return;
        }
        int ms = record.duration > 0 ? record.duration : record.duration == Snackbar.LENGTH_SHORT ? 1500 : 2750;
        handler.postAtTime(() -> {
            synchronized (lock) {
                if (current == record) {
                    cancel(record, Snackbar.DISMISS_EVENT_TIMEOUT);
                }
            }
        }, record, SystemClock.uptimeMillis() + ms);
    }
}
