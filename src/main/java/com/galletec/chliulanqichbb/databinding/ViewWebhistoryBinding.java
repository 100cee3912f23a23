/*
 * Wraps the view_webhistory layout in an object that holds references to its clear button, its
 * Flexbox container and its header row. Both inflate overloads inflate the layout and call bind.
 * Bind looks up the three children by id, in a fixed order, and stops at the first one it can't
 * find. The historybg field is not looked up at all: it is the root itself. As a result, historybg
 * and getRoot return the same LinearLayout.
 */
package com.galletec.chliulanqichbb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.galletec.chliulanqichbb.R;

public final class ViewWebhistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearHistoryButton;

  @NonNull
  public final FlexboxLayout historyContainer;

  @NonNull
  public final LinearLayout historyHeader;

  @NonNull
  public final LinearLayout historybg;

  private ViewWebhistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearHistoryButton, @NonNull FlexboxLayout historyContainer,
      @NonNull LinearLayout historyHeader, @NonNull LinearLayout historybg) {
    this.rootView = rootView;
    this.clearHistoryButton = clearHistoryButton;
    this.historyContainer = historyContainer;
    this.historyHeader = historyHeader;
    this.historybg = historybg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWebhistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and its container-dependent
    // layout params are left unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWebhistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. Attaching happens only in the branch below, which
    // calls addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_webhistory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWebhistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The checks run as clearHistoryButton, then historyContainer, then historyHeader. id is
    // updated before each lookup, so if only historyHeader is absent, the error names
    // historyHeader.
    missingId: {
      id = R.id.clearHistoryButton;
      ImageView clearHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (clearHistoryButton == null) {
        break missingId;
      }

      id = R.id.historyContainer;
      // The lookup's generic return type follows the assigned variable, so a view with this id
      // that is not a FlexboxLayout fails with a ClassCastException rather than a null.
      FlexboxLayout historyContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyContainer == null) {
        break missingId;
      }

      id = R.id.historyHeader;
      LinearLayout historyHeader = ViewBindings.findChildViewById(rootView, id);
      if (historyHeader == null) {
        break missingId;
      }

      // historybg is the root itself, cast to LinearLayout, not a child found by id, so it can
      // never trigger the missing-view error.
      LinearLayout historybg = (LinearLayout) rootView;

      return new ViewWebhistoryBinding((LinearLayout) rootView, clearHistoryButton,
          historyContainer, historyHeader, historybg);
    }
    // Only reached through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
