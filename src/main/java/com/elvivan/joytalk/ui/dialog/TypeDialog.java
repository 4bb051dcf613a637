/*
 * Shows a drop-down list of fixed filter options under a given view and reports the picked option
 * to a registered listener. Each show method builds its own list of TypeData rows, each a label
 * plus an integer code. It binds them to a SelectDialogAdapter inside a RecyclerView and wraps
 * that in a focusable PopupWindow as wide as the width passed in. Tapping a row dismisses the
 * popup and passes that row's TypeData to the TypeClick set through setTypeClick. The listener is
 * read at tap time, so it may be set before or after a show call.
 */
package com.elvivan.joytalk.ui.dialog;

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
import com.elvivan.joytalk.ui.dialog.adapter.SelectDialogAdapter;

import java.util.ArrayList;
import java.util.List;

public class TypeDialog {

    /**
     * Receives the picked option. It may stay null, in which case a tap only closes the popup.
     */
    private TypeClick mTypeClick;

    public void setTypeClick(TypeClick click) {
        mTypeClick = click;
    }

    private Context mContext;

    public TypeDialog(Context context) {
        mContext = context;
    }

    /**
     * Offers three activity-status filters with codes -1 (all), 0 (in progress) and 1 (expired);
     * the caller acts on the code, not the label. parentW becomes the popup width in pixels, so
     * passing the anchor's width makes the list line up with it.
     */
    public void showActivityType(final View view, final int parentW) {
        final List<TypeData> data = new ArrayList<>();
        TypeData typeData1 = new TypeData();
        typeData1.setTypeName("所有");
        typeData1.setType(-1);
        TypeData typeData2 = new TypeData();
        typeData2.setTypeName("进行中");
        typeData2.setType(0);

        TypeData typeData3 = new TypeData();
        typeData3.setTypeName("已过期");
        typeData3.setType(1);
        data.add(typeData1);
        data.add(typeData2);
        data.add(typeData3);

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.activity_status_select_dialog,null);
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_list);
        SelectDialogAdapter adapter = new SelectDialogAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(data);

        // The final true makes the popup focusable, so it takes key events and, with the
        // background set below, closes on a touch outside it.
        final PopupWindow popupWindow = new PopupWindow(contentView,
                parentW, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        //点击事件处理
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Log.i("mengdd", "onTouch : ");

                return false;
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Dismissing first means the popup is already gone when the listener runs,
                // whatever the listener opens next.
                popupWindow.dismiss();
                TypeData typeData = adapter.getItem(position);
                if (mTypeClick != null) {
                    mTypeClick.onTypeClick(typeData);
                }
            }
        });

        // A transparent background keeps the layout's own look while still giving the window a
        // drawable, which outside-touch dismissal relies on.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // The offsets move the popup 20 px left and 15 px down from the anchor's bottom-left
        // corner; they are raw pixels, not dp.
        popupWindow.showAsDropDown(view, -20, 15);
    }

    /**
     * Same popup as showActivityType with two verification-origin options, code 0 for domestic and
     * 1 for foreign, on the same layout and adapter.
     */
    public void showVerifyEduType(final View view, final int parentW) {
        final List<TypeData> data = new ArrayList<>();
        TypeData typeData1 = new TypeData();
        typeData1.setTypeName("国内认证");
        typeData1.setType(0);

        TypeData typeData2 = new TypeData();
        typeData2.setTypeName("国外认证");
        typeData2.setType(1);

        data.add(typeData1);
        data.add(typeData2);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.activity_status_select_dialog,null);
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_list);
        SelectDialogAdapter adapter = new SelectDialogAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(data);

        final PopupWindow popupWindow = new PopupWindow(contentView,
                parentW, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        //点击事件处理
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Log.i("mengdd", "onTouch : ");

                return false;
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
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
        void onTypeClick(TypeData typeData);
    }

    /**
     * One selectable row: the shown label and the integer code handed back to the listener. The
     * SerializedName keys let Gson map it to and from JSON fields typeName and type.
     */
    public static class TypeData {

        @SerializedName("typeName")
        private String mTypeName;
        @SerializedName("type")
        private int mType;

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
