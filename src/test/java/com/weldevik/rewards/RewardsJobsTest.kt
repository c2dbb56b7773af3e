/*
 * Exercises rewards features of MainActivity under Robolectric as a user meets them: linking a
 * loyalty card by typing or scanning, joining clubs from the dashboard and the side menu, choosing
 * a school, reading fuel rewards and their products, and opening receipts. Each test starts from
 * freshInstall() and either signs in an existing customer through StartApp or registers a new one
 * without a card through CustomerRepository. Small extension helpers build the user's steps:
 * menu() opens a side menu entry and waits for its fragment, rows() scrolls every list position
 * into view and returns its item view, and club(), isJoined() and toggle() work on those rows by
 * club name. assertShown() latches a message that appears only briefly, so banners are caught even
 * if they vanish before the wait ends. Lists are looked up again after each change because the
 * screens refetch their data.
 */
package com.weldevik.rewards

import org.robolectric.Robolectric
import com.weldevik.flyer.settleUntil
import com.weldevik.flyer.settle
import com.weldevik.flyer.openSideMenuItem
import com.weldevik.flyer.click
import com.weldevik.flyer.bindingOf
import com.weldevik.service.PushService
import com.google.firebase.messaging.RemoteMessage
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Looper
import androidx.test.platform.app.InstrumentationRegistry
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.freshInstall
import com.weldevik.databinding.ProductChangeHeadsUpLayoutBinding
import com.weldevik.modules.headsup.InAppNotificationDialogFragment
import com.weldevik.StartApp
import com.weldevik.apicaller.CustomerRepository
import com.weldevik.await
import com.weldevik.barcode.BarcodeScanActivity
import com.weldevik.databinding.ActivityReceiptDetailBinding
import com.weldevik.databinding.DialogRewardsLayoutBinding
import com.weldevik.databinding.FragmentMyReceiptBinding
import com.weldevik.databinding.FragmentRewardsCoreLayoutBinding
import com.weldevik.databinding.FuelRewardsDetailsLayoutBinding
import com.weldevik.databinding.LoyaltyNumberDialogLayoutBinding
import com.weldevik.databinding.SchoolListDialogLayoutBinding
import com.weldevik.modules.MainActivity
import com.weldevik.modules.dashboard.DashboardFragment
import com.weldevik.modules.loyalty.LoyaltyDialogFragment
import com.weldevik.modules.promotions.FragmentFuelProducts
import com.weldevik.modules.receipts.MyReceiptFragment
import com.weldevik.modules.receipts.ReceiptDetailFragment
import com.weldevik.models.LoyaltyClubModel
import com.weldevik.modules.rewards.FuelDetailsDialogFragment
import com.weldevik.modules.rewards.RewardsDialogFragment
import com.weldevik.modules.rewards.RewardsFragment
import com.weldevik.modules.rewards.SchoolDialogFragment
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.ui.CustomOtpView
import com.weldevik.visible
import com.weldevik.visibleTexts
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Rewards, the loyalty card, fuel rewards and receipts, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp") // a tall phone: the rewards screen shows the card's barcode above the clubs
class RewardsJobsTest {

    /**
     * Used both before and after each test so stored preferences and sign-in state start empty and
     * are not left for the next test.
     */
    @Before
    @After
    fun signedOut() = freshInstall()

    /** A customer who registered without a loyalty card (as CreateProfileFragment does), signed in. */
    private fun customerWithoutCard(email: String): MainActivity {
        // The backend has to be running before the registration call; the device token is saved
        // first so the registration has one to send.
        StartApp.startBackend()
        AppPreferences.save("devicetoken", "f".repeat(64))
        // The arguments are positional, and the registration leaves the loyalty number empty,
        // which gives a customer without a card.
        val registered = CustomerRepository.registerCustomer(
            email, "Omar", "Haddad", "M", "72703", "", "Orchard#77", "4795550199",
            "8 Mill Street", "", "Fayetteville", "4", "1", "", ""
        ).await()!!
        // The backend's message becomes the failure text if registration is refused.
        assertTrue(registered.message, registered.isSuccessful)
        // Signs in with the same email and password that were just registered.
        return StartApp.signedIn(email, "Orchard#77")
    }

