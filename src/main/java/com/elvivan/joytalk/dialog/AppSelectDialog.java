/*
 * Shows a full-width bottom dialog that lists BaseSelectData rows in a vertical RecyclerView and
 * passes the tapped row's id and content to a listener the caller supplies. Callers set the list
 * and the listener on the dialog. onCreateView inflates the binding, and onViewCreated builds the
 * adapter and wires the click handlers. setUiBeforeShow then hands mDataList to that adapter, so
 * it depends on onViewCreated having run first. A row tap and the cancel view both dismiss the
 * dialog.
 */
package com.elvivan.joytalk.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvivan.joytalk.view.dialog.BottomBaseDialog;
import com.elvivan.joytalk.data.BaseSelectData;
import com.elvivan.joytalk.databinding.AppSelectDialogBinding;
import com.elvivan.joytalk.dialog.adapter.AppSelectAdapter2;

import java.util.ArrayList;
import java.util.List;

public class AppSelectDialog extends BottomBaseDialog<AppSelectDialog> {
    AppSelectDialogBinding binding;
    /**
     * Starts as an empty list, so setUiBeforeShow still has a list to give the adapter when
     * setDataList was never called.
     */
    private List<BaseSelectData> mDataList = new ArrayList<>();
    ItemListener mItemListener;

    public interface ItemListener {
        public void onItemClick(String id, String content);
    }

    public AppSelectDialog(Context context) {
        super(context);
    }

    /**
     * Keeps the caller's list by reference without copying it. The list reaches the adapter only
     * in setUiBeforeShow.
     */
    public void setDataList(List<BaseSelectData> list) {
        mDataList = list;
    }

    public void setItemListener(ItemListener listener) {
        mItemListener = listener;
    }

    AppSelectAdapter2 mSelectAdapter;

    @Override
    public View onCreateView() {
        binding = AppSelectDialogBinding.inflate(LayoutInflater.from(mContext));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        binding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mSelectAdapter = new AppSelectAdapter2();
        binding.rvList.setAdapter(mSelectAdapter);
        mSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item at the tapped position supplies the id and content that are passed on.
                // The listener is optional, and the dialog is dismissed whether or not one is set.
                BaseSelectData bodyType = mSelectAdapter.getItem(position);
                if (mItemListener != null) {
                    mItemListener.onItemClick(bodyType.id, bodyType.content);
                }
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
        // widthScale(1f) makes the dialog span the full width. The next line needs mSelectAdapter,
        // which onViewCreated creates.
        widthScale(1f);
        mSelectAdapter.setNewData(mDataList);
    }
}
