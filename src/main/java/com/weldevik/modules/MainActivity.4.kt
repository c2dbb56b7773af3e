package com.weldevik.modules

import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
import android.location.LocationListener
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.weldevik.R
import com.weldevik.base.CoreActivity
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.connectbeacon.BeaconCallbacks
import com.weldevik.databinding.ActivityMainBinding
import com.weldevik.modules.product.SuggestionsAdapter
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.variable.FragmentId

class MainActivity : CoreActivity(),
        View.OnClickListener,
        ListItemClickListener,
        TextWatcher, TextView.OnEditorActionListener, LocationListener, BeaconCallbacks,
        MainActivityInterface {

    internal lateinit var mainActivityBinding: ActivityMainBinding
    private var iconColorStates: ColorStateList? = null
    private lateinit var handler: Handler
    private lateinit var inAppReceiver: InAppReceiver
    private lateinit var intentFilter: IntentFilter

    internal lateinit var suggestionsAdapter: SuggestionsAdapter

    /**
     * Init Views
     * 1. Set up the drawer toggle
     * 2. Set up the toolbar and search view for the configured menu
     * 3. Show the first fragment
     */
    private fun initViews() {
        val drawerLayout = mainActivityBinding.dlMain

        val myToolbar = mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tbMain

        val drawerToggle = MainActivityInitViewsActionBarDrawerToggleClosure(this, drawerLayout, myToolbar)

        drawerToggle.isDrawerIndicatorEnabled = false
        mainActivityBinding.dlMain.addDrawerListener(drawerToggle)

        drawerToggle.syncState()

        if (ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu) {
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.isFocusable =
                    false;
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.inputType =
                    InputType.TYPE_NULL

            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.swInStoreSwitch.visibility =
                    View.GONE

            mainActivityBinding.dlMain.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

            setBottomSheetOnItemClick()

            AppPreferences.save("inStoreSwitchStatus", true)
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.swInStoreSwitch.isChecked =
                    true

            colorStateList(R.color.primaryColor)
            mainActivityBinding.appBarMainInclude.bottomNavigation.itemIconTintList = iconColorStates

            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarScan.imageTintList =
                    ColorStateList(
                            arrayOf(
                                    intArrayOf(-android.R.attr.state_checked),
                                    intArrayOf(android.R.attr.state_checked)
                            ),
                            intArrayOf(
                                    Color.parseColor(resources.getString(R.color.iconColor)),
                                    Color.parseColor(resources.getString(R.color.iconColor))
                            )
                    )

            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarSearch.setBackgroundResource(
                    R.drawable.search_circular_rectangle
            )

            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tbMain.visibility = View.GONE
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tbMain.visibility =
                    View.VISIBLE

            suggestionsAdapter = SuggestionsAdapter(this, this)
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.setAdapter(
                    suggestionsAdapter
            )
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.setShowAlways(
                    true
            )

            //Set Icon for search
            val vectorDrawableCompat = VectorDrawableCompat.create(
                    applicationContext.resources,
                    R.drawable.ic_search,
                    null
            )!!

            //Set Icon for search
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.setCompoundDrawablesWithIntrinsicBounds(
                    vectorDrawableCompat, null, null, null
            )

        } else {
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.isFocusable =
                    false
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.inputType =
                    InputType.TYPE_NULL

            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.swInStoreSwitch.visibility =
                    View.GONE

            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tbMain.visibility = View.VISIBLE
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tbMain.visibility =
                    View.GONE

            mainActivityBinding.dlMain.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)

            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarSearch.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.transparent)
            )
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.setBackgroundResource(
                    R.drawable.search_rounded_rectangle
            )

            suggestionsAdapter = SuggestionsAdapter(this, this)
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.setAdapter(
                    suggestionsAdapter
            )
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.setShowAlways(
                    true
            )

            //Set Icon for search
            val vectorDrawableCompat = VectorDrawableCompat.create(
                    applicationContext.resources,
                    R.drawable.ic_search,
                    null
            )!!

            //Set Icon for search
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.setCompoundDrawablesWithIntrinsicBounds(
                    vectorDrawableCompat, null, null, null
            )

        }

        //Load Navigation Header Data
        loadNavigationHeader()

        //Load Navigation Menu
        loadNavigationMenu()

        //Load header and footer dynamically
        setHeaderAndFooterDynamicallyOnNavigationMenu()

        checkAdditionalProductDescription()

        // in app receiver and its filter
        inAppReceiver = InAppReceiver(this)
        intentFilter = IntentFilter("pay_load")

        // handle a payload passed with the launch intent, else show the dashboard
        if (intent.hasExtra("pay_load")) onNewIntent(intent)

        else setFragment(FragmentId.DashboardFragment)

    }

    private fun applyListeners() {
        mainActivityBinding.llNavHeader.tvNewNavigationSearch.setOnClickListener(this)
        mainActivityBinding.onClick = this

        if (ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu) {
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFilterMenu.setOnClickListener(
                    this
            )
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFavMenu.setOnClickListener(
                    this
            )
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.setOnEditorActionListener(
                    this
            )
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.addTextChangedListener(
                    this
            )

            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarMainMenu.setOnClickListener(
                    this
            )

            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.setOnDismissListener {
                suggestionsAdapter.clear()
                handler.removeMessages(trigger)
                enableDrawerPullGesture()
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarScan.setVisibilityGone()
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarCart.setVisibilityVisible()
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvV4MainTitle.setVisibilityVisible()
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvV4MainSubTitle.setVisibilityVisible()
            }

            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    disableDrawerPullGesture()
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarScan.setVisibilityVisible()
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarCart.setVisibilityGone()
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvV4MainTitle.setVisibilityGone()
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvV4MainSubTitle.setVisibilityGone()
                } else {
                    enableDrawerPullGesture()
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarScan.setVisibilityGone()
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarCart.setVisibilityVisible()
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvV4MainTitle.setVisibilityVisible()
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvV4MainSubTitle.setVisibilityVisible()
                }
            }

            handler = Handler(Looper.getMainLooper()) {
                if (it.what == trigger) {
                    getProductByTitle()
                }
                true
            }

            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.swInStoreSwitch.setOnCheckedChangeListener { _, isChecked ->
                showToast(message = isChecked.toString())
            }
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.setOnTouchListener { _: View, motionEvent: MotionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    alertDialog.show()
                }
                return@setOnTouchListener true
            }
        } else {

            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFilterMenu.setOnClickListener(
                    this
            )
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFavMenu.setOnClickListener(
                    this
            )
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.setOnEditorActionListener(
                    this
            )
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.addTextChangedListener(
                    this
            )

            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarMainMenu.setOnClickListener(
                    this
            )

            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.setOnDismissListener {
                suggestionsAdapter.clear()
                handler.removeMessages(trigger)
                enableDrawerPullGesture()
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarScan.setVisibilityGone()
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarCart.setVisibilityVisible()
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainTitle.setVisibilityVisible()
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainSubTitle.setVisibilityVisible()
            }

            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    disableDrawerPullGesture()
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarScan.setVisibilityVisible()
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarCart.setVisibilityGone()
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainTitle.setVisibilityGone()
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainSubTitle.setVisibilityGone()
                } else {
                    enableDrawerPullGesture()
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarScan.setVisibilityGone()
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarCart.setVisibilityVisible()
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainTitle.setVisibilityVisible()
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainSubTitle.setVisibilityVisible()
                }
            }

            handler = Handler(Looper.getMainLooper()) {
                if (it.what == trigger) {
                    getProductByTitle()
                }
                true
            }
        }
    }

}
