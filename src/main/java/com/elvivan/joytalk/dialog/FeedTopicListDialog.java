/*
 * Bottom sheet listing feed topics held by the FeedViewModel scoped to the host activity, so the
 * topic list and the chosen topic are shared with anything else using that activity's model.
 * onViewCreated fetches the model first, then builds the list, observes the topic LiveData and
 * starts a load only when no topics are cached. Tapping a row writes that topic to the selection
 * LiveData and closes the sheet.
 */
package com.elvivan.joytalk.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.FeedTopicBean;
import com.elvivan.joytalk.databinding.FeedTopicListDialogBinding;
import com.elvivan.joytalk.dialog.base.IBaseBottomSheetDialogFragment;
import com.elvivan.joytalk.ui.vm.FeedViewModel;
import com.elvivan.joytalk.util.AppCollectionHelper;

public class FeedTopicListDialog extends IBaseBottomSheetDialogFragment {
    private FeedTopicListDialogBinding binding;
    private BaseQuickAdapter<FeedTopicBean, BaseViewHolder> adapter;
    private FeedViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FeedTopicListDialogBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before initView and initLife, because the click handler and the observer both
        // use viewModel.
        viewModel = new ViewModelProvider(getActivity()).get(FeedViewModel.class);
        initView();
        initLife(getLifecycle());
        initData();
    }

    private void initView() {
        binding.cancel.setOnClickListener(v -> FeedTopicListDialog.this.dismiss());
        adapter = new BaseQuickAdapter<FeedTopicBean, BaseViewHolder>(R.layout.feed_topic_item_view) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, FeedTopicBean feedTopicBean) {
                baseViewHolder.setText(R.id.tv_content, feedTopicBean.getTopicName());
            }
        };
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The lambda's adapter parameter shadows the field, hence this.adapter; the chosen
            // bean is written to mTopicSelectLiveData before the sheet is dismissed.
            viewModel.mTopicSelectLiveData.setValue(this.adapter.getItem(position));
            dismiss();
        });
        binding.recyclerView.setAdapter(adapter);
        // Posted so the peek height is reset after the list has been attached, using the dp_60
        // dimension converted to pixels.
        binding.recyclerView.post(() -> {
            int px = getResources().getDimensionPixelSize(R.dimen.dp_60);
            resetPeekHeight(px);
        });

    }

    private void initLife(Lifecycle lifecycle) {
        // Tied to the view lifecycle owner so the observer goes away with the view; each new list
        // replaces the adapter's data wholesale.
        viewModel.mTopicListLiveData.observe(getViewLifecycleOwner(), topicBeans -> adapter.setNewData(topicBeans));
    }

    private void initData() {
        // Reopening the sheet reuses topics already held in the activity-scoped model instead of
        // loading them again.
        if (AppCollectionHelper.isEmpty(viewModel.mTopicListLiveData.getValue())) {
            viewModel.loadTopicList();
        }
    }
}
