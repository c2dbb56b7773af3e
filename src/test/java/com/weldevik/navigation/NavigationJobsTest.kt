/*
 * Robolectric tests that drive MainActivity through its side drawer, toolbar, inbox message links,
 * launch extras and the update and rating dialogs, checking which fragment fills the main
 * container and which intents get started. The companion's helpers build on one another:
 * openDrawer uses settleDrawer to animate the drawer and returns the menu RecyclerView, and names
 * and tap read and click its SideMenuAdapter rows. started drains the shadow activity's queue of
 * started intents, so each call returns only what came after the previous drain. guest and
 * launchWith prepare preferences and then follow the launch chain of activities, and newInstall
 * runs before and after every test so no state carries over.
 */
package com.weldevik.navigation

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.Configuration
import com.weldevik.flyer.settleQuiet
import com.weldevik.freshInstall
import com.weldevik.R
import com.weldevik.StartApp
import com.weldevik.flyer.settleUntil
import com.weldevik.apicaller.CustomerRepository
import com.weldevik.await
import com.weldevik.backend.BackendStandIn
import com.weldevik.backend.StandInState
import com.weldevik.barcode.ContinuousBarcodeScanActivity
import com.weldevik.databinding.DialogFragmentForceUpdateBinding
import com.weldevik.databinding.ProductChangeHeadsUpLayoutBinding
import com.weldevik.dialogs.DialogFragmentForceUpdate
import com.weldevik.models.CustomerModel
import com.weldevik.modules.rewards.RewardsFragment
import com.weldevik.modules.MainActivity
import com.weldevik.modules.SideMenuAdapter
import com.weldevik.modules.dashboard.DashboardFragment
import com.weldevik.modules.flyer.WeeklyAdFragment
import com.weldevik.modules.headsup.DialogFragmentAppRating
import com.weldevik.modules.headsup.GuestHeadsUpDialogFragment
import com.weldevik.modules.inbox.InboxCoreFragment
import com.weldevik.modules.inbox.InboxDetailsDialogFragment
import com.weldevik.modules.recipes.RecipesFragment
import com.weldevik.viewers.WebViewLoaderActivity
import android.webkit.WebView
import android.view.ViewGroup
import androidx.core.view.descendants
import com.weldevik.modules.inbox.InboxListCoreAdapter
import com.weldevik.modules.login.LoginActivity
import com.weldevik.modules.search.SearchResultMainFragment
import com.weldevik.modules.settings.profile.SettingsFragment
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.visibleTexts
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The main screen's menus and toolbar, log out, alert payloads, prompts. */
@RunWith(RobolectricTestRunner::class)
class NavigationJobsTest {

    /**
     * Advances the main looper by two seconds of virtual time, running every posted or delayed
     * task due in that window.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /** A new install each time: the preferences and the parsed configuration (its menu set is cut to one user type) outlive a test. */
    @Before
    @After
    fun newInstall() {
        freshInstall()
        Configuration.ourInstance = null
    }

    @Test
    fun theSideDrawerListsTheConfiguredMenuAndOpensItsScreens() {
        val activity = StartApp.signedIn()
        val menu = activity.openDrawer()
        // names() binds each adapter position itself, so this compares the adapter's full order,
        // including rows the drawer has scrolled out of view.
        assertEquals(
            listOf("Home", "Weekly Ad", "Coupons", "Specials", "Shopping List", "Recipes", "Rewards", "My Wallet", "My Faves",
                "My Receipts", "Inbox", "Feedback", "Settings", "Help", "Shop Online", "Logout"),
            menu.names()
        )
        // tap waits two seconds after the click, so the fragment transaction has committed before
        // shown() reads the container.
        menu.tap("Weekly Ad")
        assertTrue(activity.shown() is WeeklyAdFragment)
        // openDrawer is called anew for each entry, and it asserts that the drawer is open before
        // handing back the list.
        activity.openDrawer().tap("Settings")
        assertTrue(activity.shown() is SettingsFragment)
        activity.openDrawer().tap("Shopping List") // the list's sheet, also without the V4 menu
        // This entry opens a sheet found by fragment tag rather than a screen in the main
        // container, so shown() cannot detect it.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("FragmentBottomSheetShoppingList") != null)
        settleQuiet() // its calls answered within this test
    }

