package com.elvivan.joytalk.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import com.elvivan.joytalk.data.CheckUpdateData;
import com.elvivan.joytalk.databinding.DialogAppUpdateBinding;
import com.elvivan.joytalk.view.dialog.BaseDialog;

/**
 * New-version notice (dialog_app_update): version, release notes and an update button that opens
 * the app's page in a store. A forced update has no close button and cannot be cancelled, so the
 * dialog stays until the user updates.
 */
public class AppUpdateDialog extends BaseDialog<AppUpdateDialog> {

    private DialogAppUpdateBinding binding;
    private CheckUpdateData mUpdateData;

    public AppUpdateDialog(Context context) {
        super(context);
    }

    /**
     * Set before show.
     */
    public AppUpdateDialog setUpdateData(CheckUpdateData updateData) {
        mUpdateData = updateData;
        boolean force = updateData != null && updateData.isForceUpdates();
        setCancelable(!force);
        setCanceledOnTouchOutside(!force);
        return this;
    }

    @Override
    public View onCreateView() {
        binding = DialogAppUpdateBinding.inflate(LayoutInflater.from(mContext));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        binding.close.setOnClickListener(v -> dismiss());
        binding.btn.setOnClickListener(v -> {
            openStore();
            if (mUpdateData == null || !mUpdateData.isForceUpdates()) {
                dismiss();
            }
        });
    }

    @Override
    public void setUiBeforeShow() {
        widthScale(0.8f);
        // The layout binds version ("v" + outVersion), notes and the close button's visibility.
        binding.setInfo(mUpdateData);
        binding.executePendingBindings();
    }

    /**
     * The store app's page for this package first, then the store's web page; nothing happens when
     * neither can be opened.
     */
    private void openStore() {
        String pkg = mContext.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(mContext.getPackageManager()) == null) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + pkg));
        }
        if (intent.resolveActivity(mContext.getPackageManager()) != null) {
            mContext.startActivity(intent);
        }
    }
}
