/*
 * View binding for a spinner item whose whole layout is one AppCompatTextView, so the root is the
 * only view it exposes.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.weldevik.R;

public final class CategoryTextSpinnerBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private CategoryTextSpinnerBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryTextSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryTextSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent keeps its layout params even though attaching is done separately below.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.category_text_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryTextSpinnerBinding bind(@NonNull View rootView) {
    // No child lookups are needed, so only a null root is rejected. A root that is not an
    // AppCompatTextView throws ClassCastException from the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CategoryTextSpinnerBinding((AppCompatTextView) rootView);
  }
}
