/*
 * Membership purchase dialog: it lists VIP cards in a three-column grid and lets the user pick one
 * and pay by WeChat or Alipay. onViewCreated runs initView, initLife and initData in that order.
 * The adapter must exist before the card-list observer fills it, and the view model must be
 * created before initData asks it to load cards. Payment goes from pay() through the chosen pay
 * type to the view model, whose LiveData returns order data that AppPayManager turns into a WeChat
 * or Alipay payment. A successful result refreshes the user info and closes the dialog.
 */
package com.elvivan.joytalk.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.elvivan.joytalk.data.PayWXData;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.data.VipCardData;
import com.elvivan.joytalk.databinding.UserVipDialogBinding;
import com.elvivan.joytalk.ui.user.UserViewModel;
import com.elvivan.joytalk.ui.user.adapter.UserVipAdapter;
import com.elvivan.joytalk.ui.vip.UserTrialVipActivity;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.AppPayManager;
import com.elvivan.joytalk.util.UIHelper;
import com.elvivan.joytalk.widget.AppRvSpaceDecorator;

import java.util.List;

public class UserVipDialog extends DialogFragment {

    UserVipDialogBinding binding;

    UserViewModel viewModel;

    private UserInfoData mUserInfo;

    private UserVipAdapter mVipAdapter;
    private AppPayManager mPayManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, with a dialog theme that sets a minimum window width so the dialog does
        // not shrink to its content.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = UserVipDialogBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A transparent window background lets only the layout's own shape show.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        initView();
        initLife(getLifecycle());
        initData();
    }


    private void initView() {
        // rv
        binding.rvVip.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.rvVip.setAdapter(mVipAdapter = new UserVipAdapter());
        // 13 dp of spacing is converted to pixels for the same 3 columns as the layout manager.
        binding.rvVip.addItemDecoration(new AppRvSpaceDecorator(UIHelper.dpToPx(13),3));


        mUserInfo = AppAccountHelper.get().getAccountInfo();

        updateDataView();
    }

    private void initLife(Lifecycle lifecycle) {
        // The view model is scoped to this fragment, so the list and pay LiveData last as long as
        // the dialog.
        viewModel = ViewModelProviders.of(this).get(UserViewModel.class);

        viewModel.mVipListLiveData.observe(this, new Observer<List<VipCardData>>() {
            @Override
            public void onChanged(List<VipCardData> vipCardData) {
                mVipAdapter.setNewData(vipCardData);
            }
        });
        // The pay manager is registered as an observer of this fragment's lifecycle and kept in
        // mPayManager for the pay observers below. Only a successful result acts; a failed or
        // cancelled payment leaves the dialog open.
        lifecycle.addObserver(mPayManager = new AppPayManager(new AppPayManager.PayCallback() {
            @Override
            public void payResult(boolean payResult) {
                if (payResult) {
                    viewModel.getUserInfo();
                    dismiss();
                }
            }
        }));
        // Each WeChat order pushed by the view model starts a WeChat payment. The Alipay observer
        // below passes the order string along with the hosting activity.
        viewModel.mPayWXLiveData.observe(this, new Observer<PayWXData>() {
            @Override
            public void onChanged(PayWXData payWXData) {
                mPayManager.wxPay(payWXData);
            }
        });
        viewModel.mPayALiLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                mPayManager.aliPayNew(getActivity(), s);
            }
        });
    }

    private void initData() {
        viewModel.loadVipList();
    }

    private void updateDataView() {
        binding.ivVipTrial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserTrialVipActivity.show(getActivity());
                dismiss();
            }
        });

        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
    }

    private void pay() {
        AppPayTypeDialog dialog = new AppPayTypeDialog(getContext());
        dialog.setOnPayListener(new AppPayTypeDialog.OnPayListener() {
            @Override
            public void onPayClick(AppPayManager.PayType payType) {
                dialog.dismiss();

                // The adapter's current selection picks the card. If getItem finds nothing at that
                // index, the tap ends without a request.
                int selectIndex = mVipAdapter.getSelectIndex();
                VipCardData cardData = mVipAdapter.getItem(selectIndex);
                if (cardData == null) {
                    return;
                }

                if (payType == AppPayManager.PayType.WXPAY) {
                    // Both branches pass 0 as the first argument; only the card's member id varies
                    // between purchases.
                    viewModel.loadActivityPayWx(0, cardData.getMemberCardId());
                } else if (payType == AppPayManager.PayType.ALIPAY) {
                    viewModel.loadActivityPayAli(0, cardData.getMemberCardId());
                }
            }
        });
        dialog.show();
    }
}
