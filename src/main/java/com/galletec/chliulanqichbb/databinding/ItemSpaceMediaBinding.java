/*
 * Holds the media tile's FrameLayout root with its check, menu and thumbnail images and its size
 * text. Inflation always goes through bind, which finds the four children one after another and
 * returns a binding only when each is present; a gap makes it throw with that view's resource
 * name.
 */
package com.galletec.chliulanqichbb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galletec.chliulanqichbb.R;

/**
 * Binds the views of item_space_media, one media tile of the category grid.
 */
public final class ItemSpaceMediaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvSize;

  private ItemSpaceMediaBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivMenu, @NonNull ImageView ivThumbnail, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivMenu = ivMenu;
    this.ivThumbnail = ivThumbnail;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpaceMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpaceMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for LayoutParams only; with attach true the inflater would return the
    // parent, so the tile is attached by hand below.
    View root = inflater.inflate(R.layout.item_space_media, parent, false);
    // Requires a non-null parent when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpaceMediaBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // Every child was found; the cast needs the layout's root to be a FrameLayout, which getRoot
      // then returns.
      return new ItemSpaceMediaBinding((FrameLayout) rootView, ivCheck, ivMenu, ivThumbnail, tvSize);
    }
    // Order is ivCheck, ivMenu, ivThumbnail, tvSize, so a tile lacking only ivThumbnail reports
    // that id, and tvSize is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
