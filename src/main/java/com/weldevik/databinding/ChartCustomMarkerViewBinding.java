/*
 * Binds the chart_custom_marker_view layout, a RelativeLayout root holding an image view and a
 * text view, into one typed holder. Inflation always goes through bind. bind checks the two
 * children in order, iv_people then tv_marker_content, and throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldevik.R;

public final class ChartCustomMarkerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivPeople;

  @NonNull
  public final AppCompatTextView tvMarkerContent;

  private ChartCustomMarkerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivPeople, @NonNull AppCompatTextView tvMarkerContent) {
    this.rootView = rootView;
    this.ivPeople = ivPeople;
    this.tvMarkerContent = tvMarkerContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartCustomMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartCustomMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the returned view is the inflated root. The
    // optional attach below keeps that root for bind.
    View root = inflater.inflate(R.layout.chart_custom_marker_view, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartCustomMarkerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_people;
      AppCompatImageView ivPeople = ViewBindings.findChildViewById(rootView, id);
      if (ivPeople == null) {
        break missingId;
      }

      id = R.id.tv_marker_content;
      AppCompatTextView tvMarkerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerContent == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a RelativeLayout therefore
      // fails here with ClassCastException, after both children were found.
      return new ChartCustomMarkerViewBinding((RelativeLayout) rootView, ivPeople, tvMarkerContent);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
