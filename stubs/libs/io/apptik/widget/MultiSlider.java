// Stand-in for io.apptik.widget:multislider: the app calls the 1.3 API (clearThumbs, addThumbOnPos), and only 1.2,
// which lacks them, is served. A range slider: thumbs hold values within min..max, dragging the nearest thumb
// moves it and tells the listener; the range between the first and last thumb is drawn in defRangeColor.
package io.apptik.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class MultiSlider extends View {

    public interface OnThumbValueChangeListener {
        void onValueChanged(MultiSlider multiSlider, Thumb thumb, int thumbIndex, int value);
    }

    public class Thumb {
        private int value;

        public int getValue() {
            return value;
        }

        public Thumb setValue(int value) {
            this.value = Math.max(min, Math.min(max, value));
            if (listener != null) listener.onValueChanged(MultiSlider.this, this, thumbs.indexOf(this), this.value);
            invalidate();
            return this;
        }
    }

    private final List<Thumb> thumbs = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnThumbValueChangeListener listener;
    private int min = 0;
    private int max = 100;
    private int defRangeColor = Color.DKGRAY;
    private Thumb dragged;

    public MultiSlider(Context context) {
        this(context, null);
    }

    public MultiSlider(Context context, AttributeSet attrs) {
        // Layout attributes are not read, unlike the library, which takes the range, thumb count
        // and drawables from them; every slider here starts at 0..100 with one thumb at each end.
        super(context, attrs);
        addThumbOnPos(0, min);
        addThumbOnPos(1, max);
    }

    public void setOnThumbValueChangeListener(OnThumbValueChangeListener listener) {
        this.listener = listener;
    }

    /** Sets the lowest value; thumbs below it move up to it. */
    public void setMin(int min, boolean extendMaxIfNeeded, boolean extendThumbs) {
        this.min = min;
        if (extendMaxIfNeeded && max < min) max = min;
        for (Thumb thumb : thumbs) thumb.value = Math.max(min, thumb.value);
        invalidate();
    }

    /** Sets the highest value; thumbs above it move down to it. */
    public void setMax(int max, boolean extendMinIfNeeded, boolean extendThumbs) {
        this.max = max;
        if (extendMinIfNeeded && min > max) min = max;
        for (Thumb thumb : thumbs) thumb.value = Math.min(max, thumb.value);
        invalidate();
    }

    public Thumb getThumb(int index) {
        return thumbs.get(index);
    }

    public void clearThumbs() {
        thumbs.clear();
        invalidate();
    }

    public Thumb addThumbOnPos(int pos, int value) {
        Thumb thumb = new Thumb();
        thumb.value = Math.max(min, Math.min(max, value));
        thumbs.add(Math.min(pos, thumbs.size()), thumb);
        invalidate();
        return thumb;
    }

    private float xOf(int value) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        return getPaddingLeft() + (max == min ? 0 : width * (value - min) / (max - min));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(getHeight() / 6f);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(xOf(min), y, xOf(max), y, paint);
        if (!thumbs.isEmpty()) {
            paint.setColor(defRangeColor);
            canvas.drawLine(xOf(thumbs.get(0).value), y, xOf(thumbs.get(thumbs.size() - 1).value), y, paint);
            for (Thumb thumb : thumbs) canvas.drawCircle(xOf(thumb.value), y, getHeight() / 3f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // One pointer is followed, so one thumb moves at a time, whereas the library lets several
        // fingers drag several thumbs.
        if (!isEnabled() || thumbs.isEmpty()) return false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dragged = thumbs.get(0);
            for (Thumb thumb : thumbs) {
                if (Math.abs(xOf(thumb.value) - event.getX()) < Math.abs(xOf(dragged.value) - event.getX())) dragged = thumb;
            }
        }
        if (dragged != null) {
            float width = getWidth() - getPaddingLeft() - getPaddingRight();
            float fraction = width <= 0 ? 0 : (event.getX() - getPaddingLeft()) / width;
            dragged.setValue(Math.round(min + fraction * (max - min)));
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) dragged = null;
        return true;
    }
}
