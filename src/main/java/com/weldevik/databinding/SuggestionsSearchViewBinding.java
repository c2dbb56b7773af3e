/*
 * Looks up the views of the suggestions_search_view layout directly by id and holds them in final
 * fields, with no change tracking or rebind cycle. inflate always inflates without attaching,
 * optionally adds the view to the parent itself, and then calls bind. bind expects a FrameLayout
 * root and looks up seven child ids in a fixed order. It stops at the first one that is absent and
 * throws an exception naming that id's resource. The root FrameLayout is stored twice: once as
 * rootView for getRoot and once as searchLayout.
 */
package com.weldevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldevik.R;

public final class SuggestionsSearchViewBinding implements ViewBinding {
    /**
     * This is the same object as searchLayout, and getRoot returns it.
     */
    private final FrameLayout rootView;
    public final FrameLayout searchLayout;
    public final LinearLayout searchViewLayoutMain;
    public final AppCompatImageView suggestionsSearchViewBarcode;
    public final AppCompatImageView suggestionsSearchViewClearButton;
    public final AppCompatEditText suggestionsSearchViewSearchBox;
    public final AppCompatImageView suggestionsSearchViewSearchButton;
    public final RelativeLayout suggestionsSearchViewTopLayout;
    public final View suggestionsSearchViewTransparentView;

    private SuggestionsSearchViewBinding(FrameLayout rootView, FrameLayout searchLayout,
                                         LinearLayout searchViewLayoutMain,
                                         AppCompatImageView suggestionsSearchViewBarcode,
                                         AppCompatImageView suggestionsSearchViewClearButton,
                                         AppCompatEditText suggestionsSearchViewSearchBox,
                                         AppCompatImageView suggestionsSearchViewSearchButton,
                                         RelativeLayout suggestionsSearchViewTopLayout,
                                         View suggestionsSearchViewTransparentView) {
        this.rootView = rootView;
        this.searchLayout = searchLayout;
        this.searchViewLayoutMain = searchViewLayoutMain;
        this.suggestionsSearchViewBarcode = suggestionsSearchViewBarcode;
        this.suggestionsSearchViewClearButton = suggestionsSearchViewClearButton;
        this.suggestionsSearchViewSearchBox = suggestionsSearchViewSearchBox;
        this.suggestionsSearchViewSearchButton = suggestionsSearchViewSearchButton;
        this.suggestionsSearchViewTopLayout = suggestionsSearchViewTopLayout;
        this.suggestionsSearchViewTransparentView = suggestionsSearchViewTransparentView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static SuggestionsSearchViewBinding inflate(LayoutInflater inflater) {
        // With no parent and no attach, the root view has no parent until the caller adds it.
        return inflate(inflater, null, false);
    }

    public static SuggestionsSearchViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                       boolean attachToParent) {
        // Always inflates with attach false and adds the view separately, so the returned root is
        // the inflated view itself. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.suggestions_search_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SuggestionsSearchViewBinding bind(View rootView) {
        int id;
        // The labelled block lets each failed lookup break out with id still holding the lookup
        // that failed. For example, a missing clear button leaves id as
        // R.id.suggestions_search_view_clear_button for the message below.
        missingId:
        {
            // The root itself is the search layout. A root that is not a FrameLayout fails with
            // ClassCastException before any child is looked up.
            FrameLayout searchLayout = (FrameLayout) rootView;
            id = R.id.search_view_layout_main;
            // findChildViewById infers the target type from the assignment. A view with this id
            // but of another type fails with ClassCastException here instead of returning null.
            LinearLayout searchViewLayoutMain = ViewBindings.findChildViewById(rootView, id);
            if (searchViewLayoutMain == null) {
                break missingId;
            }

            id = R.id.suggestions_search_view_barcode;
            AppCompatImageView suggestionsSearchViewBarcode = ViewBindings.findChildViewById(rootView, id);
            if (suggestionsSearchViewBarcode == null) {
                break missingId;
            }

            id = R.id.suggestions_search_view_clear_button;
            AppCompatImageView suggestionsSearchViewClearButton = ViewBindings.findChildViewById(rootView, id);
            if (suggestionsSearchViewClearButton == null) {
                break missingId;
            }

            id = R.id.suggestions_search_view_search_box;
            AppCompatEditText suggestionsSearchViewSearchBox = ViewBindings.findChildViewById(rootView, id);
            if (suggestionsSearchViewSearchBox == null) {
                break missingId;
            }

            id = R.id.suggestions_search_view_search_button;
            AppCompatImageView suggestionsSearchViewSearchButton = ViewBindings.findChildViewById(rootView, id);
            if (suggestionsSearchViewSearchButton == null) {
                break missingId;
            }

            id = R.id.suggestions_search_view_top_layout;
            RelativeLayout suggestionsSearchViewTopLayout = ViewBindings.findChildViewById(rootView, id);
            if (suggestionsSearchViewTopLayout == null) {
                break missingId;
            }

            id = R.id.suggestions_search_view_transparent_view;
            View suggestionsSearchViewTransparentView = ViewBindings.findChildViewById(rootView, id);
            if (suggestionsSearchViewTransparentView == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned a view.
            return new SuggestionsSearchViewBinding((FrameLayout) rootView, searchLayout, searchViewLayoutMain,
                    suggestionsSearchViewBarcode, suggestionsSearchViewClearButton, suggestionsSearchViewSearchBox,
                    suggestionsSearchViewSearchButton, suggestionsSearchViewTopLayout,
                    suggestionsSearchViewTransparentView);
        }
        // Turns the numeric id of the first missing view into its resource name so the exception
        // message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