    @Test
    fun aGuestSeesTheGuestMenuAndIsRefusedTheInbox() {
        val activity = guest()
        val menu = activity.openDrawer()
        assertEquals(
            listOf("Home", "Weekly Ad", "Coupons", "Specials", "Shopping List", "Recipes", "Rewards", "Inbox", "Settings", "Help",
                "Log In / Register"),
            menu.names()
        )
        menu.tap("Rewards") // for customers only, as the Inbox is
        // single() fails on zero or on several dialogs, so this also checks that one tap raises
        // exactly one heads-up.
        val refused = activity.supportFragmentManager.fragments.filterIsInstance<GuestHeadsUpDialogFragment>().single()
        // The message is the resource string, a space, then the tapped entry's name, for example
        // the string followed by " Rewards".
        assertEquals(activity.getString(R.string.guest_register_message) + " Rewards",
            refused.binding(ProductChangeHeadsUpLayoutBinding::class.java).productHeadsUpCardMessage.text.toString())
        // The first dialog is dismissed and the looper idled, so the single() lookup after the
        // Inbox tap sees only the new dialog.
        refused.dismiss()
        idle()
        activity.openDrawer().tap("Inbox")
        val headsUp = activity.supportFragmentManager.fragments.filterIsInstance<GuestHeadsUpDialogFragment>().single()
        assertEquals(
            activity.getString(R.string.guest_register_message) + " Inbox",
            headsUp.binding(ProductChangeHeadsUpLayoutBinding::class.java).productHeadsUpCardMessage.text.toString()
        )
        // The refused entry does not navigate, so the dashboard stays in the main container behind
        // the dialog.
        assertTrue(activity.shown() is DashboardFragment)
        // For a guest, the dialog's Done button removes the customerId preference and sends the
        // user to LoginActivity.
        headsUp.binding(ProductChangeHeadsUpLayoutBinding::class.java).headsUpCardDoneButton.performClick()
        idle()
        assertFalse(AppPreferences.contains("customerId"))
        assertTrue(activity.started().contains(LoginActivity::class.java.name))
    }

