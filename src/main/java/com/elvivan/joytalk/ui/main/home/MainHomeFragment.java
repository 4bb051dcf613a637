/*
 * Drives a swipeable stack of user cards. The view model supplies full and load-more lists through
 * LiveData, and the adapter stores each batch in reverse order. ItemTouchHelper with
 * SwipeCardCallback turns each swipe into a like or dislike call, and fetches more cards when the
 * stack runs low. initView builds the views and listeners, initLifeCycles creates the location
 * component and the observers, and initData starts location, loading, user info and the update
 * check. Filter and user-detail screens report back through onActivityResult, and a detail result
 * replays a synthetic horizontal drag so the card leaves as if swiped.
 */
package com.elvivan.joytalk.ui.main.home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.AppConfig;
import com.elvivan.joytalk.base.BaseViewModelFragment;
import com.elvivan.joytalk.data.CheckUpdateData;
import com.elvivan.joytalk.data.CityData;
import com.elvivan.joytalk.data.HomeFilterParam;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.databinding.MainHomeFragmentBinding;
import com.elvivan.joytalk.ui.dialog.AppConfirmDialog;
import com.elvivan.joytalk.ui.dialog.UserVerifyTipDialog;
import com.elvivan.joytalk.ui.dialog.UserVipDialog;
import com.elvivan.joytalk.ui.dialog.VipTrialDialog;
import com.elvivan.joytalk.ui.im.IMChatActivity;
import com.elvivan.joytalk.ui.user.activity.UserDetailActivity;
import com.elvivan.joytalk.ui.user.activity.UserDontLikeActivity;
import com.elvivan.joytalk.ui.vip.UserTrialVipActivity;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.AppSystemHelper;
import com.elvivan.joytalk.util.AppToastHelper;
import com.elvivan.joytalk.util.UIHelper;
import com.elvivan.joytalk.util.location.AppLocationComponent;
import com.elvivan.joytalk.util.location.LocationService;
import com.elvivan.joytalk.view.swipecard.CardConfig;
import com.elvivan.joytalk.view.swipecard.SwipeCardCallback;
import com.elvivan.joytalk.view.swipecard.SwipeCardLayoutManager;

import java.util.Collections;
import java.util.List;

/**
 * 主页-首页（已废弃）
 * */
@Deprecated
public class MainHomeFragment extends BaseViewModelFragment<MainHomeFragmentBinding, HomeViewModel> {
    /**
     * Request codes passed to the started screens and matched in onActivityResult; they must stay
     * distinct from each other.
     */
    private static final int REQUEST_FILTER_CODE = 2; //筛选请求码
    private static final int REQUEST_LOCATION_CODE = 3; //搜索地址请求码
    private static final int REQUEST_USER_DETAIL = 4; //用户详情页

    /**
     * Loaded from AppConfig in initView and replaced by the filter screen's result; every full
     * load, refresh and prefetch passes it.
     */
    private HomeFilterParam mHomeFilterParam; //筛选参数
    private HomeListAdapter mListAdapter; //首页列表
    /**
     * Both dialogs are created on first need and then reused; the swipe-recover path and the
     * item-button path share them.
     */
    private UserVerifyTipDialog mVerifyTipDialog;
    private UserVipDialog mVipDialog;
    /**
     * Assigned in initLifeCycles and started from initData and from the location row's click, so
     * it is null until initLifeCycles has run.
     */
    private AppLocationComponent mLocationComponent;
    /**
     * Shared by initView, the user_info bus observer and initData, all of which toggle whether
     * swiping is allowed.
     */
    private SwipeCardCallback mCardCallback;
    private ItemTouchHelper mHelper;

