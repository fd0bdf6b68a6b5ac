// Stand-in for com.google.android.material.timepicker.MaterialTimePicker (Material Components), over android.app.TimePickerDialog.
package com.google.android.material.timepicker;

import android.app.TimePickerDialog;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import java.util.LinkedHashSet;
import java.util.Set;

/** A time picker dialog; OK stores the picked time and runs the positive-button listeners. */
public class MaterialTimePicker {
    private final int timeFormat;
    private final CharSequence titleText;
    private final Set<View.OnClickListener> positiveListeners = new LinkedHashSet<>();
    private int hour;
    private int minute;

    private MaterialTimePicker(Builder builder) {
        this.timeFormat = builder.timeFormat;
        this.titleText = builder.titleText;
        this.hour = builder.hour;
        this.minute = builder.minute;
    }

    public static final class Builder {
        private int timeFormat = TimeFormat.CLOCK_12H;
        private int hour;
        private int minute;
        private CharSequence titleText;

        public Builder setTimeFormat(int format) {
            this.timeFormat = format;
            return this;
        }

        /** Hour of day, 0-23. */
        public Builder setHour(int hour) {
            this.hour = hour % 24;
            return this;
        }

        public Builder setMinute(int minute) {
            this.minute = minute % 60;
            return this;
        }

        public Builder setTitleText(CharSequence text) {
            this.titleText = text;
            return this;
        }

        public MaterialTimePicker build() {
            return new MaterialTimePicker(this);
        }
    }

    public boolean addOnPositiveButtonClickListener(View.OnClickListener listener) {
        return positiveListeners.add(listener);
    }

    /** Hour of day (0-23) picked, or the initial one until OK is pressed. */
    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public void show(FragmentManager manager, String tag) {
        TimePickerDialog dialog = new TimePickerDialog(manager.getActivity(), (view, hourOfDay, pickedMinute) -> {
            hour = hourOfDay;
            minute = pickedMinute;
            for (View.OnClickListener listener : positiveListeners) {
                // Each listener gets the TimePicker view, where Material passes the clicked OK
                // button.
                listener.onClick(view);
            }
        }, hour, minute, timeFormat == TimeFormat.CLOCK_24H);
        if (titleText != null) {
            dialog.setTitle(titleText);
        }
        // A plain dialog, not a DialogFragment as in Material, so the FragmentManager does not
        // keep it, the tag is ignored, and the picker is not restored after a configuration
        // change.
        dialog.show();
    }
}
