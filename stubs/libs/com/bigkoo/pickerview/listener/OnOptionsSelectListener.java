// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview): told the chosen indexes on confirm.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** options3 is always 0 (no third level); v is the view passed to show(View), or null. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