    /** Taps the side menu's entry with this name and waits for its screen. */
    private inline fun <reified T : Fragment> MainActivity.menu(name: String): T {
        // Generic over the expected fragment type, which is kept at run time so the wait can test
        // visible() against it.
        openSideMenuItem(this, name)
        settleUntil { visible() is T }
        // One more settle after the fragment appears gives its content time to load before it is
        // returned.
        settle()
        return visible() as T
    }

    /** The dialog a fragment has shown over itself. */
    private inline fun <reified T : DialogFragment> Fragment.dialog(): T = childFragmentManager.fragments.filterIsInstance<T>().single()

    /** Every row of a list, each scrolled into view as a user would. */
    private fun RecyclerView.rows(): List<View> = (0 until adapter!!.itemCount).map { position ->
        scrollToPosition(position)
        // Running the main looper lets the RecyclerView lay out after each scroll, so the holder
        // for that position exists; without it findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idle()
        findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Throws rather than returning null when the id is not under this view, so a missing view
     * fails at the lookup.
     */
    private fun <T : View> View.view(id: Int): T = findViewById<T>(id)!!

    private fun View.text(id: Int) = view<TextView>(id).text.toString()

    /**
     * Calls rows() each time, so every lookup scrolls the whole list and sees its current binding;
     * no match throws NoSuchElementException.
     */
    private fun RecyclerView.club(name: String) = rows().first { it.text(R.id.rewards_item_name) == name }

    private fun RecyclerView.isJoined(club: String) = club(club).view<SwitchCompat>(R.id.rewards_item_toggle).isChecked

    /** The user taps a club's switch (pressed, then clicked). */
    private fun RecyclerView.toggle(club: String) {
        // Setting pressed before the click makes the change look like a touch to a listener that
        // checks isPressed.
        club(club).view<SwitchCompat>(R.id.rewards_item_toggle).apply { isPressed = true; performClick() }
        settle()
    }

    /** Side menu "Rewards": the list of clubs. */
    private fun MainActivity.rewardsClubs(): RecyclerView {
        val clubs = bindingOf(menu<RewardsFragment>("Rewards"), FragmentRewardsCoreLayoutBinding::class.java).recycleViewVerticalLayoutInclude.recycleViewVertical
        // Four clubs are expected; waiting for that count keeps rows() from walking a list that is
        // still loading.
        settleUntil { clubs.adapter != null && clubs.adapter!!.itemCount == 4 }
        return clubs
    }

    /** Side menu "My Receipts": the list of receipts. */
    private fun MainActivity.receiptList(): RecyclerView =
        bindingOf(menu<MyReceiptFragment>("My Receipts"), FragmentMyReceiptBinding::class.java).recycleViewVerticalLayoutInclude.recycleViewVertical

    /**
     * Only texts visible in the activity's window, so hidden views do not satisfy a check.
     */
    private fun screen(activity: Activity) = visibleTexts(activity.window.decorView)

    /** Waits for a message the app shows for a moment (NotifyUser's banner), as the user reads it. */
    private fun assertShown(activity: Activity, text: String) {
        var seen = false
        // Once the text has been seen, seen stays true, so the wait ends even if the banner has
        // already gone by the next check.
        settleUntil { seen = seen || screen(activity).contains(text); seen }
        assertTrue("not shown: $text; on screen: ${screen(activity)}", seen)
    }

    /** Types a number into the loyalty dialog's boxes, one digit a box. */
    private fun LoyaltyNumberDialogLayoutBinding.type(number: String) {
        // Old digits are cleared first; each character then goes into the box at its index, so the
        // number may not have more digits than the dialog has boxes.
        loyaltyNumberDialogInputBox.clear()
        number.forEachIndexed { index, digit -> loyaltyNumberDialogInputBox.getEditTextAtIndex(index)!!.setText(digit.toString()) }
    }

    private fun MainActivity.loyaltyLink() = findViewById<TextView>(R.id.tv_new_navigation_loyalty_link)!!

    /** The side menu's loyalty card link, tapped by a customer without a card: the dialog that links one. */
    private fun MainActivity.loyaltyDialog(): LoyaltyNumberDialogLayoutBinding {
        // The link's wording confirms the customer has no card before it is tapped; with a card it
        // reads differently.
        assertEquals("Tap here to Enter your Weldevik Rewards card", loyaltyLink().text.toString())
        click(loyaltyLink())
        settleUntil { supportFragmentManager.fragments.any { it is LoyaltyDialogFragment } }
        settle()
        // The loyalty dialog is shown from the activity's own fragment manager.
        val dialog = supportFragmentManager.fragments.filterIsInstance<LoyaltyDialogFragment>().single()
        return bindingOf(dialog, LoyaltyNumberDialogLayoutBinding::class.java)
    }

    /** The dialog has closed itself (3 s after the card is linked). */
    private fun MainActivity.loyaltyDialogClosed() {
        // The dialog closes on its own after a successful link, so the test waits and then checks
        // it is gone.
        settleUntil { supportFragmentManager.fragments.none { it is LoyaltyDialogFragment } }
        assertTrue(supportFragmentManager.fragments.none { it is LoyaltyDialogFragment })
    }

    @Test
    fun aCardIsLinkedLaterByTypingItsNumber() {
        val activity = customerWithoutCard("omar.haddad@shop.example")
        val dialog = activity.loyaltyDialog()
        assertEquals("Link your Weldevik Rewards card", dialog.mtvLoyaltyTitle.text.toString())
        assertEquals(listOf("Submit", "Scan your card"), listOf(dialog.loyaltyNumberDialogDone.text.toString(), dialog.loyaltyNumberDialogScanText.text.toString()))

        // Ten digits, one fewer than the accepted numbers below.
        dialog.type("4100006789")
        dialog.loyaltyNumberDialogDone.performClick()
        // The error is read straight after the click, without settling.
        assertEquals("Please enter a valid loyalty number", dialog.loyaltyNumberDialogErrorText.text.toString())

        dialog.type("41000012345") // Anna Berg's card
        dialog.loyaltyNumberDialogDone.performClick()
        assertShown(activity, "This loyalty number belongs to another account.")
        // A refused number leaves the stored customer without a loyalty number.
        assertEquals("", AppPreferences.customer!!.loyaltyNumber())

        dialog.type("41000067890")
        dialog.loyaltyNumberDialogDone.performClick()
        assertShown(activity, "Your loyalty card has been linked.")
        activity.loyaltyDialogClosed()
        // The linked number is stored as both loyalty number and barcode number, and the backend's
        // own customer record agrees.
        assertEquals("41000067890", AppPreferences.customer!!.loyaltyNo)
        assertEquals("41000067890", AppPreferences.customer!!.loyaltyBarcodeNumber)
        assertEquals("41000067890", CustomerRepository.getCustomerInfo().await()!!.data!!.getAsJsonObject("customer").get("loyaltyno").asString)
        // the side menu's link now offers the card at the register
        settleUntil { activity.loyaltyLink().text.toString() == "Tap here to check out with your Weldevik Rewards card" }
        assertEquals("Tap here to check out with your Weldevik Rewards card", activity.loyaltyLink().text.toString())
    }

    @Test
    fun aScannedCardIsLinkedAndAnUnknownOneRefused() {
        val activity = customerWithoutCard("lena.moreau@shop.example")
        val dialog = activity.loyaltyDialog()
        // Camera permission is granted before scanning so the tap starts BarcodeScanActivity;
        // scan() expects that activity as the next one started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)

        fun scan(barcode: String) {
            dialog.loyaltyNumberDialogScanText.performClick()
            // Robolectric records the started activity instead of launching it, so its result is
            // fed back with receiveResult under the scanResult extra.
            val started = shadowOf(activity).nextStartedActivityForResult
            assertEquals(BarcodeScanActivity::class.java.name, started.intent.component!!.className)
            // what BarcodeScanActivity hands back once the camera has read a barcode
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("scanResult", barcode))
        }

        // A barcode that is not a loyalty number is refused and nothing is stored.
        scan("LOYALTY-0042")
        assertShown(activity, "Provided loyalty number is invalid.")
        assertEquals("", AppPreferences.customer!!.loyaltyNumber())

        scan("41000055512")
        assertShown(activity, "Your loyalty card has been linked.")
        // Saves the activity's state before the dialog's automatic close, and the test still
        // expects the dialog to close after that.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, Bundle()) // sent to the background
        activity.loyaltyDialogClosed()
        assertEquals("41000055512", AppPreferences.customer!!.loyaltyNo)
    }

