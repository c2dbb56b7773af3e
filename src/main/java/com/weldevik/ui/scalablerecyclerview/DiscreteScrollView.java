/*
 * Sets up a RecyclerView as a centred carousel: a horizontal LinearLayoutManager lays out the
 * items, and a snap helper chooses where each scroll comes to rest. After each layout the side
 * padding is set to half the free width, so the first and last items can reach the middle. Once
 * that padding is applied, the position to keep is scrolled back into place. Both snap helpers
 * build their smooth scroller from timedScroller, so every snap takes itemTransitionTimeMillis. On
 * each scroll and each layout, every attached child is passed to the ScaleTransformer with its
 * offset from the middle measured in item widths.
 */
package com.weldevik.ui.scalablerecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.weldevik.ui.scalablerecyclerview.transform.ScaleTransformer;

/**
 * A horizontal carousel: the current item rests in the middle, a swipe moves one item (or, with slide-on-fling, as
 * far as the fling carries) and comes to rest on the item nearest the middle, taking the transition time to get there.
 * An item transformer restyles each item by its distance from the middle.
 */
public class DiscreteScrollView extends RecyclerView {

    private final LinearLayoutManager layoutManager;
    private SnapHelper snapHelper;
    private ScaleTransformer itemTransformer;
    /**
     * Duration in ms of each snap animation, read when the scroller finds its target.
     */
    private int itemTransitionTimeMillis = 150;
    /**
     * The position asked for in scrollToPosition, held until the next layout so that the padding
     * step scrolls back to it rather than to the first child.
     */
    private int pendingPosition = NO_POSITION;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        // With clipping off, items scrolled into the side padding are still drawn.
        setClipToPadding(false);
        // Attaches the default pager snapping, which moves one item per swipe.
        setSlideOnFling(false);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                applyItemTransformer();
            }
        });
    }

    public void setSlideOnFling(boolean slideOnFling) {
        // Detaches the old helper first, since a RecyclerView holds one fling listener and
        // attaching a helper while another is set throws.
        if (snapHelper != null) snapHelper.attachToRecyclerView(null);
        // LinearSnapHelper lets a fling travel several items; PagerSnapHelper moves at most one.
        snapHelper = slideOnFling ? new TimedLinearSnapHelper() : new TimedPagerSnapHelper();
        snapHelper.attachToRecyclerView(this);
    }

    public void setItemTransitionTimeMillis(int millis) {
        itemTransitionTimeMillis = millis;
    }

    public void setItemTransformer(ScaleTransformer transformer) {
        itemTransformer = transformer;
        applyItemTransformer();
    }

    @Override
    public void scrollToPosition(int position) {
        Adapter<?> adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count == 0) return;
        // Clamped into range, e.g. position 12 with 5 items becomes 4, and -3 becomes 0.
        pendingPosition = Math.max(0, Math.min(count - 1, position));
        layoutManager.scrollToPositionWithOffset(pendingPosition, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View first = getChildCount() > 0 ? getChildAt(0) : null;
        if (first != null) {
            // side padding lets the first and last items come to the middle
            final int side = Math.max(0, (getWidth() - first.getWidth()) / 2);
            // Changing padding inside onLayout would request another layout during this one, so
            // the change is posted; once the padding matches, this branch is skipped and layout
            // settles.
            if (getPaddingLeft() != side || getPaddingRight() != side) {
                // Otherwise falls back to the first attached child's adapter position, clamped at
                // 0 because it is NO_POSITION (-1) for a child that has no valid position.
                final int position = pendingPosition != NO_POSITION ? pendingPosition : Math.max(0, getChildAdapterPosition(first));
                post(() -> {
                    setPadding(side, getPaddingTop(), side, getPaddingBottom());
                    layoutManager.scrollToPositionWithOffset(position, 0);
                });
            }
            // Cleared after every layout that has children, so a pending position applies to the
            // next such layout only.
            pendingPosition = NO_POSITION;
        }
        applyItemTransformer();
    }

    private void applyItemTransformer() {
        if (itemTransformer == null) return;
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // For example, in a 1000 px wide view a 500 px child spanning 650..1150 has its centre
            // at 900, giving (900 - 500) / 500 = 0.8.
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            // At least 1, so a child that has not been measured does not cause a division by zero.
            float width = Math.max(1, child.getWidth());
            itemTransformer.transformItem(child, (childCenter - center) / width);
        }
    }

    private LinearSmoothScroller timedScroller() {
        return new LinearSmoothScroller(getContext()) {
            @Override
            protected void onTargetFound(View targetView, State state, Action action) {
                // The distance comes from the attached snap helper, so the scroll lands exactly
                // where snapping puts it.
                int[] distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, targetView);
                if (distance == null) return;
                // Replaces the default speed-based timing with the fixed transition time.
                action.update(distance[0], distance[1], itemTransitionTimeMillis, mDecelerateInterpolator);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Speed used while the scroller is still looking for its target view: 100 ms per
                // inch, e.g. about 0.23 ms per pixel at 440 dpi.
                return 100f / displayMetrics.densityDpi;
            }
        };
    }

    /**
     * The two helpers differ only in how far a fling may go; each one swaps in the timed scroller.
     */
    private class TimedLinearSnapHelper extends LinearSnapHelper {
        @Override
        protected SmoothScroller createScroller(LayoutManager manager) {
            return timedScroller();
        }
    }

    private class TimedPagerSnapHelper extends PagerSnapHelper {
        @Override
        protected SmoothScroller createScroller(LayoutManager manager) {
            return timedScroller();
        }
    }
}
