/*
 * Holds typed references to the fifteen id-bearing views of the rewards_item_layout resource:
 * three LinearLayout containers, seven MaterialTextView labels, a ProgressBar, a SwitchCompat, a
 * WebView and two CustomOtpView counters. The protected constructor only stores what a subclass
 * hands it, so the subclass decides which inflated view fills each field. The static inflate
 * overloads build a new tree for this resource, and bind adopts an existing one. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * Object-typed variants, which call into ViewDataBinding.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.weldevik.ui.CustomOtpView;
import com.google.android.material.textview.MaterialTextView;

public abstract class RewardsItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rewardsItemCounter;

  /**
   * rewardsItemCounter1 and rewardsItemCounter2 are separate instances of the same type, so each
   * must be addressed on its own.
   */
  @NonNull
  public final CustomOtpView rewardsItemCounter1;

  @NonNull
  public final CustomOtpView rewardsItemCounter2;

  @NonNull
  public final LinearLayout rewardsItemGaugeData;

  @NonNull
  public final MaterialTextView rewardsItemName;

  @NonNull
  public final ProgressBar rewardsItemProgress;

  @NonNull
  public final MaterialTextView rewardsItemProgressBottomText;

  @NonNull
  public final MaterialTextView rewardsItemProgressTopText;

  @NonNull
  public final MaterialTextView rewardsItemSchoolChange;

  @NonNull
  public final LinearLayout rewardsItemSchoolData;

  @NonNull
  public final MaterialTextView rewardsItemSchoolName;

  @NonNull
  public final MaterialTextView rewardsItemSchoolPoints;

  @NonNull
  public final SwitchCompat rewardsItemToggle;

  @NonNull
  public final MaterialTextView rewardsItemUnit;

  /**
   * Only the reference is held; this class loads no content into the WebView and changes none of
   * its settings.
   */
  @NonNull
  public final WebView rewardsItemWebContainer;

  /**
   * Parameters come in alphabetical order of field name, not layout order, so a subclass must
   * match each view to its parameter by name. Swapping two views of the same type, such as the two
   * CustomOtpView counters or two MaterialTextView labels, would still compile but would point the
   * fields at the wrong widgets.
   */
  protected RewardsItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rewardsItemCounter, CustomOtpView rewardsItemCounter1,
      CustomOtpView rewardsItemCounter2, LinearLayout rewardsItemGaugeData,
      MaterialTextView rewardsItemName, ProgressBar rewardsItemProgress,
      MaterialTextView rewardsItemProgressBottomText, MaterialTextView rewardsItemProgressTopText,
      MaterialTextView rewardsItemSchoolChange, LinearLayout rewardsItemSchoolData,
      MaterialTextView rewardsItemSchoolName, MaterialTextView rewardsItemSchoolPoints,
      SwitchCompat rewardsItemToggle, MaterialTextView rewardsItemUnit,
      WebView rewardsItemWebContainer) {
    // The base constructor runs first and receives the root view and the observed-field count
    // before any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.rewardsItemCounter = rewardsItemCounter;
    this.rewardsItemCounter1 = rewardsItemCounter1;
    this.rewardsItemCounter2 = rewardsItemCounter2;
    this.rewardsItemGaugeData = rewardsItemGaugeData;
    this.rewardsItemName = rewardsItemName;
    this.rewardsItemProgress = rewardsItemProgress;
    this.rewardsItemProgressBottomText = rewardsItemProgressBottomText;
    this.rewardsItemProgressTopText = rewardsItemProgressTopText;
    this.rewardsItemSchoolChange = rewardsItemSchoolChange;
    this.rewardsItemSchoolData = rewardsItemSchoolData;
    this.rewardsItemSchoolName = rewardsItemSchoolName;
    this.rewardsItemSchoolPoints = rewardsItemSchoolPoints;
    this.rewardsItemToggle = rewardsItemToggle;
    this.rewardsItemUnit = rewardsItemUnit;
    this.rewardsItemWebContainer = rewardsItemWebContainer;
  }

  @NonNull
  public static RewardsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RewardsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.rewards_item_layout under root. When attachToRoot is true, the new tree is
    // added to root; when it is false, root only supplies layout parameters.
    return ViewDataBinding.<RewardsItemLayoutBinding>inflateInternal(inflater, R.layout.rewards_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RewardsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RewardsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<RewardsItemLayoutBinding>inflateInternal(inflater, R.layout.rewards_item_layout, null, false, component);
  }

  public static RewardsItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RewardsItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this resource's layout id and casts the result. The
    // view is expected to be the root of a tree inflated from rewards_item_layout.
    return (RewardsItemLayoutBinding)bind(component, view, R.layout.rewards_item_layout);
  }
}
