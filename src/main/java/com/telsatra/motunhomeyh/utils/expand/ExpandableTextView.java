/*
 * A TextView that shows originalText folded to maxLines, ending in a tappable suffix that switches
 * between folded and whole text. setOriginalText builds the folded form with a StaticLayout laid
 * out at the width given to initWidth, so initWidth and the style setters must be called before
 * setOriginalText. Taps on a suffix reach toggle() through a ClickableSpan, which works only
 * because the constructors install LinkMovementMethod. When hasAnimation is set, toggle() also
 * animates the view height between the old and the new text.
 */
package com.telsatra.motunhomeyh.utils.expand;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text folded to maxLines with "...展开" at the end; tapping 展开 shows it whole with 收起, which
 * folds it again. The fold is worked out against the width given to initWidth.
 */
public class ExpandableTextView extends AppCompatTextView {
    private static final String ELLIPSIS = "...";
    private static final String OPEN = "展开";
    private static final String CLOSE = "收起";
    /**
     * Outer width in pixels the fold is measured against; the padding is subtracted in
     * textWidth().
     */
    private int initWidth;
    private int maxLines = 3;
    private boolean hasAnimation;
    private boolean closeInNewLine;
    private int openSuffixColor = Color.BLUE;
    private int closeSuffixColor = Color.BLUE;
    private CharSequence originalText = "";
    private boolean expanded;

    public ExpandableTextView(Context context) {
        super(context);
        // Needed so the ClickableSpan suffixes receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Must be called before setOriginalText, because folding happens there.
     */
    public void initWidth(int width) {
        initWidth = width;
    }

    /** The folded line count; the view itself never cuts the text. */
    @Override
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public void setHasAnimation(boolean hasAnimation) {
        this.hasAnimation = hasAnimation;
    }

    public void setCloseInNewLine(boolean closeInNewLine) {
        this.closeInNewLine = closeInNewLine;
    }

    public void setOpenSuffixColor(int color) {
        openSuffixColor = color;
    }

    public void setCloseSuffixColor(int color) {
        closeSuffixColor = color;
    }

    public void setOriginalText(CharSequence text) {
        originalText = text == null ? "" : text;
        // New text always starts folded, whatever state the previous text was in.
        expanded = false;
        setText(folded());
    }

    private int textWidth() {
        // Clamped to at least 1 so the StaticLayout gets a positive width even before initWidth is
        // called.
        return Math.max(1, initWidth - getPaddingLeft() - getPaddingRight());
    }

    private CharSequence folded() {
        TextPaint paint = getPaint();
        StaticLayout layout = new StaticLayout(originalText, paint, textWidth(), Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), false);
        // Text that already fits in maxLines is shown as is, with no suffix at all.
        if (layout.getLineCount() <= maxLines) {
            return originalText;
        }
        // Only the last visible line is shortened; maxLines must be at least 1 for this index.
        int start = layout.getLineStart(maxLines - 1);
        int end = layout.getLineEnd(maxLines - 1);
        // Example: textWidth 300 with "...展开" measuring 40 leaves room 260 for the last line.
        float room = textWidth() - paint.measureText(ELLIPSIS + OPEN);
        // Characters are dropped from the end of that line until it fits in room; a trailing
        // newline is dropped as well, so the ellipsis stays on the same line.
        while (end > start && (originalText.charAt(end - 1) == '\n'
                || paint.measureText(originalText, start, end) > room)) {
            end--;
        }
        SpannableStringBuilder sb = new SpannableStringBuilder(originalText.subSequence(0, end)).append(ELLIPSIS);
        return suffix(sb, OPEN, openSuffixColor);
    }

    private CharSequence whole() {
        SpannableStringBuilder sb = new SpannableStringBuilder(originalText);
        // With closeInNewLine the close suffix gets a line of its own.
        sb.append(closeInNewLine ? "\n" : "");
        return suffix(sb, CLOSE, closeSuffixColor);
    }

    private CharSequence suffix(SpannableStringBuilder sb, String word, int color) {
        int from = sb.length();
        sb.append(word);
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                toggle();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super is not called, so the suffix takes only this colour and no underline.
                ds.setColor(color);
            }
        }, from, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    private void toggle() {
        expanded = !expanded;
        // The old height is read before the text changes, because it is the animation's start
        // value.
        int from = getHeight();
        setText(expanded ? whole() : folded());
        if (!hasAnimation) {
            return;
        }
        // Measures the new text at the current width with unbounded height to get the target
        // height.
        measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        ValueAnimator animator = ValueAnimator.ofInt(from, getMeasuredHeight()).setDuration(200);
        animator.addUpdateListener(a -> {
            // Each frame sets a fixed layout height, e.g. from 60 to 180 px over 200 ms.
            getLayoutParams().height = (int) a.getAnimatedValue();
            requestLayout();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator a) {
                // Returns the view to wrap_content so later text changes resize it normally.
                getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                requestLayout();
            }
        });
        animator.start();
    }
}
