/*
 * Tracks the swipe rows of a RecyclerSwipeAdapter. bind takes a row view and its position, finds
 * the row's SwipeLayout, and attaches one SwipeMemory listener the first time that layout is seen.
 * It then records the position the layout now shows. That listener closes every other known layout
 * when its row starts to open, and once the row is fully open it stores its position as
 * openPosition. A layout bound to any other position is shut at once, with no animation and no
 * events.
 */
package com.weldevik.ui.swipelayout;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one row of a RecyclerSwipeAdapter open at a time: a row starting to open closes the others, and a recycled
 * row bound to another position is shut.
 */
public class SwipeItemMangerImpl {

    private static final int INVALID_POSITION = -1;

    private final RecyclerSwipeAdapter<?> swipeAdapter;
    private final Map<SwipeLayout, SwipeMemory> shownLayouts = new HashMap<>();
    /**
     * Adapter position of the row last fully opened, or -1 after that row closes or closeAllItems
     * runs.
     */
    private int openPosition = INVALID_POSITION;

    public SwipeItemMangerImpl(RecyclerSwipeAdapter<?> swipeAdapter) {
        this.swipeAdapter = swipeAdapter;
    }

    public void bind(View view, int position) {
        View found = view.findViewById(swipeAdapter.getSwipeLayoutResourceId(position));
        // Falls back to the row view itself when the id lookup finds nothing or finds another kind
        // of view.
        if (!(found instanceof SwipeLayout)) found = view;
        if (!(found instanceof SwipeLayout)) {
            throw new IllegalStateException("can not find SwipeLayout in target view");
        }
        SwipeLayout swipeLayout = (SwipeLayout) found;
        // Keyed by layout instance, so a recycled view keeps its single listener and only the
        // stored position changes.
        SwipeMemory memory = shownLayouts.get(swipeLayout);
        if (memory == null) {
            memory = new SwipeMemory();
            swipeLayout.addSwipeListener(memory);
            shownLayouts.put(swipeLayout, memory);
        }
        memory.position = position;
        // close(false, false) jumps shut without listeners hearing onClose, so openPosition stays
        // with the row that is really open.
        if (openPosition != position) swipeLayout.close(false, false);
    }

    public void closeAllItems() {
        openPosition = INVALID_POSITION;
        // Each known layout animates shut, and its listener hears the close.
        for (SwipeLayout layout : new ArrayList<>(shownLayouts.keySet())) layout.close();
    }

    private void closeAllExcept(SwipeLayout keep) {
        for (SwipeLayout layout : new ArrayList<>(shownLayouts.keySet())) {
            if (layout != keep) layout.close();
        }
    }

    private class SwipeMemory implements SwipeLayout.SwipeListener {
        int position = INVALID_POSITION;

        @Override
        public void onStartOpen(SwipeLayout layout) {
            // Runs at the first movement of an opening, so the other rows start closing while this
            // one is still being dragged.
            closeAllExcept(layout);
        }

        @Override
        public void onOpen(SwipeLayout layout) {
            openPosition = position;
        }

        @Override
        public void onStartClose(SwipeLayout layout) {
        }

        @Override
        public void onClose(SwipeLayout layout, SwipeLayout.DragEdge edge) {
            // Clears openPosition only if this row held it, so a different row closing does not
            // erase the open one.
            if (openPosition == position) openPosition = INVALID_POSITION;
        }

        @Override
        public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
        }

        @Override
        public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
        }
    }
}
