/*
 * Holds typed references to the views of the category_text_spinner_dropdown layout, whose root is
 * a LinearLayout. Both inflate overloads end in bind, which looks up each required child by id and
 * builds the holder. The layout's root is reused as the main container reference rather than
 * looked up. A missing child stops binding with a NullPointerException that names that id.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldevik.R;

public final class CategoryTextSpinnerDropdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final LinearLayout llCategoryMainContainer;

  @NonNull
  public final AppCompatTextView tvCategoryDropdownText;

  private CategoryTextSpinnerDropdownBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull LinearLayout llCategoryMainContainer,
      @NonNull AppCompatTextView tvCategoryDropdownText) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llCategoryMainContainer = llCategoryMainContainer;
    this.tvCategoryDropdownText = tvCategoryDropdownText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryTextSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryTextSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns the layout's own root rather than the
    // parent. Attaching happens separately below, so bind always receives that root.
    View root = inflater.inflate(R.layout.category_text_spinner_dropdown, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws. The one-argument
      // overload passes null with false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryTextSpinnerDropdownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // The container is the root itself, so no id check is made for it. This cast throws
      // ClassCastException if bind is given a root that is not a LinearLayout.
      LinearLayout llCategoryMainContainer = (LinearLayout) rootView;

      id = R.id.tv_category_dropdown_text;
      AppCompatTextView tvCategoryDropdownText = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryDropdownText == null) {
        break missingId;
      }

      return new CategoryTextSpinnerDropdownBinding((LinearLayout) rootView, ivArrow,
          llCategoryMainContainer, tvCategoryDropdownText);
    }
    // Reached only through a break, with id holding the first missing view. For example, if the
    // arrow exists but the text view does not, id is R.id.tv_category_dropdown_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
