/*
 * Gives typed, final references to the views of the fragment_web layout, whose LinearLayout root
 * also serves as the bg field, plus eleven children looked up by id, among them a WebView, a
 * ProgressBar, an EditText and an app-defined SearchHistoryView. Both inflate overloads create the
 * layout and pass its root to bind, which can also be called on a root inflated elsewhere. bind
 * returns only after every child is found and throws a NullPointerException naming the first
 * absent id otherwise.
 */
package com.galletec.chliulanqichbb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galletec.chliulanqichbb.R;
import com.galletec.chliulanqichbb.view.SearchHistoryView;

public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind fills it from the root by cast, not by id lookup.
   */
  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final LinearLayout failload;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button reloadbtn;

  @NonNull
  public final Button search;

  @NonNull
  public final SearchHistoryView searchhistory;

  @NonNull
  public final LinearLayout topview;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ImageView webcancel;

  @NonNull
  public final LinearLayout webcon;

  @NonNull
  public final EditText webeditTextSearch;

  @NonNull
  public final LinearLayout webshowcontent;

  /**
   * bind passes the root for both rootView and bg, so the two fields always refer to one view.
   */
  private FragmentWebBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bg,
      @NonNull LinearLayout failload, @NonNull ProgressBar progressBar, @NonNull Button reloadbtn,
      @NonNull Button search, @NonNull SearchHistoryView searchhistory,
      @NonNull LinearLayout topview, @NonNull WebView webView, @NonNull ImageView webcancel,
      @NonNull LinearLayout webcon, @NonNull EditText webeditTextSearch,
      @NonNull LinearLayout webshowcontent) {
    this.rootView = rootView;
    this.bg = bg;
    this.failload = failload;
    this.progressBar = progressBar;
    this.reloadbtn = reloadbtn;
    this.search = search;
    this.searchhistory = searchhistory;
    this.topview = topview;
    this.webView = webView;
    this.webcancel = webcancel;
    this.webcon = webcon;
    this.webeditTextSearch = webeditTextSearch;
    this.webshowcontent = webshowcontent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false always returns the layout root that bind expects; a non-null
   * parent only lends layout params, and attaching is left to addView, which requires parent to be
   * non-null.
   */
  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks here with id naming that view; lookups follow field order, so if
    // failload and webView are both absent only failload is reported.
    missingId: {
      // The root is taken directly because findChildViewById searches only the root's descendants
      // and could not return the root itself; this cast runs before any lookup, so a root that is
      // not a LinearLayout fails at once with ClassCastException.
      LinearLayout bg = (LinearLayout) rootView;

      // id is first assigned here, and bg never breaks out of the block, so the error path below
      // always has an id from an actual failed lookup.
      id = R.id.failload;
      LinearLayout failload = ViewBindings.findChildViewById(rootView, id);
      if (failload == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reloadbtn;
      Button reloadbtn = ViewBindings.findChildViewById(rootView, id);
      if (reloadbtn == null) {
        break missingId;
      }

      id = R.id.search;
      Button search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchhistory;
      SearchHistoryView searchhistory = ViewBindings.findChildViewById(rootView, id);
      if (searchhistory == null) {
        break missingId;
      }

      id = R.id.topview;
      LinearLayout topview = ViewBindings.findChildViewById(rootView, id);
      if (topview == null) {
        break missingId;
      }

      id = R.id.webView;
      // Like the other lookups, a view with this id that is not a WebView raises
      // ClassCastException on assignment instead of taking the missing-id path.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webcancel;
      ImageView webcancel = ViewBindings.findChildViewById(rootView, id);
      if (webcancel == null) {
        break missingId;
      }

      id = R.id.webcon;
      LinearLayout webcon = ViewBindings.findChildViewById(rootView, id);
      if (webcon == null) {
        break missingId;
      }

      id = R.id.webeditTextSearch;
      EditText webeditTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (webeditTextSearch == null) {
        break missingId;
      }

      id = R.id.webshowcontent;
      LinearLayout webshowcontent = ViewBindings.findChildViewById(rootView, id);
      if (webshowcontent == null) {
        break missingId;
      }

      return new FragmentWebBinding((LinearLayout) rootView, bg, failload, progressBar, reloadbtn,
          search, searchhistory, topview, webView, webcancel, webcon, webeditTextSearch,
          webshowcontent);
    }
    // The numeric id is resolved to its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
