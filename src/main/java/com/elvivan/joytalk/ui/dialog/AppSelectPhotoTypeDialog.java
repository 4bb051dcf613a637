/*
 * Bottom dialog offering camera, album or cancel. The first two call the matching ItemListener
 * method, and every button then dismisses the dialog. It holds no data of its own, so
 * setUiBeforeShow has nothing to prepare.
 */
package com.elvivan.joytalk.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.elvivan.joytalk.databinding.AppSelectPhotoTypeDialogBinding;
import com.elvivan.joytalk.view.dialog.BottomBaseDialog;

public class AppSelectPhotoTypeDialog extends BottomBaseDialog<AppSelectDialog> {
    AppSelectPhotoTypeDialogBinding binding;
    /**
     * Optional. When it is null, the camera and album buttons only close the dialog.
     */
    ItemListener mItemListener;


    public AppSelectPhotoTypeDialog(Context context) {
        super(context);
    }

    public void setItemListener(ItemListener itemListener) {
        this.mItemListener = itemListener;
    }

    @Override
    public View onCreateView() {
        binding = AppSelectPhotoTypeDialogBinding.inflate(LayoutInflater.from(mContext));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        binding.tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemListener != null) {
                    mItemListener.onCamera();
                }
                dismiss();
            }
        });
        binding.tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemListener != null) {
                    mItemListener.onAlbum();
                }
                dismiss();
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    @Override
    public void setUiBeforeShow() {


    }

    /**
     * Neither callback receives arguments, so the caller decides how to open the camera or the
     * album.
     */
    public interface ItemListener {
        void onCamera();

        void onAlbum();
    }
}
