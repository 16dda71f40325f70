// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview): a dialog at the bottom of the
// screen with a bar (cancel, title, confirm) over a row of NumberPicker columns.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class BasePickerView {
    protected final Context context;
    protected final TextView title;
    private final LinearLayout columns;
    private final FrameLayout container;
    private final Dialog dialog;
    private View clickView;

    BasePickerView(Context context, View.OnClickListener onCancel) {
        this.context = context;
        Button cancel = new Button(context, null, android.R.attr.borderlessButtonStyle);
        cancel.setText(android.R.string.cancel);
        Button confirm = new Button(context, null, android.R.attr.borderlessButtonStyle);
        confirm.setText(android.R.string.ok);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        LinearLayout bar = new LinearLayout(context);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(confirm);
        columns = new LinearLayout(context);
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.addView(bar);
        body.addView(columns);
        container = new FrameLayout(context);
        container.addView(body);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(container);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.white);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (onCancel != null) {
                onCancel.onClick(v);
            }
        });
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            onConfirm(clickView);
        });
    }

    /** Hands the chosen values to the listener; v is the view given to show(View). */
    abstract void onConfirm(View v);

    NumberPicker addColumn() {
        NumberPicker p = new NumberPicker(context);
        p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        columns.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    /** Sets a column's range, its labels (null: the numbers) and value; the wheel stops at its ends. */
    static void fill(NumberPicker p, int min, int max, String[] labels, int value) {
        p.setDisplayedValues(null);
        p.setMinValue(min);
        p.setMaxValue(max);
        p.setDisplayedValues(labels);
        p.setValue(value);
        p.setWrapSelectorWheel(false);
    }

    /**
     * Never null here. In the library the dialog exists only for pickers built with
     * isDialog(true), and getDialog gives null otherwise.
     */
    public Dialog getDialog() {
        return dialog;
    }

    /** The dialog's content view (its parent is a FrameLayout). */
    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    public void show() {
        show(null);
    }

    public void show(View v) {
        clickView = v;
        dialog.show();
    }
}