    @Test
    fun theToolbarOpensSearchInboxAndTheScanner() {
        val activity = StartApp.signedIn()
        activity.findViewById<View>(R.id.sv_main_search_view_toolbar)!!.performClick()
        idle()
        // The toolbar search view opens the search screen, and the second toolbar icon opens the
        // inbox.
        assertTrue(activity.shown() is SearchResultMainFragment)
        activity.findViewById<View>(R.id.iv_main_toolbar_menu2)!!.performClick()
        idle()
        assertTrue(activity.shown() is InboxCoreFragment)

        val scan = activity.findViewById<View>(R.id.iv_main_toolbar_scan)!!
        // The queue is emptied so the later nextStartedActivityForResult can only be the scanner
        // and not an earlier screen.
        shadowOf(activity).clearNextStartedActivities()
        scan.performClick()
        // With the camera not yet granted, the first click only requests the CAMERA permission and
        // starts nothing.
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // After the grant, the same click starts the scanner for a result.
        scan.performClick()
        assertEquals(ContinuousBarcodeScanActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun aCustomerLogsOutAndEverythingLocalIsCleared() {
        val activity = StartApp.signedIn()
        val email = AppPreferences.customer!!.email!!
        val database = activity.getDatabasePath("harpsFood_local")
        // Both the session and the database file are checked before logout, so the assertions
        // after it show that logout removed them.
        assertTrue(standIn().hasSession(email) && database.exists())
        activity.openDrawer().tap("Logout")
        // Logout completes asynchronously, so this polls until the backend session is gone and the
        // activity is finishing.
        settleUntil { !standIn().hasSession(email) && activity.isFinishing }
        assertFalse(standIn().hasSession(email))
        assertNull(AppPreferences.customer)
        assertFalse(AppPreferences.contains("customerId"))
        assertFalse(database.exists())
        assertTrue(activity.started().contains(LoginActivity::class.java.name))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aGuestGoesBackToLogInOrRegister() {
        val activity = guest()
        activity.openDrawer().tap("Log In / Register")
        assertFalse(AppPreferences.contains("customerId"))
        // Leaving as a guest also clears the store flag that guest() set, along with customerId.
        assertFalse(AppPreferences.getBoolean("store"))
        assertTrue(activity.started().contains(LoginActivity::class.java.name))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun linksInAnInboxMessageOpenTheScreensTheyName() {
        val activity = StartApp.newCustomer()
        activity.openDrawer().tap("Inbox")
        val inbox = activity.shown() as InboxCoreFragment
        // Messages arrive from the backend in the background, so this waits until the inbox list
        // has more than one row laid out.
        settleUntil { (inbox.requireView() as ViewGroup).descendants.any { it is RecyclerView && it.adapter is InboxListCoreAdapter && it.childCount > 1 } }
        val messages = (inbox.requireView() as ViewGroup).descendants.filterIsInstance<RecyclerView>().first { it.adapter is InboxListCoreAdapter }
        // The cast and the holder lookup need the position to be laid out;
        // findViewHolderForAdapterPosition returns null otherwise.
        fun row(position: Int) = messages.findViewHolderForAdapterPosition(position) as InboxListCoreAdapter.InboxViewHolder
        assertEquals(listOf("Holiday store hours", "Double points this weekend"), (0..1).map { row(it).subjectText.text.toString() })
        // Opens the second message, whose detail dialog renders its body in a WebView.
        row(1).contentLayout.performClick()
        idle()
        val detail = inbox.childFragmentManager.fragments.filterIsInstance<InboxDetailsDialogFragment>().single()
        val page = (detail.requireView() as ViewGroup).descendants.filterIsInstance<WebView>().first()
        // The shadow hands over the WebView's client, so the test can feed it URLs as if the user
        // had tapped links.
        val links = shadowOf(page).webViewClient
        // Cleared so that started() below counts only activities that the links start.
        shadowOf(activity).clearNextStartedActivities()

        // An unknown screen name is still consumed (the call returns true), but the screen stays
        // the same and no activity starts.
        assertTrue(links.shouldOverrideUrlLoading(page, "birdziapp:nosuchscreen"))
        idle()
        assertTrue(activity.shown() is InboxCoreFragment)
        assertTrue(activity.started().isEmpty())

        // The launchurl:web: form opens WebViewLoaderActivity with the remainder of the link as
        // its url extra.
        assertTrue(links.shouldOverrideUrlLoading(page, "birdziapp:launchurl:web:https://shop.example/soups"))
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewLoaderActivity::class.java.name, web.component!!.className)
        assertEquals("https://shop.example/soups", web.getStringExtra("url"))

        assertTrue(links.shouldOverrideUrlLoading(page, "birdziapp:recipes"))
        idle()
        assertTrue(activity.shown() is RecipesFragment)
    }

    @Test
    fun anAlertKeyOpensItsScreenForASignedInCustomer() {
        // This signs the customer in; each launchWith afterwards builds a new launch chain that
        // reads those saved preferences.
        StartApp.signedIn()
        assertTrue((launchWith("loc-key" to "weeklyad") as MainActivity).shown() is WeeklyAdFragment)
        assertTrue((launchWith("loc-key" to "BZIALERT2") as MainActivity).shown() is InboxCoreFragment)
        assertTrue((launchWith("loc-key" to "rewards") as MainActivity).shown() is RewardsFragment)
        // A key the app does not map to any screen leaves the dashboard showing.
        assertTrue((launchWith("loc-key" to "BZIALERT99") as MainActivity).shown() is DashboardFragment)
    }

    @Test
    fun anAlertKeyForSomeoneNotSignedInIsRefused() {
        // Only the backend is started, with no customer saved, so nobody is signed in.
        StartApp.startBackend()
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtra("loc-key", "weeklyad")
        // Builds the package's launcher activity directly from the launch intent, which carries
        // the extra.
        val splash = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        idle()
        val login = shadowOf(splash).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // The alert is dropped: the intent started for LoginActivity does not carry it on as
        // "pay_load".
        assertFalse(login.hasExtra("pay_load"))
    }

    @Test
    fun anOutdatedAppIsAskedToUpdateOptionallyOrByForce() {
        // The finally block resets the versions even when an assertion fails, because standIn()
        // reads the backend from a static field of StartApp that newInstall does not reset.
        try {
            StartApp.startBackend()
            // With this pair of versions the update dialog keeps its Skip button, so the update is
            // optional.
            standIn().appVersions("4.1.0", "4.0.0")
            val optional = StartApp.signedIn().dialog<DialogFragmentForceUpdate>().binding(DialogFragmentForceUpdateBinding::class.java)
            assertEquals(View.VISIBLE, optional.forceUpdateSkip.visibility)
            optional.forceUpdateSkip.performClick()

            // With this pair, Skip is hidden, so the update is forced.
            standIn().appVersions("4.2.0", "4.1.0")
            val activity = StartApp.signedIn()
            val forced = activity.dialog<DialogFragmentForceUpdate>().binding(DialogFragmentForceUpdateBinding::class.java)
            assertEquals(View.GONE, forced.forceUpdateSkip.visibility)
            forced.forceUpdateButton.performClick()
            // started() maps a view intent to its data string, which is how the store address
            // shows up in the list.
            assertTrue(activity.started().contains("https://play.google.com/store/apps/details?id=com.weldevik"))
        } finally {
            standIn().appVersions("4.0.7", "4.0.0")
        }
    }

    @Test
    fun aNewCustomerIsAskedToRateTheAppUntilAnswered() {
        StartApp.startBackend()
        // Registers a brand-new customer through the repository, so the sign-in below is that
        // customer's first.
        CustomerRepository.registerCustomer("ivy.lund@shop.example", "Ivy", "Lund", "F", "72701", "", "Orchard#2025",
            "5015550123", "", "", "", "", "1", "", "").await()
        val first = StartApp.signedIn("ivy.lund@shop.example", "Orchard#2025")
        // No update dialog competes with the rating prompt on this first launch.
        assertTrue(first.supportFragmentManager.fragments.none { it is DialogFragmentForceUpdate })
        // The rating dialog reuses the force-update layout, so it is read through that binding
        // type.
        val rating = first.dialog<DialogFragmentAppRating>().binding(DialogFragmentForceUpdateBinding::class.java)
        assertEquals(first.getString(R.string.rating_title), rating.forceUpdateTitle.text.toString())
        assertEquals(first.getString(R.string.later), rating.forceUpdateSkip.text.toString())
        // Answering with Later is enough to stop the prompt, as the relaunch below shows.
        rating.forceUpdateSkip.performClick()
        idle()
        // Relaunches without signing in again; the rating dialog is no longer among the fragments.
        val second = StartApp.launch() as MainActivity
        assertTrue(second.supportFragmentManager.fragments.none { it is DialogFragmentAppRating })
    }

    companion object {

        /** The backend stand-in StartApp started (its state shows what the app's requests left behind). */
        fun standIn(): StandInState =
            (StartApp::class.java.getDeclaredField("backend").apply { isAccessible = true }.get(null) as BackendStandIn).state()

        /** A guest as OnBoardFragment's "continue as guest" makes one, with a store chosen, then the start. */
        fun guest(): MainActivity {
            StartApp.startBackend()
            // The await result and its data are forced non-null, so a failed guest registration
            // fails the test at this point.
            val response = CustomerRepository.registerGuest().await()!!
            val guest = BaseApiResponse.getResponseObject(CustomerModel::class.java, response.data!!.getAsJsonObject("customer"))!!
            // Saves the same customer object and customerId that a signed-in session keeps, and
            // then marks a store as chosen.
            AppPreferences.save(guest)
            AppPreferences.save("customerId", guest.customerId)
            AppPreferences.save("store", true)
            return StartApp.launch() as MainActivity
        }

        /** Like StartApp.launch(), with extras on the launcher intent (what a tapped system notification or link carries). */
        fun launchWith(vararg extras: Pair<String, String>): Activity? {
            val app = RuntimeEnvironment.getApplication()
            // The package's launcher intent is used, so the chain begins where a tap on the app
            // icon would.
            var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            extras.forEach { intent!!.putExtra(it.first, it.second) }
            var activity: Activity? = null
            // Follows the chain: each activity is built and idled, then the intent it started next
            // is taken. For example, the launcher activity starts MainActivity, which starts
            // nothing more, so MainActivity is returned.
            while (intent != null) {
                val component = intent.component ?: intent.resolveActivity(app.packageManager)
                // The chain stops at an intent that resolves to nothing or that leaves the app's
                // package, such as a browser view.
                if (component == null || component.packageName != app.packageName) break
                // setup() takes the activity through create, start and resume; the ten-second idle
                // lets it finish its startup calls and start its successor.
                activity = Robolectric.buildActivity(Class.forName(component.className).asSubclass(Activity::class.java), intent).setup().get()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
                intent = shadowOf(activity).nextStartedActivity
            }
            return activity
        }

        /** What an activity has started since last asked: activity class names, or the address of a view intent. */
        fun Activity.started(): List<String> =
            generateSequence { shadowOf(this).nextStartedActivity }.map { it.component?.className ?: it.dataString ?: it.action!! }.toList()

        fun MainActivity.drawer() = findViewById<DrawerLayout>(R.id.dl_main)!!

        /** The frames in which the drawer slides in or out. */
        fun MainActivity.settleDrawer() = repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            drawer().computeScroll()
        }

        /** Taps the toolbar's menu icon: the drawer's menu, once it has slid in. */
        fun MainActivity.openDrawer(): RecyclerView {
            // Settles first so a drawer still moving from an earlier tap has come to rest before
            // the menu icon is clicked.
            settleDrawer()
            findViewById<View>(R.id.iv_main_toolbar_main_menu)!!.performClick()
            settleDrawer()
            assertTrue(drawer().isDrawerOpen(GravityCompat.START))
            return findViewById(R.id.rv_main_navigation)!!
        }

        /** The names a menu list (SideMenuAdapter) shows, in order. */
        fun RecyclerView.names(): List<String> {
            // Each position gets a fresh holder of view type 0, bound outside the list's own
            // layout, so rows off screen are read too; every row is assumed to use that layout.
            val menu = adapter as SideMenuAdapter
            return (0 until menu.itemCount).map { position ->
                val holder = menu.createViewHolder(this, 0)
                menu.bindViewHolder(holder, position)
                holder.layOutSideMenuItemBinding.tvSideMenuItemName.text.toString()
            }
        }

        /** Scrolls a menu list to the item with this name and taps it. */
        fun RecyclerView.tap(name: String) {
            // indexOf takes the first row with that name; -1 fails with the given message.
            val position = names().indexOf(name)
            assertTrue("no $name in the menu", position >= 0)
            // Scrolling and then idling makes sure a laid-out holder exists at that position
            // before its row is clicked.
            scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.rl_side_menu_item)!!.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }

        /** The screen in the main container. */
        fun MainActivity.shown(): Fragment? = supportFragmentManager.findFragmentById(R.id.fl_app_bar_main)

        /**
         * Fails unless exactly one fragment of type T is attached to the activity's fragment
         * manager.
         */
        inline fun <reified T : Fragment> FragmentActivity.dialog(): T = supportFragmentManager.fragments.filterIsInstance<T>().single()

        /** A fragment's binding of the given type (the screens keep it in a private field). */
        fun <T> Fragment.binding(type: Class<T>): T {
            // Walks from the fragment's own class up to its superclasses and returns the first
            // declared field whose type fits, so a subclass field is found before an inherited
            // one.
            var declaring: Class<*>? = javaClass
            while (declaring != null) {
                declaring.declaredFields.firstOrNull { type.isAssignableFrom(it.type) }?.let {
                    it.isAccessible = true
                    return type.cast(it.get(this))
                }
                declaring = declaring.superclass
            }
            // Reached only when no class in the chain declares a field of that type.
            throw AssertionError("no ${type.simpleName} in ${javaClass.simpleName}")
        }
    }
}
