/*
 * Tests how a user starts from LoginActivity under Robolectric: as a guest, by signing in, or by
 * resetting a forgotten password. start runs the backend and launches the app. toPasswordStep taps
 * Log in, sees a malformed email refused on the email step, then enters a known one to reach
 * PasswordFragment. Each test then submits a password or taps a link and checks the recorded
 * activity start, AppPreferences or the text on screen. freshInstall, called without arguments,
 * runs before and after every test.
 */
package com.weldevik.login

import android.os.Looper
import com.weldevik.StartApp
import com.weldevik.freshInstall
import com.weldevik.binding
import com.weldevik.visible
import com.weldevik.visibleTexts
import com.weldevik.databinding.FragmentLoginLayoutBinding
import com.weldevik.databinding.FragmentOnBoardBinding
import com.weldevik.modules.MainActivity
import com.weldevik.modules.login.LoginActivity
import com.weldevik.modules.login.StoreSelectorFragment
import com.weldevik.modules.login.email.EmailFragment
import com.weldevik.modules.login.password.PasswordFragment
import com.weldevik.storage.preferences.AppPreferences
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Choosing how to start, signing in and resetting a forgotten password, from the launcher activity as a user goes. */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {

    /** A second of the main looper, in steps that let the stand-in's answers arrive (a banner shows for 2.5 s). */
    private fun idle() = repeat(10) {
        // Ten rounds make one second of looper time, below the banner's 2.5 s, so error and notice
        // banners are still showing when read.
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Before
    @After
    fun signedOut() = freshInstall()

    private fun start(): LoginActivity {
        StartApp.startBackend()
        return StartApp.launch() as LoginActivity
    }

    /** On-board "Log in", then the email step: the password step follows for a known email. */
    private fun toPasswordStep(activity: LoginActivity): FragmentLoginLayoutBinding {
        activity.binding(FragmentOnBoardBinding::class.java).onBoardAppSignIn.performClick()
        idle()
        assertTrue(activity.visible() is EmailFragment)
        val email = activity.binding(FragmentLoginLayoutBinding::class.java)
        // This first address is refused on the click itself, so its error is read with no idle in
        // between.
        email.emailFragmentEmailBox.setText("anna.berg@shop")
        email.emailFragmentNext.performClick()
        assertEquals("Please enter a valid email address", email.emailFragmentInputEmailLayout.error.toString())
        email.emailFragmentEmailBox.setText("anna.berg@shop.example")
        email.emailFragmentNext.performClick()
        idle()
        assertTrue(activity.visible() is PasswordFragment)
        // The binding is fetched again because the fragment has changed; the password step uses
        // the same layout binding type.
        return activity.binding(FragmentLoginLayoutBinding::class.java)
    }

    @Test
    fun aGuestStartsAndIsAskedForAStore() {
        val activity = start()
        val onBoard = activity.binding(FragmentOnBoardBinding::class.java)
        // takeLast keeps only the three buttons, which come after any other text on the on-board
        // screen.
        assertEquals(listOf("Log in", "Register", "Continue as guest"), visibleTexts(onBoard.root).takeLast(3))
        onBoard.onBoardAppLinkText.performClick()
        idle()
        assertTrue(activity.visible() is StoreSelectorFragment)
        // Continuing as a guest stores a guest customer before the store selector opens.
        assertTrue(AppPreferences.customer!!.isGuestUser)
    }

    @Test
    fun aCustomerSignsInWithEmailAndPassword() {
        val activity = start()
        val password = toPasswordStep(activity)
        assertEquals("Log in", password.emailFragmentSubmit.text.toString())
        password.emailFragmentPasswordBox.setText("Harvest#2024")
        password.emailFragmentSubmit.performClick()
        idle()
        // Robolectric only records the start, so success is seen as an intent for MainActivity
        // rather than a running activity.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val customer = AppPreferences.customer!!
        assertEquals("anna.berg@shop.example", customer.email)
        // The customer id is also stored under its own key, and the two must agree.
        assertTrue(!customer.isGuestUser && AppPreferences.getLong("customerId") == customer.customerId)
    }

    @Test
    fun aWrongPasswordIsRefused() {
        val activity = start()
        val password = toPasswordStep(activity)
        password.emailFragmentPasswordBox.setText("Harvest#2023")
        password.emailFragmentSubmit.performClick()
        idle()
        assertTrue(visibleTexts(activity.window.decorView).contains("Invalid email or password"))
        // A refusal keeps the password step on screen.
        assertTrue(activity.visible() is PasswordFragment)
        // Null here means that no activity was started.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aForgottenPasswordIsReset() {
        val activity = start()
        val password = toPasswordStep(activity)
        assertEquals("I forgot my password", password.emailFragmentLinkText.text.toString())
        password.emailFragmentLinkText.performClick()
        idle()
        // The notice names the address the reset link goes to.
        assertTrue(visibleTexts(activity.window.decorView).contains("We have sent a link to reset your password to anna.berg@shop.example."))
    }
}
