/*
 * Shows the home tab's paged, pull-to-refresh list of users, filtered by a HomeFilterParam that
 * starts from AppConfig and is replaced by whatever the filter screen returns. Refresh and
 * load-more both call viewModel.loadHomeList with the current filter. Refresh passes false and
 * load-more passes true. The answers come back on two LiveData streams: one replaces the adapter's
 * data and the other appends to it. An AppLocationComponent registered with the lifecycle sends
 * each location fix to the view model and switches the location row on or off for retrying.
 * initData calls start on that component, so it relies on initLifeCycles having already created
 * it.
 */
package com.elvivan.joytalk.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.adapter.HomeListAdapter;
import com.elvivan.joytalk.base.AppConfig;
import com.elvivan.joytalk.base.BaseVMFragment;
import com.elvivan.joytalk.data.CheckUpdateData;
import com.elvivan.joytalk.data.HomeFilterParam;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.databinding.MainHomeFragmentBinding;
import com.elvivan.joytalk.dialog.AppUpdateDialog;
import com.elvivan.joytalk.dialog.base.DialogComfrim;
import com.elvivan.joytalk.ui.activity.HomeFilterActivity;
import com.elvivan.joytalk.ui.activity.UserDetailActivity;
import com.elvivan.joytalk.ui.activity.UserVerifyActivity;
import com.elvivan.joytalk.ui.vm.HomeViewModel;
import com.elvivan.joytalk.util.AppSystemHelper;
import com.elvivan.joytalk.util.UIHelper;
import com.elvivan.joytalk.util.location.AppLocationComponent;
import com.elvivan.joytalk.util.location.LocationService;
import com.elvivan.joytalk.widget.IMClassicsFooter;
import com.elvivan.joytalk.widget.MainNavigateTabBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 主页列表界面
 */
public class MainHomeListFragment extends BaseVMFragment<MainHomeFragmentBinding, HomeViewModel> implements MainNavigateTabBar.onRepeatClickListener {

    /**
     * Request code passed to HomeFilterActivity and matched again in onActivityResult to pick up
     * the chosen filter.
     */
    private static final int REQUEST_FILTER_CODE = 2;
    private static final int REQUEST_LOCATION_CODE = 3;

    /**
     * Created in initView. Refresh results replace its whole list, and load-more results are added
     * to the end.
     */
    private HomeListAdapter mListAdapter;

    private AppLocationComponent mLocationComponent;
    /**
     * Read by both the refresh and the load-more listener, so a page request always uses the
     * filter current at that moment.
     */
    private HomeFilterParam mHomeFilterParam;

