/*
 * Shows the replies under one comment and folds long lists behind a toggle row. updateData builds
 * three lists: the full original, a shrink list of the first mMaxItemCount replies plus a toggle
 * item, and an expand list of every reply plus that same toggle item. The toggle's click swaps the
 * adapter between the last two via expand and shrink, and mShowOrigin records which one is showing
 * so the label can follow. Reply rows report like and reply taps through the item-child click
 * listener that FeedCommentAdapter installs.
 */
package com.elvivan.joytalk.ui.feed.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.FeedCommentData;
import com.elvivan.joytalk.data.FeedPlanetData;
import com.elvivan.joytalk.ui.activity.UserDetailActivity;
import com.elvivan.joytalk.ui.activity.UserDetailPlanetActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FeedCommentChildAdapter extends BaseMultiItemQuickAdapter<FeedCommentData, BaseViewHolder> {
    private Long mFeedCreateUser;
    /**
     * Set by FeedCommentAdapter: a planet feed's avatars open the planet page.
     */
    boolean mFromPlanet;

    public void setFeedCreateUser(Long feedCreateUser) {
        this.mFeedCreateUser = feedCreateUser;
    }

    private boolean mShowOrigin = false;
    /**
     * Public so the limit can be changed before updateData; zero or less turns folding off.
     */
    public int mMaxItemCount = 2;
    private List<FeedCommentData> mOriginList = new ArrayList<>();
    private List<FeedCommentData> mExpandList = new ArrayList<>();
    private List<FeedCommentData> mShrinkList = new ArrayList<>();

    public FeedCommentChildAdapter() {
        super(null);
        // 0: comment row, 1: expand/collapse row
        addItemType(0, R.layout.feed_comment_child_item_view);
        addItemType(1, R.layout.feed_comment_child_more_view);
    }

    /**
     * Always resets to the folded state. With 5 replies and the default limit of 2, the shrink
     * list holds 3 items (2 replies and the toggle) and the expand list 6. Two or fewer replies
     * are shown as they are, with no toggle.
     */
    public void updateData(List<FeedCommentData> list) {
        mShowOrigin = false;
        mOriginList.clear();
        mExpandList.clear();
        mShrinkList.clear();
        mOriginList.addAll(list);
        if (mMaxItemCount > 0 && mOriginList.size() > mMaxItemCount) {
            mShrinkList.addAll(mOriginList.subList(0, mMaxItemCount));
            // The toggle is a blank FeedCommentData given commentChildType 1, the value registered
            // for the expand/collapse layout.
            FeedCommentData itemExpand = new FeedCommentData();
            itemExpand.setCommentChildType(1);
            mShrinkList.add(itemExpand);
            mExpandList.addAll(mOriginList);
            mExpandList.add(itemExpand);
            setNewData(mShrinkList);
        } else {
            setNewData(mOriginList);
        }
    }

    private void expand() {
        mShowOrigin = true;
        setNewData(mExpandList);
    }

    private void shrink() {
        mShowOrigin = false;
        setNewData(mShrinkList);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedCommentData item) {
        switch (item.getItemType()) {
            case 1:
                TextView textView = helper.getView(R.id.tv_expand);
                // The label offers to collapse while the full list is showing and to expand
                // otherwise.
                textView.setText(mShowOrigin ? "收起更多评论" : "展开更多评论");
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mShowOrigin) {
                            shrink();
                        } else {
                            expand();
                        }
                    }
                });
                break;
            default:
                // tv_author marks a reply written by the feed creator; tv_reply_is_author marks a
                // reply addressed to the creator.
                helper.setGone(R.id.tv_author, Objects.equals(item.getSocialId(), mFeedCreateUser));
                helper.setGone(R.id.tv_reply_is_author, Objects.equals(item.getReviewedId(), mFeedCreateUser));
                helper.setText(R.id.tv_content, item.getCommentContent());
                helper.setText(R.id.tv_name, item.getNickName());
                helper.setText(R.id.tv_reply_name, item.getReviewedName());
                helper.setText(R.id.tv_time, item.getCreateTime());
                helper.setText(R.id.tv_good_count, item.getThumpsTotal() == 0 ? "赞" : String.valueOf(item.getThumpsTotal()));
                helper.setImageResource(R.id.iv_good, item.isLike() ? R.mipmap.ic_feed_good_ed : R.mipmap.ic_feed_good);
                // Only these two views are reported to the listener; the avatar click is handled
                // right here.
                helper.addOnClickListener(R.id.ll_good, R.id.tv_comment);
                Glide.with(mContext)
                        .load(item.getHeadPic())
                        .apply(new RequestOptions()
                                .error(R.drawable.bg_img_error)
                                .placeholder(R.drawable.bg_img_error)
                                .centerCrop())
                        .into((ImageView) helper.getView(R.id.iv_avatar));
                helper.getView(R.id.iv_avatar).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A reply without a socialId opens nothing.
                        if (item.getSocialId() == null) {
                            return;
                        }
                        if (mFromPlanet) {
                            UserDetailPlanetActivity.show(mContext, new FeedPlanetData(item.getSocialId(), item.getNickName(), item.getHeadPic()));
                        } else {
                            UserDetailActivity.show(mContext, item.getSocialId());
                        }
                    }
                });
                break;
        }

    }
}
