/*
 * Shows a drop-down PopupWindow under an anchor view listing a fixed set of TypeData options. Each
 * show method builds its own option list, adapter and window on every call, so nothing is reused
 * between calls. Tapping a row dismisses the window and passes that row's TypeData to the
 * TypeClick listener. TypeData is a plain holder whose fields carry Gson names.
 */
package com.elvivan.joytalk.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.annotations.SerializedName;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.dialog.adapter.SelectDialogAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 类型选择
 */
public class TypeDialog {

    /**
     * Used both to inflate the popup layout and to build the list's layout manager.
     */
    private       Context   mContext;
    private TypeClick mTypeClick;

    public TypeDialog(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The listener is read at tap time, so it can be set or replaced after the popup is shown.
     */
    public void setTypeClick(TypeClick typeClick) {
        mTypeClick = typeClick;
    }

    /**
     * Offers three options with type values -1, 0 and 1, where -1 is the catch-all first row. The
     * width argument sets the popup's width and the height wraps the list.
     */
    public void showActivityType(View view, int width) {
        List<TypeData> data = new ArrayList<>();
        TypeData zheng = new TypeData();
        zheng.setTypeName("所有");
        zheng.setType(-1);
        TypeData xia = new TypeData();
        xia.setTypeName("进行中");
        xia.setType(0);

        TypeData end = new TypeData();
        end.setTypeName("已过期");
        end.setType(1);

        data.add(zheng);
        data.add(xia);
        data.add(end);

        // Inflated without a parent, so the window's size comes from the PopupWindow constructor
        // rather than the layout root.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.activity_status_select_dialog, null);
        final RecyclerView recyclerView = contentView.findViewById(R.id.rv_list);
        SelectDialogAdapter adapter = new SelectDialogAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(data);

        // The final true makes the window focusable, which lets it take input and be closed by
        // touching outside it.
        final PopupWindow popupWindow = new PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.i("TypeDialog", "onTouch : ");
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // Closes the popup before notifying the listener. The row is read from the outer
                // adapter by position, not from the adapter1 argument.
                popupWindow.dismiss();
                TypeData typeData = adapter.getItem(position);
                if (mTypeClick != null) {
                    mTypeClick.onTypeClick(typeData);
                }
            }
        });

        // A transparent background drawable goes with the outside-touch dismissal configured
        // above.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Offsets the popup 20 pixels left of and 15 pixels below the anchor's bottom-left corner.
        popupWindow.showAsDropDown(view, -20, 15);
    }

    /**
     * Same construction as showActivityType, but with two options whose types are 0 and 1.
     */
    public void showVerifyEduType(View view, int width) {
        List<TypeData> data = new ArrayList<>();
        TypeData zheng = new TypeData();
        zheng.setTypeName("国内认证");
        zheng.setType(0);
        TypeData xia = new TypeData();
        xia.setTypeName("国外认证");
        xia.setType(1);
        data.add(zheng);
        data.add(xia);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.activity_status_select_dialog, null);
        final RecyclerView recyclerView = contentView.findViewById(R.id.rv_list);
        SelectDialogAdapter adapter = new SelectDialogAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(data);
        final PopupWindow popupWindow = new PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.i("TypeDialog", "onTouch : ");
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                popupWindow.dismiss();
                TypeData typeData = adapter.getItem(position);
                if (mTypeClick != null) {
                    mTypeClick.onTypeClick(typeData);
                }
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.showAsDropDown(view, -20, 15);
    }


    public interface TypeClick {

        void onTypeClick(TypeData data);
    }


    /**
     * Static, so it can be built without a TypeDialog. The SerializedName keys map the JSON names
     * typeName and type onto the m-prefixed fields.
     */
    public static class TypeData {

        @SerializedName(value = "typeName")
        private String mTypeName;
        @SerializedName(value = "type")
        private int    mType;

        public String getTypeName() {
            return mTypeName;
        }

        public void setTypeName(String typeName) {
            mTypeName = typeName;
        }

        public int getType() {
            return mType;
        }

        public void setType(int type) {
            mType = type;
        }
    }
}
