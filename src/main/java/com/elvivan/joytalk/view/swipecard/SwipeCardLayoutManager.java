/*
 * Lays out at most the last MAX_SHOW_COUNT adapter items, each centred over the others, with the
 * last item added last so it draws on top. Cards beneath are moved down and shrunk by their depth,
 * which gives the resting pose that SwipeCardCallback.onChildDraw animates from.
 */
package com.elvivan.joytalk.view.swipecard;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeCardLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state) {
        // Every pass rebuilds the stack from scratch, so views from the previous pass are scrapped
        // first.
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        int startPosition = 0;
        if (itemCount < CardConfig.MAX_SHOW_COUNT) {
            // 卡片数小于4个
            startPosition = 0;
        } else{
            // Example: with 6 items, positions 2 to 5 are laid out.
            startPosition = itemCount - CardConfig.MAX_SHOW_COUNT;
        }
        for (int i = startPosition; i < itemCount; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int widthUsed = (getWidth() - getDecoratedMeasuredWidth(view));
            int heightUsed = (getHeight() - getDecoratedMeasuredHeight(view));
            //layout
            layoutDecoratedWithMargins(view, widthUsed / 2, heightUsed / 2, widthUsed / 2 + getDecoratedMeasuredWidth(view), heightUsed / 2 + getDecoratedMeasuredHeight(view));
            // Depth from the top: with 6 items, position 5 is level 0 and position 2 is level 3.
            int level = itemCount - i -1;
            if (level > 0) {
                if (level < CardConfig.MAX_SHOW_COUNT - 1) {
                    //调整视图
                    view.setTranslationY(CardConfig.TRANS_Y_GAP * level);
                    // Example: level 2 gives 1 - 0.16 = 0.84.
                    view.setScaleY(1 - CardConfig.SCALE_GAP * level);
                    view.setScaleX(1 - CardConfig.SCALE_GAP * level);
                } else {
                    // The deepest card copies the pose of the card above it, so it stays hidden
                    // until that card moves up.
                    view.setTranslationY(CardConfig.TRANS_Y_GAP * (level-1));
                    view.setScaleY(1 - CardConfig.SCALE_GAP * (level-1));
                    view.setScaleX(1 - CardConfig.SCALE_GAP * (level-1));
                }
            }
        }
    }

}
