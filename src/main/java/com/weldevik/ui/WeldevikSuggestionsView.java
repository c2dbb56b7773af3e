package com.weldevik.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * The toolbar's product search box: an auto-complete field that, once setShowAlways(true), offers its suggestions
 * whatever the length of the text, and again each time it gains focus.
 */
public class WeldevikSuggestionsView extends AppCompatAutoCompleteTextView {

    private boolean showAlways;

    public WeldevikSuggestionsView(Context context) {
        super(context);
    }

    public WeldevikSuggestionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeldevikSuggestionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setShowAlways(boolean showAlways) {
        this.showAlways = showAlways;
    }

    @Override
    public boolean enoughToFilter() {
        return showAlways || super.enoughToFilter();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (showAlways && focused && getAdapter() != null && getWindowVisibility() == VISIBLE) {
            performFiltering(getText(), 0);
        }
    }
}
