package com.weldevik.modules

import android.location.LocationListener
import android.text.TextWatcher
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentTransaction
import com.weldevik.R
import com.weldevik.base.CoreActivity
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.connectbeacon.BeaconCallbacks
import com.weldevik.databinding.ActivityMainBinding
import com.weldevik.dialogs.DialogFragmentForceUpdate
import com.weldevik.models.AppVersionModel
import com.weldevik.modules.shopping.BottomSheetShoppingList
import com.weldevik.modules.headsup.HeadsUpHandler
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.DataSyncOperations
import com.weldevik.variable.FragmentId
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope

class MainActivity : CoreActivity(), View.OnClickListener, LocationListener, TextWatcher,
    TextView.OnEditorActionListener, ListItemClickListener, MainActivityInterface, BeaconCallbacks {

    private lateinit var mainActivityBinding: ActivityMainBinding
    private var isBottomSheetMenuClicked = false
    private var activeFragment: FragmentId? = null
    private var activeBottomSheetMenuFragment: FragmentId? = null
    private lateinit var transactionObject: FragmentTransaction
    private lateinit var coroutineScope: CoroutineScope

    private fun appVersionCheckResult(response: BaseApiResponse?) {
        if (response != null) {
            if (response.isSuccessful) {
                val appVersionModel = response.getResponseObject("appVersion", AppVersionModel::class.java)
                val shoppingListVersion = response.data?.get("shoppingListVersion")?.asString
                val deeplink_data = response.data?.get("externalAppProductDeeplink")?.asString ?: ""
                val couponsSavingMsg = response.data?.get("couponsSavingMsg")?.asString ?: ""
                val inStoreMode = response.data?.get("inStoreMode")?.asBoolean ?: false
                val showStoreHrsOnStoreDetail = response.data?.get("showStoreHrsOnStoreDetail")?.asBoolean ?: false
                AppPreferences.save("externalAppProductDeeplink", deeplink_data)
                AppPreferences.saveObject(appVersionModel, "appVersion")

                val appVersionStatusId =
                    if (appVersionModel != null)
                        appVersionModel.appVersionStatusId
                    else
                        0
                updateDialog(appVersionStatusId)
                AppPreferences.save("couponsSavingMsg", couponsSavingMsg)
                AppPreferences.save("inStoreMode", inStoreMode)
                AppPreferences.save("showStoreHrsOnStoreDetail", showStoreHrsOnStoreDetail)
                switchToggleFeature()
            }
        }
    }

    private fun updateDialog(appVersionStatusId: Int) {
        when (appVersionStatusId) {
            1, 2 -> {
                val updateDialog = DialogFragmentForceUpdate.getInstance()
                updateDialog.showNow(supportFragmentManager, null)
            }
        }
    }


    /**
     * Starts the data sync.
     */
    private fun dataSyncTrigger() {
        try { //start dataSync
            val dataSyncOperations = DataSyncOperations.newInstance(MainActivityDataSyncTriggerClosure(this), coroutineScope)
            dataSyncOperations.initDataSync(applicationContext)
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun toggleBottomNavigation() {
        // v4 Menu
        val enableV4Menu = ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu
        if (enableV4Menu) {
            mainActivityBinding.appBarMainInclude.bottomNavigation.visibility = View.VISIBLE
        } else {
            mainActivityBinding.appBarMainInclude.bottomNavigation.visibility = View.GONE
        }
    }

    private fun setBottomSheetOnItemClick() {
        val loggedInCustomer = AppPreferences.getCustomer(this)

        mainActivityBinding.appBarMainInclude.bottomNavigation.setOnItemSelectedListener{ menuitem:MenuItem->
            when (menuitem.itemId) {
                R.id.navigation_home -> {
                    if (activeBottomSheetMenuFragment != FragmentId.DashboardFragment &&
                        (activeFragment != FragmentId.SettingsFragment ||
                                activeFragment != FragmentId.FavouritesFragment ||
                                activeFragment != FragmentId.MyWalletFragment ||
                                activeFragment != FragmentId.HelpFragment ||
                                activeFragment != FragmentId.FeedbackFragment ||
                                activeFragment != FragmentId.FragmentSurvey)) {
                        getFragmentPopBackStack()
                        setFragment(FragmentId.DashboardFragment)
                    } else if (activeBottomSheetMenuFragment == FragmentId.DashboardFragment &&
                        (activeFragment != FragmentId.SettingsFragment ||
                                activeFragment != FragmentId.FavouritesFragment ||
                                activeFragment != FragmentId.MyWalletFragment ||
                                activeFragment != FragmentId.HelpFragment ||
                                activeFragment != FragmentId.FeedbackFragment ||
                                activeFragment != FragmentId.FragmentSurvey)) {
                        if (!isBottomSheetMenuClicked) {
                            getFragmentPopBackStack()
                            setFragment(FragmentId.DashboardFragment)
                        } else {
                            isBottomSheetMenuClicked = false
                        }
                    } else {
                        isBottomSheetMenuClicked = false
                    }
                    if (bottomShoppingListClicked) {
                        mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
                    }

                }
                R.id.navigation_inbox -> {
                    //inbox
                    if (loggedInCustomer?.isGuestUser == true) {
                        HeadsUpHandler.guestHeadsUp(supportFragmentManager, "")
                    } else {
                        //open the inbox for signed-in users
                        if (activeBottomSheetMenuFragment != FragmentId.InboxCoreFragment) {
                            setFragment(FragmentId.InboxCoreFragment)
                        }
                        if (bottomShoppingListClicked) {
                            mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
                        }
                    }

                }
                R.id.navigation_profile -> {
                    //settings
                    if (activeBottomSheetMenuFragment != FragmentId.FragmentUserSetting) {
                        setFragment(FragmentId.FragmentUserSetting)
                    } else if (activeBottomSheetMenuFragment == FragmentId.FragmentUserSetting &&
                        (activeFragment == FragmentId.SettingsFragment ||
                                activeFragment == FragmentId.FavouritesFragment ||
                                activeFragment == FragmentId.MyWalletFragment ||
                                activeFragment == FragmentId.HelpFragment ||
                                activeFragment == FragmentId.FeedbackFragment ||
                                activeFragment == FragmentId.FragmentSurvey)) {
                        if (!isBottomSheetMenuClicked) {
                            setFragment(FragmentId.FragmentUserSetting)
                        } else {
                            isBottomSheetMenuClicked = false
                        }
                    } else {
                        isBottomSheetMenuClicked = false
                    }
                    if (bottomShoppingListClicked) {
                        mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
                    }

                }
                R.id.navigation_shopping_list -> {
                    //shopping-list
                    if (bottomShoppingListClicked) {
                        mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_HIDDEN
                        bottomShoppingListClicked = false
                    } else {
                        mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
                        bottomShoppingListClicked = true
                        val fragmentTag = supportFragmentManager.findFragmentByTag(
                            FragmentId.FragmentBottomSheetShoppingList.toString()
                        )
                        if (null == fragmentTag) {
                            addBottomSheetDialog()
                        }
                    }
                }
            }
            true
        }

    }

    private fun setupBottomSheet() {
        transactionObject = supportFragmentManager.beginTransaction()
        mBottomSheetBehaviour = BottomSheetBehavior.from(mainActivityBinding.appBarMainInclude.bottomSheetParent)
        //resolve the peek height from the theme
        val typedValue = TypedValue();
        if (theme.resolveAttribute(R.dimen.fab_size, typedValue, true)) {
            val actionBarSize: Int = TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics);
            mBottomSheetBehaviour.setPeekHeight(actionBarSize);
        }
        mBottomSheetBehaviour.isHideable = true
        mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
        mainActivityBinding.appBarMainInclude.bottomNavigation.labelVisibilityMode= BottomNavigationView.LABEL_VISIBILITY_LABELED

        mBottomSheetBehaviour.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    if (!bottomShoppingListClicked) {
                        setBottomSheetHidden(true)
                        var fragmentDialog =
                            supportFragmentManager.findFragmentByTag(FragmentId.FragmentBottomSheetShoppingList.toString())
                        if (fragmentDialog != null) {
                            (fragmentDialog as BottomSheetShoppingList).dismiss()
                            transactionObject.remove(fragmentDialog);
                            checkBottomSheetMenuSelection()
                            isBottomSheetMenuClicked = false
                        }
                        mainActivityBinding.appBarMainInclude.bottomSheetParent.visibility = View.GONE

                        if (activeFragment === FragmentId.DashboardFragment) {
                            isIntercomVisibility(true)
                        }
                    } else {
                        setBottomSheetHidden(false)
                        mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    setBottomSheetHidden(false)
                    bottomShoppingListClicked = false
                    isBottomSheetMenuClicked = true
                    isIntercomVisibility(false)
                    if (activeFragment === FragmentId.DashboardFragment) {
                        mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar
                            .text.clear()
                        mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar
                            .clearFocus()
                    }
                    mainActivityBinding.appBarMainInclude.bottomNavigation
                        .setSelectedItemId(
                            mainActivityBinding.appBarMainInclude.bottomNavigation.menu
                                .findItem(R.id.navigation_shopping_list).getItemId()
                        )
                }
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    setBottomSheetHidden(false)
                    checkBottomSheetMenuSelection()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                val height = 60
                val scale = resources.displayMetrics.density
                val pixelHeight = (height * scale + 0.5f)
                val totalMenuMargin = ((mainActivityBinding.appBarMainInclude.bottomNavigation.height)
                        + (pixelHeight.toInt()))

                mBottomSheetBehaviour.setPeekHeight(totalMenuMargin)
            }
        })
    }

    private fun addBottomSheetDialog() {
        transactionObject = supportFragmentManager.beginTransaction()
        val bottomSheetShoppingList = BottomSheetShoppingList()
        transactionObject.replace(
            R.id.bottom_sheet_parent,
            bottomSheetShoppingList,
            FragmentId.FragmentBottomSheetShoppingList.toString()
        )
        transactionObject.commit()
        mainActivityBinding.appBarMainInclude.bottomSheetParent.visibility = View.VISIBLE
    }

    private fun checkBottomSheetMenuSelection() {
        when (activeBottomSheetMenuFragment) {
            FragmentId.DashboardFragment -> {
                isBottomSheetMenuClicked = true
                mainActivityBinding.appBarMainInclude.bottomNavigation
                    .setSelectedItemId(
                        mainActivityBinding.appBarMainInclude.bottomNavigation.menu
                            .findItem(R.id.navigation_home).getItemId()
                    )
            }
            FragmentId.InboxCoreFragment -> {
                isBottomSheetMenuClicked = true
                mainActivityBinding.appBarMainInclude.bottomNavigation
                    .setSelectedItemId(
                        mainActivityBinding.appBarMainInclude.bottomNavigation.menu
                            .findItem(R.id.navigation_inbox).getItemId()
                    )
            }
            FragmentId.FragmentUserSetting -> {
                isBottomSheetMenuClicked = true
                mainActivityBinding.appBarMainInclude.bottomNavigation
                    .setSelectedItemId(
                        mainActivityBinding.appBarMainInclude.bottomNavigation.menu
                            .findItem(R.id.navigation_profile).getItemId()
                    )
            }
        }
    }

    private fun getFragmentPopBackStack() {
        val fm = supportFragmentManager
        var i = 0
        val backStackEntries: Int = fm.getBackStackEntryCount() - 1
        while (i < backStackEntries) {
            i++
            fm.popBackStack()
        }
    }

    companion object {
        var bottomShoppingListClicked = false
        lateinit var mBottomSheetBehaviour: BottomSheetBehavior<View>
    }
}
