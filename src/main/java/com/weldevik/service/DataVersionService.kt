/*
 * Runs as a scheduled job that fetches the store data-version record for the customer's browse
 * store, compares each section's version with the one saved in preferences, and refreshes only the
 * sections that changed. The fetched record flows from dataVersionApiCall into versionChecks,
 * which starts one sync per stale section. Each sync writes its section's sync time onto the same
 * shared record and saves it. syncCallSet holds one key per sync still waiting, and
 * checkAndFinishJob ends the job only when that set is empty. Every early exit calls jobFinished
 * without asking for a reschedule.
 */
package com.weldevik.service

import android.app.job.JobParameters
import android.app.job.JobService
import androidx.lifecycle.Observer

import com.weldevik.apicaller.AppResourceRepository
import com.weldevik.apicaller.CouponRepository
import com.weldevik.apicaller.ProductRepository
import com.weldevik.apicaller.StoresRepository
import com.weldevik.logger.Logger
import com.weldevik.models.CustomerModel
import com.weldevik.models.StoreDataVersionModel
import com.weldevik.models.WeeklyAdFlyerModel
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.DateOperations
import com.weldevik.utils.VersionCheck
import com.weldevik.variable.ConstantsValues
import com.google.gson.Gson

class DataVersionService : JobService() {

    /**
     * Keys of section syncs that have started but not yet answered; while any remain, the job
     * stays open. Each key string is added in exactly one place and removed in exactly one
     * callback.
     */
    private var syncCallSet = HashSet<String>()

    /**
     * Loads the saved customer and finishes the job at once if there is none. Otherwise it
     * observes the data-version request, and on a successful response carrying a storeDataVersion
     * object it merges, saves and passes that object to versionChecks. A null response, an
     * unsuccessful one, or a missing object each end the job.
     */
    private fun dataVersionApiCall(params: JobParameters) {
        val customer = AppPreferences.getCustomer(applicationContext)
        customer?.let {
            AppResourceRepository.fetchStoreDataVersionCall(customer.browseStoreId)
                .observeForever(object : Observer<BaseApiResponse?> {
                    override fun onChanged(response: BaseApiResponse?) {
                        response?.let {
                            if (response.isSuccessful) {
                                val storeDataVersion =
                                    response.getResponseObject(
                                        "storeDataVersion",
                                        StoreDataVersionModel::class.java
                                    )
                                storeDataVersion?.let {
                                    // The previous record is read before the new one overwrites
                                    // it, so versionChecks can compare against what was stored on
                                    // the last run.
                                    val oldVersions : StoreDataVersionModel? = AppPreferences.getObject("storeDataVersion", StoreDataVersionModel::class.java)
                                    Logger.e("DataVersionService",  "storeDataVersion: " + Gson().toJson(storeDataVersion))
                                    Logger.e("DataVersionService","oldVersions: " + Gson().toJson(oldVersions))

                                    /*
                                    * After API call, we get new object which does not contain the synced-version.
                                    * Only contains the version from the API call
                                    * After updating the object we need to get the sync value from preference
                                    * */
                                    oldVersions?.let {
                                        storeDataVersion.storePromotionVersionSync = oldVersions.storePromotionVersionSync
                                        storeDataVersion.adFlyerVersionSync = oldVersions.adFlyerVersionSync
                                        storeDataVersion.loyaltyRewardsProductsVersionSync = oldVersions.loyaltyRewardsProductsVersionSync
                                        storeDataVersion.couponsVersionSync = oldVersions.couponsVersionSync
                                        storeDataVersion.aisleVersionSync = oldVersions.aisleVersionSync
                                    }
                                    // Saved with the carried-over sync stamps before any sync
                                    // starts; later sync callbacks re-save this same object with
                                    // their own new stamps added.
                                    AppPreferences.saveObject(storeDataVersion, "storeDataVersion")
                                    // On a first run with nothing saved, the new versions are
                                    // compared against a freshly constructed model.
                                    versionChecks(params, storeDataVersion, oldVersions ?: StoreDataVersionModel())
                                } ?: jobFinished(params, false)
                            } else {
                                jobFinished(params, false)
                            }
                        } ?: jobFinished(params, false)
                    }
                })
        } ?: jobFinished(params, false)
    }