    @Test
    fun rewardClubsAreShownAndJoinedFromTheDashboardAndTheSideMenu() {
        val activity = StartApp.signedIn()
        // the dashboard's loyalty card: its club settings
        settleUntil { activity.findViewById<View>(R.id.loyalty_card_club_settings)?.isShown == true }
        val settings = activity.findViewById<TextView>(R.id.loyalty_card_club_settings)!!
        assertEquals("Club settings", settings.text.toString())
        click(settings)
        // The rewards dialog is a child of the dashboard fragment, so it is looked up there rather
        // than on the activity.
        val dashboard = activity.supportFragmentManager.fragments.filterIsInstance<DashboardFragment>().single()
        settleUntil { dashboard.childFragmentManager.fragments.any { it is RewardsDialogFragment } }
        val dialogClubs = bindingOf(dashboard.dialog<RewardsDialogFragment>(), DialogRewardsLayoutBinding::class.java).recycleViewVerticalLayoutInclude.recycleViewVertical
        settleUntil { dialogClubs.adapter != null && dialogClubs.adapter!!.itemCount > 0 }
        assertEquals(listOf("School Rewards", "Fuel Rewards", "Baby Club", "Coffee Club"), dialogClubs.rows().map { it.text(R.id.rewards_item_name) })
        assertFalse(dialogClubs.isJoined("Coffee Club"))
        // Joining Coffee Club in the dialog is checked later from the side menu screen, which
        // shows whether the change reached the backend.
        dialogClubs.toggle("Coffee Club")

        // side menu "Rewards": the club joined on the dashboard, the club's progress
        val clubs = activity.rewardsClubs()
        assertEquals(listOf("School Rewards", "Fuel Rewards", "Baby Club", "Coffee Club"), clubs.rows().map { it.text(R.id.rewards_item_name) })
        val baby = clubs.club("Baby Club")
        // Baby Club progress reads 6 of 10, so 10 − 6 = 4 more packs are shown in the second line.
        assertEquals(listOf("6 of 10 packs", "4 more packs to your free one"),
            listOf(baby.text(R.id.rewards_item_progress_top_text), baby.text(R.id.rewards_item_progress_bottom_text)))
        assertTrue(clubs.isJoined("Baby Club"))
        // Fuel Rewards has no switch to join or leave.
        assertEquals(View.GONE, clubs.club("Fuel Rewards").view<View>(R.id.rewards_item_toggle).visibility)
        assertTrue(clubs.isJoined("Coffee Club"))
        assertEquals("0 of 8 bags", clubs.club("Coffee Club").text(R.id.rewards_item_progress_top_text))
        clubs.toggle("Coffee Club")

        // what was changed is there when the screen is opened again
        val again = activity.rewardsClubs()
        assertFalse(again.isJoined("Coffee Club"))
        assertTrue(again.isJoined("Baby Club"))
        assertTrue(again.isJoined("School Rewards"))
    }

