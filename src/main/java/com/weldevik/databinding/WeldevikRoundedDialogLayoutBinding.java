/*
 * Wraps an inflated weldevik_rounded_dialog_layout whose root is a CardView and holds typed
 * references to its views: title and subtitle text, two text input fields with their
 * TextInputLayout wrappers, and save and cancel buttons. inflate produces the root view and passes
 * it to bind. bind looks up each of the eight views by id in a fixed order and builds the binding
 * only when all of them exist. Nothing here observes data or rebinds; the fields are plain
 * references fixed at construction.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldevik.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class WeldevikRoundedDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView weldevikRoundedDialogCancelButton;

  @NonNull
  public final TextInputEditText weldevikRoundedDialogDescriptionBox;

  @NonNull
  public final TextInputLayout weldevikRoundedDialogDescriptionBoxLayout;

  @NonNull
  public final AppCompatTextView weldevikRoundedDialogSaveButton;

  @NonNull
  public final AppCompatTextView weldevikRoundedDialogSubTitle;

  @NonNull
  public final AppCompatTextView weldevikRoundedDialogTitle;

  @NonNull
  public final TextInputEditText weldevikRoundedDialogTitleBox;

  @NonNull
  public final TextInputLayout weldevikRoundedDialogTitleBoxLayout;

  private WeldevikRoundedDialogLayoutBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView weldevikRoundedDialogCancelButton,
      @NonNull TextInputEditText weldevikRoundedDialogDescriptionBox,
      @NonNull TextInputLayout weldevikRoundedDialogDescriptionBoxLayout,
      @NonNull AppCompatTextView weldevikRoundedDialogSaveButton,
      @NonNull AppCompatTextView weldevikRoundedDialogSubTitle,
      @NonNull AppCompatTextView weldevikRoundedDialogTitle,
      @NonNull TextInputEditText weldevikRoundedDialogTitleBox,
      @NonNull TextInputLayout weldevikRoundedDialogTitleBoxLayout) {
    this.rootView = rootView;
    this.weldevikRoundedDialogCancelButton = weldevikRoundedDialogCancelButton;
    this.weldevikRoundedDialogDescriptionBox = weldevikRoundedDialogDescriptionBox;
    this.weldevikRoundedDialogDescriptionBoxLayout = weldevikRoundedDialogDescriptionBoxLayout;
    this.weldevikRoundedDialogSaveButton = weldevikRoundedDialogSaveButton;
    this.weldevikRoundedDialogSubTitle = weldevikRoundedDialogSubTitle;
    this.weldevikRoundedDialogTitle = weldevikRoundedDialogTitle;
    this.weldevikRoundedDialogTitleBox = weldevikRoundedDialogTitleBox;
    this.weldevikRoundedDialogTitleBoxLayout = weldevikRoundedDialogTitleBoxLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WeldevikRoundedDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeldevikRoundedDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attaching happens separately below. A true
    // attachToParent with a null parent therefore throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.weldevik_rounded_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws only once the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static WeldevikRoundedDialogLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in this order: cancel, description box and its layout, save, subtitle, title,
      // title box and its layout. findChildViewById searches below rootView and returns null when
      // the id is absent.
      id = R.id.weldevik_rounded_dialog_cancel_button;
      AppCompatTextView weldevikRoundedDialogCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (weldevikRoundedDialogCancelButton == null) {
        break missingId;
      }

      id = R.id.weldevik_rounded_dialog_description_box;
      TextInputEditText weldevikRoundedDialogDescriptionBox = ViewBindings.findChildViewById(rootView, id);
      if (weldevikRoundedDialogDescriptionBox == null) {
        break missingId;
      }

      id = R.id.weldevik_rounded_dialog_description_box_layout;
      TextInputLayout weldevikRoundedDialogDescriptionBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (weldevikRoundedDialogDescriptionBoxLayout == null) {
        break missingId;
      }

      id = R.id.weldevik_rounded_dialog_save_button;
      AppCompatTextView weldevikRoundedDialogSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (weldevikRoundedDialogSaveButton == null) {
        break missingId;
      }

      id = R.id.weldevik_rounded_dialog_sub_title;
      AppCompatTextView weldevikRoundedDialogSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (weldevikRoundedDialogSubTitle == null) {
        break missingId;
      }

      id = R.id.weldevik_rounded_dialog_title;
      AppCompatTextView weldevikRoundedDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (weldevikRoundedDialogTitle == null) {
        break missingId;
      }

      id = R.id.weldevik_rounded_dialog_title_box;
      TextInputEditText weldevikRoundedDialogTitleBox = ViewBindings.findChildViewById(rootView, id);
      if (weldevikRoundedDialogTitleBox == null) {
        break missingId;
      }

      id = R.id.weldevik_rounded_dialog_title_box_layout;
      TextInputLayout weldevikRoundedDialogTitleBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (weldevikRoundedDialogTitleBoxLayout == null) {
        break missingId;
      }

      // The cast needs a CardView root; any other root type throws ClassCastException even when
      // all eight views were found.
      return new WeldevikRoundedDialogLayoutBinding((CardView) rootView, weldevikRoundedDialogCancelButton,
          weldevikRoundedDialogDescriptionBox, weldevikRoundedDialogDescriptionBoxLayout,
          weldevikRoundedDialogSaveButton, weldevikRoundedDialogSubTitle, weldevikRoundedDialogTitle,
          weldevikRoundedDialogTitleBox, weldevikRoundedDialogTitleBoxLayout);
    }
    // id still holds the last id tried. For example, if only the save button is absent, the cancel
    // and both description lookups succeed. The message then ends with the full resource name of
    // weldevik_rounded_dialog_save_button, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
