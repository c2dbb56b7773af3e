/*
 * Typed references to the views of the live-well product score layout: two nested containers and
 * two Material text views for the health type and the score. It holds no variables, so its only
 * behaviour is the static inflate and bind methods. These reach the data binding library, either
 * with a given component or with DataBindingUtil's default one.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutProductScoreLiveWellBinding extends ViewDataBinding {
  /**
   * Outer container of the score block. Like the fields below, it is set once by the constructor
   * and is declared non-null.
   */
  @NonNull
  public final LinearLayout llLiveWellProductScoreConatiner;

  @NonNull
  public final LinearLayout llProductScore;

  @NonNull
  public final MaterialTextView tvHealthType;

  /**
   * Text view for the score itself, next to tvHealthType inside llProductScore.
   */
  @NonNull
  public final MaterialTextView tvProductScore;

  /**
   * The views arrive already located in the inflated layout and must follow this parameter order.
   */
  protected LayoutProductScoreLiveWellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llLiveWellProductScoreConatiner,
      LinearLayout llProductScore, MaterialTextView tvHealthType, MaterialTextView tvProductScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLiveWellProductScoreConatiner = llLiveWellProductScoreConatiner;
    this.llProductScore = llProductScore;
    this.tvHealthType = tvHealthType;
    this.tvProductScore = tvProductScore;
  }

  @NonNull
  public static LayoutProductScoreLiveWellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. A non-null root supplies layout parameters, and
    // attachToRoot decides whether the view is also added to that root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_product_score_live_well, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutProductScoreLiveWellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutProductScoreLiveWellBinding>inflateInternal(inflater, R.layout.layout_product_score_live_well, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutProductScoreLiveWellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_product_score_live_well, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutProductScoreLiveWellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutProductScoreLiveWellBinding>inflateInternal(inflater, R.layout.layout_product_score_live_well, null, false, component);
  }

  public static LayoutProductScoreLiveWellBinding bind(@NonNull View view) {
    // The view must come from layout_product_score_live_well, since the result is cast to this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutProductScoreLiveWellBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutProductScoreLiveWellBinding)bind(component, view, R.layout.layout_product_score_live_well);
  }
}
