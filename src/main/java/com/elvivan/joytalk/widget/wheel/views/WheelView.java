/*
 * Draws a vertical picker whose rows come from an AbstractWheelTextAdapter: a window of rows
 * around mCurrentItem is bound into a private LinearLayout, which is painted shifted so the
 * current row sits in the centre band. Drags, flings and snap animations all feed pixel deltas
 * into doScroll, which folds each whole row passed into mCurrentItem and keeps the remainder in
 * mScrollingOffset. mScrollRunnable drives a fling, justify then starts a short snap animation,
 * and only the end of that snap calls finishScrolling. Adapter, size and item changes mark the
 * rows dirty, and onDraw rebuilds them before painting.
 */
package com.elvivan.joytalk.widget.wheel.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import com.elvivan.joytalk.widget.wheel.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Vertical picker wheel: the rows of an AbstractWheelTextAdapter turn past a centre band, and the
 * row in the band is the current item. The wheel is dragged, flung or tapped (a tap on a row
 * turns it to the centre) and always comes to rest on a row. Changing the current item, by hand
 * or by setCurrentItem, tells the OnWheelChangedListeners; a turn by hand also tells the
 * OnWheelScrollListeners when it starts and when it has come to rest.
 * <p>
 * Rows are bound through the adapter only when they come into view or when the adapter reports a
 * change, and are drawn from an internal layout that is not part of the view tree.
 */
public class WheelView extends View {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    private static final int DEFAULT_ITEM_HEIGHT_DP = 40;

    private AbstractWheelTextAdapter mAdapter;
    private int mCurrentItem = 0;
    private boolean mCyclic = false;
    private int mVisibleItems = DEFAULT_VISIBLE_ITEMS;
    /**
     * Measured height of one row, taken from the first bound row in measureItems; it stays 0 until
     * then, so itemHeight falls back to the default.
     */
    private int mItemHeight = 0;
    /** Pixels the rows are moved down from their rest position (negative: up). */
    private int mScrollingOffset = 0;

    private final LinearLayout mItemsLayout;
    /** Row views now in mItemsLayout, by (virtual, for a cyclic wheel) index. */
    private Map<Integer, View> mBuiltItems = new HashMap<>();
    /**
     * Rows taken out of the layout, handed back to the adapter as convertView so it refills them
     * instead of inflating new ones.
     */
    private final List<View> mRecycled = new ArrayList<>();
    /**
     * Virtual index of the top row in mItemsLayout; onDraw uses it to shift the layout so the
     * current row lands in the centre band.
     */
    private int mFirstBuiltIndex = 0;
    /**
     * mItemsDirty asks onDraw to rebuild the row window; mRebindAll also discards every bound row,
     * so the adapter binds each one again.
     */
    private boolean mItemsDirty = true;
    private boolean mRebindAll = true;

    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> mScrollingListeners = new ArrayList<>();

    private final OverScroller mScroller;
    private VelocityTracker mVelocityTracker;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private float mLastTouchY;
    private float mDownY;
    /**
     * mDragging means the finger has moved past the touch slop. mScrolling runs from
     * startScrolling to finishScrolling, so each turn reports one start and one finish.
     * mJustifying marks the snap animation, as opposed to a fling.
     */
    private boolean mDragging;
    private boolean mScrolling;
    private boolean mJustifying;
    /**
     * The scroller's positions count from 0, so each frame turns them into a delta against this
     * last one.
     */
    private int mLastScrollerY;

