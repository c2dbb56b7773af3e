package com.weldevik.modules

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.location.LocationListener
import android.os.Message
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.weldevik.R
import com.weldevik.apicaller.AppResourceViewModel
import com.weldevik.base.CoreActivity
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.connectbeacon.BeaconCallbacks
import com.weldevik.databinding.ActivityMainBinding
import com.weldevik.logger.Logger
import com.weldevik.modules.dashboard.DashboardFragment
import com.weldevik.modules.product.SuggestionsAdapter
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.CheckInternet
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.tasks.InboxMessageTask
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.SoftKeyboard
import com.weldevik.utils.SystemInformation
import com.weldevik.variable.FragmentId
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// This file shows one section of the MainActivity class: the search and toolbar handlers,
// the in-store switch, the inbox message count and the app version check.
// Used here, declared in other parts:
//   private fun colorStateList(colorCode: Int)
//   internal fun navInboxMenuIcon()
//   private fun handleAppVersionResponse(activity: MainActivity, response: BaseApiResponse)
//   private fun showMessageBadgeForBottomNavigation()
//   override fun onClick(view: View)
//   companion object Companion
class MainActivity : CoreActivity(),
    View.OnClickListener,
    LocationListener,
    TextWatcher,
    TextView.OnEditorActionListener,
    ListItemClickListener,
    MainActivityInterface,
    BeaconCallbacks {

    private var iconColorStates: ColorStateList? = null
    internal lateinit var mainActivityBinding: ActivityMainBinding
    private var onClickListener: View.OnClickListener? = null
    internal var suggestionsAdapter: SuggestionsAdapter? = null
    private val simpleName = MainActivity::class.java.simpleName
    private var activeFragment: FragmentId? = null
    internal val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    // Scan button on the V4 toolbar
    private fun onV4ScanButtonClick() {
        if (activeFragment == FragmentId.ShoppingListCoreFragment) {
            onClickListener?.onClick(mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarScan)
        }
    }

    private fun onV4SearchFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            dismissSearch()
        }
    }

    // Starts the suggestion search for the V4 toolbar search text
    private fun handleV4SearchMessage(msg: Message): Boolean {
        if (msg.what == 1000) {
            suggestionsAdapter?.updateList(ArrayList())
            val text = mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.text
            if (!text.isNullOrEmpty() && text.length > 2) {
                mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.pbSvMainToolbar.visibility = View.VISIBLE
                coroutineScope.launch(Dispatchers.IO, block = MainActivityApplyListenersClosure3x1(this, text))
            }
        }
        return false
    }

    private fun onInStoreSwitchChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            AppPreferences.save("inStoreSwitchStatus", true)
            colorStateList(R.color.primaryColor)
            mainActivityBinding.appBarMainInclude.bottomNavigation.itemIconTintList = iconColorStates
            val scanTintList = ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_checked)
                ),
                intArrayOf(
                    Color.parseColor(resources.getString(R.color.iconColor)),
                    Color.parseColor(resources.getString(R.color.iconColor))
                )
            )
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarScan.imageTintList = scanTintList
        } else {
            AppPreferences.save("inStoreSwitchStatus", false)
            colorStateList(R.color.secondaryColor)
            mainActivityBinding.appBarMainInclude.bottomNavigation.itemIconTintList = iconColorStates
            val scanTintList = ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_checked)
                ),
                intArrayOf(
                    Color.parseColor(resources.getString(R.color.secondaryColor)),
                    Color.parseColor(resources.getString(R.color.secondaryColor))
                )
            )
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarScan.imageTintList = scanTintList
        }

        for (frag in supportFragmentManager.fragments) {
            if (frag is DashboardFragment) {
                frag.updateDashboardView()
            }
        }
        val intent = Intent("switch_toggle")
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    // Collapses the bottom sheet and focuses the V4 toolbar search field
    private fun onV4SearchTouch(view: View, event: MotionEvent): Boolean {
        if (mBottomSheetBehaviour.state == BottomSheetBehavior.STATE_EXPANDED) {
            mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.requestFocus()
        return false
    }

    // Scan button on the older toolbar
    private fun onScanButtonClick() {
        if (activeFragment == FragmentId.ShoppingListCoreFragment) {
            onClickListener?.onClick(mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarScan)
        }
    }

    private fun onSearchFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            dismissSearch()
        }
    }

    // Starts the suggestion search for the older toolbar search text
    private fun handleSearchMessage(msg: Message): Boolean {
        if (msg.what == 1000) {
            suggestionsAdapter?.updateList(ArrayList())
            val text = mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.text
            if (!text.isNullOrEmpty() && text.length > 2) {
                mainActivityBinding.appBarMainInclude.toolbarAppBarMain.pbSvMainToolbar.visibility = View.VISIBLE
                coroutineScope.launch(Dispatchers.IO, block = MainActivityApplyListenersClosure8x1(this, text))
            }
        }
        return false
    }

    private fun getMessageCountAPICall() {
        val messageCountLiveData = InboxMessageTask.getMessageCountVM(this)
        messageCountLiveData.observable!!.observe(this) { response: BaseApiResponse? ->
            if (response != null) {
                if (response.isSuccessful && response.statusCode == 11111) {
                    val inboxKey = resources.getString(R.string.inbox)
                    val jsonObject = response.data!!
                    val messageCountObject = jsonObject.getAsJsonObject("messageCount")
                    val unReadCount = messageCountObject.get("unreadCount").asInt
                    AppPreferences.saveCount(inboxKey, unReadCount.toString())

                    // Show badge on bottom navigation or update toolbar icon
                    if (ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu) {
                        showMessageBadgeForBottomNavigation()
                    } else {
                        navInboxMenuIcon()
                    }
                } else {
                    Logger.e(simpleName, response.message)
                }
            } else {
                Logger.e(simpleName, getString(R.string.something_went_wrong))
            }
        }
    }

    private fun verifyLocalSearch() {
        coroutineScope.launch(Dispatchers.IO) {
            val context = applicationContext
            val mAppDatabase = AppDatabase.getDatabase(context)
            val mProductGenericDAO = mAppDatabase.genericProductDAO()
            val mProductGenericModel = mProductGenericDAO.fetchGenericProducts()

            if (mProductGenericModel.isEmpty() || mProductGenericModel.size <= 500) {
                val products = ConfigurationOperations.genericProducts(context)
                mProductGenericDAO.clearGenericProducts()
                mProductGenericDAO.insertGenericProducts(products)
            }
        }
    }

    private fun dismissSearch() {
        val context = this
        val isEnableV4Menu = ConfigurationOperations.whiteLabelConfig(context).isEnableV4Menu

        if (isEnableV4Menu) {
            SoftKeyboard.hide(mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar, context)
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.setText("", false)
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.svMainSearchViewToolbar.clearFocus()
        } else {
            SoftKeyboard.hide(mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar, context)
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.setText("", false)
            mainActivityBinding.appBarMainInclude.toolbarAppBarMain.svMainSearchViewToolbar.clearFocus()
        }

        suggestionsAdapter?.updateList(ArrayList())
    }

    private fun appVersionCheck() {
        val context = this
        if (!CheckInternet.check()) {
            return
        }

        val factory = AppResourceViewModel.Factory(application)
        val versionViewModel = ViewModelProvider(this, factory).get(AppResourceViewModel::class.java)

        val customerModel = AppPreferences.getCustomer(context.applicationContext)
        if (customerModel != null) {
            var userToken = AppPreferences.getUserToken()
            if (userToken.isEmpty()) {
                userToken = "1"
            }
            val identifier = AppPreferences.getIdentifier()
            versionViewModel.fetchAppVersionVmProcess(
                identifier,
                SystemInformation.bleCapable(context.applicationContext),
                userToken,
                listId()
            )
            versionViewModel.getAppVersionObserver().observe(this) { response: BaseApiResponse ->
                handleAppVersionResponse(context, response)
            }
        }
    }

}
