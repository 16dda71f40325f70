/*
 * A ViewGroup that places its children in rows, left to right, with a 6dp gap between them, and
 * wraps to a new row when the next child would pass the right padding. onMeasure and onLayout use
 * the same wrap rule, so the rows that are measured are the rows that are laid out. setViews fills
 * the group with outlined tag labels built in code.
 */
package com.telsatra.motunhomeyh.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/** Lays its children left to right and starts a new row when the next one does not fit. */
public class FlowLayout extends ViewGroup {
    private final int gap;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (6 * getResources().getDisplayMetrics().density);
    }

    public interface OnItemClickListener {
        void onItemClick(String tag);
    }

    /** One tag per string (a null list leaves the layout empty); taps report the tag's text. */
    public void setViews(List<String> tags, OnItemClickListener listener) {
        // Old tags are removed first, so each call replaces the whole set.
        removeAllViews();
        if (tags == null) {
            return;
        }
        float d = getResources().getDisplayMetrics().density;
        for (String tag : tags) {
            TextView tv = new TextView(getContext());
            tv.setText(tag);
            tv.setTextSize(11);
            tv.setTextColor(Color.parseColor("#E8505B"));
            tv.setPadding((int) (6 * d), (int) (2 * d), (int) (6 * d), (int) (2 * d));
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(2 * d);
            bg.setStroke(1, Color.parseColor("#E8505B"));
            tv.setBackground(bg);
            if (listener != null) {
                // The listener receives the tag string itself, not its position.
                tv.setOnClickListener(v -> listener.onItemClick(tag));
            }
            addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit every child stays on a single row.
        int max = mode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowH = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) {
                continue;
            }
            measureChild(c, widthMeasureSpec, heightMeasureSpec);
            int w = c.getMeasuredWidth(), h = c.getMeasuredHeight();
            // x > 0 keeps a child wider than the row on its own row instead of leaving an empty
            // row before it. Example: max 100, gap 6, widths 40, 40, 30: x becomes 46 and then 92,
            // and 92 + 30 > 100 wraps the third child.
            if (x > 0 && x + w > max) {
                x = 0;
                y += rowH + gap;
                rowH = 0;
            }
            x += w + gap;
            rowH = Math.max(rowH, h);
            // x - gap is the row's right edge without the trailing gap; in the example above width
            // stays 86.
            width = Math.max(width, x - gap);
        }
        // Total height is every full row plus its gap, and then the last row.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + rowH + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right limit as an absolute coordinate, so x below starts at the left padding instead of
        // 0.
        int max = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowH = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) {
                continue;
            }
            int w = c.getMeasuredWidth(), h = c.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > max) {
                x = getPaddingLeft();
                y += rowH + gap;
                rowH = 0;
            }
            c.layout(x, y, x + w, y + h);
            x += w + gap;
            rowH = Math.max(rowH, h);
        }
    }
}
