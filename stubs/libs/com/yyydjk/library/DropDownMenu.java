// Stand-in for DropDownMenu (the fork with setClickMenu): a row of tab headers over a content
// view. Tapping tab i opens popup i over the content with a dim mask; tapping the mask or the
// same tab again closes it.
package com.yyydjk.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class DropDownMenu extends LinearLayout {
    private final LinearLayout tabBar;
    private final FrameLayout popupLayout;
    private final View mask;
    private int current = -1;
    private onClickMenu clickMenu;

    /**
     * The custom attributes (text colours, sizes, arrow icons) are not read here, so tabs are
     * plain dark-grey text with no arrow and no selected colour, unlike the library's styled tabs.
     */
    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabBar = new LinearLayout(context);
        mask = new View(context);
        mask.setBackgroundColor(0x88888888);
        mask.setVisibility(GONE);
        mask.setOnClickListener(v -> closeMenu());
        popupLayout = new FrameLayout(context);
        popupLayout.setClickable(true);
    }

    public void setClickMenu(onClickMenu clickMenu) {
        this.clickMenu = clickMenu;
    }

    /** Builds the tabs (one per text, with popupViews in the same order) over contentView. */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        // The two list sizes are not compared here: a shorter popupViews throws an
        // IndexOutOfBoundsException and extra popups are dropped, while the library throws an
        // IllegalArgumentException when the sizes differ.
        for (int i = 0; i < tabTexts.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(Color.DKGRAY);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, pad, pad, pad);
            final int position = i;
            tab.setOnClickListener(v -> switchMenu(position));
            tabBar.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            View popup = popupViews.get(i);
            popup.setVisibility(GONE);
            popupLayout.addView(popup, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        FrameLayout container = new FrameLayout(getContext());
        container.addView(contentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(mask, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(popupLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(tabBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }

    private void switchMenu(int position) {
        if (current == position) {
            closeMenu();
        } else {
            for (int i = 0; i < popupLayout.getChildCount(); i++) {
                popupLayout.getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
            }
            mask.setVisibility(VISIBLE);
            current = position;
        }
        if (clickMenu != null) {
            clickMenu.onclickMenu((TextView) tabBar.getChildAt(position), position);
        }
    }

    public boolean isShowing() {
        return current != -1;
    }

    public void closeMenu() {
        if (current != -1) {
            popupLayout.getChildAt(current).setVisibility(GONE);
            mask.setVisibility(GONE);
            current = -1;
        }
    }

    /** Told which tab header was tapped. */
    public interface onClickMenu {
        void onclickMenu(TextView textView, int position);
    }
}
