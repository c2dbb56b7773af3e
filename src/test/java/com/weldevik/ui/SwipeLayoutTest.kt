package com.weldevik.ui

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.weldevik.ui.swipelayout.SwipeLayout
import com.weldevik.ui.swipelayout.SwipeLayout.DragEdge
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SwipeLayoutTest {

    private val events = ArrayList<String>()
    private val surface = View(RuntimeEnvironment.getApplication())

    private fun row(): SwipeLayout {
        val context = RuntimeEnvironment.getApplication()
        val row = SwipeLayout(context)
        val start = View(context)
        val end = View(context)
        row.addView(start, FrameLayout.LayoutParams(100, 80))
        row.addView(end, FrameLayout.LayoutParams(100, 80))
        row.addView(surface, FrameLayout.LayoutParams(400, 80))
        row.addDrag(DragEdge.Left, start)
        row.addDrag(DragEdge.Right, end)
        row.addSwipeListener(object : SwipeLayout.SwipeListener {
            override fun onStartOpen(layout: SwipeLayout?) { events.add("startOpen") }
            override fun onOpen(layout: SwipeLayout?) { events.add("open") }
            override fun onStartClose(layout: SwipeLayout?) { events.add("startClose") }
            override fun onClose(layout: SwipeLayout?, edge: DragEdge?) { events.add("close $edge") }
            override fun onUpdate(layout: SwipeLayout?, leftOffset: Int, topOffset: Int) {}
            override fun onHandRelease(layout: SwipeLayout?, xvel: Float, yvel: Float) {}
        })
        row.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY))
        row.layout(0, 0, 400, 80)
        return row
    }

    /**
     * Drags across the row through the given x positions, one every 200 ms, then lets go and lets it settle.
     * The surface follows from the first move past the touch slop (16 px here).
     */
    private fun SwipeLayout.drag(vararg xs: Float) {
        val downTime = SystemClock.uptimeMillis()
        xs.forEachIndexed { index, x ->
            val action = if (index == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + index * 200L, action, x, 40f, 0))
        }
        dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + xs.size * 200L, MotionEvent.ACTION_UP, xs.last(), 40f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    @Test
    fun surfaceOpensPastHalfTheDrawerAndOtherwiseClosesTellingTheEdge() {
        val row = row()

        // dragged left 70 px of the right drawer's 100: it opens the rest of the way
        row.drag(300f, 280f, 240f, 210f)
        assertEquals(-100, surface.left)
        assertEquals(listOf("startOpen", "open"), events)

        row.close(false, true)
        assertEquals(0, surface.left)
        assertEquals(listOf("startOpen", "open", "startClose", "close Right"), events)

        // a short drag right (30 px of the left drawer) falls back shut: the shopping list's check-off swipe
        events.clear()
        row.drag(100f, 120f, 140f, 150f)
        assertEquals(0, surface.left)
        assertEquals(listOf("startOpen", "close Left"), events)

        // a row that cannot be swiped stays put
        events.clear()
        row.setSwipeEnabled(false)
        row.drag(300f, 280f, 200f)
        assertEquals(0, surface.left)
        assertEquals(emptyList<String>(), events)
    }
}
