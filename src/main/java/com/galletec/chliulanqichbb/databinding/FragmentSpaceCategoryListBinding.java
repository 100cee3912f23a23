/*
 * Gives typed, final references to the views of the fragment_space_category_list layout, whose
 * LinearLayout root holds a RecyclerView, a BaseTitleLayout and five LinearLayout children. A
 * caller either inflates the layout through one of the inflate overloads, which both end in bind,
 * or passes an already inflated root straight to bind. bind resolves each child by id and either
 * returns a binding with every field non-null or throws a NullPointerException naming the first id
 * it could not find.
 */
package com.galletec.chliulanqichbb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galletec.chliulanqichbb.R;
import com.pelbenor.uibase.base.BaseTitleLayout;

public final class FragmentSpaceCategoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionDelete;

  @NonNull
  public final LinearLayout actionMove;

  @NonNull
  public final LinearLayout actionRename;

  @NonNull
  public final LinearLayout bottomActionBar;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final BaseTitleLayout titleBar;

  /**
   * Private so that instances come only from bind, after every view has been found; arguments
   * follow field order.
   */
  private FragmentSpaceCategoryListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionDelete, @NonNull LinearLayout actionMove,
      @NonNull LinearLayout actionRename, @NonNull LinearLayout bottomActionBar,
      @NonNull LinearLayout emptyView, @NonNull RecyclerView rvFiles,
      @NonNull BaseTitleLayout titleBar) {
    this.rootView = rootView;
    this.actionDelete = actionDelete;
    this.actionMove = actionMove;
    this.actionRename = actionRename;
    this.bottomActionBar = bottomActionBar;
    this.emptyView = emptyView;
    this.rvFiles = rvFiles;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpaceCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout's root rather than parent,
   * which is what bind needs; a non-null parent still supplies layout params. Attaching is done
   * afterwards with addView, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static FragmentSpaceCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_space_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpaceCategoryListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labelled block with id still set to the failing view's id,
    // skipping the constructor; because lookups run in a fixed order, when actionDelete and
    // rvFiles are both absent only actionDelete is reported.
    missingId: {
      id = R.id.actionDelete;
      LinearLayout actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.actionMove;
      LinearLayout actionMove = ViewBindings.findChildViewById(rootView, id);
      if (actionMove == null) {
        break missingId;
      }

      id = R.id.actionRename;
      LinearLayout actionRename = ViewBindings.findChildViewById(rootView, id);
      if (actionRename == null) {
        break missingId;
      }

      id = R.id.bottomActionBar;
      LinearLayout bottomActionBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionBar == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rvFiles;
      RecyclerView rvFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvFiles == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all lookups, so a root of another type that has every
      // child still fails here with a ClassCastException.
      return new FragmentSpaceCategoryListBinding((LinearLayout) rootView, actionDelete, actionMove,
          actionRename, bottomActionBar, emptyView, rvFiles, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
