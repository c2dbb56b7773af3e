/*
 * Refreshes cached store data in steps. It fetches the store's current data versions, compares
 * each one with the versions saved from the last run, and downloads only the areas that changed,
 * plus a shopping-list sync. Each started download adds an endpoint key to syncCallSet, and each
 * completion removes its key and calls checkAndFinishJob. That method turns the count of pending
 * keys into a percentage for the callback and reports the end once the set is empty. A successful
 * download writes today's date into the matching *Sync field of the shared version model and saves
 * the whole model to preferences. The callback and coroutine scope live in the companion and must
 * be supplied through newInstance before initDataSync runs.
 */
package com.weldevik.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.weldevik.apicaller.AppResourceRepository
import com.weldevik.apicaller.CouponRepository
import com.weldevik.apicaller.ProductRepository
import com.weldevik.apicaller.ShoppingRepository
import com.weldevik.apicaller.StoresRepository
import com.weldevik.logger.Logger
import com.weldevik.models.CustomerModel
import com.weldevik.models.StoreDataVersionModel
import com.weldevik.models.WeeklyAdFlyerModel
import com.weldevik.network.CheckInternet
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.variable.ConstantsValues
import com.google.gson.Gson
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * There is a single shared instance, because the constructor is private and newInstance hands out
 * the same object each time.
 */
class DataSyncOperations private constructor() {
    /**
     * Holds the size of syncCallSet right after versionChecks queued its work and is the divisor
     * for progress; it stays 0 until that point.
     */
    private var totalSyncOperations = 0
    /**
     * Receives sync events: started after a successful version response, progress as a rounded
     * percentage each time a key is removed, and finished when no keys remain.
     */
    interface DataSyncCallback {
        fun dataSyncStarted()
        fun progress(progress: Int)
        fun dataSyncFinished()
    }

    /**
     * Endpoint keys of requests still pending. Because it is a set, adding a key that is already
     * present leaves one entry and does not raise the count.
     */
    val syncCallSet = HashSet<String>()

    companion object {
        // Reading this or coroutineScope before newInstance has run throws
        // UninitializedPropertyAccessException. Each newInstance call replaces both, so the shared
        // instance reports to the most recent caller.
        private lateinit var dataSyncCallback: DataSyncCallback
        private lateinit var coroutineScope: CoroutineScope
        // Created on the first newInstance call and reused afterwards, so syncCallSet and
        // totalSyncOperations carry over from one run to the next.
        private var dataSyncOperations: DataSyncOperations? = null

        fun newInstance(dataSyncCallback: DataSyncCallback, coroutineScope: CoroutineScope): DataSyncOperations {
            this.dataSyncCallback = dataSyncCallback
            this.coroutineScope = coroutineScope
            if (dataSyncOperations == null) {
                dataSyncOperations = DataSyncOperations()
            }

            return dataSyncOperations!!
        }
    }

    /**
     * Returns the stored flag only when the key exists and returns false when it is missing, so
     * the default of true passed to getBoolean never takes effect.
     */
    fun isStoreAisleAvailable() = run {
        if (AppPreferences.contains("storeAisleAvailable")) {
            AppPreferences.getBoolean("storeAisleAvailable", true)
        } else {
            false
        }
    }

    /**
     * Everything after the version request runs later in observers, so this returns before any
     * download has finished.
     */
    fun initDataSync(context: Context) {
        dataVersionApiCall(context)
    }

    /**
     * Nothing happens and no callback fires when no customer is saved, there is no connection, or
     * the response is null or unsuccessful.
     */
    private fun dataVersionApiCall(applicationContext: Context) {
        val customerModel = AppPreferences.getCustomer(applicationContext)
        if (customerModel != null) {
            if (CheckInternet.check()) {
                AppResourceRepository.fetchStoreDataVersionCall(customerModel.browseStoreId).observeForever {
                    if (it != null && it.isSuccessful()) {
                        dataSyncCallback.dataSyncStarted()
                        it.getResponseObject("storeDataVersion", StoreDataVersionModel::class.java)?.apply {
                            val oldVersions = AppPreferences.getObject("storeDataVersion", StoreDataVersionModel::class.java)
                            Logger.e("DataSyncOperations", "storeDataVersion: ${Gson().toJson(this)}")
                            Logger.e("DataSyncOperations", "oldVersions: ${Gson().toJson(oldVersions)}")
                            // The model from the server carries no local sync stamps, so the
                            // previous stamps are copied into it; otherwise the save below would
                            // erase the record of when each area was last synced.
                            if (oldVersions != null) {
                                storePromotionVersionSync = oldVersions.storePromotionVersionSync
                                adFlyerVersionSync = oldVersions.adFlyerVersionSync
                                loyaltyRewardsProductsVersionSync =
                                    oldVersions.loyaltyRewardsProductsVersionSync
                                couponsVersionSync = oldVersions.couponsVersionSync
                                aisleVersionSync = oldVersions.aisleVersionSync
                            }
                            //Save new version
                            AppPreferences.saveObject(this, "storeDataVersion")
                            // When no versions were saved before, every comparison runs against an
                            // empty default model.
                            versionChecks(this, oldVersions ?: StoreDataVersionModel(), applicationContext)
                        }
                    }
                }
            }
        }

    }