    /**
     * Hands this screen's SmartRefreshLayout to BaseVMFragment.
     */
    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected void initView() {
        // The saved filter is loaded before any listener can fire, so the first autoRefresh in
        // initData already uses it.
        mHomeFilterParam = AppConfig.getHomeFilter();
        // The top padding equals the status bar height, which keeps the list from drawing under
        // the status bar.
        binding.getRoot().setPadding(0, UIHelper.getStatusBarHeight(getActivity()), 0, 0);
        binding.rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvList.setAdapter(mListAdapter = new HomeListAdapter());
        // Shown by the adapter whenever its data is empty, for example after a refresh that
        // returns no users.
        mListAdapter.setEmptyView(R.layout.app_empty_view, binding.rvList);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // false asks for the first page, whose result replaces the list through
                // mHomeListLiveData.
                viewModel.loadHomeList(mHomeFilterParam, false);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // true asks for the next page, whose result is appended through
                // mMoreHomeListLiveData.
                viewModel.loadHomeList(mHomeFilterParam, true);
            }
        });
        binding.llLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLocationComponent.start();
            }
        });
        // The row starts disabled and is only enabled again when locating fails or permission is
        // refused, so a tap is just a retry.
        binding.llLocation.setEnabled(false);
        binding.verifyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserVerifyActivity.show(getActivity());
            }
        });
        binding.ivFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeFilterActivity.show(MainHomeListFragment.this, mHomeFilterParam, REQUEST_FILTER_CODE);
            }
        });
        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the profile of the tapped user, looked up by position in the adapter's
                // current data.
                UserInfoData item = mListAdapter.getItem(position);
                UserDetailActivity.show(getContext(), item.getSocialId());
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The component follows the fragment lifecycle and is also kept in mLocationComponent,
        // which the location row's click listener and initData both start.
        lifecycle.addObserver(mLocationComponent = new AppLocationComponent(getActivity(), new LocationService.LocationResultListener() {
            @Override
            public void onStartLocation() {
                binding.llLocation.setEnabled(false);
            }

            @Override
            public void onReceiveLocationSuccess(AMapLocation location) {
                // After a successful fix the row stays disabled, so the user can't ask again once
                // a location has been sent to the view model.
                viewModel.updateLocation(location.getLongitude(), location.getLatitude(), location.getCity(), location.getCityCode());
                binding.llLocation.setEnabled(false);
            }

            @Override
            public void onReceiveLocationFail(AMapLocation location) {
                // Failure re-enables the row so the user can tap it to try locating again.
                binding.llLocation.setEnabled(true);
            }

            @Override
            public void onPermissionRefuse() {
                binding.llLocation.setEnabled(true);
            }
        }));
        viewModel.mHomeListLiveData.observe(getViewLifecycleOwner(), new Observer<List<UserInfoData>>() {
            @Override
            public void onChanged(List<UserInfoData> audioRoomEntities) {
                // Replaces the adapter's data with the first page.
                mListAdapter.setNewData(audioRoomEntities);
            }
        });
        viewModel.mMoreHomeListLiveData.observe(getViewLifecycleOwner(), new Observer<List<UserInfoData>>() {
            @Override
            public void onChanged(List<UserInfoData> audioRoomEntities) {
                // Adds a later page after the rows already shown.
                mListAdapter.addData(audioRoomEntities);
            }
        });
        viewModel.mCheckUpdateLiveData.observe(getViewLifecycleOwner(), new Observer<CheckUpdateData>() {
            @Override
            public void onChanged(CheckUpdateData checkUpdateData) {
                // Each emission builds and shows a fresh update dialog.
                new AppUpdateDialog(getActivity())
                        .setUpdateData(checkUpdateData)
                        .show();
            }
        });
        viewModel.mHomeListLiveNoMoreData.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String noMoreText) {
                // Only an IMClassicsFooter gets the custom no-more-data text; any other footer
                // type keeps its own text.
                RefreshFooter refreshFooter = binding.refreshLayout.getRefreshFooter();
                if (refreshFooter instanceof IMClassicsFooter) {
                    ((IMClassicsFooter) refreshFooter).setNoMoreDataText(noMoreText);
                }
            }
        });
        LiveEventBus.get("user_info", UserInfoData.class).observe(getViewLifecycleOwner(), data -> {
            // The verify banner is hidden only when both the ID card and the photo are verified;
            // if either is false it is shown.
            if (data.getIdentifyIdCard() && data.getIdentifyPhoto()) {
                binding.verifyLayout.setVisibility(View.GONE);
            } else {
                binding.verifyLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // mLocationComponent is assigned in initLifeCycles, so that has to run before this call.
        mLocationComponent.start();
        // autoRefresh fires the OnRefreshListener set in initView, so the first page loads with
        // the saved filter.
        binding.refreshLayout.autoRefresh();
        viewModel.checkUpdate();
        // The prompt appears whenever initData runs while notifications are turned off, and its OK
        // button opens the system notification settings.
        if (!AppSystemHelper.isOpenNotification(getActivity())) {
            new DialogComfrim(getActivity())
                    .setTitle("提示")
                    .setDesc("开启通知，不错过任何一个消息和配对")
                    .okText("去开启")
                    .setOkClickListener(view ->
                            AppSystemHelper.gotoNotificationSetting(getActivity())).show();
        }
    }

    @Override
    public void onRepeatClick() {
        // Tapping the already selected tab jumps to the top and reloads page one, the same steps
        // used after a new filter.
        binding.rvList.scrollToPosition(0);
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled filter screen leaves mHomeFilterParam and the list as they were.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_FILTER_CODE:
                // The new filter comes back under the simple name of HomeFilterParam, and every
                // later refresh and load-more uses it.
                mHomeFilterParam = (HomeFilterParam) data.getSerializableExtra(HomeFilterParam.class.getSimpleName());
                binding.rvList.scrollToPosition(0);
                binding.refreshLayout.autoRefresh();
                break;
        }
    }

}
