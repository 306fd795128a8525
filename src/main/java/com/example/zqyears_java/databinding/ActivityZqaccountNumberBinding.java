/*
 * Gives typed access to the activity_zqaccount_number layout: two EditTexts, several TextViews, an
 * ImageView and a title section held as a TitleLayoutBinding, all under a RelativeLayout root.
 * inflate creates the tree and passes it to bind. bind looks up each required child in turn and
 * fails with a NullPointerException naming the first missing ID. Otherwise it returns an object
 * whose fields stay fixed.
 */
package com.example.zqyears_java.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.zqyears_java.R;

public final class ActivityZqaccountNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView activityLoginBottomSelectImg;

  @NonNull
  public final TextView activityLoginBottomText;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final TextView loginGo;

  /**
   * Not a separate child: bind sets it from the root cast, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout maxLayout;

  @NonNull
  public final TextView textCover;

  @NonNull
  public final TextView textForget;

  @NonNull
  public final TitleLayoutBinding titleLayout;

  private ActivityZqaccountNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView activityLoginBottomSelectImg,
      @NonNull TextView activityLoginBottomText, @NonNull EditText editName,
      @NonNull EditText editPassword, @NonNull TextView loginGo,
      @NonNull RelativeLayout maxLayout, @NonNull TextView textCover,
      @NonNull TextView textForget, @NonNull TitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.activityLoginBottomSelectImg = activityLoginBottomSelectImg;
    this.activityLoginBottomText = activityLoginBottomText;
    this.editName = editName;
    this.editPassword = editPassword;
    this.loginGo = loginGo;
    this.maxLayout = maxLayout;
    this.textCover = textCover;
    this.textForget = textForget;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZqaccountNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZqaccountNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; attaching is done by addView
    // afterwards, so true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_zqaccount_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZqaccountNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names drop the underscores of the layout IDs: activity_login_bottom_select_img
      // becomes activityLoginBottomSelectImg, so search the XML by the underscored form.
      id = R.id.activity_login_bottom_select_img;
      ImageView activityLoginBottomSelectImg = rootView.findViewById(id);
      if (activityLoginBottomSelectImg == null) {
        break missingId;
      }

      id = R.id.activity_login_bottom_text;
      TextView activityLoginBottomText = rootView.findViewById(id);
      if (activityLoginBottomText == null) {
        break missingId;
      }

      id = R.id.editName;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.editPassword;
      EditText editPassword = rootView.findViewById(id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.loginGo;
      TextView loginGo = rootView.findViewById(id);
      if (loginGo == null) {
        break missingId;
      }

      // No lookup and no null check here, so id is not updated; the cast throws ClassCastException
      // if the root is not a RelativeLayout, even though loginGo was already found.
      RelativeLayout maxLayout = (RelativeLayout) rootView;

      id = R.id.textCover;
      TextView textCover = rootView.findViewById(id);
      if (textCover == null) {
        break missingId;
      }

      id = R.id.textForget;
      TextView textForget = rootView.findViewById(id);
      if (textForget == null) {
        break missingId;
      }

      // title_layout is checked last; the found view is handed to TitleLayoutBinding.bind and only
      // that binding is kept.
      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleLayoutBinding binding_titleLayout = TitleLayoutBinding.bind(titleLayout);

      // Argument order must match the constructor; editName and editPassword share a type, so
      // swapping them would compile but bind each field to the other view.
      return new ActivityZqaccountNumberBinding((RelativeLayout) rootView,
          activityLoginBottomSelectImg, activityLoginBottomText, editName, editPassword, loginGo,
          maxLayout, textCover, textForget, binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
