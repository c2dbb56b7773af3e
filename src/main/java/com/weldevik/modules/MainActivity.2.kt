package com.weldevik.modules

import android.os.Handler
import android.os.Looper
import android.text.TextWatcher
import android.view.View
import android.location.LocationListener
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.weldevik.R
import com.weldevik.Configuration
import com.weldevik.animation.BasicAnimation
import com.weldevik.base.CoreActivity
import com.weldevik.callbacks.DialogDismiss
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.connectbeacon.BeaconCallbacks
import com.weldevik.databinding.ActivityMainBinding
import com.weldevik.modules.coupon.CouponOperations
import com.weldevik.modules.loyalty.LoyaltyProgramDialogFragment
import com.weldevik.modules.shopping.FragmentShoppingList
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.MenuHandler
import com.weldevik.utils.NotifyUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("DEPRECATION")
class MainActivity : CoreActivity(), View.OnClickListener, LocationListener,
    TextWatcher, TextView.OnEditorActionListener, ListItemClickListener, MainActivityInterface, BeaconCallbacks {

    lateinit var mainActivityBinding: ActivityMainBinding

    private var onClickListener: View.OnClickListener? = null

    private var handler: Handler? = null

    val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    internal fun checkAdditionalProductDescription() {
        val whiteLabelConfig = ConfigurationOperations.whiteLabelConfig(applicationContext)
        val additionalProductDescription = whiteLabelConfig.additionalProductDescription

        if (additionalProductDescription == null || additionalProductDescription.isEmpty()) {
            // Hide Checkout Additional Product Description
            mainActivityBinding.llNavigationFooter.llPlusTenCheckoutSideMenu.visibility = View.GONE

            //set margin bottom for ll_navigation footer
            val dp = 16
            val px = (dp * resources.displayMetrics.density + 0.5f).toInt()
            val params1 = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            params1.bottomMargin = px
            params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
            mainActivityBinding.llNavigationFooter.root.layoutParams = params1
        } else {
            //Show Checkout Additional Product Description
            mainActivityBinding.llNavigationFooter.llPlusTenCheckoutSideMenu.visibility = View.VISIBLE
            mainActivityBinding.llNavigationFooter.layoutPlusTenPerCheckoutInclude.tvPlusTenCheckoutTitle.text = whiteLabelConfig.additionalProductDescription

            //remove margin bottom for ll_navigation footer
            val params1 = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            params1.bottomMargin = 0
            params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
            mainActivityBinding.llNavigationFooter.root.layoutParams = params1
        }
    }

    internal fun setHeaderAndFooterDynamicallyOnNavigationMenu() {
        val customer = AppPreferences.customer
        val llNavHeaderBox = findViewById<LinearLayout>(R.id.ll_nav_header_box)
        if (ConfigurationOperations.whiteLabelConfig(applicationContext).isNewNavMenuEnabled) {
            //setting new navigation header
            mainActivityBinding.llNavHeader.root.visibility = View.VISIBLE
            //hide old layout
            mainActivityBinding.llOldNavHeaderMenu.root.visibility = View.GONE
            validationIsAvailableMenu()
            //footer
            mainActivityBinding.llNavigationFooter.root.visibility = View.VISIBLE
            val dp = if (customer!!.isGuestUser) 120 else 100
            val px = (dp * resources.displayMetrics.density + 0.5f).toInt()
            val relativeParams1 = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            relativeParams1.setMargins(0, 0, 0, px)
            llNavHeaderBox.layoutParams = relativeParams1
        } else {
            //hide new layout header
            mainActivityBinding.llNavHeader.root.visibility = View.GONE
            //show old header layout
            mainActivityBinding.llOldNavHeaderMenu.root.visibility = View.VISIBLE
            //hide footer
            mainActivityBinding.llNavigationFooter.root.visibility = View.GONE
            val dp = 0
            val px = (dp * resources.displayMetrics.density + 0.5f).toInt()
            val relativeParams1 = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            relativeParams1.setMargins(0, 0, 0, px)
            llNavHeaderBox.layoutParams = relativeParams1
        }
    }

    private fun validationIsAvailableMenu() {
        val whiteLabelConfig = ConfigurationOperations.whiteLabelConfig(this@MainActivity)

        if (!whiteLabelConfig.isEnableV4Menu) {
            val customer = AppPreferences.customer
            val sideMenuList = Configuration.getSideMenuSet(customer?.userType ?: 2)
            var isMenuAvailable = false
            for (sideMenuModel in sideMenuList) {
                if (sideMenuModel.screenName.equals(resources.getString(R.string.feedback), ignoreCase = true)) {
                    isMenuAvailable = true
                }
            }
            if (!isMenuAvailable) {
                mainActivityBinding.llNavigationFooter.tvFeedback.visibility = View.GONE
            }
        }
    }

    private fun onLogOutResponse(response: BaseApiResponse) {
        // hide loader on api data load
        toggleLoader(false, null)

        if (response.isSuccessful && response.statusCode == 11111) {
            coroutineScope.launch(Dispatchers.IO, block = MainActivityLogOutClosure1x1(this@MainActivity))
        } else {
            NotifyUser.notifyError(this@MainActivity, response.message, null)
        }
    }

    /**
     * Forwards the click to the registered listener and clears the toolbar search text
     * when the shopping list is shown.
     */
    private fun showShoppingList(v: View) {

        onClickListener?.let {
            it.onClick(v)
            val fragment = supportFragmentManager.findFragmentById(R.id.fl_app_bar_main)
            if (fragment is FragmentShoppingList) {
                val whiteLabelConfig = ConfigurationOperations.whiteLabelConfig(this@MainActivity)
                if (whiteLabelConfig.isEnableV4Menu) {
                    // Clear search text on views
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.text = ""
                }else{
                    // Clear search text on views
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.text = ""
                }

            }
        }
    }

    private fun showLoyaltyScreen() {
        try {
            val customer = AppPreferences.customer!!
            if ((customer.loyalty ?: 0L) <= 0L) {
                CouponOperations.openDialog(
                    supportFragmentManager,
                    object : DialogDismiss {
                        override fun onDialogDismissed(updated: Boolean) {
                            if (updated) {
                                loadNavigationHeader()
                            }
                        }
                    }
                )
            } else {
                LoyaltyProgramDialogFragment.getInstance(null)
                    .show(supportFragmentManager, null)
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }

     internal fun navInboxMenuIcon(){
        if (AppPreferences.customer == null) {
            return
        }

        mainActivityBinding.llNavHeader.tvMainInboxTempMenu.visibility = View.INVISIBLE
        val screenNameInbox = resources.getString(R.string.inbox)
        val inboxCount = AppPreferences.getCount(screenNameInbox)
        runOnUiThread {
            if (inboxCount > 0) {
                mainActivityBinding.llNavHeader.tvMainInboxTempMenu.text = inboxCount.toString()
                mainActivityBinding.llNavHeader.tvMainInboxTempMenu.visibility = View.VISIBLE
                mainActivityBinding.llNavHeader.tvMainInboxTempMenu.animation =
                    BasicAnimation.shake(applicationContext)
            } else {
                if (mainActivityBinding.llNavHeader.tvMainInboxTempMenu.animation != null) {
                    mainActivityBinding.llNavHeader.tvMainInboxTempMenu.animation.cancel()
                }
                mainActivityBinding.llNavHeader.tvMainInboxTempMenu.visibility = View.GONE
            }
        }

    }

    private fun toggleInboxMenu(){
        if (ConfigurationOperations.whiteLabelConfig(this@MainActivity).isEnableV4Menu) return
        val customer = AppPreferences.customer ?: return
        val sideMenuList = MenuHandler.createSideMenuList(applicationContext, customer)
        if (ConfigurationOperations.whiteLabelConfig(this@MainActivity).isEnableV4Menu) {
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarMenu2.visibility = View.INVISIBLE
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarMenu2.visibility = View.VISIBLE
        } else {
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarMenu2.visibility = View.INVISIBLE
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarMenu2.visibility = View.VISIBLE
        }
        for (sideMenuModel in sideMenuList) {
            if (sideMenuModel.screenName.equals(
                    applicationContext.resources.getString(R.string.inbox),
                    ignoreCase = true
                )
            ) {

                // show the inbox count after a short delay
                if (sideMenuModel.count > 0) {
                    val handler = Handler(Looper.myLooper()!!)
                    handler.postDelayed({
                        if (ConfigurationOperations.whiteLabelConfig(this@MainActivity).isEnableV4Menu) {
                            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarMenu2.text =
                                sideMenuModel.count.toString()
                            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarMenu2.visibility =
                                View.VISIBLE
                        } else {
                            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarMenu2.text =
                                sideMenuModel.count.toString()
                            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarMenu2.visibility =
                                View.VISIBLE
                            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarMenu2.animation =
                                BasicAnimation.shake(applicationContext)
                        }

                    }, 2000)
                } else {
                    if (ConfigurationOperations.whiteLabelConfig(this@MainActivity).isEnableV4Menu) {
                        mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarMenu2.visibility =
                            View.INVISIBLE
                        mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.rlMainToolbarMenu2.visibility =
                            View.VISIBLE
                    } else {
                        mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarMenu2.visibility =
                            View.INVISIBLE
                        mainActivityBinding.appBarMainInclude.toolbarAppBarMain.rlMainToolbarMenu2.visibility =
                            View.VISIBLE
                    }
                }
            }
        }

    }

}
