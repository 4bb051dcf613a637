/*
 * Shows one feed post with its author, text, images, counts and a paged comment list, and lets the
 * user like it, comment on it, reply to comments or delete it. The post arrives either as a
 * serialized FeedData or only by id. initArgument settles the id, initView builds the comment list
 * with the post header as its first row, and initData asks FeedViewModel for the post and the
 * first comment page. Each view-model action reports back through a LiveData observed in initLife,
 * which stores the newest FeedData in mFeedData and redraws the header or list. On finish the
 * latest FeedData goes back as the activity result.
 */
package com.elvivan.joytalk.ui.feed.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.BaseViewModelActivity;
import com.elvivan.joytalk.data.BaseSelectData;
import com.elvivan.joytalk.data.FeedCommentData;
import com.elvivan.joytalk.data.FeedData;
import com.elvivan.joytalk.databinding.FeedDetailActivityBinding;
import com.elvivan.joytalk.databinding.FeedDetailHeaderViewBinding;
import com.elvivan.joytalk.ui.dialog.AppSelectDialog;
import com.elvivan.joytalk.ui.dialog.UserVerifyTipDialog;
import com.elvivan.joytalk.ui.feed.FeedViewModel;
import com.elvivan.joytalk.ui.feed.adapter.FeedCommentAdapter;
import com.elvivan.joytalk.ui.feed.adapter.FeedImageAdapter;
import com.elvivan.joytalk.ui.feed.dialog.FeedCommentDialog;
import com.elvivan.joytalk.ui.activity.UserDetailActivity;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.AppCollectionHelper;
import com.elvivan.joytalk.widget.ninegrid.FeedImageGridManager;

import java.util.ArrayList;
import java.util.List;

public class FeedDetailActivity extends BaseViewModelActivity<FeedDetailActivityBinding, FeedViewModel> {
    /**
     * Extra key for the serialized FeedData, used both in the launch intent and in the result
     * intent built by finish.
     */
    public static final String ARGUMENT_CLASS_FEED = "feed";
    public static final String ARGUMENT_STRING_FEED_ID = "feed_Id";