    @Test
    fun aSchoolIsChosenForTheSchoolClub() {
        val activity = StartApp.signedIn()
        val clubs = activity.rewardsClubs()
        val rewards = activity.visible() as RewardsFragment
        val school = clubs.club("School Rewards")
        // The school cell holds name, then city and ZIP code on a second line.
        assertEquals("Butterfield Trail Elementary\nFayetteville 72703", school.text(R.id.rewards_item_school_name))
        assertEquals("Change", school.text(R.id.rewards_item_school_change))

        school.view<View>(R.id.rewards_item_school_change).performClick()
        settleUntil { rewards.childFragmentManager.fragments.any { it is SchoolDialogFragment } }
        val schools = bindingOf(rewards.dialog<SchoolDialogFragment>(), SchoolListDialogLayoutBinding::class.java)
        val list = schools.recycleViewVerticalLayoutInclude.recycleViewVertical
        // Four schools are offered before any search.
        settleUntil { list.adapter != null && list.adapter!!.itemCount == 4 }
        assertTrue(schools.schoolListDialogSchoolName.text.toString().startsWith("Butterfield Trail Elementary"))
        assertEquals(4, list.rows().size)
        // Passing false filters without submitting the query.
        schools.schoolListDialogSearch.setQuery("72704", false)
        settle()
        // Only the part before the newline is compared, so just the school names count; both
        // remaining schools match the ZIP code searched.
        assertEquals(listOf("Holcomb Elementary", "Owl Creek School"), list.rows().map { it.text(R.id.simple_list_item_text).substringBefore("\n") })

        // Tapping the first filtered row's status view picks that school.
        list.rows().first().view<View>(R.id.simple_list_item_status).performClick()
        assertShown(activity, "Your points now go to Holcomb Elementary.")
        // the dialog closes, the clubs are fetched again
        settleUntil { rewards.childFragmentManager.fragments.none { it is SchoolDialogFragment } &&
            clubs.club("School Rewards").text(R.id.rewards_item_school_name).startsWith("Holcomb") }
        assertTrue(rewards.childFragmentManager.fragments.none { it is SchoolDialogFragment })
        assertEquals("Holcomb Elementary\nFayetteville 72704", clubs.club("School Rewards").text(R.id.rewards_item_school_name))
        // "Change" again offers every school, and a search finds another
        clubs.club("School Rewards").view<View>(R.id.rewards_item_school_change).performClick()
        settleUntil { rewards.childFragmentManager.fragments.any { it is SchoolDialogFragment } }
        val again = bindingOf(rewards.dialog<SchoolDialogFragment>(), SchoolListDialogLayoutBinding::class.java)
        // A new dialog starts without the previous search, so all four schools are listed again.
        assertEquals(4, again.recycleViewVerticalLayoutInclude.recycleViewVertical.rows().size)
        again.schoolListDialogSearch.setQuery("Butterfield", false)
        settle()
        assertEquals(listOf("Butterfield Trail Elementary"), again.recycleViewVerticalLayoutInclude.recycleViewVertical.rows().map { it.text(R.id.simple_list_item_text).substringBefore("\n") })
    }

