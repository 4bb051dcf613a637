/*
 * Shows one feed post with its comment thread, and lets the user like, comment on, reply to or
 * delete that post. Launch extras fill mFeedData and mFeedId in initArgument, and initData asks
 * FeedViewModel for the post and its first comment page. The LiveData observers in initLife then
 * replace mFeedData, refill the comment adapter and redraw the header, whose views live in
 * mHeadBinding. mFeedData is the shared state: most click handlers do nothing while it is null,
 * and finish hands its latest copy back to the caller as the result.
 */
package com.elvivan.joytalk.ui.activity;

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
import com.elvivan.joytalk.ui.feed.adapter.FeedCommentAdapter;
import com.elvivan.joytalk.ui.feed.adapter.FeedImageAdapter;
import com.elvivan.joytalk.base.BaseActivity;
import com.elvivan.joytalk.base.BaseVMActivity;
import com.elvivan.joytalk.data.BaseSelectData;
import com.elvivan.joytalk.data.FeedCommentData;
import com.elvivan.joytalk.data.FeedData;
import com.elvivan.joytalk.data.FeedPlanetData;
import com.elvivan.joytalk.data.FeedTopicBean;
import com.elvivan.joytalk.databinding.FeedDetailActivityBinding;
import com.elvivan.joytalk.databinding.FeedItemViewBinding;
import com.elvivan.joytalk.dialog.AppSelectUserDialog;
import com.elvivan.joytalk.dialog.FeedCommentDialog;
import com.elvivan.joytalk.dialog.UserVerifyTipDialog;
import com.elvivan.joytalk.dialog.base.DialogComfrim;
import com.elvivan.joytalk.ui.vm.FeedViewModel;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.AppCollectionHelper;
import com.elvivan.joytalk.widget.ninegrid.FeedImageGridManager;

import java.util.ArrayList;
import java.util.List;

public class FeedDetailActivity extends BaseVMActivity<FeedDetailActivityBinding, FeedViewModel> {

    /**
     * Intent key for a serialized FeedData; finish also uses it as the result extra key, so
     * callers read the updated post under the same name.
     */
    public final static String ARGUMENT_CLASS_FEED = "feed";
    /**
     * Intent key for a bare post id, used by the launcher that has no FeedData to pass.
     */
    public final static String ARGUMENT_STRING_FEED_ID = "feed_Id";

    private FeedCommentAdapter mCommentAdapter;

    /**
     * Header view of the comment list, holding the post body, counts, topic, location and image
     * grid; updateDataView and several observers write into it.
     */
    private FeedItemViewBinding mHeadBinding;

