/*
 * Non-scrolling grid of selectable filter tags built on BaseQuickAdapter. Three styleable
 * attributes are read: the choice mode, whether to append a "不限" (unlimited) tag, and the column
 * count. setData copies the given list and can append the unlimited tag, checked only when nothing
 * else is. Each click applies the single- or multi-choice rules to the shared beans, redraws the
 * grid, and passes the checked beans to the listener. reset, getSingleResultData and
 * getMultipleResultData read or reset the same check flags on the adapter's data.
 */
package com.elvivan.joytalk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.FilterTagBean;
import com.elvivan.joytalk.view.text.HomeFilterTextView;

import java.util.ArrayList;
import java.util.List;

public class FilterTagsView extends RecyclerView {
    /**
     * Only 0 means single choice; any other value is handled as multiple choice.
     */
    private int choiceType = 0 ;// 0 单选， 1 多选 。默认单选
    private BaseQuickAdapter<FilterTagBean, BaseViewHolder> adapter;
    private boolean needLastUnlimited;// 最后加上一个“不限”这个选项
    private int filpterSpanCount = 3;
    public FilterTagsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Indices 0, 1 and 2 follow the order of the attributes in the FilterRecyclerview
            // styleable.
            TypedArray ta = context.obtainStyledAttributes(attrs,
                    R.styleable.FilterRecyclerview);
            needLastUnlimited = ta.getBoolean(1, true);
            choiceType = ta.getInt(0, 0);// 0 单选，1 多选
            filpterSpanCount = ta.getInt(2, 3);// 每行个数
            ta.recycle();
        }
        addItemDecoration(new AppRvSpaceDecorator(getResources().getDimensionPixelSize(R.dimen.dp_10), filpterSpanCount));
        setLayoutManager(new GridLayoutManager(getContext(), filpterSpanCount) {

            @Override
            public boolean canScrollVertically() {
                // The grid never scrolls itself, so it suits placement inside another scrolling
                // container.
                return false;
            }
        });
       // The adapter is created only outside the layout editor preview.
       if(!isInEditMode()){
           adapter = new BaseQuickAdapter<FilterTagBean, BaseViewHolder>(R.layout.item_home_fliter_tag) {
               @Override
               protected void convert(BaseViewHolder helper, FilterTagBean item) {
                   HomeFilterTextView textView = helper.getView(R.id.value);
                   textView.setText(item.getTitle());
                   textView.setSelected(item.isCheck());
                   helper.itemView.setOnClickListener(v -> {
                       List<FilterTagBean> data = getData();
                       // 根据是单选还是多选来处理
                       if (choiceType == 0) {// 单选
                           // Single choice: clear every check and then check the tapped item, so
                           // tapping a checked item keeps it checked.
                           for (FilterTagBean bean : data) {
                               bean.setCheck(false);
                           }
                           getItem(helper.getAdapterPosition()).setCheck(true);
                       } else {// 多选
                           // Tapping the unlimited tag in multi choice clears every other choice.
                           if (item.isUnlimited()) { // 设置不限
                               for (FilterTagBean bean : data) {
                                   bean.setCheck(false);
                               }
                               getItem(helper.getAdapterPosition()).setCheck(true);
                           } else { // 普通选项
                               // Example: only A is checked and A is tapped, so the count becomes
                               // 0 and the unlimited tag is checked again; if the list has no
                               // unlimited tag, nothing stays checked.
                               if (item.isCheck()) {
                                   getItem(helper.getAdapterPosition()).setCheck(false);
                                   int checkCount = 0;
                                   for (FilterTagBean bean : data) {
                                       checkCount += bean.isCheck() ? 1 : 0;
                                   }
                                   if (checkCount == 0) {
                                       for (FilterTagBean bean : data) {
                                           if (bean.isUnlimited()) {
                                               bean.setCheck(true);
                                           }
                                       }
                                   }
                               } else {
                                   // Choosing a normal item unchecks the unlimited tag, so the two
                                   // never appear checked together.
                                   for (FilterTagBean bean : data) {
                                       if (bean.isUnlimited()) {
                                           bean.setCheck(false);
                                       }
                                   }
                                   getItem(helper.getAdapterPosition()).setCheck(true);
                               }
                           }
                       }
                       notifyDataSetChanged();
                       if (listener != null) {
                           // The listener receives every checked bean, including the unlimited tag
                           // when it is checked.
                           List<FilterTagBean> backData = new ArrayList<>();
                           for (FilterTagBean bean : adapter.getData()) {
                               if (bean.isCheck()){
                                   backData.add(bean);
                               }
                           }
                           listener.OnFilterTagChange(backData);
                       }
                   });
               }
           };
           setAdapter(adapter);
       }
    }

    private OnFilterTagChangeListener listener ;
    public void setListener(OnFilterTagChangeListener listener) {
        this.listener = listener;
    }

    /**
     * A null list is ignored; the copy lets the unlimited tag be added without changing the
     * caller's list, but the beans themselves are shared.
     */
    public void setData(List<FilterTagBean> data) {
        if (data != null) {
            List<FilterTagBean> realData = new ArrayList<>();
            realData.addAll(data);
            if (needLastUnlimited) {
                // 还需要最后加一个  不限这一项
                int hasCheckCout = 0 ;
                for (FilterTagBean bean : realData) {
                    hasCheckCout += bean.isCheck() ? 1 : 0;
                }
                // 没有选中项时默认选中不限
                FilterTagBean filpterHeadBean = new FilterTagBean("不限","" ,hasCheckCout == 0,true );
                realData.add(filpterHeadBean);
            }
            adapter.setNewData(realData);
        }
    }
    public void reset() {
        List<FilterTagBean> data = adapter.getData();
        for (FilterTagBean datum : data) {
            // After reset, only unlimited tags stay checked.
            datum.setCheck(datum.isUnlimited());
            adapter.notifyDataSetChanged();
        }
    }

    public FilterTagBean getSingleResultData() {
        // Starts as an unchecked-free "不限" placeholder; each checked bean overwrites it, so the
        // last checked bean wins, and the placeholder is returned when nothing is checked. The
        // result is a new bean, not a list element.
        FilterTagBean backBean = new FilterTagBean("不限","" ,true,true );
        List<FilterTagBean> data = adapter.getData();
        for (FilterTagBean datum : data) {
            if (datum.isCheck()) {
                backBean.setTitle(datum.getTitle());
                backBean.setValue(datum.getValue());
                backBean.setCheck(true);
                backBean.setUnlimited(false);
            }
        }
        return backBean;
    }

    public List<FilterTagBean> getMultipleResultData() {
        List<FilterTagBean> backBeans = new ArrayList<>();
        List<FilterTagBean> data = adapter.getData();
        for (FilterTagBean datum : data) {
            // The unlimited tag is left out, so an empty result covers both "unlimited" and
            // "nothing checked".
            if (datum.isCheck() && !datum.isUnlimited()) {
                backBeans.add(datum);
            }
        }
        return backBeans;
    }


    public interface OnFilterTagChangeListener {
        void OnFilterTagChange(List<FilterTagBean> backData);
    }
}