    @Test
    fun fuelRewardsShowTheirSavingsAndWhenTheyExpire() {
        val activity = StartApp.signedIn()
        val clubs = activity.rewardsClubs()
        val rewards = activity.visible() as RewardsFragment
        val fuel = clubs.club("Fuel Rewards")
        assertEquals("Details", fuel.text(R.id.rewards_item_school_change))
        fuel.view<View>(R.id.rewards_item_school_change).performClick()
        settleUntil { rewards.childFragmentManager.fragments.any { it is FuelDetailsDialogFragment } }

        val details = bindingOf(rewards.dialog<FuelDetailsDialogFragment>(), FuelRewardsDetailsLayoutBinding::class.java)
        val list = details.recycleViewVerticalLayoutInclude.recycleViewVertical
        settleUntil { list.adapter != null && list.adapter!!.itemCount == 2 }
        // 0.10 + 0.20 still open; the 0.15 earned 41 days ago has expired
        assertEquals(listOf("$0", "30"), listOf(details.fuelRewardsItemCounter1.otp, details.fuelRewardsItemCounter2.otp))
        assertEquals("Savings per gallon on your next fill-up", details.fuelRewardsItemUnit.text.toString())
        // Dates are computed from today in the app's MM/dd/yyyy form, so the expected text does
        // not depend on when the test runs.
        fun inDays(days: Long) = LocalDate.now().plusDays(days).format(DateTimeFormatter.ofPattern("MM/dd/yyyy"))
        val rows = list.rows()
        assertEquals(listOf("$ 0.10 off per gallon", "$ 0.20 off per gallon"), rows.map { it.text(R.id.fuel_transaction_item_name) })
        // The reward 4 days from expiry is labelled expiring soon, the one 21 days away just shows
        // its expiry date.
        assertEquals(listOf("Expiring soon\n" + inDays(4), "Expires\n" + inDays(21)), rows.map { it.text(R.id.fuel_transaction_item_date) })
        // No warning text is shown for these rewards.
        assertEquals(View.GONE, details.fuelRewardsDetailsWarningText.visibility)

        // a reward of ten dollars or more: the dollars in the first counter, the cents in the second
        rewards.dialog<FuelDetailsDialogFragment>().requireArguments().getParcelable<LoyaltyClubModel>("loyalty")!!.rewardAvailable = 12.5
        rewards.dialog<FuelDetailsDialogFragment>().dismiss()
        settleUntil { rewards.childFragmentManager.fragments.none { it is FuelDetailsDialogFragment } }
        // Rebinds the rows so the changed amount is drawn; 12.5 splits into "$12" and "50".
        clubs.adapter!!.notifyDataSetChanged()
        val counters = clubs.club("Fuel Rewards").run { listOf(view<CustomOtpView>(R.id.rewards_item_counter_1).otp, view<CustomOtpView>(R.id.rewards_item_counter_2).otp) }
        assertEquals(listOf("$12", "50"), counters)
        clubs.club("Fuel Rewards").view<View>(R.id.rewards_item_school_change).performClick()
        settleUntil { rewards.childFragmentManager.fragments.any { it is FuelDetailsDialogFragment } }
        val again = bindingOf(rewards.dialog<FuelDetailsDialogFragment>(), FuelRewardsDetailsLayoutBinding::class.java)
        // A freshly opened details dialog shows the same split as the row.
        assertEquals(listOf("$12", "50"), listOf(again.fuelRewardsItemCounter1.otp, again.fuelRewardsItemCounter2.otp))
    }

