/*
 * A vertical bar with the 27 index letters in equal cells. onDraw highlights the selected cell,
 * and onTouchEvent maps the finger's y position to a cell and reports the letter each time the
 * cell under the finger changes.
 */
package com.telsatra.motunhomeyh.view.azlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** A column of the letters A-Z and #; touching or sliding over it reports the letter under the finger. */
public class AZWaveSideBarView extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangeListener listener;
    /**
     * Index of the highlighted letter, or -1 when no finger is down.
     */
    private int selected = -1;

    public AZWaveSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public interface OnLetterChangeListener {
        void onLetterChange(String letter);
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == selected ? Color.parseColor("#E8505B") : Color.parseColor("#666666"));
            canvas.drawText(LETTERS[i], getWidth() / 2f,
                    getPaddingTop() + cell * (i + 0.5f) - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Lifting or cancelling only clears the highlight; no letter is reported.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            selected = -1;
            invalidate();
            return true;
        }
        float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
        // Example: height 540 with no padding gives cells of 20 px; y = 105 gives index 5, "F".
        // Positions above or below the bar clamp to "A" or "#".
        int index = Math.max(0, Math.min(LETTERS.length - 1, (int) ((event.getY() - getPaddingTop()) / cell)));
        // The listener fires only when the cell changes, so sliding within one letter does not
        // report it again.
        if (index != selected) {
            selected = index;
            invalidate();
            if (listener != null) {
                listener.onLetterChange(LETTERS[index]);
            }
        }
        // Consuming every event keeps the whole gesture on this view, including the moves that
        // follow.
        return true;
    }
}