    /**
     * Each VersionCheck.updateX call receives the new version, the old version and the old sync
     * stamp. When it returns true, the endpoint key is added before the request starts so that the
     * completion handler can find and remove it.
     */
    private fun versionChecks(
        storeDataVersion: StoreDataVersionModel,
        oldVersions: StoreDataVersionModel,
        applicationContext: Context
    ) {
        val customer = AppPreferences.getCustomer(applicationContext)

        //Promotion
        if (VersionCheck.updateStorePromotion(
                storeDataVersion.storePromotionVersion, oldVersions.storePromotionVersion, oldVersions.storePromotionVersionSync
            )
        ) {
            // This string must match the one removed in syncStorePromotions exactly; otherwise the
            // set never empties and dataSyncFinished never fires.
            syncCallSet.add("products/getstorepromotionsbyparams")
            syncStorePromotions(customer, storeDataVersion, applicationContext)
        }

        //Flyers
        if (VersionCheck.updateAdFlyers(
                storeDataVersion.adFlyerVersion, oldVersions.adFlyerVersion, oldVersions.adFlyerVersionSync
            )
        ) {
            syncCallSet.add("stores/getweeklyadflyersbytypev2")

            syncAdFlyer(customer, storeDataVersion, applicationContext)
        }

        //Loyality Reward
        if (VersionCheck.updateLoyaltyProducts(
                storeDataVersion.loyaltyRewardsProductsVersion,
                oldVersions.loyaltyRewardsProductsVersion,
                oldVersions.loyaltyRewardsProductsVersionSync
            )
        ) {
            syncCallSet.add("products/getloyaltyrewardproducts")
            syncFuelRewards(customer, storeDataVersion, applicationContext)
        }

        //CouponsVersion
        if (VersionCheck.updateCoupon(
                storeDataVersion.couponsVersion, oldVersions.couponsVersion,
                oldVersions.couponsVersionSync
            )
        ) {
            syncCallSet.add("coupons/getstorecouponsbyparams")
            syncCoupons(customer, storeDataVersion, applicationContext)
        }

        //AisleVersion
        if (VersionCheck.updateAisle(
                storeDataVersion.aisleVersion,
                oldVersions.aisleVersion,
                oldVersions.aisleVersionSync
            )
        ) {
            // The category list and the aisle list share the aisle version. The aisle list is
            // fetched only when the stored aisle flag is true.
            syncCallSet.add("stores/getcategorylist")
            syncCategory(customer, storeDataVersion, applicationContext)
            if (isStoreAisleAvailable()) {
                syncCallSet.add("stores/getaislelist")
                syncAisle(customer, storeDataVersion, applicationContext)
            }
        }

        //shopping list version
        syncShoppingList(customer, applicationContext)
        // This count is taken after syncShoppingList runs, so it includes the shopping key.
        // Example: if promotions and coupons changed and a customer exists, the set holds three
        // keys and the total is 3.
        totalSyncOperations = syncCallSet.size
        // Reports the starting progress. If the set is already empty at this point, the run
        // finishes at once.
        checkAndFinishJob()
    }

    /**
     * Progress is 100 minus the share of keys still pending. Example: with a total of 3 and one
     * key left, 100 - 1/3*100 = 66.67, which rounds to 67. A total of 0 skips the division and
     * reports 95. An empty set also sends 100 and dataSyncFinished, so every completion path must
     * remove its key before calling this.
     */
    internal fun checkAndFinishJob() {
        if (totalSyncOperations > 0) {
            val progress = (100.0 - (syncCallSet.size.toFloat() * 1.0f / totalSyncOperations.toFloat() * 1.0f * 100.0f)).roundToInt()
            dataSyncCallback.progress(progress)
        } else {
            dataSyncCallback.progress(95)
        }

        if (syncCallSet.size <= 0) {
            dataSyncCallback.progress(100)
            dataSyncCallback.dataSyncFinished()
        }
    }


