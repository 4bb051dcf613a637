/*
 * Binds each user record into a home list row: name, online time, distance, age, intro, an online
 * marker, a gender icon and a gender-colored age badge, plus a Glide-loaded avatar with an error
 * image as both placeholder and fallback. When the record has images, a nested three-column grid
 * shows at most three of them, and tapping one opens a full-screen preview at that index. Each
 * view holder owns one touch listener for its nested grid, which forwards taps on empty grid space
 * to the outer adapter's item click listener so the whole row stays clickable.
 */
package com.elvivan.joytalk.ui.main.home;

import android.graphics.Color;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundLinearLayout;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.util.AppCollectionHelper;
import com.elvivan.joytalk.util.UIHelper;
import com.elvivan.joytalk.widget.AppRvSpaceDecorator;

import java.util.List;

public class HomeListAdapter1 extends BaseQuickAdapter<UserInfoData, HomeListAdapter1.FeedViewHolder> {

    public HomeListAdapter1() {
        super(R.layout.main_home_list_item_view1);
    }

    @Override
    protected void convert(FeedViewHolder helper, UserInfoData item) {
        // Resets rotation so a recycled row is upright whatever rotation its earlier use left on
        // the view.
        helper.itemView.setRotation(0);
        helper.setText(R.id.tvName, item.getNickName())
                .setText(R.id.tvOnlineTime, item.getLastUseTime())
                .setText(R.id.tvDistance, item.getDistanceStr() + " · ")
                .setText(R.id.tvAge, String.valueOf(item.getOlder()))
                .setText(R.id.tvDesc, item.getSelfIntroduce())
                .setVisible(R.id.viewOnline, item.getOnline() == 1)
                .setImageResource(R.id.ivGender, item.isMale() ? R.mipmap.ic_male_white : R.mipmap.ic_female_white);
        ((RoundLinearLayout) helper.getView(R.id.llAge)).getDelegate()
                .setBackgroundColor(Color.parseColor(item.isMale() ? "#4BCFE3" : "#FF79B8"));
        Glide.with(mContext).load(item.getDisplayHeadPic())
                .apply(new RequestOptions().error(R.drawable.bg_img_error).placeholder(R.drawable.bg_img_error))
                .into((ImageView) helper.getView(R.id.ivAvatar));
        RecyclerView view = helper.getView(R.id.rvFeed);
        final List<String> picList = item.getTrendList();
        if (AppCollectionHelper.isEmpty(picList)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            // Caps the grid at three images: with five pictures, only indexes 0 to 2 are shown and
            // handed to the preview. subList returns a view over the original list, not a copy.
            List<String> finalPicList = picList.size() > 3 ? picList.subList(0, 3) : picList;
            view.setLayoutManager(new GridLayoutManager(mContext, 3));
            // recycled views keep their decoration; avoid stacking spacing on each bind
            if (view.getItemDecorationCount() == 0) {
                view.addItemDecoration(new AppRvSpaceDecorator(UIHelper.dpToPx(5), 3));
            }

            // A new adapter is built on every bind from the trimmed list, so the position passed
            // to the click callback indexes straight into finalPicList.
            HomeFeedImageAdapter adapter = new HomeFeedImageAdapter(finalPicList);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    onImgClick(position, finalPicList);
                }
            });
            view.setAdapter(adapter);
            // Removing before adding keeps exactly one registration of this holder's listener on
            // the grid, however often the row is rebound.
            view.removeOnItemTouchListener(helper.onItemTouchListener);
            // Points the listener at the holder now being bound, so a forwarded click reports this
            // row's position.
            helper.onItemTouchListener.setHelper(helper);
            view.addOnItemTouchListener(helper.onItemTouchListener);
        }
    }

    private void onImgClick(int i, List<String> picList) {
        ImagePreview.getInstance()
                .setContext(mContext)
                .setIndex(i)
                .setShowDownButton(false)
                .setImageList(picList)
                .setEnableDragClose(true)
                .setShowCloseButton(false)
                .start();
    }

    /**
     * Creates its own SimpleItemTouch once, and convert reuses it for every bind of this holder.
     */
    public class FeedViewHolder extends BaseViewHolder {
        public SimpleItemTouch onItemTouchListener;

        public FeedViewHolder(View view) {
            super(view);
            onItemTouchListener = new SimpleItemTouch();
        }
    }

    //解决RecyclerView嵌套，拦截onItemClick事件
    private class SimpleItemTouch extends RecyclerView.SimpleOnItemTouchListener {
        public BaseViewHolder helper;

        public void setHelper(BaseViewHolder helper) {
            this.helper = helper;
        }

        /**
         * Observes every touch on the nested grid without taking it over. The super call returns
         * false, so the grid still handles image taps itself.
         */
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            boolean r = super.onInterceptTouchEvent(rv, e);
            Log.e("FeedAdapter", "onInterceptTouchEvent e:" + e.getAction());
            // A release where no grid child sits under the finger, such as in the spacing between
            // images, counts as a tap on the outer row. The row index is the holder's layout
            // position minus the header count.
            if (e.getAction() == MotionEvent.ACTION_UP && null == rv.findChildViewUnder(e.getX(), e.getY())) {
                if (null != getOnItemClickListener())
                    getOnItemClickListener().onItemClick(HomeListAdapter1.this, helper.itemView, helper.getLayoutPosition() - getHeaderLayoutCount());
            }
            return r;
        }
    }

}
