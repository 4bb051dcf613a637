/*
 * Lets the user pick a point of interest from a list the caller supplies. Typing in the field
 * reports the text through ContentCallback.onSearch. The dialog does no searching itself;
 * updateData replaces the list shown by the adapter. Tapping a row or the hide-location control
 * returns a PoiItem via onContent and closes the dialog, while the close icon only closes it.
 * updateData works before or after creation, because onCreate publishes whatever list is stored
 * when it ends.
 */
package com.elvivan.joytalk.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.I.SimpleTextListener;
import com.elvivan.joytalk.databinding.AppLocationPoiDialogBinding;
import com.elvivan.joytalk.util.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class AppLocationPoiDialog extends Dialog {
    private int mLine = 1;
    /**
     * Applied to the input only in onCreate.
     */
    private String mContent;

    ContentCallback mContentCallback;

    private List<PoiItem> mPoiList = new ArrayList<>();
    AppLocationPoiDialogBinding binding;
    BaseQuickAdapter<PoiItem, BaseViewHolder> mAdapter;

    public void setLine(int line) {
        mLine = line;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setContentCallback(ContentCallback callback) {
        mContentCallback = callback;
    }

    public AppLocationPoiDialog(Context context) {
        super(context);
    }

    /**
     * Keeps the given list. Before onCreate the adapter is null, so the list waits in mPoiList
     * until the final setNewData in onCreate.
     */
    public void updateData(List<PoiItem> list) {
        mPoiList = list;
        if (mAdapter != null) {
            mAdapter.setNewData(mPoiList);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setWindowAnimations(R.style.Dialog_Alpha_Anim);
        setCanceledOnTouchOutside(true);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        binding = AppLocationPoiDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) UIHelper.getScreenWidth();
        // -1 equals WindowManager.LayoutParams.MATCH_PARENT, so the window fills the screen height
        // as well as its width.
        attributes.height = -1;

        binding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvContent.setAdapter(mAdapter = new BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.app_edit_text_tip_item_view) {
            @Override
            protected void convert(BaseViewHolder helper, final PoiItem item) {
                // Rows show only the POI title, but the click listener captures the whole item and
                // passes it to onContent.
                helper.setText(R.id.tv_content, item.getTitle());
                helper.getView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mContentCallback != null) {
                            mContentCallback.onContent(item);
                        }
                        dismiss();
                    }
                });
            }
        });
        binding.etInput.setLines(mLine);
        // The preset text is set before the watcher is attached, so it does not trigger onSearch.
        binding.etInput.setText(mContent);
        binding.etInput.addTextChangedListener(new SimpleTextListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every change, including deletions down to an empty string, and passes
                // the full current text each time.
                if (mContentCallback != null) {
                    mContentCallback.onSearch(s.toString());
                }
            }
        });

        // an empty PoiItem signals that the location should be hidden
        binding.tvHideLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContentCallback != null) {
                    PoiItem item = new PoiItem("", null, "", "");
                    mContentCallback.onContent(item);
                }
                dismiss();
            }
        });

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Shows either the list given to updateData before creation or the initial empty list.
        mAdapter.setNewData(mPoiList);
    }

    public interface ContentCallback {
        void onContent(PoiItem item);

        void onSearch(String content);
    }
}
