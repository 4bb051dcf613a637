/*
 * Builds one settings row from an inflated layout holding a title, a subtitle, an arrow, a switch
 * and a divider line. XML attributes are read once in init, then the child views are looked up and
 * filled. showArrow and showCheck only change their flags and call check, which maps both flags
 * onto visibility, while the switch's state and listener come from setCheckButton.
 */
package com.elvivan.joytalk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.widget.switchbutton.FSwitchButton;
import com.elvivan.joytalk.widget.switchbutton.SwitchButton;

public class AppSettingView extends FrameLayout {

    String title;
    String subTitle;
    boolean showArrow = true;
    boolean showCehck = false;
    /**
     * Stays false when the view is built from code without attributes, so the divider is hidden
     * then; from XML its fallback is true.
     */
    boolean showLine ;

    View arrow;
    TextView tvSubTitle ;
    FSwitchButton switchButton;

    public AppSettingView(@NonNull Context context) {
        super(context);
        init(context,null);
    }

    public AppSettingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    private void init(Context context ,  AttributeSet attrs){
        LayoutInflater.from(context).inflate(R.layout.app_setting_view, this);

        // Attributes are read by index into R.styleable.AppSettingView, so each index must match
        // that array's order; each default applies when the attribute is absent.
        if(attrs != null){
            TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.AppSettingView);
            showArrow = array.getBoolean(0,true);
            showCehck = array.getBoolean(1,false);
            showLine = array.getBoolean(2,true);
            subTitle = array.getString(3);
            title = array.getString(4);
            array.recycle();
        }

        TextView tvTitle = findViewById(R.id.tv_title);
        tvSubTitle = findViewById(R.id.tv_sub_title);
        arrow = findViewById(R.id.iv_arrow);
        switchButton = findViewById(R.id.switchButton);
        View line = findViewById(R.id.view_line);
        line.setVisibility(showLine ? VISIBLE : INVISIBLE);
        tvTitle.setText(title);
        tvSubTitle.setText(subTitle);
        // Runs after the lookups above, because check touches arrow and switchButton.
        check();
    }

    public void setSubTitle(String str){
        tvSubTitle.setText(str);
    }

    public String getSubTitle(){
        return tvSubTitle.getText().toString();
    }

    public void showArrow(boolean showArrow){
        this.showArrow = showArrow;
        check();
    }

    public void showCheck(boolean showCheck){
        this.showCehck = showCheck;
        check();
    }
    /**
     * The arrow becomes INVISIBLE and keeps its space, while the switch becomes GONE, so hiding
     * the switch shifts the row's layout.
     */
    public void check(){
        arrow.setVisibility(showArrow ? VISIBLE : INVISIBLE);
        switchButton.setVisibility(showCehck ? VISIBLE : GONE);
    }

    public void setCheckButton(boolean check, SwitchButton.OnCheckedChangeCallback callback){
        switchButton.setChecked(check,true,true);
        switchButton.setOnCheckedChangeCallback(callback);
    }
}
