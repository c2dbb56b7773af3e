/*
 * Drives the Contact Us screen of MainActivity under Robolectric the way a user's taps would,
 * clicking views and then idling the main looper. contactUs opens the screen and waits for the
 * subjects to load. chooseSubject opens the subject popup and clicks an entry in it, finding the
 * popup's list by reflection over the app's windows. receivedFeedback reads the feedback held by
 * the BackendStandIn behind StartApp. Each test reads that count before submitting and compares it
 * afterwards, so only the change shows whether a submission reached the backend.
 */
package com.weldevik.feedback

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.weldevik.R
import com.weldevik.freshInstall
import com.weldevik.StartApp
import com.weldevik.flyer.assertSettles
import com.weldevik.apicaller.CustomerViewModel
import com.weldevik.await
import com.weldevik.backend.BackendStandIn
import com.weldevik.binding
import com.weldevik.databinding.FeedbackFragmentLayoutBinding
import com.weldevik.modules.MainActivity
import com.weldevik.modules.feedback.FeedbackFragment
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

/** Contact us (feedback by subject), from the app's start as a user goes. */
@RunWith(RobolectricTestRunner::class)
class FeedbackJobsTest {

    /**
     * Runs the main-looper tasks that fall due within one second of simulated time, so posted
     * clicks, fragment transactions and popup shows take effect; it does not wait for work on
     * other threads.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Runs both before and after each test, so every test starts from a fresh install with a
     * device token and leaves no sign-in or stored data behind for the next.
     */
    @Before
    @After
    fun signedOut() = freshInstall(withDeviceToken = true)

    /** The drawer's "Contact Us" opens the feedback screen with the subjects loaded. */
    private fun contactUs(activity: MainActivity): FeedbackFragmentLayoutBinding {
        // The !! fails the test at once if the drawer has no Contact Us view.
        activity.findViewById<View>(R.id.tv_contact_us)!!.performClick()
        idle()
        assertTrue(activity.visible() is FeedbackFragment)
        // Blocks on the observable of the CustomerViewModel scoped to the visible fragment, so the
        // subjects are in before any test opens the popup.
        ViewModelProvider(activity.visible()).get(CustomerViewModel::class.java).observable!!.await() // the subjects' answer
        return activity.binding(FeedbackFragmentLayoutBinding::class.java)
    }

    /** Taps the subject box and picks a subject from the popup menu it opens. */
    private fun chooseSubject(screen: FeedbackFragmentLayoutBinding, subject: String): List<String> {
        screen.feedbackFragmentSubjectBox.performClick()
        idle()
        val list = popupList()
        // Reads every adapter entry through toString, so the returned list holds the popup's
        // subjects in their shown order.
        val names = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
        // The subject must be one of the names; a missing one gives position -1, and nothing valid
        // gets clicked.
        val position = names.indexOf(subject)
        // performItemClick with the row view, position and id is how a ListView reports a tap to
        // its item-click listener.
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
        idle()
        return names
    }

    /** The list of the popup window shown last (popups are windows of their own). */
    private fun popupList(): ListView {
        // A popup is a window of its own and is not under the activity's decor view, so the root
        // views are read from the private mViews list of WindowManagerGlobal.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").also { it.isAccessible = true }.get(instance) as List<*>
        // Reversed so the window added last is searched first; firstNotNullOf throws if no window
        // holds a ListView.
        return views.filterIsInstance<View>().reversed().firstNotNullOf { findList(it) }
    }

    /**
     * A depth-first search in child order: it returns the view itself if it is a ListView, else
     * the first ListView among its descendants, or null when there is none.
     */
    private fun findList(view: View): ListView? = when (view) {
        is ListView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }

    private fun notice(activity: MainActivity) = visibleTexts(activity.window.decorView)

    /**
     * Reads the private static backend field of StartApp by reflection and returns the feedback
     * its state holds.
     */
    private fun receivedFeedback() =
        (StartApp::class.java.getDeclaredField("backend").also { it.isAccessible = true }.get(null) as BackendStandIn).state().feedback()

    @Test
    fun aCustomerSendsFeedbackBySubject() {
        // Checks three things: the popup lists "Store experience" while the box shows "Store
        // Experience", the stored note has its line break turned into a space, and the sent
        // feedback carries the signed-in customer's id.
        val activity = StartApp.signedIn()
        val screen = contactUs(activity)
        assertEquals("Submit", screen.feedbackFragmentSubmit.text.toString())
        val subjects = chooseSubject(screen, "Store experience")
        assertEquals(listOf("General", "Store experience", "App problem", "Digital coupons"), subjects)
        assertEquals("Store Experience", screen.feedbackFragmentSubjectBox.text.toString())
        screen.feedbackFragmentNoteBox.setText("The bakery on College Ave\nran out of rye bread by noon.")
        val before = receivedFeedback().size
        screen.feedbackFragmentSubmit.performClick()
        // assertSettles keeps the first sighting, so a notice that shows only for a while still
        // counts.
        assertSettles("the thank-you notice") { notice(activity).contains("Thank you for your feedback.") }
        // After a successful send, both the subject and the note box are emptied.
        assertEquals("", screen.feedbackFragmentSubjectBox.text.toString())
        assertEquals("", screen.feedbackFragmentNoteBox.text.toString())
        val sent = receivedFeedback()
        assertEquals(before + 1, sent.size)
        assertEquals("Store experience", sent.last().subject())
        assertEquals("The bakery on College Ave ran out of rye bread by noon.", sent.last().message())
        assertEquals(1001L, sent.last().customerId())
    }

    @Test
    fun feedbackWithoutSubjectOrNoteIsRefusedWithTheCodesMessage() {
        // The submit is refused twice, first with no subject and then with a note of only spaces
        // and a line break; the note counts as empty, and the final check shows neither attempt
        // reached the backend.
        val activity = StartApp.signedIn()
        val screen = contactUs(activity)
        val before = receivedFeedback().size
        screen.feedbackFragmentNoteBox.setText("Love the new coupons.")
        screen.feedbackFragmentSubmit.performClick()
        idle()
        assertTrue(notice(activity).contains("Please select a subject"))
        chooseSubject(screen, "Digital coupons")
        screen.feedbackFragmentNoteBox.setText("  \n ")
        screen.feedbackFragmentSubmit.performClick()
        idle()
        assertTrue(notice(activity).contains("Please enter a note"))
        assertEquals(before, receivedFeedback().size)
    }
}
