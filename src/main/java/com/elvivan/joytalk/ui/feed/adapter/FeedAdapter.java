/*
 * Binds each FeedData post into a feed_item_view row and, for posts with pictures, a nested image
 * grid. In date mode the avatar gives way to a day, month and year taken from createTime with
 * DATE. Every bind gives the grid a new FeedImageGridManager and FeedImageAdapter. Tapping a
 * picture opens ImagePreview at that index. A tap on empty grid space goes through the holder's
 * SimpleItemTouch to this adapter's item click listener as a tap on the whole row. Callers change
 * FeedData themselves, then call likeFeed or updateData to redraw.
 */
package com.elvivan.joytalk.ui.feed.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.FeedData;
import com.elvivan.joytalk.util.AppCollectionHelper;
import com.elvivan.joytalk.widget.ninegrid.FeedImageGridManager;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Feed list rows: author, time, distance, text, topic, place, like and comment counts, and an image grid that appears
 * only when the post has images.
 */
public class FeedAdapter extends BaseQuickAdapter<FeedData, FeedAdapter.FeedViewHolder> {
    /**
     * find() takes the first match anywhere in the text, so trailing time text is ignored; groups
     * 1 to 3 are year, month and day, split by any single non-digit.
     */
    private static final Pattern DATE = Pattern.compile("(\\d{4})\\D(\\d{1,2})\\D(\\d{1,2})");
    private final boolean mShowDate;

    public FeedAdapter() {
        this(false);
    }

    /**
     * showDate: one author's list; rows show the post's date (day, month, year) in place of the
     * avatar.
     */
    public FeedAdapter(boolean showDate) {
        super(R.layout.feed_item_view);
        mShowDate = showDate;
    }

