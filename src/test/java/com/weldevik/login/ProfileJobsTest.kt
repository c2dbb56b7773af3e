/*
 * Edits a signed-in customer's profile through the Settings screen. It checks each result three
 * ways: on the server, in the app's stored customer, and by signing in again. profileOf registers
 * a new customer through CustomerRepository, signs in, opens the drawer and taps Settings. The
 * tests then change fields, use enterCard for the max card dialog, and call submit, which waits
 * for the notice answering the update. Because customers persist on the server for the whole run,
 * each test uses its own email. The file also defines View.shown, a search for the visible view
 * with a given id.
 */
package com.weldevik.login

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.freshInstall
import com.weldevik.StartApp
import com.weldevik.flyer.assertSettles
import com.weldevik.await
import com.weldevik.binding
import com.weldevik.visible
import com.weldevik.visibleTexts
import com.weldevik.apicaller.CustomerRepository
import com.weldevik.databinding.FragmentProfileBinding
import com.weldevik.databinding.LayoutMaxCardInputDialogBinding
import com.weldevik.modules.MainActivity
import com.weldevik.modules.settings.profile.AddMaxCardNumberDialog
import com.weldevik.modules.settings.profile.ProfileFragment
import com.weldevik.storage.preferences.AppPreferences
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The profile (side menu, Settings, tab Profile) edited by a signed-in customer, through
 * each of the four variants of customers/updatecustomerinfo that ProfileFragment chooses between.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    /** Two seconds of the main looper, in steps that let the stand-in's answers arrive (a banner shows for 2.5 s). */
    private fun idle() = repeat(20) {
        // The real sleep lets replies made off the main thread arrive, and idleFor then runs what
        // they posted. Twenty rounds move the looper clock 2 s, under the 2.5 s a banner stays.
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * Both annotations wrap every test in freshInstall, so a customer signed in by one test is
     * gone for the next.
     */
    @Before
    @After
    fun signedOut() = freshInstall(withDeviceToken = true)

    /** A customer of their own for each test (the stand-in's state lasts the whole run), on the profile screen. */
    private fun profileOf(email: String): MainActivity {
        // The backend is started first because registerCustomer below talks to it directly, not
        // through the app's screens.
        StartApp.startBackend()
        // The password set here is the one signsIn and the other tests treat as the current
        // password. The !! after await fails the test on a missing response.
        val created = CustomerRepository.registerCustomer(email, "Nils", "Dahl", "M", "72701", "", "Meadow#2025",
                "4795550177", "3 Birch Road", "", "Rogers", "4", "1", "", "").await()!!
        assertTrue(created.message, created.isSuccessful)
        val activity = StartApp.signedIn(email, "Meadow#2025")
        // shown picks the visible menu button, since the layout can hold the same id twice.
        activity.window.decorView.shown(R.id.iv_main_toolbar_main_menu).performClick()
        activity.drawFrames() // the drawer slides open as frames are drawn
        assertTrue(activity.findViewById<DrawerLayout>(R.id.dl_main)!!.isDrawerOpen(GravityCompat.START))
        val menu = activity.findViewById<RecyclerView>(R.id.rv_main_navigation)!!
        // Settings sits near the end of the menu, so the list is scrolled to its last item first.
        // clickOn only finds rows that are attached as children.
        menu.scrollToPosition(menu.adapter!!.itemCount - 1)
        idle()
        menu.clickOn("Settings")
        idle()
        assertTrue(activity.visible() is ProfileFragment)
        return activity
    }

    /** Frames drawn for half a second, which run the animations that move views (the drawer's slide). */
    private fun MainActivity.drawFrames() {
        val root = window.decorView
        // coerceAtLeast(1) keeps createBitmap from failing on a window that has not been measured
        // and still has width or height 0.
        val canvas = Canvas(Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))
        // Thirty frames of 16 ms give about half a second. Each is followed by a draw, which lets
        // the drawer's animation advance.
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            root.draw(canvas)
        }
    }

    private fun MainActivity.form() = binding(FragmentProfileBinding::class.java)

    /** Submit tapped, then the notice that answers it waited for (it shows for 2.5 s only). */
    private fun MainActivity.submit(notice: String = "Your profile has been updated."): FragmentProfileBinding {
        val form = form()
        // The footer stays hidden until a field changes, so this check also proves the edit was
        // noticed.
        assertEquals(View.VISIBLE, form.profileButtonFooter.visibility)
        assertEquals("Submit", form.profileButtonUpdate.text.toString())
        form.profileButtonUpdate.performClick()
        // Waits for the notice text anywhere under the window. The default is the success message;
        // tests that expect a refusal pass the refusal text instead.
        assertSettles("the notice \"$notice\"") { visibleTexts(window.decorView).contains(notice) }
        return form
    }

    /** The max card dialog opened from the card field, the number typed and confirmed. */
    private fun MainActivity.enterCard(number: String): LayoutMaxCardInputDialogBinding {
        form().profileLoyaltyNumber.performClick()
        idle()
        val profile = visible() as ProfileFragment
        // The dialog is a child fragment of the profile. Its binding field is private, so
        // reflection reads the field named binding.
        val dialog = profile.childFragmentManager.fragments.first { it is AddMaxCardNumberDialog }
        val card = dialog.javaClass.getDeclaredField("binding").also { it.isAccessible = true }.get(dialog) as LayoutMaxCardInputDialogBinding
        card.inputMaxCardNumber.setText(number)
        card.okMaxDialog.performClick()
        idle()
        return card
    }

    /**
     * Signs in through the repository alone, without the app's screens, so old and new credentials
     * can both be tried.
     */
    private fun signsIn(email: String, password: String) = CustomerRepository.login(email, password).await()!!.isSuccessful

    @Test
    fun nameEmailAndAddressAreChangedWithoutPasswordOrCard() {
        val activity = profileOf("nils.dahl@shop.example")
        val form = activity.form()
        // The form opens filled with the values given at registration.
        assertEquals(listOf("Nils", "Dahl", "nils.dahl@shop.example", "Arkansas"), listOf(form.profileFirstName.text.toString(),
                form.profileLastName.text.toString(), form.profileEmail.text.toString(), form.profileState.text.toString()))
        // Nothing has changed yet, so there is no Submit footer.
        assertEquals(View.GONE, form.profileButtonFooter.visibility)
        form.profileFirstName.setText("Niklas")
        form.profileEmail.setText("niklas.dahl@shop.example")
        form.profileCity.setText("Joplin")
        // The state field opens its list on touch rather than click, hence touch() and a wait
        // before picking from the popup.
        form.profileState.touch()
        idle()
        choosePopupItem("Missouri")
        activity.submit()
        val customer = customerOnServer()
        // Missouri is expected back from the server with stateId 25.
        assertEquals(listOf("Niklas", "niklas.dahl@shop.example", "Joplin", "25", "Missouri"),
                listOf(customer.firstName, customer.email, customer.city, customer.stateId, customer.stateName))
        assertEquals("Niklas", AppPreferences.getCustomer()!!.firstName)
        assertTrue(signsIn("niklas.dahl@shop.example", "Meadow#2025"))
        // The old email no longer signs in, so the change replaced the login email rather than
        // adding a second one.
        assertFalse(signsIn("nils.dahl@shop.example", "Meadow#2025"))
    }

    @Test
    fun aNewPasswordIsSentWithTheProfile() {
        val activity = profileOf("nils.dahl.password@shop.example")
        // The password field shows a mask until edited; editing it is what puts a password into
        // the update.
        assertEquals("********", activity.form().profilePassword.text.toString())
        activity.form().profilePassword.setText("Meadow#2026")
        activity.submit()
        // The ?: "" treats a null loyalty number and an empty one alike.
        assertEquals("", customerOnServer().loyaltyNumber() ?: "") // no card sent with the password
        assertTrue(signsIn("nils.dahl.password@shop.example", "Meadow#2026"))
        assertFalse(signsIn("nils.dahl.password@shop.example", "Meadow#2025"))
    }

    @Test
    fun aMaxCardIsAddedThroughItsDialog() {
        val activity = profileOf("nils.dahl.card@shop.example")
        val card = activity.enterCard("4100")
        // A four-digit number is refused inside the dialog, with the error on its input box.
        assertEquals("Please enter a valid loyalty number", card.maxCardInputBox.error.toString())
        // The second enterCard opens the dialog anew, and this twelve-digit number is carried into
        // the profile field.
        activity.enterCard("410000778899")
        assertEquals("410000778899", activity.form().profileLoyaltyNumber.text.toString())
        activity.submit()
        assertEquals("410000778899", customerOnServer().loyaltyNumber())
        assertEquals("410000778899", AppPreferences.getCustomer()!!.loyaltyNumber())
        assertTrue(signsIn("nils.dahl.card@shop.example", "Meadow#2025"))
    }

    @Test
    fun aNewPasswordAndCardGoTogether() {
        val activity = profileOf("nils.dahl.both@shop.example")
        activity.enterCard("41000024680")
        activity.form().profilePassword.setText("Meadow#2027")
        activity.submit()
        assertEquals("41000024680", customerOnServer().loyaltyNumber())
        assertTrue(signsIn("nils.dahl.both@shop.example", "Meadow#2027"))
    }

    @Test
    fun anInvalidEmailOrAnUnknownCardIsRefused() {
        val activity = profileOf("nils.dahl.refused@shop.example")
        val form = activity.form()
        form.profileEmail.setText("nils.dahl@")
        form.profileButtonUpdate.performClick()
        // The email is checked when Submit is pressed, and the error is shown on the email field's
        // layout.
        assertEquals("Please enter a valid email address", form.profileEmailLayout.error.toString())
        form.profileEmail.setText("nils.dahl.refused@shop.example")
        activity.enterCard("41000099999")
        // The server refuses this card with its own message, and the customer is left with no
        // card.
        activity.submit("Provided loyalty number is invalid.")
        assertEquals("", customerOnServer().loyaltyNumber() ?: "")
    }
}

/** The shown view with this id under a view (layouts hold some ids twice, one of them hidden). */
fun View.shown(id: Int): View = shownOrNull(this, id) ?: throw AssertionError("no shown view " + resources.getResourceEntryName(id))

/**
 * Searches depth first. A view that is not shown ends its branch, so a hidden copy of the id and
 * everything under a hidden parent are skipped. The first shown match in child order is returned.
 */
private fun shownOrNull(view: View, id: Int): View? = when {
    !view.isShown -> null
    view.id == id -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shownOrNull(view.getChildAt(it), id) }
    else -> null
}
