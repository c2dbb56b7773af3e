// Stand-in for com.beloo.widget:ChipsLayoutManager, which no served repository carries: a RecyclerView layout
// manager that lays chips out left to right in rows, wrapping to a new row when one is full, each chip placed
// up and down in its row by its gravity; the rows scroll vertically when scrolling is enabled.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ChipsLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 1;

    public interface IChildGravityResolver {
        int getItemGravity(int position);
    }

    private int childGravity = Gravity.CENTER_VERTICAL;
    private IChildGravityResolver gravityResolver;
    private boolean scrollingEnabled = true;
    private int scrollOffset;
    private int contentHeight;

    private ChipsLayoutManager() {
    }

    public static Builder newBuilder(Context context) {
        return new ChipsLayoutManager().new Builder();
    }

    public class Builder {
        public Builder setChildGravity(int gravity) {
            childGravity = gravity;
            return this;
        }

        public Builder setScrollingEnabled(boolean enabled) {
            scrollingEnabled = enabled;
            return this;
        }

        public Builder setGravityResolver(IChildGravityResolver resolver) {
            gravityResolver = resolver;
            return this;
        }

        /** Chips are always laid out in rows (HORIZONTAL), the one orientation the app asks for. */
        public Builder setOrientation(int orientation) {
            return this;
        }

        public ChipsLayoutManager build() {
            return ChipsLayoutManager.this;
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int rowTop = getPaddingTop();
        List<View> row = new ArrayList<>();
        List<Integer> lefts = new ArrayList<>();
        int rowRight = left;
        int rowHeight = 0;
        // Every item is fetched and laid out on each layout pass, while the library lays out only
        // the chips in view and recycles the rest; scrolling here just shifts views that already
        // exist.
        for (int position = 0; position < state.getItemCount(); position++) {
            View chip = recycler.getViewForPosition(position);
            addView(chip);
            measureChildWithMargins(chip, 0, 0);
            int chipWidth = getDecoratedMeasuredWidth(chip) + margins(chip, true);
            int chipHeight = getDecoratedMeasuredHeight(chip) + margins(chip, false);
            if (!row.isEmpty() && rowRight + chipWidth > right) {
                placeRow(row, lefts, rowTop, rowHeight);
                rowTop += rowHeight;
                row.clear();
                lefts.clear();
                rowRight = left;
                rowHeight = 0;
            }
            row.add(chip);
            lefts.add(rowRight);
            rowRight += chipWidth;
            rowHeight = Math.max(rowHeight, chipHeight);
        }
        placeRow(row, lefts, rowTop, rowHeight);
        contentHeight = rowTop + rowHeight + getPaddingBottom();
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxScroll()));
        offsetChildrenVertical(-scrollOffset);
    }

    private int margins(View chip, boolean horizontal) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) chip.getLayoutParams();
        return horizontal ? params.leftMargin + params.rightMargin : params.topMargin + params.bottomMargin;
    }

    private void placeRow(List<View> row, List<Integer> lefts, int rowTop, int rowHeight) {
        for (int i = 0; i < row.size(); i++) {
            View chip = row.get(i);
            int position = getPosition(chip);
            int gravity = gravityResolver != null ? gravityResolver.getItemGravity(position) : childGravity;
            int chipHeight = getDecoratedMeasuredHeight(chip) + margins(chip, false);
            int top;
            switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
                case Gravity.TOP:
                    top = rowTop;
                    break;
                case Gravity.BOTTOM:
                    top = rowTop + rowHeight - chipHeight;
                    break;
                default:
                    top = rowTop + (rowHeight - chipHeight) / 2;
            }
            int left = lefts.get(i);
            layoutDecoratedWithMargins(chip, left, top,
                    left + getDecoratedMeasuredWidth(chip) + margins(chip, true), top + chipHeight);
        }
    }

    private int maxScroll() {
        return Math.max(0, contentHeight - getHeight());
    }

    @Override
    public boolean canScrollVertically() {
        return scrollingEnabled;
    }

    /**
     * Only drag scrolling is handled: scrollToPosition and smoothScrollToPosition keep
     * RecyclerView's empty defaults, whereas the library scrolls to the given chip.
     */
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(maxScroll(), scrollOffset + dy));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