    /**
     * Starts the page from a fragment so that the fragment's onActivityResult receives the post as
     * finish leaves it.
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
     * Uses plain startActivity, so no result reaches the caller even though finish still sets one;
     * the post body arrives only after loadFeedDetail returns.
     */
    public static void show(Activity activity, String feedId) {
        Intent intent = new Intent(activity, FeedDetailActivity.class);
        intent.putExtra(ARGUMENT_STRING_FEED_ID, feedId);
        activity.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    /**
     * Latest copy of the post; null until it comes from the intent or from mFeedDetailLiveData,
     * and replaced by each comment, reply or detail update.
     */
    FeedData mFeedData;
    /**
     * Id passed to every detail and comment-list load; taken from the intent or derived from the
     * post.
     */
    private String mFeedId;

    @Override
    protected void initArgument(Bundle bundle) {
        super.initArgument(bundle);

        // Either extra may be absent, depending on which show method launched the page.
        mFeedData = (FeedData) bundle.getSerializable(ARGUMENT_CLASS_FEED);
        mFeedId = bundle.getString(ARGUMENT_STRING_FEED_ID);
        // An explicit id wins; only when none was passed is it derived from the post, e.g.
        // personalNewsId 42 becomes "42".
        if (mFeedData != null && TextUtils.isEmpty(mFeedId)) {
            mFeedId = String.valueOf(mFeedData.getPersonalNewsId());
        }
    }

    @Override
    protected void initView() {
        super.initView();
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The adapter is created here before initLife or any load can push data into it, so the
        // observers below assume mCommentAdapter is non-null.
        binding.rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvList.setAdapter(mCommentAdapter = new FeedCommentAdapter());
        mHeadBinding = FeedItemViewBinding.inflate(LayoutInflater.from(mActivity));
        // The post itself is the adapter's header view, so it scrolls together with the comments.
        mCommentAdapter.addHeaderView(mHeadBinding.getRoot());
        mCommentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Paging reuses mFeedId; the page that comes back is appended by the
                // mMoreFeedCommentListLiveData observer.
                viewModel.loadMoreFeedCommentList(mFeedId);
            }
        }, binding.rvList);
        mCommentAdapter.setCommentListener(new FeedCommentAdapter.OnCommentListener() {
            @Override
            public void onReplyComment(final int parentId, final FeedCommentData commentData) {
                // Replies are dropped while the post is still loading, since replyComment needs
                // the whole FeedData.
                if (mFeedData == null) return;
                FeedCommentDialog dialog = new FeedCommentDialog(FeedDetailActivity.this);
                dialog.setOnClick(new FeedCommentDialog.OnClick() {
                    @Override
                    public void onClick(String content) {
                        viewModel.replyComment(mFeedData, parentId, commentData.getId(), content);
                    }
                });
                dialog.show();
            }

            @Override
            public void onLikeComment(FeedCommentData data) {
                viewModel.likeComment(data);
            }
        });
        mCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Both child views act on the comment at this adapter position; positions are
                // adapter item positions, not header-inclusive rows.
                if (mFeedData == null) return;
                final FeedCommentData commentData = mCommentAdapter.getItem(position);
                if (view.getId() == R.id.ll_good) {
                    viewModel.likeComment(commentData);
                } else if (view.getId() == R.id.tv_comment) {
                    FeedCommentDialog dialog = new FeedCommentDialog(FeedDetailActivity.this);
                    dialog.setOnClick(new FeedCommentDialog.OnClick() {
                        @Override
                        public void onClick(String content) {
                            // A reply to a top-level comment passes that comment's id as both the
                            // parent id and the target id.
                            viewModel.replyComment(mFeedData, commentData.getId(), commentData.getId(), content);
                        }
                    });
                    dialog.show();
                }
            }
        });
        binding.etInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tip dialog is built once and shared with the like button in updateDataView.
                if (mVerifyTipDialog == null) {
                    mVerifyTipDialog = new UserVerifyTipDialog(mActivity);
                }
                // When showDialog returns false the comment box does not open.
                if (!mVerifyTipDialog.showDialog()) return;

                if (mFeedData == null) return;
                FeedCommentDialog dialog = new FeedCommentDialog(FeedDetailActivity.this);
                dialog.setOnClick(new FeedCommentDialog.OnClick() {
                    @Override
                    public void onClick(String content) {
                        viewModel.commentFeed(mFeedData, content);
                    }
                });
                dialog.show();
            }
        });
        if (mFeedData != null) {
            // With FeedData in the intent the header is drawn at once; otherwise it waits for
            // mFeedDetailLiveData.
            updateDataView();
        }
    }

    private UserVerifyTipDialog mVerifyTipDialog;

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);
        viewModel.mFeedDetailLiveData.observe(this, new Observer<FeedData>() {
            @Override
            public void onChanged(FeedData feedData) {
                // Every fresh detail replaces the held post and rebuilds the entire header,
                // including all its click listeners.
                mFeedData = feedData;
                updateDataView();
            }
        });
        viewModel.mFeedCommentListLiveData.observe(this, new Observer<List<FeedCommentData>>() {
            @Override
            public void onChanged(List<FeedCommentData> feedCommentData) {
                // A first page or a reload replaces the whole list, which is how new comments and
                // replies appear.
                mCommentAdapter.setNewData(feedCommentData);
            }
        });
        viewModel.mMoreFeedCommentListLiveData.observe(this, new Observer<List<FeedCommentData>>() {
            @Override
            public void onChanged(List<FeedCommentData> feedCommentData) {
                mCommentAdapter.addData(feedCommentData);
                // Ten is the page size checked here: a page of 7, or an empty page, ends paging,
                // while a full page of 10 lets the next scroll request more.
                if (AppCollectionHelper.isEmpty(feedCommentData) || feedCommentData.size() < 10) {
                    mCommentAdapter.loadMoreEnd(true);
                } else {
                    mCommentAdapter.loadMoreComplete();
                }
            }
        });
        viewModel.mCommentFeedLiveData.observe(this, new Observer<FeedData>() {
            @Override
            public void onChanged(FeedData feedData) {
                // After posting a comment only the count is redrawn in place, then the first page
                // is fetched again so the new comment shows.
                mFeedData = feedData;
                // A zero count shows a text label instead of the digit 0; the same rule applies to
                // the like count.
                mHeadBinding.tvCommentCount.setText(mFeedData.getCommentTotal() == 0 ? "评论" : String.valueOf(mFeedData.getCommentTotal()));
                viewModel.loadFeedCommentList(mFeedId);
            }
        });
        viewModel.mReplyCommentLiveData.observe(this, new Observer<FeedData>() {
            @Override
            public void onChanged(FeedData feedData) {
                // Same handling as a new top-level comment: update the count, then reload the
                // first comment page.
                mFeedData = feedData;
                mHeadBinding.tvCommentCount.setText(mFeedData.getCommentTotal() == 0 ? "评论" : String.valueOf(mFeedData.getCommentTotal()));
                viewModel.loadFeedCommentList(mFeedId);
            }
        });
        viewModel.mLikeFeedLiveData.observe(this, new Observer<FeedData>() {
            @Override
            public void onChanged(FeedData feedData) {
                // Redraws only the like count and icon rather than the whole header.
                mHeadBinding.tvGoodCount.setText(mFeedData.getThumpsTotal() == 0 ? "赞" : String.valueOf(mFeedData.getThumpsTotal()));
                mHeadBinding.ivGood.setImageResource(mFeedData.isLike()
                        ? R.mipmap.ic_feed_good_ed : R.mipmap.ic_feed_good);
            }
        });

        viewModel.mLikeCommentLiveData.observe(this, new Observer<FeedCommentData>() {
            @Override
            public void onChanged(FeedCommentData feedCommentData) {
                // The adapter updates the matching comment row itself from the returned comment.
                mCommentAdapter.likeComment(feedCommentData);
            }
        });
        viewModel.mDeleteFeedLiveData.observe(this, new Observer<FeedData>() {
            @Override
            public void onChanged(FeedData commentData) {
                // Sets the social id of the deleted post to -1 before closing, and finish then
                // returns mFeedData as the result.
                commentData.setSocialId(-1L);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Needs mFeedId from initArgument; the detail and first comment page are requested
        // together and answer through separate LiveData.
        super.initData();
        viewModel.loadFeedDetail(mFeedId);
        viewModel.loadFeedCommentList(mFeedId);
    }

    private void updateDataView() {
        // Dynamic type 1 is handed to the adapter as a flag and also picks the author page opened
        // from the avatar.
        mCommentAdapter.setFromPlanet(mFeedData.getmDynamicType() == 1);
        mCommentAdapter.setFeedCreateUser(mFeedData.getSocialId());
        // The overflow menu on the title bar is visible only when the post's social id equals the
        // signed-in user's id.
        binding.titleBar.setRightViewVisibility(mFeedData.getSocialId().longValue() == AppAccountHelper.get().getUserId());
        binding.titleBar.setRightClickListener(view -> {
            AppSelectUserDialog appSelectUserDialog = new AppSelectUserDialog(mActivity);
            List<BaseSelectData> dates = new ArrayList<>();
            // The only menu entry has id "1"; choosing it asks for confirmation before deleteFeed
            // runs.
            dates.add(new BaseSelectData("1", "删除"));
            appSelectUserDialog.setDataList(dates);
            appSelectUserDialog.setItemListener(new AppSelectUserDialog.ItemListener() {

                @Override
                public void onItemClick(String id, String v) {
                    if ("1".equals(id)) {
                        // deleteFeed gets the post held when the confirmation is accepted, not
                        // when the menu was built.
                        new DialogComfrim(mActivity).setTitle("系统提示").setDesc("确定要删除该动态吗").setOkClickListener(v1 -> viewModel.deleteFeed(mFeedData)).show();
                    }
                }
            });
            appSelectUserDialog.show();
        });


        mHeadBinding.tvName.setText(mFeedData.getNickName());
        mHeadBinding.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 authors open the planet profile, which is given the id, name and avatar;
                // others open the plain user profile by id.
                if (mFeedData.getmDynamicType() == 1) {
                    FeedPlanetData feedPlanetData = new FeedPlanetData(mFeedData.getSocialId(), mFeedData.getNickName(), mFeedData.getHeadPic());
                    UserDetailPlanetActivity.show(mActivity, feedPlanetData);
                } else {
                    UserDetailActivity.show(mActivity, mFeedData.getSocialId());
                }
            }
        });
        // The error drawable also serves as placeholder, so a missing avatar looks the same as one
        // still loading.
        Glide.with(mActivity).load(mFeedData.getHeadPic())
                .apply(new RequestOptions().error(R.drawable.bg_img_error).centerCrop()
                        .placeholder(R.drawable.bg_img_error)).into(mHeadBinding.ivAvatar);
        mHeadBinding.tvContent.setText(mFeedData.getContent());
        mHeadBinding.tvCommentCount.setText(mFeedData.getCommentTotal() == 0 ? "评论" : String.valueOf(mFeedData.getCommentTotal()));
        mHeadBinding.tvGoodCount.setText(mFeedData.getThumpsTotal() == 0 ? "赞" : String.valueOf(mFeedData.getThumpsTotal()));
        mHeadBinding.ivGood.setImageResource(mFeedData.isLike() ? R.mipmap.ic_feed_good_ed : R.mipmap.ic_feed_good);
        // The trailing space is appended after the publish time.
        mHeadBinding.tvTime.setText(mFeedData.getPublishTime() + " ");
        // The location row is shown only for a non-empty location, so clearing it on a later
        // update hides the row again.
        if (TextUtils.isEmpty(mFeedData.getLocation())) {
            mHeadBinding.llLocation.setVisibility(View.GONE);
        } else {
            mHeadBinding.llLocation.setVisibility(View.VISIBLE);
            mHeadBinding.tvLocation.setText(mFeedData.getLocation());
        }
        mHeadBinding.llGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mVerifyTipDialog == null) {
                    mVerifyTipDialog = new UserVerifyTipDialog(mActivity);
                }
                // Likes go through the same tip dialog as commenting; the result comes back
                // through mLikeFeedLiveData.
                if (!mVerifyTipDialog.showDialog()) return;
                viewModel.likeFeed(mFeedData);
            }
        });
        mHeadBinding.llTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Always opens the first topic; the row is hidden below when the list is empty, so
                // this click cannot happen then.
                FeedTopicActivity.show(FeedDetailActivity.this, mFeedData.getmTppTopicList().get(0));
            }
        });
        if (AppCollectionHelper.isEmpty(mFeedData.getmTppTopicList())) {
            mHeadBinding.llTopic.setVisibility(View.GONE);
        } else {
            mHeadBinding.llTopic.setVisibility(View.VISIBLE);
            mHeadBinding.tvTopic.setText(mFeedData.getmTppTopicList().get(0).getTopicName());
        }
        RecyclerView rvImage = mHeadBinding.rvImage;
        final List<String> picList = mFeedData.getImgList();
        // The image grid is hidden for a null or empty list; otherwise a new adapter is built on
        // each header refresh.
        if (AppCollectionHelper.isEmpty(picList)) {
            mHeadBinding.flImage.setVisibility(View.GONE);
        } else {
            mHeadBinding.flImage.setVisibility(View.VISIBLE);
            rvImage.setLayoutManager(new FeedImageGridManager(mActivity));
            FeedImageAdapter adapter = new FeedImageAdapter(picList);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The picture list is captured when the grid is built, so the preview shows
                    // the images of that version of the post.
                    onImgClick(position, picList);
                }
            });
            rvImage.setAdapter(adapter);
        }

    }

    /**
     * Opens the full-screen preview at the tapped index over all URLs, with drag-to-close on and
     * the close and download buttons off.
     */
    private void onImgClick(int position, List<String> pictrueUrls) {
        ImagePreview.getInstance()
                .setContext(mActivity)
                .setIndex(position)
                .setImageList(pictrueUrls)
                .setEnableDragClose(true)
                .setShowCloseButton(false)
                .setShowDownButton(false)
                .start();
    }

    @Override
    public void finish() {
        // The result is set only when a post is loaded, so a caller that launched by id and closed
        // before the detail arrived gets no result data.
        if (mFeedData != null) {
            Intent intent = new Intent();
            intent.putExtra(ARGUMENT_CLASS_FEED, mFeedData);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }
}
