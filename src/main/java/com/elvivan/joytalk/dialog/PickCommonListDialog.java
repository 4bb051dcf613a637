/*
 * Single-wheel picker over a caller-supplied list of BaseSelectData, shown with a title, which
 * reports the selected item to an OnItemListener when done is pressed. The fluent setters must run
 * before the view is created, because onViewCreated reads the title and initTypePicker reads the
 * list and default value only once. currentIndex is the state shared by the default lookup, the
 * row highlighting, the wheel listener and the done button. A static flag keeps a second instance
 * from showing while one is open.
 */
package com.elvivan.joytalk.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.BaseSelectData;
import com.elvivan.joytalk.databinding.PickCommonLayoutDialogBinding;
import com.elvivan.joytalk.view.dialog.BottomBaseDialog;
import com.elvivan.joytalk.widget.wheel.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

public class PickCommonListDialog extends BottomBaseDialog<PickCommonListDialog> {
    /**
     * Static, so it is shared across all instances: show is ignored until the open dialog's
     * dismiss resets it.
     */
    private static boolean show;
    private CommonPickerTextAdapter typeAdapter;
    /**
     * Starts empty, so without setDataList the wheel has no rows.
     */
    private List<BaseSelectData> dataList = new ArrayList<>();
    private String defaultValue;
    /**
     * Selected row in dataList; stays 0 when no item matches the default value.
     */
    private int currentIndex;

    @Override
    public void show() {
        if (!show) {
            show = true;
            super.show();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        show = false;
    }

    public PickCommonListDialog setDataList(List<BaseSelectData> dataList) {
        this.dataList = dataList;
        return this;
    }

    private String title;

    public PickCommonListDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public PickCommonListDialog setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public PickCommonListDialog(Context context) {
        super(context);
    }

    private PickCommonLayoutDialogBinding bind;
    private int currentColor;
    private int normalColor;

    @Override
    public View onCreateView() {
        bind = PickCommonLayoutDialogBinding.inflate(LayoutInflater.from(mContext));
        return bind.getRoot();
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        bind.title.setText(title);
        bind.tvDone.setOnClickListener(v -> {
            if (listener != null) {
                // Expects a non-empty list: with an empty one there is no row at currentIndex 0,
                // and get throws IndexOutOfBoundsException.
                listener.onItemChange(dataList.get(currentIndex));
            }
            dismiss();
        });
        bind.tvCancel.setOnClickListener(v -> dismiss());
        currentColor = Color.parseColor("#333333");
        normalColor = Color.parseColor("#888888");
        initTypePicker();
    }

    private void initTypePicker() {
        // There is no break, so if several items equal defaultValue the last one is selected; for
        // example, matches at 1 and 4 give currentIndex 4. A null defaultValue matches nothing.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getContent().equals(defaultValue)) {
                currentIndex = i;
            }
        }
        typeAdapter = new CommonPickerTextAdapter(mContext, dataList);
        typeAdapter.setTextColor(normalColor);
        typeAdapter.setTextSize(12);
        typeAdapter.setOnInitItemListener((textView, index) -> {
            // Highlights the row whose view tag equals currentIndex boxed as an Integer, using the
            // darker color at size 16.
            if (Integer.valueOf(currentIndex).equals(textView.getTag())) {
                textView.setTextColor(currentColor);
                textView.setTextSize(16);
            } else {
                textView.setTextColor(normalColor);
            }
        });
        bind.wheelView.setCyclic(false);
        bind.wheelView.setViewAdapter(typeAdapter);
        bind.wheelView.setCurrentItem(currentIndex);
        // Keeps currentIndex in step with the wheel position for the done button and highlights
        // the new row. It is added only once because initTypePicker runs only from onViewCreated.
        bind.wheelView.addChangingListener((wheel, oldValue, newValue) -> {
            currentIndex = wheel.getCurrentItem();
            typeAdapter.setTextColor(currentIndex, currentColor);
            typeAdapter.setTextSize(currentIndex, 16);
        });

    }

    /**
     * Wheel adapter that shows each BaseSelectData's content as the row text.
     */
    class CommonPickerTextAdapter extends AbstractWheelTextAdapter {
        private List<BaseSelectData> list;

        protected CommonPickerTextAdapter(Context context, List<BaseSelectData> list) {
            super(context, R.layout.wheel_item_view);
            this.list = list;
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            return super.getItem(index, convertView, parent);
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            BaseSelectData baseSelectData = list.get(index);
            return baseSelectData.getContent();
        }

        public void notifyDataChangedEvent() {
            super.notifyDataChangedEvent();
        }
    }

    @Override
    public void setUiBeforeShow() {

    }

    public interface OnItemListener {
        void onItemChange(BaseSelectData item);

    }

    private OnItemListener listener;

    public PickCommonListDialog setItemListener(OnItemListener listener) {
        this.listener = listener;
        return this;
    }
}
