/*
 * Composes and publishes a feed post made of text, optional photos, an optional topic and an
 * optional place. Tapping the title bar's right action runs upload(), which either posts at once
 * or uploads the selected photos one at a time. Each finished upload arrives through
 * mUploadLiveData and is stored in mUploadUrlMap under its local path, and uploadPic() runs again
 * until every photo has a URL; post() then joins the URLs and sends the post. Location comes from
 * AppLocationComponent, started in initData and again after a location-permission grant, and
 * nearby places open a dialog that sets or hides mLocation. A successful post shows a toast, posts
 * on the "post_feed" LiveEventBus channel and closes the screen.
 */
package com.elvivan.joytalk.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.elvivan.joytalk.adapter.FeedPostPicAdapter;
import com.elvivan.joytalk.base.BaseActivity;
import com.elvivan.joytalk.base.BaseVMActivity;
import com.elvivan.joytalk.base.type.DialogAction;
import com.elvivan.joytalk.data.FeedTopicBean;
import com.elvivan.joytalk.data.FileUploadPicData;
import com.elvivan.joytalk.databinding.FeedPostActivityBinding;
import com.elvivan.joytalk.dialog.AppLocationPoiDialog;
import com.elvivan.joytalk.dialog.FeedTopicListDialog;
import com.elvivan.joytalk.ui.vm.FeedViewModel;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.AppCollectionHelper;
import com.elvivan.joytalk.util.AppToastHelper;
import com.elvivan.joytalk.util.UIHelper;
import com.elvivan.joytalk.util.location.AppLocationComponent;
import com.elvivan.joytalk.util.location.LocationService;
import com.elvivan.joytalk.util.permission.Permission;
import com.elvivan.joytalk.util.permission.PermissionHelper;
import com.elvivan.joytalk.util.permission.request.Action;
import com.elvivan.joytalk.widget.AppRvSpaceDecorator;
import com.elvivan.joytalk.widget.PermissionReminder;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedPostActivity extends BaseVMActivity<FeedPostActivityBinding, FeedViewModel> {

    /**
     * Opens the composer with no topic extra and isPlanet left false.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, FeedPostActivity.class));
    }

    /**
     * When true, post() sends an empty location. The close icon and a dialog pick without
     * coordinates set it; a successful fix or a pick with coordinates clears it.
     */
    private boolean mHideLocation;
    /**
     * Set while the photos or the post are on their way, so a second tap sends nothing twice.
     */
    private boolean mPosting;

    /**
     * The topic travels as the serializable "topicBean" extra, which initArgument reads back.
     */
    public static void show(Context context, FeedTopicBean topicBean) {
        Intent intent = new Intent(context, FeedPostActivity.class);
        intent.putExtra("topicBean", topicBean);
        context.startActivity(intent);
    }

    /**
     * The "isPlanet" extra ends up as the first argument to postFeed, as 1 for true and 0 for
     * false.
     */
    public static void show(Context context, boolean isPlanet) {
        Intent intent = new Intent(context, FeedPostActivity.class);
        intent.putExtra("isPlanet", isPlanet);
        context.startActivity(intent);
    }

    /**
     * Maps a photo's local path to its uploaded URL. Entries stay across attempts, so after a
     * failed upload a retry skips photos already uploaded. post() reads only the paths of photos
     * still selected.
     */
    private Map<String, String> mUploadUrlMap = new HashMap<>();

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    protected void initArgument(Bundle arguments) {
        super.initArgument(arguments);
        // Without a bundle, isPlanet stays false and the topic stays as the view model holds it.
        if (arguments != null) {
            FeedTopicBean topicBean = (FeedTopicBean) arguments.getSerializable("topicBean");
            if (topicBean != null) {
                // Seeding the topic LiveData lets the bound layout show it, and post() sends its
                // id.
                viewModel.mTopicSelectLiveData.setValue(topicBean);
            }
            isPlanet = arguments.getBoolean("isPlanet", false);
            binding.setIsPlanet(isPlanet);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        binding.setVm(viewModel);
        binding.setUserInfo(AppAccountHelper.get().getAccountInfo());
        binding.titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upload();
            }
        });
        binding.addTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new FeedTopicListDialog().show(getSupportFragmentManager(), "topic");
            }
        });
        binding.doTopicIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replacing the selection with a fresh FeedTopicBean clears the chosen topic;
                // post() then sends that bean's default topic id.
                viewModel.mTopicSelectLiveData.setValue(new FeedTopicBean());
            }
        });
        int childCount = binding.topTags.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Each child of topTags carries its FeedTopicBean as its view tag, and a tap selects
            // that topic.
            binding.topTags.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object tag = v.getTag();
                    viewModel.mTopicSelectLiveData.setValue((FeedTopicBean) tag);
                }
            });
        }
        binding.ivPostPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPicAdapter.select();
            }
        });
        binding.ivPostCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPicAdapter.selectCamera();
            }
        });
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hides the place for posting; mLocation keeps its value, so a later fix or
                // pick shows a place again.
                mHideLocation = true;
                binding.tvLocation.setText("添加位置");
            }
        });
        binding.llLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showSearchNearBy is raised only after the permission is granted, so only the fix
                // that follows this tap carries true; the start in initData leaves it false.
                PermissionHelper.with(FeedPostActivity.this).permission(Permission.GROUP.LOCATION).reminder(new PermissionReminder()).onCallback(new Action() {
                    @Override
                    public void onSuccess() {
                        showSearchNearBy = true;
                        mLocationComponent.start();
                    }

                    @Override
                    public void onCancel() {
                    }
                }).start();
            }
        });
        // Three columns with 4dp gaps; appendAddPic puts in the tile used to add photos.
        binding.rvPic.setLayoutManager(new GridLayoutManager(mActivity, 3));
        binding.rvPic.addItemDecoration(new AppRvSpaceDecorator(UIHelper.dpToPx(4), 3));
        binding.rvPic.setAdapter(mPicAdapter = new FeedPostPicAdapter(mActivity));
        mPicAdapter.appendAddPic();
    }

    /**
     * mLocation holds the fix's POI name or the picked place's title; mLocationCity scopes every
     * nearby search.
     */
    private AppLocationComponent mLocationComponent;
    private String mLocation;
    private String mLocationCity;
    private AppLocationPoiDialog mPoiDialog;
    private boolean showSearchNearBy;
    private FeedPostPicAdapter mPicAdapter;
    private boolean isPlanet;

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);
        // The component is registered as a lifecycle observer here and started later by initData
        // and by the location row's permission callback.
        lifecycle.addObserver(mLocationComponent = new AppLocationComponent(mActivity, new LocationService.LocationResultListener() {
            @Override
            public void onStartLocation() {
                binding.tvLocation.setText("定位中");
            }

            @Override
            public void onReceiveLocationSuccess(AMapLocation location) {
                mLocation = location.getPoiName();
                mLocationCity = location.getCity();
                binding.tvLocation.setText(location.getPoiName());
                mHideLocation = false;
                // The flag is handed to searchNearBy and then reset, so later fixes pass false
                // until the location row is tapped again.
                viewModel.searchNearBy(mActivity, mLocationCity, "", 0, 0, showSearchNearBy);
                showSearchNearBy = false;
            }

            @Override
            public void onReceiveLocationFail(AMapLocation aMapLocation) {
                binding.tvLocation.setText("定位失败");
            }

            @Override
            public void onPermissionRefuse() {
                binding.tvLocation.setText("授权定位");
            }
        }));
        viewModel.getNearByPoiListLiveData().observe(this, new Observer<List<PoiItem>>() {
            @Override
            public void onChanged(List<PoiItem> poiItems) {
                // The dialog is built once with its callback and reused; each new result list
                // replaces its data and shows it again.
                if (mPoiDialog == null) {
                    mPoiDialog = new AppLocationPoiDialog(mActivity);
                    mPoiDialog.setContentCallback(new AppLocationPoiDialog.ContentCallback() {
                        @Override
                        public void onContent(PoiItem poiItem) {
                            // A place without coordinates acts as the "no location" choice and
                            // resets the label.
                            if (poiItem.getLatLonPoint() == null) {
                                mHideLocation = true;
                                binding.tvLocation.setText("添加位置");
                                return;
                            }
                            mLocation = poiItem.getTitle();
                            binding.tvLocation.setText(poiItem.getTitle());
                            mHideLocation = false;
                        }

                        @Override
                        public void onSearch(String keyword) {
                            // Keyword searches reuse the city from the last successful fix.
                            viewModel.searchNearBy(mActivity, mLocationCity, keyword, 0, 0, true);
                        }
                    });
                }
                mPoiDialog.updateData(poiItems);
                mPoiDialog.show();
            }
        });
        viewModel.mUploadLiveData.observe(this, new Observer<FileUploadPicData>() {
            @Override
            public void onChanged(FileUploadPicData picData) {
                // Each upload result triggers the next request, so photos go up one after another
                // in selection order.
                mUploadUrlMap.put(picData.path, picData.fileUrl);
                uploadPic();
            }
        });
        // A failed upload and the end of the post dismiss the dialog; the user may post again.
        viewModel.getDialogActionMutableLiveData().observe(this, action -> {
            // Clearing the flag on dismiss lets upload() run again after a failure.
            if (action == DialogAction.DISMISS) mPosting = false;
        });
        viewModel.mAddFeedLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                AppToastHelper.show("发布成功");
                // The event carries an empty string as its payload.
                LiveEventBus.get("post_feed").post("");
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mLocationComponent.start();
        viewModel.loadTopicList();
    }

    public void upload() {
        // A second tap while sending does nothing. Empty text is rejected before the flag is set,
        // so its toast never blocks a later try.
        if (mPosting) return;
        if (binding.etContent.getText().toString().length() == 0) {
            ToastUtil.toastLongMessage("说点什么吧");
            return;
        }
        mPosting = true;
        // With photos selected, the post waits until every photo has a URL.
        if (!AppCollectionHelper.isEmpty(mPicAdapter.getSelectedList())) {
            uploadPic();
        } else {
            post();
        }
    }

    // Uploads the next photo without a URL yet; posts once every photo is uploaded.
    public void uploadPic() {
        ArrayList<Photo> photos = mPicAdapter.getSelectedList();
        // Example: selected a then b with only a in the map, so b is uploaded and the method
        // returns; when b's URL arrives, both are found and post() runs.
        for (int i = 0; i < photos.size(); i++) {
            Photo photo = photos.get(i);
            if (!mUploadUrlMap.containsKey(photo.path)) {
                viewModel.uploadFile(mActivity, photo.path);
                return;
            }
        }
        post();
    }

    public void post() {
        String content = binding.etContent.getText().toString();
        String imgs = "";
        // URLs of the currently selected photos are joined in selection order. For example,
        // photos a then b give "a,b".
        if (!AppCollectionHelper.isEmpty(mPicAdapter.getSelectedList())) {
            for (Photo photo : mPicAdapter.getSelectedList()) {
                String url = mUploadUrlMap.get(photo.path);
                if (!TextUtils.isEmpty(imgs)) {
                    imgs = imgs + ",";
                }
                imgs = imgs + url;
            }
        }
        // Blanking mLocation sends an empty place; it stays blank until a new fix or pick sets it.
        if (mHideLocation) {
            mLocation = "";
        }
        // isPlanet maps to 1, otherwise 0; the topic id comes from whatever the topic LiveData
        // holds now.
        viewModel.postFeed(isPlanet ? 1 : 0, viewModel.mTopicSelectLiveData.getValue().getTopicId(), content, imgs, mLocation);
    }
}
