/*
 * A DialogFragment offering three choices: pick an image, take a photo or cancel. It is shown as a
 * full-width panel at the bottom of the screen. onCreateView wires each button and onStart sizes
 * the window. Callers attach an OnClickChooseListener before the user taps.
 */
package com.telsatra.motunhomeyh.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.telsatra.motunhomeyh.R;

/**
 * Bottom sheet to pick a picture from the gallery or take one with the camera. Each button
 * closes it and tells the listener set at that moment.
 */
public class TakePhotoDialog extends DialogFragment {

    public interface OnClickChooseListener {
        void onChooseImg();

        void onTakePhoto();

        void onCancel();
    }

    /**
     * May stay null; then every button only closes the dialog.
     */
    private OnClickChooseListener onClickChooseListener;

    public void setOnClickChooseListener(OnClickChooseListener onClickChooseListener) {
        this.onClickChooseListener = onClickChooseListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be dropped before the view is attached to the dialog, which is
        // why it comes first.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_take_photo, container, false);
        view.findViewById(R.id.choose_img_tv).setOnClickListener(v -> {
            // dismiss runs before the callback, so the dialog is already closing when the listener
            // reacts, for example by opening the camera.
            dismiss();
            if (onClickChooseListener != null) {
                onClickChooseListener.onChooseImg();
            }
        });
        view.findViewById(R.id.take_photo_tv).setOnClickListener(v -> {
            dismiss();
            if (onClickChooseListener != null) {
                onClickChooseListener.onTakePhoto();
            }
        });
        view.findViewById(R.id.cancel_tv).setOnClickListener(v -> {
            dismiss();
            if (onClickChooseListener != null) {
                onClickChooseListener.onCancel();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The bottom gravity and full-width layout are set in onStart, once the dialog is being
        // shown, so they apply to the visible window.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
