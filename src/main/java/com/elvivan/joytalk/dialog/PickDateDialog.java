/*
 * A bottom dialog that lets the user pick a year, month, day and, optionally, an hour on scrolling
 * wheels, then passes the chosen values and an updated Calendar to a listener. Callers set the
 * calendar, year range and hour flag before showing it. Each time it is shown, initCalendar reads
 * the calendar into yearTime, monthTime and dayTime and builds the year, month and hour wheels.
 * The day wheel is built when the selected month is first drawn, and is rebuilt whenever the month
 * changes, or the year changes while February is selected. The Done button writes the selected
 * fields back into mSolarCalendar.
 */
package com.elvivan.joytalk.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.databinding.PickDateLayoutDialogBinding;
import com.elvivan.joytalk.view.dialog.BottomBaseDialog;
import com.elvivan.joytalk.widget.wheel.adapters.AbstractWheelTextAdapter;
import com.elvivan.joytalk.widget.wheel.views.OnWheelChangedListener;
import com.elvivan.joytalk.widget.wheel.views.OnWheelScrollListener;
import com.elvivan.joytalk.widget.wheel.views.WheelView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class PickDateDialog extends BottomBaseDialog<PickDateDialog> {


    /**
     * Working calendar: setCalendar copies only the time into it, so the Done button changes this
     * instance and not the caller's Calendar object.
     */
    private Calendar mSolarCalendar;
    private OnTimeSelectListener listener;
    /**
     * Inclusive year range for the year wheel. It is read only when the static fixYears list is
     * first built.
     */
    private int MINYEAR = 1901;
    private int MAXYEAR = 2100;
    /**
     * Must be set before the view is created. When false, the hour wheel is hidden, but hourTime
     * is still read from the calendar and written back on Done.
     */
    public boolean mShowHour = false;

    public PickDateDialog(Context context) {
        super(context);
    }


    public interface OnTimeSelectListener {
        /**
         * month is 1-based (1–12), unlike Calendar.MONTH in the calendar argument; day is the day
         * of the month.
         */
        void onClick(int year, int month, int day, int hour, Calendar calendar);
    }



    /**
     * Takes the maximum first. It only has an effect if it is called before fixYears is built in
     * onViewCreated.
     */
    public void setMaxMinYear(int max, int min) {
        MINYEAR = min;
        MAXYEAR = max;
    }

    PickDateLayoutDialogBinding bind;
    @Override
    public View onCreateView() {
        bind = PickDateLayoutDialogBinding.inflate(LayoutInflater.from(mContext));
        return bind.getRoot();
    }

    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);

        // fixYears is static, so it is built once and shared by every instance. With 1901–2100 it
        // holds 200 labels, with "1901" at index 0.
        if (fixYears == null) {
            fixYears = new String[MAXYEAR - MINYEAR + 1];
            for (int i = 0; i < MAXYEAR - MINYEAR + 1; i++) {
                fixYears[i] = String.valueOf(MINYEAR + i);
            }
        }

        if (!mShowHour) {
            bind.wvHour.setVisibility(View.GONE);
        }
        //确定按钮
        bind.tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Fields are set one by one rather than replaced, so minutes and seconds keep
                // their old values. The month is stored 1-based and converted back to the 0-based
                // Calendar value.
                mSolarCalendar.set(Calendar.HOUR_OF_DAY, hourTime);
                mSolarCalendar.set(Calendar.YEAR, yearTime);
                mSolarCalendar.set(Calendar.MONTH, monthTime - 1);
                mSolarCalendar.set(Calendar.DAY_OF_MONTH, dayTime);
                if (listener != null) {
                    listener.onClick(yearTime, monthTime, dayTime, hourTime, mSolarCalendar);
                }
                // The dialog closes only after the listener has run.
                dismiss();
            }
        });
        bind.tvCancel.setOnClickListener(v -> dismiss());
    }

    @Override
    public void setUiBeforeShow() {
        // Runs on every show, so all wheels are rebuilt from mSolarCalendar's current value.
        initCalendar();
    }

    /**
     * Only clears the adapter fields; the wheels keep the adapters they were given.
     */
    public void destroy() {
        if (dayAdapter != null) {
            dayAdapter = null;
        }
        if (monthAdapter != null) {
            monthAdapter = null;
        }
        if (hourAadapter != null) {
            hourAadapter = null;
        }
        if (yearAdapter != null) {
            yearAdapter = null;
        }
    }


    /**
     * calendar must be non-null. Its millisecond value is copied, and a working calendar is
     * created on first use.
     */
    public void setCalendar(Calendar calendar) {
        if (mSolarCalendar == null) {
            mSolarCalendar = Calendar.getInstance();
        }
        mSolarCalendar.setTimeInMillis(calendar.getTimeInMillis());
    }

    public PickDateDialog setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Wheel positions, 0-based, updated by the wheels' change listeners.
     */
    private int dayCurrentIndex;
    private int monthCurrentIndex;
    private int hourCurrentIndex;
    private int yearCurrentIndex;
    private String[] dayData;
    private List<String> monthData;
    private String[] hourData;
    private String[] yearData;
    private static String[] fixYears;
    private TimePickerTextAdapter monthAdapter, dayAdapter, hourAadapter, yearAdapter;
    private OnWheelChangedListener yearListener, monthListener, dayListener, hourListener;
    /**
     * Selected values: year, 1-based month, 1-based day and hour. Each is -1 until initCalendar or
     * the pickers fill it in.
     */
    private int yearTime = -1;
    private int monthTime = -1;
    private int dayTime = -1;
    private int hourTime = -1;

    /**
     * Builds the year, month and hour wheels directly. The day wheel is built through the month
     * adapter's first-draw callback, which calls updateDayData, so the dayData loaded here is
     * replaced there.
     */
    private void initCalendar() {
        if (mSolarCalendar == null) {
            Log.e("PickDateDialog", "mSolarCalendar null");
            mSolarCalendar = Calendar.getInstance();
        }
        //选中
        dayTime = mSolarCalendar.get(Calendar.DAY_OF_MONTH);
        monthTime = mSolarCalendar.get(Calendar.MONTH) + 1;
        yearTime = mSolarCalendar.get(Calendar.YEAR);
        yearData = fixYears;
        monthData = Arrays.asList(getContext().getResources().getStringArray(R.array.custom_month));
        dayData = this.getContext().getResources().getStringArray(R.array.custom_day);
        hourData = this.getContext().getResources().getStringArray(R.array.custom_hour_width);
        // currentColor marks the selected item; normalColor is the default for every item.
        currentColor = Color.parseColor("#333333"); //当前年月日选中的颜色
        normalColor = Color.parseColor("#888888");
        initYearPicker();
        initMonthPicker();
        initHourPicker();
    }


    private int currentColor;
    private int normalColor;

    /**
     * The selected index is taken to equal the hour itself, so hourData must list hours from 0 in
     * order.
     */
    private void initHourPicker() {
        if (getContext() == null) {
            return;
        }
        hourAadapter = new TimePickerTextAdapter(getContext(), hourData);
        hourAadapter.unit = "时";
        hourAadapter.setTextSize(12);
        hourAadapter.setTextColor(normalColor);
        hourCurrentIndex = 0;
        if (mSolarCalendar == null) {
            mSolarCalendar = Calendar.getInstance();
        }
        int now = mSolarCalendar.get(Calendar.HOUR_OF_DAY);
        // At 14:30 the loop stops at i = 14, so both hourCurrentIndex and hourTime become 14. If
        // the hour is past the array's end, the index stays 0 and hourTime keeps its previous
        // value.
        for (int i = 0; i < hourData.length; i++) {
            int hour = i;
            if (hour == now) {
                hourCurrentIndex = hour;
                hourTime = hour;
                break;
            }
        }
        // Highlights the selected item the first time it is drawn, then unregisters itself so it
        // acts only once.
        hourAadapter.setOnInitItemListener(new AbstractWheelTextAdapter.OnInitItemListener() {
            @Override
            public void initItem(TextView itemText, int pos) {
                if (hourCurrentIndex == pos) {
                    itemText.setTextColor(currentColor);
                    itemText.setTextSize(16);
                    hourAadapter.setOnInitItemListener(null);
                }
            }
        });
        bind.wvHour.setViewAdapter(hourAadapter);
        bind.wvHour.setCurrentItem(hourCurrentIndex);
        bind.wvHour.setCyclic(false);
        hourListener = new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue,
                                  int newValue) {
                hourCurrentIndex = wheel.getCurrentItem();
                hourAadapter.setTextColor(hourCurrentIndex, currentColor);
                hourAadapter.setTextSize(hourCurrentIndex, 16);
                // Indices of 24 or more fall back to the first entry. Every entry must parse as an
                // integer, or parseInt throws.
                if (hourCurrentIndex >= 24) {
                    hourTime = Integer.parseInt(hourData[0]);
                } else {
                    hourTime = Integer.parseInt(hourData[hourCurrentIndex]);
                }
                mSolarCalendar.set(Calendar.HOUR_OF_DAY, hourTime);
            }
        };

        bind.wvHour.addChangingListener(hourListener);
        bind.wvHour.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
            }
        });
    }

    /**
     * The style picks the day array: 1 for 30-day months, 2 for 31-day months, 3 for a leap-year
     * February and 4 for a common February, matching the calls in updateDayData and the year
     * listener.
     */
    private void initDayPicker(int monthStyles) {
        if (this.getContext() == null) {
            return;
        }

        if (monthStyles == 1) {
            dayData = this.getContext().getResources().getStringArray(R.array.custom_day);
        } else if (monthStyles == 2) {
            dayData = this.getContext().getResources().getStringArray(R.array.custom_day_more);
        } else if (monthStyles == 3) {
            dayData = this.getContext().getResources().getStringArray(R.array.custom_day_less);
        } else {
            dayData = this.getContext().getResources().getStringArray(R.array.custom_day_most_less);
        }

        dayAdapter = new TimePickerTextAdapter(this.getContext(), dayData);
        dayAdapter.unit = "日";
        dayAdapter.setTextSize(12);
        dayAdapter.setTextColor(normalColor);
        if (mSolarCalendar == null) {
            mSolarCalendar = Calendar.getInstance();
        }

        // dayTime stays -1 only if initCalendar has not run. Otherwise it keeps the last chosen
        // day, so moving between months preserves the selection.
        if (dayTime == -1) {
            if (mSolarCalendar == null) {
                mSolarCalendar = Calendar.getInstance();
            }

            //选中
            dayTime = mSolarCalendar.get(Calendar.DAY_OF_MONTH);
        }
        // Days are 1-based and wheel indices are 0-based, so day 15 sits at index 14. dayTime
        // keeps the last chosen day, capped to the new month's length, when the wheel is rebuilt
        // for a new month or year.
        if (dayTime > dayData.length) {
            // Example: the 31st selected in January, then switching to a month with a 30-entry
            // array, gives dayTime 30 and index 29.
            dayTime = dayData.length;
        }
        dayCurrentIndex = dayTime - 1;


        dayAdapter.setOnInitItemListener(new AbstractWheelTextAdapter.OnInitItemListener() {
            @Override
            public void initItem(TextView itemText, int pos) {
                if (pos == dayCurrentIndex) {
                    itemText.setTextColor(currentColor);
                    itemText.setTextSize(16);
                    dayAdapter.setOnInitItemListener(null);
                }
            }
        });
        bind.wvDay.setViewAdapter(dayAdapter);
        bind.wvDay.setCurrentItem(dayCurrentIndex);
        bind.wvDay.setCyclic(false);
        dayListener = new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                dayCurrentIndex = wheel.getCurrentItem();
                dayAdapter.setTextColor(dayCurrentIndex, currentColor);
                dayAdapter.setTextSize(dayCurrentIndex, 16);
                // Index 0 is day 1, so the day arrays must list days from 1 in order.
                dayTime = dayCurrentIndex + 1;
            }
        };
        bind.wvDay.addChangingListener(dayListener);
        bind.wvDay.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
            }
        });

    }

    private void initMonthPicker() {
        if (getContext() == null) {
            return;
        }
        monthAdapter = new TimePickerTextAdapter(this.getContext(), monthData);
        monthAdapter.setTextColor(normalColor);
        monthAdapter.setTextSize(12);

        if (mSolarCalendar == null) {
            mSolarCalendar = Calendar.getInstance();
        }

        monthTime = Math.abs(monthTime);


        if (monthTime < 0) {
            monthCurrentIndex = Math.abs(monthTime);
        } else {
            // monthTime is 1-based, so March (3) selects index 2.
            monthCurrentIndex = Math.abs(monthTime) - 1;
        }
        monthAdapter.setOnInitItemListener(new AbstractWheelTextAdapter.OnInitItemListener() {
            @Override
            public void initItem(TextView itemText, int pos) {
                if (pos == monthCurrentIndex) {
                    itemText.setTextColor(currentColor);
                    itemText.setTextSize(16);
                    monthAdapter.setOnInitItemListener(null);
                    // Fires when the selected month is first drawn. It builds the day wheel for
                    // that month and the current yearTime.
                    updateDayData();
                }
            }
        });
        bind.wvMonth.setViewAdapter(monthAdapter);
        bind.wvMonth.setCurrentItem(monthCurrentIndex);
        bind.wvMonth.setCyclic(false);
        monthListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                monthCurrentIndex = wheel.getCurrentItem();
                monthAdapter.setTextColor(monthCurrentIndex, currentColor);
                monthAdapter.setTextSize(monthCurrentIndex, 16);
                // Stores the new month as 1-based and rebuilds the day wheel, because month
                // lengths differ.
                monthTime = monthCurrentIndex + 1;
                updateDayData();
            }
        };

        bind.wvMonth.addChangingListener(monthListener);
        bind.wvMonth.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
            }
        });

    }

    private void initYearPicker() {
        if (getContext() == null) {
            return;
        }
        yearAdapter = new TimePickerTextAdapter(this.getContext(), yearData);
        yearAdapter.unit = "年";
        yearAdapter.setTextColor(normalColor);
        yearAdapter.setTextSize(12);
        Log.e("PickDateDialog", "yearTime:" + yearTime);
        if (yearTime == -1) {
            if (mSolarCalendar == null) {
                mSolarCalendar = Calendar.getInstance();
            }

            //选中
            yearTime = mSolarCalendar.get(Calendar.YEAR);
        }

        // Finds the position of yearTime in the labels. With MINYEAR 1901, 2024 is index 123. A
        // year outside the range leaves yearCurrentIndex at its previous value, which starts at 0.
        for (int i = 0; i < yearData.length; i++) {
            int year = Integer.valueOf(yearData[i]);
            if (year == yearTime) {
                yearCurrentIndex = i;
                break;
            }
        }


        yearAdapter.setOnInitItemListener(new AbstractWheelTextAdapter.OnInitItemListener() {
            @Override
            public void initItem(TextView itemText, int pos) {
                if (pos == yearCurrentIndex) {
                    itemText.setTextColor(currentColor);
                    itemText.setTextSize(16);
                    yearAdapter.setOnInitItemListener(null);
                }
            }
        });
        bind.wvYear.setViewAdapter(yearAdapter);
        bind.wvYear.setCurrentItem(yearCurrentIndex);
        bind.wvYear.setCyclic(false);
        yearListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                yearCurrentIndex = wheel.getCurrentItem();
                yearAdapter.setTextColor(yearCurrentIndex, currentColor);
                yearAdapter.setTextSize(yearCurrentIndex, 16);
                // Only February's length depends on the year, so the day wheel is rebuilt only
                // when index 1 is selected.
                yearTime = Integer.parseInt(yearData[yearCurrentIndex]);

                if (monthCurrentIndex == 1) {//2月，单独考虑

                    // Gregorian leap rule: 2024 and 2000 give style 3 (leap), while 2023 and 1900
                    // give style 4.
                    if (yearTime % 4 == 0) {
                        if (yearTime % 100 == 0) {
                            if (yearTime % 400 == 0) {
                                initDayPicker(3);
                            } else {
                                initDayPicker(4);
                            }
                        } else {
                            initDayPicker(3);
                        }
                    } else {
                        initDayPicker(4);
                    }
                }
            }
        };

        bind.wvYear.addChangingListener(yearListener);
        bind.wvYear.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
            }
        });
    }

    private void updateDayData() {
        // Index 1 is February. Indices 0, 2, 4, 6, 7, 9 and 11 are the 31-day months (Jan, Mar,
        // May, Jul, Aug, Oct, Dec), and the rest have 30 days.
        if (monthCurrentIndex == 1) {//2月，单独考虑
            if (yearTime % 4 == 0) {
                if (yearTime % 100 == 0) {
                    if (yearTime % 400 == 0) {
                        initDayPicker(3);
                    } else {
                        initDayPicker(4);
                    }
                } else {
                    initDayPicker(3);
                }
            } else {
                initDayPicker(4);
            }
        } else if (monthCurrentIndex == 0 || monthCurrentIndex == 2
                || monthCurrentIndex == 4 || monthCurrentIndex == 6
                || monthCurrentIndex == 7 || monthCurrentIndex == 9
                || monthCurrentIndex == 11) {//大月
            initDayPicker(2);
        } else {
            initDayPicker(1);
        }
    }


    /**
     * Wheel adapter over a fixed label array, using the wheel_item_view layout and its tempValue
     * text view. The year, day and hour wheels set a unit suffix; the month wheel leaves it empty.
     */
    class TimePickerTextAdapter extends AbstractWheelTextAdapter {
        String[] data;
        public String unit = "";

        protected TimePickerTextAdapter(Context context, List<String> list) {
            super(context, R.layout.wheel_item_view);
            // The list is copied into an array, so later changes to the list do not reach the
            // wheel.
            data = list.toArray(new String[0]);
            setItemTextResource(R.id.tempValue);
        }

        protected TimePickerTextAdapter(Context context, String[] dataArr) {
            super(context, R.layout.wheel_item_view);
            data = dataArr;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            // Only delegates to the base adapter; text and colour come from the base class and
            // getItemText.
            View view = super.getItem(index, cachedView, parent);
            return view;
        }

        @Override
        public int getItemsCount() {
            return data.length;
        }

        @Override
        protected CharSequence getItemText(int index) {
            // With unit "日", the entry "15" shows as "15日". Entries equal to "不确定" and adapters
            // with an empty unit show the raw label.
            if (!TextUtils.isEmpty(unit) && !"不确定".equals(data[index])) {
                return data[index] + unit;
            }
            return data[index];
        }

    }
}
