/*
 * Shows a paged RecyclerView of users, driven by HomeViewModel and a location component. initView
 * wires pull-to-refresh and load-more to the view model with the current filter. initLifeCycles
 * creates the location component and subscribes to the view model's list and update-check
 * LiveData. initData then starts locating and fires the first load, the user-info request and the
 * update check. The filter screen returns a new HomeFilterParam through onActivityResult, which
 * replaces the shared mHomeFilterParam and reloads. initData and the location row's click both use
 * mLocationComponent, which is only assigned in initLifeCycles.
 */
package com.elvivan.joytalk.ui.main.home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.AppConfig;
import com.elvivan.joytalk.base.BaseViewModelFragment;
import com.elvivan.joytalk.data.CheckUpdateData;
import com.elvivan.joytalk.data.CityData;
import com.elvivan.joytalk.data.HomeFilterParam;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.databinding.MainHomeFragment1Binding;
import com.elvivan.joytalk.ui.activity.HomeFilterActivity;
import com.elvivan.joytalk.ui.dialog.AppConfirmDialog;
import com.elvivan.joytalk.ui.dialog.UserVerifyTipDialog;
import com.elvivan.joytalk.ui.dialog.UserVipDialog;
import com.elvivan.joytalk.ui.dialog.VipTrialDialog;
import com.elvivan.joytalk.ui.main.location.LocationActivity;
import com.elvivan.joytalk.ui.activity.UserDetailActivity;
import com.elvivan.joytalk.ui.vip.UserTrialVipActivity;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.AppSystemHelper;
import com.elvivan.joytalk.util.UIHelper;
import com.elvivan.joytalk.util.location.AppLocationComponent;
import com.elvivan.joytalk.util.location.LocationService;

import java.util.List;

public class MainHomeListFragment extends BaseViewModelFragment<MainHomeFragment1Binding, HomeViewModel> {

    /**
     * Request codes for screens opened for a result; onActivityResult dispatches on them, so each
     * must stay distinct.
     */
    private static final int REQUEST_FILTER_CODE = 2;
    private static final int REQUEST_LOCATION_CODE = 3;
    private static final int REQUEST_USER_DETAIL = 4;

    private HomeListAdapter1 mListAdapter;

    private AppLocationComponent mLocationComponent;

    /**
     * Current filter, loaded from AppConfig in initView and replaced by the filter screen's
     * result; every refresh and load-more call sends this same object.
     */
    private HomeFilterParam mHomeFilterParam;

    private UserVerifyTipDialog mVerifyTipDialog;
    private UserVipDialog mVipDialog;

    @Override
    protected BaseQuickAdapter getAdapter() {
        return mListAdapter;
    }

