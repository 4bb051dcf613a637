package com.elvivan.joytalk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.elvivan.joytalk.databinding.ViewLoadingClassicsBinding;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Load-more footer of the app's lists (view_loading_classics): a spinner while more rows load,
 * and a line of text once the list has no more data. The text can be set by the screen.
 */
public class IMClassicsFooter extends SimpleComponent implements RefreshFooter {

    private final ViewLoadingClassicsBinding binding;
    private boolean mNoMoreData;

    public IMClassicsFooter(Context context) {
        this(context, null);
    }

    public IMClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        binding = ViewLoadingClassicsBinding.inflate(LayoutInflater.from(context), this);
        setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
        binding.noMore.setText("没有更多了");
        updateViews();
    }

    /**
     * Text shown when the list has no more data.
     */
    public void setNoMoreDataText(String text) {
        binding.noMore.setText(text);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        updateViews();
        return true;
    }

    private void updateViews() {
        binding.noMore.setVisibility(mNoMoreData ? View.VISIBLE : View.GONE);
        binding.progress.setVisibility(mNoMoreData ? View.GONE : View.VISIBLE);
    }
}