    private final Paint mLinePaint = new Paint();

    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // A colour, size or text change in the adapter can touch any row, so all rows are
            // rebound.
            invalidateItems(true);
        }
    };

    private final Runnable mScrollRunnable = new Runnable() {
        @Override
        public void run() {
            // One animation frame: the scroller's new position minus the last one gives the pixels
            // to move.
            boolean more = mScroller.computeScrollOffset();
            int y = mScroller.getCurrY();
            int delta = y - mLastScrollerY;
            mLastScrollerY = y;
            if (delta != 0) {
                doScroll(delta);
            }
            // During a fling, a non-cyclic wheel that is pushing into its end stretch stops at
            // once. The test uses the last delta, so a fling moving away from the end goes on.
            if (!mJustifying && !mCyclic && isAtEdge(delta)) {
                mScroller.forceFinished(true);
                more = false;
            }
            // The phases run in order: a fling still running asks for another frame; when it ends,
            // justify starts the snap; when the snap ends, the turn is over and the scroll
            // listeners are told.
            if (more && !mScroller.isFinished()) {
                postOnAnimation(this);
            } else if (!mJustifying) {
                justify();
            } else {
                mJustifying = false;
                finishScrolling();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The row layout is never attached to a window; it is measured, laid out and drawn by hand
        // from onMeasure and onDraw.
        mItemsLayout = new LinearLayout(context);
        mItemsLayout.setOrientation(LinearLayout.VERTICAL);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        mLinePaint.setColor(Color.parseColor("#E5E5E5"));
        // Divider lines are at least one pixel wide, and about 1dp on denser screens.
        mLinePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        // Unregistered from the old adapter so that adapter's changes no longer redraw this wheel.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
            int count = mAdapter.getItemsCount();
            // A new list may be shorter: the current item is kept inside it without notice.
            if (count > 0 && mCurrentItem >= count) {
                // For example, with 5 items and current item 7, a cyclic wheel moves to 2 and a
                // non-cyclic one to 4.
                mCurrentItem = mCyclic ? mCurrentItem % count : count - 1;
            }
        }
        // Any running fling or snap is dropped and the offset cleared, because pixel positions of
        // the old rows mean nothing for the new ones; finishScrolling then closes any turn that
        // was in progress.
        stopScrolling();
        mScrollingOffset = 0;
        mRecycled.clear();
        // Both lists are emptied, so the new adapter never gets a row of the old one as
        // convertView.
        mBuiltItems.clear();
        invalidateItems(true);
        requestLayout();
        finishScrolling();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        // Wrapping changes which indexes have rows and which are empty slots, so every row is
        // rebound.
        invalidateItems(true);
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * Moves to the item at once (a cyclic wheel wraps the index, another one keeps it within the
     * list) and tells the changing listeners when it differs from the current one.
     */
    public void setCurrentItem(int index) {
        // Jumps without animation: any turn in progress is stopped, the partial offset is dropped,
        // and the rows are rebuilt at the next draw.
        stopScrolling();
        mScrollingOffset = 0;
        setCurrentItemInternal(index);
        invalidateItems(false);
        finishScrolling();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.remove(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        mScrollingListeners.add(listener);
    }

    private int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private void setCurrentItemInternal(int index) {
        int count = getItemsCount();
        if (count > 0) {
            if (mCyclic) {
                // The double modulo keeps negative indexes in range: -1 with 5 items gives 4. With
                // no items, the index is stored as given.
                index = ((index % count) + count) % count;
            } else {
                index = Math.max(0, Math.min(index, count - 1));
            }
        }
        // Listeners hear only real changes, so an index clamped to the current one is silent.
        if (index == mCurrentItem) {
            return;
        }
        int old = mCurrentItem;
        mCurrentItem = index;
        // Copied: a listener may add listeners to this wheel.
        for (OnWheelChangedListener listener : new ArrayList<>(mChangingListeners)) {
            listener.onChanged(this, old, mCurrentItem);
        }
    }

    private void invalidateItems(boolean rebindAll) {
        mItemsDirty = true;
        // OR-ed so a pending full rebind is not lost when a lighter invalidation follows before
        // the next draw.
        mRebindAll |= rebindAll;
        invalidate();
    }

    // ---- rows ----

    private int itemHeight() {
        if (mItemHeight > 0) {
            return mItemHeight;
        }
        // Until a row is measured, rows are taken as 40dp tall, which also sizes the first
        // onMeasure.
        return (int) (DEFAULT_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
    }

    /**
     * Binds the rows from one above the top edge to one below the bottom edge, reusing rows that
     * stay in view unless a full rebind is due.
     */
    private void buildItems(int widthSpec) {
        int count = getItemsCount();
        // half is the number of rows bound on each side of the current one: enough for the larger
        // of the visible count and the real height, plus one spare. With 5 visible rows in a 200px
        // view of 40px rows, max(2, 2) + 1 = 3, so rows current-3 to current+3 are bound.
        int half = Math.max(mVisibleItems / 2, getHeight() / itemHeight() / 2) + 1;
        int first = mCurrentItem - half;
        int last = mCurrentItem + half;
        Map<Integer, View> built = new HashMap<>();
        List<View> rows = new ArrayList<>();
        if (mRebindAll) {
            // A full rebind sends every row to the recycle list first, so none is reused without
            // passing through the adapter.
            mRecycled.addAll(mBuiltItems.values());
            mBuiltItems.clear();
        }
        for (int i = first; i <= last; i++) {
            // A row whose index is still inside the window is kept as it is, without calling the
            // adapter.
            View view = mBuiltItems.remove(i);
            if (view == null && count > 0) {
                // A cyclic wheel maps the virtual index onto the list; a non-cyclic one leaves
                // indexes before 0 or past the end unbound.
                int real = mCyclic ? ((i % count) + count) % count : i;
                if (real >= 0 && real < count) {
                    // The last recycled row, if there is one, is refilled instead of inflating a
                    // new one.
                    View convert = mRecycled.isEmpty() ? null : mRecycled.remove(mRecycled.size() - 1);
                    view = mAdapter.getItem(real, convert, mItemsLayout);
                }
            }
            if (view != null) {
                built.put(i, view);
            }
            // A null is added too, so rows keeps one entry per slot and positions stay aligned
            // with mFirstBuiltIndex.
            rows.add(view);
        }
        // Rows that left the window become recyclable.
        mRecycled.addAll(mBuiltItems.values());
        mBuiltItems = built;
        mItemsLayout.removeAllViews();
        for (View view : rows) {
            if (view == null) {
                // An empty slot above the first or below the last row of a non-cyclic wheel.
                view = new View(getContext());
                // The spacer takes a row's height, so the rows after it keep their places.
                mItemsLayout.addView(view, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, itemHeight()));
            } else {
                mItemsLayout.addView(view);
            }
        }
        mFirstBuiltIndex = first;
        mItemsDirty = false;
        mRebindAll = false;
        measureItems(widthSpec);
    }

    private void measureItems(int widthSpec) {
        // The height is unspecified, so the layout takes the full height of all its rows.
        mItemsLayout.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        for (int i = 0; i < mItemsLayout.getChildCount(); i++) {
            View child = mItemsLayout.getChildAt(i);
            // The first real row sets the row height; spacers are skipped because their height
            // already comes from itemHeight.
            if (mBuiltItems.containsValue(child) && child.getMeasuredHeight() > 0) {
                if (mItemHeight != child.getMeasuredHeight()) {
                    mItemHeight = child.getMeasuredHeight();
                }
                break;
            }
        }
        // The layout is placed at the origin; onDraw moves it by translating the canvas instead.
        mItemsLayout.layout(0, 0, mItemsLayout.getMeasuredWidth(), mItemsLayout.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Without an exact width, rows are measured at their natural width, and the widest one
        // sets the wheel's width.
        int itemsWidthSpec = widthMode == MeasureSpec.EXACTLY ? widthMeasureSpec
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // Rows are built here so their measured height is known before the wheel picks its own
        // height.
        buildItems(itemsWidthSpec);
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : resolveSize(Math.max(mItemsLayout.getMeasuredWidth(), getSuggestedMinimumWidth()), widthMeasureSpec);
        // Asks for exactly mVisibleItems rows, e.g. 5 × 40px = 200px, within the parent's limits.
        int height = resolveSize(itemHeight() * mVisibleItems, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // How many rows are bound depends on the height, so the window is rebuilt at the next
        // draw.
        invalidateItems(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getItemsCount() == 0) {
            return;
        }
        int widthSpec = MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY);
        if (mItemsDirty) {
            buildItems(widthSpec);
        } else if (mItemsLayout.getWidth() != getWidth()) {
            measureItems(widthSpec);
        }
        int height = itemHeight();
        int centerTop = (getHeight() - height) / 2;
        canvas.save();
        canvas.clipRect(0, 0, getWidth(), getHeight());
        // Shifts the layout so the current row's top meets centerTop. Example: height 200, rows
        // 40px, centerTop 80, first = current-3; the current row sits at 120 in the layout, and
        // the translation 80 - 120 + offset = -40 + offset draws it at 80 plus the offset.
        canvas.translate(0, centerTop + (mFirstBuiltIndex - mCurrentItem) * height + mScrollingOffset);
        mItemsLayout.draw(canvas);
        canvas.restore();
        // The two lines marking the centre band are drawn after restore, so the scroll does not
        // move them.
        canvas.drawLine(0, centerTop, getWidth(), centerTop, mLinePaint);
        canvas.drawLine(0, centerTop + height, getWidth(), centerTop + height, mLinePaint);
    }

    // ---- scrolling ----

    /**
     * Moves the rows by delta pixels; each whole row passed changes the current item. A
     * non-cyclic wheel stops a third of a row past its first and last item.
     */
    private void doScroll(int delta) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int height = itemHeight();
        mScrollingOffset += delta;
        // Integer division rounds toward zero, so the number of rows passed carries the sign of
        // the offset. Example: rows 40px, current 3, offset 0, delta 95 gives passed 2, pos 1 and
        // a remaining offset of 15.
        int passed = mScrollingOffset / height;
        int pos = mCurrentItem - passed;
        // A non-cyclic wheel clamps pos to the list and passes only as many rows as exist.
        if (!mCyclic) {
            if (pos < 0) {
                passed = mCurrentItem;
                pos = 0;
            } else if (pos >= count) {
                passed = mCurrentItem - (count - 1);
                pos = count - 1;
            }
        }
        int offset = mScrollingOffset - passed * height;
        if (!mCyclic) {
            // At the first item the rows can be pulled down at most a third of a row, e.g. 13px of
            // 40px, and likewise up at the last item.
            if (pos == 0 && offset > 0) {
                offset = Math.min(offset, height / 3);
            } else if (pos == count - 1 && offset < 0) {
                offset = Math.max(offset, -height / 3);
            }
        }
        mScrollingOffset = offset;
        // Passing a row rebuilds the row window; a move within a row only needs a redraw.
        if (pos != mCurrentItem) {
            setCurrentItemInternal(pos);
            invalidateItems(false);
        } else {
            invalidate();
        }
    }

    private boolean isAtEdge(int lastDelta) {
        int count = getItemsCount();
        // True when the last move pushed further into the stretch beyond the first or the last
        // item.
        return (mCurrentItem == 0 && lastDelta > 0 && mScrollingOffset > 0)
                || (mCurrentItem == count - 1 && lastDelta < 0 && mScrollingOffset < 0);
    }

    private void startScrolling() {
        if (!mScrolling) {
            mScrolling = true;
            for (OnWheelScrollListener listener : new ArrayList<>(mScrollingListeners)) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        if (mScrolling) {
            mScrolling = false;
            for (OnWheelScrollListener listener : new ArrayList<>(mScrollingListeners)) {
                listener.onScrollingFinished(this);
            }
        }
        invalidate();
    }

    private void stopScrolling() {
        // Cancels pending frames and the scroller; mScrolling is left as it is, so the turn stays
        // open until finishScrolling.
        removeCallbacks(mScrollRunnable);
        mScroller.forceFinished(true);
        mJustifying = false;
    }

    /**
     * Turns by the given pixel distance in an animation that ends the scroll.
     */
    private void animateBy(int distance) {
        stopScrolling();
        // Nothing to move, so the turn ends at once.
        if (distance == 0) {
            finishScrolling();
            return;
        }
        startScrolling();
        // Set after stopScrolling, which clears it; this marks the snap, so the runnable ends the
        // turn when it finishes.
        mJustifying = true;
        mLastScrollerY = 0;
        // A 250 ms animation from 0 to distance, which the runnable turns into deltas.
        mScroller.startScroll(0, 0, 0, distance, 250);
        postOnAnimation(mScrollRunnable);
    }

    /** Settles on the nearest row. */
    private void justify() {
        int height = itemHeight();
        int offset = mScrollingOffset;
        int distance = -offset;
        int count = getItemsCount();
        boolean canGoUp = mCyclic || mCurrentItem > 0;
        boolean canGoDown = mCyclic || mCurrentItem < count - 1;
        // Past half a row the wheel goes on to the next row; otherwise it goes back. Example: rows
        // 40px and offset 25; 25 > 20, so distance is 15, ending at offset 40, which doScroll
        // turns into one row passed and offset 0. Offset 10 gives distance -10. At a non-cyclic
        // end it always goes back.
        if (offset > height / 2 && canGoUp) {
            distance = height - offset;
        } else if (offset < -height / 2 && canGoDown) {
            distance = -height - offset;
        }
        animateBy(distance);
    }

    private void fling(int velocityY) {
        stopScrolling();
        startScrolling();
        mLastScrollerY = 0;
        // Starts from 0 with bounds so wide that they never cut the fling; the ends of a
        // non-cyclic list are handled by isAtEdge in the runnable.
        mScroller.fling(0, 0, 0, velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
        postOnAnimation(mScrollRunnable);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops any fling or snap, so the finger holds the wheel where it is.
                stopScrolling();
                mDownY = mLastTouchY = event.getY();
                mDragging = false;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                // A drag starts only beyond the touch slop. Its first move includes the distance
                // covered so far, since mLastTouchY still holds the down position.
                if (!mDragging && Math.abs(y - mDownY) > mTouchSlop) {
                    mDragging = true;
                    startScrolling();
                }
                if (mDragging) {
                    doScroll((int) (y - mLastTouchY));
                    mLastTouchY = y;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    // Velocity is in pixels per second, capped at the system maximum; a slower
                    // release just snaps.
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                    int velocity = (int) mVelocityTracker.getYVelocity();
                    if (Math.abs(velocity) > mMinFlingVelocity) {
                        fling(velocity);
                    } else {
                        justify();
                    }
                } else {
                    // A tap on a row above or below the centre turns that row to the centre.
                    int rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight());
                    // Example: height 200, rows 40px, tap at y 170: (170 - 100) / 40 = 1.75 rounds
                    // to 2, so the row two below the centre turns up. A non-cyclic wheel clamps
                    // the count to rows that exist.
                    if (!mCyclic) {
                        rows = Math.max(-mCurrentItem, Math.min(rows, getItemsCount() - 1 - mCurrentItem));
                    }
                    if (rows != 0) {
                        // Moving the rows up by rows × height, less the current offset, lands the
                        // tapped row exactly in the centre band.
                        animateBy(-rows * itemHeight() - mScrollingOffset);
                    } else {
                        // A tap on the centre row only settles any partial offset.
                        justify();
                    }
                    performClick();
                }
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture still settles on a row.
                justify();
                recycleVelocityTracker();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending frames are removed, so the runnable does not keep running after the view leaves
        // the window.
        stopScrolling();
        super.onDetachedFromWindow();
    }
}
