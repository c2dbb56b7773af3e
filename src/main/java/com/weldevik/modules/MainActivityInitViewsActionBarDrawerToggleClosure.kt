/*
 * A drawer toggle that refreshes the navigation content as the drawer opens, closes and slides.
 * The isNewNavMenuEnabled config flag decides what loads. With the flag on, closing reloads the
 * header, the menu and the product-description check, and opening sets up the inbox icon and the
 * header and footer. With the flag off, the header and menu load only on open.
 */
package com.weldevik.modules

import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.utils.SoftKeyboard

class MainActivityInitViewsActionBarDrawerToggleClosure(
        private val activity: MainActivity,
        layout: DrawerLayout,
        toolbar: Toolbar
) : ActionBarDrawerToggle(activity, layout, toolbar, R.string.app_name, R.string.app_name) {
    override fun onDrawerClosed(drawerView: View) {
        // Configuration.instance and its config are force-unwrapped, so both must be set before
        // the drawer opens or closes, or this throws.
        if (Configuration.instance!!.config!!.isNewNavMenuEnabled) {
            activity.loadNavigationHeader()
            activity.loadNavigationMenu()
            activity.checkAdditionalProductDescription()
        }
        super.onDrawerClosed(drawerView)
    }

    override fun onDrawerOpened(drawerView: View) {
        // The soft keyboard is hidden on every open, whichever menu mode is active.
        SoftKeyboard.hide(activity)
        if (Configuration.instance!!.config!!.isNewNavMenuEnabled) {
            activity.navInboxMenuIcon()
            activity.setHeaderAndFooterDynamicallyOnNavigationMenu()
        } else {
            activity.loadNavigationHeader()
            activity.loadNavigationMenu()
        }
        super.onDrawerOpened(drawerView)
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        super.onDrawerSlide(drawerView, slideOffset)
        // The blur is requested on each slide event until the activity's viewBlurred flag is true.
        if (!activity.viewBlurred) activity.blurNavigationBackground()
    }

}
