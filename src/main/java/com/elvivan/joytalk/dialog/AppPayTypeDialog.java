/*
 * A bottom dialog for choosing one of two payment types, WXPAY or ALIPAY, and confirming the
 * choice. Tapping a row records the type in mPayType and swaps the two check icons so that exactly
 * one shows as checked. Submit passes the recorded type to OnPayListener, or shows a toast if no
 * type has been picked. The dialog does not dismiss itself on submit, so closing it is left to the
 * listener's caller.
 */
package com.elvivan.joytalk.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.databinding.AppPayTypeDialogBinding;
import com.elvivan.joytalk.util.AppPayManager;
import com.elvivan.joytalk.util.AppToastHelper;
import com.elvivan.joytalk.view.dialog.BottomBaseDialog;

public class AppPayTypeDialog extends BottomBaseDialog<AppPayTypeDialog> {
    AppPayTypeDialogBinding binding;
    /**
     * Null until a row is tapped; nothing resets it, so a choice persists across shows of the same
     * instance.
     */
    private AppPayManager.PayType mPayType;
    OnPayListener mOnPayListener;

    public AppPayTypeDialog(Context context) {
        super(context);
    }

    public void setOnPayListener(OnPayListener listener) {
        mOnPayListener = listener;
    }

    @Override
    public View onCreateView() {
        binding = AppPayTypeDialogBinding.inflate(LayoutInflater.from(mContext));
        return binding.getRoot();
    }

    @Override
    public void setUiBeforeShow() {
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        binding.llPayWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icons are set in pairs so that the checked state always matches mPayType.
                mPayType = AppPayManager.PayType.WXPAY;
                payViewEnable(binding.ivWxCheck, true);
                payViewEnable(binding.ivAliCheck, false);
            }
        });

        binding.llPayAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPayType = AppPayManager.PayType.ALIPAY;
                payViewEnable(binding.ivWxCheck, false);
                payViewEnable(binding.ivAliCheck, true);
            }
        });

        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnPayListener must have been called before a type is chosen and submitted,
                // because the listener is called here without a null check.
                if (mPayType == AppPayManager.PayType.WXPAY) {
                    mOnPayListener.onPayClick(AppPayManager.PayType.WXPAY);
                } else if (mPayType == AppPayManager.PayType.ALIPAY) {
                    mOnPayListener.onPayClick(AppPayManager.PayType.ALIPAY);
                } else {
                    // Reached only while mPayType is still null.
                    AppToastHelper.show("请选择支付方式");
                }
            }
        });
    }

    /**
     * true shows the checked icon and false shows the unchecked one.
     */
    private void payViewEnable(ImageView imageView, boolean enable) {
        imageView.setImageResource(enable ? R.mipmap.ic_pay_checked : R.mipmap.ic_pay_check);
    }

    public interface OnPayListener {
        void onPayClick(AppPayManager.PayType payType);
    }
}