    /**
     * Launches for a result delivered to the fragment, so the caller gets back the FeedData that
     * finish puts in the result intent.
     */
    public static void show(Fragment fragment, FeedData data, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), FeedDetailActivity.class);
        intent.putExtra(ARGUMENT_CLASS_FEED, data);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void show(Activity activity, FeedData data, int requestCode) {
        Intent intent = new Intent(activity, FeedDetailActivity.class);
        intent.putExtra(ARGUMENT_CLASS_FEED, data);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the page by id alone with startActivity, so no result reaches the caller. mFeedData
     * stays null until the detail load returns, and the comment and reply handlers do nothing
     * before then.
     */
    public static void show(Activity activity, String feedId) {
        Intent intent = new Intent(activity, FeedDetailActivity.class);
        intent.putExtra(ARGUMENT_STRING_FEED_ID, feedId);
        activity.startActivity(intent);
    }

    /**
     * Id passed to every view-model load of the post and of its comments.
     */
    private String mFeedId;
    /**
     * Latest copy of the post. The detail, comment and reply observers replace it, and finish
     * returns it.
     */
    private FeedData mFeedData;
    private FeedDetailHeaderViewBinding mHeadBinding;
    private FeedCommentAdapter mCommentAdapter;
    /**
     * Created on first need and then reused by both the comment input and the like button.
     */
    private UserVerifyTipDialog mVerifyTipDialog;

    @Override
    protected BaseQuickAdapter getAdapter() {
        // Returns null until initView creates the adapter.
        return mCommentAdapter;
    }

    @Override
    protected void initArgument(Bundle bundle) {
        super.initArgument(bundle);
        mFeedData = (FeedData) bundle.getSerializable(ARGUMENT_CLASS_FEED);
        mFeedId = bundle.getString(ARGUMENT_STRING_FEED_ID);
        // An explicit id extra takes priority. Otherwise the id comes from the post, so a personal
        // news id of 42 gives "42".
        if (mFeedData != null && TextUtils.isEmpty(mFeedId)) {
            mFeedId = String.valueOf(mFeedData.getPersonalNewsId());
        }
    }

    @Override
    protected void initView() {
        super.initView();
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mCommentAdapter = new FeedCommentAdapter();
        binding.rvList.setAdapter(mCommentAdapter);
        // The post is inflated as a header view so it scrolls with the comments. updateDataView
        // fills it later, so it must exist before that call.
        mHeadBinding = FeedDetailHeaderViewBinding.inflate(LayoutInflater.from(mActivity));
        mCommentAdapter.addHeaderView(mHeadBinding.getRoot());
        // Scrolling near the end of rvList asks for the next page. The results arrive through
        // mMoreFeedCommentListLiveData and are appended.
        mCommentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                viewModel.loadMoreFeedCommentList(mFeedId);
            }
        }, binding.rvList);
        mCommentAdapter.setCommentListener(new FeedCommentAdapter.OnCommentListener() {
            @Override
            public void onReplyComment(final int parentId, final FeedCommentData commentData) {
                if (mFeedData == null) {
                    return;
                }
                FeedCommentDialog commentDialog = new FeedCommentDialog(FeedDetailActivity.this);
                commentDialog.setOnClick(new FeedCommentDialog.OnClick() {
                    @Override
                    public void onClick(String content) {
                        viewModel.replyComment(mFeedData, parentId, commentData.getId(), content);
                    }
                });
                commentDialog.show();
            }

            @Override
            public void onLikeComment(FeedCommentData commentData) {
                viewModel.likeComment(commentData);
            }
        });
        mCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mFeedData == null) {
                    return;
                }
                // ll_good likes the tapped comment. tv_comment opens a reply that uses that
                // comment's own id as both parent and target. Other child views are ignored.
                final FeedCommentData commentData = mCommentAdapter.getItem(position);
                if (view.getId() == R.id.ll_good) {
                    viewModel.likeComment(commentData);
                } else if (view.getId() == R.id.tv_comment) {
                    FeedCommentDialog commentDialog = new FeedCommentDialog(FeedDetailActivity.this);
                    commentDialog.setOnClick(new FeedCommentDialog.OnClick() {
                        @Override
                        public void onClick(String content) {
                            viewModel.replyComment(mFeedData, commentData.getId(), commentData.getId(), content);
                        }
                    });
                    commentDialog.show();
                }
            }
        });
        binding.etInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Users whose account is not double-identified see the verification tip instead of
                // the input dialog, even before the post has loaded.
                if (!AppAccountHelper.get().getAccountInfo().getIsDoubleIdentify()) {
                    if (mVerifyTipDialog == null) {
                        mVerifyTipDialog = new UserVerifyTipDialog(mActivity);
                    }
                    mVerifyTipDialog.show();
                    return;
                }
                if (mFeedData == null) {
                    return;
                }
                FeedCommentDialog commentDialog = new FeedCommentDialog(FeedDetailActivity.this);
                commentDialog.setOnClick(new FeedCommentDialog.OnClick() {
                    @Override
                    public void onClick(String content) {
                        viewModel.commentFeed(mFeedData, content);
                    }
                });
                commentDialog.show();
            }
        });
        // This runs only when a post came with the intent. An id-only launch waits for the detail
        // observer to fill the header.
        if (mFeedData != null) {
            updateDataView();
        }
    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);
        // Observing with this activity as owner means updates arrive only while it is started and
        // stop when it is destroyed.
        viewModel.mFeedDetailLiveData.observe(this, new Observer<FeedData>() {
            @Override
            public void onChanged(FeedData data) {
                mFeedData = data;
                updateDataView();
            }
        });
        viewModel.mFeedCommentListLiveData.observe(this, new Observer<List<FeedCommentData>>() {
            @Override
            public void onChanged(List<FeedCommentData> feedCommentDataList) {
                // A fresh first page replaces all current rows.
                mCommentAdapter.setNewData(feedCommentDataList);
            }
        });
        viewModel.mMoreFeedCommentListLiveData.observe(this, new Observer<List<FeedCommentData>>() {
            @Override
            public void onChanged(List<FeedCommentData> feedCommentDataList) {
                mCommentAdapter.addData(feedCommentDataList);
            }
        });
        // After a new comment, the header count is updated from the returned post and the first
        // comment page is reloaded, which replaces the list through mFeedCommentListLiveData. A
        // total of 0 shows the text label instead of a number.
        viewModel.mCommentFeedLiveData.observe(this, new Observer<FeedData>() {
            @Override
            public void onChanged(FeedData data) {
                mFeedData = data;
                mHeadBinding.tvCommentCount.setText(mFeedData.getCommentTotal() == 0 ? "评论" : String.valueOf(mFeedData.getCommentTotal()));
                viewModel.loadFeedCommentList(mFeedId);
            }
        });
        // Same refresh as after commenting: update the count from the returned post, then reload
        // the first page.
        viewModel.mReplyCommentLiveData.observe(this, new Observer<FeedData>() {
            @Override
            public void onChanged(FeedData data) {
                mFeedData = data;
                mHeadBinding.tvCommentCount.setText(mFeedData.getCommentTotal() == 0 ? "评论" : String.valueOf(mFeedData.getCommentTotal()));
                viewModel.loadFeedCommentList(mFeedId);
            }
        });
        // Redraws the like count and the filled or empty like icon from mFeedData.
        viewModel.mLikeFeedLiveData.observe(this, new Observer<FeedData>() {
            @Override
            public void onChanged(FeedData data) {
                mHeadBinding.tvGoodCount.setText(mFeedData.getThumpsTotal() == 0 ? "赞" : String.valueOf(mFeedData.getThumpsTotal()));
                mHeadBinding.ivGood.setImageResource(mFeedData.isLike() ? R.mipmap.ic_feed_good_ed : R.mipmap.ic_feed_good);
            }
        });
        viewModel.mLikeCommentLiveData.observe(this, new Observer<FeedCommentData>() {
            @Override
            public void onChanged(FeedCommentData data) {
                mCommentAdapter.likeComment(data);
            }
        });
        viewModel.mDeleteFeedLiveData.observe(this, new Observer<FeedData>() {
            @Override
            public void onChanged(FeedData feedData) {
                // Sets the social id of the delivered post to -1 before closing. finish then
                // returns mFeedData as the result.
                feedData.setSocialId(-1L);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Both requests go out together. The detail answer runs updateDataView and the comment
        // answer fills the list.
        viewModel.loadFeedDetail(mFeedId);
        viewModel.loadFeedCommentList(mFeedId);
    }

    private void updateDataView() {
        // Tells the adapter which user wrote the post.
        mCommentAdapter.setFeedCreateUser(mFeedData.getSocialId());
        // The more menu shows only when the post's social id equals the signed-in user's id.
        // INVISIBLE keeps its space in the layout, and an invisible view gets no clicks.
        binding.icMore.setVisibility(mFeedData.getSocialId().longValue() == AppAccountHelper.get().getUserId() ? View.VISIBLE : View.INVISIBLE);
        binding.icMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppSelectDialog selectDialog = new AppSelectDialog(mActivity);
                List<BaseSelectData> list = new ArrayList<>();
                // The single option has id "1", and the item listener matches on that id to delete
                // the post.
                list.add(new BaseSelectData("1", "删除"));
                selectDialog.setDataList(list);
                selectDialog.setItemListener(new AppSelectDialog.ItemListener() {
                    @Override
                    public void onItemClick(String id, String content) {
                        if ("1".equals(id)) {
                            viewModel.deleteFeed(mFeedData);
                        }
                    }
                });
                selectDialog.show();
            }
        });
        mHeadBinding.tvName.setText(mFeedData.getNickName());
        mHeadBinding.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserDetailActivity.show(mActivity, mFeedData.getSocialId());
            }
        });
        // The error drawable also serves as the placeholder while the avatar loads.
        Glide.with(mActivity).load(mFeedData.getHeadPic()).apply(new RequestOptions()
                .error(R.drawable.bg_img_error)
                .centerCrop()
                .placeholder(R.drawable.bg_img_error)
        ).into(mHeadBinding.ivAvatar);
        mHeadBinding.tvContent.setText(mFeedData.getContent());
        mHeadBinding.tvCommentCount.setText(mFeedData.getCommentTotal() == 0 ? "评论" : String.valueOf(mFeedData.getCommentTotal()));
        mHeadBinding.tvGoodCount.setText(mFeedData.getThumpsTotal() == 0 ? "赞" : String.valueOf(mFeedData.getThumpsTotal()));
        mHeadBinding.ivGood.setImageResource(mFeedData.isLike() ? R.mipmap.ic_feed_good_ed : R.mipmap.ic_feed_good);
        // Joins time and distance, so "10:30" and 2 give "10:30 2km".
        mHeadBinding.tvTimeLocation.setText(mFeedData.getPublishTime() + " " + mFeedData.getDistance() + "km");
        mHeadBinding.tvLocation.setText(mFeedData.getLocation());
        mHeadBinding.llGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same verification gate as the comment input, checked before any like request.
                if (!AppAccountHelper.get().getAccountInfo().getIsDoubleIdentify()) {
                    if (mVerifyTipDialog == null) {
                        mVerifyTipDialog = new UserVerifyTipDialog(mActivity);
                    }
                    mVerifyTipDialog.show();
                    return;
                }
                viewModel.likeFeed(mFeedData);
            }
        });
        RecyclerView rvImage = mHeadBinding.rvImage;
        // Kept final so the click listener opens the same list the grid was built from.
        final List<String> picList = mFeedData.getImgList();
        // With no pictures the whole image frame is hidden. Otherwise a new grid layout manager
        // and adapter are attached each time the header is redrawn.
        if (AppCollectionHelper.isEmpty(picList)) {
            mHeadBinding.flImage.setVisibility(View.GONE);
        } else {
            mHeadBinding.flImage.setVisibility(View.VISIBLE);
            rvImage.setLayoutManager(new FeedImageGridManager(mActivity));
            FeedImageAdapter adapter = new FeedImageAdapter(picList);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    onImgClick(position, picList);
                }
            });
            rvImage.setAdapter(adapter);
        }
    }

    private void onImgClick(int position, List<String> pictures) {
        // Opens a full-screen preview starting at the tapped picture. It closes by dragging, with
        // the close and download buttons hidden.
        ImagePreview.getInstance().setContext(mActivity).setIndex(position).setImageList(pictures).setEnableDragClose(true).setShowCloseButton(false).setShowDownButton(false).start();
    }

    @Override
    public void finish() {
        // The back icon and deletion both pass through here. With a post loaded, the caller gets
        // RESULT_OK and the latest FeedData. Otherwise no result is set.
        if (mFeedData != null) {
            Intent intent = new Intent();
            intent.putExtra(ARGUMENT_CLASS_FEED, mFeedData);
            setResult(Activity.RESULT_OK, intent);
        }
        super.finish();
    }
}
