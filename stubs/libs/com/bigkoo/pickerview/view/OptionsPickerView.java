// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview): a picker of one list, or of two
// linked lists (the second column lists the items of the first column's choice).
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker first;
    private final NumberPicker second;
    private List<? extends List<?>> items2;

    /** textColor and textSizeSp apply from Android 10 on, where NumberPicker takes them. */
    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String titleText, int textColor, int textSizeSp) {
        super(context, null);
        this.listener = listener;
        title.setText(titleText);
        first = addColumn();
        second = addColumn();
        for (NumberPicker p : new NumberPicker[]{first, second}) {
            if (Build.VERSION.SDK_INT >= 29) {
                p.setTextColor(textColor);
                p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, context.getResources().getDisplayMetrics()));
            }
        }
        first.setOnValueChangedListener((p, oldValue, newValue) -> {
            if (items2 != null) {
                fillColumn(second, items2.get(newValue));
            }
        });
    }

    public void setPicker(List<?> items) {
        setPicker(items, null);
    }

    /** items2.get(i) are the second column's items when the first column is on items1.get(i). */
    public void setPicker(List<?> items1, List<? extends List<?>> items2) {
        this.items2 = items2;
        fillColumn(first, items1);
        second.setVisibility(items2 == null ? View.GONE : View.VISIBLE);
        if (items2 != null) {
            fillColumn(second, items2.get(0));
        }
    }

    /** Shows the items' getPickerViewText() (IPickerViewData) or toString(); an empty list, one blank row. */
    private static void fillColumn(NumberPicker p, List<?> items) {
        String[] labels = new String[Math.max(items.size(), 1)];
        labels[0] = "";
        for (int i = 0; i < items.size(); i++) {
            Object o = items.get(i);
            labels[i] = o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : String.valueOf(o);
        }
        fill(p, 0, labels.length - 1, labels, 0);
    }

    @Override
    void onConfirm(View v) {
        listener.onOptionsSelect(first.getValue(), items2 == null ? 0 : second.getValue(), 0, v);
    }
}