    @Test
    fun fuelRewardProductsAreBrowsedByCategoryAndSearched() {
        val activity = StartApp.signedIn()
        // harps_config leaves the side menu's fuel rewards entry (and with it the weekly ad's fuel card) out, and the
        // dashboard's menu has no fuel card: the customer opens the screen from a fuel rewards message, with its button
        Robolectric.buildService(PushService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("000000000000@fcm.googleapis.com").addData("custom", """{"a":{"loc-key":"fuelreward"}}""")
                .addData("alert", "New fuel reward products").addData("title", "Weldevik").addData("o", """[{"n":"See them"}]""").build()
        )
        settleUntil { activity.supportFragmentManager.fragments.any { it is InAppNotificationDialogFragment } }
        val message = bindingOf(activity.supportFragmentManager.fragments.filterIsInstance<InAppNotificationDialogFragment>().single(),
            ProductChangeHeadsUpLayoutBinding::class.java)
        assertEquals(listOf("New fuel reward products", "See them"),
            listOf(message.productHeadsUpCardMessage.text.toString(), message.headsUpCardDoneButton.text.toString()))
        message.headsUpCardDoneButton.performClick()
        settleUntil { activity.visible() is FragmentFuelProducts }
        val fuel = activity.visible() as FragmentFuelProducts
        val products = fuel.productCardsBinding.viewTabCardList
        val categories = products.spSpecialsCategory
        // Waits for both the three categories and a product card, since they can arrive
        // separately.
        settleUntil { categories.adapter != null && categories.adapter!!.count == 3 && visibleTexts(products.vpTabCardList).contains("Earn 10¢ off per gallon") }
        assertEquals(listOf("Automotive", "Beverages", "Snacks"), (0 until categories.adapter!!.count).map { categories.adapter!!.getItem(it).toString() })
        assertTrue(visibleTexts(products.vpTabCardList).containsAll(listOf("Weldevik Motor Oil 5W-30 5 qt", "Windshield Washer Fluid 1 gal", "Earn 10¢ off per gallon")))

        // Position 1 is Beverages in the order asserted above.
        categories.setSelection(1)
        settleUntil { visibleTexts(products.vpTabCardList).contains("Sparkling Water 12 pack") }
        val shown = visibleTexts(products.vpTabCardList)
        assertTrue(shown.contains("Sparkling Water 12 pack"))
        assertFalse(shown.contains("Weldevik Motor Oil 5W-30 5 qt"))

        // Submitting the search narrows the categories to the ones with matching products, leaving
        // only Snacks for chips.
        products.searchTlTabCardList.localSearchViewInput.setQuery("chips", true)
        settleUntil { categories.adapter!!.count == 1 }
        assertEquals(listOf("Snacks"), (0 until categories.adapter!!.count).map { categories.adapter!!.getItem(it).toString() })
    }

