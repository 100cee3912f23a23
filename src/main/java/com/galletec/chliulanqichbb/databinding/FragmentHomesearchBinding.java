/*
 * Inflates fragment_homesearch and binds its search field, history flow layout and search text
 * view. If any of the three ids is absent under the root, it throws with that view's resource
 * name.
 */
package com.galletec.chliulanqichbb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galletec.chliulanqichbb.R;
import com.galletec.chliulanqichbb.fragment.historymanger.HistoryFlowLayout;

/**
 * Binds the views of fragment_homesearch.
 */
public final class FragmentHomesearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final HistoryFlowLayout flowLayoutHistory;

  @NonNull
  public final TextView search;

  private FragmentHomesearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextSearch, @NonNull HistoryFlowLayout flowLayoutHistory,
      @NonNull TextView search) {
    this.rootView = rootView;
    this.editTextSearch = editTextSearch;
    this.flowLayoutHistory = flowLayoutHistory;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomesearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomesearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params; the explicit addView below attaches the tree
    // once, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_homesearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomesearchBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still naming that view. Later lookups are skipped,
    // and the message names exactly that id.
    missingId: {
      id = R.id.editTextSearch;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.flowLayoutHistory;
      HistoryFlowLayout flowLayoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutHistory == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentHomesearchBinding((LinearLayout) rootView, editTextSearch,
          flowLayoutHistory, search);
    }
    // For example, a layout lacking flowLayoutHistory yields a message ending in
    // ":id/flowLayoutHistory".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