    /**
     * For each of five sections, VersionCheck decides from the new version, the old version and
     * the old sync stamp whether to refresh. The key goes into syncCallSet before its sync starts,
     * because LiveData hands an already-held value to a new observer straight away, and a removal
     * running before the add would leave the key behind. For example, if promotions and coupons
     * are stale, the set holds two keys and the final check returns. The first callback then
     * leaves one key, and the second empties the set and finishes the job.
     */
    private fun versionChecks(
        params: JobParameters,
        storeDataVersion: StoreDataVersionModel,
        oldVersions: StoreDataVersionModel
    ) {
        // Read again here and passed to each sync; a sync does nothing when it is null.
        val customer = AppPreferences.getCustomer(applicationContext)
        if (VersionCheck.updateStorePromotion(
                storeDataVersion.storePromotionVersion,
                oldVersions.storePromotionVersion,
                oldVersions.storePromotionVersionSync
            )
        ) {
            syncCallSet.add("products/getstorepromotionsbyparams")
            syncStorePromotions(params, customer, storeDataVersion)
        }
        if (VersionCheck.updateAdFlyers(
                storeDataVersion.adFlyerVersion,
                oldVersions.adFlyerVersion,
                oldVersions.adFlyerVersionSync
            )
        ) {
            syncCallSet.add("stores/getweeklyadflyersbytypev2")
            syncAdFlyer(params, customer, storeDataVersion)
        }
        if (VersionCheck.updateLoyaltyProducts(
                storeDataVersion.loyaltyRewardsProductsVersion,
                oldVersions.loyaltyRewardsProductsVersion,
                oldVersions.loyaltyRewardsProductsVersionSync
            )
        ) {
            syncCallSet.add("products/getloyaltyrewardproducts")
            syncFuelRewards(params, customer, storeDataVersion)
        }
        if (VersionCheck.updateCoupon(
                storeDataVersion.couponsVersion,
                oldVersions.couponsVersion,
                oldVersions.couponsVersionSync
            )
        ) {
            syncCallSet.add("coupons/getstorecouponsbyparams")
            syncCoupons(params, customer, storeDataVersion)
        }
        if (VersionCheck.updateAisle(
                storeDataVersion.aisleVersion,
                oldVersions.aisleVersion,
                oldVersions.aisleVersionSync
            )
        ) {
            syncCallSet.add("stores/getcategorylist")
            syncAisleCategory(params, customer, storeDataVersion)
        }
        // Runs after every needed sync has started, so the job finishes here only when no section
        // needed a refresh.
        checkAndFinishJob(params)
    }

    /**
     * Called after the syncs start and again from each sync callback, so whichever callback
     * arrives last is the one that ends the job.
     */
    private fun checkAndFinishJob(params: JobParameters) {
        if(syncCallSet.size > 0) {
            return
        }
        jobFinished(params, false)
    }

    /**
     * Requests promotions for the browse store and active shopping list. The first non-null
     * emission clears this section's key, stamps storePromotionVersionSync with today's time in
     * VERSION_DATE_FORMAT, saves the record and checks whether the job can end. Null emissions are
     * ignored, which leaves the key in place.
     */
    private fun syncStorePromotions(
        params: JobParameters,
        customer: CustomerModel?,
        storeDataVersion: StoreDataVersionModel
    ) {
        customer?.let {
            ProductRepository.getStorePromotionsByParams(
                customer.browseStoreId,
                customer.activeShoppingListId,
                applicationContext
            ).observeForever {
                it?.let {
                    syncCallSet.remove("products/getstorepromotionsbyparams")
                    storeDataVersion.storePromotionVersionSync =
                        DateOperations.getTodayDateTime(ConstantsValues.VERSION_DATE_FORMAT.toPattern())
                    // The whole shared object is saved, so stamps already written by other section
                    // callbacks are kept too.
                    AppPreferences.saveObject(storeDataVersion, "storeDataVersion")
                    checkAndFinishJob(params)
                }
            }
        }
    }

