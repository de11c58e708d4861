// Stand-in for Android-PickerView (not served by any registry here): builds a date picker.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class TimePickerBuilder {

    private final Context context;
    private final OnTimeSelectListener listener;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** The unit labels of the wheels; the platform date dialog shows its own, so they are not used. */
    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String minutes, String seconds) {
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener);
    }
}
