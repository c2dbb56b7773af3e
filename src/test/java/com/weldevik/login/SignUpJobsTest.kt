/*
 * Walks a new customer through sign-up from the launcher activity: the on-board choice, the
 * loyalty card step, the account form, the extended registration, and the preference screens.
 * registration starts the backend and picks the path with or without a card. createAccount fills
 * the account form, enterCard submits a loyalty number, and preferenceScreens goes on to the
 * OnBoardingUserPrefActivity that Robolectric builds from the intent the login screen started.
 * Results are read back from the server through customerOnServer and from AppPreferences. The file
 * ends with view helpers shared with other tests: touch, PopupMenu lookup and choice, and clickOn.
 */
package com.weldevik.login

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.ListView
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.weldevik.StartApp
import com.weldevik.freshInstall
import com.weldevik.await
import com.weldevik.binding
import com.weldevik.visible
import com.weldevik.visibleTexts
import com.weldevik.apicaller.CustomerRepository
import com.weldevik.barcode.BarcodeScanActivity
import com.weldevik.databinding.FragmentCreateProfileBinding
import com.weldevik.databinding.FragmentExtendedRegistrationBinding
import com.weldevik.databinding.FragmentLoyaltyRegistrationLayoutBinding
import com.weldevik.databinding.FragmentOnBoardBinding
import com.weldevik.databinding.FragmentOnBoardingDepartmentBinding
import com.weldevik.databinding.FragmentOnBoardingHouseHoldBinding
import com.weldevik.flyer.assertSettles
import com.weldevik.flyer.throughParcel
import org.robolectric.android.controller.ActivityController
import com.weldevik.models.CustomerModel
import com.weldevik.models.HouseholdAgeGroupModel
import com.weldevik.modules.login.LoginActivity
import com.weldevik.modules.login.OnBoardingDepartmentFragment
import com.weldevik.modules.login.OnBoardingHouseHoldFragment
import com.weldevik.modules.login.OnBoardingUserPrefActivity
import com.weldevik.modules.login.StoreSelectorFragment
import com.weldevik.modules.login.loyalty.LoyaltyFragment
import com.weldevik.modules.login.profile.CreateProfileFragment
import com.weldevik.modules.login.profile.ExtendedRegistrationFragment
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.preferences.AppPreferences
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The steps after the account form, from the launcher activity. */
@RunWith(RobolectricTestRunner::class)
class SignUpJobsTest {

