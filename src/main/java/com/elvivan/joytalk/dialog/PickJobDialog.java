/*
 * Shows a bottom-sheet picker with two wheels for choosing a job entry from the bundled job.json
 * asset. The first wheel lists each category's getType label, and the second lists that category's
 * getContent strings. onViewCreated parses the asset and, if infoValue was set beforehand, finds
 * that entry's category and row, then calls initTypePicker. When the selected category row is
 * drawn or the first wheel moves, the code replaces infoList and rebuilds the second wheel through
 * initInfoPicker. Tapping done passes the selected second-wheel string to OnAreaListener and
 * dismisses.
 */
package com.elvivan.joytalk.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.JobData;
import com.elvivan.joytalk.databinding.PickJobLayoutDialogBinding;
import com.elvivan.joytalk.util.AppFileOperateHelper;
import com.elvivan.joytalk.util.gson.GsonConvert;
import com.elvivan.joytalk.view.dialog.BottomBaseDialog;
import com.elvivan.joytalk.widget.wheel.adapters.AbstractWheelTextAdapter;
import com.elvivan.joytalk.widget.wheel.views.OnWheelChangedListener;
import com.elvivan.joytalk.widget.wheel.views.WheelView;

import java.util.List;

public class PickJobDialog extends BottomBaseDialog<PickJobDialog> {


    PickJobLayoutDialogBinding              bind;
    private AreaPickerTextAdapter           typeAdapter;
    private AreaPickerTextAdapter           infoAdapter;
    private OnWheelChangedListener          provinceListener;    //类型滚轮
    private OnWheelChangedListener          cityListener;        //详细滚轮
    private OnWheelChangedListener          districtListener;
    /**
     * Parsed from the asset on each onViewCreated; each JobData supplies a first-wheel label
     * (getType) and its second-wheel rows (getContent).
     */
    private List<JobData>                   typeList;
    /**
     * The content list of the currently selected category, reassigned on every category change;
     * the done button and the second wheel's adapter and listener all index into it.
     */
    private List<String>                    infoList;
    private OnAreaListener                  listener;
    private String                          title = "";

    /**
     * Label of the selected category, written whenever the selected row is initialised or the
     * first wheel changes; initTypePicker matches it by substring.
     */
    private String                          typeValue;
    /**
     * Optional preselection set through infoValue(...) before the view is created, afterwards kept
     * equal to the highlighted second-wheel entry.
     */
    private String                          infoValue;

    private int                             typeCurrentIndex;
    private int                             infoCurrentIndex;
    private int                             currentColor;     //设置别选中的颜色
    private int                             normalColor;      //设置没选中的颜色
    /**
     * Static, so the flag is shared by every instance: while any PickJobDialog is open, show() on
     * another one does nothing until dismiss clears it.
     */
    private static boolean                  show;

    public PickJobDialog(Context context, String title) {
        super(context);
        this.title = title;
    }

