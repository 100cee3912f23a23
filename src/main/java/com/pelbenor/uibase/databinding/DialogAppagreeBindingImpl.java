/*
 * Concrete binding for the agreement dialog layout: it finds the views once, records which
 * variables changed as bits in mDirtyFlags, and on each binding pass rebuilds the title text as a
 * SpannableString. Each setter stores its value, sets its bit and asks for a rebind;
 * executeBindings then takes and clears the flags under the lock and, if any bit is set, redraws
 * the title view. Each occurrence of each clickable part becomes a ClickableSpan that passes the
 * part's text to the listener.
 */
package com.pelbenor.uibase.databinding;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelbenor.uibase.BR;
import com.pelbenor.uibase.R;
import com.pelbenor.uibase.ybkj.OnSpannableClickListener;

import java.util.List;

public class DialogAppagreeBindingImpl extends DialogAppagreeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids get fixed slots 2 and 3 in the bindings array; slots 0 and 1 hold the
        // root and the title view, found through their binding tags.
        sViewsWithIds.put(R.id.btn_cancel, 2);
        sViewsWithIds.put(R.id.btn_confirm, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public DialogAppagreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array from the view tree, one slot per bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogAppagreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets flag 3 so the first pass draws the title even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.clickableParts == variableId) {
            setClickableParts((List<String>) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((OnSpannableClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    public void setClickableParts(@Nullable List<String> ClickableParts) {
        this.mClickableParts = ClickableParts;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickableParts);
        super.requestRebind();
    }
    public void setClickListener(@Nullable OnSpannableClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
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
            // The flags are copied and cleared under the lock, so a setter running during the pass
            // queues another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;
        List<String> clickableParts = mClickableParts;
        OnSpannableClickListener clickListener = mClickListener;

        if ((dirtyFlags & 0xfL) != 0) {
            // The title with each occurrence of each clickable part made tappable.
            SpannableString text = new SpannableString(title == null ? "" : title);
            if (clickableParts != null) {
                for (final String part : clickableParts) {
                    // An empty part would match at every position without the search advancing, so
                    // it is skipped.
                    if (part.isEmpty()) continue;
                    // The search resumes after the previous match, so matches never overlap: title
                    // "Read Terms and Terms" with part "Terms" gets spans at 5 to 10 and 15 to 20,
                    // and part "aa" in "aaa" only at 0 to 2.
                    for (int start = text.toString().indexOf(part); start >= 0;
                            start = text.toString().indexOf(part, start + part.length())) {
                        text.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                // The listener is the one read at binding time; with none, a tap
                                // does nothing.
                                if (clickListener != null) {
                                    clickListener.onSpannableClick(part);
                                }
                            }
                        }, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            this.mboundView1.setText(text);
            // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpans.
            this.mboundView1.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
    /**
     * flag 0 (0x1L): title
     * flag 1 (0x2L): clickableParts
     * flag 2 (0x4L): clickListener
     * flag 3 (0x8L): null
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
