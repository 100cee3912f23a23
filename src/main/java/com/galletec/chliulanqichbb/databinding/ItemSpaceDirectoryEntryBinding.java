/*
 * Holds the folder row's root and its count, name and time text views. Both inflate overloads end
 * in bind, which looks each child up in a fixed order and builds the binding only when all three
 * exist; otherwise it throws with the name of the first missing id.
 */
package com.galletec.chliulanqichbb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galletec.chliulanqichbb.R;

/**
 * Binds the views of item_space_directory_entry, one folder row of the move screen.
 */
public final class ItemSpaceDirectoryEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFolderCount;

  @NonNull
  public final TextView tvFolderName;

  @NonNull
  public final TextView tvFolderTime;

  private ItemSpaceDirectoryEntryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFolderCount, @NonNull TextView tvFolderName,
      @NonNull TextView tvFolderTime) {
    this.rootView = rootView;
    this.tvFolderCount = tvFolderCount;
    this.tvFolderName = tvFolderName;
    this.tvFolderTime = tvFolderTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpaceDirectoryEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpaceDirectoryEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's LayoutParams from it
    // while still returning the row; attaching here would return the parent, and bind would search
    // that instead.
    View root = inflater.inflate(R.layout.item_space_directory_entry, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpaceDirectoryEntryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvFolderCount;
      TextView tvFolderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderCount == null) {
        break missingId;
      }

      id = R.id.tvFolderName;
      TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tvFolderTime;
      TextView tvFolderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderTime == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast needs the layout's root to be a
      // LinearLayout.
      return new ItemSpaceDirectoryEntryBinding((LinearLayout) rootView, tvFolderCount,
          tvFolderName, tvFolderTime);
    }
    // id is the first lookup that failed, e.g. R.id.tvFolderName when the count view exists but
    // the name view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
