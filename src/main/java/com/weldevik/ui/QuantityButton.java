/*
 * The constructor lays out three bold labels in a row: minus, count and plus. The buttons only
 * report the shown number. The count changes solely through setNumber: the one-argument form stays
 * silent, while the two-argument form can call onValueChange with the old and new numbers.
 */
package com.weldevik.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A "−  n  +" quantity stepper. The buttons tell the listener which was pressed and the quantity shown; the listener
 * works out the new quantity (shopping quantities step by a product's own minimum) and shows it with setNumber,
 * which keeps it within MIN_VALUE..MAX_VALUE and, when asked, reports the change.
 */
public class QuantityButton extends LinearLayout {

    public interface OnValueChangeListener {
        void onValueChange(QuantityButton view, int oldValue, int newValue);

        void incrementClicked(QuantityButton view, int oldValue);

        void decrementClicked(QuantityButton view, int oldValue);
    }

    static final int MIN_VALUE = 0;
    static final int MAX_VALUE = 999;

    private final TextView countText;
    private int currentNumber = MIN_VALUE;
    private OnValueChangeListener listener;

    public QuantityButton(Context context) {
        this(context, null);
    }

    public QuantityButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView decrementButton = addLabel(context, "\u2212");
        countText = addLabel(context, String.valueOf(currentNumber));
        TextView incrementButton = addLabel(context, "+");
        // Pressing a button changes nothing by itself; with no listener set, the press is ignored.
        decrementButton.setOnClickListener(v -> {
            if (listener != null) listener.decrementClicked(this, currentNumber);
        });
        incrementButton.setOnClickListener(v -> {
            if (listener != null) listener.incrementClicked(this, currentNumber);
        });
    }

    private TextView addLabel(Context context, String text) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setGravity(Gravity.CENTER);
        label.setTypeface(Typeface.DEFAULT_BOLD);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // 8dp is turned into pixels for the screen's density, giving 16 px at density 2.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        label.setPadding(padding, 0, padding, 0);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return label;
    }

    public String getNumber() {
        return String.valueOf(currentNumber);
    }

    public void setNumber(String number) {
        setNumber(number, false);
    }

    public void setNumber(String number, boolean notifyListener) {
        int lastNumber = currentNumber;
        // The text is trimmed, parsed, then clamped: " 1200 " becomes 999 and "-5" becomes 0. Text
        // that is not an integer makes parseInt throw NumberFormatException before anything
        // changes.
        currentNumber = Math.max(MIN_VALUE, Math.min(MAX_VALUE, Integer.parseInt(number.trim())));
        countText.setText(String.valueOf(currentNumber));
        // The listener is told even when clamping leaves the number as it was, such as 999 set
        // again.
        if (notifyListener && listener != null) listener.onValueChange(this, lastNumber, currentNumber);
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }
}