    @Override
    protected void convert(FeedViewHolder helper, FeedData item) {
        // setGone shows a view when its flag is true, so either the avatar or the three date views
        // are visible, never both.
        helper.setGone(R.id.avatar, !mShowDate);
        helper.setGone(R.id.day, mShowDate);
        helper.setGone(R.id.month, mShowDate);
        helper.setGone(R.id.year, mShowDate);
        if (mShowDate) {
            // createTime is "yyyy-MM-dd HH:mm:ss".
            Matcher date = DATE.matcher(String.valueOf(item.getCreateTime()));
            // When nothing matches, the three date views get empty text rather than values left
            // from a recycled row.
            boolean found = date.find();
            helper.setText(R.id.year, found ? date.group(1) : "");
            // parseInt drops a leading zero before the month suffix, so a month group of 07 is
            // shown as 7月.
            helper.setText(R.id.month, found ? Integer.parseInt(date.group(2)) + "月" : "");
            helper.setText(R.id.day, found ? date.group(3) : "");
        }
        helper.setText(R.id.tv_name, item.getNickName());
        // The avatar is loaded even in date mode, where R.id.avatar is hidden; the error drawable
        // also serves as the placeholder while loading.
        Glide.with(mContext)
                .load(item.getHeadPic())
                .apply(new RequestOptions()
                        .error(R.drawable.bg_img_error)
                        .placeholder(R.drawable.bg_img_error)
                        .centerCrop())
                .into((ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_content, item.getContent());
        helper.setGone(R.id.tv_content, !TextUtils.isEmpty(item.getContent()));
        // A zero count shows the label text in place of the number; any other count is shown as
        // its decimal value.
        helper.setText(R.id.tv_comment_count, item.getCommentTotal() == 0 ? "评论" : String.valueOf(item.getCommentTotal()));
        helper.setText(R.id.tv_good_count, item.getThumpsTotal() == 0 ? "赞" : String.valueOf(item.getThumpsTotal()));
        helper.setImageResource(R.id.iv_good, item.isLike() ? R.mipmap.ic_feed_good_ed : R.mipmap.ic_feed_good);
        helper.setText(R.id.tv_time_location, item.getPublishTime() + " " + item.getDistance() + "km");
        helper.setText(R.id.tvLocation, item.getLocation());
        helper.setGone(R.id.ll_location, !TextUtils.isEmpty(item.getLocation()));
        // Only the first topic is shown (and opened by the caller).
        boolean hasTopic = !AppCollectionHelper.isEmpty(item.getmTppTopicList());
        helper.setGone(R.id.ll_topic, hasTopic);
        if (hasTopic) {
            helper.setText(R.id.tvTopic, item.getmTppTopicList().get(0).getTopicName());
        }
        // The like area, topic and avatar are reported through the adapter's item-child click
        // listener, not handled here.
        helper.addOnClickListener(R.id.ll_good, R.id.ll_topic, R.id.iv_avatar);

        // Rows are recycled, so both branches set the grid's visibility, and the else branch
        // replaces the layout manager and adapter on every bind.
        FrameLayout flImage = helper.getView(R.id.fl_image);
        RecyclerView rvImage = helper.getView(R.id.rv_image);

        List<String> picList = item.getImgList();
        if (AppCollectionHelper.isEmpty(picList)) {
            flImage.setVisibility(View.GONE);
        } else {
            flImage.setVisibility(View.VISIBLE);
            FeedImageGridManager gridManager = new FeedImageGridManager(mContext);
            rvImage.setLayoutManager(gridManager);
            FeedImageAdapter feedImageAdapter = new FeedImageAdapter(picList);
            feedImageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    onImgClick(position, picList);
                }
            });
            rvImage.setAdapter(feedImageAdapter);
            // Each holder owns one SimpleItemTouch. Removing it before adding keeps a rebound
            // holder from registering it twice, and setHelper points it at the holder being bound.
            rvImage.removeOnItemTouchListener(helper.onItemTouchListener);
            helper.onItemTouchListener.setHelper(helper);
            rvImage.addOnItemTouchListener(helper.onItemTouchListener);
        }
    }

    /**
     * Redraws every row without reading the argument, so the caller must already have changed the
     * like state and count on the listed item.
     */
    public void likeFeed(FeedData data) {
        notifyDataSetChanged();
    }

    public void updateData(FeedData data) {
        int index = getData().indexOf(data);
        if (index >= 0) {
            // indexOf relies on FeedData.equals, and an item not in the list is ignored. A
            // socialId of -1 marks the post for removal with an item animation; otherwise the
            // entry is replaced and all rows redrawn.
            if (data.getSocialId() == -1) {
                getData().remove(index);
                notifyItemRemoved(index);
            } else {
                getData().set(index, data);
                notifyDataSetChanged();
            }
        }
    }

    private void onImgClick(int position, final List<String> list) {
        // Opens the full-screen preview on the tapped image within the whole list, with no
        // download or close button; dragging dismisses it.
        ImagePreview.getInstance()
                .setContext(mContext)
                .setIndex(position)
                .setShowDownButton(false)
                .setImageList(list)
                .setEnableDragClose(true)
                .setShowCloseButton(false)
                .start();
    }

    public class FeedViewHolder extends BaseViewHolder {
        public SimpleItemTouch onItemTouchListener = new SimpleItemTouch();

        public FeedViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Watches the inner grid's touches without taking them: the super call returns false, so the
     * grid still handles its own image taps.
     */
    private class SimpleItemTouch extends RecyclerView.SimpleOnItemTouchListener {
        public BaseViewHolder helper;

        public void setHelper(BaseViewHolder helper) {
            this.helper = helper;
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            boolean result = super.onInterceptTouchEvent(rv, e);
            Log.e("FeedAdapter", "onInterceptTouchEvent e:" + e.getAction());
            // An ACTION_UP with no image under the finger is reported as a row click. Subtracting
            // the header count turns layout position into data index, e.g. position 3 with one
            // header reports 2.
            if (e.getAction() == MotionEvent.ACTION_UP) {
                if (rv.findChildViewUnder(e.getX(), e.getY()) == null) {
                    if (getOnItemClickListener() != null) {
                        getOnItemClickListener()
                                .onItemClick(FeedAdapter.this, helper.itemView, helper.getLayoutPosition() - getHeaderLayoutCount());
                    }
                }
            }
            return result;
        }
    }

}
