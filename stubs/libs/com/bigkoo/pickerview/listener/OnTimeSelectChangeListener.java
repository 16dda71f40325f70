// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview): told each date a wheel turns to.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
