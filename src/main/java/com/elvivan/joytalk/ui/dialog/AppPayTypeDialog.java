/*
 * Bottom sheet for choosing between two payment types and submitting the choice. mPayType records
 * the last tapped option. payViewEnable restyles both rows on each tap so that only the tapped one
 * looks selected. Submit forwards the recorded type to OnPayListener, or shows a toast when
 * nothing has been chosen yet; it does not dismiss the dialog itself.
 */
package com.elvivan.joytalk.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.roundview.RoundLinearLayout;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.databinding.AppPayTypeDialogBinding;
import com.elvivan.joytalk.util.AppPayManager;
import com.elvivan.joytalk.util.AppToastHelper;
import com.elvivan.joytalk.view.dialog.BottomBaseDialog;

/**
 * 支付方式选择
 */
public class AppPayTypeDialog extends BottomBaseDialog<AppPayTypeDialog> {

    OnPayListener mOnPayListener;
    /**
     * Null until a row is tapped, which is how Submit detects that no choice has been made.
     */
    private AppPayManager.PayType mPayType;

    public AppPayTypeDialog(Context context) {
        super(context);
    }

    public void setOnPayListener(OnPayListener onPayListener) {
        mOnPayListener = onPayListener;
    }

    AppPayTypeDialogBinding binding;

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
                mPayType = AppPayManager.PayType.WXPAY;
                // Both rows are restyled on every tap, selecting one and deselecting the other, so
                // tapping the same row twice leaves the same state.
                payViewEnable(binding.llPayWx, binding.ivWxLogo, binding.tvWxPay, binding.ivWxCheck, true);
                payViewEnable(binding.llPayAli, binding.ivAliLogo, binding.tvAliPay, binding.ivAliCheck, false);
            }
        });
        binding.llPayAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPayType = AppPayManager.PayType.ALIPAY;
                payViewEnable(binding.llPayWx, binding.ivWxLogo, binding.tvWxPay, binding.ivWxCheck, false);
                payViewEnable(binding.llPayAli, binding.ivAliLogo, binding.tvAliPay, binding.ivAliCheck, true);
            }
        });

        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each known type is compared explicitly; any other value, including null, falls
                // through to the toast.
                if (mPayType == AppPayManager.PayType.WXPAY) {
                    mOnPayListener.onPayClick(AppPayManager.PayType.WXPAY);
                } else if (mPayType == AppPayManager.PayType.ALIPAY) {
                    mOnPayListener.onPayClick(AppPayManager.PayType.ALIPAY);
                } else {
                    AppToastHelper.show("请选择支付方式");
                }
            }
        });
    }

    /**
     * Sets four visual cues at once: the row's border stroke colour, the logo's selected state,
     * the label colour and the check icon. isSelect chooses the selected or unselected variant of
     * each.
     */
    private void payViewEnable(RoundLinearLayout linearLayout, ImageView payLogo, TextView payText, ImageView payCheck, boolean isSelect) {
        linearLayout.getDelegate().setStrokeColor(Color.parseColor(isSelect ? "#FFDF55" : "#EAEAEB"));
        payLogo.setSelected(isSelect);
        payText.setTextColor(Color.parseColor(isSelect ? "#FACD08" : "#141F33"));
        payCheck.setImageResource(isSelect ? R.mipmap.ic_pay_checked : R.mipmap.ic_pay_check);
    }

    public interface OnPayListener {
        void onPayClick(AppPayManager.PayType payType);
    }
}
