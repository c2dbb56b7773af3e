/*
 * Gives typed access to the pie chart layout: the binding of an included progress-dialog layout,
 * the PieChart, and the root FrameLayout, held as final fields that a subclass constructor sets
 * once. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.piechart_view_layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The bind methods wrap a view that is already inflated
 * instead of creating a new one.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.R;
import com.weldevik.charting.charts.PieChart;

public abstract class PiechartViewLayoutBinding extends ViewDataBinding {

    /**
     * A nested binding rather than a view; the included layout's views are reached through it.
     */
    @NonNull
    public final GlobalProgressDialogBinding globalProgressDialogInclude;

    @NonNull
    public final PieChart pieChart;

    @NonNull
    public final FrameLayout webViewLayoutMain;

    /**
     * _localFieldCount tells the base class how many observable slots to keep for onFieldChange.
     */
    protected PiechartViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        GlobalProgressDialogBinding globalProgressDialogInclude, PieChart pieChart,
        FrameLayout webViewLayoutMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.globalProgressDialogInclude = globalProgressDialogInclude;
        this.pieChart = pieChart;
        this.webViewLayoutMain = webViewLayoutMain;
    }

    @NonNull
    public static PiechartViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PiechartViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is added to root; root may be null only
        // when attachToRoot is false.
        return ViewDataBinding.<PiechartViewLayoutBinding>inflateInternal(inflater, R.layout.piechart_view_layout, root, attachToRoot, component);
    }

    @NonNull
    public static PiechartViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PiechartViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the layout root gets no parent to resolve its layout
        // parameters against.
        return ViewDataBinding.<PiechartViewLayoutBinding>inflateInternal(inflater, R.layout.piechart_view_layout, null, false, component);
    }

    public static PiechartViewLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PiechartViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The base result is cast, so the view must come from piechart_view_layout for the cast to
        // succeed.
        return (PiechartViewLayoutBinding)bind(component, view, R.layout.piechart_view_layout);
    }
}
