/*
 * Backs the shopping-list screens with two data paths: server calls through ShoppingRepository,
 * whose LiveData results are kept in the public lateinit observer fields for the UI to watch, and
 * local ShoppingDAO work run in coroutines that hand back Jobs. Most methods replace one field per
 * call, so a caller must call the method before reading or observing that field, and must observe
 * the new instance after each call. Item adds and updates first classify the item with
 * GetProductType and send only the identifier that fits that type. Offline edits are written to
 * the DAO first and later pushed by syncShoppingList, which sends only when CheckInternet reports
 * a connection. Instances come only from the nested factories, since both constructors are
 * private.
 */
package com.weldevik.apicaller

import android.app.Application
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.weldevik.base.BaseViewModel
import com.weldevik.logger.Logger
import com.weldevik.models.Shared
import com.weldevik.models.ShoppingItem
import com.weldevik.modules.shopping.BottomSheetShoppingList
import com.weldevik.modules.shopping.FragmentShoppingList
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.CheckInternet
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.ShoppingDAO
import com.weldevik.utils.GetProductType
import com.weldevik.variable.ProductType
import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The JvmName on the getter moves the property's JVM getter to shoppingDAOValue, so it does not
 * clash with the explicit getShoppingDAO() below, which has the same JVM signature.
 */
class ShoppingViewModel private constructor(@get:JvmName("shoppingDAOValue") val shoppingDAO: ShoppingDAO, application: Application) : BaseViewModel(application) {

    fun getShoppingDAO() = shoppingDAO

    /**
     * Each LiveData field is reassigned by its matching method; reading one before that method has
     * run throws UninitializedPropertyAccessException, and an observer attached to an older
     * instance does not see later results.
     */
    lateinit var shoppingVersionObserver: LiveData<BaseApiResponse?>
    lateinit var syncShoppingListObserver: LiveData<BaseApiResponse?>
    lateinit var addShoppingItemObserver: LiveData<BaseApiResponse?>
    lateinit var updateShoppingItemObserver: LiveData<BaseApiResponse?>
    lateinit var deleteShoppingItemObserver: LiveData<BaseApiResponse?>
    lateinit var allShoppingListsObserver: LiveData<BaseApiResponse?>
    lateinit var shoppingListItemObserver: LiveData<java.util.ArrayList<ShoppingItem>?>
    lateinit var savedListObserver: LiveData<java.util.ArrayList<ShoppingItem>?>
    lateinit var sharedListObserver: LiveData<java.util.ArrayList<Shared?>?>
    lateinit var shareListObserver: LiveData<BaseApiResponse?>
    lateinit var deleteShoppingListObserver: LiveData<BaseApiResponse?>
    lateinit var renameShoppingListObserver: LiveData<BaseApiResponse?>
    lateinit var createShoppingListObserver: LiveData<BaseApiResponse?>

    /**
     * Plain lists filled by the suspend loaders and by getShoppingList; they hold a snapshot from
     * the last load and do not update by themselves.
     */
    lateinit var activeShoppingItemObserver: List<ShoppingItem>
    lateinit var completedShoppingItemObserver: List<ShoppingItem>
    lateinit var clipCouponsObserver: List<ShoppingItem>
    lateinit var searchShoppingItemObserver: List<ShoppingItem>
    private lateinit var allShoppingItemObserver: List<ShoppingItem>

