/*
 * Binds the views of feed_topic_activity to a single FeedTopicBean. setTopicBean stores the bean,
 * sets a dirty bit and requests a rebind, and executeBindings then writes the bean's description
 * into info and "#" followed by its name into titleView. No observable fields are registered, so
 * changes made inside a bean that is already set reach the views only when setTopicBean or
 * invalidateAll runs again.
 */
package com.elvivan.joytalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvivan.joytalk.R;

public class FeedTopicActivityBindingImpl extends FeedTopicActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 6 hold views that have ids but no expressions. Slot 0 is the root, slot 1 is
        // titleView and slot 2 is info.
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.tv_submit, 6);
    }
    /**
     * Bit 0x1 is topicBean and bit 0x2 is full invalidation. The field starts with every bit set,
     * and the constructor's invalidateAll resets it to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FeedTopicActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FeedTopicActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, which is why onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            , (com.elvivan.joytalk.view.AppTitleBar) bindings[3]
            , (com.elvivan.joytalk.widget.MediumBoldTextView) bindings[1]
            , (com.elvivan.joytalk.view.EnableButton) bindings[6]
            );
        // Clears the layout tags of the bound views once they have been located.
        this.info.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4, the one setTopicBean notifies, is accepted. Any other id returns false.
        if (4 == variableId) {
            setTopicBean((com.elvivan.joytalk.data.FeedTopicBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopicBean(@Nullable com.elvivan.joytalk.data.FeedTopicBean TopicBean) {
        this.mTopicBean = TopicBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so this always returns false and never causes a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setTopicBean call made during binding leaves
            // a bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String TopicBeanTopicDescription = null;
        java.lang.String TopicBeanTopicNameJavaLangStringHash = null;
        java.lang.String TopicBeanTopicName = null;
        com.elvivan.joytalk.data.FeedTopicBean TopicBean = mTopicBean;

        // 0x3 covers both bits, so either a new bean or a full invalidation rebinds both texts.
        // With a null bean, info gets null and the title becomes "#null", because Java string
        // concatenation renders null as "null". A name of "music" gives "#music".
        if ((dirtyFlags & 0x3L) != 0) {



                if (TopicBean != null) {
                    // read TopicBean.topicName
                    TopicBeanTopicName = TopicBean.getTopicName();
                    // read TopicBean.topicDescription
                    TopicBeanTopicDescription = TopicBean.getTopicDescription();
                }


                // read ("#") + (TopicBean.topicName)
                TopicBeanTopicNameJavaLangStringHash = ("#") + (TopicBeanTopicName);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.info, TopicBeanTopicDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, TopicBeanTopicNameJavaLangStringHash);
        }
    }
}
