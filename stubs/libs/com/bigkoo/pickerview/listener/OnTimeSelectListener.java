// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview): told the date on confirm.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** v is the view passed to show(View), or null. */
    void onTimeSelect(Date date, View v);
}
