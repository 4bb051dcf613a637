/*
 * Supplies the concrete binding for the feed item layout. A static table assigns each view with an
 * id a slot, mapBindings walks the root once to fill an array of 21 slots, and the constructor
 * hands slots 1 to 20 to the base class while keeping slot 0, the ConstraintLayout root, for
 * itself. No expressions are evaluated here, so the dirty-flag cycle of invalidateAll,
 * requestRebind and executeBindings only sets and clears a single bit. setVariable and
 * onFieldChange change no state.
 */
package com.elvivan.joytalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvivan.joytalk.R;

public class FeedItemViewBindingImpl extends FeedItemViewBinding {

    /**
     * A null sIncludes leaves mapBindings no included layouts to resolve. sViewsWithIds maps each
     * resource id to its slot; for example, R.id.day goes to slot 3, which the constructor casts
     * to MediumBoldTextView for the day field.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.day, 3);
        sViewsWithIds.put(R.id.month, 4);
        sViewsWithIds.put(R.id.year, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.tv_content, 8);
        sViewsWithIds.put(R.id.fl_image, 9);
        sViewsWithIds.put(R.id.rv_image, 10);
        sViewsWithIds.put(R.id.ll_topic, 11);
        sViewsWithIds.put(R.id.tvTopic, 12);
        sViewsWithIds.put(R.id.ll_location, 13);
        sViewsWithIds.put(R.id.tvLocation, 14);
        sViewsWithIds.put(R.id.ll_good, 15);
        sViewsWithIds.put(R.id.iv_good, 16);
        sViewsWithIds.put(R.id.tv_good_count, 17);
        sViewsWithIds.put(R.id.ll_comment, 18);
        sViewsWithIds.put(R.id.iv_comment, 19);
        sViewsWithIds.put(R.id.tv_comment_count, 20);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FeedItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array length: slot 0 holds the root and slots 1 to 20 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FeedItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange never has a field to react to. The slot indices follow the table rather
        // than the parameter order, so day is bindings[3] while flImage is bindings[9].
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.elvivan.joytalk.widget.MediumBoldTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[9]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (com.flyco.roundview.RoundLinearLayout) bindings[13]
            , (com.flyco.roundview.RoundLinearLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the binding library uses to locate this view, now that mapping is done;
        // setRootTag then stores this binding on root so later lookups from the view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so executeBindings runs once and clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes to the flags are synchronized on this because executeBindings clears them under
        // the same lock, possibly during a later frame.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind defers executeBindings rather than calling it directly, so the flags stay
        // set until that pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags, because there is nothing to compute; once this runs,
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
