/*
 * A bottom dialog for entering a school name with suggestions. onCreate calls initData, which
 * reads a JSON asset of groups and flattens every school name into mTipList. Each non-empty text
 * change filters that list on a worker thread and posts the matches back to the UI thread to fill
 * the RecyclerView. Tapping a suggestion copies it into the field and hides the list. Done sends
 * the field's text, if it has at least three characters, through the
 * AppEditTextDialog.ContentCallback. mTipList is filled in onCreate before the text listener is
 * attached, and after that it is only read.
 */
package com.elvivan.joytalk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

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
import com.elvivan.joytalk.util.UIHelper;
import com.elvivan.joytalk.util.gson.GsonConvert;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AppEditTextTipDialog extends Dialog {
    private int mLine = 1;
    private String mContent;
    /**
     * Holds school names in file order, with duplicates kept; the worker tasks filter it by
     * substring.
     */
    private List<String> mTipList = new ArrayList<>();
    private String mTitle;
    /**
     * Uses the callback type declared in AppEditTextDialog, so one listener implementation can
     * serve both dialogs.
     */
    AppEditTextDialog.ContentCallback mContentCallback;

    AppEditTextTipDialogBinding binding;
    BaseQuickAdapter<String, BaseViewHolder> mAdapter;

    public AppEditTextTipDialog(Context context) {
        super(context);
    }

    public void setLine(int line) {
        mLine = line;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setContentCallback(AppEditTextDialog.ContentCallback contentCallback) {
        mContentCallback = contentCallback;
    }

    /**
     * Runs on the calling thread, which is the UI thread from onCreate, and reads the whole asset
     * before returning.
     */
    private void initData() {
        //读取json文件中的内容
        String json = AppFileOperateHelper.getContentFromAssets("ChinaUniversityList.json");
        // The anonymous TypeToken subclass carries the full generic type List<TestColleage>, so
        // the parsed elements are TestColleage objects and not generic maps.
        List<TestColleage> collegeList = GsonConvert.fromJson(json, new TypeToken<List<TestColleage>>() {
        }.getType());
        // Nested loops append each group's school names in order; for example, groups with 3 and 2
        // schools give 5 entries.
        for (int i = 0; i < collegeList.size(); i++) {
            TestColleage school = collegeList.get(i);
            List<TestColleage.Schools> schoolList = school.getSchools();
            for (int j = 0; j < schoolList.size(); j++) {
                TestColleage.Schools data = schoolList.get(j);
                mTipList.add(data.getName());
            }
        }
    }

    public interface ContentCallback {
        void onContent(String s);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setWindowAnimations(R.style.Dialog_Alpha_Anim);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setCanceledOnTouchOutside(true);
        // Anchors the dialog to the bottom of the screen, unlike the centered AppEditTextDialog.
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        binding = AppEditTextTipDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        // Runs after setContentView and before the text listener exists, so the list is complete
        // before any search can read it.
        initData();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) UIHelper.getScreenWidth();

        setOnKeyListener((dialog, keyCode, event) -> {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                dismiss();
                return true;
            }
            return false;
        });
        binding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is stored in mAdapter so that the UI-thread callback of each search can call
        // setNewData on it.
        binding.rvContent.setAdapter(mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.app_school_item_view) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.<TextView>getView(R.id.tv_content).setText(item);
                // The listener is set again each time a row is bound, so it captures that row's
                // current item.
                helper.itemView.setOnClickListener(view -> {
                    // setText fires the text listener at once, which makes the list visible and
                    // starts a search; the INVISIBLE call two lines later runs after that, so the
                    // list ends hidden.
                    binding.etInput.setText(item);
                    // Puts the cursor after the last character; for a 5-character name the
                    // selection is 5.
                    binding.etInput.setSelection(item.length());
                    binding.rvContent.setVisibility(View.INVISIBLE);
                    notifyDataSetChanged();
                });
            }
        });

        // Applied once in onCreate, so setLine and setContent take effect only if called before
        // the first show.
        binding.etInput.setLines(mLine);
        // Set before the listener is added, so the preset text does not start a search.
        binding.etInput.setText(mContent);
        binding.etInput.addTextChangedListener(new SimpleTextListener() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i1, int i2, int i3) {
                // Clearing the field neither hides nor empties the list, which keeps showing the
                // last results.
                if (charSequence.length() == 0) {
                    return;
                }
                binding.rvContent.setVisibility(View.VISIBLE);
                // Captured so that the worker and UI tasks compare against the text as it was when
                // the search began.
                final String search = charSequence.toString();
                AppExecutor.getInstance().runWorker(new Runnable() {
                    @Override
                    public void run() {
                        List<String> sList = new ArrayList<>();
                        for (int i = 0; i < mTipList.size(); i++) {
                            String tip = mTipList.get(i);
                            // String.contains is a case-sensitive substring test; for example,
                            // "Tech" matches "Tech Institute" but not "tech school".
                            if (tip.contains(search)) {
                                sList.add(tip);
                            }
                        }

                        AppExecutor.getInstance().runUI(new Runnable() {
                            @Override
                            public void run() {
                                // Drops stale results: if the field now reads "abc" when the
                                // search for "ab" finishes, its matches are discarded and the
                                // "abc" search supplies the list.
                                if (search.equals(binding.etInput.getText().toString())) {
                                    mAdapter.setNewData(sList);
                                }
                            }
                        });
                    }
                });


            }
        });

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the length is checked, so any typed text of 3 or more characters passes
                // whether or not it came from the list, while "ab" is rejected.
                if (binding.etInput.getText().length() < 3) {
                    ToastUtil.toastShortMessage("请选择院校");
                    return;
                }
                if (mContentCallback != null) {
                    mContentCallback.onContent(binding.etInput.getText().toString());
                }
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first display, so binding exists before it is used
        // here.
        super.show();
        binding.etInput.setFocusable(true);
        binding.etInput.setFocusableInTouchMode(true);
        binding.etInput.requestFocus();
        AppSystemHelper.showSoftKeyboard(getContext(), binding.etInput);
    }
}
