/*
 * Holds typed references to the school_list_dialog_layout resource. These are two nested bindings
 * for included layouts, a DialogFragmentHeaderLayoutBinding and a
 * RecycleViewVerticalLayoutBinding, plus three MaterialTextView labels, two LinearLayout
 * containers and a WeldevikSearchView. The nested bindings reach the views inside each included
 * layout; for example, the RecyclerView is available through
 * recycleViewVerticalLayoutInclude.recycleViewVertical. The constructor only stores references.
 * The static inflate and bind overloads create or adopt the tree, passing
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
import com.weldevik.ui.WeldevikSearchView;
import com.google.android.material.textview.MaterialTextView;

public abstract class SchoolListDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final DialogFragmentHeaderLayoutBinding dialogFragmentHeaderLayoutInclude;

  @NonNull
  public final RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude;

  @NonNull
  public final MaterialTextView schoolListDialogDone;

  @NonNull
  public final MaterialTextView schoolListDialogInfoText;

  @NonNull
  public final LinearLayout schoolListDialogMain;

  @NonNull
  public final LinearLayout schoolListDialogSchoolLayout;

  @NonNull
  public final MaterialTextView schoolListDialogSchoolName;

  @NonNull
  public final WeldevikSearchView schoolListDialogSearch;

  /**
   * Parameters are in alphabetical order of field name, which here puts the two nested bindings
   * first. Views of the same type, such as the two LinearLayout containers, are easy to swap
   * without a compile error.
   */
  protected SchoolListDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DialogFragmentHeaderLayoutBinding dialogFragmentHeaderLayoutInclude,
      RecycleViewVerticalLayoutBinding recycleViewVerticalLayoutInclude,
      MaterialTextView schoolListDialogDone, MaterialTextView schoolListDialogInfoText,
      LinearLayout schoolListDialogMain, LinearLayout schoolListDialogSchoolLayout,
      MaterialTextView schoolListDialogSchoolName, WeldevikSearchView schoolListDialogSearch) {
    // _localFieldCount lets a subclass observe the nested bindings for changes; this class only
    // forwards it.
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogFragmentHeaderLayoutInclude = dialogFragmentHeaderLayoutInclude;
    this.recycleViewVerticalLayoutInclude = recycleViewVerticalLayoutInclude;
    this.schoolListDialogDone = schoolListDialogDone;
    this.schoolListDialogInfoText = schoolListDialogInfoText;
    this.schoolListDialogMain = schoolListDialogMain;
    this.schoolListDialogSchoolLayout = schoolListDialogSchoolLayout;
    this.schoolListDialogSchoolName = schoolListDialogSchoolName;
    this.schoolListDialogSearch = schoolListDialogSearch;
  }

  @NonNull
  public static SchoolListDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SchoolListDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.school_list_dialog_layout. When attachToRoot is true, the tree is added to
    // root; when it is false, the tree stays detached and root only supplies layout parameters.
    return ViewDataBinding.<SchoolListDialogLayoutBinding>inflateInternal(inflater, R.layout.school_list_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SchoolListDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SchoolListDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned tree is detached and the caller must attach it.
    return ViewDataBinding.<SchoolListDialogLayoutBinding>inflateInternal(inflater, R.layout.school_list_dialog_layout, null, false, component);
  }

  public static SchoolListDialogLayoutBinding bind(@NonNull View view) {
    // Unlike the inflate overloads, this carries no @NonNull, matching the unannotated deprecated
    // overload it calls.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SchoolListDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for the given root view under this layout id and casts it to
    // this type.
    return (SchoolListDialogLayoutBinding)bind(component, view, R.layout.school_list_dialog_layout);
  }
}
