/*
 * Opens the inbox from the drawer of MainActivity and checks the unread badge, the row order, the
 * date text, read marking, link following and deletion. Later calls to StartApp.launch start the
 * activity again to show what the backend kept. Waiting is done by idling the main looper
 * directly. rows measures and lays out the list so that every position has a bound view holder.
 */
package com.weldevik.inbox

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.freshInstall
import com.weldevik.StartApp
import com.weldevik.apicaller.CustomerRepository
import com.weldevik.await
import com.weldevik.binding
import com.weldevik.databinding.InboxCoreLayoutBinding
import com.weldevik.modules.MainActivity
import com.weldevik.modules.inbox.InboxCoreFragment
import com.weldevik.modules.inbox.InboxDetailsDialogFragment
import com.weldevik.visible
import com.weldevik.visibleTexts
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The inbox, from the app's start as a user goes. */
@RunWith(RobolectricTestRunner::class)
class InboxJobsTest {

    /**
     * Runs the main-looper tasks that fall due within one second of simulated time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Idles the main looper until the stand-in's answer has done its part (at most [seconds] s). */
    private fun idleUntil(seconds: Int = 10, done: () -> Boolean) {
        // The limit is in wall-clock milliseconds, so the default of 10 seconds gives 10000 ms of
        // polling.
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done() && System.currentTimeMillis() < end) {
            // idle runs only tasks already due, without moving the clock; the short sleep gives
            // answers from other threads time to post.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Runs one more second of tasks whether the condition held or the time ran out, so callers
        // must assert the outcome themselves.
        idle()
    }

    /**
     * Resets the install with a device token, both before and after each test.
     */
    @Before
    @After
    fun signedOut() = freshInstall(withDeviceToken = true)

    /** The drawer's inbox icon. */
    private fun openInbox(activity: MainActivity): RecyclerView {
        activity.findViewById<View>(R.id.rl_main_nav_inbox_menu)!!.performClick()
        idle()
        assertTrue(activity.visible() is InboxCoreFragment)
        val screen = activity.binding(InboxCoreLayoutBinding::class.java)
        // Waits for either the list or the error layout, so an empty inbox also ends the wait.
        idleUntil { screen.recycleViewVerticalLayoutInclude.recycleViewVertical.isShown || screen.globalBasicErrorLayoutInclude.root.isShown }
        return screen.recycleViewVerticalLayoutInclude.recycleViewVertical
    }

    /** The list's rows, laid out on a phone-sized screen. */
    private fun rows(list: RecyclerView): List<View> {
        // Exact measure specs of 1080 by 1920 make the RecyclerView bind holders for the rows that
        // fit; a row beyond that height would have no holder, and the !! would fail.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun subjects(list: RecyclerView) =
        rows(list).map { it.findViewById<TextView>(R.id.swipe_inbox_list_item_subject)!!.text.toString() }

    /** The drawer's unread count, once the count has come. */
    private fun unreadBadge(activity: MainActivity): TextView {
        val badge = activity.findViewById<TextView>(R.id.tv_main_inbox_temp_menu)!!
        // The badge text stays empty until the unread count arrives.
        idleUntil { badge.text.isNotEmpty() }
        return badge
    }

    /**
     * The subject's text colour is what tells a read row from an unread one.
     */
    private fun subjectColour(row: View) = row.findViewById<TextView>(R.id.swipe_inbox_list_item_subject)!!.currentTextColor

    private fun details(activity: MainActivity) =
        activity.visible().childFragmentManager.fragments.filterIsInstance<InboxDetailsDialogFragment>().single()

    @Test
    fun aCustomerReadsTheInboxWithItsUnreadCount() {
        val activity = StartApp.signedIn()
        // A count of 3 matches the three seeded messages listed below.
        assertEquals("3", unreadBadge(activity).text.toString())
        val list = openInbox(activity)
        assertEquals(listOf("Holiday store hours", "Double points this weekend", "Welcome to Weldevik"), subjects(list))
        assertEquals("08 December 2026, 04:15 PM",
            rows(list)[0].findViewById<TextView>(R.id.swipe_inbox_list_item_description)!!.text.toString())
    }

    @Test
    fun aCustomerOpensAMessageWhichIsMarkedReadAndFollowsItsLink() {
        val activity = StartApp.newCustomer()
        assertEquals("2", unreadBadge(activity).text.toString())
        var list = openInbox(activity)
        // Opens the second row, whose dialog then shows "2 / 2" as its position.
        rows(list)[1].findViewById<View>(R.id.swipe_inbox_list_item_content_layout)!!.performClick()
        idle()
        val dialog = details(activity).requireView()
        // The condition never holds, so this polls for one second and then idles once more, giving
        // the read mark's request time to be answered.
        idleUntil(1) { false } // the read mark's answer (no screen shows it before the next start)
        assertTrue(visibleTexts(dialog).containsAll(listOf("Double points this weekend", "2 / 2")))
        val page = dialog.findViewById<WebView>(R.id.web_view_layout_view)!!
        // The message body reaches the WebView through loadDataWithBaseURL, so the loaded data is
        // checked rather than a URL.
        assertTrue(shadowOf(page).lastLoadDataWithBaseURL.data.contains("double points on fresh produce"))

        // the link of the message, as the page's WebView hands it to the app
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "birdziapp:launchExternalUrl:https://shop.example/weekly-ad"))
        // Following the link starts an ACTION_VIEW activity for the URL that comes after the
        // launchExternalUrl prefix.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://shop.example/weekly-ad", opened.dataString)

        // read on the server: the next start shows one unread message, the read one no longer in the unread colour
        dialog.findViewById<View>(R.id.message_details_dialog_close)!!.performClick()
        idle()
        // A new launch reloads the inbox from the backend, so it reflects the read mark stored
        // there.
        val again = StartApp.launch() as MainActivity
        assertEquals("1", unreadBadge(again).text.toString())
        list = openInbox(again)
        // Row 1, the read one, uses the primary text colour, while row 0 keeps the link colour
        // used for unread messages.
        assertEquals(ContextCompat.getColor(again, R.color.textPrimary), subjectColour(rows(list)[1]))
        assertEquals(ContextCompat.getColor(again, R.color.action_link_color), subjectColour(rows(list)[0]))
    }

    @Test
    fun aCustomerDeletesMessagesFromTheListAndFromTheMessage() {
        val activity = StartApp.newCustomer()
        var list = openInbox(activity)
        rows(list)[0].findViewById<View>(R.id.swipe_inbox_list_item_delete_button)!!.performClick()
        // Waits until the adapter drops to a single row after the delete.
        idleUntil { list.adapter!!.itemCount == 1 }
        assertTrue(visibleTexts(activity.window.decorView).contains("Message deleted."))
        assertEquals(listOf("Double points this weekend"), subjects(list))

        rows(list)[0].findViewById<View>(R.id.swipe_inbox_list_item_content_layout)!!.performClick()
        idle()
        // Deletes the remaining message from its details dialog rather than from the list.
        details(activity).requireView().findViewById<View>(R.id.message_details_dialog_message_delete)!!.performClick()
        idle()

        // gone on the server too: the inbox opened again is empty, and says so
        val again = StartApp.launch() as MainActivity
        openInbox(again)
        val screen = again.binding(InboxCoreLayoutBinding::class.java)
        // With no messages left, the list is hidden and the error layout shows the empty-inbox
        // text.
        assertEquals(View.GONE, screen.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility)
        assertEquals(listOf("Your inbox is empty"), visibleTexts(screen.globalBasicErrorLayoutInclude.root))
    }
}
