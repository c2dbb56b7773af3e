/*
 * Turns a FrameLayout into a swipe row whose state is a single integer, offset. Offset is how far
 * the surface is shifted from its laid-out place: positive when a left drawer is uncovered and
 * negative for a right one. Touch handling turns a sideways drag into setOffset calls clamped
 * between the two drawers' widths. On release the surface settles through moveTo, which animates
 * offset over 200 ms or sets it at once. setOffset moves the surface, records which edge is out,
 * hides every drawer but the uncovered one and, when asked, reports through dispatchSwipeEvent,
 * which counts events since the last rest so that each run of movement gets one start callback.
 * onLayout reapplies offset after the frame's own layout.
 */
package com.weldevik.ui.swipelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

/**
 * A row whose last child (the surface) slides sideways to uncover a drawer lying under it at the left or right edge
 * (the other children stay hidden until theirs is uncovered).
 * Drawers come from addDrag(edge, view), or else from the other children: layout_gravity left/start makes a left
 * drawer, anything else a right one. Listeners hear when the surface starts to open or close, moves, is let go,
 * and comes to rest open or closed (with the edge whose drawer was out).
 */
public class SwipeLayout extends FrameLayout {

    public enum DragEdge {Left, Right}

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout, DragEdge edge);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private enum Status {Open, Middle, Close}

    /**
     * The drawer for each edge; rebuilt from the children on every lookup until addDrag is first
     * called.
     */
    private final EnumMap<DragEdge, View> drawers = new EnumMap<>(DragEdge.class);
    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    /**
     * Pixels a finger must travel sideways before a drag starts.
     */
    private final int touchSlop;
    /**
     * Four times the platform minimum, so only a quick release counts as a fling.
     */
    private final int minFlingVelocity;

    private boolean swipeEnabled = true;
    private boolean clickToClose = false;
    private boolean drawersFromChildren = true;

    /**
     * Pixel shift of the surface from its laid-out position; 0 means closed.
     */
    private int offset = 0;
    /**
     * The side last uncovered; it is kept after closing so that onClose can report it.
     */
    private DragEdge edge = null;
    /**
     * Events dispatched since the surface last came to rest; the value 1 marks the first event,
     * which gets the start callbacks.
     */
    private int eventCounter = 0;
    private ValueAnimator settle;

    private float downX, downY;
    private int downOffset;
    /**
     * closeOnUp marks a click-to-close tap on an open surface; gestureTakenOver marks a drag whose
     * surface moveTo has taken.
     */
    private boolean dragging, closeOnUp, gestureTakenOver;
    private VelocityTracker velocityTracker;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
    }

    public void addDrag(DragEdge dragEdge, View child) {
        if (drawersFromChildren) {
            // The first explicit drawer replaces any found among the children, and after that the
            // children are no longer scanned.
            drawersFromChildren = false;
            drawers.clear();
        }
        // A null view removes the drawer for that edge.
        if (child == null) drawers.remove(dragEdge);
        else drawers.put(dragEdge, child);
        requestLayout();
    }

    public void addSwipeListener(SwipeListener listener) {
        if (listener != null && !swipeListeners.contains(listener)) swipeListeners.add(listener);
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public boolean isClickToClose() {
        return clickToClose;
    }

    public void setClickToClose(boolean clickToClose) {
        this.clickToClose = clickToClose;
    }

    public void close() {
        close(true, true);
    }

    public void close(boolean smooth, boolean notify) {
        moveTo(0, smooth, notify);
    }

    private View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View drawer(DragEdge dragEdge) {
        if (drawersFromChildren) {
            drawers.clear();
            // Every child but the last, which is the surface.
            for (int i = 0; i < getChildCount() - 1; i++) {
                View child = getChildAt(i);
                int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
                // Only an explicit horizontal gravity that resolves to LEFT makes a left drawer,
                // so start counts as left in a left-to-right layout and as right in a
                // right-to-left one; everything else, unset gravity included, makes a right
                // drawer.
                DragEdge childEdge = gravity != LayoutParams.UNSPECIFIED_GRAVITY
                        && (Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT
                        ? DragEdge.Left : DragEdge.Right;
                // The first child found for an edge wins; later children with the same edge are
                // never drawers.
                if (!drawers.containsKey(childEdge)) drawers.put(childEdge, child);
            }
        }
        View view = drawers.get(dragEdge);
        // A view given to addDrag that is not a direct child is treated as no drawer.
        return view != null && view.getParent() == this ? view : null;
    }

    private int openOffset(DragEdge dragEdge) {
        View view = drawer(dragEdge);
        if (view == null) return 0;
        // Left drawers open to a positive offset and right ones to a negative one, e.g. a 200 px
        // right drawer opens at -200.
        return dragEdge == DragEdge.Left ? view.getMeasuredWidth() : -view.getMeasuredWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        for (DragEdge dragEdge : DragEdge.values()) {
            View view = drawer(dragEdge);
            if (view == null) continue;
            int drawerWidth = view.getMeasuredWidth();
            // Drawers are pinned against the padded edge whatever their gravity; their top and
            // bottom stay as the frame set them.
            int drawerLeft = dragEdge == DragEdge.Left ? getPaddingLeft() : width - getPaddingRight() - drawerWidth;
            view.layout(drawerLeft, view.getTop(), drawerLeft + drawerWidth, view.getBottom());
        }
        View surface = getSurfaceView();
        // The frame's layout put the surface back at its resting place, so the current offset is
        // applied again.
        if (surface != null) surface.offsetLeftAndRight(offset);
        showOnlyOpenDrawer();
    }

    /** Only the drawer the surface has uncovered is shown, so nothing under a closed surface shows or takes touches. */
    private void showOnlyOpenDrawer() {
        View open = offset == 0 ? null : drawer(offset > 0 ? DragEdge.Left : DragEdge.Right);
        for (int i = 0; i < getChildCount() - 1; i++) {
            View child = getChildAt(i);
            int visibility = child == open ? VISIBLE : INVISIBLE;
            if (child.getVisibility() != visibility) child.setVisibility(visibility);
        }
    }

    private Status status() {
        if (offset == 0) return Status.Close;
        // Open only at exactly the full width of the edge last out; any other non-zero offset,
        // such as part way through a drag, is Middle.
        return edge != null && offset == openOffset(edge) ? Status.Open : Status.Middle;
    }

    private void setOffset(int newOffset, boolean notify) {
        // An unchanged offset sends no listener events.
        if (newOffset == offset) return;
        // Opening means moving away from zero, e.g. -80 to -120 opens and -120 to -80 closes.
        boolean opening = Math.abs(newOffset) > Math.abs(offset);
        // At 0 the old edge is kept, so onClose reports which drawer was just closed.
        if (newOffset != 0) edge = newOffset > 0 ? DragEdge.Left : DragEdge.Right;
        View surface = getSurfaceView();
        // offsetLeftAndRight moves by a difference, so only the change is applied.
        if (surface != null) surface.offsetLeftAndRight(newOffset - offset);
        offset = newOffset;
        showOnlyOpenDrawer();
        if (notify) dispatchSwipeEvent(opening);
    }

    private void dispatchSwipeEvent(boolean opening) {
        int current = offset;
        List<SwipeListener> listeners = new ArrayList<>(swipeListeners);
        // Only the first event after a rest triggers onStartOpen or onStartClose; the counter
        // resets when the surface comes to rest fully open or closed.
        if (++eventCounter == 1) {
            for (SwipeListener listener : listeners) {
                if (opening) listener.onStartOpen(this);
                else listener.onStartClose(this);
            }
            // a listener moved the surface itself and has already been told about it
            if (offset != current) return;
        }
        // onUpdate gets the offset as the left offset and 0 as the top offset, since the surface
        // only moves sideways.
        for (SwipeListener listener : listeners) listener.onUpdate(this, offset, 0);
        Status status = status();
        if (status == Status.Close) {
            // Resetting before the callbacks means the next movement after this rest starts a new
            // run with its own start callback.
            eventCounter = 0;
            for (SwipeListener listener : listeners) listener.onClose(this, edge);
        } else if (status == Status.Open) {
            eventCounter = 0;
            for (SwipeListener listener : listeners) listener.onOpen(this);
        }
    }

    private void moveTo(int target, boolean smooth, final boolean notify) {
        // the rest of a drag the surface was taken from is ignored
        gestureTakenOver = dragging;
        dragging = false;
        // Cancelling a running settle stops it from setting offsets toward an older target.
        if (settle != null) settle.cancel();
        // A silent move ends any run of events, so the next notified move begins with a start
        // callback.
        if (!notify) eventCounter = 0;
        if (target == offset) return;
        // Before the first layout there is nothing to animate, so the offset is set directly.
        if (!smooth || !isLaidOut()) {
            setOffset(target, notify);
            return;
        }
        // For example, from -200 to 0 the animator steps through whole numbers over 200 ms, and
        // each step goes through setOffset.
        settle = ValueAnimator.ofInt(offset, target);
        settle.setDuration(200);
        settle.addUpdateListener(animation -> setOffset((Integer) animation.getAnimatedValue(), notify));
        settle.start();
    }

    private boolean touchOnSurface(MotionEvent event) {
        View surface = getSurfaceView();
        // Uses the surface's current bounds, which include its offset, so only a touch on the
        // visible surface counts.
        return surface != null && event.getX() >= surface.getLeft() && event.getX() < surface.getRight()
                && event.getY() >= surface.getTop() && event.getY() < surface.getBottom();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!swipeEnabled) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downOffset = offset;
                dragging = false;
                gestureTakenOver = false;
                // A tap on an open surface with click-to-close is claimed at once, so the
                // surface's children do not see it and the up event closes the row.
                closeOnUp = clickToClose && status() == Status.Open && touchOnSurface(event);
                // Each gesture starts with a fresh velocity tracker.
                trackVelocity(event, true);
                return closeOnUp;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(event, false);
                return startDragIfSideways(event);
            default:
                // Up and cancel events are taken from children only while dragging.
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With swiping off, the frame's plain touch handling applies.
        if (!swipeEnabled) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down event arrives here when no child handled it or interception claimed it;
                // the same setup runs, and returning true keeps the rest of the gesture coming
                // here.
                onInterceptTouchEvent(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(event, false);
                if (dragging || startDragIfSideways(event)) {
                    int dx = (int) (event.getX() - downX);
                    // Clamped between the right drawer's open offset and the left one's, e.g. with
                    // only a 200 px right drawer the range is -200..0, since a missing drawer
                    // gives 0.
                    int target = Math.max(openOffset(DragEdge.Right), Math.min(openOffset(DragEdge.Left), downOffset + dx));
                    setOffset(target, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                trackVelocity(event, false);
                if (dragging) release();
                else if (closeOnUp && event.getActionMasked() == MotionEvent.ACTION_UP) close();
                dragging = false;
                closeOnUp = false;
                return true;
            default:
                return true;
        }
    }

    private boolean startDragIfSideways(MotionEvent event) {
        if (dragging) return true;
        if (gestureTakenOver) return false;
        float dx = event.getX() - downX;
        float dy = event.getY() - downY;
        // A drag needs more than the slop sideways, more sideways than vertical travel, and at
        // least one drawer.
        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)
                && (drawer(DragEdge.Left) != null || drawer(DragEdge.Right) != null)) {
            dragging = true;
            closeOnUp = false;
            // The baseline moves to where the drag starts, so the surface does not jump by the
            // slop distance.
            downX = event.getX();
            downOffset = offset;
            // Stops parents, such as a scrolling list, from taking the rest of the gesture.
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    private void trackVelocity(MotionEvent event, boolean reset) {
        if (velocityTracker == null || reset) {
            if (velocityTracker != null) velocityTracker.recycle();
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    private void release() {
        // Velocity in pixels per second.
        velocityTracker.computeCurrentVelocity(1000);
        float xvel = velocityTracker.getXVelocity();
        float yvel = velocityTracker.getYVelocity();
        for (SwipeListener listener : new ArrayList<>(swipeListeners)) listener.onHandRelease(this, xvel, yvel);
        if (!dragging) return; // a listener has already settled the surface
        // The full open offset for the side last out; edge is null only before the surface has
        // ever moved.
        int full = edge == null ? 0 : openOffset(edge);
        boolean open;
        // A fast fling decides by direction alone, e.g. a rightward fling with the left drawer out
        // opens it and a leftward one closes it.
        if (Math.abs(xvel) > minFlingVelocity) open = (xvel > 0) == (edge == DragEdge.Left);
        else open = Math.abs(offset) * 2 > Math.abs(full);
        moveTo(open ? full : 0, true, true);
    }
}
