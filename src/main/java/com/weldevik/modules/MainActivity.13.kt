package com.weldevik.modules

import android.annotation.SuppressLint
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.location.LocationListener
import android.os.Handler
import android.os.Looper
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.weldevik.R
import com.weldevik.animation.BasicAnimation
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.CoreActivity
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.callbacks.PermissionCallback
import com.weldevik.connectbeacon.BeaconCallbacks
import com.weldevik.databinding.ActivityMainBinding
import com.weldevik.models.GenericProductsModel
import com.weldevik.models.ProductModel
import com.weldevik.models.SideMenuModel
import com.weldevik.models.StoreDataVersionModel
import com.weldevik.modules.search.SearchResultMainFragment
import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.service.DataVersionService
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.GetProductType
import com.weldevik.utils.MenuHandler
import com.weldevik.utils.SoftKeyboard
import com.weldevik.variable.FragmentId
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ServiceAction
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : CoreActivity(), View.OnClickListener, LocationListener,
    TextWatcher, TextView.OnEditorActionListener, ListItemClickListener,
    MainActivityInterface, BeaconCallbacks {

    private var permissionCallback: PermissionCallback? = null
    private lateinit var handler: Handler
    internal lateinit var mainActivityBinding: ActivityMainBinding
    private var onClickListener: View.OnClickListener? = null
    private var activeFragment: FragmentId? = null

    internal val coroutineScope = CoroutineScope(Dispatchers.Main)

    private lateinit var shoppingViewModel: ShoppingViewModel


    /**
     * toggle user action depending on the working of activity
     */
    override fun screenAccessToggle(accessOff: Boolean) {
        toggleScreenAccess(accessOff)
    }

    /***
     * @param action This method is manages the data sync calls  for the app
     */
    override fun dataSyncAction(action: ServiceAction) {
        if (action == ServiceAction.RESTART) {
            val storeDataVersionModel = AppPreferences.getObject(
                "storeDataVersion",
                StoreDataVersionModel::class.java
            )

            if (storeDataVersionModel != null) {
                storeDataVersionModel.storePromotionVersionSync = ""
                storeDataVersionModel.billboardVersionSync = ""
                storeDataVersionModel.adFlyerVersionSync = ""
                storeDataVersionModel.loyaltyRewardsProductsVersionSync = ""
                storeDataVersionModel.couponsVersionSync = ""
                storeDataVersionModel.aisleVersionSync = ""
                AppPreferences.saveObject(
                    storeDataVersionModel,
                    "storeDataVersion"
                )
            }
            AppPreferences.save(
                "shoppingListVersion",
                ""
            )
            coroutineScope.launch(Dispatchers.IO) {
                AppDatabase.clearAppData(applicationContext)
                withContext(Dispatchers.Main, MainActivityDataSyncActionClosure1x1(this@MainActivity))
            }
        }
    }

    /**
     * @param visible toggle the visibility of main top loader
     * @param loaderMessage the message that need to show with loader
     */
    override fun toggleLoader(visible: Boolean, loaderMessage: String?) {
        runOnUiThread {
            var loaderTitle = ""
            if (loaderMessage != null) {
                loaderTitle = loaderMessage
            }
            mainActivityBinding.appBarMainInclude.progressAppBarMain.setProgressText(loaderTitle)
            if (visible) {
                mainActivityBinding.appBarMainInclude.progressAppBarMain.coreProgressBarLayout.visibility =
                    View.VISIBLE
                mainActivityBinding.appBarMainInclude.progressAppBarMain.coreProgressBar.smoothToShow()
                Handler(Looper.getMainLooper()).postDelayed({
                        mainActivityBinding.appBarMainInclude.progressAppBarMain.coreProgressBarText.text = ""
                        mainActivityBinding.appBarMainInclude.progressAppBarMain.coreProgressBar.smoothToHide()
                        mainActivityBinding.appBarMainInclude.progressAppBarMain.coreProgressBarLayout.visibility =
                            View.GONE
                    toggleScreenAccess(false)
                }, 50000) // 50 Seconds
            } else {
                mainActivityBinding.appBarMainInclude.progressAppBarMain.coreProgressBarLayout.visibility =
                    View.GONE
                mainActivityBinding.appBarMainInclude.progressAppBarMain.coreProgressBar.smoothToHide()
            }
           toggleScreenAccess(visible)
        }
    }

    /**
     * @param onClickListener define how and what kind of click going to get in the screen for extra operations
     */
    override fun subscribeClick(onClickListener: View.OnClickListener?) {
        this.onClickListener = onClickListener
    }

    /**
     * @param requestedPermissions custom permission request entry point for fragments and adaptors
     * @param requestCode unique code has been generator for type of request
     * @param permissionCallback the callback of permission response
     */
    override fun requestWeldevikPermission(
        requestedPermissions: Array<out String>,
        requestCode: Int,
        permissionCallback: PermissionCallback?
    ) {
        this.permissionCallback = permissionCallback
        super.requestAppPermission(requestedPermissions, requestCode)
    }

    /**
     * set the default and coming from specific user action value for sub menu
     * @param icon the icon which is placed in sub menu
     * @param count the number of items that need to show along with the icon
     */
    override fun setSubMenu(icon: Int, count: Int) {
        runOnUiThread(Runnable {
            val whiteLabelConfig = ConfigurationOperations.whiteLabelConfig(this)
            if(whiteLabelConfig.isEnableV4Menu){
                if(count > 0) {
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarMenu2.text = count.toString()
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarMenu2.visibility = View.VISIBLE
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarMenu2.animation = BasicAnimation.shake(applicationContext)
                }else{
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarMenu2.animation?.cancel()
                    mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.tvMainToolbarMenu2.visibility = View.GONE
                }
            } else {
                if(count > 0) {
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarMenu2.text = count.toString()
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarMenu2.visibility = View.VISIBLE
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarMenu2.animation = BasicAnimation.shake(applicationContext)
                }else{
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarMenu2.animation?.cancel()
                    mainActivityBinding.appBarMainInclude.toolbarAppBarMain.tvMainToolbarMenu2.visibility = View.GONE
                }
            }
        })

    }

    /**
     * @param searchChar the text entered in the search field
     * Define how auto suggestion ui working for search
     */
    override fun onTextChanged(searchChar: CharSequence?, start: Int, before: Int, count: Int) {
        if (searchChar == null || searchChar.isEmpty()) {
            return
        }
        handler.removeMessages(1000)
        handler.sendEmptyMessageDelayed(1000, 800)
        if (bottomShoppingListClicked) {
            mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * @param obj Selected item
     * @param view : view that item has been placed
     * @param position:position of the item selected long with the index position
     * To handle the click of side menu and suggestion click
     */
    override fun onItemClicked(obj: Any?, view: View, position: Int) {
        if (view.id == R.id.rl_side_menu_item && obj is SideMenuModel) {
            if(ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu){
                onClick(mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.ivMainToolbarMainMenu)
            }else {
                onClick(mainActivityBinding.appBarMainInclude.toolbarAppBarMain.ivMainToolbarMainMenu)
            }
            MenuHandler.menuClicked(obj, view, this, this)
        }
        if (view.id == R.id.cb_suggestion_list_item) {
            (obj as GenericProductsModel).updateFreeText()
            val productTypeObj = obj as ProductModel
            val productType = GetProductType.get(productTypeObj)
            ShoppingOperations.addProductWithApi(
                productType,
                obj,
                ProductSource.SEARCH,
                listId(),
                this,
                this,
                shoppingViewModel
            ).observe(this){
                onClickListener?.onClick(view)
                Handler(this@MainActivity.mainLooper).postDelayed({
                    if(ConfigurationOperations.whiteLabelConfig(this).isEnableV4Menu){
                        this@MainActivity.updateCountOnShoppingListBadge(true)
                    }
                }, 600)
            }
        }
    }

    /**
     * @param v : View that has been selected
     * @param actionId : what type of action need be performed,generally it's sear action in our case
     * @param event key event that has been performed
     * this call back is used for finding the action performed on edittext field
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            SoftKeyboard.hide(v!!, applicationContext)
            setFragment(
                SearchResultMainFragment.getInstance(v.text.toString(), null, this.activeFragment, 0),
                FragmentId.SearchResultMainFragment.index.toString()
            )
            dismissSearch()
            return true
        }
        dismissSearch()
        return false
    }

    /***
     * This is trigger the job scheduling call for the data sync
     */
    @SuppressLint("MissingPermission")
    override fun triggerDatSync() {
        val jobScheduler = getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        jobScheduler.schedule(
            JobInfo.Builder(
                System.currentTimeMillis().toInt(),
                ComponentName(this, DataVersionService::class.java)
            ).setRequiresCharging(false)
                .setMinimumLatency(0).setBackoffCriteria(500, JobInfo.BACKOFF_POLICY_LINEAR)
                .setOverrideDeadline(10000).setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .build()
        )
    }

}
