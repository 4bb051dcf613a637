/*
 * A bottom dialog that offers camera, photo album or cancel. The camera and photo rows call the
 * matching ItemListener method, if a listener is set, and then dismiss; cancel only dismisses. The
 * dialog only reports the choice, and any follow-up action is left to the listener.
 */
package com.elvivan.joytalk.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.elvivan.joytalk.databinding.AppSelectPhotoTypeDialogBinding;
import com.elvivan.joytalk.view.dialog.BottomBaseDialog;

public class AppSelectPhotoTypeDialog extends BottomBaseDialog<AppSelectPhotoTypeDialog> {
    AppSelectPhotoTypeDialogBinding binding;
    ItemListener mItemListener;

    public interface ItemListener {
        void onCamera();
        void onAlbum();
    }

    public AppSelectPhotoTypeDialog(Context context) {
        super(context);
    }

    public void setItemListener(ItemListener listener) {
        mItemListener = listener;
    }

    @Override
    public View onCreateView() {
        binding = AppSelectPhotoTypeDialogBinding.inflate(LayoutInflater.from(mContext));
        return binding.getRoot();
    }

    /**
     * Nothing needs preparing before display.
     */
    @Override
    public void setUiBeforeShow() {

    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        binding.tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, while the dialog is still showing.
                if (mItemListener != null) {
                    mItemListener.onCamera();
                }
                dismiss();
            }
        });

        binding.tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The photo row maps to onAlbum.
                if (mItemListener != null) {
                    mItemListener.onAlbum();
                }
                dismiss();
            }
        });

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
