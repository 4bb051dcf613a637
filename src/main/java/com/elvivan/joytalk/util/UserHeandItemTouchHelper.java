/*
 * Drives drag-to-reorder for the avatar grid backed by UserCompleteAvatarAdapter's photo list. A
 * long press starts a drag on any slot whose photo has a path. onSelectedChanged enlarges,
 * vibrates and styles the picked item. onMove reorders the list step by step while both slots hold
 * photos. clearView shrinks the item back and rebinds the moved positions. fromPosition and
 * toPosition are shared by these callbacks: set at pick-up, updated on each move, and read when
 * the drop animation ends.
 */
package com.elvivan.joytalk.util;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.elvivan.joytalk.App;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.adapter.UserCompleteAvatarAdapter;

import java.util.Collections;

public class UserHeandItemTouchHelper extends ItemTouchHelper.Callback {

    private UserCompleteAvatarAdapter recycleViewAdapter;
    private Context context;
    private int fromPosition, toPosition;

    public UserHeandItemTouchHelper(Context context, UserCompleteAvatarAdapter recycleViewAdapter) {
        this.context = context;
        this.recycleViewAdapter = recycleViewAdapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Swipe flags are 0 in both branches, so items can never be swiped away.
        int itemPosition = viewHolder.getAdapterPosition();
        // 没有图片的空位不可拖拽
        Photo photo = recycleViewAdapter.getData().get(itemPosition);
        if (TextUtils.isEmpty(photo.path) || photo.path.length() <= 0) {
            return makeMovementFlags(0, 0);
        } else {
            // 设置上下左右皆可拖拽
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);

        }
    }

    // recycleView move
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {

        // 没有图片的空位之间不能拖拽,交换
        recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
        // These are the dragged item's current and target positions for this step, not where the
        // drag began. After several steps, they hold the last step's positions.
        fromPosition = viewHolder.getAdapterPosition();
        toPosition = target.getAdapterPosition();
        Photo photo = recycleViewAdapter.getData().get(fromPosition);
        Photo photo2 = recycleViewAdapter.getData().get(toPosition);
        // Refusing when either slot is empty means a photo can never move onto an empty slot.
        if (TextUtils.isEmpty(photo.path)||photo.path.length()<=0) {
            return false;
        }
        if (TextUtils.isEmpty(photo2.path)||photo2.path.length()<=0) {
            return false;
        }

        // 逐位交换到目标位置
        if (fromPosition < toPosition) {
            // Example: moving from 1 to 3 swaps (1,2) and then (2,3). The dragged photo lands at
            // 3, and the photos at 2 and 3 shift to 1 and 2, matching what notifyItemMoved
            // animates.
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(recycleViewAdapter.getData(), i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(recycleViewAdapter.getData(), i, i - 1);
            }
        }
        recycleViewAdapter.notifyItemMoved(fromPosition, toPosition);
        return true;

    }

    /**
     * Left empty because the swipe flags are 0, so no swipe reaches this callback.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

    }


    //消除
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Returns the item to normal size after the drop. When that ends, the picked or last moved
        // positions are rebound so the adapter redraws them.
        ViewCompat.animate(viewHolder.itemView)
                .setDuration(80)
                .scaleX(1f)
                .scaleY(1f)
                .setListener(new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationStart(View view) {

                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        recycleViewAdapter.notifyItemChanged(fromPosition);
                        if (fromPosition != toPosition) {
                            recycleViewAdapter.notifyItemChanged(toPosition);
                        }
                    }

                    @Override
                    public void onAnimationCancel(View view) {

                    }
                }).start();
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // A drag starts on a long press of any item that getMovementFlags allows.
        return true;
    }

    int[] mainPos = new int[2];
    int[] itemPos = new int[2];

    Rect parentRect = new Rect();
    Rect itemRect = new Rect();




    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Only a pick-up is handled here. On the idle state after a drop, viewHolder may be null,
        // and clearView restores the scale instead.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // Both positions start at the picked slot, so a drop with no move rebinds only that
            // slot.
            fromPosition = toPosition = viewHolder.getAdapterPosition();
            // Scales up to 1.3 over 200 ms, then settles at 1.02 over 80 ms. clearView later
            // returns the item to 1.
            ViewCompat.animate(viewHolder.itemView)
                    .setDuration(200)
                    .scaleX(1.3f)
                    .scaleY(1.3f)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            ViewCompat.animate(viewHolder.itemView)
                                    .setDuration(80)
                                    .scaleX(1.02f)
                                    .scaleY(1.02f)
                                    .start();

                        }
                    }).start();
            Vibrator vibrator = (Vibrator) App.app.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(100);
            // While dragged, the title is hidden and the image gets a dp_4 rounded clip and dp_10
            // elevation. This class does not revert these changes itself.
            View view_tv = viewHolder.itemView.findViewById(R.id.tv_title);
            view_tv.setVisibility(View.GONE);
            View view = viewHolder.itemView.findViewById(R.id.iv_content);
            view.setClipToOutline(true);
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), view.getResources().getDimensionPixelSize(R.dimen.dp_4));
                }
            });
                view.setElevation(context.getResources().getDimension(R.dimen.dp_10));
        }

        // super runs after the styling and is reached for the idle state too.
        super.onSelectedChanged(viewHolder, actionState);

    }





}
