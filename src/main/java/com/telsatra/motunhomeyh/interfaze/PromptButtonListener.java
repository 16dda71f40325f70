/*
 * Declares one callback, onClick, which receives the tapped PromptButton object.
 */
package com.telsatra.motunhomeyh.interfaze;

import com.telsatra.motunhomeyh.view.PromptButton;

/** Told which PromptButton of a PromptDialog sheet was tapped. */
public interface PromptButtonListener {
    void onClick(PromptButton button);
}