    /** Two seconds of the main looper, in steps that let the stand-in's answers arrive (a banner shows for 2.5 s). */
    private fun idle() = repeat(20) {
        // Each round sleeps on the real clock so replies from other threads land, then runs 100 ms
        // of main looper time.
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * Runs before each test only, so every test starts as a fresh install with a device token.
     */
    @Before
    fun newInstall() = freshInstall(withDeviceToken = true)

    /** From the start: on-board "Register", then with or without a loyalty card. */
    private fun registration(withCard: Boolean): LoginActivity {
        StartApp.startBackend()
        val activity = StartApp.launch() as LoginActivity
        // The first Register tap leads to a second choice on the same binding type, read again
        // after idle because the screen has changed. Register there means with a card, Sign In
        // means without one.
        activity.binding(FragmentOnBoardBinding::class.java).onBoardAppRegister.performClick()
        idle()
        val options = activity.binding(FragmentOnBoardBinding::class.java)
        (if (withCard) options.onBoardAppRegister else options.onBoardAppSignIn).performClick()
        idle()
        return activity
    }

    /** The account form filled and sent: the extended registration follows. */
    private fun LoginActivity.createAccount(email: String) {
        assertTrue(visible() is CreateProfileFragment)
        val form = binding(FragmentCreateProfileBinding::class.java)
        form.createProfileFirstName.setText("Lena")
        form.createProfileLastName.setText("Holm")
        form.createProfileEmail.setText(email)
        form.createProfilePhone.setText("5015550123")
        form.createProfileZipCode.setText("67202")
        form.createProfilePassword.setText("Orchard#2025")
        form.createProfilePasswordConfirm.setText("Orchard#2025")
        // Password and confirmation match and every field is filled, so the form is expected to
        // pass its checks and show the extended registration.
        form.createProfileDoneButton.performClick()
        idle()
        assertTrue(visible() is ExtendedRegistrationFragment)
    }

    /** The card typed and submitted; with a notice, the notice that answers it waited for (it shows for 2.5 s only). */
    private fun LoginActivity.enterCard(typed: String, confirmed: String = typed, notice: String? = null): FragmentLoyaltyRegistrationLayoutBinding {
        val card = binding(FragmentLoyaltyRegistrationLayoutBinding::class.java)
        card.loyaltyLoginInputBox.setText(typed)
        card.loyaltyLoginConfirmBox.setText(confirmed)
        card.loyaltyLoginNext.performClick()
        // Without a notice the step only idles, which suits input errors shown on the fields. With
        // a notice it waits until that text appears, because it vanishes after 2.5 s.
        if (notice == null) idle() else assertSettles("the notice \"$notice\"") { visibleTexts(window.decorView).contains(notice) }
        return card
    }

    @Test
    fun extendedRegistrationTakesTheAddressWithAStateFromTheList() {
        val activity = registration(withCard = false)
        activity.createAccount("lena.holm.address@shop.example")
        val extended = activity.binding(FragmentExtendedRegistrationBinding::class.java)
        // take(2) checks only the heading and the subtitle.
        assertEquals(listOf("Welcome to Weldevik", "Tell us a little more about you."), visibleTexts(extended.root).take(2))
        extended.extendedProfileAddress.setText("8 Mill Street")
        extended.extendedProfileCity.setText("Wichita")
        extended.extendedProfileState.touch()
        idle()
        // Only the states of country 1 are listed, four in this data.
        assertEquals(listOf("Arkansas", "Kansas", "Missouri", "Oklahoma"), popupTexts()) // country 1 only
        choosePopupItem("Kansas")
        assertEquals("Kansas", extended.extendedProfileState.text.toString())
        extended.extendedProfileDate.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePicker months count from 0, so 4 is May, which is why the field reads
            // 05/12/1990.
            updateDate(1990, 4, 12)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
        assertEquals("05/12/1990", extended.extendedProfileDate.text.toString())
        extended.extendedProfileDoneButton.performClick()
        idle()
        // Done leads on to the preference screens.
        assertEquals(OnBoardingUserPrefActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val customer = customerOnServer()
        // The birth date comes back as sent, with its year also in yob, and Kansas comes back with
        // stateId 16.
        assertEquals(listOf("8 Mill Street", "Wichita", "16", "Kansas", "05/12/1990", "1990"),
                listOf(customer.address1, customer.city, customer.stateId, customer.stateName, customer.birthDate, customer.yob))
        assertEquals("Kansas", AppPreferences.getCustomer()!!.stateName)
    }

    @Test
    fun aLoyaltyCardTypedAtSignUpIsCheckedAndLinked() {
        val activity = registration(withCard = true)
        assertTrue(activity.visible() is LoyaltyFragment)
        val card = activity.binding(FragmentLoyaltyRegistrationLayoutBinding::class.java)
        // The card step shows Back and Submit.
        assertEquals(listOf("Back", "Submit"), listOf(card.loyaltyLoginBack.text.toString(), card.loyaltyLoginNext.text.toString()))
        // The card is checked before the account exists. createAccount afterwards links it, as
        // both the stored customer and the server show.
        activity.enterCard("41000067890", notice = "Your loyalty number has been verified.")
        activity.createAccount("lena.holm.card@shop.example")
        assertEquals("41000067890", AppPreferences.getCustomer()!!.loyaltyNumber())
        assertEquals("41000067890", customerOnServer().loyaltyNumber())
    }

    @Test
    fun aMistypedUnknownOrTakenLoyaltyNumberIsRefused() {
        val activity = registration(withCard = true)
        // Ten digits are refused on the number field. The eleven-digit numbers below pass that
        // check and reach the later ones.
        var card = activity.enterCard("4100006789")
        assertEquals("Please Enter A Valid Loyalty Number", card.loyaltyLoginInputLayout.error.toString())
        // The two entries differ only in their last two digits, so the error goes on the confirm
        // field.
        card = activity.enterCard("41000067891", "41000067819")
        assertEquals("Loyalty Numbers Do Not Match", card.loyaltyLoginConfirmLayout.error.toString())
        // This number is well formed but unknown to the server.
        activity.enterCard("41000099999", notice = "Provided loyalty number is invalid.")
        activity.enterCard("41000012345", notice = "This loyalty number belongs to another account.") // the seed customer's card
        // After every refusal the customer stays on the card step.
        assertTrue(activity.visible() is LoyaltyFragment)
    }

    @Test
    fun aScannedLoyaltyCardFillsBothFields() {
        // Camera permission is granted up front so no permission request stands between the tap
        // and the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = registration(withCard = true)
        val card = activity.binding(FragmentLoyaltyRegistrationLayoutBinding::class.java)
        card.loyaltyLoginBarcode.performClick()
        val scan = shadowOf(activity).nextStartedActivityForResult
        assertEquals(BarcodeScanActivity::class.java.name, scan.intent.component!!.className)
        // The scanner reads the card and hands back its number
        val scanner = Robolectric.buildActivity(BarcodeScanActivity::class.java, scan.intent).setup().get()
        // The scanner's callback is private, so reflection fetches it, and a barcode result is fed
        // straight in without a camera.
        val callback = BarcodeScanActivity::class.java.getDeclaredField("callback").also { it.isAccessible = true }.get(scanner) as BarcodeCallback
        // A UPC_A result carrying the text 41000055512; no raw bytes or result points are given.
        callback.barcodeResult(BarcodeResult(Result("41000055512", null, null, BarcodeFormat.UPC_A), null))
        idle()
        assertTrue(scanner.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)
        // The scanner's result is handed back to the login activity by hand, with the same request
        // intent, so the card fragment sees it as a finished scan.
        shadowOf(activity).receiveResult(scan.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        idle()
        // The scanned number fills both the number and its confirmation, so Next needs no typing.
        assertEquals(listOf("41000055512", "41000055512"), listOf(card.loyaltyLoginInputBox.text.toString(), card.loyaltyLoginConfirmBox.text.toString()))
        card.loyaltyLoginNext.performClick()
        idle()
        activity.createAccount("lena.holm.scan@shop.example")
        assertEquals("41000055512", customerOnServer().loyaltyNumber())
    }

    /** From the start: registered, the extended registration left for later ("Not now"), then the preference screens. */
    private fun preferenceScreens(email: String): ActivityController<OnBoardingUserPrefActivity> {
        val login = registration(withCard = false)
        login.createAccount(email)
        val extended = login.binding(FragmentExtendedRegistrationBinding::class.java)
        assertEquals("Not now", extended.extendedProfileCancelButton.text.toString())
        // Not now skips the extended registration, and the preference screens still follow.
        extended.extendedProfileCancelButton.performClick()
        idle()
        val intent = shadowOf(login).nextStartedActivity
        assertEquals(OnBoardingUserPrefActivity::class.java.name, intent.component!!.className)
        // The activity is built from the started intent so it receives whatever extras the login
        // screen passed.
        val screens = Robolectric.buildActivity(OnBoardingUserPrefActivity::class.java, intent).setup()
        idle()
        assertTrue(screens.get().visible() is OnBoardingDepartmentFragment)
        return screens
    }

    @Test
    fun shoppingPreferencesAreSetAfterRegistering() {
        val screens = preferenceScreens("lena.holm.prefs@shop.example")
        var departments = screens.get().binding(FragmentOnBoardingDepartmentBinding::class.java)
        // Departments are expected in this order, and clickOn picks each one by its text.
        assertEquals(listOf("Produce", "Bakery", "Dairy", "Meat & Seafood", "Frozen"), visibleTexts(departments.rvOnboardingUserPref))
        departments.rvOnboardingUserPref.clickOn("Produce")
        departments.rvOnboardingUserPref.clickOn("Dairy")
        // recreate rebuilds the activity as a configuration change would. The two picks made
        // before must survive, since the server is expected to receive all three departments.
        val activity = screens.recreate().get() // turned: the screen made again takes one more department
        idle()
        departments = activity.binding(FragmentOnBoardingDepartmentBinding::class.java)
        departments.rvOnboardingUserPref.clickOn("Frozen")
        departments.onboardingNext.performClick()
        idle()
        // Next moves on to the household screen, whose arguments are checked below after a round
        // trip through a Parcel.
        assertTrue(activity.visible() is OnBoardingHouseHoldFragment)
        // the household screen's groups outlive a stopped process
        assertEquals(4, activity.visible().requireArguments().throughParcel().getParcelableArrayList<HouseholdAgeGroupModel>("houseHoldGroups")!!.size)
        val household = activity.binding(FragmentOnBoardingHouseHoldBinding::class.java)
        val groups = household.rvOnboardingHouseHoldGroup
        // Each row's first visible text is its group name.
        assertEquals(listOf("Children (0-12)", "Teens (13-17)", "Adults (18-64)", "Seniors (65+)"),
                (0 until groups.childCount).map { visibleTexts(groups.getChildAt(it)).first() })
        (groups.getChildAt(0) as ViewGroup).clickOn("1")
        (groups.getChildAt(2) as ViewGroup).clickOn("2")
        // Done sends the preferences and returns to LoginActivity.
        household.onboardingDone.performClick()
        idle()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val customer = customerOnServer()
        // Produce, Dairy and Frozen are expected to reach the server as 101, 103 and 105.
        assertEquals(listOf(101L, 103L, 105L), customer.merchandiseCategoryIds)
        // Rows 0 and 2 were tapped for 1 and 2, so they come back under keys 1 and 3 with counts 1
        // and 2. Untouched groups are absent.
        assertEquals("{\"1\":\"1\",\"3\":\"2\"}", customer.householdAgeGroupCounts.toString())
    }

    @Test
    fun preferencesLeftEmptyGoOnToTheStoreWithoutAnUpdate() {
        // Nothing is picked on either screen.
        val activity = preferenceScreens("lena.holm.noprefs@shop.example").get()
        activity.binding(FragmentOnBoardingDepartmentBinding::class.java).onboardingNext.performClick()
        idle()
        activity.binding(FragmentOnBoardingHouseHoldBinding::class.java).onboardingDone.performClick()
        idle()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // The LoginActivity being started is built so the test can see that it opens on the store
        // selector.
        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        idle()
        assertTrue(login.visible() is StoreSelectorFragment)
        // No departments reach the server when none were picked.
        assertEquals(emptyList<Long>(), customerOnServer().merchandiseCategoryIds)
        // The earlier call already took the LoginActivity intent, so null here means nothing else
        // was started.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}

/** The signed-in customer as the stand-in now knows it (customers/getcustomerinfo). */
fun customerOnServer(): CustomerModel {
    // Asks the server for the signed-in customer. The !! turn a missing response or missing data
    // into a failure.
    val response = CustomerRepository.getCustomerInfo().await()!!
    // The customer sits under the key customer in the response data and is read into a
    // CustomerModel.
    return BaseApiResponse.getResponseObject(CustomerModel::class.java, response.data!!.getAsJsonObject("customer"))!!
}

/** A finger's touch (down and up) on a view, which calls its OnTouchListener. */
fun View.touch() {
    // Both events share one time and the point (1, 1), just inside the view's corner.
    val time = SystemClock.uptimeMillis()
    dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
    dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 1f, 1f, 0))
}

/** The list of the PopupMenu shown over the screen (a window of its own), or null. */
private fun popupList(): ListView? {
    // A PopupMenu's list lives in a window of its own. The search therefore goes through the
    // window roots whose names start with PopupWindow, not through the activity's views.
    val windows = WindowManagerGlobal.getInstance()
    return windows.viewRootNames.filter { it.startsWith("PopupWindow") }.map { windows.getRootView(it) }
            .firstNotNullOfOrNull { findList(it) }
}

/**
 * Searches depth first, and the first ListView found is returned.
 */
private fun findList(view: View): ListView? = when (view) {
    is ListView -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
    else -> null
}

/**
 * Returns an empty list when no popup is open.
 */
fun popupTexts(): List<String> = popupList()?.let { visibleTexts(it) } ?: emptyList()

/** Taps the PopupMenu's item with this title. */
fun choosePopupItem(title: String) {
    val list = popupList()!!
    // Only rows that have been laid out are children of the list, so a title further down is not
    // found, and first throws.
    val position = (0 until list.childCount).first { visibleTexts(list.getChildAt(it)).contains(title) }
    // performItemClick calls the list's item listener with the view, position and id a tap would
    // give. idle then runs what the choice posted.
    list.performItemClick(list.getChildAt(position), position, list.adapter.getItemId(position))
    shadowOf(Looper.getMainLooper()).idle()
}

/** Clicks the clickable view holding the given text under a view group (a list's row, a chip). */
fun ViewGroup.clickOn(text: String) {
    // The error lists every visible text, so a failed lookup shows what was there.
    val view = clickable(this, text) ?: throw AssertionError("no \"$text\" in " + visibleTexts(this))
    view.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

private fun clickable(view: View, text: String): View? {
    // A view matches only if it has a click listener and the text somewhere under it. Its children
    // are tried first, so the innermost matching view is clicked; in a row holding a clickable
    // chip with that text, the chip wins.
    if (view.hasOnClickListeners() && visibleTexts(view).contains(text)) {
        val inner = (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { clickable(group.getChildAt(it), text) } }
        return inner ?: view
    }
    // A view without a listener or without the text passes the search on to its children. The
    // result is null when nothing matches.
    return (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { clickable(group.getChildAt(it), text) } }
}
