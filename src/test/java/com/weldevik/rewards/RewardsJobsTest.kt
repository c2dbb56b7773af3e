package com.weldevik.rewards

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.StartApp
import com.weldevik.apicaller.CustomerRepository
import com.weldevik.await
import com.weldevik.barcode.BarcodeScanActivity
import com.weldevik.databinding.ActivityMainBinding
import com.weldevik.databinding.ActivityReceiptDetailBinding
import com.weldevik.databinding.DialogRewardsLayoutBinding
import com.weldevik.databinding.FragmentMyReceiptBinding
import com.weldevik.databinding.FragmentRewardsCoreLayoutBinding
import com.weldevik.databinding.FuelRewardsDetailsLayoutBinding
import com.weldevik.databinding.LoyaltyNumberDialogLayoutBinding
import com.weldevik.databinding.SchoolListDialogLayoutBinding
import com.weldevik.models.DashboardModel
import com.weldevik.modules.MainActivity
import com.weldevik.modules.coupon.CouponOperations
import com.weldevik.modules.dashboard.DashboardFragment
import com.weldevik.modules.dashboard.ViewType
import com.weldevik.modules.loyalty.LoyaltyDialogFragment
import com.weldevik.modules.promotions.FragmentFuelProducts
import com.weldevik.modules.receipts.MyReceiptFragment
import com.weldevik.modules.receipts.ReceiptDetailFragment
import com.weldevik.modules.rewards.FuelDetailsDialogFragment
import com.weldevik.modules.rewards.RewardsDialogFragment
import com.weldevik.modules.rewards.RewardsFragment
import com.weldevik.modules.rewards.SchoolDialogFragment
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.MenuHandler
import com.google.gson.Gson
import com.weldevik.visible
import com.weldevik.visibleTexts
import java.time.Duration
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

