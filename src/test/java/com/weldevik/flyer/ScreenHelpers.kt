package com.weldevik.flyer

import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.weldevik.R
import com.weldevik.StartApp
import com.weldevik.beacon.BeaconJobsTest.Companion.standIn
import com.weldevik.binding
import com.weldevik.visible
import com.weldevik.visibleTexts
import com.weldevik.databinding.ActivityFlyerPageLayoutBinding
import com.weldevik.databinding.FlyerDetailsFragmentLayoutBinding
import com.weldevik.databinding.ActivityTabBasedProductCardsBinding
import com.weldevik.databinding.FragmentWeeklyAdflyerBinding
import com.weldevik.models.ShoppingItem
import com.weldevik.modules.MainActivity
import com.weldevik.modules.flyer.FlyerDetailsDialogFragment
import com.weldevik.modules.flyer.FragmentFlyerPage
import com.weldevik.modules.flyer.WeeklyAdFragment
import com.weldevik.modules.promotions.FragmentSpecials
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.preferences.AppPreferences
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Lets the app's network calls (on their own threads) and the main looper run until the screen settles. */
fun settle(millis: Long = 1500) {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
}

/** Settles until the condition holds, for at most ten seconds. */
fun settleUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < end) settle(200)
    settle(300)
}

/** Settles until the app has made no new call to the stand-in for two seconds (the calls it made answered and kept). */
fun settleQuiet() {
    var calls = -1
    while (calls != standIn().requests().size) {
        calls = standIn().requests().size
        settle(2000)
    }
}

/** Settles until the condition holds, and asserts that it held (a notice that shows for a while counts). */
fun assertSettles(what: String, condition: () -> Boolean) {
    var held = false
    settleUntil { held = held || condition(); held }
    assertTrue("waited for $what", held)
}

/** A tap on a view: the nearest view, it or one holding it, that listens for clicks. */
fun click(view: View) {
    var clickable = view
    while (!clickable.hasOnClickListeners()) clickable = clickable.parent as View
    clickable.performClick()
}

/** Clicks the side menu's entry with this name, as a user does in the drawer. */
fun openSideMenuItem(activity: MainActivity, name: String) {
    val menu = activity.findViewById<ViewGroup>(R.id.rv_main_navigation)!!
    click(findText(menu, name) ?: throw AssertionError("no side menu entry $name in " + texts(menu)))
}

fun descendants(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { descendants(view.getChildAt(it)) } else emptyList()

fun findText(view: View, text: String): View? = descendants(view).firstOrNull { it is TextView && it.text.toString() == text }

/** The texts under a view, shown or not (pages and rows laid out beside the screen included). */
fun texts(view: View): List<String> = descendants(view).filterIsInstance<TextView>().map { it.text.toString() }

/** A fragment's binding of the given type (the screens keep it in a private field). */
fun <T> bindingOf(fragment: Fragment, type: Class<T>): T =
    type.cast(fragment.javaClass.declaredFields.first { type.isAssignableFrom(it.type) }.also { it.isAccessible = true }.get(fragment))

/** The items of the customer's active list as the device keeps them. */
fun listItems(activity: MainActivity): List<ShoppingItem> = runBlocking {
    AppDatabase.getDatabase(activity).shoppingDAO().getAllShoppingItems(AppPreferences.customer!!.activeShoppingListId)
}

/** The bundle as the system gives it back once the app's process was stopped: written to a parcel and read again. */
fun Bundle.throughParcel(): Bundle {
    val parcel = Parcel.obtain()
    parcel.writeBundle(this)
    parcel.setDataPosition(0)
    return parcel.readBundle(Bundle::class.java.classLoader)!!.also { parcel.recycle() }
}
