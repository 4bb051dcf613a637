/*
 * Shows a bottom sheet for buying a VIP card: a pager of eight preview views built from the
 * signed-in account's display head picture, a list of cards loaded through UserViewModel, and a
 * submit button. onViewCreated runs initView, initLife and initData in that order. initView must
 * come first because the card-list observer writes into the adapter it creates. Tapping submit
 * opens a pay-type picker. The view model then posts the order data for WeChat Pay or Alipay to
 * LiveData, and AppPayManager starts the payment. A successful payment refreshes user info, logs
 * an event and closes the sheet.
 */
package com.elvivan.joytalk.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProviders;

import com.elvivan.joytalk.adapter.UserVipAdapter;
import com.elvivan.joytalk.adapter.UserVipCardAdapter;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.data.VipCardData;
import com.elvivan.joytalk.databinding.UserVipDialogBinding;
import com.elvivan.joytalk.dialog.base.IBaseBottomSheetDialogFragment;
import com.elvivan.joytalk.ui.vm.UserViewModel;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.AppPayManager;
import com.elvivan.joytalk.util.EventUtils;
import com.elvivan.joytalk.widget.vip.UserVipStep10;
import com.elvivan.joytalk.widget.vip.UserVipStep2;
import com.elvivan.joytalk.widget.vip.UserVipStep3;
import com.elvivan.joytalk.widget.vip.UserVipStep4;
import com.elvivan.joytalk.widget.vip.UserVipStep5;
import com.elvivan.joytalk.widget.vip.UserVipStep6;
import com.elvivan.joytalk.widget.vip.UserVipStep8;
import com.elvivan.joytalk.widget.vip.UserVipStep9;

import java.util.ArrayList;
import java.util.List;

public class UserVipDialog extends IBaseBottomSheetDialogFragment {

    UserVipDialogBinding binding;
    private UserVipCardAdapter mVipAdapter;
    UserViewModel viewModel;
    private AppPayManager mPayManager;
    private UserInfoData mUserInfo;
    /**
     * Starting pager page, read once in initView. It stays 0 when the two-argument show is used.
     */
    private int currentItem;

    /**
     * Stores the page index before showing, because the pager reads it only when the view is
     * built.
     */
    public void show(FragmentManager manager, String tag, int currentItem) {
        this.currentItem = currentItem;
        show(manager, tag);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The superclass view is ignored; the binding's root becomes the sheet content.
        super.onCreateView(inflater, container, savedInstanceState);
        binding = UserVipDialogBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initLife(getLifecycle());
        initData();
        EventUtils.event(EventUtils.EventEnum.EVENT_USER_MEMBER_PRESENT_CARD_VIEW_VIP);
    }

    private void initView() {
        binding.rvVip.setAdapter(mVipAdapter = new UserVipCardAdapter());
        // Assumes the account info is non-null; a null value throws on the first getDisplayHeadPic
        // call.
        mUserInfo = AppAccountHelper.get().getAccountInfo();
        List<View> list = new ArrayList<>();
        list.add(new UserVipStep2(getContext(), mUserInfo.getDisplayHeadPic()));
        list.add(new UserVipStep3(getContext(), mUserInfo.getDisplayHeadPic()));
        list.add(new UserVipStep4(getContext(), mUserInfo.getDisplayHeadPic()));
        list.add(new UserVipStep5(getContext(), mUserInfo.getDisplayHeadPic()));
        list.add(new UserVipStep6(getContext(), mUserInfo.getDisplayHeadPic()));
        list.add(new UserVipStep8(getContext(), mUserInfo.getDisplayHeadPic()));
        list.add(new UserVipStep9(getContext(), mUserInfo.getDisplayHeadPic()));
        list.add(new UserVipStep10(getContext(), mUserInfo.getDisplayHeadPic()));
        binding.viewPager.setAdapter(new UserVipAdapter(list));
        binding.indicator.setViewPager(binding.viewPager);
        // Runs after the adapter is set, so the index refers to one of the eight pages (0 to 7).
        binding.viewPager.setCurrentItem(currentItem);
        updateDataView();
        binding.close.setOnClickListener(v -> dismiss());
    }

    private void initLife(Lifecycle lifecycle) {
        // Scoped to this fragment, so the view model survives view recreation.
        viewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        // Bound to the view lifecycle, so list updates stop once the view is destroyed.
        viewModel.mVipCardLiveData.observe(getViewLifecycleOwner(), list -> {
            mVipAdapter.setNewData(list);
        });
        // mPayManager is assigned inside this expression, before the pay LiveData observers below
        // can call it. It follows the fragment lifecycle, not the view lifecycle.
        lifecycle.addObserver(mPayManager = new AppPayManager(isSuccess -> {
            // A failed or cancelled payment leaves the sheet open so the user can retry.
            if (isSuccess) {
                viewModel.getUserInfo();
                EventUtils.event(EventUtils.EventEnum.EVENT_USER_MEMBER_PRESENT_PAY_SUCCESS);
                dismiss();
            }
        }));
        viewModel.mPayWXLiveData.observe(getViewLifecycleOwner(), payWXData -> {
            mPayManager.wxPay(payWXData);
        });
        viewModel.mPayALiLiveData.observe(getViewLifecycleOwner(), payInfo -> {
            mPayManager.aliPayNew(getActivity(), payInfo);
        });
    }

    private void initData() {
        // The result arrives through mVipCardLiveData, which initLife already observes.
        viewModel.loadVipList();
    }

    private void updateDataView() {
        binding.tvSubmit.setOnClickListener(v -> {
            pay();
        });
    }

    private void pay() {
        AppPayTypeDialog dialog = new AppPayTypeDialog(getContext());
        dialog.setOnPayListener(payType -> {
            // The picker closes before the checks, so it is gone even when no card is selected.
            dialog.dismiss();
            int selectIndex = mVipAdapter.getSelectIndex();
            // BaseQuickAdapter returns null for an out-of-range index, so nothing is ordered if no
            // card is selected.
            VipCardData card = mVipAdapter.getItem(selectIndex);
            if (card == null) {
                return;
            }
            // Any pay type other than these two makes no request.
            if (payType == AppPayManager.PayType.WXPAY) {
                viewModel.loadActivityPayWx(0, card.getMemberCardId().intValue());
            } else if (payType == AppPayManager.PayType.ALIPAY) {
                viewModel.loadActivityPayAli(0, card.getMemberCardId().intValue());
            }
        });
        dialog.show();
    }

}
