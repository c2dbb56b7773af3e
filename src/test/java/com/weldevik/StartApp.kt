package com.weldevik

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import com.weldevik.apicaller.CustomerRepository
import com.weldevik.backend.BackendStandIn
import com.weldevik.models.CustomerModel
import com.weldevik.modules.MainActivity
import com.weldevik.modules.settings.profile.SettingsFragment
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.preferences.AppPreferences
import java.io.File
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start (README): launches the manifest's launcher activity with the backend stand-in running, follows the
 * activities it hands over to, prints the one on screen with its fragments and visible texts, and saves
 * target/start.png. Run with `mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        println("Backend stand-in at " + startBackend())
        // No launch intent or no activity inside the app leaves nothing to print, and the test
        // still passes.
        val activity = launch() ?: return
        println("Activity: " + activity.javaClass.name)
        if (activity is FragmentActivity) {
            // Only fragments that are visible are listed, so ones kept in the back stack or hidden
            // by a transaction are left out.
            activity.supportFragmentManager.fragments.filter { it.isVisible }.forEach { println("Fragment: " + it.javaClass.name) }
        }
        val root = activity.window.decorView
        visibleTexts(root).forEach { println("Text: $it") }
        // Bitmap.createBitmap throws on a width or height of 0, which a decor view that was never
        // laid out has, so each side is at least 1 pixel.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory the test runs in.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved to target/start.png")
    }

    companion object {
        private var backend: BackendStandIn? = null
        private var backendFor: Application? = null

        /** Starts the backend stand-in once (back to its seed for each test) and points the app's clients at it (the `weldevik.api.url` setting). */
        fun startBackend(): String {
            // This is set on every call, ahead of any client the test builds, so the clients pick
            // it up.
            System.setProperty("java.vm.name", "Dalvik") // Retrofit then calls back on the main looper, as on a device
            val url = backend?.run {
                // Robolectric gives each test a new Application, so a different one than last time
                // means a new test. The singletons built against the old one are dropped with the
                // backend's data.
                if (backendFor !== RuntimeEnvironment.getApplication()) { // each test starts from the seed, as a fresh install
                    reset()
                    AppDatabase.destroyInstance()
                    Configuration.ourInstance = null
                }
                baseUrl()
            } ?: BackendStandIn().also { backend = it }.start()
            // Remembered so that a second call within one test keeps the data. signedIn after
            // newCustomer must still find the customer just registered.
            backendFor = RuntimeEnvironment.getApplication()
            System.setProperty("weldevik.api.url", url)
            return url
        }

        /** Logs a customer in as PasswordFragment does (the login call, the customer kept in the preferences), then starts. */
        fun signedIn(email: String = "anna.berg@shop.example", password: String = "Harvest#2024"): MainActivity {
            startBackend()
            val response = CustomerRepository.login(email, password).await()!!
            val customer = BaseApiResponse.getResponseObject(CustomerModel::class.java, response.data!!.getAsJsonObject("customer"))!!
            // Re-pointed at this test's application before saving, since the preferences object
            // outlives the application it was first given.
            AppPreferences.initialize(RuntimeEnvironment.getApplication())
            AppPreferences.save(customer)
            AppPreferences.save("customerId", customer.customerId)
            // This throws ClassCastException when the hand-overs end anywhere but MainActivity, or
            // when nothing was launched.
            return launch() as MainActivity
        }

        /** A customer of their own (the stand-in's state outlives a test), registered with the app's call, signed in. */
        fun newCustomer(): MainActivity {
            startBackend()
            // nanoTime keeps the address unregistered, even when two customers are made in one
            // test.
            val email = "customer.${System.nanoTime()}@shop.example"
            val response = CustomerRepository.registerCustomer(email, "Lena", "Holm", "F", "72701", "", "Oats#2025",
                "4795550199", "", "", "Fayetteville", "4", "1", "", "").await()!!
            assertTrue(response.message, response.isSuccessful)
            return signedIn(email, "Oats#2025")
        }

        /** Launches the launcher activity and follows the app's own activities it hands over to; returns the last. */
        fun launch(): Activity? {
            val app = RuntimeEnvironment.getApplication()
            // This is null when the manifest has no launcher activity, and then the loop never
            // runs and null is returned.
            var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            var activity: Activity? = null
            while (intent != null) {
                // An explicit intent names its activity, and an implicit one is resolved the way
                // the system would.
                val component = intent.component ?: intent.resolveActivity(app.packageManager)
                // A hand-over to another app ends the loop, and the last activity of this app is
                // returned.
                if (component == null || component.packageName != app.packageName) {
                    println("Hands over to $intent, outside the app")
                    break
                }
                // A class that isn't an Activity throws here instead of being built.
                val type = Class.forName(component.className).asSubclass(Activity::class.java)
                activity = Robolectric.buildActivity(type, intent).setup().get()
                // This advances the main looper's clock 10 s, so hand-overs posted with a delay,
                // as well as immediate ones, are started before the check below.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
                // Null when the activity started nothing, which ends the loop.
                intent = shadowOf(activity).nextStartedActivity
            }
            return activity
        }
    }
}

/**
 * A new install before (and after) a test: nobody signed in (the preferences object outlives each test's application);
 * [withDeviceToken]: the FCM token a device has after its first start (Firebase's token call does not answer here).
 */
fun freshInstall(withDeviceToken: Boolean = false) {
    AppPreferences.initialize(RuntimeEnvironment.getApplication())
    AppPreferences.clear()
    // Any non-blank token is kept under the same key the app reads.
    if (withDeviceToken) AppPreferences.save("devicetoken", "f".repeat(64))
}

/** Waits for a LiveData's first value, idling the main looper where Retrofit posts its callbacks. */
fun <T> LiveData<T>.await(): T? {
    var received = false
    var value: T? = null
    // If the LiveData already holds a value, it is delivered during this call.
    observeForever {
        value = it
        received = true
    }
    // The deadline is on the wall clock, because the answer comes from a network thread that the
    // looper's clock does not drive.
    val end = System.currentTimeMillis() + 10_000
    while (!received && System.currentTimeMillis() < end) {
        // Runs the callbacks Retrofit has posted so far; the sleep gives the network thread time
        // to post more.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    assertTrue("no answer within 10 s", received)
    // Null when the first value delivered was itself null, which callers turn into a failure with
    // !!.
    return value
}

/** The texts of the views shown under a view, in layout order. */
fun visibleTexts(view: View): List<String> = when {
    // isShown is false when the view or any ancestor is hidden, so a hidden group drops its whole
    // subtree.
    !view.isShown -> emptyList()
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    // Buttons and edit fields are TextViews too, and blank texts are skipped.
    view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
    else -> emptyList()
}

/** The fragment on top of an activity's screen (in Settings, the tab it shows). */
fun FragmentActivity.visible() = supportFragmentManager.fragments.last { it.isVisible }
    .let { top -> (top as? SettingsFragment)?.childFragmentManager?.fragments?.lastOrNull { it.isVisible } ?: top }

/** The visible fragment's binding of the given type (the screens keep it in a private field). */
fun <T> FragmentActivity.binding(type: Class<T>): T {
    val fragment = visible()
    // Only fields declared in the fragment's own class are searched, and their order is not fixed.
    // A fragment must therefore hold exactly one field of the type, or the first match throws when
    // there is none.
    return type.cast(fragment.javaClass.declaredFields.first { type.isAssignableFrom(it.type) }.also { it.isAccessible = true }.get(fragment))
}