    @Override
    protected SwipeRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected void initView() {
        CardConfig.initConfig(getActivity()); //初始化滑动卡片变量
        mHomeFilterParam = AppConfig.getHomeFilter(); //初始化筛选变量
        //沉浸式状态栏
        binding.getRoot().setPadding(0, UIHelper.getStatusBarHeight(getActivity()), 0, 0);
        binding.rvList.setLayoutManager(new SwipeCardLayoutManager());
        binding.rvList.setAdapter(mListAdapter = new HomeListAdapter());
        // Shown while the adapter holds no items, for example after the last card is swiped away
        // and no further cards were fetched.
        mListAdapter.setEmptyView(R.layout.app_empty_view, binding.rvList);
        //设置拖拽监听，和普通的拖拽监听一样
        mCardCallback = new SwipeCardCallback(mListAdapter);
        mCardCallback.setSwipeListener(new SwipeCardCallback.OnSwipeListener() {
            @Override
            public void onSwipe(long userId, boolean isLike) {
                if (isLike) { //喜欢
                    viewModel.like(userId, true);
                } else { //不喜欢
                    viewModel.like(userId, false);
                }
                //预加载
                if (mListAdapter.getItemCount() <= 5) {
                    //加载更多
                    viewModel.loadHomeList(mHomeFilterParam, true);
                }
            }

            @Override
            public void onSwipeRecover() {
                //检查是否是双认证
                if (!AppAccountHelper.get().getAccountInfo().getIsDoubleIdentify()) {
                    //显示双认证提示弹窗
                    if (mVerifyTipDialog == null) {
                        mVerifyTipDialog = new UserVerifyTipDialog(getActivity());
                    }
                    mVerifyTipDialog.show();
                    return;
                }
                //非会员，撤回功能不可用
                AppToastHelper.show("非会员每天最多100次");
                if (mVipDialog == null) {
                    mVipDialog = new UserVipDialog();
                }
                // The fragment's simple class name serves as the dialog's fragment tag.
                mVipDialog.show(getChildFragmentManager(), MainHomeFragment.class.getSimpleName());
            }
        });
        // Swiping starts enabled, and initData and the user_info event later set it from the
        // account's double-verification flag.
        mCardCallback.setCanSwipe(true); //滑动开关
        //创建ItemTouchHelper
        mHelper = new ItemTouchHelper(mCardCallback);
        //绑定RecyclerView
        mHelper.attachToRecyclerView(binding.rvList);
        //刷新列表
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // A pull-to-refresh sends false, unlike the prefetch's true, so the result arrives
            // through mHomeListLiveData and replaces the whole list.
            @Override
            public void onRefresh() {
                //加载数据
                viewModel.loadHomeList(mHomeFilterParam, false);
            }
        });
        //位置
        binding.llLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reachable only after a failure or a permission refusal, because the row is
                // disabled in every other state.
                mLocationComponent.start();//开始定位
            }
        });
        //默认不可点击，定位失败或无权限时才可重新定位
        binding.llLocation.setEnabled(false);
        //筛选
        binding.ivFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen filter returns in onActivityResult under REQUEST_FILTER_CODE.
                HomeFilterActivity.show(MainHomeFragment.this, mHomeFilterParam, REQUEST_FILTER_CODE);
            }
        });
        //滑动条目里的按钮事件
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is looked up by adapter position before the view-id checks, so every
                // branch can use it.
                UserInfoData userInfoData = mListAdapter.getItem(position);
                // Opening details needs neither verification nor VIP, and its result returns under
                // REQUEST_USER_DETAIL. Other child views must first pass the double-verification
                // check and then the VIP check, and each failed check shows its dialog and stops.
                if (view.getId() == R.id.ll_container) { //条目容器跳转到用户详情页面
                    UserDetailActivity.showFromMain(MainHomeFragment.this, userInfoData.getSocialId(), REQUEST_USER_DETAIL);
                } else { //点击条目里的按钮
                    //检查是否是双认证
                    if (!AppAccountHelper.get().getAccountInfo().getIsDoubleIdentify()) {
                        //显示双认证提示弹窗
                        if (mVerifyTipDialog == null) {
                            mVerifyTipDialog = new UserVerifyTipDialog(getActivity());
                        }
                        mVerifyTipDialog.show();
                        return;
                    }
                    //是否是vip
                    if (!AppAccountHelper.get().isVip()) {
                        //显示会员提示弹窗
                        if (mVipDialog == null) {
                            mVipDialog = new UserVipDialog();
                        }
                        mVipDialog.show(getChildFragmentManager(), MainHomeFragment.class.getSimpleName());
                        return;
                    }
                    // Only the super-like and roll-back buttons act; any other child id ends with
                    // no effect.
                    if (view.getId() == R.id.iv_super_like) {
                        //超级喜欢，进入聊天页面
                        IMChatActivity.show(getActivity(), String.valueOf(userInfoData.getSocialId()), userInfoData.getNickName(), false);
                    } else if (view.getId() == R.id.iv_roll_back) {
                        //查看不喜欢列表
                        UserDontLikeActivity.show(getActivity());
                    }
                }
            }
        });
        //检查是否显示试用的会员
        if (!AppAccountHelper.get().getAccountInfo().getHasFreeMember()) {
            //显示会员试用引导页
            VipTrialDialog dialog = new VipTrialDialog(getActivity());
            // The guide appears each time initView runs while the account reports no free
            // membership, and its button opens the trial screen.
            dialog.setOnClickCall(new VipTrialDialog.OnClickCall() {
                @Override
                public void onClick() {
                    //跳转到试用页面
                    UserTrialVipActivity.show(getContext());
                }
            });
            dialog.show();
        }
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        // The base setup runs first. The location component is then registered as a lifecycle
        // observer and kept in mLocationComponent, so both the click handler and initData can
        // start it.
        super.initLifeCycles(lifecycle);
        //位置
        lifecycle.addObserver(mLocationComponent = new AppLocationComponent(getActivity(), new LocationService.LocationResultListener() {
            @Override
            public void onStartLocation() {
                // The location row stays disabled while a fix is pending and after a success. Only
                // a failure or a missing permission re-enables it for a retry.
                binding.tvLocation.setText("定位中");
                //不能重新定位
                binding.llLocation.setEnabled(false);
            }

            // Longitude is passed before latitude, together with the city name and city code; the
            // label then shows the city name.
            @Override
            public void onReceiveLocationSuccess(AMapLocation aMapLocation) {
                //更新后台经纬度和城市信息
                viewModel.updateLocation(aMapLocation.getLongitude(), aMapLocation.getLatitude(), aMapLocation.getCity(), aMapLocation.getCityCode());
                binding.tvLocation.setText(aMapLocation.getCity());
                //不能重新定位
                binding.llLocation.setEnabled(false);
            }

            @Override
            public void onReceiveLocationFail(AMapLocation aMapLocation) {
                binding.tvLocation.setText("定位失败");
                //可以重新定位
                binding.llLocation.setEnabled(true);
            }

            @Override
            public void onPermissionRefuse() {
                binding.tvLocation.setText("没有权限");
                //可以重新定位
                binding.llLocation.setEnabled(true);
            }
        }));
        //首页数据
        viewModel.mHomeListLiveData.observe(getViewLifecycleOwner(), new Observer<List<UserInfoData>>() {
            // Each full load replaces the adapter contents with the batch reversed in place, so
            // [A,B,C] becomes [C,B,A].
            @Override
            public void onChanged(List<UserInfoData> userInfoData) {
                //逆序显示
                Collections.reverse(userInfoData);
                mListAdapter.setNewData(userInfoData);
            }
        });
        //加载更多数据
        viewModel.mMoreHomeListLiveData.observe(getViewLifecycleOwner(), new Observer<List<UserInfoData>>() {
            @Override
            public void onChanged(List<UserInfoData> userInfoData) {
                // The new batch is reversed and inserted at index 0 of the current list. With
                // existing [C,B,A] and new [D,E], the list becomes [E,D,C,B,A], and the older
                // cards keep their order at the end.
                List<UserInfoData> cacheData = mListAdapter.getData();
                //逆序后加入到列表的头部
                Collections.reverse(userInfoData);
                cacheData.addAll(0, userInfoData);
                mListAdapter.setNewData(cacheData);
            }
        });
        //检查版本更新 接口
        viewModel.mCheckUpdateLiveData.observe(getViewLifecycleOwner(), new Observer<CheckUpdateData>() {
            // Each emitted update result opens a dialog showing the version and change text;
            // cancelling does nothing.
            @Override
            public void onChanged(CheckUpdateData checkUpdateData) {
                //显示升级弹窗
                (new AppConfirmDialog(getActivity()))
                        .title(checkUpdateData.getOutVersion() + "版本更新啦！")
                        .content(checkUpdateData.getUpdateContent())
                        .cancelText("以后再说", new AppConfirmDialog.OnCancelListener() {
                            @Override
                            public void onCancel() {
                                //do nothing
                            }
                        })
                        .confirmText("立即更新", new AppConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                //跳转到谷歌Google Play的当前应用的详情页面
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                // The market scheme is tried first. resolveActivity checks that
                                // some installed app handles the intent before startActivity,
                                // which would otherwise throw when no handler exists. Failing
                                // that, the Play Store web page is tried under the same check, and
                                // if neither resolves nothing happens.
                                intent.setData(Uri.parse("market://details?id=" + getActivity().getPackageName()));
                                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                                    startActivity(intent);
                                } else {
                                    //没有安装应用商店，跳转到网页
                                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getActivity().getPackageName()));
                                    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                                        startActivity(intent);
                                    }
                                }
                            }
                        }).show();
            }
        });
        //事件总线 用户信息变化（接收）
        LiveEventBus.get("user_info", UserInfoData.class).observe(getViewLifecycleOwner(), new Observer<UserInfoData>() {
            // On every user_info post, swiping follows the stored account's double-verification
            // flag, not any field of the posted object.
            @Override
            public void onChanged(UserInfoData userInfoData) {
                //根据双认证判断是否可以滑卡片
                mCardCallback.setCanSwipe(AppAccountHelper.get().getAccountInfo().getIsDoubleIdentify());
            }
        });
    }

    @Override
    protected void initData() {
        // Relies on mLocationComponent from initLifeCycles and mCardCallback from initView, so
        // both must have run before this method.
        super.initData();
        //开始定位
        mLocationComponent.start();
        // setRefreshing(true) only shows the spinner and does not fire the refresh listener, so
        // the first load is requested directly below.
        binding.refreshLayout.setRefreshing(true);
        //加载数据
        viewModel.loadHomeList(mHomeFilterParam, false);
        //更新获取用户信息
        viewModel.getUserInfo();
        //检查版本更新 接口
        viewModel.checkUpdate();
        //检查通知提醒
        if (!AppSystemHelper.isOpenNotification(getActivity())) {
            (new AppConfirmDialog(getActivity()))
                    .title("提示")
                    .content("开启通知，不错过任何一个消息和配对")
                    .confirmText("去开启", new AppConfirmDialog.OnConfirmListener() {
                        // Shown on each initData call while notifications are off; confirming
                        // opens the system notification settings.
                        @Override
                        public void onConfirm() {
                            AppSystemHelper.gotoNotificationSetting(getActivity());
                        }
                    })
                    .show();
        }
        //根据双认证判断是否可以滑卡片
        mCardCallback.setCanSwipe(AppAccountHelper.get().getAccountInfo().getIsDoubleIdentify());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK returns here, before data is read.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_FILTER_CODE) { //筛选返回
            // The filter screen returns the new filter under HomeFilterParam's simple name. It
            // replaces the stored filter, and a full reload starts with the spinner showing.
            mHomeFilterParam = (HomeFilterParam) data.getSerializableExtra(HomeFilterParam.class.getSimpleName());
            binding.refreshLayout.setRefreshing(true);
            viewModel.loadHomeList(mHomeFilterParam, false);
        } else if (requestCode == REQUEST_LOCATION_CODE) { //搜索地址返回
            CityData cityData = (CityData) data.getSerializableExtra("city_data");
        } else if (requestCode == REQUEST_USER_DETAIL) { //用户详情页
            // Missing extras default to user 0 and false, which is a dislike. The position is
            // captured now, and a negative value skips the simulated swipe.
            long userId = data.getLongExtra("user_id", 0);
            boolean isLike = data.getBooleanExtra("like_user", false);
            int position = mListAdapter.getUserPosition(userId);
            //延迟执行
            binding.rvList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs 600 ms after the result arrives. Only the sign of position matters,
                    // because the drag always starts at (100,100) and does not target that card.
                    if (position >= 0) {
                        //模拟滑卡片
                        //开始点
                        int p1x = 100 ;
                        int p1y = 100;
                        //每次横向移动的距离
                        int x_step = 55;
                        //执行滑动的次数
                        int direction_count = 15;
                        //滑动事件间隔
                        int down_time = 100;
                        //放置
                        MotionEvent event = MotionEvent.obtain(
                                SystemClock.uptimeMillis(),SystemClock.uptimeMillis() + down_time,
                                MotionEvent.ACTION_DOWN,p1x, p1y, 0
                        );
                        // The synthetic drag is one down at (100,100), then 15 moves of 55 px
                        // each, then an up at x = ±300. Sending these to the list lets
                        // ItemTouchHelper handle them as a horizontal drag, which swipes right for
                        // a like and left otherwise.
                        binding.rvList.dispatchTouchEvent(event);
                        for (int i = 1; i <= direction_count; i++) {
                            //绘制
                            MotionEvent event2 = MotionEvent.obtain(
                                    SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis() + down_time*2,
                                    MotionEvent.ACTION_MOVE,
                                    (isLike ? x_step : -x_step) * i + p1x, p1y, 0);
                            // x = ±55 * i + 100 for i from 1 to 15. A like goes 155, 210, … up to
                            // 925, and a dislike goes 45, -10, … down to -725.
                            binding.rvList.dispatchTouchEvent(event2);
                        }
                        //抬起
                        MotionEvent event4 = MotionEvent.obtain(
                                SystemClock.uptimeMillis(),
                                SystemClock.uptimeMillis() + down_time,
                                MotionEvent.ACTION_UP,
                                isLike ? 300.0F : -300.0F, p1y, 0);
                        binding.rvList.dispatchTouchEvent(event4);
                    }
                }
            },600);
        }
    }
}
