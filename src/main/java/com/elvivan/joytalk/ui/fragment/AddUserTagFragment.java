/*
 * Lets the user pick up to ten tags, either from categories loaded by UserViewModel or by typing a
 * custom one. Tags chosen before arrive as the "selectTags" argument and seed the selectTags list,
 * which the tag grid and bottom list are given. Each change goes through doTags. It toggles the
 * tag, refreshes the count label and both tag lists, and posts the list to mSelectTagsLiveData for
 * whoever holds this fragment.
 */
package com.elvivan.joytalk.ui.fragment;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.elvivan.joytalk.adapter.AddTagsAdapter;
import com.elvivan.joytalk.adapter.ListTagsAdapter;
import com.elvivan.joytalk.adapter.SelectTagsAdapter;
import com.elvivan.joytalk.base.BaseVMFragment;
import com.elvivan.joytalk.data.UserTagListBean;
import com.elvivan.joytalk.databinding.UserAddTagFragmentBinding;
import com.elvivan.joytalk.dialog.AppEditTextDialog;
import com.elvivan.joytalk.ui.vm.UserViewModel;
import com.elvivan.joytalk.util.AppCollectionHelper;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AddUserTagFragment extends BaseVMFragment<UserAddTagFragmentBinding, UserViewModel> {

    private AddTagsAdapter typeAdapter;
    private ListTagsAdapter listTagsAdapter;
    /**
     * Current selection in the order chosen; shown in the bottom list, used to mark tags in the
     * tag grid, and capped at ten by doTags.
     */
    private List<String> selectTags = new ArrayList<>();
    public MutableLiveData<List<String>> mSelectTagsLiveData = new MutableLiveData<>();

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        if (bundle == null) {
            return;
        }
        // A null or empty list leaves the selection empty; each entry is added as a String.
        ArrayList<CharSequence> arrayList = bundle.getCharSequenceArrayList("selectTags");
        if (!AppCollectionHelper.isEmpty(arrayList)) {
            for (CharSequence charSequence : arrayList) {
                selectTags.add(charSequence.toString());
            }
        }
    }

    @Override
    protected void initView() {
        binding.addTagsCount.setText(String.format("已添加标签 %s",selectTags.size()));
        typeAdapter = new AddTagsAdapter();
        binding.recyclerview.setAdapter(typeAdapter);
        // Clicking a category swaps the tag grid to that category's tags.
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserTagListBean data = typeAdapter.getItem(position);
            listTagsAdapter.setNewData(data.getTags());
        });

        listTagsAdapter = new ListTagsAdapter();
        listTagsAdapter.setSelectTags(selectTags);
        listTagsAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Rows wrap and start at the left, so tags of uneven width flow like words in a line of
        // text.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        binding.recyclerviewTag.setLayoutManager(layoutManager);
        binding.recyclerviewTag.setAdapter(listTagsAdapter);

        listTagsAdapter.setOnItemClickListener((adapter, view, position) -> {
            doTags(adapter.getData().get(position).toString());
        });

        SelectTagsAdapter selectTagsAdapter = new SelectTagsAdapter();
        selectTagsAdapter.setNewData(selectTags);
        binding.recyclerviewBottom.setAdapter(selectTagsAdapter);
        // Tapping a chosen tag in the bottom list toggles it, which removes it.
        selectTagsAdapter.setListener(s -> {
            doTags(s);
        });
        binding.customTag.setOnClickListener(view -> {
            AppEditTextDialog textDialog = new AppEditTextDialog(getContext());
            textDialog.setContentCallback(s -> {
                // Checked here because doTags toggles: a typed tag that is already chosen would
                // otherwise be removed instead of reported as a duplicate.
                if (!selectTags.contains(s)){
                    doTags(s);
                }else{
                    ToastUtil.toastShortMessage("该标签已存在");
                }

            });
            textDialog.setTitle("添加标签");
            textDialog.setContent("");
            // Custom tags are limited to 10 characters.
            textDialog.setMaxLength(10);
            textDialog.show();
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The request starts before the observer is attached; LiveData still hands its latest
        // value to an observer when it registers.
        viewModel.getTagsList();
        viewModel.mTagListLiveData.observe(this, list -> {
            if (list != null) {
                typeAdapter.setNewData(list);
                // The first category's tags are shown by default; an empty category list leaves
                // the tag grid as it was.
                if (!list.isEmpty()) {
                    listTagsAdapter.setNewData(list.get(0).getTags());
                }
            }
        });
    }

    private void doTags(String key){
        if (!selectTags.contains(key)) {//未选中, 添加
            // The cap allows ten: with 9 chosen, 9 > 9 is false and the tenth is added; with 10
            // chosen the add is refused with a toast.
            if (selectTags.size() > 9) {
                ToastUtil.toastShortMessage("最多添加10个标签");
                return;
            }
            selectTags.add(key);
        } else {
            selectTags.remove(key);
        }
        binding.addTagsCount.setText(String.format("已添加标签 %s",selectTags.size()));
        binding.recyclerviewTag.getAdapter().notifyDataSetChanged();
        binding.recyclerviewBottom.getAdapter().notifyDataSetChanged();
        // Posts the same selectTags list object each time, so observers see later changes to it as
        // well.
        mSelectTagsLiveData.setValue(selectTags);
    }

    public MutableLiveData<List<String>> getmSelectTagsLiveData() {
        return mSelectTagsLiveData;
    }

    /**
     * Returns the selection list itself, not a snapshot.
     */
    public List<String> getSelectTags() {
        return selectTags;
    }
}