    public void show() {
        if(!show) {
            show = true;
            super.show();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cleared only after the dialog is gone; done and cancel both route through here, so
        // either one allows the next show.
        show = false;
    }

    public PickJobDialog setAreaListener(OnAreaListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void setUiBeforeShow() {
    }

    @Override
    public View onCreateView() {
        bind = PickJobLayoutDialogBinding.inflate(LayoutInflater.from(mContext));
        return bind.getRoot();
    }

    @Override
    public void onViewCreated(View inflate) {
        super.onViewCreated(inflate);
        // The title comes only from the constructor and is applied once the views exist.
        bind.title.setText(title);
        bind.tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    // Only the second wheel's string is reported; the category label is not passed
                    // to the listener.
                    listener.onArea(infoList.get(infoCurrentIndex));
                }
                dismiss();
            }
        });
        bind.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        currentColor = Color.parseColor("#333333");
        normalColor = Color.parseColor("#888888");

        // A TypeToken is needed so Gson builds a List of JobData rather than generic maps.
        typeList = GsonConvert.fromJson(AppFileOperateHelper.getContentFromAssets("job.json"), new TypeToken<List<JobData>>() {
        }.getType());
        // The labelled break leaves both loops at the first exact match. For example, if infoValue
        // equals the third entry of the second category, typeCurrentIndex becomes 1 and
        // infoCurrentIndex becomes 2. With no match the indices keep their previous values, which
        // start at 0.
        if(!TextUtils.isEmpty(infoValue)) {
            breakFor:
            for(int i = 0; i < typeList.size(); i++) {
                List<String> contents = typeList.get(i).getContent();
                for(int j = 0; j < contents.size(); j++) {
                    if(contents.get(j).equals(infoValue)) {
                        typeCurrentIndex = i;
                        infoCurrentIndex = j;
                        break breakFor;
                    }
                }
            }
        }
        // Runs after the search so the first wheel opens on the category that was found.
        initTypePicker();
    }

    public PickJobDialog infoValue(String infoValue) {
        this.infoValue = infoValue;
        return this;
    }

    private void initTypePicker() {
        typeAdapter = new AreaPickerTextAdapter<JobData>(mContext, typeList);
        typeAdapter.setTextColor(normalColor);
        typeAdapter.setTextSize(12);
        // When typeValue already holds a label, the first category whose label contains it as a
        // substring overrides the index from the infoValue search.
        if(!TextUtils.isEmpty(typeValue)) {
            for(int i = 0; i < typeList.size(); i++) {
                if(typeList.get(i).getType().contains(typeValue)) {
                    typeCurrentIndex = i;
                    break;
                }
            }
        }

        typeAdapter.setOnInitItemListener(new AbstractWheelTextAdapter.OnInitItemListener() {
            @Override
            public void initItem(TextView t, int index) {
                // The row counts as selected when its view tag equals typeCurrentIndex boxed as an
                // Integer. Drawing that row is what first loads infoList and builds the second
                // wheel, and the row is enlarged from the base size of 12 to 16.
                if(Integer.valueOf(typeCurrentIndex).equals(t.getTag())) {
                    typeValue = typeList.get(index).getType();
                    infoList = typeList.get(index).getContent();
                    initInfoPicker();
                    t.setTextColor(currentColor);
                    t.setTextSize(16);
                } else {
                    t.setTextColor(normalColor);
                }
            }
        });
        bind.wvProvince.setCyclic(false);
        bind.wvProvince.setViewAdapter(typeAdapter);
        // Positioned before provinceListener is registered, so the initial placement does not run
        // the change handler.
        bind.wvProvince.setCurrentItem(typeCurrentIndex);

        provinceListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Reads the index from the wheel instead of newValue, then highlights that row
                // through the adapter's index-keyed overloads.
                typeCurrentIndex = wheel.getCurrentItem();
                typeAdapter.setTextColor(Integer.valueOf(typeCurrentIndex), currentColor);
                typeAdapter.setTextSize(Integer.valueOf(typeCurrentIndex), 16);

                typeValue = typeList.get(typeCurrentIndex).getType();
                infoList = typeList.get(typeCurrentIndex).getContent();
                // Switching category rebuilds the second wheel, which restarts at row 0 unless the
                // new list contains infoValue.
                initInfoPicker();
            }
        };
        bind.wvProvince.addChangingListener(provinceListener);
    }

    private void initInfoPicker() {
        // A fresh adapter is created on every rebuild because infoList may now be a different
        // list.
        infoAdapter = new AreaPickerTextAdapter<String>(mContext, infoList);
        bind.wvCity.setCyclic(false);
        infoAdapter.setTextColor(normalColor);
        infoAdapter.setTextSize(12);
        // Resets first, so an infoValue that is absent from this category leaves the wheel on its
        // first row. For example, an entry from category 0 does not move the selection when
        // category 2 is picked.
        infoCurrentIndex = 0;
        if(!TextUtils.isEmpty(infoValue)) {
            for(int i = 0; i < infoList.size(); i++) {
                if(infoList.get(i).equals(infoValue)) {
                    infoCurrentIndex = i;
                    break;
                }
            }
        }
        infoAdapter.setOnInitItemListener(new AbstractWheelTextAdapter.OnInitItemListener() {
            @Override
            public void initItem(TextView t, int index) {
                // Compares the raw index rather than a tag, and syncs infoValue with the
                // highlighted row.
                if(index == infoCurrentIndex) {
                    t.setTextColor(currentColor);
                    t.setTextSize(16);
                    infoValue = infoList.get(index);
                } else {
                    t.setTextColor(normalColor);
                }
            }
        });
        bind.wvCity.setViewAdapter(infoAdapter);
        // Removes the previous listener so that only one stays registered, bound to the current
        // infoList. A stale listener would index into an older list.
        if(cityListener != null) {
            bind.wvCity.removeChangingListener(cityListener);
        }
        cityListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                infoCurrentIndex = wheel.getCurrentItem();
                infoAdapter.setTextColor(Integer.valueOf(infoCurrentIndex), currentColor);
                infoAdapter.setTextSize(Integer.valueOf(infoCurrentIndex), 16);
                infoValue = infoList.get(infoCurrentIndex);
            }
        };
        bind.wvCity.addChangingListener(cityListener);
        // Positioned only after the new adapter and listener are in place.
        bind.wvCity.setCurrentItem(infoCurrentIndex);
    }

    public interface OnAreaListener {
        /**
         * Receives only the chosen entry string.
         */
        void onArea(String info);
    }

    /**
     * An inner, generic adapter used for both wheels: JobData rows on the first and plain strings
     * on the second.
     */
    class AreaPickerTextAdapter<T> extends AbstractWheelTextAdapter {
        private List<T> list;

        protected AreaPickerTextAdapter(Context context, List<T> list) {
            super(context, R.layout.wheel_item_view);
            this.list = list;
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            return super.getItem(index, convertView, parent);
        }

        @Override
        public int getItemsCount() {
            // The wheel's row count, so the list passed in must not be null.
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // JobData rows show their type label, String rows show themselves, and any other
            // element shows as blank.
            T t = list.get(index);
            if(t instanceof JobData) {
                return ((JobData) t).getType();
            } else if(t instanceof String) {
                return (String) t;
            } else {
                return "";
            }
        }

        @Override
        public void notifyDataChangedEvent() {
            super.notifyDataChangedEvent();
        }
    }
}
