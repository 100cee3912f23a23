/*
 * Gives typed, final references to the 23 views of the fragment_space_manage layout under a
 * FrameLayout root: one StorageUsageView, nine TextViews and thirteen LinearLayouts. Both inflate
 * overloads build the layout and hand its root to bind, which can also be called on a root
 * inflated elsewhere. bind looks up all 23 views in one pass and returns a binding only when each
 * is present, so callers can use every field without null checks; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.galletec.chliulanqichbb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galletec.chliulanqichbb.R;
import com.galletec.chliulanqichbb.file.StorageUsageView;

public final class FragmentSpaceManageBinding implements ViewBinding {
  /**
   * The root is held privately and exposed only through getRoot; it is not looked up by id but
   * taken from the view given to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a TextView, not a Button, so callers reach it only through TextView and View methods
   * unless they cast.
   */
  @NonNull
  public final TextView btnGrantPermission;

  @NonNull
  public final LinearLayout cardAudioManage;

  @NonNull
  public final LinearLayout cardBaidu;

  @NonNull
  public final LinearLayout cardDownload;

  @NonNull
  public final LinearLayout cardPhotoManage;

  @NonNull
  public final LinearLayout cardQq;

  @NonNull
  public final LinearLayout cardVideoManage;

  @NonNull
  public final LinearLayout cardWechat;

  @NonNull
  public final LinearLayout entryExcel;

  @NonNull
  public final LinearLayout entryPdf;

  @NonNull
  public final LinearLayout entryPpt;

  @NonNull
  public final LinearLayout entryTxt;

  @NonNull
  public final LinearLayout entryWord;

  @NonNull
  public final LinearLayout permissionHint;

  /**
   * The one view of an app-defined type; its lookup in bind fails with a ClassCastException, not
   * the missing-id error, if the view with that id has another class.
   */
  @NonNull
  public final StorageUsageView storageView;

  @NonNull
  public final TextView tvDocumentLabel;

  @NonNull
  public final TextView tvDocumentSummary;

  @NonNull
  public final TextView tvMediaLabel;

  @NonNull
  public final TextView tvMediaSummary;

  @NonNull
  public final TextView tvOtherLabel;

  @NonNull
  public final TextView tvOtherSummary;

  @NonNull
  public final TextView tvPermReason;

  @NonNull
  public final TextView tvPermTitle;

  /**
   * Parameters mirror field order, and most share the LinearLayout or TextView type, so two
   * swapped arguments in bind would still compile and bind the wrong views; keep bind's argument
   * list in this order.
   */
  private FragmentSpaceManageBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnGrantPermission, @NonNull LinearLayout cardAudioManage,
      @NonNull LinearLayout cardBaidu, @NonNull LinearLayout cardDownload,
      @NonNull LinearLayout cardPhotoManage, @NonNull LinearLayout cardQq,
      @NonNull LinearLayout cardVideoManage, @NonNull LinearLayout cardWechat,
      @NonNull LinearLayout entryExcel, @NonNull LinearLayout entryPdf,
      @NonNull LinearLayout entryPpt, @NonNull LinearLayout entryTxt,
      @NonNull LinearLayout entryWord, @NonNull LinearLayout permissionHint,
      @NonNull StorageUsageView storageView, @NonNull TextView tvDocumentLabel,
      @NonNull TextView tvDocumentSummary, @NonNull TextView tvMediaLabel,
      @NonNull TextView tvMediaSummary, @NonNull TextView tvOtherLabel,
      @NonNull TextView tvOtherSummary, @NonNull TextView tvPermReason,
      @NonNull TextView tvPermTitle) {
    this.rootView = rootView;
    this.btnGrantPermission = btnGrantPermission;
    this.cardAudioManage = cardAudioManage;
    this.cardBaidu = cardBaidu;
    this.cardDownload = cardDownload;
    this.cardPhotoManage = cardPhotoManage;
    this.cardQq = cardQq;
    this.cardVideoManage = cardVideoManage;
    this.cardWechat = cardWechat;
    this.entryExcel = entryExcel;
    this.entryPdf = entryPdf;
    this.entryPpt = entryPpt;
    this.entryTxt = entryTxt;
    this.entryWord = entryWord;
    this.permissionHint = permissionHint;
    this.storageView = storageView;
    this.tvDocumentLabel = tvDocumentLabel;
    this.tvDocumentSummary = tvDocumentSummary;
    this.tvMediaLabel = tvMediaLabel;
    this.tvMediaSummary = tvMediaSummary;
    this.tvOtherLabel = tvOtherLabel;
    this.tvOtherSummary = tvOtherSummary;
    this.tvPermReason = tvPermReason;
    this.tvPermTitle = tvPermTitle;
  }

  /**
   * Returns the same FrameLayout that bind received; the covariant return type spares callers a
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes from the XML have no parent to be
   * applied against and are ignored, and the view stays detached.
   */
  @NonNull
  public static FragmentSpaceManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater even when attachToParent is true, because inflating with attach
   * returns the parent instead of the layout root and bind would then search the wrong view;
   * parent still supplies layout params, and addView attaches afterwards, which throws
   * NullPointerException if parent is null.
   */
  @NonNull
  public static FragmentSpaceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_space_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a FrameLayout whose descendants carry every id below; the views are
   * only read, never modified.
   */
  @NonNull
  public static FragmentSpaceManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each null result breaks out of this block with id left at the id that failed, so control
    // skips the return and reaches the error path; with 23 lookups in order, a layout missing both
    // cardQq and tvPermTitle reports only cardQq.
    missingId: {
      // findChildViewById is generic, so assigning its result inserts a cast; a view of the wrong
      // class with the right id throws ClassCastException on the assignment rather than returning
      // null.
      id = R.id.btnGrantPermission;
      TextView btnGrantPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnGrantPermission == null) {
        break missingId;
      }

      id = R.id.cardAudioManage;
      LinearLayout cardAudioManage = ViewBindings.findChildViewById(rootView, id);
      if (cardAudioManage == null) {
        break missingId;
      }

      id = R.id.cardBaidu;
      LinearLayout cardBaidu = ViewBindings.findChildViewById(rootView, id);
      if (cardBaidu == null) {
        break missingId;
      }

      id = R.id.cardDownload;
      LinearLayout cardDownload = ViewBindings.findChildViewById(rootView, id);
      if (cardDownload == null) {
        break missingId;
      }

      id = R.id.cardPhotoManage;
      LinearLayout cardPhotoManage = ViewBindings.findChildViewById(rootView, id);
      if (cardPhotoManage == null) {
        break missingId;
      }

      id = R.id.cardQq;
      LinearLayout cardQq = ViewBindings.findChildViewById(rootView, id);
      if (cardQq == null) {
        break missingId;
      }

      id = R.id.cardVideoManage;
      LinearLayout cardVideoManage = ViewBindings.findChildViewById(rootView, id);
      if (cardVideoManage == null) {
        break missingId;
      }

      id = R.id.cardWechat;
      LinearLayout cardWechat = ViewBindings.findChildViewById(rootView, id);
      if (cardWechat == null) {
        break missingId;
      }

      id = R.id.entryExcel;
      LinearLayout entryExcel = ViewBindings.findChildViewById(rootView, id);
      if (entryExcel == null) {
        break missingId;
      }

      id = R.id.entryPdf;
      LinearLayout entryPdf = ViewBindings.findChildViewById(rootView, id);
      if (entryPdf == null) {
        break missingId;
      }

      id = R.id.entryPpt;
      LinearLayout entryPpt = ViewBindings.findChildViewById(rootView, id);
      if (entryPpt == null) {
        break missingId;
      }

      id = R.id.entryTxt;
      LinearLayout entryTxt = ViewBindings.findChildViewById(rootView, id);
      if (entryTxt == null) {
        break missingId;
      }

      id = R.id.entryWord;
      LinearLayout entryWord = ViewBindings.findChildViewById(rootView, id);
      if (entryWord == null) {
        break missingId;
      }

      id = R.id.permissionHint;
      LinearLayout permissionHint = ViewBindings.findChildViewById(rootView, id);
      if (permissionHint == null) {
        break missingId;
      }

      id = R.id.storageView;
      StorageUsageView storageView = ViewBindings.findChildViewById(rootView, id);
      if (storageView == null) {
        break missingId;
      }

      id = R.id.tvDocumentLabel;
      TextView tvDocumentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentLabel == null) {
        break missingId;
      }

      id = R.id.tvDocumentSummary;
      TextView tvDocumentSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentSummary == null) {
        break missingId;
      }

      id = R.id.tvMediaLabel;
      TextView tvMediaLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaLabel == null) {
        break missingId;
      }

      id = R.id.tvMediaSummary;
      TextView tvMediaSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaSummary == null) {
        break missingId;
      }

      id = R.id.tvOtherLabel;
      TextView tvOtherLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLabel == null) {
        break missingId;
      }

      id = R.id.tvOtherSummary;
      TextView tvOtherSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherSummary == null) {
        break missingId;
      }

      id = R.id.tvPermReason;
      TextView tvPermReason = ViewBindings.findChildViewById(rootView, id);
      if (tvPermReason == null) {
        break missingId;
      }

      id = R.id.tvPermTitle;
      TextView tvPermTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPermTitle == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeeded; the FrameLayout cast is the last check, so a
      // root of another type fails here.
      return new FragmentSpaceManageBinding((FrameLayout) rootView, btnGrantPermission,
          cardAudioManage, cardBaidu, cardDownload, cardPhotoManage, cardQq, cardVideoManage,
          cardWechat, entryExcel, entryPdf, entryPpt, entryTxt, entryWord, permissionHint,
          storageView, tvDocumentLabel, tvDocumentSummary, tvMediaLabel, tvMediaSummary,
          tvOtherLabel, tvOtherSummary, tvPermReason, tvPermTitle);
    }
    // getResourceName renders the numeric id as its package:type/entry name so the message
    // identifies which layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
