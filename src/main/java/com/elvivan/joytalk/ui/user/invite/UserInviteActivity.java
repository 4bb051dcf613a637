/*
 * Invite screen that shows progress toward three milestones (month, season, year) and offers four
 * actions: share an invite link, share the generated invite image to a chat session or the
 * timeline, or save that image. initData requests the invite count, and the count observer
 * recolors the three dots, fills the tip texts and sets the progress bar. Each image button
 * records its purpose in mRequestFor and then asks the view model for the image. The single bitmap
 * observer reads mRequestFor to decide between sharing and saving, so the field must be set before
 * getImage is called.
 */
package com.elvivan.joytalk.ui.user.invite;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.BaseViewBindingActivity;
import com.elvivan.joytalk.base.BaseViewModelActivity;
import com.elvivan.joytalk.databinding.UserInviteActivityBinding;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.AppToastHelper;
import com.elvivan.joytalk.util.UIHelper;
import com.elvivan.joytalk.util.permission.Permission;
import com.elvivan.joytalk.util.permission.PermissionHelper;
import com.elvivan.joytalk.util.permission.request.Action;
import com.elvivan.joytalk.widget.PermissionReminder;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class UserInviteActivity extends BaseViewModelActivity<UserInviteActivityBinding,InviteViewModel> {

    private IWXAPI mIWxAPI;
    /**
     * Purpose codes for the next bitmap the view model emits; the bitmap observer dispatches on
     * whichever one mRequestFor holds.
     */
    final int FOR_SHARE_LINE = 1;
    final int FOR_SHARE_FRIEND = 2;
    final int FOR_SAVE = 3;
    /**
     * Any value other than the two share codes, including the default 0, makes the observer save
     * the image.
     */
    private int mRequestFor;

    public static void show(Context context){
        Intent intent = new Intent(context,UserInviteActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected BaseViewBindingActivity.StatusBarStyle initStatusBar() {
        return BaseViewBindingActivity.StatusBarStyle.FULL;
    }

    @Override
    protected void initView() {
        super.initView();
        // Pads the root by the status bar height so content starts below the bar under the FULL
        // status bar style.
        binding.llRoot.setPadding(0, UIHelper.getStatusBarHeight(mActivity),0,0);
        // The share API is created and registered with the app id here, before any click can send
        // a request through it.
        mIWxAPI = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID", true);
        mIWxAPI.registerApp("YOUR_WECHAT_APP_ID");
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.llInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link carries the current user's id as introduceId, and shareUrl always
                // targets a chat session.
                shareUrl("https://pay.example/introduce/index.html?introduceId="+ AppAccountHelper.get().getUserId(),
                        "高学历相亲交友app 优秀的人都在这里","限时领取10天脱单体验卡，快去看看吧");
            }
        });

        binding.llWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRequestFor = FOR_SHARE_FRIEND;
                // The binding root is the parent used to inflate the image layout.
                viewModel.getImage(binding.getRoot());
            }
        });

        binding.llWechatLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRequestFor = FOR_SHARE_LINE;
                viewModel.getImage(binding.getRoot());
            }
        });

        binding.llSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FOR_SAVE and the image request are set only after the storage group is granted;
                // a cancel shows a toast and leaves mRequestFor unchanged.
                PermissionHelper.with(mActivity)
                        .permission(Permission.GROUP.STORAGE)
                        .reminder(new PermissionReminder())
                        .onCallback(new Action() {
                            @Override
                            public void onSuccess() {
                                mRequestFor = FOR_SAVE;
                                viewModel.getImage(binding.getRoot());

                            }

                            @Override
                            public void onCancel() {
                                AppToastHelper.show("需要权限");
                            }
                        }).start();
            }
        });
    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);
        viewModel.mInviteCountLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Each dot is first reset to the first color and the bar to 0; the checks below
                // then switch reached milestones to the second color.
                binding.dotMonth.getDelegate().setBackgroundColor(Color.parseColor("#FE8A96"));
                binding.dotSeason.getDelegate().setBackgroundColor(Color.parseColor("#FE8A96"));
                binding.dotYear.getDelegate().setBackgroundColor(Color.parseColor("#FE8A96"));
                // Tips split the count into bands of 3, 4 and the rest: 5 invites give month 3,
                // season 5-3=2, year 0, and 9 invites give 3, 4 and 9-7=2.
                binding.tvMonthTip.setText(getString(R.string.invite_month_tip, Math.min(integer, 3)));
                binding.tvSeasonTip.setText(getString(R.string.invite_season_tip, integer > 7 ? 4 : integer > 3 ? integer - 3 : 0));
                binding.tvYearTip.setText(getString(R.string.invite_year_tip, integer > 7 ? integer - 7 : 0));
                binding.progress.setProgress(0);
                // Thresholds 3, 7 and 12 map to progress 20, 60 and 100; the checks run in
                // ascending order, so a count of 8 ends at 60 with the first two dots marked.
                if (integer >= 3) {
                    binding.dotMonth.getDelegate().setBackgroundColor(Color.parseColor("#F9D7DA"));
                    binding.progress.setProgress(20);
                }
                if (integer >= 7) {
                    binding.dotSeason.getDelegate().setBackgroundColor(Color.parseColor("#F9D7DA"));
                    binding.progress.setProgress(60);
                }
                if (integer >= 12) {
                    binding.dotYear.getDelegate().setBackgroundColor(Color.parseColor("#F9D7DA"));
                    binding.progress.setProgress(100);
                }
            }
        });
        viewModel.mInviteBitmapLiveData.observe(this, new Observer<Bitmap>() {
            @Override
            public void onChanged(Bitmap bitmap) {
                // Timeline and chat session differ only in the scene passed to shareImg.
                if (mRequestFor == FOR_SHARE_LINE)
                    shareImg(SendMessageToWX.Req.WXSceneTimeline, bitmap);
                else if (mRequestFor == FOR_SHARE_FRIEND)
                    shareImg(SendMessageToWX.Req.WXSceneSession, bitmap);
                else
                    viewModel.saveImage(bitmap);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Loads the count once when the screen's data is initialised; the count observer does the
        // rendering.
        viewModel.getInviteCount();
    }

    /**
     * Builds a webpage message whose thumbnail is the launcher icon as JPEG at quality 90, and
     * always sends it to a chat session.
     */
    private void shareUrl(String url,String title,String des){
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = url;
        WXMediaMessage webMessage = new WXMediaMessage(webpageObject);
        webMessage.title = title;
        webMessage.description = des;
        webMessage.thumbData = UIHelper.bitmap2Bytes(BitmapFactory.decodeResource(getResources(),R.mipmap.ic_launcher),Bitmap.CompressFormat.JPEG,90);
        SendMessageToWX.Req webReq = new SendMessageToWX.Req();
        // The transaction is "webpage" followed by the current milliseconds, which tells separate
        // requests apart.
        webReq.transaction = buildTransaction("webpage");
        webReq.message = webMessage;
        webReq.scene = SendMessageToWX.Req.WXSceneSession;
        mIWxAPI.sendReq(webReq);

    }

    /**
     * Sends the full bitmap as the image and an 88x88 JPEG copy at quality 90 as the thumbnail, to
     * the given scene.
     */
    private void shareImg(int scene, Bitmap bitmap) {
        WXImageObject imageObject = new WXImageObject(bitmap);

        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject = imageObject;

        Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, 88, 88, true);

        mediaMessage.thumbData = UIHelper.bitmap2Bytes(thumbBitmap,Bitmap.CompressFormat.JPEG,90);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = mediaMessage;
        req.scene = scene;
        mIWxAPI.sendReq(req);

    }

    /**
     * A null prefix yields only the milliseconds; otherwise the prefix is joined directly to them
     * with no separator.
     */
    private String buildTransaction(String transaction){
        return (transaction == null) ? String.valueOf(System.currentTimeMillis()) :transaction + System.currentTimeMillis();
    }
}
