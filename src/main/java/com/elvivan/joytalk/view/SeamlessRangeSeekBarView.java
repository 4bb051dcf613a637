package com.elvivan.joytalk.view;

import android.content.Context;
import android.util.AttributeSet;

import com.elvivan.joytalk.data.BaseSelectData;
import com.elvivan.joytalk.view.seekbar.RangeBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Range seek bar over a list of choices (e.g. ages): RangeBar with one tick per choice, whose two
 * thumbs pick the minimum and maximum entry; each thumb's bubble shows its entry's text.
 */
public class SeamlessRangeSeekBarView extends RangeBar {

    /**
     * Told the texts of the entries under the two thumbs.
     */
    public interface SalaryProgressListener {
        void salaryProgress(String start, String end);
    }

    private List<BaseSelectData> mDatas = new ArrayList<>();
    private int mMinValue;
    private int mMaxValue;
    private SalaryProgressListener mProgressListener;

    public SeamlessRangeSeekBarView(Context context) {
        this(context, null);
    }

    public SeamlessRangeSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFormatter(value -> content(Integer.parseInt(value)));
        setOnRangeBarChangeListener((rangeBar, leftPinIndex, rightPinIndex, leftPinValue, rightPinValue) -> {
            mMinValue = leftPinIndex;
            mMaxValue = rightPinIndex;
            updateSalaryProgressListener();
        });
    }

    public void setRangeProgressListener(SalaryProgressListener listener) {
        mProgressListener = listener;
    }

    /**
     * The choices, in order; the thumbs go to the first and the last one.
     */
    public void setRangeDatas(List<BaseSelectData> datas) {
        mDatas = datas;
        setTickStart(0);
        setTickEnd(datas.size() - 1);
        setRangePinsByValue(0, datas.size() - 1);
    }

    public void setMinValue(int index) {
        mMinValue = index;
    }

    public void setMaxValue(int index) {
        mMaxValue = index;
    }

    /**
     * true: puts the thumbs on the entries set by setMinValue and setMaxValue.
     */
    public void setFirst(boolean first) {
        if (first) {
            setRangePinsByValue(mMinValue, mMaxValue);
        }
    }

    public BaseSelectData getMinDataInfo() {
        return mDatas.isEmpty() ? null : mDatas.get(mMinValue);
    }

    public BaseSelectData getMaxDataInfo() {
        return mDatas.isEmpty() ? null : mDatas.get(mMaxValue);
    }

    public void updateSalaryProgressListener() {
        if (mProgressListener != null) {
            mProgressListener.salaryProgress(content(mMinValue), content(mMaxValue));
        }
    }

    private String content(int index) {
        return index >= 0 && index < mDatas.size() ? mDatas.get(index).getContent() : "";
    }
}
