/*
 * Holds typed, final references to the views of the fragment_on_boarding_house_hold layout and
 * offers static factories that inflate the layout or attach to a view already inflated from it.
 * inflate and bind hand this layout id to ViewDataBinding. Because the class is abstract, the
 * object returned is a subclass instance whose views reach the fields through the protected
 * constructor. Callers read the public fields directly instead of searching the view tree, and the
 * included progress dialog comes as its own GlobalProgressDialogBinding rather than a plain view.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevik.R;

public abstract class FragmentOnBoardingHouseHoldBinding extends ViewDataBinding {
  @NonNull
  public final GlobalProgressDialogBinding globalProgressDialogInclude;

  @NonNull
  public final AppCompatTextView onboardingDone;

  @NonNull
  public final RelativeLayout onboardingToolbar;

  @NonNull
  public final AppCompatTextView onboardingToolbarEndText;

  @NonNull
  public final AppCompatImageView onboardingToolbarStartIcon;

  @NonNull
  public final AppCompatTextView onboardingToolbarTitle;

  @NonNull
  public final ProgressBar pbOnBoarding;

  @NonNull
  public final RecyclerView rvOnboardingHouseHoldGroup;

  @NonNull
  public final AppCompatTextView tvUserPrefTitle;

  /**
   * Each view argument is stored unchanged in the field of the same name, while the first three go
   * to ViewDataBinding. Four arguments are AppCompatTextViews, so passing two of them in swapped
   * order still compiles and only shows up as wrong views at runtime.
   */
  protected FragmentOnBoardingHouseHoldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GlobalProgressDialogBinding globalProgressDialogInclude,
      AppCompatTextView onboardingDone, RelativeLayout onboardingToolbar,
      AppCompatTextView onboardingToolbarEndText, AppCompatImageView onboardingToolbarStartIcon,
      AppCompatTextView onboardingToolbarTitle, ProgressBar pbOnBoarding,
      RecyclerView rvOnboardingHouseHoldGroup, AppCompatTextView tvUserPrefTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalProgressDialogInclude = globalProgressDialogInclude;
    this.onboardingDone = onboardingDone;
    this.onboardingToolbar = onboardingToolbar;
    this.onboardingToolbarEndText = onboardingToolbarEndText;
    this.onboardingToolbarStartIcon = onboardingToolbarStartIcon;
    this.onboardingToolbarTitle = onboardingToolbarTitle;
    this.pbOnBoarding = pbOnBoarding;
    this.rvOnboardingHouseHoldGroup = rvOnboardingHouseHoldGroup;
    this.tvUserPrefTitle = tvUserPrefTitle;
  }

  @NonNull
  public static FragmentOnBoardingHouseHoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnBoardingHouseHoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params even when attachToRoot is false; the view is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<FragmentOnBoardingHouseHoldBinding>inflateInternal(inflater, R.layout.fragment_on_boarding_house_hold, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnBoardingHouseHoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnBoardingHouseHoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root view gets no parent layout params until a caller
    // adds it somewhere.
    return ViewDataBinding.<FragmentOnBoardingHouseHoldBinding>inflateInternal(inflater, R.layout.fragment_on_boarding_house_hold, null, false, component);
  }

  @NonNull
  public static FragmentOnBoardingHouseHoldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnBoardingHouseHoldBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentOnBoardingHouseHoldBinding)bind(component, view, R.layout.fragment_on_boarding_house_hold);
  }
}
