/*
 * View binding for popular_times_spinner, whose whole layout is one AppCompatTextView returned by
 * getRoot. Each inflate overload funnels into bind, which casts and wraps that view.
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

public final class PopularTimesSpinnerBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private PopularTimesSpinnerBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopularTimesSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopularTimesSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so the result is the text view and not the parent.
    // Attaching is a separate addView call that requires a non-null parent.
    View root = inflater.inflate(R.layout.popular_times_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopularTimesSpinnerBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // A root of any other view type fails this cast.
    return new PopularTimesSpinnerBinding((AppCompatTextView) rootView);
  }
}
