// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview): a date/time picker whose columns
// (year, month, day, hour, minute, second) are the ones the type flags show.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {0, 1, 1, 0, 0, 0};
    private static final int[] MAX = {Integer.MAX_VALUE, 12, 31, 23, 59, 59};
    /** The earliest date that may be chosen. */
    private static final int[] START = fields(new GregorianCalendar(1900, 0, 1));
    private final int[] end;
    /** The chosen year, month (1-12), day, hour, minute and second. */
    private final int[] value = fields(Calendar.getInstance());
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final OnTimeSelectListener listener;

    /** Starts at now, kept within 1900-01-01 and end. */
    public TimePickerView(Context context, boolean[] type, Calendar end, OnTimeSelectListener listener,
                          OnTimeSelectChangeListener changeListener, View.OnClickListener onCancel) {
        super(context, onCancel);
        this.end = fields(end);
        this.listener = listener;
        for (int i = 0; i < 6; i++) {
            if (type[i]) {
                int column = i;
                wheels[i] = addColumn();
                wheels[i].setOnValueChangedListener((p, oldValue, newValue) -> {
                    value[column] = newValue;
                    refresh();
                    if (changeListener != null) {
                        changeListener.onTimeSelectChanged(date());
                    }
                });
            }
        }
        refresh();
    }

    private static int[] fields(Calendar c) {
        int[] f = new int[6];
        for (int i = 0; i < 6; i++) {
            f[i] = c.get(FIELDS[i]) + (i == 1 ? 1 : 0);
        }
        return f;
    }

    /**
     * Bounds each column, top down, by the month's length and by the range where the columns above
     * sit on its start or end, and keeps the value inside.
     */
    private void refresh() {
        for (int i = 0; i < 6; i++) {
            int min = MIN[i];
            int max = i == 2 ? new GregorianCalendar(value[0], value[1] - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH) : MAX[i];
            if (sameAbove(START, i)) {
                min = Math.max(min, START[i]);
            }
            if (sameAbove(end, i)) {
                max = Math.min(max, end[i]);
            }
            value[i] = Math.max(min, Math.min(max, value[i]));
            if (wheels[i] != null) {
                fill(wheels[i], min, max, null, value[i]);
            }
        }
    }

    private boolean sameAbove(int[] bound, int column) {
        for (int j = 0; j < column; j++) {
            if (bound[j] != value[j]) {
                return false;
            }
        }
        return true;
    }

    private Date date() {
        return new GregorianCalendar(value[0], value[1] - 1, value[2], value[3], value[4], value[5]).getTime();
    }

    @Override
    void onConfirm(View v) {
        listener.onTimeSelect(date(), v);
    }
}
