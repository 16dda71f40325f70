/*
 * One choice on a PromptDialog sheet. PromptDialog reads its text, colour and listener fields
 * directly, and the id lets a shared listener tell the buttons apart.
 */
package com.telsatra.motunhomeyh.view;

import android.graphics.Color;

import com.telsatra.motunhomeyh.interfaze.PromptButtonListener;

/** One choice of a PromptDialog sheet: an id for the listener's switch, its text and colour. */
public class PromptButton {
    private final int id;
    final String text;
    final PromptButtonListener listener;
    /**
     * Colour used unless setTextColor is called before the sheet is shown.
     */
    int textColor = Color.parseColor("#333333");

    public PromptButton(int id, String text, PromptButtonListener listener) {
        this.id = id;
        this.text = text;
        this.listener = listener;
    }

    public int getId() {
        return id;
    }

    public void setTextColor(int color) {
        textColor = color;
    }
}
