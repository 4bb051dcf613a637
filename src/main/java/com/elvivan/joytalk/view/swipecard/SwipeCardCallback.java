/*
 * Runs swipe gestures for a card stack whose data sits in a HomeListAdapter. getMovementFlags
 * turns gestures on only when real cards are present. While the top card moves, onChildDraw pulls
 * the cards beneath toward the next level's position and size and fades in the like or dislike
 * icon. onSwiped removes the card from the adapter data and passes its socialId to the listener.
 * The mCanSwipe flag is set from outside and decides whether a release can finish a swipe or the
 * card always falls back, in which case the listener gets onSwipeRecover.
 */
package com.elvivan.joytalk.view.swipecard;

import android.graphics.Canvas;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.ui.main.home.HomeListAdapter;

public class SwipeCardCallback extends ItemTouchHelper.Callback {

    private static final String TAG = "SwipeCardCallback";
    private HomeListAdapter adapter;
    /**
     * Called with no null check in onSwiped and onSelectedChanged, so it must be set before the
     * first gesture.
     */
    private OnSwipeListener mSwipeListener;

    public void setSwipeListener(OnSwipeListener listener) {
        mSwipeListener = listener;
    }

    /**
     * Defaults to false, so until setCanSwipe(true) is called every swipe springs back.
     */
    private boolean mCanSwipe;

    public void setCanSwipe(boolean canSwipe) {
        this.mCanSwipe = canSwipe;
    }

    public SwipeCardCallback(HomeListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return true;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Both flags stay zero for an empty list or a list holding only the footer, which turns
        // off dragging and swiping.
        int dragFlag = 0;
        int swipeFlag = 0;
        // 1365 is the footer item view type
        if (!(adapter.getItemCount() == 1 && adapter.getItemViewType(0) == 1365) &&
                adapter.getItemCount() != 0) {
            dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END;
            swipeFlag = ItemTouchHelper.START | ItemTouchHelper.END;
        }
        return makeMovementFlags(dragFlag, swipeFlag);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // The layout position indexes straight into the adapter's data list, so the view order
        // must match the data order.
        int position = viewHolder.getLayoutPosition();
        Log.e(TAG, "onSwiped direction:" + direction);
        UserInfoData data = adapter.getData().remove(position);

        // A full refresh makes the layout manager lay out the whole stack again, so the next card
        // comes up and its pose resets.
        adapter.notifyDataSetChanged();

        long socialId = data.getSocialId();
        if (direction == ItemTouchHelper.END) {
            mSwipeListener.onSwipe(socialId, true);
        } else if (direction == ItemTouchHelper.START) {
            mSwipeListener.onSwipe(socialId, false);
        }
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        Log.e(TAG, "onSelectedChanged actionState:" + actionState);
        // Only the return to idle matters here. When swiping is off, that is the moment the card
        // has settled back.
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            if (!mCanSwipe) {
                mSwipeListener.onSwipeRecover();
            }
        }
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        // The threshold is a fraction of the view's width. A value of 2.0 means the card would
        // have to travel twice its width, so a drag alone can never finish the swipe.
        return mCanSwipe ? 0.5f : 2.0f;
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        // An unreachable fling speed stops a fast flick from finishing the swipe while swiping is
        // off.
        return mCanSwipe ? super.getSwipeEscapeVelocity(defaultValue) : 1000000f;
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        double swipeValue = Math.sqrt(dX * dX + dY * dY);
        // Progress is the drag distance over half the view's width. Example: width 1000, dX 300,
        // dY 400 gives 500/500 = 1.
        double fraction = swipeValue / (recyclerView.getWidth() * 0.5f);
        //边界修正 最大值为1
        if (fraction > 1) {
            fraction = 1;
        }
        int childCount = recyclerView.getChildCount();
        for (int position = 0; position < childCount; position++) {
            View view = recyclerView.getChildAt(position);
            int level = childCount - position - 1;
            // With MAX_SHOW_COUNT 4 only levels 1 and 2 move. Level 3 already sits under level 2
            // and stays put.
            if (level > 0 && level < CardConfig.MAX_SHOW_COUNT - 1) {
                //每一级别的View移动距离
                view.setTranslationY((float) (CardConfig.TRANS_Y_GAP * level - CardConfig.TRANS_Y_GAP * fraction));
                check(view, level, fraction);
            }
            // The last child is the top card. The icons are read from the dragged holder.
            if (position == childCount - 1) {
                if (viewHolder instanceof BaseViewHolder) {
                    BaseViewHolder holder = (BaseViewHolder) viewHolder;
                    ImageView ivLike = holder.getView(R.id.iv_like);
                    ImageView ivDontLike = holder.getView(R.id.iv_dont_like);
                    if (ivLike == null || ivDontLike == null) {
                        continue;
                    }
                    // A rightward drag shows like and a leftward one shows dislike, each with
                    // alpha equal to progress.
                    if (dX > 0) {
                        ivDontLike.setAlpha(0f);
                        ivLike.setAlpha((float) fraction);
                    } else {
                        ivLike.setAlpha(0f);
                        ivDontLike.setAlpha((float) fraction);
                    }
                }
            }
        }
    }

    private void check(View view, int level, double fraction) {
        // Example: level 1 at fraction 0.5 gives 1 - 0.08 + 0.04 = 0.96.
        double scale = 1 - CardConfig.SCALE_GAP * level + CardConfig.SCALE_GAP * fraction;
        //每一级别的View缩放大小
        view.setScaleX((float) scale);
        view.setScaleY((float) scale);
    }

    public interface OnSwipeListener{
        /**
         * 卡片被移除
         * @param socialId
         * @param like
         */
        public void onSwipe(long socialId, boolean like);

        /**
         * 恢复卡片位置
         */
        public void onSwipeRecover();
    }


}
