/*
 * Binds each user card on the home list: profile text, online dot, avatar, a nested four-column
 * grid of trend images shown through HomeFeedImageAdapter, and tag chips in HomeTagsLayout.
 * Because rows are recycled, the nested RecyclerView's decoration, layout manager and adapter are
 * created only on the first bind and reused after that. The data, the click listener and the tags
 * are reset on every bind. Tapping a trend image opens a full-screen ImagePreview that starts at
 * that image.
 */
package com.elvivan.joytalk.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.util.AppCollectionHelper;
import com.elvivan.joytalk.util.UIHelper;
import com.elvivan.joytalk.view.HomeTagsLayout;
import com.elvivan.joytalk.widget.AppRvSpaceDecorator;

import java.util.List;

public class HomeListAdapter extends BaseQuickAdapter<UserInfoData, BaseViewHolder> {
    public HomeListAdapter() {
        super(R.layout.main_home_list_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoData item) {
        // Resets the rotation so a recycled view starts upright, whatever rotation it carried
        // before.
        helper.itemView.setRotation(0);
        helper.setText(R.id.tvName, item.getNickName());
        helper.setText(R.id.tvOnlineTime, item.getLastUseTime());
        helper.setText(R.id.lastUseTime, item.getLastUseTime());
        helper.setVisible(R.id.lastUseTime, item.getHiddenActiveStatus());
        helper.setText(R.id.tvAge, item.getOlder() + "岁");
        helper.setText(R.id.tvEducationLevel, item.getEducationLevel());
        helper.setText(R.id.tvJob, item.getJob());
        helper.setText(R.id.tvDesc, item.getSelfIntroduce());
        // The introduction is shown only when it is non-null and non-empty; otherwise setGone
        // makes it GONE, so it takes no space.
        boolean hasDesc = false;
        if (item.getSelfIntroduce() != null && item.getSelfIntroduce().length() > 0) {
            hasDesc = true;
        }
        helper.setGone(R.id.tvDesc, hasDesc);
        // setVisible uses INVISIBLE, so the dot keeps its space even for users who are offline.
        helper.setVisible(R.id.viewOnline, item.getOnline() == 1);
        // This runs after the setVisible call above on the same view, so the online check and the
        // hidden-active-status setting together decide lastUseTime's visibility.
        helper.setVisible(R.id.lastUseTime, item.getOnline() != 1 && !item.getHiddenActiveStatus());
        Glide.with(mContext).load(item.getDisplayHeadPic()).apply(new RequestOptions()
                .error(R.drawable.bg_img_error).placeholder(R.drawable.bg_img_error)
        ).into((ImageView) helper.getView(R.id.ivAvatar));

        RecyclerView rvFeed = helper.getView(R.id.rvFeed);
        // Added only once; adding it on every bind would stack the spacing each time a row is
        // reused.
        if (rvFeed.getItemDecorationCount() == 0) {
            rvFeed.addItemDecoration(new AppRvSpaceDecorator(UIHelper.dpToPx(4), 4));
        }
        if (rvFeed.getLayoutManager() == null) {
            rvFeed.setLayoutManager(new GridLayoutManager(mContext, 4));
        }
        List<String> homeTrendList = item.getHomeTrendList();
        if (AppCollectionHelper.isEmpty(homeTrendList)) {
            rvFeed.setVisibility(View.GONE);
        } else {
            rvFeed.setVisibility(View.VISIBLE);
        }
        HomeFeedImageAdapter adapter;
        // Reuses the adapter already attached to a recycled row. The cast relies on rvFeed only
        // ever getting a HomeFeedImageAdapter from this method.
        if (rvFeed.getAdapter() == null) {
            adapter = new HomeFeedImageAdapter();
            rvFeed.setAdapter(adapter);
        } else {
            adapter = (HomeFeedImageAdapter) rvFeed.getAdapter();
        }
        // The new data and a new click listener are set on every bind, so taps always refer to
        // this row's user.
        adapter.setNewData(homeTrendList);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            //显示动弹大图
            onImgClick(position, item.getHomeTrendList());
            Log.e("position=", position + "");
        });


        HomeTagsLayout tagsLayout = helper.getView(R.id.tags);
        // Removes the previous user's chips from a recycled row before adding this user's tags.
        tagsLayout.removeAllViews();
        if (!AppCollectionHelper.isEmpty(item.getmTags())) {
            List<String> tags = item.getmTags();
            for (String tag : tags) {
                tagsLayout.addTagView(tag);
            }
            tagsLayout.invalidate();
        }

    }

    /**
     * Opens the preview at the given index into urls, with the download and close buttons hidden
     * and drag-to-close turned on.
     */
    private void onImgClick(int position, List<String> urls) {
        ImagePreview.getInstance()
                // 上下文
                .setContext(mContext)
                // 设置从第几张开始看（索引从0开始）
                .setIndex(position)
                //设置是否显示下载按钮
                .setShowDownButton(false)
                .setImageList(urls)
                // 是否允许拖拽关闭
                .setEnableDragClose(true)
                // 是否显示关闭页面按钮
                .setShowCloseButton(false)
                .start();
    }
}
