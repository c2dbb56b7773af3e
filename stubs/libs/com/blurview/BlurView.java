// Stand-in for eightbitlab's BlurView library (com.github.Dimezis:BlurView), which no served repository carries:
// a FrameLayout that shows, behind its own children, a blurred copy of what the root view it is set up with draws
// under it, tinted with the overlay colour; with auto-update on it re-blurs before each frame.
package com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {

    private static final float SCALE_FACTOR = 8f;

    private ViewGroup rootView;
    private Drawable frameClearDrawable;
    private RenderScriptBlur blurAlgorithm;
    private float blurRadius = 16f;
    private int overlayColor = Color.TRANSPARENT;
    private boolean autoUpdate;
    private Bitmap blurredBitmap;
    private boolean capturing;
    private final int[] rootLocation = new int[2];
    private final int[] ownLocation = new int[2];
    private final ViewTreeObserver.OnPreDrawListener preDrawListener = () -> {
        updateBlur();
        return true;
    };

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BlurView setupWith(ViewGroup rootView) {
        this.rootView = rootView;
        return this;
    }

    public BlurView setFrameClearDrawable(Drawable drawable) {
        frameClearDrawable = drawable;
        return this;
    }

    public BlurView setBlurAlgorithm(RenderScriptBlur algorithm) {
        blurAlgorithm = algorithm;
        return this;
    }

    public BlurView setBlurRadius(float radius) {
        blurRadius = radius;
        return this;
    }

    public BlurView setBlurAutoUpdate(boolean enabled) {
        autoUpdate = enabled;
        getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        if (enabled && isAttachedToWindow()) getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        return this;
    }

    public BlurView setOverlayColor(int color) {
        overlayColor = color;
        invalidate();
        return this;
    }

    /** The blurred copy is taken afresh each time, so a fixed matrix changes nothing here. */
    public BlurView setHasFixedTransformationMatrix(boolean hasFixedTransformationMatrix) {
        return this;
    }

    private void updateBlur() {
        if (rootView == null || blurAlgorithm == null || capturing) return;
        int width = (int) Math.ceil(getWidth() / SCALE_FACTOR);
        int height = (int) Math.ceil(getHeight() / SCALE_FACTOR);
        if (width <= 0 || height <= 0) return;
        if (blurredBitmap == null || blurredBitmap.getWidth() != width || blurredBitmap.getHeight() != height) {
            blurredBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        blurredBitmap.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(blurredBitmap);
        rootView.getLocationOnScreen(rootLocation);
        getLocationOnScreen(ownLocation);
        canvas.scale(1 / SCALE_FACTOR, 1 / SCALE_FACTOR);
        canvas.translate(-ownLocation[0], -ownLocation[1]);
        if (frameClearDrawable != null) frameClearDrawable.draw(canvas);
        canvas.translate(rootLocation[0], rootLocation[1]);
        capturing = true;
        try {
            rootView.draw(canvas);
        } finally {
            capturing = false;
        }
        blurAlgorithm.blur(blurredBitmap, blurRadius / SCALE_FACTOR);
    }

    @Override
    public void draw(Canvas canvas) {
        if (capturing) return; // the copy being blurred does not hold the blur view itself
        if (!autoUpdate) updateBlur();
        if (blurredBitmap != null) {
            canvas.save();
            canvas.scale(getWidth() / (float) blurredBitmap.getWidth(), getHeight() / (float) blurredBitmap.getHeight());
            canvas.drawBitmap(blurredBitmap, 0, 0, null);
            canvas.restore();
        }
        canvas.drawColor(overlayColor);
        super.draw(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoUpdate) getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        super.onDetachedFromWindow();
    }
}