    /**
     * parentJob and coroutineScope serve only getShoppingList and the clear/complete-all methods;
     * the other DAO writes launch on the coroutineContext from BaseViewModel instead.
     */
    private val parentJob = Job()
    private val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)

    fun getAllShoppingListItems(shoppingListId: Long, context: Context?, shoppingViewModel: ShoppingViewModel) {
        shoppingListItemObserver = ShoppingRepository.getAllShoppingListItems(shoppingListId, context, shoppingViewModel)
    }

    /**
     * Sends exactly one identifier slot for the item's type and nulls the rest; for example a
     * COUPON item with couponId 7 becomes (listId, sourceId, quantity, null, null, 7, null, null,
     * null, null).
     */
    fun addShoppingListItem(shoppingItem: ShoppingItem, shoppingListId: Long) {
        val type = GetProductType.get(shoppingItem)
        Logger.e(ShoppingViewModel::class.java.simpleName, type.toString() + " > " + Gson().toJson(shoppingItem))
        when (type) {
            ProductType.PRODUCT, ProductType.FUEL_PRODUCT, ProductType.ETL_PRODUCT -> {
                // Product-type items must carry a productCode, because the !! throws
                // NullPointerException before any request is made.
                val productCode = shoppingItem.productCode!!
                addShoppingListItem(shoppingListId, shoppingItem.sourceId, shoppingItem.quantity, productCode, null, null, null, null, null, null)
            }
            ProductType.STORE_PROMOTION, ProductType.AD_FLYER -> {
                addShoppingListItem(shoppingListId, shoppingItem.sourceId, shoppingItem.quantity, null, shoppingItem.weeklyAdFlyer?.storePromotionGroupId, null, null, null, null, null)
            }
            ProductType.COUPON -> {
                addShoppingListItem(shoppingListId, shoppingItem.sourceId, shoppingItem.quantity, null, null, shoppingItem.coupon?.couponId, null, null, null, null)
            }
            else -> {
                // Any type not matched above is sent as a free-text item, with all four
                // freeTextItem values passed on, each null when freeTextItem is null.
                addShoppingListItem(shoppingListId, shoppingItem.sourceId, shoppingItem.quantity, null, null, null, shoppingItem.freeTextItem?.freeText, shoppingItem.freeTextItem?.freeTextAisleId, shoppingItem.freeTextItem?.freeTextPrice, shoppingItem.freeTextItem?.freeTextMerchandiseCategoryId)
            }
        }
    }

    /**
     * Shared tail of the public add: positional order must match
     * ShoppingRepository.addShoppingListItem, since four of the nullable slots share types and a
     * swap would still compile.
     */
    private fun addShoppingListItem(
            shoppingListId: Long,
            sourceId: Int,
            quantity: Int,
            productCode: String?,
            storePromotionGroupId: Long?,
            couponId: Long?,
            freeText: String?,
            freeTextAisleId: Int?,
            freeTextPrice: Double?,
            freeTextCategoryId: Long?) {
        addShoppingItemObserver = ShoppingRepository.addShoppingListItem(shoppingListId, sourceId, quantity, productCode, storePromotionGroupId, couponId, freeText, freeTextAisleId, freeTextPrice, freeTextCategoryId)
    }

    fun updateShoppingListItem(shoppingItem: ShoppingItem, shoppingListId: Long) {
        updateShoppingItemObserver = updateShoppingItemApiCall(shoppingItem, shoppingListId)
    }

    /**
     * Mutates the passed item: a checker id of null, 0 or below ends up null on the item itself,
     * not only in the request.
     */
    private fun updateShoppingItemApiCall(shoppingItem: ShoppingItem, shoppingListId: Long): LiveData<BaseApiResponse?> {
        // A non-positive checker id means "not checked" and is sent as null
        if ((shoppingItem.checkedByCustomerId ?: 0L) <= 0L) {
            shoppingItem.checkedByCustomerId = null
        }
        // After the step above this always equals checkedByCustomerId; for example 0 becomes null
        // and 42 stays 42.
        val customerId = if ((shoppingItem.checkedByCustomerId ?: 0L) <= 0) null else shoppingItem.checkedByCustomerId

        // Same type dispatch as the add path, with shoppingListItemId and the customer id added in
        // front of the slots.
        when (GetProductType.get(shoppingItem)) {
            ProductType.PRODUCT, ProductType.FUEL_PRODUCT, ProductType.ETL_PRODUCT -> {
                val productCode = shoppingItem.productCode!!
                return ShoppingRepository.updateShoppingListItem(shoppingListId, shoppingItem.shoppingListItemId, customerId, shoppingItem.sourceId, shoppingItem.quantity, productCode, null, null, null, null, null, null)
            }
            ProductType.STORE_PROMOTION, ProductType.AD_FLYER -> return ShoppingRepository.updateShoppingListItem(shoppingListId, shoppingItem.shoppingListItemId, customerId, shoppingItem.sourceId, shoppingItem.quantity, null, shoppingItem.weeklyAdFlyer?.storePromotionGroupId, null, null, null, null, null)
            ProductType.COUPON -> return ShoppingRepository.updateShoppingListItem(shoppingListId, shoppingItem.shoppingListItemId, customerId, shoppingItem.sourceId, shoppingItem.quantity, null, null, shoppingItem.coupon?.couponId, null, null, null, null)
            else -> return ShoppingRepository.updateShoppingListItem(shoppingListId, shoppingItem.shoppingListItemId, customerId, shoppingItem.sourceId, shoppingItem.quantity, null, null, null, shoppingItem.freeTextItem?.freeText, shoppingItem.freeTextItem?.freeTextAisleId, shoppingItem.freeTextItem?.freeTextPrice, shoppingItem.freeTextItem?.freeTextMerchandiseCategoryId)
        }
    }

    fun deleteShoppingListItem(shoppingListId: Long, listItemId: Long) {
        deleteShoppingItemObserver = ShoppingRepository.deleteShoppingListItem(shoppingListId, listItemId)
    }

    /**
     * Takes a fresh DAO from AppDatabase rather than the constructor's shoppingDAO, so a DAO given
     * through Factory is not used here.
     */
    fun insertAllShoppingList(shoppingList: ArrayList<ShoppingItem>): Job {
        return launch(coroutineContext) {
            AppDatabase.getDatabase(getApplication<Application>()).shoppingDAO().insertShoppingList(shoppingList)
        }
    }

    fun insertShoppingItem(shoppingItem: ShoppingItem): Job {
        return launch(coroutineContext) {
            shoppingDAO.insertShoppingItem(shoppingItem)
        }
    }

    fun clearShoppingList(): Job {
        return launch(coroutineContext) {
            shoppingDAO.clearShoppingList()
        }
    }

    fun updateShoppingItem(shoppingItem: ShoppingItem): Job {
        // The coroutine body is the closure object, which receives the item and this view model.
        return launch(coroutineContext, block = ShoppingViewModelUpdateShoppingItemClosure(shoppingItem, this))
    }

    /**
     * Soft delete is keyed by the list item id, while deleteShoppingItem below takes the whole
     * entity.
     */
    fun softDeleteShoppingItem(shoppingListItemId: Long): Job {
        return launch(coroutineContext) {
            shoppingDAO.softDeleteShoppingItem(shoppingListItemId)
        }
    }

    fun deleteShoppingItem(shoppingItem: ShoppingItem): Job {
        return launch(coroutineContext) {
            shoppingDAO.deleteShoppingItem(shoppingItem)
        }
    }

    /**
     * Fire-and-forget on IO: allShoppingItemObserver is set only when the query finishes, and
     * nothing here signals that moment.
     */
    fun getShoppingList(listId: Long) {
        coroutineScope.launch(Dispatchers.IO) {
            allShoppingItemObserver = shoppingDAO.getShoppingList(listId)
        }
    }

    /**
     * These loaders do not switch dispatcher themselves, so the caller's context decides which
     * thread runs the query.
     */
    suspend fun getActiveShoppingList(listId: Long, sortKey: String?) {
        activeShoppingItemObserver = AppDatabase.getDatabase(getApplication<Application>()).shoppingDAO().getActiveShoppingList(listId, sortKey)
    }

    suspend fun getCompletedList(listId: Long, sortKey: String?) {
        completedShoppingItemObserver = AppDatabase.getDatabase(getApplication<Application>()).shoppingDAO().getCompletedList(listId, sortKey)
    }

    /**
     * Writes into completedShoppingItemObserver, the same field as getCompletedList, so whichever
     * of the two finishes last decides its content.
     */
    suspend fun getCompletedCouponsList(listId: Long, sortKey: String?) {
        completedShoppingItemObserver = AppDatabase.getDatabase(getApplication<Application>()).shoppingDAO().getCompletedCouponsList(listId, sortKey)
    }

    suspend fun getClipCoupons(listId: Long, sortKey: String?) {
        clipCouponsObserver = AppDatabase.getDatabase(getApplication<Application>()).shoppingDAO().getClipCoupons(listId, sortKey)
    }

    fun getAllShoppingLists(shoppingListId: Long) {
        allShoppingListsObserver = ShoppingRepository.getAllShoppingLists(shoppingListId)
    }

    /**
     * The completion handler runs whether the offline clear finished, failed or was cancelled, and
     * receives the fragment, this view model and both ids.
     */
    fun clearShoppingList(shoppingListId: Long, browseStoreId: Long, fragmentShoppingList: FragmentShoppingList) {
        coroutineScope.launch(Dispatchers.IO) {
            shoppingDAO.clearShoppingListOffline(shoppingListId)
        }.invokeOnCompletion(ShoppingViewModelClearShoppingListClosure3(fragmentShoppingList, this, shoppingListId, browseStoreId))
    }

    /**
     * Same offline clear as the fragment overload; only the completion handler differs, taking the
     * bottom sheet.
     */
    fun clearShoppingList(shoppingListId: Long, browseStoreId: Long, bottomSheetShoppingList: BottomSheetShoppingList) {
        coroutineScope.launch(Dispatchers.IO) {
            shoppingDAO.clearShoppingListOffline(shoppingListId)
        }.invokeOnCompletion(ShoppingViewModelClearShoppingListClosure5(bottomSheetShoppingList, this, shoppingListId, browseStoreId))
    }

    /**
     * Marks every item of the list complete in the local store for customerId, then hands off to
     * the completion closure with the fragment and both ids.
     */
    fun completeAllShoppingList(shoppingListId: Long, browseStoreId: Long, customerId: Long, fragmentShoppingList: FragmentShoppingList) {
        coroutineScope.launch(Dispatchers.IO) {
            shoppingDAO.completeAllShoppingListOffline(shoppingListId, customerId)
        }.invokeOnCompletion(ShoppingViewModelCompleteAllShoppingListClosure2(fragmentShoppingList, this, shoppingListId, browseStoreId))
    }

    /**
     * Chains two steps: after the offline complete-all ends, it starts syncShoppingList and
     * notifies the bottom sheet only when that sync Job completes.
     */
    fun completeAllShoppingList(shoppingListId: Long, browseStoreId: Long, customerId: Long, bottomSheetShoppingList: BottomSheetShoppingList) {
        coroutineScope.launch(Dispatchers.IO) {
            shoppingDAO.completeAllShoppingListOffline(shoppingListId, customerId)
        }.invokeOnCompletion {
            syncShoppingList(shoppingListId,browseStoreId).invokeOnCompletion(ShoppingViewModelCompleteAllShoppingListClosure4x1(bottomSheetShoppingList))
        }
    }

    /**
     * The list is read from the DAO before the connection check; with no connection nothing is
     * sent and syncShoppingListObserver keeps its previous value, or stays unset.
     */
    fun syncShoppingList(shoppingListId: Long, browseStoreId: Long): Job {
        return launch(coroutineContext) {
            val list = shoppingDAO.getAllShoppingItems(shoppingListId)
            if (CheckInternet.check()) {
                syncShoppingListObserver = ShoppingRepository.syncShoppingList(shoppingListId, browseStoreId, list, shoppingDAO)
            }
        }
    }

    fun shoppingListVersion(shoppingListId: Long, browseStoreId: Long) {
        shoppingVersionObserver = ShoppingRepository.shoppingListVersion(shoppingListId, browseStoreId)
    }

    /**
     * Starts a sync only when at least one offline item exists, for example none gives no call;
     * the sync runs as its own Job that this one does not join.
     */
    fun offlineShoppingItemSync(shoppingListId: Long, browseStoreId: Long): Job {
        return launch(coroutineContext) {
            val list = shoppingDAO.getOfflineShoppingItems(shoppingListId)
            if (list.size > 0) {
                syncShoppingList(shoppingListId,browseStoreId)
            }
        }
    }


    fun getAllSharedList(shoppingListId: Long, browseStoreId: Long) {
        sharedListObserver = ShoppingRepository.getAllSharedList(shoppingListId, browseStoreId)
    }

    /**
     * Shares deleteShoppingListObserver with deleteShoppingList, so an observer of that field sees
     * whichever of the two was called last.
     */
    fun deleteSharedShoppingList(shoppingListSharedId: Long) {
        deleteShoppingListObserver = ShoppingRepository.deleteSharedShoppingList(shoppingListSharedId)
    }

    fun shareShoppingList(email: String, customerName: String, shoppingListId: Long, browseStoreId: Long) {
        shareListObserver = ShoppingRepository.shareShoppingList(email, customerName, shoppingListId, browseStoreId)
    }

    fun getSavedShoppingList(shoppingListId: Long, browseStoreId: Long, savedListId: Long) {
        savedListObserver = ShoppingRepository.getSavedShoppingList(shoppingListId, browseStoreId, savedListId)
    }

    fun deleteShoppingList(shoppingListId: Long) {
        deleteShoppingListObserver = ShoppingRepository.deleteShoppingList(shoppingListId)
    }

    fun renameShoppingList(shoppingListId: Long, name: String, description: String) {
        renameShoppingListObserver = ShoppingRepository.renameShoppingList(shoppingListId, name, description)
    }

    fun createShoppingList(name: String, description: String) {
        createShoppingListObserver = ShoppingRepository.createShoppingList(name, description)
    }

    /**
     * Used by FactoryBase: pulls the DAO from the app-wide database built from the application
     * context.
     */
    private constructor(application: Application) : this(AppDatabase.getDatabase(application.applicationContext).shoppingDAO(), application)

    /**
     * modelClass.cast throws ClassCastException if the requested class cannot hold a
     * ShoppingViewModel.
     */
    class FactoryBase(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.cast(ShoppingViewModel(application)) as T
    }

    /**
     * Lets a caller pass its own ShoppingDAO; insertAllShoppingList and the suspend loaders still
     * read from AppDatabase.
     */
    class Factory(private val shoppingDAO: ShoppingDAO, private val application: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.cast(ShoppingViewModel(shoppingDAO, application)) as T
    }
}
