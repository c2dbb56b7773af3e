/*
 * Holds references to the ten views of the onboarding layout (eight text views and two
 * LinearLayouts) and offers static inflate and bind entry points for R.layout.fragment_on_board.
 * No included layouts or variables are declared here. The fields are final and set once by the
 * protected constructor, which a concrete subclass calls with the views it has located.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;

public abstract class FragmentOnBoardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llOnboardingInfoBox;

  @NonNull
  public final AppCompatTextView onBoardAppCancel;

  @NonNull
  public final AppCompatTextView onBoardAppLinkText;

  @NonNull
  public final AppCompatTextView onBoardAppMessage;

  @NonNull
  public final AppCompatTextView onBoardAppName;

  @NonNull
  public final LinearLayout onBoardAppOptionLayout;

  @NonNull
  public final AppCompatTextView onBoardAppRegister;

  @NonNull
  public final AppCompatTextView onBoardAppSignIn;

  @NonNull
  public final AppCompatTextView onBoardAppTag;

  @NonNull
  public final AppCompatTextView tvOnboardingInfoLabel;

  /**
   * Arguments must arrive in field order, since eight parameters share the AppCompatTextView type
   * and a swapped pair would still compile.
   */
  protected FragmentOnBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llOnboardingInfoBox, AppCompatTextView onBoardAppCancel,
      AppCompatTextView onBoardAppLinkText, AppCompatTextView onBoardAppMessage,
      AppCompatTextView onBoardAppName, LinearLayout onBoardAppOptionLayout,
      AppCompatTextView onBoardAppRegister, AppCompatTextView onBoardAppSignIn,
      AppCompatTextView onBoardAppTag, AppCompatTextView tvOnboardingInfoLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llOnboardingInfoBox = llOnboardingInfoBox;
    this.onBoardAppCancel = onBoardAppCancel;
    this.onBoardAppLinkText = onBoardAppLinkText;
    this.onBoardAppMessage = onBoardAppMessage;
    this.onBoardAppName = onBoardAppName;
    this.onBoardAppOptionLayout = onBoardAppOptionLayout;
    this.onBoardAppRegister = onBoardAppRegister;
    this.onBoardAppSignIn = onBoardAppSignIn;
    this.onBoardAppTag = onBoardAppTag;
    this.tvOnboardingInfoLabel = tvOnboardingInfoLabel;
  }

  @NonNull
  public static FragmentOnBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is false, the caller adds the
    // returned root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOnBoardBinding>inflateInternal(inflater, R.layout.fragment_on_board, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is built detached.
    return ViewDataBinding.<FragmentOnBoardBinding>inflateInternal(inflater, R.layout.fragment_on_board, null, false, component);
  }

  public static FragmentOnBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnBoardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to come from fragment_on_board, and the base helper's result is cast to
    // this type.
    return (FragmentOnBoardBinding)bind(component, view, R.layout.fragment_on_board);
  }
}
