/*
 * Implements the update dialog binding. It maps views once at construction and records changes as
 * dirty bits. setInfo and invalidateAll set bits and request a rebind. executeBindings takes and
 * clears the bits under the object lock, then copies fields of the current CheckUpdateData into
 * the close icon, content and version views.
 */
package com.elvivan.joytalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvivan.joytalk.R;

public class DialogAppUpdateBindingImpl extends DialogAppUpdateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by plain id fill slots 4 to 7; slots 0 to 3 hold the root, version, content
        // and close, as the constructor's casts show.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.tip, 5);
        sViewsWithIds.put(R.id.info, 6);
        sViewsWithIds.put(R.id.btn, 7);
    }

    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    private long mDirtyFlags;

    public DialogAppUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogAppUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.flyco.roundview.RoundTextView) bindings[7], (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[2], (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[6], (com.elvivan.joytalk.widget.MediumBoldTextView) bindings[5], (android.widget.TextView) bindings[1]);
        // -1 sets every bit, but invalidateAll below overwrites it with 0x2, which still passes
        // the 0x3 test so the first pass binds all views.
        this.mDirtyFlags = -1L;
        this.close.setTag(null);
        this.content.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.version.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 marks a full refresh, apart from the 0x1 info bit; either one makes
                // executeBindings apply the values.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the same id setInfo passes to notifyPropertyChanged; any other id returns false
        // and changes nothing.
        if (2 == variableId) {
            setInfo((com.elvivan.joytalk.data.CheckUpdateData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.elvivan.joytalk.data.CheckUpdateData Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Bit 0x1 is ORed in, so a pending full-refresh bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits under the lock means a setInfo arriving during binding sets a
            // fresh bit and requests another pass.
            mDirtyFlags = 0;
        }
        java.lang.String infoVersionString = null;
        java.lang.String infoVersionJavaLangStringVString = null;
        com.elvivan.joytalk.data.CheckUpdateData info = mInfo;
        java.lang.String infoUpdateContentStringVString = null;
        boolean infoIsForceUpdatesBoolean = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With info null the strings stay null and the flag stays false, so version reads
                // "vnull", content gets null and close receives true after negation.
                if (info != null) {
                    // read info.outVersion
                    infoVersionString = info.getOutVersion();
                    // read info.updateContent
                    infoUpdateContentStringVString = info.getUpdateContent();
                    // read info.isForceUpdates()
                    infoIsForceUpdatesBoolean = info.isForceUpdates();
                }


                // read ("v") + (info.outVersion)
                infoVersionJavaLangStringVString = ("v") + (infoVersionString);


                // read !info.isForceUpdates()
                infoIsForceUpdatesBoolean = !infoIsForceUpdatesBoolean;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: outVersion "2.1" with isForceUpdates true gives version text "v2.1" and
            // passes false, the negated force flag, for close.
            com.elvivan.joytalk.ui.binding.CommonBinding.visible(this.close, infoIsForceUpdatesBoolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, infoUpdateContentStringVString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.version, infoVersionJavaLangStringVString);
        }
    }
}
