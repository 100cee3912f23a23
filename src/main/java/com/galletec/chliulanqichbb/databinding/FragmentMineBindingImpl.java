/*
 * Concrete binding for fragment_mine that sets both entries' click listeners from the page
 * variable. setPage sets bit 0x1 and requests a rebind. When bit 0x1 or the invalidate bit 0x2 is
 * set, executeBindings clears the mask under the lock and wraps the page in two cached listener
 * objects: one forwards to about, the other to suggest. No observable fields are tracked, so the
 * listeners change only when the page is set or everything is invalidated.
 */
package com.galletec.chliulanqichbb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galletec.chliulanqichbb.BR;
import com.galletec.chliulanqichbb.fragment.MineFragment;

/**
 * Binds page::about and page::suggest as the click listeners of the two entries.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; mapBindings gathers the root and both text views through
        // their tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private OnClickListenerImpl mPageAboutAndroidViewViewOnClickListener;
    /**
     * Each cached listener is created on the first bind with a non-null page, and after that it is
     * only retargeted.
     */
    private OnClickListenerImpl1 mPageSuggestAndroidViewViewOnClickListener;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0, about at 1 and suggest at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which is why onFieldChange below always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The tags mapBindings used are cleared once the views are held.
        this.about.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.suggest.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies within the 0x3 mask, so a full invalidate rebuilds both listeners.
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
        // Any id other than page returns false, telling the caller this layout has no such
        // variable.
        if (BR.page == variableId) {
            setPage((MineFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable MineFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // For example, flags 0x1 & 0x3 = 0x1, so executeBindings retargets both listeners to
            // the new page.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and resetting under the lock means a setPage during binding leaves its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MineFragment page = mPage;
        View.OnClickListener pageAboutAndroidViewViewOnClickListener = null;
        View.OnClickListener pageSuggestAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // When page is null, both locals stay null and the views below get null listeners,
                // which removes any earlier ones.
                if (page != null) {
                    pageAboutAndroidViewViewOnClickListener = (((mPageAboutAndroidViewViewOnClickListener == null) ? (mPageAboutAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPageAboutAndroidViewViewOnClickListener).setValue(page));
                    pageSuggestAndroidViewViewOnClickListener = (((mPageSuggestAndroidViewViewOnClickListener == null) ? (mPageSuggestAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPageSuggestAndroidViewViewOnClickListener).setValue(page));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.about.setOnClickListener(pageAboutAndroidViewViewOnClickListener);
            this.suggest.setOnClickListener(pageSuggestAndroidViewViewOnClickListener);
        }
    }
    /**
     * Every bit is set at first; the constructor's invalidateAll replaces the value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static class OnClickListenerImpl implements View.OnClickListener{
        private MineFragment value;
        public OnClickListenerImpl setValue(MineFragment value) {
            this.value = value;
            // Returning null for a null page keeps a listener with no target from being installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.about(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private MineFragment value;
        public OnClickListenerImpl1 setValue(MineFragment value) {
            this.value = value;
            // Follows the same null rule as OnClickListenerImpl, but onClick forwards to suggest.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.suggest(arg0);
        }
    }
}
