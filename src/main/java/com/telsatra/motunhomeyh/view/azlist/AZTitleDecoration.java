/*
 * A RecyclerView decoration that gives the first entry of each letter run extra top space, then
 * paints a grey band with the letter in it. getItemOffsets and onDraw both call letterAt, so the
 * space reserved and the headers drawn always match. Any adapter that is not an AZBaseAdapter gets
 * no headers.
 */
package com.telsatra.motunhomeyh.view.azlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Draws a letter header above the first entry of each letter of an AZBaseAdapter list. */
public class AZTitleDecoration extends RecyclerView.ItemDecoration {
    private final TitleAttributes attrs;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AZTitleDecoration(TitleAttributes attributes) {
        attrs = attributes;
        paint.setTextSize(attrs.textSize);
    }

    /** Header look: height, text size, left padding and colours. */
    public static class TitleAttributes {
        int height;
        float textSize;
        int textPadding;
        int textColor = Color.parseColor("#666666");
        int bgColor = Color.parseColor("#F2F2F2");

        public TitleAttributes(Context context) {
            float d = context.getResources().getDisplayMetrics().density;
            height = (int) (28 * d);
            // Text size follows the user's font scale through scaledDensity, while height and
            // padding follow density only.
            textSize = 14 * context.getResources().getDisplayMetrics().scaledDensity;
            textPadding = (int) (15 * d);
        }
    }

    private String letterAt(RecyclerView parent, int position) {
        // NO_POSITION, as for a view that is being removed, gives no header.
        if (position == RecyclerView.NO_POSITION || !(parent.getAdapter() instanceof AZBaseAdapter)) {
            return null;
        }
        AZBaseAdapter<?, ?> adapter = (AZBaseAdapter<?, ?>) parent.getAdapter();
        String letter = adapter.getSortLetters(position);
        // A letter is returned only where it differs from the previous entry's, so entries must
        // come grouped by letter or a letter will get more than one header.
        return position == 0 || !letter.equals(adapter.getSortLetters(position - 1)) ? letter : null;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, letterAt(parent, parent.getChildAdapterPosition(view)) != null ? attrs.height : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            String letter = letterAt(parent, parent.getChildAdapterPosition(child));
            if (letter == null) {
                continue;
            }
            // The header's bottom edge is the child's top less its top margin, which is the space
            // getItemOffsets reserved.
            int bottom = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
            paint.setColor(attrs.bgColor);
            c.drawRect(parent.getPaddingLeft(), bottom - attrs.height, parent.getWidth() - parent.getPaddingRight(), bottom, paint);
            paint.setColor(attrs.textColor);
            Paint.FontMetrics fm = paint.getFontMetrics();
            c.drawText(letter, parent.getPaddingLeft() + attrs.textPadding,
                    bottom - attrs.height / 2f - (fm.ascent + fm.descent) / 2, paint);
        }
    }
}