    /**
     * The key is removed on any emitted value, null included. Only a non-null result stamps
     * storePromotionVersionSync with today's date, so a failed download leaves the previous stamp
     * in place.
     */
    private fun syncStorePromotions(
        customer: CustomerModel?,
        storeDataVersion: StoreDataVersionModel,
        applicationContext: Context
    ) {
        customer?.also {
            ProductRepository.getStorePromotionsByParams(
                it.browseStoreId, it.activeShoppingListId,
                applicationContext
            ).observeForever {
                syncCallSet.remove("products/getstorepromotionsbyparams")
                it?.also {
                    // This changes the model shared by all the sync methods and saves it whole, so
                    // each save also keeps the stamps that other areas wrote earlier.
                    storeDataVersion.storePromotionVersionSync =
                        DateOperations.getTodayDateTime(ConstantsValues.VERSION_DATE_FORMAT.toPattern())
                    //Save new version
                    AppPreferences.saveObject(storeDataVersion, "storeDataVersion")
                }
                checkAndFinishJob()

            }
        }
    }

    /**
     * Here success does not close the area. The key stays in the set until syncAdFlyerProducts
     * completes, and only a null result removes it directly.
     */
    private fun syncAdFlyer(
        customer: CustomerModel?,
        storeDataVersion: StoreDataVersionModel,
        applicationContext: Context
    ) {
        customer?.also {
            val flyersDAO =
                AppDatabase.getDatabase(applicationContext).flyerDAO()
            StoresRepository.getWeeklyAdFlyersByType(
                it.browseStoreId, it.activeShoppingListId,
                applicationContext
            ).observeForever {
                it?.also {
                    storeDataVersion.adFlyerVersionSync =
                        DateOperations.getTodayDateTime(ConstantsValues.VERSION_DATE_FORMAT.toPattern())
                    //Save new version
                    AppPreferences.saveObject(storeDataVersion, "storeDataVersion")
                    syncAdFlyerProducts(customer, it, applicationContext)
                } ?: kotlin.run {
                    syncCallSet.remove("stores/getweeklyadflyersbytypev2")
                    checkAndFinishJob()
                }
            }
        }
    }

    /**
     * The product download runs in GlobalScope rather than the stored coroutineScope, so
     * cancelling that scope does not stop it.
     */
    private fun syncAdFlyerProducts(
        customer: CustomerModel,
        flyers: ArrayList<WeeklyAdFlyerModel>,
        applicationContext: Context
    ) {
        val flyerProductsDAO =
            AppDatabase.getDatabase(applicationContext).flyerProductsDAO()
        GlobalScope.launch(
            block = DataSyncOperationsSyncAdFlyerProductsClosure(
                flyers,
                customer,
                applicationContext
            )
        )
            .invokeOnCompletion {
                // invokeOnCompletion runs on whichever thread ends the job, whether it finished
                // normally, failed or was cancelled. Posting to the main looper keeps the HashSet
                // change and the callback on the main thread.
                Handler(Looper.getMainLooper()).post {
                    syncCallSet.remove("stores/getweeklyadflyersbytypev2")
                    checkAndFinishJob()
                }
            }
    }

    /**
     * The data is fetched through getFuelProducts, but the request is tracked under the
     * loyalty-reward key and stamps loyaltyRewardsProductsVersionSync.
     */
    private fun syncFuelRewards(
        customer: CustomerModel?,
        storeDataVersion: StoreDataVersionModel,
        applicationContext: Context
    ) {
        customer?.also {
            ProductRepository.getFuelProducts(
                it.browseStoreId, it.activeShoppingListId,
                applicationContext
            ).observeForever {
                syncCallSet.remove("products/getloyaltyrewardproducts")
                it?.also {
                    storeDataVersion.loyaltyRewardsProductsVersionSync =
                        DateOperations.getTodayDateTime(ConstantsValues.VERSION_DATE_FORMAT.toPattern())
                    //Save new version
                    AppPreferences.saveObject(storeDataVersion, "storeDataVersion")
                }
                checkAndFinishJob()

            }
        }
    }

    /**
     * The coupon request takes no store or list id; the customer only decides whether the request
     * runs at all.
     */
    private fun syncCoupons(
        customer: CustomerModel?,
        storeDataVersion: StoreDataVersionModel,
        applicationContext: Context
    ) {
        customer?.also {
            CouponRepository.INSTANCE.getCoupon(applicationContext)
            .observeForever {
                syncCallSet.remove("coupons/getstorecouponsbyparams")
                it?.also {
                    storeDataVersion.couponsVersionSync =
                        DateOperations.getTodayDateTime(ConstantsValues.VERSION_DATE_FORMAT.toPattern())
                    //Save new version
                    AppPreferences.saveObject(storeDataVersion, "storeDataVersion")
                }
                checkAndFinishJob()

            }
        }
    }

