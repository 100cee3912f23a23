/*
 * Holds the LinearLayout root of one layout and its two required children, a Button and a
 * TextView, as typed fields. Both inflate overloads inflate the layout and pass the root to bind.
 * bind looks each child up in turn and throws NullPointerException naming the first one it cannot
 * find.
 */
package com.galletec.chliulanqichbb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galletec.chliulanqichbb.R;

public final class DialogCustomContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogCustomContentBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root fitting layout parameters but keeps it detached
    // until the check below.
    View root = inflater.inflate(R.layout.dialog_custom_content, parent, false);
    // True needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomContentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below with its id.
    int id;
    missingId: {
      // The button is checked first, so if both children are missing the error names btn_confirm.
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Reusing id means it always holds the most recent lookup, which is the one reported on
      // failure.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast requires a LinearLayout root.
      return new DialogCustomContentBinding((LinearLayout) rootView, btnConfirm, tvTitle);
    }
    // Resolves whichever id broke out first into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
