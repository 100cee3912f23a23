/*
 * View binding for a layout with a text field, a submit text view and a title bar under a
 * LinearLayout root: bind looks each one up by id and fails at once when any is missing.
 */
package com.pelbenor.uibase.databinding;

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

import com.pelbenor.uibase.R;
import com.pelbenor.uibase.base.BaseTitleLayout;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText feedback;

  @NonNull
  public final TextView feedbackSubmit;

  @NonNull
  public final BaseTitleLayout titleview;

  private FragmentFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText feedback,
      @NonNull TextView feedbackSubmit, @NonNull BaseTitleLayout titleview) {
    this.rootView = rootView;
    this.feedback = feedback;
    this.feedbackSubmit = feedbackSubmit;
    this.titleview = titleview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so the returned view is the layout root;
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it naming the view that
    // was not found.
    missingId: {
      id = R.id.feedback;
      // ViewBindings.findChildViewById searches the root's children, not the root itself.
      EditText feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.feedback_submit;
      TextView feedbackSubmit = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSubmit == null) {
        break missingId;
      }

      id = R.id.titleview;
      BaseTitleLayout titleview = ViewBindings.findChildViewById(rootView, id);
      if (titleview == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new FragmentFeedbackBinding((LinearLayout) rootView, feedback, feedbackSubmit,
          titleview);
    }
    // The resource name, such as one ending in id/feedback_submit, makes the error name the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
