/*
 * Typed handle to the feedback fragment layout that exposes its subject box, note box and submit
 * button as final fields. Every static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or the inherited bind with R.layout.feedback_fragment_layout,
 * and that layout id decides which concrete subclass is built. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads,
 * so both routes share one code path. The cast on each result holds only because that layout id
 * maps to a subclass of this type.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FeedbackFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText feedbackFragmentNoteBox;

  @NonNull
  public final TextInputEditText feedbackFragmentSubjectBox;

  @NonNull
  public final AppCompatButton feedbackFragmentSubmit;

  /**
   * Subclasses pass the views in this parameter order, which is alphabetical rather than slot
   * order; each field is assigned once here and never changes.
   */
  protected FeedbackFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText feedbackFragmentNoteBox, TextInputEditText feedbackFragmentSubjectBox,
      AppCompatButton feedbackFragmentSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackFragmentNoteBox = feedbackFragmentNoteBox;
    this.feedbackFragmentSubjectBox = feedbackFragmentSubjectBox;
    this.feedbackFragmentSubmit = feedbackFragmentSubmit;
  }

  @NonNull
  public static FeedbackFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, so callers never have to
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FeedbackFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root supplies the layout params for the inflated view, and attachToRoot decides whether the
    // view is also added to root.
    return (FeedbackFragmentLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.feedback_fragment_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FeedbackFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FeedbackFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the returned view is detached and gets no parent layout
    // params.
    return (FeedbackFragmentLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.feedback_fragment_layout, null, false, bindingComponent);
  }

  @NonNull
  public static FeedbackFragmentLayoutBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static FeedbackFragmentLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of feedback_fragment_layout for the lookup by layout id to yield
    // this type.
    return (FeedbackFragmentLayoutBinding)bind(bindingComponent, view, R.layout.feedback_fragment_layout);
  }
}
