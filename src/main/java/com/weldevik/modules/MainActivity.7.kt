package com.weldevik.modules

import android.content.Context
import android.location.LocationListener
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider

import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.apicaller.CouponRepository
import com.weldevik.apicaller.FavouriteViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.CoreActivity
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.connectbeacon.BeaconCallbacks
import com.weldevik.databinding.ActivityMainBinding
import com.weldevik.models.StoreDataVersionModel
import com.weldevik.modules.dashboard.WelcomeLoyaltyInfoDialog
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.FavouriteDAO
import com.weldevik.storage.database.ShoppingDAO
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.DateOperations
import com.weldevik.utils.IntentDataHandler
import com.weldevik.utils.StoreDataVersionCheck
import com.weldevik.variable.ConstantsValues
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.gson.JsonObject

import io.intercom.android.sdk.Intercom

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : CoreActivity(), View.OnClickListener, LocationListener, TextWatcher,
    TextView.OnEditorActionListener, ListItemClickListener, MainActivityInterface, BeaconCallbacks {

    private lateinit var myListBadge: View
    private lateinit var messageBadge: View
    private lateinit var shoppingViewModel: ShoppingViewModel
    private lateinit var localContext: Context
    internal lateinit var mainActivityBinding: ActivityMainBinding
    internal val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main)


    private fun isIntercomVisibility(isVisible: Boolean) {
        if (isVisible) {
            if (Configuration.instance!!.config!!.isIntercomAvailable && !isGuestUser) {
                Intercom.client().setLauncherVisibility(Intercom.Visibility.VISIBLE)
                Intercom.client().setInAppMessageVisibility(Intercom.Visibility.VISIBLE)
            }
        } else {
            if (Configuration.instance!!.config!!.isIntercomAvailable && !isGuestUser) {
                Intercom.client().setLauncherVisibility(Intercom.Visibility.GONE)
                Intercom.client().setInAppMessageVisibility(Intercom.Visibility.GONE)
            }
        }
    }


    private fun showMessageBadgeForBottomNavigation() {
        if (AppPreferences.getCustomer() == null) {
            return
        }
        val countKey: String = this.resources.getString(R.string.inbox)
        val countValue: Int = AppPreferences.getCount(countKey)
        messageBadge.findViewById<AppCompatTextView>(R.id.bottomsheet_notification_badge).run {
            if (countValue > 0) {
                this.text = countValue.toString()
                this.visibility = View.VISIBLE

            } else {
                this.visibility = View.GONE
            }
        }
    }

    internal fun showShoppingListBadgeForBottomNavigation(count: Int) {
        if (AppPreferences.getCustomer() == null) {
            return
        }
        myListBadge.findViewById<AppCompatTextView>(R.id.bottomsheet_notification_badge).run {
            if (count > 0) {
                this.text = count.toString()
                this.visibility = View.VISIBLE
            } else {
                this.visibility = View.GONE
            }
        }
    }

    private fun getShoppingCount() {
        coroutineScope.launch(Dispatchers.IO) {
            shoppingViewModel.getActiveShoppingList(listId(), "categorySortKey")
            val shoppingItemsObserver = shoppingViewModel.activeShoppingItemObserver
            withContext(
                Dispatchers.Main,
                MainActivityGetShoppingCountClosure1x1(this@MainActivity, shoppingItemsObserver)
            )
        }
    }


    internal fun getShoppingCompletedListTotalCount() {
        coroutineScope.launch(Dispatchers.IO) {
            shoppingViewModel.getCompletedList(listId(), "categorySortKey")
            val shoppingItemsObserver = shoppingViewModel.completedShoppingItemObserver
            withContext(
                Dispatchers.Main,
                MainActivityGetShoppingCompletedListTotalCountClosure1x1(this@MainActivity, shoppingItemsObserver)
            )

        }
    }


    private fun switchToggleFeature() {
        if (AppPreferences.getBoolean("inStoreMode")) {
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.swInStoreSwitch.visibility =
                View.VISIBLE
        } else {
            mainActivityBinding.appBarMainInclude.vFourToolbarAppBarMain.swInStoreSwitch.visibility =
                View.GONE
        }
    }



    /*My Favorites sync*/
    internal fun syncMyFavData() {
        val favouriteDAO: FavouriteDAO = AppDatabase.getDatabase(this).favouriteDAO()
        val viewModel =
            ViewModelProvider(this, FavouriteViewModel.Factory(application)).get(
                FavouriteViewModel::class.java
            )
        coroutineScope.launch(
            context = Dispatchers.IO,
            block = MainActivitySyncMyFavDataClosure(favouriteDAO, viewModel, this)
        )
    }


    /*Shopping List sync*/
    internal fun syncShoppingList() {
        val shoppingDAO: ShoppingDAO =
            AppDatabase.getDatabase(localContext).shoppingDAO()
        val factory = ShoppingViewModel.Factory(shoppingDAO, application)
        val viewModel = ViewModelProvider(this, factory).get(
            ShoppingViewModel::class.java
        )

        coroutineScope.launch(
            context = Dispatchers.IO,
            block = MainActivitySyncShoppingListClosure(viewModel, this)
        )

    }


    //returns the notification's loc-key if it is present and valid, otherwise null
    private fun validLockKey(message: JsonObject?): String? {
        if (message != null && message.has("loc-key")) {
            val locKey: String? = message["loc-key"].asString
            if (locKey.isNullOrEmpty() || locKey.equals("null", ignoreCase = true)) {
                return null
            } else {
                return locKey
            }
        }
        return null
    }


    private fun checkCouponsDeeplink(couponIdAsString: String?, objectData: JsonObject?) {
        var couponIdValue: Long = -1
        couponIdAsString?.let {
            couponIdValue = couponIdAsString.toLong()
        }
        val couponTypeOfflineRedeem = AtomicReference<Int?>()
        coroutineScope.launch(
            context = Dispatchers.IO,
            block = MainActivityCheckCouponsDeeplinkClosure(couponTypeOfflineRedeem, this, objectData, couponIdValue)
        )
    }

    private fun getCouponAlertObject(objectData: JsonObject?) {
        toggleLoader(false, "")
        IntentDataHandler(this).triggerAlert(objectData, supportFragmentManager, this)
    }


    private fun myListBadgeInitialization() {
        val view: BottomNavigationMenuView =
            mainActivityBinding.appBarMainInclude.bottomNavigation.getChildAt(0) as BottomNavigationMenuView
        val itemView: BottomNavigationItemView =
            view.getChildAt(1) as BottomNavigationItemView

        myListBadge = LayoutInflater.from(this)
            .inflate(R.layout.notification_badge, itemView, true)

        myListBadge.findViewById<AppCompatTextView>(R.id.bottomsheet_notification_badge).visibility =
            View.GONE
    }


    private fun messageBadgeInitialization() {
        val view: BottomNavigationMenuView =
            mainActivityBinding.appBarMainInclude.bottomNavigation.getChildAt(0) as BottomNavigationMenuView
        val itemView: BottomNavigationItemView =
            view.getChildAt(2) as BottomNavigationItemView

        messageBadge = LayoutInflater.from(this)
            .inflate(R.layout.notification_badge, itemView, true)

        messageBadge.findViewById<AppCompatTextView>(R.id.bottomsheet_notification_badge).visibility =
            View.GONE
    }


    private fun loyaltyInfoPopup() {
        try {
            val loyaltyCareInfo = WelcomeLoyaltyInfoDialog()
            if (!loyaltyCareInfo.isVisible) {
                loyaltyCareInfo.show(supportFragmentManager, "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    private fun getCoupons(objectData: JsonObject) {
        val couponList = CouponRepository.INSTANCE.getCoupon(localContext)
        couponList.observe(mainActivityBinding.lifecycleOwner as MainActivity) {
            getCouponAlertObject(objectData)
        }
    }

    private fun getCoupons(storeDataVersionModel: StoreDataVersionModel, objectData: JsonObject) {
        val couponList = CouponRepository.INSTANCE.getCoupon(localContext)
        couponList.observe(mainActivityBinding.lifecycleOwner as MainActivity) {
            storeDataVersionModel.couponsVersionSync =
                DateOperations.getTodayDateTime(ConstantsValues.VERSION_DATE_FORMAT.toPattern())
            AppPreferences.saveObject(storeDataVersionModel, "storeDataVersion")
            getCouponAlertObject(objectData)
        }
    }

    internal fun checkDataVersionAndLoadCoupons(syncOptionValue: Boolean, objectData: JsonObject) {
        toggleLoader(true, localContext.resources.getString(R.string.please_wait))
        val getDataVersion = StoreDataVersionCheck.dataVersionApiCall(localContext)
        getDataVersion?.observe(mainActivityBinding.lifecycleOwner as MainActivity,
            { response: BaseApiResponse ->
                try {
                    when (response) {
                        is ApiResponse.ResponseApi -> {
                            val storeDataVersionServer =
                                response.body as StoreDataVersionServer
                            storeDataVersionServer.run {
                                if (this.status == true) {
                                    this.body?.let { storeDataVersionServerModel ->
                                        val storeDataVersionLocal =
                                            AppPreferences.getObject(
                                                "storeDataVersion",
                                                StoreDataVersionModel::class.java
                                            )
                                        when {
                                            syncOptionValue -> {
                                                if (!storeDataVersionServerModel.equals(
                                                        storeDataVersionLocal
                                                    )
                                                ) {
                                                    getCoupons(
                                                        storeDataVersionServerModel,
                                                        objectData
                                                    )
                                                } else {
                                                    storeDataVersionLocal.couponsVersionSync =
                                                        DateOperations.getTodayDateTime(
                                                            ConstantsValues.VERSION_DATE_FORMAT.toPattern()
                                                        )
                                                    AppPreferences.saveObject(
                                                        storeDataVersionLocal, "storeDataVersion"
                                                    )
                                                    getCouponAlertObject(objectData)
                                                }
                                            }
                                            storeDataVersionLocal?.favouriteVersionSync == storeDataversion!!.favouriteVersionSync -> {
                                                storeDataVersionLocal.couponsVersionSync =
                                                    DateOperations.getTodayDateTime(
                                                        ConstantsValues.VERSION_DATE_FORMAT.toPattern()
                                                    )
                                                AppPreferences.saveObject(
                                                    storeDataVersionLocal, "storeDataVersion"
                                                )
                                                getCouponAlertObject(objectData)
                                            }
                                            else -> {
                                                getCoupons(storeDataVersionServerModel, objectData)
                                            }
                                        }
                                    }
                                } else {
                                    storeDataversion!!.couponsVersionSync =
                                        DateOperations.getTodayDateTime(ConstantsValues.VERSION_DATE_FORMAT.toPattern())
                                    AppPreferences.saveObject(storeDataversion!!, "storeDataVersion")
                                    getCoupons(objectData)
                                }
                            }
                        }
                        is ApiResponse.Failure -> {
                            getCoupons(objectData)
                        }
                        else -> {

                            getCoupons(objectData)
                        }
                    }
                }catch (e:Exception){
                    toggleLoader(false, "")
                }
            })
    }

}
