package com.weldevik.settings

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.weldevik.R
import com.weldevik.StartApp
import com.weldevik.binding
import com.weldevik.databinding.AboutLayoutBinding
import com.weldevik.databinding.FragmentCreateProfileBinding
import com.weldevik.databinding.FragmentOnBoardBinding
import com.weldevik.databinding.FragmentProfileBinding
import com.weldevik.databinding.HelpFragmentLayoutBinding
import com.weldevik.modules.MainActivity
import com.weldevik.modules.help.HelpFragment
import com.weldevik.modules.login.LoginActivity
import com.weldevik.modules.settings.AboutFragment
import com.weldevik.modules.settings.profile.ProfileFragment
import com.weldevik.modules.settings.profile.SettingsFragment
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.viewers.WebViewLoaderActivity
import com.weldevik.visible
import com.weldevik.visibleTexts
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs 12.1, 12.3, 12.4 and 12.5 of inventory/jobs.md (settings, about and terms, help, web pages), from the app's start. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /** Idles the main looper until the stand-in's answer has done its part (at most 10 s). */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        idle()
    }

    @Before
    @After
    fun signedOut() {
        AppPreferences.initialize(RuntimeEnvironment.getApplication())
        AppPreferences.clear()
        AppPreferences.save("devicetoken", "f".repeat(64))
    }

    /** Taps the side menu's entry of this name (the drawer's list, scrolled to it). */
    private fun sideMenu(activity: MainActivity, name: String) {
        val menu = activity.findViewById<RecyclerView>(R.id.rv_main_navigation)!!
        val names = ArrayList<String>()
        for (position in 0 until menu.adapter!!.itemCount) {
            menu.scrollToPosition(position)
            idle()
            val item = menu.findViewHolderForAdapterPosition(position)!!.itemView
            val text = item.findViewById<TextView>(R.id.tv_side_menu_item_name)!!.text.toString()
            if (text == name) {
                item.findViewById<View>(R.id.rl_side_menu_item)!!.performClick()
                idle()
                return
            }
            names.add(text)
        }
        throw AssertionError("no side menu entry $name in $names")
    }

    private fun tabs(activity: MainActivity) = activity.findViewById<TabLayout>(R.id.setting_tab_fragment_tabs)!!

    @Test
    fun settingsOpenOnTheProfileTabWithTheCustomersData() {
        val activity = StartApp.signedIn()
        sideMenu(activity, "Settings")
        val settings = activity.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
        assertTrue(settings.isVisible)
        val tabs = tabs(activity)
        assertEquals(listOf("Profile", "About", "Preferences"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(0, tabs.selectedTabPosition)
        assertTrue(activity.visible() is ProfileFragment)
        val profile = activity.binding(FragmentProfileBinding::class.java)
        idleUntil { profile.profileEmail.text!!.isNotEmpty() }
        assertEquals("Anna", profile.profileFirstName.text.toString())
        assertEquals("anna.berg@shop.example", profile.profileEmail.text.toString())
        assertEquals("Fayetteville", profile.profileCity.text.toString())

        tabs.getTabAt(1)!!.select()
        idle()
        assertTrue(activity.visible() is AboutFragment)
        tabs.getTabAt(0)!!.select()
        idle()
        assertTrue(activity.visible() is ProfileFragment)
    }

    @Test
    fun aboutShowsTheAppVersionAndTheRetailersTerms() {
        val activity = StartApp.signedIn()
        sideMenu(activity, "Settings")
        tabs(activity).getTabAt(1)!!.select()
        idle()
        val about = activity.binding(AboutLayoutBinding::class.java)
        idleUntil { shadowOf(about.webViewLayoutView).lastLoadedUrl != null }
        assertEquals("App version\n4.0.7 (2)", about.aboutAppVersion.text.toString())
        // the screen folds "//" not after "http:" to "/"; a WebView reads "https:/host" as "https://host"
        assertEquals("https:/shop.example/terms-and-conditions", shadowOf(about.webViewLayoutView).lastLoadedUrl)
        assertEquals("https://shop.example/terms-and-conditions", AppPreferences.get("appAgreement"))
    }

    @Test
    fun helpShowsTheRetailersSupportPageFromTheDrawerAndTheSideMenu() {
        val activity = StartApp.signedIn()
        activity.findViewById<View>(R.id.tv_help)!!.performClick()
        idle()
        assertTrue(activity.visible() is HelpFragment)
        val page = activity.binding(HelpFragmentLayoutBinding::class.java).webViewLayoutView
        assertEquals("https://www.shop.example/support", shadowOf(page).lastLoadedUrl)

        activity.findViewById<View>(R.id.ll_back_screen)?.performClick()
        sideMenu(activity, "Help")
        assertTrue(activity.visible() is HelpFragment)
    }

    @Test
    fun theTermsLinkOpensTheTermsInTheAppsWebPage() {
        StartApp.startBackend()
        val login = StartApp.launch() as LoginActivity
        login.binding(FragmentOnBoardBinding::class.java).onBoardAppRegister.performClick()
        idle()
        login.binding(FragmentOnBoardBinding::class.java).onBoardAppSignIn.performClick()
        idle()
        login.binding(FragmentCreateProfileBinding::class.java).createProfileConditionLink.performClick()
        var opened: android.content.Intent? = null
        idleUntil { shadowOf(login).nextStartedActivity?.also { opened = it } != null }
        val intent = opened!!
        assertEquals(WebViewLoaderActivity::class.java.name, intent.component!!.className)
        assertEquals("https://shop.example/terms-and-conditions", intent.getStringExtra("url"))

        val page = Robolectric.buildActivity(WebViewLoaderActivity::class.java, intent).setup().get()
        assertEquals("Weldevik Fresh Groceries, Close To Home", page.findViewById<TextView>(R.id.global_toolbar_title)!!.text.toString())
        assertEquals("https://shop.example/terms-and-conditions",
            shadowOf(page.findViewById<WebView>(R.id.web_view_layout_view)!!).lastLoadedUrl)
    }
}
