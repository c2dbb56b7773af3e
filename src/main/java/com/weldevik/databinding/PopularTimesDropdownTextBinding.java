/*
 * View binding for popular_times_dropdown_text, whose root view is a single AppCompatTextView
 * exposed through getRoot. Both inflate overloads end in bind, which wraps the root view; no other
 * views are held.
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

import java.util.Objects;

public final class PopularTimesDropdownTextBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private PopularTimesDropdownTextBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopularTimesDropdownTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopularTimesDropdownTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so bind gets the inflated view itself rather than
    // the parent. addView follows only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.popular_times_dropdown_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopularTimesDropdownTextBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the root view is not an AppCompatTextView.
    return new PopularTimesDropdownTextBinding((AppCompatTextView) rootView);
  }
}
