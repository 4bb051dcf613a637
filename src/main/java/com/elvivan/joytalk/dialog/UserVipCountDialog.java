/*
 * Shows a bottom-sheet fragment where the user picks a VIP count card and pays for it. initView
 * installs the card adapter and click handlers. initLife attaches to the activity-scoped
 * UserViewModel, observes the card list and the two payment-order LiveData streams, and registers
 * AppPayManager on the fragment lifecycle. initData then requests the cards. Submit sets
 * mPayRequested and asks the view model for an order, and the matching observer hands that order
 * to the pay manager once.
 */
package com.elvivan.joytalk.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProviders;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.adapter.UserVipCountCardAdapter;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.data.VipCountCardBean;
import com.elvivan.joytalk.databinding.UserVipCountDialogBinding;
import com.elvivan.joytalk.dialog.base.IBaseBottomSheetDialogFragment;
import com.elvivan.joytalk.ui.vm.UserViewModel;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.AppPayManager;
import com.elvivan.joytalk.util.EventUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

/**
 * 会员点卡
 */
public class UserVipCountDialog extends IBaseBottomSheetDialogFragment {

    UserVipCountDialogBinding    binding;
    UserViewModel                viewModel;
    private UserVipCountCardAdapter mVipAdapter;

    private AppPayManager   mPayManager;

    private UserInfoData mUserInfo;

    /**
     * Defaults to WXPAY, so submit works even if neither payment row is tapped.
     */
    private AppPayManager.PayType payType = AppPayManager.PayType.WXPAY;

    /**
     * Guards the payment observers: an activity-scoped LiveData can redeliver its last value to a
     * new observer. The flag makes only an order requested by a tap here start a payment, and only
     * once.
     */
    private boolean mPayRequested;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = UserVipCountDialogBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Must run after initView because the list observer writes into mVipAdapter.
        initLife(getLifecycle());
        initData();
    }

    private void initView() {
        binding.rvVip.setAdapter(mVipAdapter = new UserVipCountCardAdapter());
        mUserInfo = AppAccountHelper.get().getAccountInfo();
        updateDataView();
        binding.close.setOnClickListener(v -> {
            dismiss();
        });
    }

    private void initLife(Lifecycle lifecycle) {
        // Scoped to the activity, so the same view model and its LiveData are shared with the host
        // and other fragments.
        viewModel = ViewModelProviders.of(getActivity())
                            .get(UserViewModel.class);
        viewModel.mVipCountCardLiveData.observe(getViewLifecycleOwner(), list -> {
            mVipAdapter.setNewData(list);
            // Posted so the sheet's peek height is recomputed after the RecyclerView has processed
            // the new rows.
            binding.rvVip.post(() -> resetPeekHeight());
        });
        // On success the dialog logs an event and dismisses; a failed payment leaves it open.
        lifecycle.addObserver(mPayManager = new AppPayManager(success -> {
            if(success) {
                EventUtils.event(EventUtils.EventEnum.EVENT_USER_OTHER_USERS_PROFILE_PAGE_SUCCESS);
                dismiss();
            }
        }));
        viewModel.mPayWXLiveData.observe(getViewLifecycleOwner(), data -> {
            if(!mPayRequested) return;
            // Cleared before paying, so a later redelivery of the same order is ignored.
            mPayRequested = false;
            mPayManager.wxPay(data);
        });
        viewModel.mPayALiLiveData.observe(getViewLifecycleOwner(), s -> {
            if(!mPayRequested) return;
            mPayRequested = false;
            mPayManager.aliPayNew(getActivity(), s);
        });
    }


    private void initData() {
        viewModel.loadVipCountList();
    }

    private void updateDataView() {
        binding.llPayWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = AppPayManager.PayType.WXPAY;
                // The two check icons are swapped by hand so that exactly one shows as checked.
                binding.ivWxCheck.setImageResource(R.mipmap.ic_pay_checked);
                binding.ivAliCheck.setImageResource(R.mipmap.ic_pay_check);
            }
        });
        binding.llPayAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = AppPayManager.PayType.ALIPAY;
                binding.ivWxCheck.setImageResource(R.mipmap.ic_pay_check);
                binding.ivAliCheck.setImageResource(R.mipmap.ic_pay_checked);
            }
        });
        binding.tvSubmit.setOnClickListener(view -> {
            if(payType == null) {
                ToastUtil.toastShortMessage("请选择支付方式");
                return;
            }
            int selectIndex = mVipAdapter.getSelectIndex();
            // A null item means no valid card is at the selected index, and the tap then does
            // nothing.
            VipCountCardBean item = mVipAdapter.getItem(selectIndex);
            if(item != null) {
                mPayRequested = true;
                if(payType == AppPayManager.PayType.WXPAY) {
                    // Only requests the order; the payment itself starts in the mPayWXLiveData
                    // observer once the order arrives.
                    viewModel.loadActivityPayWx(2, item.getId());
                } else if(payType == AppPayManager.PayType.ALIPAY) {
                    viewModel.loadActivityPayAli(2, item.getId());
                }
            }
        });
    }

}
