/*
 * Walks the registration path of LoginActivity under Robolectric. startRegistration runs the
 * backend, launches the app and taps the on-board register button. That leads to the options
 * screen, which is read through the same FragmentOnBoardBinding and whose two buttons lead to the
 * loyalty card step or to the account form. fillProfile only types into the account form; the test
 * clicks Register, runs idle, then checks the next fragment, the customer saved in AppPreferences
 * and a sign-in through CustomerRepository. A device token is set before each test.
 */
package com.weldevik.login

import android.os.Looper
import com.weldevik.StartApp
import com.weldevik.freshInstall
import com.weldevik.binding
import com.weldevik.visible
import com.weldevik.modules.login.LoginActivity
import com.weldevik.modules.login.OnBoardFragment
import com.weldevik.modules.login.RegistrationOptionsFragment
import com.weldevik.modules.login.loyalty.LoyaltyFragment
import com.weldevik.modules.login.profile.CreateProfileFragment
import com.weldevik.databinding.FragmentCreateProfileBinding
import com.weldevik.databinding.FragmentOnBoardBinding
import com.weldevik.R
import com.weldevik.apicaller.CustomerRepository
import com.weldevik.await
import com.weldevik.modules.login.profile.ExtendedRegistrationFragment
import com.weldevik.storage.preferences.AppPreferences
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Choosing a registration type and creating an account, from the launcher activity as a user goes. */
@RunWith(RobolectricTestRunner::class)
class RegistrationJobsTest {

    /** Five seconds of the main looper, in steps that let the stand-in's answers arrive. */
    private fun idle() = repeat(50) {
        // Fifty rounds of 100 ms give five seconds of looper time, each after a 10 ms real pause
        // so that replies from other threads can be posted first.
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Before
    fun deviceToken() = freshInstall(withDeviceToken = true)

    /** From the start: the on-board screen's register button. */
    private fun startRegistration(): LoginActivity {
        StartApp.startBackend()
        val activity = StartApp.launch() as LoginActivity
        // This click leaves the on-board screen for the registration options.
        activity.binding<FragmentOnBoardBinding>(FragmentOnBoardBinding::class.java).onBoardAppRegister.performClick()
        idle()
        return activity
    }

    @Test
    fun registrationTypeChosenWithOrWithoutALoyaltyCard() {
        val activity = startRegistration()
        assertTrue(activity.visible() is RegistrationOptionsFragment)
        // The options screen reuses the on-board binding: its register button is the card choice,
        // labelled for a rewards number, and its sign-in button opens the account form.
        val options = activity.binding<FragmentOnBoardBinding>(FragmentOnBoardBinding::class.java)
        assertEquals("I have a Weldevik Rewards number", options.onBoardAppRegister.text.toString())
        options.onBoardAppRegister.performClick()
        idle()
        assertTrue(activity.visible() is LoyaltyFragment)
        // Goes back by calling the activity's handler with PopBackStack directly, which returns to
        // the options screen.
        activity.onButtonClicked(com.weldevik.variable.FragmentId.PopBackStack)
        idle()
        activity.binding<FragmentOnBoardBinding>(FragmentOnBoardBinding::class.java).onBoardAppSignIn.performClick()
        idle()
        assertTrue(activity.visible() is CreateProfileFragment)
    }

    private fun LoginActivity.fillProfile(email: String): FragmentCreateProfileBinding {
        val form = binding<FragmentCreateProfileBinding>(FragmentCreateProfileBinding::class.java)
        form.createProfileFirstName.setText("Lena")
        form.createProfileLastName.setText("Holm")
        form.createProfileEmail.setText(email)
        form.createProfilePhone.setText("5015550123")
        form.createProfileZipCode.setText("72701")
        form.createProfilePassword.setText("Orchard#2025")
        // The confirmation matches the password, so no mismatch error blocks the submit.
        form.createProfilePasswordConfirm.setText("Orchard#2025")
        return form
    }

    private fun LoginActivity.createProfileScreen(): LoginActivity {
        binding<FragmentOnBoardBinding>(FragmentOnBoardBinding::class.java).onBoardAppSignIn.performClick()
        idle()
        return this
    }

    @Test
    fun anAccountIsCreatedWithTheTermsAndTheCustomerKeptAndKnown() {
        val activity = startRegistration().createProfileScreen()
        assertTrue(activity.visible() is CreateProfileFragment)
        val form = activity.fillProfile("lena.holm@shop.example")
        assertEquals("Register", form.createProfileDoneButton.text.toString())
        form.createProfileDoneButton.performClick()
        idle()
        assertTrue(activity.visible() is ExtendedRegistrationFragment)
        assertEquals("lena.holm@shop.example", AppPreferences.getCustomer()!!.email)
        // A positive id shows that the backend assigned one and that it was saved with the
        // customer.
        assertTrue(AppPreferences.getCustomer()!!.customerId > 0)
        assertTrue(CustomerRepository.login("lena.holm@shop.example", "Orchard#2025").await()!!.isSuccessful)
    }

    @Test
    fun anInvalidEmailIsRefusedWithItsMessage() {
        val activity = startRegistration().createProfileScreen()
        val form = activity.fillProfile("lena.holm@")
        form.createProfileDoneButton.performClick()
        idle()
        // The expected message comes from the string resource, so a change to its wording keeps
        // this test valid.
        assertEquals(activity.getString(R.string.invalid_email), form.createProfileEmailLayout.error.toString())
        assertTrue(activity.visible() is CreateProfileFragment)
        // A failed sign-in with the refused address confirms that no account was created.
        assertTrue(!CustomerRepository.login("lena.holm@", "Orchard#2025").await()!!.isSuccessful)
    }
}
