/*
 * Collects an education level from a tag view and, for every level except the lowest, a school
 * name typed with live suggestions. initData flattens a bundled JSON list of schools into
 * mTipList. Each keystroke filters mTipList by substring on a worker thread and shows the matches
 * in a list, where tapping one fills the input. checkSubmit decides the submit state from the
 * stored level and the input length. Submit copies the input into mCompleteData and calls
 * editUserInfo; the edit result triggers getUserInfo, and the next "user_info" bus event finishes
 * the screen.
 */
package com.elvivan.joytalk.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.BaseVMActivity;
import com.elvivan.joytalk.base.I.SimpleTextListener;
import com.elvivan.joytalk.data.FilterTagBean;
import com.elvivan.joytalk.data.TestColleage;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.databinding.UserCompleteSchoolBinding;
import com.elvivan.joytalk.ui.vm.UserViewModel;
import com.elvivan.joytalk.util.AppExecutor;
import com.elvivan.joytalk.util.AppFileOperateHelper;
import com.elvivan.joytalk.util.gson.GsonConvert;

import java.util.ArrayList;
import java.util.List;

public class UserCompleteSchoolActivity extends BaseVMActivity<UserCompleteSchoolBinding, UserViewModel> {
    public static void show(Context context) {
        Intent intent = new Intent(context, UserCompleteSchoolActivity.class);
        context.startActivity(intent);
    }

    private UserInfoData mCompleteData = new UserInfoData();
    /**
     * A flat list of every school name read from the assets file; the search scans it by
     * substring.
     */
    private List<String> mTipList = new ArrayList<>();
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;

    /**
     * Parses the asset JSON as a list of TestColleage groups and appends each group's school names
     * in file order.
     */
    private void initSchoolData() {
        String data = AppFileOperateHelper.getContentFromAssets("ChinaUniversityList.json");
        List<TestColleage> collegeData = GsonConvert.fromJson(data, new TypeToken<List<TestColleage>>() {
        }.getType());
        for (int i = 0; i < collegeData.size(); i++) {
            TestColleage temp = collegeData.get(i);
            List<TestColleage.Schools> alist = temp.getSchools();
            for (int j = 0; j < alist.size(); j++) {
                TestColleage.Schools atemp = alist.get(j);
                mTipList.add(atemp.getName());
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Of these titles, only the first contains "以下", so it is the only choice that hides the
        // school section.
        List<FilterTagBean> tabs = new ArrayList<>();
        tabs.add(new FilterTagBean("大专以下", "大专以下", false));
        tabs.add(new FilterTagBean("大专", "大专", false));
        tabs.add(new FilterTagBean("本科", "本科", false));
        tabs.add(new FilterTagBean("硕士", "硕士", false));
        tabs.add(new FilterTagBean("博士", "博士", false));
        binding.eduView.setData(tabs);
        // For the checked tag, stores the level and shows or hides the school section. Hiding also
        // clears the input, so no school name is sent for that level.
        binding.eduView.setListener(tags -> {
            for (FilterTagBean tag : tags) {
                if (tag.isCheck()) {
                    mCompleteData.setEducationLevel(tag.getValue());
                    if (tag.getTitle().contains("以下")) {
                        binding.schoolLayout.setVisibility(View.GONE);
                        // Clearing fires the text listener, which re-runs checkSubmit and then
                        // stops early on the empty text.
                        binding.etInput.setText("");
                    } else {
                        binding.schoolLayout.setVisibility(View.VISIBLE);
                    }

                }
            }
            checkSubmit();
        });

        binding.tvSubmit.setOnClickListener(view -> {
            if (binding.tvSubmit.isEnabled()) {
                // The school name is read from the input only at submit time. For the lowest
                // level, it is the empty string left by the clearing above.
                mCompleteData.setEducationSchool(binding.etInput.getText().toString());
                viewModel.editUserInfo(mCompleteData);
            }
        });

        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContent.setAdapter(mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.app_school_item_view) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, String s) {
                TextView tvContent = baseViewHolder.getView(R.id.tv_content);
                tvContent.setText(s);
                // Tapping a suggestion fills the input and puts the cursor at its end.
                baseViewHolder.itemView.setOnClickListener(view -> {
                    binding.etInput.setText(s);
                    binding.etInput.setSelection(s.length());
                    // This must come after setText. setText runs the text listener at once, which
                    // makes the list visible again and starts a new search, so hiding the list
                    // here keeps it closed.
                    binding.rvContent.setVisibility(View.GONE);
                    notifyDataSetChanged();
                    checkSubmit();
                });
            }
        });

        //监听输入框事件
        binding.etInput.addTextChangedListener(new SimpleTextListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs before the empty check, so clearing the field also re-evaluates the button.
                checkSubmit();
                // On empty text, the list keeps its current visibility and contents.
                if (s.length() == 0) {
                    return;
                }
                binding.rvContent.setVisibility(View.VISIBLE);
                // A string snapshot of this keystroke's text, for the worker thread to filter
                // with.
                final String searchKey = s.toString();
                // Filtering runs on a worker thread, and the matches are posted back to the UI
                // thread, because the adapter must be updated there. Any name in mTipList that
                // contains the typed text anywhere is kept.
                AppExecutor.getInstance().runWorker(new Runnable() {
                    @Override
                    public void run() {
                        List<String> tempDatas = new ArrayList<>();
                        for (int i = 0; i < mTipList.size(); i++) {
                            String temp = mTipList.get(i);
                            if (temp.contains(searchKey)) {
                                tempDatas.add(temp);
                            }
                        }
                        AppExecutor.getInstance().runUI(new Runnable() {
                            @Override
                            public void run() {
                                mAdapter.setNewData(tempDatas);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * The lowest level always enables submit with no school needed. Any other level needs more
     * than three characters in the input: a higher level with "abc" stays disabled, while "abcd"
     * enables submit.
     */
    private void checkSubmit() {
        if (mCompleteData.getEducationLevel().contains("以下")) {
            binding.tvSubmit.setEnabled(true);
        } else {
            if (!mCompleteData.getEducationLevel().contains("以下")
                    && binding.etInput.getText().length() > 3) {
                binding.tvSubmit.setEnabled(true);
            } else {
                binding.tvSubmit.setEnabled(false);
            }
        }
    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);
        viewModel.mEditUserInfoLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A completed edit only triggers a reload; closing waits for the reloaded info.
                viewModel.getUserInfo();
            }
        });
        LiveEventBus.get("user_info", UserInfoData.class).observe(this, new Observer<UserInfoData>() {
            @Override
            public void onChanged(UserInfoData userInfoData) {
                // Any "user_info" event on the bus closes the screen, whatever its payload.
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Loads the school names that the input's search filters.
        initSchoolData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so it does not close this step.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
