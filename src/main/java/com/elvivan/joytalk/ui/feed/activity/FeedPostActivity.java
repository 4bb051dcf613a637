/*
 * Composes and sends a feed post made of text, picked photos and an optional place. Tapping post
 * starts a chain: photos upload one at a time through the view model, each result is stored by
 * photo path and triggers the next upload, and once every selected photo has a URL the post is
 * sent. Location comes from a lifecycle-bound location component started in initData; each fix
 * starts a nearby place search whose results feed a reusable picker dialog. On success the screen
 * posts a "post_feed" bus event and closes.
 */
package com.elvivan.joytalk.ui.feed.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.elvivan.joytalk.base.BaseViewModelActivity;
import com.elvivan.joytalk.base.I.SimpleTextListener;
import com.elvivan.joytalk.base.viewmodel.BaseViewModel;
import com.elvivan.joytalk.data.FileUploadPicData;
import com.elvivan.joytalk.databinding.FeedPostActivityBinding;
import com.elvivan.joytalk.ui.dialog.AppLocationPoiDialog;
import com.elvivan.joytalk.ui.feed.FeedViewModel;
import com.elvivan.joytalk.ui.feed.adapter.FeedPostPicAdapter;
import com.elvivan.joytalk.util.AppCollectionHelper;
import com.elvivan.joytalk.util.AppToastHelper;
import com.elvivan.joytalk.util.UIHelper;
import com.elvivan.joytalk.util.location.AppLocationComponent;
import com.elvivan.joytalk.util.location.LocationService;
import com.elvivan.joytalk.widget.AppRvSpaceDecorator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedPostActivity extends BaseViewModelActivity<FeedPostActivityBinding, FeedViewModel> {

    public static void show(Context context) {
        Intent intent = new Intent(context, FeedPostActivity.class);
        context.startActivity(intent);
    }

    private AppLocationComponent mLocationComponent;
    /**
     * Coordinates sent with the post; set from each location fix and then overwritten by any place
     * picked in the dialog.
     */
    private double mLat;
    private double mLng;
    /**
     * Place name sent with the post; post() sends "" instead when mHideLocation is set.
     */
    private String mLocation;
    /**
     * The device fix, kept apart from mLat/mLng so every nearby search stays centred on the device
     * even after a place is picked; before any fix these are 0.0 and the city is null.
     */
    private double mLocationLat;
    private double mLocationLng;
    private String mLocationCity;
    /**
     * Set by the close button or by picking a dialog entry without coordinates; cleared by a new
     * fix or a real place.
     */
    private boolean mHideLocation;
    /**
     * Set while the photos or the post are on their way, so a second tap sends nothing twice.
     */
    private boolean mPosting;

    private FeedPostPicAdapter mPicAdapter;
    private AppLocationPoiDialog mPoiDialog;
    /**
     * Maps photo path to uploaded URL and serves as the upload progress record. It is never
     * cleared, so a retry after a failed upload only sends photos still missing; entries for
     * photos later removed stay, but post() reads only selected ones.
     */
    private Map<String, String> mUploadUrlMap = new HashMap<>();

    @Override
    protected void initView() {
        super.initView();
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upload();
            }
        });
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
                // Only the name is hidden; mLat and mLng keep their values and are still passed to
                // postFeed.
                mHideLocation = true;
                binding.tvLocation.setText("选择位置");
            }
        });
        binding.llLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search with an empty keyword around the last fix.
                viewModel.searchNearBy(mActivity, mLocationCity, "", mLocationLat, mLocationLng, true);
            }
        });
        binding.etContent.addTextChangedListener(new SimpleTextListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Colours reflect whether text is present; they do not block posting, since
                // upload() never checks the text.
                binding.tvPost.getDelegate().setBackgroundColor(Color.parseColor(s.length() == 0 ? "#F5F7FA" : "#FFDF55"));
                binding.tvPost.setTextColor(Color.parseColor(s.length() == 0 ? "#99A0AD" : "#141F33"));
            }
        });
        // Three-column photo grid with 16 dp spacing.
        binding.rvPic.setLayoutManager(new GridLayoutManager(mActivity, 3));
        binding.rvPic.addItemDecoration(new AppRvSpaceDecorator(UIHelper.dpToPx(16), 3));
        binding.rvPic.setAdapter(mPicAdapter = new FeedPostPicAdapter(mActivity));
        mPicAdapter.appendAddPic();
    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);
        // Added as a lifecycle observer so the component follows the activity's lifecycle;
        // initData calls start() on it, so initLife must run first.
        lifecycle.addObserver(mLocationComponent = new AppLocationComponent(mActivity, new LocationService.LocationResultListener() {
            @Override
            public void onStartLocation() {
                binding.tvLocation.setText("定位中");
            }

            @Override
            public void onReceiveLocationSuccess(AMapLocation location) {
                mLat = location.getLatitude();
                mLng = location.getLongitude();
                mLocation = location.getPoiName();
                mLocationLat = location.getLatitude();
                mLocationLng = location.getLongitude();
                mLocationCity = location.getCity();
                binding.tvLocation.setText(location.getPoiName());
                mHideLocation = false;
                // Looks up nearby places as soon as a fix arrives; the result reaches the
                // nearby-list observer below.
                viewModel.searchNearBy(mActivity, mLocationCity, "", mLocationLat, mLocationLng, false);
            }

            @Override
            public void onReceiveLocationFail(AMapLocation location) {
                binding.tvLocation.setText("定位失败");
            }

            @Override
            public void onPermissionRefuse() {
                binding.tvLocation.setText("没有权限");
            }
        }));
        // Every new place list, from a fix, a tap on the location row or a dialog search,
        // refreshes and shows one dialog built lazily on first use.
        viewModel.getNearByPoiListLiveData().observe(this, new Observer<List<PoiItem>>() {
            @Override
            public void onChanged(List<PoiItem> poiItems) {
                if (mPoiDialog == null) {
                    mPoiDialog = new AppLocationPoiDialog(mActivity);
                    mPoiDialog.setContentCallback(new AppLocationPoiDialog.ContentCallback() {
                        @Override
                        public void onContent(PoiItem value) {
                            // An entry without coordinates is taken as the choice to post with no
                            // place.
                            if (value.getLatLonPoint() == null) {
                                mHideLocation = true;
                                binding.tvLocation.setText("选择位置");
                            } else {
                                // A picked place changes only the posted values; the search centre
                                // and city stay at the device fix.
                                mLat = value.getLatLonPoint().getLatitude();
                                mLng = value.getLatLonPoint().getLongitude();
                                mLocation = value.getTitle();
                                binding.tvLocation.setText(value.getTitle());
                                mHideLocation = false;
                            }
                        }

                        @Override
                        public void onSearch(String value) {
                            viewModel.searchNearBy(mActivity, mLocationCity, value, mLocationLat, mLocationLng, true);
                        }
                    });
                }
                mPoiDialog.updateData(poiItems);
                mPoiDialog.show();
            }
        });
        viewModel.mUploadLiveData.observe(this, new Observer<FileUploadPicData>() {
            @Override
            public void onChanged(FileUploadPicData fileUploadPicData) {
                // Records this photo's URL, then calls uploadPic again, so only one upload is in
                // flight at a time.
                mUploadUrlMap.put(fileUploadPicData.path, fileUploadPicData.fileUrl);
                uploadPic();
            }
        });
        // A failed upload and the end of the post dismiss the dialog; the user may post again.
        viewModel.getDialogActionMutableLiveData().observe(this, action -> {
            if (action == BaseViewModel.DialogAction.DISMISS) mPosting = false;
        });
        viewModel.mAddFeedLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                // The empty "post_feed" event lets open feed lists reload before this screen
                // closes.
                AppToastHelper.show("发布成功");
                LiveEventBus.get("post_feed").post("");
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mLocationComponent.start();
    }

    public void upload() {
        // A tap during an upload chain or a pending post is ignored until the dialog dismiss
        // resets the flag.
        if (mPosting) return;
        mPosting = true;
        // With no selected photos the chain is skipped and the post goes out at once.
        if (!AppCollectionHelper.isEmpty(mPicAdapter.getSelectedList())) {
            uploadPic();
        } else {
            post();
        }
    }

    // Uploads the next photo not yet uploaded; posts once all are done
    public void uploadPic() {
        ArrayList<Photo> photos = mPicAdapter.getSelectedList();
        boolean isUpload = false;
        for (int i = 0; i < photos.size(); i++) {
            Photo photo = photos.get(i);
            // Photos are matched by path, so a path selected twice is uploaded once. Example:
            // three photos with the first two in the map, so the third is uploaded; its result
            // calls back here, nothing is missing, and post() runs.
            if (!mUploadUrlMap.containsKey(photo.path)) {
                viewModel.uploadFile(mActivity, photo.path);
                isUpload = true;
                break;
            }
        }
        if (!isUpload) {
            post();
        }
    }

    /**
     * Joins the stored URLs of the selected photos with commas, in selection order, for example
     * two URLs give "u1,u2", and no uploads give "". With no fix and no POI chosen, the
     * coordinates are 0.0 and the name is null.
     */
    public void post() {
        String content = binding.etContent.getText().toString();
        String tempPics = "";
        ArrayList<Photo> photos = mPicAdapter.getSelectedList();
        if (!AppCollectionHelper.isEmpty(photos)) {
            List<String> urls = new ArrayList<>();
            for (Photo photo : photos) {
                String url = mUploadUrlMap.get(photo.path);
                // Skips photos with no URL and repeats of a URL already added, so each URL appears
                // once.
                if (url == null || urls.contains(url)) {
                    continue;
                }
                urls.add(url);
                if (!TextUtils.isEmpty(tempPics)) {
                    tempPics += ",";
                }
                tempPics += url;
            }
        }
        if (mHideLocation) {
            mLocation = "";
        }
        viewModel.postFeed(content, tempPics, mLat, mLng, mLocation);
    }
}
