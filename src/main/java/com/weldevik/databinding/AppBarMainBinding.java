/*
 * Declares typed view references and two bindable values, loaderOn and onClick, for the main app
 * bar layout. The toolbar, alternate toolbar and progress-dialog includes are exposed as their own
 * bindings. Subclasses supply the setters that record changes and rebind, while the getters here
 * just return the stored fields. Static inflate and bind methods resolve the layout resource and
 * the default component, then return the matching binding.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class AppBarMainBinding extends ViewDataBinding {

    @NonNull
    public final BottomNavigationView bottomNavigation;
    @NonNull
    public final FrameLayout bottomSheetParent;
    @NonNull
    public final CoordinatorLayout clAppBarMain;
    @NonNull
    public final FrameLayout flAppBarMain;
    @NonNull
    public final GlobalProgressDialogBinding progressAppBarMain;
    @NonNull
    public final MainToolbarLayoutBinding toolbarAppBarMain;
    @NonNull
    public final VFourMainToolbarLayoutBinding vFourToolbarAppBarMain;
    /**
     * Backing fields for the bindable values; subclass setters write them, and the getters and
     * executeBindings read them.
     */
    @Bindable
    protected Boolean mLoaderOn;
    @Bindable
    protected View.OnClickListener mOnClick;

    /**
     * _localFieldCount is the number of observed fields, and AppBarMainBindingImpl passes 3 for
     * its three includes.
     */
    protected AppBarMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BottomNavigationView bottomNavigation
        , FrameLayout bottomSheetParent
        , CoordinatorLayout clAppBarMain
        , FrameLayout flAppBarMain
        , GlobalProgressDialogBinding progressAppBarMain
        , MainToolbarLayoutBinding toolbarAppBarMain
        , VFourMainToolbarLayoutBinding vFourToolbarAppBarMain
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.bottomSheetParent = bottomSheetParent;
        this.clAppBarMain = clAppBarMain;
        this.flAppBarMain = flAppBarMain;
        this.progressAppBarMain = progressAppBarMain;
        this.toolbarAppBarMain = toolbarAppBarMain;
        this.vFourToolbarAppBarMain = vFourToolbarAppBarMain;
    }

    /**
     * In AppBarMainBindingImpl this stores the value and schedules a rebind that forwards it to
     * progressAppBarMain.
     */
    public abstract void setLoaderOn(@Nullable Boolean LoaderOn);
    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    public abstract void setOnClick(@Nullable android.view.View.OnClickListener OnClick);
    @Nullable
    public Boolean getLoaderOn() {
        return mLoaderOn;
    }

    /**
     * Uses the default component from DataBindingUtil; when attachToRoot is true the inflated view
     * is added to root.
     */
    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.app_bar_main and returns the binding created for it.
        return androidx.databinding.ViewDataBinding.<AppBarMainBinding>inflateInternal(inflater, R.layout.app_bar_main, root, attachToRoot, component);
    }
    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root is not attached to anything.
        return androidx.databinding.ViewDataBinding.<AppBarMainBinding>inflateInternal(inflater, R.layout.app_bar_main, null, false, component);
    }
    public static AppBarMainBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AppBarMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an already inflated view, and the cast assumes that view came
        // from app_bar_main.
        return (AppBarMainBinding)bind(component, view, R.layout.app_bar_main);
    }
}
