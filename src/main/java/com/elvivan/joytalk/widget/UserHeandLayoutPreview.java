/*
 * Row of avatar thumbnails linked to a banner. setData rebuilds one RoundedImageView per URL, tags
 * each with its index, loads it with Glide, and makes a tap move the banner's ViewPager to that
 * index. bindViewPager adds a page listener that moves the white border to the thumbnail at the
 * selected position. A tap reads banner only when it happens, so bindViewPager and setData can be
 * called in either order.
 */
package com.elvivan.joytalk.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.view.banner.widget.Banner.BaseIndicatorBanner;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 用户头像缩略图预览，与Banner联动切换选中边框
 */
public class UserHeandLayoutPreview extends LinearLayout {
    private BaseIndicatorBanner banner;
    private LinearLayout content;
    public UserHeandLayoutPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The layout is inflated into this view, and content and addBtn are then looked up from
        // it.
        LayoutInflater.from(context).inflate(R.layout.user_heand_preview_layout, this);
        content = findViewById(R.id.content);
    }

    public void bindViewPager(BaseIndicatorBanner banner) {
        this.banner = banner;
        // Each call adds one more page listener to the given banner.
        banner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setImageBorder(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Child index stands for page position, which holds because setData fills content with
     * thumbnails only; for example, page 2 gives the third thumbnail a white border and makes the
     * rest transparent.
     */
    private void setImageBorder(int position) {
        int childCount = content.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = content.getChildAt(i);
            if (childAt instanceof  RoundedImageView){
                RoundedImageView view = (RoundedImageView) childAt;
                if (position == i){
                    view.setBorderColor(Color.WHITE);
                }else {
                    view.setBorderColor(Color.TRANSPARENT);
                }
            }
        }
    }

    public void setData(List<String> data) {
        content.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            RoundedImageView imageView = new RoundedImageView(getContext());
            // The tag carries the index that the click handler reads back as the target page.
            imageView.setTag(i);
            imageView.setCornerRadius(getResources().getDimensionPixelSize(R.dimen.dp_4));
            imageView.setBorderWidth(R.dimen.dp_1);
            imageView.setBorderColor(Color.TRANSPARENT);
            LayoutParams params = new LayoutParams(getResources().getDimensionPixelSize(R.dimen.dp_40), getResources().getDimensionPixelSize(R.dimen.dp_40));
            params.setMargins(0,0,getResources().getDimensionPixelSize(R.dimen.dp_6 ),0);
            imageView.setLayoutParams(params);
            Glide.with(this).load(data.get(i)).centerCrop().into(imageView);
            imageView.setOnClickListener(v -> {
                if (banner != null){
                    try {
                        // Any exception from reading the tag or changing the page is swallowed, so
                        // a tap then does nothing.
                        int position = (int) v.getTag();
                        banner.getViewPager().setCurrentItem(position);
                    }catch (Exception E){
                    }
                }
            });
            content.addView(imageView);
        }
        // After a rebuild the first thumbnail is marked whatever page the banner shows; with an
        // empty list there is no child, so nothing changes.
        setImageBorder(0);
    }

    public void setModeClickListener(OnClickListener listener) {
        // addBtn comes from the inflated layout, so the listener goes to that button and not to
        // the thumbnails.
        findViewById(R.id.addBtn).setOnClickListener(listener);
    }

    public void showMoreBtn(){
        findViewById(R.id.addBtn).setVisibility(VISIBLE);
    }
}
