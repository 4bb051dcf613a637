/*
 * Bottom dialog that lets the user pick a minimum and a maximum from a list of BaseSelectData on a
 * SeamlessRangeSeekBarView, then hands both picks to an OnRangeListener. The caller sets the list
 * and listener before showing. setUiBeforeShow loads the list into the seek bar and presets the
 * thumbs. The save button reads the bar's current min and max back out, then dismisses.
 */
package com.elvivan.joytalk.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.elvivan.joytalk.data.BaseSelectData;
import com.elvivan.joytalk.databinding.AppRangeDialogBinding;
import com.elvivan.joytalk.view.SeamlessRangeSeekBarView;
import com.elvivan.joytalk.view.dialog.BottomBaseDialog;

import java.util.ArrayList;

public class AppRangeDialog extends BottomBaseDialog<AppRangeDialog> {
    AppRangeDialogBinding binding;

    ArrayList<BaseSelectData> mRangeList;

    public void setRangeList(ArrayList<BaseSelectData> list) {
        mRangeList = list;
    }

    OnRangeListener mRangeListener;

    public void setRangeListener(OnRangeListener rangeListener) {
        this.mRangeListener = rangeListener;
    }

    public AppRangeDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        binding = AppRangeDialogBinding.inflate(LayoutInflater.from(mContext));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        binding.seekBarView.setRangeProgressListener(new SeamlessRangeSeekBarView.SalaryProgressListener() {
            @Override
            public void salaryProgress(String start, String end) {
            }
        });
        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mRangeListener != null) {
                    // Both values are read from the seek bar at click time, so the listener gets
                    // the last thumb positions. Cancel closes without calling it.
                    mRangeListener.onRangeChange(binding.seekBarView.getMinDataInfo(), binding.seekBarView.getMaxDataInfo());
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
        // An unset or empty list leaves the seek bar unconfigured and skips the preset, since
        // setMinMaxValue indexes into mRangeList.
        if (mRangeList == null || mRangeList.size() == 0) {
            return;
        }
        binding.seekBarView.setRangeDatas(mRangeList);
        setMinMaxValue("18","25");
    }
    /**
     * Finds each value by exact content match and moves that thumb to the matching index. A value
     * missing from the list leaves its thumb where it was, and if a content appears twice the
     * later index wins. For example, with contents "16" to "30" in steps of one, "18" sets min to
     * 2 and "25" sets max to 9.
     */
    public void setMinMaxValue(String minValue, String maxValue) {
        for (int i = 0; i < mRangeList.size(); i++) {
            if (mRangeList.get(i).getContent().equals(minValue)) {
                binding.seekBarView.setMinValue(i);
            }
            if (mRangeList.get(i).getContent().equals(maxValue)) {
                binding.seekBarView.setMaxValue(i);
            }
        }
        // After both thumbs are placed, the bar is redrawn and its progress listener is told the
        // new positions.
        binding.seekBarView.setFirst(true);
        binding.seekBarView.postInvalidate();
        binding.seekBarView.updateSalaryProgressListener();
    }
    public interface OnRangeListener {
        void onRangeChange(BaseSelectData minData, BaseSelectData maxData);
    }
}