/** Jobs 10.1 to 10.7 of inventory/jobs.md (rewards, loyalty card, fuel rewards, receipts), from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp") // a tall phone: the rewards screen shows the card's barcode above the clubs
class RewardsJobsTest {

    /** Lets the app run for a while in real time: its calls to the stand-in and its own delays come back meanwhile. */
    private fun idle(seconds: Long = 2) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** The preferences outlive each test's application: nobody is signed in before or after a test. */
    @Before
    @After
    fun signedOut() {
        AppPreferences.initialize(RuntimeEnvironment.getApplication())
        AppPreferences.clear()
    }

    /** A customer who registered without a loyalty card (as CreateProfileFragment does), signed in. */
    private fun customerWithoutCard(email: String): MainActivity {
        StartApp.startBackend()
        AppPreferences.save("devicetoken", "f".repeat(64))
        val registered = CustomerRepository.registerCustomer(
            email, "Omar", "Haddad", "M", "72703", "", "Orchard#77", "4795550199",
            "8 Mill Street", "", "Fayetteville", "4", "1", "", ""
        ).await()!!
        assertTrue(registered.message, registered.isSuccessful)
        return StartApp.signedIn(email, "Orchard#77")
    }

    private fun MainActivity.main(): ActivityMainBinding =
        javaClass.declaredFields.first { it.type == ActivityMainBinding::class.java }.also { it.isAccessible = true }.get(this) as ActivityMainBinding

    /** Opens the side menu from the toolbar and taps the item with this name. */
    private fun MainActivity.menu(name: String) {
        main().appBarMainInclude.toolbarAppBarMain.ivMainToolbarMainMenu.performClick()
        idle()
        val item = main().rvMainNavigation.rows().first { it.text(R.id.tv_side_menu_item_name) == name }
        item.view<View>(R.id.rl_side_menu_item).performClick()
        idle(3)
    }

    /** The dialog a fragment has shown over itself. */
    private inline fun <reified T : DialogFragment> Fragment.dialog(): T = childFragmentManager.fragments.filterIsInstance<T>().single()

    private fun <T> Fragment.bindingOf(type: Class<T>): T =
        type.cast(javaClass.declaredFields.first { type.isAssignableFrom(it.type) }.also { it.isAccessible = true }.get(this))

    /** Every row of a list, each scrolled into view as a user would. */
    private fun RecyclerView.rows(): List<View> = (0 until adapter!!.itemCount).map { position ->
        scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun <T : View> View.view(id: Int): T = findViewById<T>(id)!!

    private fun View.text(id: Int) = view<TextView>(id).text.toString()

    private fun RecyclerView.club(name: String) = rows().first { it.text(R.id.rewards_item_name) == name }

    private fun screen(activity: Activity) = visibleTexts(activity.window.decorView)

    /** Waits for a message the app shows for a moment (NotifyUser's banner), as the user reads it. */
    private fun assertShown(activity: Activity, text: String) {
        val end = System.currentTimeMillis() + 10_000
        while (!screen(activity).contains(text)) {
            assertTrue("not shown: $text; on screen: ${screen(activity)}", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Types a number into the loyalty dialog's boxes, one digit a box. */
    private fun LoyaltyNumberDialogLayoutBinding.type(number: String) {
        loyaltyNumberDialogInputBox.clear()
        number.forEachIndexed { index, digit -> loyaltyNumberDialogInputBox.getEditTextAtIndex(index)!!.setText(digit.toString()) }
    }

    private fun MainActivity.loyaltyDialog(): LoyaltyNumberDialogLayoutBinding {
        CouponOperations.openDialog(supportFragmentManager, null) // as clipping a coupon without a card does
        idle()
        val dialog = supportFragmentManager.fragments.filterIsInstance<LoyaltyDialogFragment>().single()
        return dialog.bindingOf(LoyaltyNumberDialogLayoutBinding::class.java)
    }

    @Test
    fun aCardIsLinkedLaterByTypingItsNumber() {
        val activity = customerWithoutCard("omar.haddad@shop.example")
        val dialog = activity.loyaltyDialog()
        assertEquals("Link your Weldevik Rewards card", dialog.mtvLoyaltyTitle.text.toString())
        assertEquals(listOf("Submit", "Scan your card"), listOf(dialog.loyaltyNumberDialogDone.text.toString(), dialog.loyaltyNumberDialogScanText.text.toString()))

        dialog.type("4100006789")
        dialog.loyaltyNumberDialogDone.performClick()
        assertEquals("Please enter a valid loyalty number", dialog.loyaltyNumberDialogErrorText.text.toString())

        dialog.type("41000012345") // Anna Berg's card
        dialog.loyaltyNumberDialogDone.performClick()
        assertShown(activity, "This loyalty number belongs to another account.")
        assertEquals("", AppPreferences.customer!!.loyaltyNumber())

        dialog.type("41000067890")
        dialog.loyaltyNumberDialogDone.performClick()
        assertShown(activity, "Your loyalty card has been linked.")
        idle() // the dialog closes itself after 3 s
        assertEquals("41000067890", AppPreferences.customer!!.loyaltyNo)
        assertEquals("41000067890", AppPreferences.customer!!.loyaltyBarcodeNumber)
        assertTrue(activity.supportFragmentManager.fragments.none { it is LoyaltyDialogFragment })
        assertEquals("41000067890", CustomerRepository.getCustomerInfo().await()!!.data!!.getAsJsonObject("customer").get("loyaltyno").asString)
    }

    @Test
    fun aScannedCardIsLinkedAndAnUnknownOneRefused() {
        val activity = customerWithoutCard("lena.moreau@shop.example")
        val dialog = activity.loyaltyDialog()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)

        fun scan(barcode: String) {
            dialog.loyaltyNumberDialogScanText.performClick()
            val started = shadowOf(activity).nextStartedActivityForResult
            assertEquals(BarcodeScanActivity::class.java.name, started.intent.component!!.className)
            // what BarcodeScanActivity hands back once the camera has read a barcode
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("scanResult", barcode))
        }

        scan("LOYALTY-0042")
        assertShown(activity, "Provided loyalty number is invalid.")
        assertEquals("", AppPreferences.customer!!.loyaltyNumber())

        scan("41000055512")
        assertShown(activity, "Your loyalty card has been linked.")
        idle()
        assertEquals("41000055512", AppPreferences.customer!!.loyaltyNo)
        assertTrue(activity.supportFragmentManager.fragments.none { it is LoyaltyDialogFragment })
    }

    @Test
    fun rewardClubsAreShownAndJoined() {
        val activity = StartApp.signedIn()
        activity.menu("Rewards")
        val rewards = activity.visible() as RewardsFragment
        val clubs = rewards.bindingOf(FragmentRewardsCoreLayoutBinding::class.java).recycleViewVerticalLayoutInclude.recycleViewVertical
        assertEquals(listOf("School Rewards", "Fuel Rewards", "Baby Club", "Coffee Club"), clubs.rows().map { it.text(R.id.rewards_item_name) })
        val baby = clubs.club("Baby Club")
        assertEquals(listOf("6 of 10 packs", "4 more packs to your free one"),
            listOf(baby.text(R.id.rewards_item_progress_top_text), baby.text(R.id.rewards_item_progress_bottom_text)))
        assertTrue(baby.view<SwitchCompat>(R.id.rewards_item_toggle).isChecked)
        assertEquals(View.GONE, clubs.club("Fuel Rewards").view<View>(R.id.rewards_item_toggle).visibility)

        // the user taps the Coffee Club's switch (pressed, then clicked); the dashboard test may have joined it already
        val coffee = clubs.club("Coffee Club").view<SwitchCompat>(R.id.rewards_item_toggle)
        val joined = coffee.isChecked
        coffee.apply { isPressed = true; performClick() }
        idle()

        // what was changed is there when the screen is opened again
        activity.menu("Rewards")
        val again = (activity.visible() as RewardsFragment).bindingOf(FragmentRewardsCoreLayoutBinding::class.java).recycleViewVerticalLayoutInclude.recycleViewVertical
        assertEquals(!joined, again.club("Coffee Club").view<SwitchCompat>(R.id.rewards_item_toggle).isChecked)
        assertTrue(again.club("Baby Club").view<SwitchCompat>(R.id.rewards_item_toggle).isChecked)
        assertEquals("0 of 8 bags", again.club("Coffee Club").text(R.id.rewards_item_progress_top_text))
    }

    @Test
    fun theDashboardsClubSettingsJoinOrLeaveAClub() {
        val activity = StartApp.signedIn()
        val dashboard = activity.supportFragmentManager.fragments.filterIsInstance<DashboardFragment>().single()
        // the loyalty card's club settings link on the dashboard
        dashboard.onLinkClicked(View(activity).apply { id = R.id.loyalty_card_club_settings }, ViewType.LOYALTY)
        idle(3)
        val clubs = dashboard.dialog<RewardsDialogFragment>().bindingOf(DialogRewardsLayoutBinding::class.java).recycleViewVerticalLayoutInclude.recycleViewVertical
        assertEquals(listOf("School Rewards", "Fuel Rewards", "Baby Club", "Coffee Club"), clubs.rows().map { it.text(R.id.rewards_item_name) })
        val coffee = clubs.club("Coffee Club").view<SwitchCompat>(R.id.rewards_item_toggle)
        val joined = coffee.isChecked
        coffee.apply { isPressed = true; performClick() }
        idle()

        activity.menu("Rewards")
        val rewards = (activity.visible() as RewardsFragment).bindingOf(FragmentRewardsCoreLayoutBinding::class.java).recycleViewVerticalLayoutInclude.recycleViewVertical
        assertEquals(!joined, rewards.club("Coffee Club").view<SwitchCompat>(R.id.rewards_item_toggle).isChecked)
        assertTrue(rewards.club("School Rewards").view<SwitchCompat>(R.id.rewards_item_toggle).isChecked)
    }

    @Test
    fun aSchoolIsChosenForTheSchoolClub() {
        val activity = StartApp.signedIn()
        activity.menu("Rewards")
        val rewards = activity.visible() as RewardsFragment
        val clubs = rewards.bindingOf(FragmentRewardsCoreLayoutBinding::class.java).recycleViewVerticalLayoutInclude.recycleViewVertical
        val school = clubs.club("School Rewards")
        assertEquals("Butterfield Trail Elementary\nFayetteville 72703", school.text(R.id.rewards_item_school_name))
        assertEquals("Change", school.text(R.id.rewards_item_school_change))

        school.view<View>(R.id.rewards_item_school_change).performClick()
        idle()
        val dialog = rewards.dialog<SchoolDialogFragment>()
        val schools = dialog.bindingOf(SchoolListDialogLayoutBinding::class.java)
        assertTrue(schools.schoolListDialogSchoolName.text.toString().startsWith("Butterfield Trail Elementary"))
        val list = schools.recycleViewVerticalLayoutInclude.recycleViewVertical
        assertEquals(4, list.rows().size)
        schools.schoolListDialogSearch.setQuery("72704", false)
        idle()
        assertEquals(listOf("Holcomb Elementary", "Owl Creek School"), list.rows().map { it.text(R.id.simple_list_item_text).substringBefore("\n") })

        list.rows().first().view<View>(R.id.simple_list_item_status).performClick()
        assertShown(activity, "Your points now go to Holcomb Elementary.")
        idle(3) // the dialog closes, the clubs are fetched again
        assertTrue(rewards.childFragmentManager.fragments.none { it is SchoolDialogFragment })
        assertEquals("Holcomb Elementary\nFayetteville 72704", clubs.club("School Rewards").text(R.id.rewards_item_school_name))
    }

    @Test
    fun fuelRewardsShowTheirSavingsAndWhenTheyExpire() {
        val activity = StartApp.signedIn()
        activity.menu("Rewards")
        val rewards = activity.visible() as RewardsFragment
        val clubs = rewards.bindingOf(FragmentRewardsCoreLayoutBinding::class.java).recycleViewVerticalLayoutInclude.recycleViewVertical
        val fuel = clubs.club("Fuel Rewards")
        assertEquals("Details", fuel.text(R.id.rewards_item_school_change))
        fuel.view<View>(R.id.rewards_item_school_change).performClick()
        idle()

        val details = rewards.dialog<FuelDetailsDialogFragment>().bindingOf(FuelRewardsDetailsLayoutBinding::class.java)
        // 0.10 + 0.20 still open; the 0.15 earned 41 days ago has expired
        assertEquals(listOf("$0", "30"), listOf(details.fuelRewardsItemCounter1.otp, details.fuelRewardsItemCounter2.otp))
        assertEquals("Savings per gallon on your next fill-up", details.fuelRewardsItemUnit.text.toString())
        fun inDays(days: Long) = LocalDate.now().plusDays(days).format(DateTimeFormatter.ofPattern("MM/dd/yyyy"))
        val rows = details.recycleViewVerticalLayoutInclude.recycleViewVertical.rows()
        assertEquals(listOf("$ 0.10 off per gallon", "$ 0.20 off per gallon"), rows.map { it.text(R.id.fuel_transaction_item_name) })
        assertEquals(listOf("Expiring soon\n" + inDays(4), "Expires\n" + inDays(21)), rows.map { it.text(R.id.fuel_transaction_item_date) })
        assertEquals(View.GONE, details.fuelRewardsDetailsWarningText.visibility)
    }

    @Test
    fun fuelRewardProductsAreBrowsedByCategoryAndSearched() {
        val activity = StartApp.signedIn()
        // the dashboard's menu card for fuel rewards as the dashboard feed sends it, tapped (harps_config leaves the side menu's entry out)
        val card = Gson().fromJson("""{"screenName": "Fuel Rewards", "controllerName": "FuelRewardsVC"}""", DashboardModel.InnerCard::class.java)
        MenuHandler.menuClickedByControllerName(card, activity, activity)
        idle(3)
        val fuel = activity.visible() as FragmentFuelProducts
        val products = fuel.productCardsBinding.viewTabCardList
        idle(3)
        val categories = products.spSpecialsCategory
        assertEquals(listOf("Automotive", "Beverages", "Snacks"), (0 until categories.adapter!!.count).map { categories.adapter!!.getItem(it).toString() })
        assertTrue(visibleTexts(products.vpTabCardList).containsAll(listOf("Weldevik Motor Oil 5W-30 5 qt", "Windshield Washer Fluid 1 gal", "Earn 10¢ off per gallon")))

        categories.setSelection(1)
        idle(3)
        val shown = visibleTexts(products.vpTabCardList)
        assertTrue(shown.contains("Sparkling Water 12 pack"))
        assertFalse(shown.contains("Weldevik Motor Oil 5W-30 5 qt"))

        products.searchTlTabCardList.localSearchViewInput.setQuery("chips", true)
        idle(3)
        assertEquals(listOf("Snacks"), (0 until categories.adapter!!.count).map { categories.adapter!!.getItem(it).toString() })
    }

    @Test
    fun receiptsAreListedByMonthWithoutVoidedOnes() {
        val activity = StartApp.signedIn()
        activity.menu("My Receipts")
        val receipts = activity.visible() as MyReceiptFragment
        val list = receipts.bindingOf(FragmentMyReceiptBinding::class.java).recycleViewVerticalLayoutInclude.recycleViewVertical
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
        activity.menu("My Receipts")
        val list = (activity.visible() as MyReceiptFragment).bindingOf(FragmentMyReceiptBinding::class.java).recycleViewVerticalLayoutInclude.recycleViewVertical
        list.rows()[1].view<View>(R.id.ll_row_receipt).performClick()
        assertShown(activity, "Your receipt.")
        val detail = activity.visible() as ReceiptDetailFragment
        val web = detail.bindingOf(ActivityReceiptDetailBinding::class.java).wvReceiptDetail
        assertEquals(View.VISIBLE, web.visibility)
        val html = shadowOf(web).lastLoadDataWithBaseURL.data
        val image = Base64.decode(html.substringAfter("base64,").substringBefore("\""), Base64.DEFAULT)
        val bitmap = BitmapFactory.decodeByteArray(image, 0, image.size)
        assertNotNull(bitmap)
        assertEquals(20 + 16 * 12, bitmap.height) // store, date, blank, 7 lines, blank, total
    }

    @Test
    fun aCustomerWithoutACardHasNoReceiptsAndNoRewardsScreen() {
        val activity = customerWithoutCard("ines.park@shop.example")
        activity.menu("My Receipts")
        val receipts = (activity.visible() as MyReceiptFragment).bindingOf(FragmentMyReceiptBinding::class.java)
        assertEquals(View.VISIBLE, receipts.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility)
        assertEquals("No receipts available", receipts.globalBasicErrorLayoutInclude.globalBasicErrorText.text.toString())

        activity.menu("Rewards") // MenuHandler lets only a customer with a card in
        assertTrue(activity.visible() is MyReceiptFragment)
    }
}