    /**
     * Follows the promotion pattern for the weekly ad flyers, but first starts a product request
     * for each flyer returned.
     */
    private fun syncAdFlyer(
        params: JobParameters,
        customer: CustomerModel?,
        storeDataVersion: StoreDataVersionModel
    ) {
        customer?.let {
            val flyerDAO = AppDatabase.getDatabase(applicationContext).flyerDAO()
            StoresRepository.getWeeklyAdFlyersByType(
                customer.browseStoreId,
                customer.activeShoppingListId,
                applicationContext
            )
                .observeForever { response: ArrayList<WeeklyAdFlyerModel>? ->
                    if (response != null) {
                        // The product requests are only started here and their results are not
                        // observed, so the key is cleared and the stamp written without waiting
                        // for them.
                        syncAdFlyerProducts(customer, response)
                        syncCallSet.remove("stores/getweeklyadflyersbytypev2")
                        storeDataVersion.adFlyerVersionSync =
                            DateOperations.getTodayDateTime(ConstantsValues.VERSION_DATE_FORMAT.toPattern())
                        AppPreferences.saveObject(storeDataVersion, "storeDataVersion")
                        checkAndFinishJob(params)
                    }
                }
        }
    }

    /**
     * Issues one getWeeklyAdFlyerProducts call per flyer id, for the customer's browse store and
     * active shopping list; an empty list issues none.
     */
    private fun syncAdFlyerProducts(
        customer: CustomerModel,
        flyers: ArrayList<WeeklyAdFlyerModel>
    ) {
        val flyerProductDAO = AppDatabase.getDatabase(applicationContext).flyerProductsDAO()
        for (data in flyers) {
            ProductRepository.getWeeklyAdFlyerProducts(
                customer.browseStoreId, data.weeklyAdFlyerId,
                customer.activeShoppingListId, applicationContext
            )
        }
    }

    /**
     * Fetches the loyalty reward products and stamps loyaltyRewardsProductsVersionSync on the
     * first non-null result.
     */
    private fun syncFuelRewards(
        params: JobParameters,
        customer: CustomerModel?,
        storeDataVersion: StoreDataVersionModel
    ) {
        customer?.let {
            ProductRepository.getFuelProducts(
                customer.browseStoreId,
                customer.activeShoppingListId,
                applicationContext
            )
                .observeForever {
                    it?.let {
                        syncCallSet.remove("products/getloyaltyrewardproducts")
                        storeDataVersion.loyaltyRewardsProductsVersionSync =
                            DateOperations.getTodayDateTime(ConstantsValues.VERSION_DATE_FORMAT.toPattern())
                        AppPreferences.saveObject(storeDataVersion, "storeDataVersion")
                        checkAndFinishJob(params)
                    }
                }
        }
    }

    private fun syncCoupons(
        params: JobParameters,
        customer: CustomerModel?,
        storeDataVersion: StoreDataVersionModel
    ) {
        customer?.let {
            // This request takes only the context, so the customer is checked for null but not
            // otherwise used.
            CouponRepository.INSTANCE.getCoupon(applicationContext)
                .observeForever {
                    it?.let {
                        syncCallSet.remove("coupons/getstorecouponsbyparams")
                        storeDataVersion.couponsVersionSync =
                            DateOperations.getTodayDateTime(ConstantsValues.VERSION_DATE_FORMAT.toPattern())
                        AppPreferences.saveObject(storeDataVersion, "storeDataVersion")
                        checkAndFinishJob(params)
                    }
                }
        }
    }

    /**
     * Fetches the category list for the browse store and stamps aisleVersionSync on the first
     * non-null result.
     */
    private fun syncAisleCategory(
        params: JobParameters,
        customer: CustomerModel?,
        storeDataVersion: StoreDataVersionModel
    ) {
        customer?.let {
            StoresRepository.getCategoryList(
                customer.browseStoreId,
                applicationContext
            )
                .observeForever {
                    it?.let {
                        syncCallSet.remove("stores/getcategorylist")
                        storeDataVersion.aisleVersionSync =
                            DateOperations.getTodayDateTime(ConstantsValues.VERSION_DATE_FORMAT.toPattern())
                        AppPreferences.saveObject(storeDataVersion, "storeDataVersion")
                        checkAndFinishJob(params)
                    }
                }
        }
    }

    /**
     * Returning true tells the system that work continues after this method returns, so the job
     * stays open until one of the jobFinished calls.
     */
    override fun onStartJob(params: JobParameters): Boolean {
        dataVersionApiCall(params)
        return true
    }

    /**
     * Returning false asks the system not to reschedule a job that is stopped before it finishes.
     */
    override fun onStopJob(params: JobParameters): Boolean {
        return false
    }
}
