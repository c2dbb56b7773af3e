/*
 * Abstract typed handle to the inbox details dialog layout. It exposes the progress-dialog include
 * binding, the pager, the dots container, the close image, the footer card and its three text
 * views as final fields. It also carries two bindable variables, loaderOn and progressText. Their
 * setters are abstract, so the concrete binding decides whether each value marks dirty state and
 * triggers a rebind, while the getters just return the stored field. The inflate and bind
 * overloads create or attach an instance for R.layout.inbox_details_dialog_fragment_layout, and
 * default the component to DataBindingUtil.getDefaultComponent().
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.weldevik.R;

public abstract class InboxDetailsDialogFragmentLayoutBinding extends ViewDataBinding {
  /**
   * Boxed, so it stays null until a setter stores a value, and getLoaderOn returns it unchanged.
   */
  @Bindable
  protected Boolean mLoaderOn;

  /**
   * Backing field for progressText, which stays null until setProgressText stores a value.
   */
  @Bindable
  protected String mProgressText;

  @NonNull
  public final GlobalProgressDialogBinding globalProgressDialogInclude;

  @NonNull
  public final LinearLayout inboxDetailsDialogDots;

  @NonNull
  public final RelativeLayout inboxDetailsDialogMain;

  @NonNull
  public final ViewPager inboxDetailsDialogPager;

  @NonNull
  public final AppCompatImageView messageDetailsDialogClose;

  @NonNull
  public final CardView messageDetailsDialogFooter;

  @NonNull
  public final AppCompatTextView messageDetailsDialogLeftCount;

  @NonNull
  public final AppCompatTextView messageDetailsDialogMessageDelete;

  @NonNull
  public final AppCompatTextView messageDetailsDialogRightCount;

  /**
   * The subclass passes every view field here after mapping the inflated tree, and since the
   * fields are final they are never reassigned.
   */
  protected InboxDetailsDialogFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GlobalProgressDialogBinding globalProgressDialogInclude,
      LinearLayout inboxDetailsDialogDots, RelativeLayout inboxDetailsDialogMain,
      ViewPager inboxDetailsDialogPager, AppCompatImageView messageDetailsDialogClose,
      CardView messageDetailsDialogFooter, AppCompatTextView messageDetailsDialogLeftCount,
      AppCompatTextView messageDetailsDialogMessageDelete,
      AppCompatTextView messageDetailsDialogRightCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalProgressDialogInclude = globalProgressDialogInclude;
    this.inboxDetailsDialogDots = inboxDetailsDialogDots;
    this.inboxDetailsDialogMain = inboxDetailsDialogMain;
    this.inboxDetailsDialogPager = inboxDetailsDialogPager;
    this.messageDetailsDialogClose = messageDetailsDialogClose;
    this.messageDetailsDialogFooter = messageDetailsDialogFooter;
    this.messageDetailsDialogLeftCount = messageDetailsDialogLeftCount;
    this.messageDetailsDialogMessageDelete = messageDetailsDialogMessageDelete;
    this.messageDetailsDialogRightCount = messageDetailsDialogRightCount;
  }

  /**
   * Implementations store the value and decide whether it marks a dirty bit and schedules a
   * rebind.
   */
  public abstract void setLoaderOn(@Nullable Boolean loaderOn);

  @Nullable
  public Boolean getLoaderOn() {
    return mLoaderOn;
  }

  public abstract void setProgressText(@Nullable String progressText);

  @Nullable
  public String getProgressText() {
    return mProgressText;
  }

  @NonNull
  public static InboxDetailsDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InboxDetailsDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root still supplies layout params to the
    // inflated view without adopting it.
    return ViewDataBinding.<InboxDetailsDialogFragmentLayoutBinding>inflateInternal(inflater, R.layout.inbox_details_dialog_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static InboxDetailsDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InboxDetailsDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and gets no container layout params.
    return ViewDataBinding.<InboxDetailsDialogFragmentLayoutBinding>inflateInternal(inflater, R.layout.inbox_details_dialog_fragment_layout, null, false, component);
  }

  public static InboxDetailsDialogFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InboxDetailsDialogFragmentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view tree was inflated from inbox_details_dialog_fragment_layout.
    return (InboxDetailsDialogFragmentLayoutBinding)bind(component, view, R.layout.inbox_details_dialog_fragment_layout);
  }
}
