/*
 * Presents a bottom-anchored text field with a live list of suggestions taken from a bundled JSON
 * asset of school names. onCreate loads the asset into mTipList, configures the window and
 * attaches a text watcher. The watcher filters the names on a worker thread and hands the matches
 * to the adapter. Choosing a suggestion, or pressing Done with non-empty text, delivers a string
 * through AppEditTextDialog.ContentCallback and closes the dialog. The line count and initial text
 * are read only in onCreate, so they must be set before the first show.
 */
package com.elvivan.joytalk.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.I.SimpleTextListener;
import com.elvivan.joytalk.data.TestColleage;
import com.elvivan.joytalk.databinding.AppEditTextTipDialogBinding;
import com.elvivan.joytalk.util.AppExecutor;
import com.elvivan.joytalk.util.AppFileOperateHelper;
import com.elvivan.joytalk.util.AppSystemHelper;
import com.elvivan.joytalk.util.AppToastHelper;
import com.elvivan.joytalk.util.UIHelper;
import com.elvivan.joytalk.util.gson.GsonConvert;

import java.util.ArrayList;
import java.util.List;

public class AppEditTextTipDialog extends Dialog {
    /**
     * Both values are applied to the input only in onCreate.
     */
    private int mLine = 1;
    private String mContent;
    private String mTitle;

    AppEditTextDialog.ContentCallback mContentCallback;

    /**
     * Filled by initData and read by the filter task. The adapter always receives freshly built
     * lists, never this one.
     */
    private List<String> mTipList = new ArrayList<>();

    AppEditTextTipDialogBinding binding;
    BaseQuickAdapter<String, BaseViewHolder> mAdapter;

    public void setLine(int line) {
        mLine = line;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setContentCallback(AppEditTextDialog.ContentCallback callback) {
        mContentCallback = callback;
    }

    public AppEditTextTipDialog(Context context) {
        super(context);
    }

    private void initData() {
        // The asset text is deserialised with a TypeToken, so Gson builds a typed list of entries
        // instead of generic maps.
        String content = AppFileOperateHelper.getContentFromAssets("ChinaUniversityList.json");
        List<TestColleage> list = (List<TestColleage>) GsonConvert.fromJson(content, new TypeToken<List<TestColleage>>() {
        }.getType());
        // Flattens two levels, so every school of every entry contributes its name in file order.
        // For example, entries with 3 and 2 schools yield five names.
        for (int i = 0; i < list.size(); i++) {
            TestColleage testColleage = list.get(i);
            List<TestColleage.Schools> schools = testColleage.getSchools();
            for (int j = 0; j < schools.size(); j++) {
                TestColleage.Schools school = schools.get(j);
                mTipList.add(school.getName());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setWindowAnimations(R.style.Dialog_Alpha_Anim);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setCanceledOnTouchOutside(true);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        binding = AppEditTextTipDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        // Runs on the UI thread during creation, so the whole asset is parsed before the dialog
        // first appears.
        initData();

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) UIHelper.getScreenWidth();

        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });

        binding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        // Assigned inline so the text watcher can push filtered lists to this same adapter; it
        // starts with no data.
        binding.rvContent.setAdapter(mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.app_edit_text_tip_item_view) {
            @Override
            protected void convert(BaseViewHolder helper, final String item) {
                helper.setText(R.id.tv_content, item);
                // The listener captures the row's string, so a tap sends exactly that suggestion
                // to the callback.
                helper.getView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mContentCallback != null) {
                            mContentCallback.onContent(item);
                        }
                        dismiss();
                    }
                });
            }
        });
        binding.etInput.setLines(mLine);
        // The preset text is set before the watcher is attached, so it triggers no filtering; the
        // list stays empty until the user edits.
        binding.etInput.setText(mContent);
        binding.etInput.addTextChangedListener(new SimpleTextListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // filter the suggestions off the UI thread, then publish the result on it
                final String content=s.toString();
                AppExecutor.getInstance().runWorker(new Runnable() {
                    @Override
                    public void run() {
                        // This is a case-sensitive substring match over all names. Typing "ab"
                        // keeps "abc" and "cab" but not "Abc". Clearing the field matches every
                        // name, because every string contains "".
                        List<String> list=new ArrayList<>();
                        for (int i=0;i<mTipList.size();i++){
                            String tip=mTipList.get(i);
                            if(tip.contains(content)){
                                list.add(tip);
                            }
                        }
                        AppExecutor.getInstance().runUI(new Runnable() {
                            @Override
                            public void run() {
                                // Replaces the adapter contents with the match list; an empty
                                // result clears the suggestions.
                                mAdapter.setNewData(list);
                            }
                        });
                    }
                });
            }
        });
        binding.tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = binding.etInput.getText().toString();
                // Empty text shows a toast and keeps the dialog open. Done returns the typed text
                // even when it matches no suggestion.
                if (TextUtils.isEmpty(s)) {
                    AppToastHelper.show("请输入内容");
                    return;
                }
                if (mContentCallback != null) {
                    mContentCallback.onContent(s);
                }
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // super.show() runs onCreate on first display, so the binding used below exists only after
        // it.
        super.show();

        binding.etInput.setFocusable(true);
        binding.etInput.setFocusableInTouchMode(true);
        binding.etInput.requestFocus();
        AppSystemHelper.showSoftKeyboard(getContext(), binding.etInput);
    }

    public interface ContentCallback {
        void onContent(String content);
    }
}
