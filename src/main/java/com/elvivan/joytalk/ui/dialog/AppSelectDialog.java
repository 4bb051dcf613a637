/*
 * Bottom dialog that shows a list of BaseSelectData in a RecyclerView and reports the tapped
 * item's id and content through ItemListener. onViewCreated builds the adapter, and
 * setUiBeforeShow then pushes in the list given to setDataList. A list set before showing
 * therefore appears when the dialog opens.
 */
package com.elvivan.joytalk.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvivan.joytalk.data.BaseSelectData;
import com.elvivan.joytalk.databinding.AppSelectDialogBinding;
import com.elvivan.joytalk.ui.dialog.adapter.AppSelectAdapter;
import com.elvivan.joytalk.view.dialog.BottomBaseDialog;

import java.util.ArrayList;
import java.util.List;

public class AppSelectDialog extends BottomBaseDialog<AppSelectDialog> {
    AppSelectDialogBinding binding;
    /**
     * Starts as an empty list, so a dialog shown without setDataList gives the adapter no rows
     * rather than null.
     */
    private List<BaseSelectData> mDataList = new ArrayList<>();
    AppSelectAdapter mSelectAdapter;
    ItemListener mItemListener;

    public AppSelectDialog(Context context) {
        super(context);
    }

    public void setDataList(List<BaseSelectData> mDataList) {
        this.mDataList = mDataList;
    }

    public void setItemListener(ItemListener itemListener) {
        this.mItemListener = itemListener;
    }

    @Override
    public View onCreateView() {
        binding = AppSelectDialogBinding.inflate(LayoutInflater.from(mContext));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        binding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvList.setAdapter(mSelectAdapter = new AppSelectAdapter());
        mSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which is the list handed over
                // in setUiBeforeShow.
                BaseSelectData data = mSelectAdapter.getItem(position);
                if (mItemListener != null) {
                    mItemListener.onItemClick(data.id, data.content);
                }
                // Any tap on a row closes the dialog, whether or not a listener is set.
                dismiss();
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void setUiBeforeShow() {
        widthScale(1f);
        mSelectAdapter.setNewData(mDataList);
    }

    public interface ItemListener {
        void onItemClick(String id, String value);
    }
}
