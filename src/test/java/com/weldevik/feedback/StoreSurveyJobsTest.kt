/*
 * Checks that signing in stores the survey's URL and image path in AppPreferences. It also checks
 * that the side menu then offers "Feedback", which opens FragmentSurvey, and that its WebView
 * loads the stored URL with the double slash folded.
 */
package com.weldevik.feedback

import com.weldevik.StartApp
import com.weldevik.freshInstall
import com.weldevik.binding
import com.weldevik.databinding.WebViewLayoutBinding
import com.weldevik.flyer.settleUntil
import com.weldevik.modules.webmodules.FragmentSurvey
import com.weldevik.navigation.NavigationJobsTest.Companion.names
import com.weldevik.navigation.NavigationJobsTest.Companion.openDrawer
import com.weldevik.navigation.NavigationJobsTest.Companion.tap
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.visible
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The store survey, offered in the side menu when the customer's store runs one. */
@RunWith(RobolectricTestRunner::class)
class StoreSurveyJobsTest {

    /**
     * Resets the install both before and after each test, so no sign-in or stored survey data
     * carries over.
     */
    @Before
    @After
    fun signedOut() = freshInstall()

    @Test
    fun theStoreSurveyOpensFromTheSideMenu() {
        val activity = StartApp.signedIn()
        // The image path is what the test waits for; once it is stored, the URL is expected to be
        // there too.
        settleUntil { !AppPreferences.get("surveyImageMediaPath").isNullOrEmpty() }
        assertEquals("https://www.shop.example/survey?store=101", AppPreferences.get("surveyURL"))
        assertEquals("https://media.shop.example/surveys/101.png", AppPreferences.get("surveyImageMediaPath"))
        val menu = activity.openDrawer()
        assertTrue(menu.names().contains("Feedback"))
        menu.tap("Feedback")
        assertTrue(activity.visible() is FragmentSurvey)
        val page = activity.binding(WebViewLayoutBinding::class.java).webViewLayoutView
        // Waits until the WebView has loaded something before its URL is compared.
        settleUntil { shadowOf(page).lastLoadedUrl != null }
        // the screen folds "//" not after "http:" to "/"; a WebView reads "https:/host" as "https://host"
        assertEquals("https:/www.shop.example/survey?store=101", shadowOf(page).lastLoadedUrl)
    }
}
