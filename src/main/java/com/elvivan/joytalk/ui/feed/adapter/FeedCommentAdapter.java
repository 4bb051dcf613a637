/*
 * Binds a feed's top-level comments and, under any comment with replies, a nested
 * FeedCommentChildAdapter. The feed creator id and planet flag set here drive the author badge and
 * are copied into each child adapter at bind time. Like and reply taps on top-level rows go to
 * this adapter's item-child click listener; the same taps on replies go to mCommentListener.
 * Avatar taps open a user page, or a planet page when the planet flag is set.
 */
package com.elvivan.joytalk.ui.feed.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.FeedCommentData;
import com.elvivan.joytalk.data.FeedPlanetData;
import com.elvivan.joytalk.ui.activity.UserDetailActivity;
import com.elvivan.joytalk.ui.activity.UserDetailPlanetActivity;
import com.elvivan.joytalk.util.AppCollectionHelper;

import java.util.Objects;

public class FeedCommentAdapter extends BaseQuickAdapter<FeedCommentData, BaseViewHolder> {
    /**
     * Compared with Objects.equals, so a null creator id matches comments whose socialId is also
     * null.
     */
    private Long mFeedCreateUser;
    /**
     * Must be set before a reply's like or reply button is tapped, because the reply click handler
     * calls it without a null check.
     */
    private OnCommentListener mCommentListener;
    /**
     * A planet feed's avatars open the planet page instead of the user page.
     */
    private boolean mFromPlanet;

    public void setFromPlanet(boolean fromPlanet) {
        mFromPlanet = fromPlanet;
    }

    public void setCommentListener(OnCommentListener commentListener) {
        mCommentListener = commentListener;
    }

    public interface OnCommentListener {
        /**
         * moodsId is the id of the top-level comment the reply sits under; comment is the reply
         * that was tapped.
         */
        void onReplyComment(int moodsId, FeedCommentData comment);

        void onLikeComment(FeedCommentData data);
    }

    public void setFeedCreateUser(Long feedCreateUser) {
        this.mFeedCreateUser = feedCreateUser;
    }

    public FeedCommentAdapter() {
        super(R.layout.feed_comment_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedCommentData item) {
        helper.setText(R.id.tv_name, item.getNickName());
        Glide.with(mContext)
                .load(item.getHeadPic())
                .apply(new RequestOptions()
                        .error(R.drawable.bg_img_error)
                        .placeholder(R.drawable.bg_img_error)
                        .centerCrop())
                .into((ImageView) helper.getView(R.id.iv_avatar));
        // The author badge appears when the commenter is the feed creator.
        helper.setGone(R.id.tv_author, Objects.equals(item.getSocialId(), mFeedCreateUser));
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_content, item.getCommentContent());
        helper.setText(R.id.tv_good_count, item.getThumpsTotal() == 0 ? "赞" : String.valueOf(item.getThumpsTotal()));
        helper.setImageResource(R.id.iv_good, item.isLike() ? R.mipmap.ic_feed_good_ed : R.mipmap.ic_feed_good);
        helper.addOnClickListener(R.id.ll_good, R.id.tv_comment);

        if (AppCollectionHelper.isEmpty(item.getChildren())) {
            helper.setGone(R.id.fl_child_comment, false);
        } else {
            helper.setGone(R.id.fl_child_comment, true);
            RecyclerView recyclerView = helper.getView(R.id.rv_comment);
            // A new layout manager and child adapter are built on every bind, so changing the
            // creator or planet flag reaches replies only after a redraw.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            FeedCommentChildAdapter childAdapter = new FeedCommentChildAdapter();
            childAdapter.setFeedCreateUser(mFeedCreateUser);
            childAdapter.mFromPlanet = mFromPlanet;
            recyclerView.setAdapter(childAdapter);
            // updateData applies the child adapter's collapse limit, so a long reply list starts
            // folded.
            childAdapter.updateData(item.getChildren());
            childAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    FeedCommentData comment = (FeedCommentData) adapter.getItem(position);
                    if (view.getId() == R.id.ll_good) {
                        mCommentListener.onLikeComment(comment);
                    } else if (view.getId() == R.id.tv_comment) {
                        mCommentListener.onReplyComment(item.getId(), comment);
                    }
                }
            });
        }

        helper.getView(R.id.iv_avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A comment without a socialId has no page to open.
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
    }

    /**
     * Redraws all rows without reading the argument, so the caller must update the comment's like
     * state first.
     */
    public void likeComment(FeedCommentData data) {
        notifyDataSetChanged();
    }

}
