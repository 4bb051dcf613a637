/*
 * Banner that builds one page per AppBanner entry and shows each entry's name as the page title.
 * The base indicator banner calls onCreateItemView for each page and onTitleSlect when a page is
 * selected, reading from the shared mDatas list and mContext.
 */
package com.elvivan.joytalk.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.AppBanner;
import com.elvivan.joytalk.view.banner.widget.Banner.BaseIndicatorBanner;

public class AppBannerView extends BaseIndicatorBanner<AppBanner, AppBannerView> {
    public AppBannerView(Context context) {
        // All three constructors chain to the three-argument one, so any setup belongs there.
        this(context, null, 0);
    }

    public AppBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onTitleSlect(TextView tv, int position) {
        final AppBanner model = mDatas.get(position);
        // When the name is null the title is left unchanged, so the text from the previous page
        // stays on screen.
        if (model.getName() != null) {
            tv.setText(model.getName());
        }
    }

    @Override
    public View onCreateItemView(int position) {
        View inflate = View.inflate(mContext, R.layout.app_item_banner, null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_banner_item);
        // A resource id other than -1 means a local drawable is bundled; otherwise the image URL
        // is loaded by Glide, showing the error drawable both while it loads and if it fails.
        if (mDatas.get(position).getResUrl() != -1) {
            imageView.setImageResource(mDatas.get(position).getResUrl());
        } else {
            Glide.with(mContext).load(mDatas.get(position).getPicUrl())
                    .apply(new RequestOptions().error(R.drawable.bg_img_error)
                            .placeholder(R.drawable.bg_img_error))
                    .into(imageView);
        }
        return inflate;
    }
}