    /**
     * Both the category sync and the aisle sync write aisleVersionSync, so whichever succeeds
     * later sets the final stamp.
     */
    private fun syncCategory(
        customer: CustomerModel?,
        storeDataVersion: StoreDataVersionModel,
        applicationContext: Context
    ) {
        customer?.also {
            StoresRepository.getCategoryList(it.browseStoreId, applicationContext)
            .observeForever{
                syncCallSet.remove("stores/getcategorylist")
                it?.also {
                    storeDataVersion.aisleVersionSync =
                        DateOperations.getTodayDateTime(ConstantsValues.VERSION_DATE_FORMAT.toPattern())
                    //Save new version
                    AppPreferences.saveObject(storeDataVersion, "storeDataVersion")
                }
                checkAndFinishJob()
            }
        }
    }

    /**
     * This runs only when isStoreAisleAvailable returned true in versionChecks, and it is tracked
     * under its own key, separate from the category key.
     */
    private fun syncAisle(
        customer: CustomerModel?,
        storeDataVersion: StoreDataVersionModel,
        applicationContext: Context
    ) {
        customer?.also {
            StoresRepository.getAisleList(it.browseStoreId, applicationContext)
            .observeForever{
                syncCallSet.remove("stores/getaislelist")
                it?.also {
                    storeDataVersion.aisleVersionSync =
                        DateOperations.getTodayDateTime(ConstantsValues.VERSION_DATE_FORMAT.toPattern())
                    //Save new version
                    AppPreferences.saveObject(storeDataVersion, "storeDataVersion")
                }
                checkAndFinishJob()
            }
        }
    }

    /**
     * Any emission, whether success or not, closes the shopping-list key; the returned items are
     * not examined here.
     */
    private fun getShoppingItems(activeShoppingListId: Long, applicationContext: Context) {
        ShoppingRepository.getAllShoppingListItems(activeShoppingListId, applicationContext)
        .observeForever {
            syncCallSet.remove("shoppinglists/syncshoppinglist")
            checkAndFinishJob()
        }
    }

    /**
     * The closure runs on Dispatchers.IO in the scope from newInstance and receives this instance.
     * This method itself does not remove the shopping key, and checkAndFinishJob is internal, so
     * it can be called from elsewhere in the module.
     */
    private fun syncShopping(activeShoppingListId: Long, browseStoreId: Long, applicationContext: Context) {
        val shoppingItemDAO =
            AppDatabase.getDatabase(applicationContext).shoppingDAO()
        coroutineScope.launch(
            Dispatchers.IO,
            block = DataSyncOperationsSyncShoppingClosure(
                shoppingItemDAO,
                activeShoppingListId,
                this@DataSyncOperations,
                browseStoreId
            )
        )
    }

    /**
     * Without a saved version, the whole list is fetched. Otherwise the server's version is
     * compared with the saved one: a different version is saved and the list is fetched again,
     * while an equal version goes to syncShopping.
     */
    private fun syncShoppingList(customer: CustomerModel?, applicationContext: Context) {
        // A missing preference becomes empty text and so takes the full-fetch branch.
        val oldShoppingListVersion = AppPreferences.get("shoppingListVersion") ?: ""
        customer?.also { customerModel ->
            if (oldShoppingListVersion.isEmpty()) {
                syncCallSet.add("shoppinglists/syncshoppinglist")
                getShoppingItems(customerModel.activeShoppingListId, applicationContext)
            } else {
                syncCallSet.add("shoppinglists/syncshoppinglist")
                ShoppingRepository.shoppingListVersion(customerModel.activeShoppingListId, customerModel.browseStoreId,)
                .observeForever {
                    // A null response, a failure or a missing field each release the key at once,
                    // so the run can still finish.
                    if (it != null && it.isSuccessful() && it.data?.has("shoppingListVersion") == true) {
                        it.data?.also {
                            if (it.has("shoppingListVersion")) {
                                // This add has no effect, because the key is still in the set from
                                // before the request.
                                syncCallSet.add("shoppinglists/syncshoppinglist")
                                val shoppingListVersion = it.get("shoppingListVersion").asString
                                if (!shoppingListVersion.equals(oldShoppingListVersion)) {
                                    AppPreferences.save(
                                        "shoppingListVersion",
                                        shoppingListVersion
                                    )
                                    // The new version is saved before the fetch starts, so the
                                    // next run compares against it even if this fetch fails.
                                    getShoppingItems(customerModel.activeShoppingListId, applicationContext)
                                } else {
                                    syncShopping(
                                        customerModel.activeShoppingListId,
                                        customerModel.browseStoreId,
                                        applicationContext
                                    )
                                }
                            }
                        }
                    } else {
                        syncCallSet.remove("shoppinglists/syncshoppinglist")
                        checkAndFinishJob()
                    }
                }
            }
        }
    }
}
