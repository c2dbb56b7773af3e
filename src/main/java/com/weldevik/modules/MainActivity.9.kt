package com.weldevik.modules

import android.Manifest
import android.content.Intent
import android.location.LocationListener
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.weldevik.R
import com.weldevik.base.WeldevikFragment
import com.weldevik.base.CoreActivity
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.connectbeacon.BeaconCallbacks
import com.weldevik.databinding.ActivityMainBinding
import com.weldevik.logger.Logger
import com.weldevik.modules.inbox.InboxCoreFragment
import com.weldevik.modules.search.SearchResultMainFragment
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.GetFragmentById
import com.weldevik.utils.MenuHandler
import com.weldevik.variable.FragmentId
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.crashlytics.FirebaseCrashlytics

class MainActivity : CoreActivity(), View.OnClickListener,
    LocationListener, TextWatcher, TextView.OnEditorActionListener,
    ListItemClickListener, MainActivityInterface, BeaconCallbacks {
    private val simpleName = MainActivity::class.java.simpleName
    private var activeFragment: FragmentId = FragmentId.DashboardFragment
    lateinit var mainActivityBinding: ActivityMainBinding
    private var onClickListener: View.OnClickListener? = null
    private var handler: Handler? = null

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_new_navigation_header_scan, R.id.iv_main_toolbar_scan -> requestAppPermission(arrayOf(Manifest.permission.CAMERA), 1)
            R.id.iv_main_toolbar_main_menu -> if (mainActivityBinding.dlMain.isDrawerOpen(GravityCompat.START)) {
                mainActivityBinding.dlMain.closeDrawer(GravityCompat.START)
            } else {
                mainActivityBinding.dlMain.openDrawer(GravityCompat.START)
            }
            R.id.tv_new_navigation_search -> {
                mainActivityBinding.dlMain.closeDrawer(GravityCompat.START)
                setFragment(SearchResultMainFragment.getInstance(0, activeFragment), FragmentId.SearchResultMainFragment.index.toString())
                activeFragment = FragmentId.SearchResultMainFragment
            }
            R.id.iv_main_toolbar_menu1 -> {
                if (activeFragment == FragmentId.DashboardFragment) {
                    val module = MenuHandler.getModule(applicationContext, R.string.shopping_list)
                    if (module != null) {
                        MenuHandler.triggerMenuClick(view, isGuestUser, module, this@MainActivity, this@MainActivity)
                    }
                } else {
                    onClickListener?.onClick(view)
                }
            }
            R.id.iv_main_toolbar_menu2 -> {
                val module = MenuHandler.getModule(applicationContext, R.string.inbox)
                if (module != null) {
                    MenuHandler.triggerMenuClick(view, isGuestUser, module, this@MainActivity, this@MainActivity)
                }
            }
            R.id.tv_contact_us -> {
                mainActivityBinding.dlMain.closeDrawer(GravityCompat.START)
                showContactUsScreen()
            }
            R.id.tv_help -> {
                mainActivityBinding.dlMain.closeDrawer(GravityCompat.START)
                setFragment(FragmentId.HelpFragment)
            }
            R.id.tv_feedback -> {
                mainActivityBinding.dlMain.closeDrawer(GravityCompat.START)
                setFragment(FragmentId.FragmentSurvey)
            }
            R.id.rl_main_nav_inbox_menu -> {
                mainActivityBinding.dlMain.closeDrawer(GravityCompat.START)
                showInboxScreen()
            }
            R.id.iv_main_nav_shopping_list_menu -> {
                mainActivityBinding.dlMain.closeDrawer(GravityCompat.START)
                showShoppingList(view)
            }
            R.id.tv_new_navigation_loyalty_link -> {
                mainActivityBinding.dlMain.closeDrawer(GravityCompat.START)
                showLoyaltyScreen()
            }
            R.id.iv_login_logout, R.id.ll_sign_in_btn, R.id.tv_logout -> {
                mainActivityBinding.dlMain.closeDrawer(GravityCompat.START)
                logOut()
            }


            R.id.ll_back_screen -> onBackPressed()
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFilterMenu.id -> {
                onClickListener?.onClick(view)
            }

            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarRecipeFavMenu.id -> {
                onClickListener?.onClick(view)
            }

            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFilterMenu.id -> {
                onClickListener?.onClick(view)
            }

            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarRecipeFavMenu.id -> {
                onClickListener?.onClick(view)
            }

            R.id.sv_main_search_view_toolbar -> {
                setFragment(SearchResultMainFragment.getInstance(0, activeFragment), FragmentId.SearchResultMainFragment.index.toString())
                activeFragment = FragmentId.SearchResultMainFragment
            }
        }
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        super.onNetworkConnectionChanged(isConnected)
        val fragment = supportFragmentManager.findFragmentByTag(activeFragment.name)
        if (fragment is WeldevikFragment) {
            fragment.onNetworkConnectionChanged(isConnected)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.clear()
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        return super.dispatchKeyEvent(event)
    }

    override fun onBackPressed() {
        if (mainActivityBinding.dlMain.isDrawerOpen(GravityCompat.START)) {
            mainActivityBinding.dlMain.closeDrawer(GravityCompat.START)
        } else if (activeFragment == FragmentId.DashboardFragment) {
            super.onBackPressed()
        } else if (supportFragmentManager.backStackEntryCount == 1) {
            if (activeFragment != FragmentId.DashboardFragment) {  // If current fragment is not home
                setFragment(FragmentId.DashboardFragment)
                mainActivityBinding.appBarMainInclude.bottomNavigation.selectedItemId = mainActivityBinding.appBarMainInclude.bottomNavigation.menu.findItem(R.id.navigation_home).itemId
            }
        } else if (supportFragmentManager.backStackEntryCount > 1) {
            when (activeFragment) {
                FragmentId.InboxCoreFragment -> {
                    setFragment(FragmentId.DashboardFragment)
                    mainActivityBinding.appBarMainInclude.bottomNavigation.selectedItemId = mainActivityBinding.appBarMainInclude.bottomNavigation.menu.findItem(R.id.navigation_home).itemId
                }
                FragmentId.FragmentUserSetting -> {
                    setFragment(FragmentId.DashboardFragment)
                    mainActivityBinding.appBarMainInclude.bottomNavigation.selectedItemId = mainActivityBinding.appBarMainInclude.bottomNavigation.menu.findItem(R.id.navigation_home).itemId
                }
                FragmentId.FragmentFavoriteRecipe -> {
                    AppPreferences.save("isBackToRecipe", true)
                    supportFragmentManager.popBackStack()
                }
                FragmentId.RecipeDetailActivity -> {
                    AppPreferences.save("isBackToRecipe", true)
                    supportFragmentManager.popBackStack()
                }
                FragmentId.SearchResultMainFragment -> {
                    if (AppPreferences.get("SearchScreenFlag", 0) == 1) {
                        mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
                        val fragment = supportFragmentManager.findFragmentByTag(FragmentId.FragmentBottomSheetShoppingList.toString())
                        if (fragment != null && fragment.isVisible) {
                            fragment.requireView().findViewById<TextInputEditText>(R.id.sv_main_search_view_list).setText("")
                        }
                        supportFragmentManager.popBackStack()
                    } else
                        supportFragmentManager.popBackStack()
                }
                else -> supportFragmentManager.popBackStack()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun setFragment(fragmentId: FragmentId?) {
        if (fragmentId == FragmentId.FragmentShopOnline) { //open external URL for FragmentShopOnline
            val url = AppPreferences.get("ecommerceURL")
            if (!TextUtils.isEmpty(url)) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        } else if (fragmentId == FragmentId.FragmentHarpsRx) { //open HARPS RX app for FragmentHarpsRx
            val packageName = "com.familyhealthnetwork.cfl.harps"
            val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
            startActivity(launchIntent ?: Intent(
                Intent.ACTION_VIEW, Uri.parse(
                    "market://details?id=$packageName"
                )
            ))
        } else if (fragmentId == FragmentId.SearchResultMainFragment) { //navigate to search page
            setFragment(SearchResultMainFragment.getInstance("", null, activeFragment, 0), FragmentId.SearchResultMainFragment.index.toString())
            activeFragment = FragmentId.SearchResultMainFragment
        } else if (fragmentId == FragmentId.ShoppingListCoreFragment) {
            try {
                InboxCoreFragment.dismissInboxDetail()
                if (mBottomSheetBehaviour.state == BottomSheetBehavior.STATE_HIDDEN) {
                    mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
                    bottomShoppingListClicked = true
                } else {
                    mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
                    bottomShoppingListClicked = true
                    if (supportFragmentManager.findFragmentByTag(FragmentId.FragmentBottomSheetShoppingList.toString()) == null)
                        addBottomSheetDialog()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        } else {
            activeFragment = fragmentId!!
            addFragment(GetFragmentById.get(fragmentId, null), fragmentId.toString())

            if (fragmentId == FragmentId.InboxCoreFragment && fragmentId == activeFragment) {
                InboxCoreFragment.dismissInboxDetail()
            }
        }
    }

    override fun setFragment(fragment: Fragment?, tag: String?) {
        if (fragment != null) {
            Logger.e(simpleName, "setFragment: " + tag + " > " + fragment.javaClass.simpleName)
            if (tag.equals(FragmentId.FragmentLiveWell.toString(), ignoreCase = true)) {
                val bundle = Bundle()
                if (fragment.arguments != null) {
                    bundle.putString("link", fragment.requireArguments().getString("link"))
                    fragment.arguments = bundle
                }
                addFragment(fragment, fragment.tag.toString())
            } else if (tag.equals(FragmentId.ShoppingListCoreFragment.toString(), ignoreCase = true)) {
                try {
                    if (mBottomSheetBehaviour.state == BottomSheetBehavior.STATE_HIDDEN) {
                        mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
                        bottomShoppingListClicked = true
                    } else {
                        mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
                        bottomShoppingListClicked = true
                        if (supportFragmentManager.findFragmentByTag(FragmentId.FragmentBottomSheetShoppingList.toString()) == null)
                            addBottomSheetDialog()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            } else {
                activeFragment = GetFragmentById.getIdByFragment(fragment)
                addFragment(fragment, tag!!)
            }
        }
    }

    override fun showInAppNotification(dialogFragment: DialogFragment?, tag: String?) {
        if (dialogFragment != null) {
            dialogFragment.show(supportFragmentManager, tag)
        }
    }

    companion object {
        private var bottomShoppingListClicked = false
    }
}
