/*
 * A bottom dialog for choosing a place from a list of PoiItem results that the host supplies.
 * Every edit of the search field is forwarded to the callback's onSearch, so the host can run its
 * own search and push the results back through updateData. Each row shows the item's title and
 * snippet. Tapping a row returns that PoiItem through onContent and closes the dialog. The
 * hide-location button returns a PoiItem built from empty strings instead. updateData may be
 * called before creation, and onCreate then loads whatever list is stored.
 */
package com.elvivan.joytalk.dialog;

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
    private String mContent;
    /**
     * Holds the reference passed to updateData; the dialog does not build its own list.
     */
    private List<PoiItem> mPoiList = new ArrayList<>();
    ContentCallback mContentCallback;

    AppLocationPoiDialogBinding binding;
    BaseQuickAdapter<PoiItem, BaseViewHolder> mAdapter;

    public AppLocationPoiDialog(Context context) {
        super(context);
    }

    public void setLine(int line) {
        mLine = line;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setContentCallback(ContentCallback contentCallback) {
        mContentCallback = contentCallback;
    }

    /**
     * Safe before onCreate: the adapter is still null, so the list is only stored and shown later
     * by the last line of onCreate.
     */
    public void updateData(List<PoiItem> dataList) {
        mPoiList = dataList;
        if (mAdapter != null) {
            mAdapter.setNewData(mPoiList);
        }
    }

    public interface ContentCallback {
        void onContent(PoiItem item);

        /**
         * Called on every text change, including with "" when the field is cleared.
         */
        void onSearch(String s);
    }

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
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) UIHelper.getScreenWidth();
        // Height is the screen height minus UIHelper.dpToPx(80); for example, on a 2000 px screen
        // where dpToPx(80) returns 240, the height is 1760.
        lp.height = (int) (UIHelper.getScreenHeight() - UIHelper.dpToPx(80));

        binding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvContent.setAdapter(mAdapter = new BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.app_edit_text_tip_item_view) {
            @Override
            protected void convert(BaseViewHolder helper, PoiItem item) {
                helper.setText(R.id.tv_content, item.getTitle());
                helper.setText(R.id.tv_info, item.getSnippet());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mContentCallback != null) {
                            mContentCallback.onContent(item);
                        }
                        dismiss();
                    }
                });
            }
        });

        binding.etInput.setLines(mLine);
        // Set before the listener is added, so the preset text does not trigger onSearch.
        binding.etInput.setText(mContent);
        binding.etInput.addTextChangedListener(new SimpleTextListener() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i1, int i2, int i3) {
                // No delay or batching: each keystroke produces its own onSearch call.
                if (mContentCallback != null) {
                    mContentCallback.onSearch(charSequence.toString());
                }
            }
        });

        binding.tvHideLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mContentCallback != null) {
                    // A PoiItem made of empty strings and a null second argument, so choosing to
                    // hide the location still goes through onContent.
                    PoiItem poiItem = new PoiItem("", null, "", "");
                    mContentCallback.onContent(poiItem);
                }
                dismiss();
            }
        });

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Shows any list stored by updateData before the dialog was created.
        mAdapter.setNewData(mPoiList);
    }
}
