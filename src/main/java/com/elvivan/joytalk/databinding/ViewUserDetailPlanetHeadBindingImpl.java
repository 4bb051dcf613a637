/*
 * Keeps the planet header views in step with two variables through a bitmask of dirty flags.
 * setTotal and setData store their value, set their own bit, notify the property id and request a
 * rebind. executeBindings then snapshots and clears the mask and updates only the views whose
 * inputs changed. Avatar and name follow data, while the count label follows total with a fixed
 * suffix, or a fixed literal when total is null. Every read and write of the mask is synchronized
 * on the instance.
 */
package com.elvivan.joytalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elvivan.joytalk.R;

public class ViewUserDetailPlanetHeadBindingImpl extends ViewUserDetailPlanetHeadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached by id get fixed slots 4 and 5 in the bindings array; slots 0 to 3 are the
        // views mapBindings finds through their binding tags, and the constructor's casts depend
        // on this numbering.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.planet, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewUserDetailPlanetHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, matching slots 0 to 5 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewUserDetailPlanetHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (com.elvivan.joytalk.widget.MediumBoldTextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.elvivan.joytalk.widget.MediumBoldTextView) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings used to find these views, so no
        // binding tag is left on them.
        this.avatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.planetCount.setTag(null);
        this.uname.setTag(null);
        // setRootTag associates the root with this binding, so later lookups for the same view can
        // find it.
        setRootTag(root);
        // Starting with a full invalidation means the first binding pass fills every view even if
        // no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 overlaps both the total mask 0x5 and the data mask 0x6 (0x4 & 0x5 and 0x4 &
                // 0x6 are both 4), so one pass refreshes all three bound views.
                mDirtyFlags = 0x4L;
        }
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

    // variable ids: 5 = total, 1 = data
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 5 or 1 leaves both variables untouched and returns false; a value of
        // the wrong type for a matched id throws ClassCastException in the cast.
        boolean variableSet = true;
        if (5 == variableId) {
            setTotal((Integer) variable);
        }
        else if (1 == variableId) {
            setData((com.elvivan.joytalk.data.FeedPlanetData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTotal(@Nullable Integer Total) {
        this.mTotal = Total;
        synchronized(this) {
            // Bit 0x1 falls only within the 0x5 checks, so a new total refreshes the count label
            // but not the avatar or name.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.elvivan.joytalk.data.FeedPlanetData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 falls only within the 0x6 checks, so a new data object refreshes the avatar
            // and name but leaves the count label alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so field callbacks never
        // request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer total = mTotal;
        boolean totalNull = false;
        com.elvivan.joytalk.data.FeedPlanetData data = mData;
        java.lang.String avatarData = null;
        java.lang.String totalUnamePlanetAtECountData = null;
        java.lang.String dataUname = null;

        java.lang.String totalJavaLangObjectNullTotalEPlanet = null;
        // For a total change or a full refresh, exactly one of 0x8 (non-null) or 0x10 (null) is
        // added to the local copy; these bits exist only for the rest of this pass.
        if (((dirtyFlags & 0x5L) != 0)) {



                if (total == null) {
                    // read total == null
                    totalNull = true;
                }
            if (totalNull) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


        // For example, total 12 sets 0x8 and the text becomes "12" followed by the suffix; a null
        // total skips this step entirely.
        if (((dirtyFlags & 0x8L) != 0)) {

                // read total.toString()
                totalJavaLangObjectNullTotalEPlanet = (total) + ("条信号");
        }

        // When total is null, the fixed literal replaces the formatted text, so the label never
        // shows the word null.
        if (((dirtyFlags & 0x5L) != 0)) {

            // read total == null ? "0条信号" : total.toString() + "条信号"
            totalUnamePlanetAtECountData = ((totalNull) ? ("0条信号") : totalJavaLangObjectNullTotalEPlanet);
        }
        if (((dirtyFlags & 0x6L) != 0)) {

                // A null data object leaves avatarData and dataUname null, and the views below are
                // still updated with those nulls, which replaces earlier values.
                if (data != null) {
                    // read data.avatar and data.name
                    avatarData = data.getAvatar();
                    dataUname = data.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // CommonBinding.visible receives the avatar string, which is null when data is null.
            com.elvivan.joytalk.ui.binding.CommonBinding.visible(this.avatar, avatarData);
            TextViewBindingAdapter.setText(this.uname, dataUname);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // This runs only when the total bit or the full refresh bit is set, so changing data
            // alone keeps the current count text.
            TextViewBindingAdapter.setText(this.planetCount, totalUnamePlanetAtECountData);
        }
    }
    /**
     * All bits set at construction make hasPendingBindings report true until the first binding
     * pass clears them.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): total
        flag 1 (0x2L): data
        flag 2 (0x4L): null
        flag 3 (0x8L): total == null ? ... : ... false
        flag 4 (0x10L): total == null ? ... : ... true
    flag mapping end*/
}
