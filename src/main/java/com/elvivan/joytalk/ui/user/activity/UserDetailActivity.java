/*
 * Shows one user's profile page. It reads a user id from the launching intent, asks UserViewModel
 * for that user's profile and feed, and redraws the page whenever the view model's live data
 * emits. initLife registers the observers, initData starts the two loads, and updateUserView
 * repaints every profile widget from the shared mUserInfo field; most click handlers also read
 * that field and do nothing while it is still null. Viewing your own profile shows edit buttons
 * and an upload placeholder, while viewing someone else shows follow, more, chat and super-like
 * actions. When opened from the home screen, the page also returns a like or dislike choice to the
 * caller as an activity result.
 */
package com.elvivan.joytalk.ui.user.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import cc.shinichi.library.ImagePreview;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.BaseViewBindingActivity;
import com.elvivan.joytalk.base.BaseViewModelActivity;
import com.elvivan.joytalk.data.ApiUrl;
import com.elvivan.joytalk.data.AppBanner;
import com.elvivan.joytalk.data.BaseSelectData;
import com.elvivan.joytalk.data.FeedData;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.databinding.UserDetailActivityBinding;
import com.elvivan.joytalk.ui.dialog.AppConfirmDialog;
import com.elvivan.joytalk.ui.dialog.AppSelectDialog;
import com.elvivan.joytalk.ui.dialog.UserVerifyTipDialog;
import com.elvivan.joytalk.ui.dialog.UserVipDialog;
import com.elvivan.joytalk.ui.feed.activity.UserFeedActivity;
import com.elvivan.joytalk.ui.im.IMChatActivity;
import com.elvivan.joytalk.ui.main.home.MainHomeFragment;
import com.elvivan.joytalk.ui.user.UserViewModel;
import com.elvivan.joytalk.ui.user.adapter.UserFeedAdapter;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.AppCollectionHelper;
import com.elvivan.joytalk.util.UIHelper;
import com.elvivan.joytalk.view.banner.widget.Banner.base.BaseBanner;
import com.elvivan.joytalk.widget.AppRvSpaceDecorator;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class UserDetailActivity extends BaseViewModelActivity<UserDetailActivityBinding, UserViewModel> {

    /**
     * These extra keys are also used in the result intent built by the like and dislike buttons,
     * so the caller reads the user id and the boolean choice under these same names.
     */
    public static final String ARGUMENT_LONG_USER_ID = "user_id";
    public static final String ARGUMENT_BOOLEAN_USER_LIKE = "like_user";
    /**
     * Neither launcher in this class puts this extra, so when started through them mUserInfo stays
     * null until the view model delivers the profile.
     */
    private static final String ARGUMENT_CLASS_USER_INFO = "user_info";
    /**
     * Only showFromMain sets this flag; with show() getBoolean falls back to false, so the like
     * and dislike buttons stay hidden.
     */
    private static final String ARGUMENT_BOOLEAN_ENTRANCE_MAIN = "entrance_main";

    /**
     * The upload placeholder, the photo editor and the base-info editor all share this request
     * code, so onActivityResult reloads the whole profile whichever of them returns.
     */
    private static final int REQUEST_MODIFY_INFO = 10;

    /**
     * Both dialogs are created on the first tap that needs them and then reused for later taps.
     */
    private UserVerifyTipDialog mVerifyTipDialog;
    private UserVipDialog mVipDialog;

    private UserFeedAdapter mFeedAdapter;

    private UserInfoData mUserInfo;

    /**
     * Every view model call, report, block and result intent uses this id, which comes from the
     * extra and not from mUserInfo.
     */
    private Long mUserId;

    private boolean mFromMain;

    /**
     * Starts the page for a result, so the fragment receives the like or dislike choice keyed by
     * ARGUMENT_LONG_USER_ID and ARGUMENT_BOOLEAN_USER_LIKE.
     */
    public static void showFromMain(Fragment fragment,Long userId,int requestCode){
        Intent intent = new Intent(fragment.getContext(),UserDetailActivity.class);
        intent.putExtra(ARGUMENT_LONG_USER_ID, userId);
        intent.putExtra(ARGUMENT_BOOLEAN_ENTRANCE_MAIN,true);
        fragment.startActivityForResult(intent,requestCode);
    }

    public static void show(Context context,Long userId){
        Intent intent = new Intent(context,UserDetailActivity.class);
        intent.putExtra(ARGUMENT_LONG_USER_ID,userId);
        context.startActivity(intent);
    }

    @Override
    protected BaseViewBindingActivity.StatusBarStyle initStatusBar() {
        return BaseViewBindingActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    protected void initArgument(Bundle bundle) {
        super.initArgument(bundle);
        mUserInfo = (UserInfoData) bundle.getSerializable(ARGUMENT_CLASS_USER_INFO);
        // getLong returns 0 when the extra is absent, and that 0 is what initData then loads.
        mUserId = bundle.getLong(ARGUMENT_LONG_USER_ID);
        mFromMain = bundle.getBoolean(ARGUMENT_BOOLEAN_ENTRANCE_MAIN);
    }

    @Override
    protected void initView() {
        super.initView();
        // Like and dislike are only shown for the home-screen entrance, the only launcher here
        // that waits for a result.
        if(mFromMain){
            binding.ivDontLike.setVisibility(View.VISIBLE);
            binding.ivLike.setVisibility(View.VISIBLE);
        }

        // Four columns match the four-image cap applied in the feed observer, so the preview fills
        // exactly one row.
        binding.rvFeed.setLayoutManager(new GridLayoutManager(mActivity, 4));
        binding.rvFeed.addItemDecoration(new AppRvSpaceDecorator(UIHelper.dpToPx(10), 4));
        binding.rvFeed.setAdapter(mFeedAdapter = new UserFeedAdapter());

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the first profile arrives mUserInfo is null, so taps on this button do
                // nothing during loading.
                if(mUserInfo == null){
                    return;
                }
                //更多
                AppSelectDialog selectDialog = new AppSelectDialog(mActivity);
                List<BaseSelectData> selectDataList = new ArrayList<>();
                selectDataList.add(new BaseSelectData("1","举报"));
                selectDataList.add(new BaseSelectData("2","拉黑"));
                selectDialog.setDataList(selectDataList);
                selectDialog.setItemListener(new AppSelectDialog.ItemListener() {
                    @Override
                    public void onItemClick(String key, String label) {
                        // The keys match the ids given to the two select entries above: "1"
                        // reports the user and "2" blocks them, both by mUserId.
                        if("1".equals(key)){
                            //举报
                            viewModel.reportUser(mUserId);
                        }else if("2".equals(key)){
                            //拉黑
                            viewModel.blockUser(true,mUserId);
                        }
                    }
                });
                selectDialog.show();
            }
        });
        binding.flUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the photo editor with the shared request code, so returning with RESULT_OK
                // reloads the profile.
                UserHeadSettingActivity.show(mActivity,REQUEST_MODIFY_INFO);
            }
        });

        binding.tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mUserInfo == null){
                    return;
                }
                // Unfollowing asks for confirmation first, while following is sent at once. The
                // button's look is not changed here; the mUserAttentionLiveData observer updates
                // it.
                if(mUserInfo.getIsAttention()){
                    // 取消关注
                    AppConfirmDialog confirmDialog = new AppConfirmDialog(mActivity);
                    confirmDialog.title("提示");
                    confirmDialog.content("确定取消关注该用户吗？");
                    confirmDialog.listener(new AppConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            viewModel.addUserAttention(false,mUserInfo);
                        }
                    }).show();
                }else{
                    viewModel.addUserAttention(true,mUserInfo);
                }
            }
        });

        // info
        binding.tvFeedMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mUserInfo == null){
                    return;
                }
                UserFeedActivity.show(mActivity,mUserInfo.getSocialId());
            }
        });
        binding.tvEditPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHeadSettingActivity.show(mActivity,REQUEST_MODIFY_INFO);
            }
        });
        binding.tvEditBaseInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoActivity.show(mActivity,REQUEST_MODIFY_INFO);
            }
        });
        binding.tvEditIntroduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three text editors follow the same pattern: start from the current value,
                // cap input at 500 characters, and on return write the text into mUserInfo and
                // into the matching TextView, so the page shows it without reloading.
                EditTextActivity.EditData editData = new EditTextActivity.EditData();
                editData.title = "自我描述";
                editData.limit = 500;
                editData.content = mUserInfo.getSelfIntroduce();
                EditTextActivity.show(mActivity, editData, new EditTextActivity.EditListener() {
                    @Override
                    public void onEdit(String text) {
                        mUserInfo.setSelfIntroduce(text);
                        binding.tvDesc.setText(text);
                    }
                });
            }
        });
        binding.tvEditHobby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditTextActivity.EditData editData = new EditTextActivity.EditData();
                editData.title = "兴趣爱好";
                editData.limit = 500;
                editData.content = mUserInfo.getHobby();
                EditTextActivity.show(mActivity, editData, new EditTextActivity.EditListener() {
                    @Override
                    public void onEdit(String text) {
                        mUserInfo.setHobby(text);
                        binding.tvHobit.setText(text);
                    }
                });
            }
        });
        binding.tvEditStandard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditTextActivity.EditData editData = new EditTextActivity.EditData();
                editData.title = "择偶标准";
                editData.limit = 500;
                editData.content = mUserInfo.getSelectMarry();
                EditTextActivity.show(mActivity, editData, new EditTextActivity.EditListener() {
                    @Override
                    public void onEdit(String text) {
                        mUserInfo.setSelectMarry(text);
                        binding.tvStandard.setText(text);
                    }
                });
            }
        });

        // 不喜欢
        binding.ivDontLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mUserInfo == null){
                    return;
                }
                // Like, dislike, super like and chat all require the current account to be
                // double-identified. If it is not, the verify tip is shown and the handler stops.
                if(AppAccountHelper.get().getAccountInfo().getIsDoubleIdentify() == false){
                    if(mVerifyTipDialog == null){
                        mVerifyTipDialog = new UserVerifyTipDialog(mActivity);
                    }
                    mVerifyTipDialog.show();
                    return;
                }
                // 不喜欢
                Intent data = new Intent();
                data.putExtra(ARGUMENT_LONG_USER_ID,mUserId);
                data.putExtra(ARGUMENT_BOOLEAN_USER_LIKE,false);
                setResult(Activity.RESULT_OK,data);
                finish();
            }
        });
        // 超级喜欢
        binding.ivSuperLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mUserInfo == null){
                    return;
                }
                if(AppAccountHelper.get().getAccountInfo().getIsDoubleIdentify() == false){
                    if(mVerifyTipDialog == null){
                        mVerifyTipDialog = new UserVerifyTipDialog(mActivity);
                    }
                    mVerifyTipDialog.show();
                    return;
                }
                //用户不是vip
                if(!AppAccountHelper.get().isVip()){
                    if(mVipDialog == null){
                        mVipDialog = new UserVipDialog();
                    }
                    // The dialog fragment is shown under a tag taken from the home fragment's
                    // simple class name.
                    mVipDialog.show(getSupportFragmentManager(), MainHomeFragment.class.getSimpleName());
                    return;
                }
                //已双向认证，已是vip跳转聊天界面
                IMChatActivity.show(mActivity, String.valueOf(mUserInfo.getSocialId()), mUserInfo.getNickName(), false);
            }
        });
        //喜欢
        binding.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mUserInfo == null){
                    return;
                }
                if(AppAccountHelper.get().getAccountInfo().getIsDoubleIdentify() == false){
                    if(mVerifyTipDialog == null){
                        mVerifyTipDialog = new UserVerifyTipDialog(mActivity);
                    }
                    mVerifyTipDialog.show();
                    return;
                }
                // 喜欢
                Intent data = new Intent();
                data.putExtra(ARGUMENT_LONG_USER_ID,mUserId);
                data.putExtra(ARGUMENT_BOOLEAN_USER_LIKE,true);
                setResult(Activity.RESULT_OK,data);
                finish();
            }
        });
        // 聊天
        binding.llChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mUserInfo == null){
                    return;
                }
                if(AppAccountHelper.get().getAccountInfo().getIsDoubleIdentify() == false){
                    if(mVerifyTipDialog == null){
                        mVerifyTipDialog = new UserVerifyTipDialog(mActivity);
                    }
                    mVerifyTipDialog.show();
                    return;
                }
                //用户不是vip
                if(!AppAccountHelper.get().isVip()){
                    if(mVipDialog == null){
                        mVipDialog = new UserVipDialog();
                    }
                    mVipDialog.show(getSupportFragmentManager(), MainHomeFragment.class.getSimpleName());
                    return;
                }
                //已双向认证，已是vip跳转聊天界面
                IMChatActivity.show(mActivity, String.valueOf(mUserInfo.getSocialId()), mUserInfo.getNickName(), false);
            }
        });
    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);
        viewModel.mUserAttentionLiveData.observe(this, new Observer<UserInfoData>() {
            @Override
            public void onChanged(UserInfoData userInfo) {
                // Reads the attention flag from mUserInfo, not from the emitted value, and applies
                // the same style and label rule as updateUserView.
                binding.tvFollow.setBackgroundResource(mUserInfo.getIsAttention() ? R.drawable.bg_login_auth_btn_unselect : R.drawable.bg_login_auth_btn);
                binding.tvFollow.setText(mUserInfo.getIsAttention() ? "已关注" : "关注");
            }
        });
        viewModel.mUserInfoLiveData.observe(this, new Observer<UserInfoData>() {
            @Override
            public void onChanged(UserInfoData userInfo) {
                // Replaces the shared profile so later click handlers see the fresh data, then
                // repaints the whole page.
                mUserInfo = userInfo;
                updateUserView();
            }
        });
        viewModel.mFeedListLiveData.observe(this, new Observer<List<FeedData>>() {
            @Override
            public void onChanged(List<FeedData> feedList) {
                // Collects images across feeds in order and stops once at least four are gathered.
                // Example: feeds with 3, none (null) and 2 images give 3, then 3, then 5, which is
                // trimmed to the first 4. If there are fewer than four in total they are shown as
                // they are, and an empty feed list clears the adapter.
                List<String> imgList = new ArrayList<>();
                for (int i = 0; i < feedList.size(); i++) {
                    List<String> picList = feedList.get(i).getImgList();
                    if(picList != null){
                        imgList.addAll(picList);
                    }
                    if(imgList.size() >= 4){
                        imgList = imgList.subList(0,4);
                        break;
                    }
                }
                mFeedAdapter.setNewData(imgList);
            }
        });
        viewModel.mLikeLiveData.observe(this, new Observer<UserInfoData>() {
            @Override
            public void onChanged(UserInfoData userInfo) {

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Both requests report back through the live data observers registered in initLife.
        viewModel.getUserInfo(mUserId);
        viewModel.loadUserFeedList(mUserId);
    }

    /**
     * Every line reads mUserInfo, so this method relies on the profile observer having set it
     * first.
     */
    public void updateUserView(){
        binding.tvUserName.setText(mUserInfo.getNickName());
        binding.tvLastTime.setVisibility(TextUtils.isEmpty(mUserInfo.getLastUseTime()) ? View.GONE : View.VISIBLE);
        binding.tvLastTime.setText(mUserInfo.getLastUseTime());
        // Distance is shown as the raw value with "KM" appended, for example 3.5 becomes "3.5KM".
        binding.tvDistance.setText(mUserInfo.getDistance() + "KM");
        binding.ivGender.setImageResource(mUserInfo.isMale() ? R.mipmap.ic_male_white : R.mipmap.ic_female_white);
        // The age badge uses one background colour for male and another for female, matching the
        // gender icon above.
        binding.llAge.getDelegate().setBackgroundColor(Color.parseColor(mUserInfo.isMale() ? "#4BCFE3" : "#FF79B8"));
        binding.tvAge.setText("" + mUserInfo.getOlder());
        //是否是vip
        binding.ivVip.setVisibility(mUserInfo.getIsVip() ? View.VISIBLE : View.GONE);
        //是否已双向认证
        binding.ivUserAuth.setVisibility(mUserInfo.getIsDoubleIdentify() ? View.VISIBLE : View.GONE);
        binding.tvFollow.setBackgroundResource(mUserInfo.getIsAttention() ? R.drawable.bg_login_auth_btn_unselect : R.drawable.bg_login_auth_btn);
        binding.tvFollow.setText(mUserInfo.getIsAttention() ? "已关注" : "关注");
        // Own-profile check: when the profile's social id equals the logged-in user id, follow,
        // more and chat are hidden and the edit buttons are shown; for any other user it is the
        // reverse.
        binding.tvFollow.setVisibility(mUserInfo.getSocialId() == AppAccountHelper.get().getUserId() ? View.GONE : View.VISIBLE);
        binding.ivMore.setVisibility(mUserInfo.getSocialId() == AppAccountHelper.get().getUserId() ? View.GONE : View.VISIBLE);
        binding.tvEditPhoto.setVisibility(mUserInfo.getSocialId() == AppAccountHelper.get().getUserId() ? View.VISIBLE : View.GONE);
        binding.tvEditBaseInfo.setVisibility(mUserInfo.getSocialId() == AppAccountHelper.get().getUserId() ? View.VISIBLE : View.GONE);
        binding.tvEditIntroduce.setVisibility(mUserInfo.getSocialId() == AppAccountHelper.get().getUserId() ? View.VISIBLE : View.GONE);
        binding.tvEditHobby.setVisibility(mUserInfo.getSocialId() == AppAccountHelper.get().getUserId() ? View.VISIBLE : View.GONE);
        binding.tvEditStandard.setVisibility(mUserInfo.getSocialId() == AppAccountHelper.get().getUserId() ? View.VISIBLE : View.GONE);
        // 如果是自己不显示底部聊天区域
        binding.llChat.setVisibility(mUserInfo.getSocialId() == AppAccountHelper.get().getUserId() ? View.GONE : View.VISIBLE);
        // Super like is hidden once the two users are matched.
        binding.ivSuperLike.setVisibility(mUserInfo.isMatch() ? View.GONE : View.VISIBLE);
        // banner
        final ArrayList<String> photoList = new ArrayList<>();
        // The picture field is a comma-separated list of paths; "a.jpg,b.jpg" becomes two full
        // URLs through ApiUrl.getImageUrl. An empty field yields no photos.
        if(!TextUtils.isEmpty(mUserInfo.getPicAddress())){
            String[] photoArr = mUserInfo.getPicAddress().split(",");
            for (int i = 0; i < photoArr.length; i++) {
                String photo = photoArr[i];
                photoList.add(ApiUrl.getImageUrl(photo));
            }
        }
        // With no photos, the upload placeholder replaces the banner on your own profile.
        if(!AppCollectionHelper.isEmpty(photoList)){
            ArrayList<AppBanner> bannerList = new ArrayList<>();
            for (String photoUrl : photoList){
                bannerList.add(new AppBanner(photoUrl));
            }
            binding.bannerView.setSource(bannerList).startScroll();
            binding.bannerView.setOnItemClick(new BaseBanner.OnItemClick() {
                @Override
                public void onItemClick(Object t, int position) {
                    // The preview opens at the tapped banner position over the same URL list the
                    // banner was built from.
                    ImagePreview.getInstance()
                            .setContext(mActivity)
                            .setIndex(position)
                            .setImageList(photoList)
                            .setEnableDragClose(true)
                            .setShowCloseButton(false)
                            .setShowDownButton(false)
                            .start();
                }
            });
            binding.flUpload.setVisibility(View.GONE);
        }else{
            // With no photos, someone else's profile shows neither a banner nor an upload
            // placeholder.
            binding.flUpload.setVisibility(mUserInfo.getSocialId() == AppAccountHelper.get().getUserId() ? View.VISIBLE : View.GONE);
        }

        List<String> infoList = mUserInfo.getFlowList();
        // Clearing first stops tags from piling up, because updateUserView runs again after each
        // reload.
        binding.flInfo.removeAllViews();
        if(!AppCollectionHelper.isEmpty(infoList)){
            for (String info : infoList){
                binding.flInfo.addView(generateTagView(info,binding.flInfo));
            }
        }
        // 认证
        binding.ivIdVerify.setImageResource(mUserInfo.getIdentifyIdCard() ? R.mipmap.ic_id_verified : R.mipmap.ic_id_verify);
        // Each verification item switches both its icon and its label colour on its own flag:
        // highlighted when verified, grey when not.
        binding.ivHeadVerify.setImageResource(mUserInfo.getIdentifyPhoto() ? R.mipmap.ic_head_verified : R.mipmap.ic_head_verify);
        binding.ivEducateVerify.setImageResource(mUserInfo.getIdentifyEducation() ? R.mipmap.ic_educate_verified : R.mipmap.ic_educate_verify);
        binding.tvIdVerify.setTextColor(mUserInfo.getIdentifyIdCard() ? Color.parseColor("#FACD08") : Color.parseColor("#99A0AD"));
        binding.tvHeadVerify.setTextColor(mUserInfo.getIdentifyPhoto() ? Color.parseColor("#FACD08") : Color.parseColor("#99A0AD"));
        binding.tvEducateVerify.setTextColor(mUserInfo.getIdentifyEducation() ? Color.parseColor("#FACD08") : Color.parseColor("#99A0AD"));
        // The education label gets the gradation on a second line only when education is verified;
        // otherwise the label keeps its layout text.
        if(mUserInfo.getIdentifyEducation()){
            String gradation = mUserInfo.getGradation();
            binding.tvEducateVerify.setText("学历认证\n" + gradation);
        }
        // info
        binding.tvDesc.setText(mUserInfo.getSelfIntroduce());
        binding.tvHobit.setText(mUserInfo.getHobby());
        binding.tvStandard.setText(mUserInfo.getSelectMarry());
    }

    /**
     * Inflates one tag view without attaching it to the parent; the caller then adds it to the
     * flow layout.
     */
    protected View generateTagView(String text,FlowLayout parent) {
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        final View result = inflater.inflate(R.layout.user_info_flow_item_view, parent, false);
        final TextView txtView = (TextView) result.findViewById(R.id.tv_tag);
        txtView.setText(text);
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful edit reloads the profile, and the new data reaches updateUserView through
        // mUserInfoLiveData.
        if(resultCode == Activity.RESULT_OK && requestCode == REQUEST_MODIFY_INFO){
            // 刷新
            viewModel.getUserInfo(mUserId);
        }
    }
}
