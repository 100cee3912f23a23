/*
 * Concrete binding for fragment_homenew that records changes in a bit mask and applies them in
 * executeBindings. Setting page, or invalidating, sets bits and calls requestRebind.
 * executeBindings then takes and clears the mask under the lock, reads page.getUserInfo, registers
 * that LiveData as observed field 0, writes its value into the text view and installs a cached
 * click listener on the button. A change to the LiveData arrives through onFieldChange and sets
 * only the text bit, so the listener is not rebuilt for it.
 */
package com.galletec.chliulanqichbb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.galletec.chliulanqichbb.BR;
import com.galletec.chliulanqichbb.R;
import com.galletec.chliulanqichbb.fragment.HomeNewFragment;
import com.galletec.chliulanqichbb.fragment.MyViewModel;

/**
 * Shows page.userInfo in the text view and binds page::showNew to the button; vm is held but no
 * expression reads it.
 */
public class FragmentHomenewBindingImpl extends FragmentHomenewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title view is located by id, and it is stored at index 3. Indices 0 to 2 are
        // the root, the text view and the button, which mapBindings finds through their view tags;
        // the constructor clears those tags afterwards.
        sViewsWithIds.put(R.id.titleview, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    /**
     * Reused across rebinds; only its target page changes.
     */
    private OnClickListenerImpl mPageShowNewAndroidViewViewOnClickListener;

    public FragmentHomenewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, one slot per bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentHomenewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 declares a single observed local field: the userInfo LiveData, registered at index 0.
        super(bindingComponent, root, 1
            , (com.pelbenor.uibase.base.BaseTitleLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the views show the variables' state even if none is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x8 falls in both masks used by executeBindings
                // (0xb and 0xa), so a full rebind refreshes both the text and the listener.
                mDirtyFlags = 0x8L;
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
        // Unknown variable ids fall through to false, so the caller can tell the variable is not
        // part of this layout.
        if (BR.page == variableId) {
            setPage((HomeNewFragment) variable);
        }
        else if (BR.vm == variableId) {
            setVm((MyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable HomeNewFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x2 marks the page variable. It falls in both masks, so a new page re-reads the
            // text and retargets the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public void setVm(@Nullable MyViewModel Vm) {
        // No dirty bit is set and no rebind is requested here.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Index 0 is the slot registered by updateLiveDataRegistration(0, ...) in
                // executeBindings.
                return onChangePageUserInfo((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePageUserInfo(MutableLiveData<String> PageUserInfo, int fieldId) {
        // Only a fieldId equal to BR._all sets bit 0x1. For example, 0x1 & 0xb = 0x1 updates the
        // text, while 0x1 & 0xa = 0 leaves the listener as it is.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing the flags under the lock means a change arriving during
            // binding sets fresh bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeNewFragment page = mPage;
        MutableLiveData<String> pageUserInfo = null;
        String pageUserInfoGetValue = null;
        View.OnClickListener pageShowNewAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xbL) != 0) {
                if (page != null) {
                    pageUserInfo = page.getUserInfo();
                }
                // This runs even with null, so a previously observed LiveData is unregistered when
                // the page is gone or returns no LiveData.
                updateLiveDataRegistration(0, pageUserInfo);
                if (pageUserInfo != null) {
                    pageUserInfoGetValue = pageUserInfo.getValue();
                }
            if ((dirtyFlags & 0xaL) != 0) {
                    if (page != null) {
                        // With a null page this branch is skipped, and the button gets a null
                        // listener below, which removes any earlier one.
                        pageShowNewAndroidViewViewOnClickListener = (((mPageShowNewAndroidViewViewOnClickListener == null) ? (mPageShowNewAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPageShowNewAndroidViewViewOnClickListener).setValue(page));
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, pageUserInfoGetValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView2.setOnClickListener(pageShowNewAndroidViewViewOnClickListener);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces the value with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static class OnClickListenerImpl implements View.OnClickListener{
        private HomeNewFragment value;
        public OnClickListenerImpl setValue(HomeNewFragment value) {
            this.value = value;
            // Returning null for a null target keeps a listener with nothing to call from being
            // installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.showNew(arg0);
        }
    }
}
