/*
 * Wraps an inflated fragment_home tree in typed references: inflate builds the tree and attaches
 * it only if asked, then bind looks up each required child by id. If any child is absent, bind
 * throws with that id's resource name. The root LinearLayout is reachable both through getRoot and
 * through the public bg field, so both point at the same view.
 */
package com.galletec.chliulanqichbb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galletec.chliulanqichbb.R;

/**
 * Binds the views of fragment_home; bg is the root itself.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final GridLayout gridQuickLookUrlDataBeans;

  @NonNull
  public final ImageView homesearch;

  @NonNull
  public final RecyclerView rvHotNews;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvWeatherLabel;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bg,
      @NonNull EditText editTextSearch, @NonNull GridLayout gridQuickLookUrlDataBeans,
      @NonNull ImageView homesearch, @NonNull RecyclerView rvHotNews,
      @NonNull TextView tvLocation, @NonNull TextView tvTemperature,
      @NonNull TextView tvWeatherLabel) {
    this.rootView = rootView;
    this.bg = bg;
    this.editTextSearch = editTextSearch;
    this.gridQuickLookUrlDataBeans = gridQuickLookUrlDataBeans;
    this.homesearch = homesearch;
    this.rvHotNews = rvHotNews;
    this.tvLocation = tvLocation;
    this.tvTemperature = tvTemperature;
    this.tvWeatherLabel = tvWeatherLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand below means the parent only supplies layout
    // params during inflation, and the tree is attached at most once, only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id holding the
    // first id not found. The code after the block turns that id into the error message, and later
    // lookups are never attempted.
    missingId: {
      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException before any child is checked.
      LinearLayout bg = (LinearLayout) rootView;

      id = R.id.editTextSearch;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.gridQuickLookUrlDataBeans;
      GridLayout gridQuickLookUrlDataBeans = ViewBindings.findChildViewById(rootView, id);
      if (gridQuickLookUrlDataBeans == null) {
        break missingId;
      }

      id = R.id.homesearch;
      ImageView homesearch = ViewBindings.findChildViewById(rootView, id);
      if (homesearch == null) {
        break missingId;
      }

      id = R.id.rv_hot_news;
      RecyclerView rvHotNews = ViewBindings.findChildViewById(rootView, id);
      if (rvHotNews == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_weather_label;
      TextView tvWeatherLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherLabel == null) {
        break missingId;
      }

      // Reached only when all seven children were found.
      return new FragmentHomeBinding((LinearLayout) rootView, bg, editTextSearch,
          gridQuickLookUrlDataBeans, homesearch, rvHotNews, tvLocation, tvTemperature,
          tvWeatherLabel);
    }
    // getResourceName returns the full package:type/entry name; for example, a missing tv_location
    // gives a message ending in ":id/tv_location".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
