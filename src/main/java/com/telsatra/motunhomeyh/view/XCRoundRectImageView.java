/*
 * An ImageView that draws its picture clipped to a rounded rectangle the size of the view.
 */
package com.telsatra.motunhomeyh.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An ImageView that shows its picture with rounded corners (8dp). */
public class XCRoundRectImageView extends AppCompatImageView {
    private final Path path = new Path();

    public XCRoundRectImageView(Context context) {
        super(context);
    }

    public XCRoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is worked out on each draw from the screen density; at density 3, 8dp is 24
        // px.
        float r = 8 * getResources().getDisplayMetrics().density;
        path.reset();
        path.addRoundRect(0, 0, getWidth(), getHeight(), r, r, Path.Direction.CW);
        // save/restore keeps the clip from affecting anything drawn on this canvas after the
        // picture.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
