/*
 * Gives typed, final references to the six views of the fragment_space_move layout under a
 * LinearLayout root, among them a RecyclerView, a BaseTitleLayout and two TextViews. Either
 * inflate overload builds the layout and passes its root to bind; bind can also be given a root
 * inflated elsewhere. bind returns only when all six views are found, otherwise it throws a
 * NullPointerException carrying the first missing id's resource name.
 */
package com.galletec.chliulanqichbb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galletec.chliulanqichbb.R;
import com.pelbenor.uibase.base.BaseTitleLayout;

public final class FragmentSpaceMoveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout breadcrumbContainer;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView rvDirectories;

  @NonNull
  public final BaseTitleLayout titleBar;

  @NonNull
  public final TextView tvCreateFolder;

  @NonNull
  public final TextView tvMoveHere;

  /**
   * Arguments follow field order; only two have a type of their own, and the two LinearLayouts or
   * the two TextViews could be swapped in bind without a compile error.
   */
  private FragmentSpaceMoveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout breadcrumbContainer, @NonNull LinearLayout emptyView,
      @NonNull RecyclerView rvDirectories, @NonNull BaseTitleLayout titleBar,
      @NonNull TextView tvCreateFolder, @NonNull TextView tvMoveHere) {
    this.rootView = rootView;
    this.breadcrumbContainer = breadcrumbContainer;
    this.emptyView = emptyView;
    this.rvDirectories = rvDirectories;
    this.titleBar = titleBar;
    this.tvCreateFolder = tvCreateFolder;
    this.tvMoveHere = tvMoveHere;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpaceMoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, so it returns the layout's root for bind;
   * attachToParent true then adds the root via addView and needs a non-null parent.
   */
  @NonNull
  public static FragmentSpaceMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_space_move, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpaceMoveBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null, leaving id on that view's id; e.g.
    // with breadcrumbContainer present and emptyView absent, the message names emptyView.
    missingId: {
      id = R.id.breadcrumbContainer;
      LinearLayout breadcrumbContainer = ViewBindings.findChildViewById(rootView, id);
      if (breadcrumbContainer == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rvDirectories;
      RecyclerView rvDirectories = ViewBindings.findChildViewById(rootView, id);
      if (rvDirectories == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCreateFolder;
      TextView tvCreateFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateFolder == null) {
        break missingId;
      }

      id = R.id.tvMoveHere;
      TextView tvMoveHere = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveHere == null) {
        break missingId;
      }

      // The LinearLayout cast of the root is applied only after all six children were found.
      return new FragmentSpaceMoveBinding((LinearLayout) rootView, breadcrumbContainer, emptyView,
          rvDirectories, titleBar, tvCreateFolder, tvMoveHere);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