    @Test
    fun receiptsAreListedByMonthWithoutVoidedOnes() {
        val activity = StartApp.signedIn()
        val list = activity.receiptList()
        // Five rows: two month headers and three receipts.
        settleUntil { list.adapter != null && list.adapter!!.itemCount == 5 }
        // Each month header shows the sum of its receipts, e.g. 64.37 + 23.16 = 87.53 for
        // November, so a voided receipt adds neither a row nor an amount.
        assertEquals(
            listOf(
                "Nov, 2026", "$87.53",
                "28 Nov 2026, 05:42 PM", "$64.37", "Weldevik Fayetteville",
                "09 Nov 2026, 10:05 AM", "$23.16", "Weldevik Springdale",
                "Oct, 2026", "$41.85",
                "21 Oct 2026, 06:30 PM", "$41.85", "Weldevik Fayetteville"
            ),
            list.rows().flatMap { visibleTexts(it) }
        )
    }

    @Test
    fun aReceiptsImageIsOpened() {
        val activity = StartApp.signedIn()
        val list = activity.receiptList()
        settleUntil { list.adapter != null && list.adapter!!.itemCount == 5 }
        // Row 1 is the first receipt under the November header, since row 0 is the header.
        list.rows()[1].view<View>(R.id.ll_row_receipt).performClick()
        assertShown(activity, "Your receipt.")
        val detail = activity.visible() as ReceiptDetailFragment
        val web = bindingOf(detail, ActivityReceiptDetailBinding::class.java).wvReceiptDetail
        assertEquals(View.VISIBLE, web.visibility)
        // The receipt is loaded into the WebView as HTML data; Robolectric's shadow keeps the last
        // data passed to loadDataWithBaseURL.
        val html = shadowOf(web).lastLoadDataWithBaseURL.data
        // The image is taken from the text between "base64," and the next quote in the HTML.
        val image = Base64.decode(html.substringAfter("base64,").substringBefore("\""), Base64.DEFAULT)
        val bitmap = BitmapFactory.decodeByteArray(image, 0, image.size)
        assertNotNull(bitmap)
        // 20 + 16 × 12 = 212 pixels high.
        assertEquals(20 + 16 * 12, bitmap.height) // store, date, blank, 7 lines, blank, total
    }

    @Test
    fun aCustomerWithoutACardHasNoReceiptsAndNoRewardsScreen() {
        val activity = customerWithoutCard("ines.park@shop.example")
        activity.menu<MyReceiptFragment>("My Receipts")
        val receipts = bindingOf(activity.visible(), FragmentMyReceiptBinding::class.java)
        // A customer without a card gets the error content instead of receipts.
        settleUntil { receipts.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, receipts.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility)
        assertEquals("No receipts available", receipts.globalBasicErrorLayoutInclude.globalBasicErrorText.text.toString())

        openSideMenuItem(activity, "Rewards") // MenuHandler lets only a customer with a card in
        settle()
        // Tapping Rewards leaves the receipts screen in place, so the side menu did not switch
        // screens.
        assertTrue(activity.visible() is MyReceiptFragment)
    }
}