    @Override
    protected SwipeRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected void initView() {
        // Read before any listener below can fire, since refresh, load-more and the filter launch
        // all pass this field.
        mHomeFilterParam = AppConfig.getHomeFilter();

        // Top padding equal to the status bar height keeps the header and list from being drawn
        // under the status bar.
        binding.getRoot().setPadding(0, UIHelper.getStatusBarHeight(getActivity()), 0, 0);

        binding.rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvList.setAdapter(mListAdapter = new HomeListAdapter1());
        // The empty layout appears whenever the adapter holds no items, for example after a
        // refresh delivers an empty list.
        mListAdapter.setEmptyView(R.layout.app_empty_view, binding.rvList);

        // Paging passes true and a pull passes false; the observers treat mMoreHomeListLiveData as
        // a page to append and mHomeListLiveData as a full replacement.
        mListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //加载更多
                viewModel.loadHomeList(mHomeFilterParam, true);
            }
        }, binding.rvList);

        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新
                viewModel.loadHomeList(mHomeFilterParam, false);
            }
        });

        // Retries locating; the row is only re-enabled after a failure or a refused permission, so
        // a tap can only happen in those states.
        binding.llLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLocationComponent.start();
            }
        });

        // Stays disabled until a location callback decides; onReceiveLocationFail and
        // onPermissionRefuse are the only places that enable it.
        binding.llLocation.setEnabled(false);

        binding.ivFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the current filter to the filter screen; its result comes back under
                // REQUEST_FILTER_CODE.
                HomeFilterActivity.show(MainHomeListFragment.this, mHomeFilterParam, REQUEST_FILTER_CODE);
            }
        });

        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserInfoData data = mListAdapter.getItem(position);
                // Opens the profile by the tapped user's social id; position indexes the adapter's
                // current data.
                UserDetailActivity.show(getContext(), data.getSocialId());
            }
        });

        // When the account info reports no free membership, a trial dialog is shown each time
        // initView runs, and its button opens the trial VIP screen.
        if(!AppAccountHelper.get().getAccountInfo().getHasFreeMember()){
            VipTrialDialog dialog = new VipTrialDialog(getActivity());
            dialog.setOnClickCall(new VipTrialDialog.OnClickCall(){
                @Override
                public void onClick() {
                    UserTrialVipActivity.show(getContext());
                }
            });
            dialog.show();
        }
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Added as a lifecycle observer so it follows this lifecycle; the callbacks drive the
        // location row's text and enabled state. A success also forwards longitude, latitude, city
        // and city code to the view model and keeps the row disabled.
        lifecycle.addObserver(mLocationComponent = new AppLocationComponent(getActivity(), new LocationService.LocationResultListener() {
            @Override
            public void onStartLocation() {
                binding.tvLocation.setText("定位中");
                binding.llLocation.setEnabled(false);
            }

            @Override
            public void onReceiveLocationSuccess(AMapLocation aMapLocation) {
                viewModel.updateLocation(aMapLocation.getLongitude(), aMapLocation.getLatitude(), aMapLocation.getCity(), aMapLocation.getCityCode());
                binding.tvLocation.setText(aMapLocation.getCity());
                binding.llLocation.setEnabled(false);
            }

            @Override
            public void onReceiveLocationFail(AMapLocation aMapLocation) {
                binding.tvLocation.setText("定位失败");
                binding.llLocation.setEnabled(true);
            }

            @Override
            public void onPermissionRefuse() {
                binding.tvLocation.setText("没有权限");
                binding.llLocation.setEnabled(true);
            }
        }));

        // Observed with the view lifecycle owner so updates stop when the view is destroyed; each
        // delivery replaces the adapter contents.
        viewModel.mHomeListLiveData.observe(getViewLifecycleOwner(), new Observer<List<UserInfoData>>() {
            @Override
            public void onChanged(List<UserInfoData> userInfoData) {
                mListAdapter.setNewData(userInfoData);
            }
        });

        // Further pages are appended after the rows already shown.
        viewModel.mMoreHomeListLiveData.observe(getViewLifecycleOwner(), new Observer<List<UserInfoData>>() {
            @Override
            public void onChanged(List<UserInfoData> userInfoData) {
                mListAdapter.addData(userInfoData);
            }
        });

        // Prompts with the version and change text; the cancel listener does nothing beyond
        // closing the dialog.
        viewModel.mCheckUpdateLiveData.observe(getViewLifecycleOwner(), new Observer<CheckUpdateData>() {
            @Override
            public void onChanged(final CheckUpdateData checkUpdateData) {
                //版本更新
                new AppConfirmDialog(getActivity())
                        .title(checkUpdateData.getOutVersion() + "版本更新啦！")
                        .content(checkUpdateData.getUpdateContent())
                        .cancelText("以后再说", new AppConfirmDialog.OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        })
                        .confirmText("立即更新", new AppConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                //应用市场
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                // Tries a market: link first; resolveActivity guards
                                // startActivity, which would throw ActivityNotFoundException if no
                                // app handles the intent.
                                Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
                                intent.setData(uri);
                                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                                    startActivity(intent);
                                } else {
                                    // With no app store handler, falls back to the Play Store web
                                    // page; if nothing handles that either, the tap does nothing.
                                    uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
                                    intent.setData(uri);
                                    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                                        startActivity(intent);
                                    }
                                }
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Relies on initLifeCycles having already created mLocationComponent.
        mLocationComponent.start();
        // Shows the spinner by hand because this first load is not started by a pull.
        binding.refreshLayout.setRefreshing(true);
        viewModel.loadHomeList(mHomeFilterParam, false);
        viewModel.getUserInfo();
        viewModel.checkUpdate();

        // When notifications are off, prompts each time initData runs, with a button that opens
        // the system notification settings.
        if (!AppSystemHelper.isOpenNotification(getActivity())) {
            new AppConfirmDialog(getActivity())
                    .title("提示")
                    .content("开启通知，不错过任何一个消息和配对")
                    .confirmText("去开启", new AppConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            AppSystemHelper.gotoNotificationSetting(getActivity());
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled screens are ignored, so backing out of the filter keeps the current filter and
        // list.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_FILTER_CODE) {
            // The filter screen returns the whole param under its simple class name; it replaces
            // the field, then the list reloads from the first page.
            mHomeFilterParam = (HomeFilterParam) data.getSerializableExtra(HomeFilterParam.class.getSimpleName());
            binding.refreshLayout.setRefreshing(true);
            viewModel.loadHomeList(mHomeFilterParam, false);
        } else if (requestCode == REQUEST_LOCATION_CODE) {
            CityData city = (CityData) data.getSerializableExtra(LocationActivity.ARGUMENT_CLASS_CITY_DATA);
        }
    }
}
