/*
 * Builds a horizontal search bar in code: a fixed search icon, a single-line text box that takes
 * the spare width, and a clear button shown only while the box holds text. Every edit reaches the
 * listener twice, first through onQueryTextChange and then through afterTextChanged. The clear
 * button goes through setQuery with no submit, so clearing reports a change but never a
 * submission. The keyboard's search action, an Enter key press, or setQuery with submit set all
 * end in submit, which passes the text on only when it is non-empty. Each callback reads the
 * listener when it fires, so the listener can be set at any time.
 */
package com.weldevik.ui;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * A search box with a clear button. Typing tells the listener of each change, the keyboard's search key (or
 * setQuery(text, true)) submits the query, and the clear button empties the box.
 */
public class WeldevikSearchView extends LinearLayout {

    /**
     * Receives the box's events; the boolean returned by onQueryTextSubmit is not read by this
     * view.
     */
    public interface OnSearchQueryListener {
        boolean onQueryTextSubmit(String query);

        void onQueryTextChange(String newText);

        void afterTextChanged(String newText);
    }

    private final AppCompatEditText searchBox;
    private final AppCompatImageView clearButton;
    /**
     * Null until setOnQueryTextListener is called; every callback checks it, so events before then
     * reach no one.
     */
    private OnSearchQueryListener listener;

    public WeldevikSearchView(Context context) {
        this(context, null);
    }

    public WeldevikSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        AppCompatImageView searchIcon = new AppCompatImageView(context);
        searchIcon.setImageResource(android.R.drawable.ic_menu_search);
        addView(searchIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        searchBox = new AppCompatEditText(context);
        searchBox.setSingleLine(true);
        searchBox.setBackground(null);
        searchBox.setInputType(InputType.TYPE_CLASS_TEXT);
        searchBox.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Width 0 with weight 1 gives the box all the width that the icon and the clear button
        // leave.
        addView(searchBox, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        clearButton = new AppCompatImageView(context);
        clearButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        clearButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Starts hidden because the box starts empty; from then on, onTextChanged sets the
        // visibility.
        clearButton.setVisibility(GONE);
        // Clearing goes through setQuery so the text watcher still fires: the button hides and the
        // listener hears the empty text, but nothing is submitted.
        clearButton.setOnClickListener(v -> setQuery("", false));
        addView(clearButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Visibility follows the length after each edit, e.g. deleting the last character
                // leaves length 0 and hides the button.
                clearButton.setVisibility(s.length() > 0 ? VISIBLE : GONE);
                if (listener != null) listener.onQueryTextChange(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) listener.afterTextChanged(s.toString());
            }
        });
        // The search action id covers the keyboard's search key; a hardware Enter comes as a key
        // event, and only its down half counts, so releasing the key is not taken as a second
        // submit.
        searchBox.setOnEditorActionListener((v, actionId, event) -> {
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                submit();
                // Returning true consumes the action; false leaves any other action to the default
                // handling.
                return true;
            }
            return false;
        });
    }

    private void submit() {
        String query = getSearchText();
        // Empty text is never submitted, so with the box empty the search key does nothing beyond
        // consuming the action.
        if (listener != null && !TextUtils.isEmpty(query)) listener.onQueryTextSubmit(query);
    }

    public EditText getSearchBox() {
        return searchBox;
    }

    public String getSearchText() {
        Editable text = searchBox.getText();
        // The editable is treated as possibly null, and callers always get a string, empty in that
        // case.
        return text == null ? "" : text.toString();
    }

    public CharSequence getHint() {
        return searchBox.getHint();
    }

    public void setHint(CharSequence hint) {
        searchBox.setHint(hint);
    }

    public void setQuery(CharSequence query, boolean submit) {
        searchBox.setText(query);
        // Moves the cursor to the end of the new text, e.g. after setQuery("shoes", false) it sits
        // at 5; a null query skips this step.
        if (query != null) searchBox.setSelection(searchBox.length());
        // Submits what the box holds after setText, so an empty query is not submitted even when
        // submit is true.
        if (submit) submit();
    }

    public void setOnQueryTextListener(OnSearchQueryListener listener) {
        this.listener = listener;
    }
}
