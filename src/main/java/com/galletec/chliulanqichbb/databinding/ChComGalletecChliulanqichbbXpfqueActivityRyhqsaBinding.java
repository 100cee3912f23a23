/*
 * Holds the LinearLayout root of one layout resource and its one required TextView, looked up once
 * so callers use typed fields rather than id lookups. Each inflate path inflates the layout and
 * passes the root to bind, which either returns the instance or throws NullPointerException when
 * the child is missing.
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

public final class ChComGalletecChliulanqichbbXpfqueActivityRyhqsaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextRtnng;

  private ChComGalletecChliulanqichbbXpfqueActivityRyhqsaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextRtnng) {
    this.rootView = rootView;
    this.tvTextRtnng = tvTextRtnng;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChComGalletecChliulanqichbbXpfqueActivityRyhqsaBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChComGalletecChliulanqichbbXpfqueActivityRyhqsaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout parameters that fit that parent while
    // leaving it detached. With a null parent the root gets no such parameters.
    View root = inflater.inflate(R.layout.ch_com_galletec_chliulanqichbb_xpfque_activity_ryhqsa, parent, false);
    // When true, parent must be non-null, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChComGalletecChliulanqichbbXpfqueActivityRyhqsaBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.tv_text_rtnng;
      TextView tvTextRtnng = ViewBindings.findChildViewById(rootView, id);
      if (tvTextRtnng == null) {
        break missingId;
      }

      // Works only if the layout's root element is a LinearLayout.
      return new ChComGalletecChliulanqichbbXpfqueActivityRyhqsaBinding((LinearLayout) rootView,
          tvTextRtnng);
    }
    // The failing id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
