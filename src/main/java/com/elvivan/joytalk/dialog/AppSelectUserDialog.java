/*
 * A bottom dialog that lists BaseSelectData entries and reports the id and content of the one
 * tapped. The list given to setDataList is pushed into the AppSelectAdapter2 in setUiBeforeShow.
 * Because onViewCreated creates that adapter, the push depends on onViewCreated having run first.
 * A tap calls ItemListener, if set, and then dismisses; cancel only dismisses.
 */
package com.elvivan.joytalk.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvivan.joytalk.data.BaseSelectData;
import com.elvivan.joytalk.databinding.AppSelectUserDialogBinding;
import com.elvivan.joytalk.dialog.adapter.AppSelectAdapter2;
import com.elvivan.joytalk.view.dialog.BottomBaseDialog;

import java.util.ArrayList;
import java.util.List;

public class AppSelectUserDialog extends BottomBaseDialog<AppSelectUserDialog> {
    AppSelectUserDialogBinding binding;
    AppSelectAdapter2 mSelectAdapter;
    ItemListener mItemListener;
    /**
     * Replaced by the caller's reference in setDataList; the empty default shows no rows.
     */
    private List<BaseSelectData> mDataList = new ArrayList<>();

    public AppSelectUserDialog(Context context) {
        super(context);
    }

    /**
     * Takes effect on the next show, because the list reaches the adapter only in setUiBeforeShow.
     */
    public void setDataList(List<BaseSelectData> list) {
        mDataList = list;
    }

    public void setItemListener(ItemListener listener) {
        mItemListener = listener;
    }

    @Override
    public View onCreateView() {
        binding = AppSelectUserDialogBinding.inflate(LayoutInflater.from(mContext));
        return binding.getRoot();
    }

    @Override
    public void setUiBeforeShow() {
        widthScale(1f);
        mSelectAdapter.setNewData(mDataList);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        binding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvList.setAdapter(mSelectAdapter = new AppSelectAdapter2());
        mSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the entry from the adapter at the tapped position, so the reported id and
                // content match the row as shown.
                BaseSelectData data = mSelectAdapter.getItem(position);
                if (mItemListener != null) {
                    mItemListener.onItemClick(data.id, data.content);
                }
                // AppSelectUserDialog.this names the dialog explicitly from inside the anonymous
                // listener.
                AppSelectUserDialog.this.dismiss();
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppSelectUserDialog.this.dismiss();
            }
        });
    }

    public interface ItemListener {
        void onItemClick(String id, String content);
    }
}
