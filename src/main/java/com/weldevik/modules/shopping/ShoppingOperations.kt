/*
 * Converts ProductModel objects into ShoppingItem records and applies adds, edits and deletes to
 * the device. When CheckInternet reports a connection, it also sends them to the server through
 * ShoppingViewModel. Each API method builds a new LiveData, returns it at once and passes it to a
 * closure object launched in the shared coroutineScope, which is the only code that fills it.
 * getShoppingItemProduct normalizes a product before it is saved or sent, and the lookup and
 * delete helpers call the database DAO directly. Several helpers use runBlocking, so they hold the
 * calling thread until the database work ends.
 */
package com.weldevik.modules.shopping

import android.app.Activity
import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.logger.Logger
import com.weldevik.models.CouponModel
import com.weldevik.models.GenericProductsModel
import com.weldevik.models.ProductModel
import com.weldevik.models.ShoppingItem
import com.weldevik.models.WeeklyAdFlyerModel
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.CheckInternet
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.DateOperations
import com.weldevik.utils.GetProductType
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.google.gson.Gson

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/*
    Shopping List Operations : Add, update, delete shopping list items to the API database
 */
object ShoppingOperations {

    /**
     * Parent of every coroutine launched through coroutineScope. Each launch here passes its own
     * dispatcher, which replaces Dispatchers.Main for that coroutine.
     */
    private val parentJob = Job()
    internal val coroutineScope = CoroutineScope(Dispatchers.Main + parentJob)

    /**
     * Matches each enum name against the configured source name for sourceId. A null id is looked
     * up as 2, and when no ProductSource name matches, SEARCH is returned. whiteLabelConfig is
     * called again for every enum value tried.
     */
    fun getSourceById(sourceId: Int?, context: Context): ProductSource {
        ProductSource.values().forEach {
            if (it.name == ConfigurationOperations.whiteLabelConfig(context).getSource(sourceId ?: 2)) {
                return it
            }
        }
        return ProductSource.SEARCH
    }

    /**
     * The returned LiveData is still empty when this method returns. Nothing in this method sets
     * it; only the block launched on Dispatchers.IO receives it, along with shoppingItems, and can
     * fill it.
     */
    fun addProductWithApi(
        type: ProductType,
        product: ProductModel,
        source: ProductSource,
        activeShoppingListId: Long,
        activity: Activity,
        owner: LifecycleOwner, shoppingViewModel: ShoppingViewModel):
            LiveData<ArrayList<ShoppingItem>> {

        val shoppingData = MutableLiveData<ArrayList<ShoppingItem>>()
        val shoppingItems = arrayListOf<ShoppingItem>()

        coroutineScope.launch(
            Dispatchers.IO,
            block = ShoppingOperationsAddProductWithApiClosure(product, activity, activeShoppingListId, source, type,
                shoppingViewModel, shoppingData, owner, shoppingItems)
        )


        return shoppingData
    }

    /**
     * Delegates unchanged to updateProductWithApi, so quantity changes follow the same path: local
     * save first, then the server.
     */
    fun updateProductQuantity(
        product: ProductModel,
        source: ProductSource,
        activeShoppingListId: Long,
        context: Context,
        owner: LifecycleOwner, shoppingViewModel: ShoppingViewModel): LiveData<ArrayList<ShoppingItem>> {
        return updateProductWithApi(product, source, activeShoppingListId, context, owner, shoppingViewModel)
    }

    /**
     * The local copy is updated in every case. The server call and the block that publishes into
     * updatedShoppingData run only when online, so offline callers get a LiveData that this method
     * never sets.
     */
    fun updateProductWithApi(
        product: ProductModel, source: ProductSource,
        activeShoppingListId: Long, context: Context,
        owner: LifecycleOwner, shoppingViewModel: ShoppingViewModel): LiveData<ArrayList<ShoppingItem>> {

        val updatedShoppingData = MutableLiveData<ArrayList<ShoppingItem>>()
        val shoppingItems = arrayListOf<ShoppingItem>()

        // For FREE_TEXT and GENERIC products this call blocks on a database lookup and forces the
        // source to FREETEXT.
        val updatedShoppingItem = getShoppingItemProduct(source, GetProductType.get(product), product, activeShoppingListId, context)

        // By default, set this up as an offline Shopping List Item
        product.isOfflineShoppingListItem = true

        // Keep ShoppingListItemId
        if (product.shoppingListItemId > 0L) {
            // The built item is not guaranteed to carry the caller's id, so a positive
            // shoppingListItemId is copied over it. A zero or negative id leaves the built item's
            // id unchanged.
            updatedShoppingItem.shoppingListItemId = product.shoppingListItemId
        }

        product.checkedByCustomerId


        // Saved locally before the connectivity check, so an edit made while offline is still kept
        // on the device.
        shoppingViewModel.updateShoppingItem(updatedShoppingItem)

        // If internet is available, save edits
        if (CheckInternet.check()) {

            // An unset checkedByCustomerId is sent as null
            if ((updatedShoppingItem.checkedByCustomerId ?: 0L) <= 0L) {
                // Example: 0L or a negative id becomes null before the API call, while a positive
                // id such as 42L is sent as it is.
                updatedShoppingItem.checkedByCustomerId = null
            }

            shoppingViewModel.updateShoppingListItem(updatedShoppingItem, activeShoppingListId)

            // The launched block gets the updated item, the item list and the LiveData to publish
            // into, and it runs on the main dispatcher.
            coroutineScope.launch(
                Dispatchers.Main,
                block = ShoppingOperationsUpdateProductWithApiClosure(shoppingViewModel, owner, updatedShoppingItem,
                    shoppingItems, updatedShoppingData)
            )

        }


        return updatedShoppingData
    }


    fun deleteProductWithApi(product: ProductModel, activeShoppingListId: Long, owner: LifecycleOwner, shoppingViewModel: ShoppingViewModel): LiveData<BaseApiResponse> {

        val results = MutableLiveData<BaseApiResponse>()

        // By default, set this up as an offline Shopping List Item
        product.isOfflineShoppingListItem = true
        // The caller's product object is changed as well: it is flagged deleted and offline before
        // being wrapped.
        product.itemDeleted = true

        val newShoppingItem = ShoppingItem(product)

        Logger.e("ShoppingOperations", "${newShoppingItem.shoppingListItemId}\n${Gson().toJson(product)}")

        // The local soft delete happens whatever the connectivity. results is handed to a
        // publishing block only when online, so offline this method never sets it.
        shoppingViewModel.softDeleteShoppingItem(newShoppingItem.shoppingListItemId)

        // If internet is available, delete item on server
        if (CheckInternet.check()) {

            shoppingViewModel.deleteShoppingListItem(activeShoppingListId, newShoppingItem.shoppingListItemId)

            coroutineScope.launch(
                Dispatchers.Main,
                block = ShoppingOperationsDeleteProductWithApiClosure(shoppingViewModel, owner, results, newShoppingItem)
            )

        }

        return results
    }

    fun getShoppingItemProduct(
        source: ProductSource, type: ProductType,
        product: ProductModel,
        activeShoppingListId: Long, context: Context): ShoppingItem {

        // Shadows the parameter so that free-text and generic products are reported with source
        // FREETEXT when sourceId is computed below.
        var source = source
        // Shared with the background task, which may work on the same item
        val shoppingItem = AtomicReference<ProductModel?>(product)

        if (type == ProductType.FREE_TEXT || type == ProductType.GENERIC) {

            // runBlocking holds the calling thread until the IO block finishes, so every read of
            // shoppingItem below sees whatever product the block left in the reference. If the
            // block left null, the first !! below throws.
            runBlocking(
                Dispatchers.IO,
                block = ShoppingOperationsGetShoppingItemProductClosure(context, shoppingItem, activeShoppingListId, product)
            )


            source = ProductSource.FREETEXT

        }

        // A defaultQuantity of zero or less becomes 1, and then a quantity of zero or less takes
        // the default. Example: quantity 0 with defaultQuantity 0 ends as 1 and 1; quantity 0 with
        // defaultQuantity 6 ends as 6.
        if (shoppingItem.get()!!.defaultQuantity <= 0) {
            shoppingItem.get()!!.defaultQuantity = 1
        }

        if (shoppingItem.get()!!.quantity <= 0) {
            shoppingItem.get()!!.quantity = shoppingItem.get()!!.defaultQuantity
        }

        if (type == ProductType.COUPON) {

            // Copies display and category fields from the product onto its coupon. With a null
            // coupon these safe calls do nothing, and the coupon created further down gets none of
            // these fields.
            shoppingItem.get()!!.coupon?.name = shoppingItem.get()!!.name
            shoppingItem.get()!!.coupon?.title = shoppingItem.get()!!.title
            shoppingItem.get()!!.coupon?.categorySortKey = shoppingItem.get()!!.categorySortKey
            shoppingItem.get()!!.coupon?.merchandiseCategoryName = shoppingItem.get()!!.merchandiseCategoryName
            shoppingItem.get()!!.coupon?.merchandiseCategoryId = shoppingItem.get()!!.merchandiseCategoryId
            shoppingItem.get()!!.coupon?.merchandiseCategoryCode = shoppingItem.get()!!.merchandiseCategoryCode
            shoppingItem.get()!!.coupon?.mediaPath = shoppingItem.get()!!.mediaPath

        }

        // Fills in the nested objects so the ShoppingItem built below never gets a null
        // weeklyAdFlyer, freeTextItem or coupon, and missing ids become 0L.
        if (shoppingItem.get()!!.weeklyAdFlyer === null) {
            shoppingItem.get()!!.weeklyAdFlyer = WeeklyAdFlyerModel()
            shoppingItem.get()!!.weeklyAdFlyer?.storePromotionGroupId = 0L
        } else if (shoppingItem.get()!!.weeklyAdFlyer?.storePromotionGroupId === null) {
            shoppingItem.get()!!.weeklyAdFlyer?.storePromotionGroupId = 0L
        }


        if (shoppingItem.get()!!.freeTextItem === null) {
            shoppingItem.get()!!.freeTextItem = FreeTextItem()
        }

        if (shoppingItem.get()!!.coupon === null) {
            shoppingItem.get()!!.coupon = CouponModel()
            shoppingItem.get()!!.coupon?.couponId = 0L
        } else if (shoppingItem.get()!!.coupon?.couponId === null) {
            shoppingItem.get()!!.coupon?.couponId = 0L
        }


        // Get the active dateTime and add it to the new Shopping List Item
        shoppingItem.get()!!.modifiedTimestamp = DateOperations.getTodayDateTime()

        shoppingItem.get()!!.listId = activeShoppingListId
        shoppingItem.get()!!.isOfflineShoppingListItem = true // Set the default
        // Requires a stored customer: if AppPreferences returns null, !! throws and no item is
        // built.
        shoppingItem.get()!!.customerId = AppPreferences.getCustomer(context)!!.customerId
        // Uses the possibly replaced source, so free-text and generic products get the FREETEXT
        // id.
        val sourceId = ConfigurationOperations.whiteLabelConfig(context).getSourceId(source)
        shoppingItem.get()!!.sourceId = sourceId


        // Built from the normalized product. Unless the IO block replaced the reference, that is
        // the caller's own object, so the caller's product carries every change made above.
        val newShoppingItem = ShoppingItem(shoppingItem.get()!!)


        Logger.e("ShoppingOperations", "($sourceId > $source)\nshoppingItem :::: ${Gson().toJson(newShoppingItem)} ")


        return newShoppingItem

    }


    /**
     * Chooses the DAO query by product type: store promotions by name and promotion group, coupons
     * by coupon id, products by product code, and every other type by name. Missing values are
     * passed as an empty string or 0L rather than null.
     */
    suspend fun shoppingListProductLookUp(shoppingItem: ProductModel, context: Context, listId: Long): ShoppingItem? {

        val shoppingDao = AppDatabase.getDatabase(context).shoppingDAO()

        val productType = GetProductType.get(shoppingItem)

        return when (productType) {
            ProductType.STORE_PROMOTION -> shoppingDao.getShoppingItemByStorePromotionGroup(listId, shoppingItem.name ?: "", shoppingItem.weeklyAdFlyer?.storePromotionGroupId ?: 0L)
            ProductType.COUPON -> shoppingDao.getShoppingItemByCoupon(listId, shoppingItem.coupon?.couponId ?: 0L)
            ProductType.PRODUCT -> shoppingDao.getShoppingItemByProduct(listId, shoppingItem.productCode ?: "")
            else -> shoppingDao.getShoppingItemByName(listId, shoppingItem.name ?: "")
        }

    }

    /**
     * Blocking overload for callers that cannot suspend. runBlocking runs on the calling thread
     * and throws InterruptedException if that thread is interrupted, which the annotation declares
     * for Java callers.
     */
    @Throws(InterruptedException::class)
    fun shoppingListProductLookUp(context: Context, shoppingItem: ProductModel, listId: Long): ShoppingItem? {

        return runBlocking(block = ShoppingOperationsShoppingListProductLookUpClosure2(context, shoppingItem, listId))


    }

    /**
     * Blocks the calling thread until the lookup block returns a GenericProductsModel or null.
     */
    internal fun getGenericItem(context: Context, itemName: String): GenericProductsModel? {
        return runBlocking(block = ShoppingOperationsGetGenericItemClosure(context, itemName))


    }

    // Hard Delete
    fun deleteShoppingItem(product: ProductModel, context: Context) {

        // The DAO and product type are resolved on the calling thread. Only the delete runs on
        // Dispatchers.Default, and this method returns before it finishes.
        val shoppingDao = AppDatabase.getDatabase(context).shoppingDAO()

        val productType = GetProductType.get(product)

        coroutineScope.launch(
            Dispatchers.Default,
            block = ShoppingOperationsDeleteShoppingItemClosure(productType, product, shoppingDao)
        )

    }

    // Soft Delete
    fun softDeleteShoppingItem(product: ProductModel, context: Context) {

        // Follows the same pattern as deleteShoppingItem but uses the soft-delete block, and it
        // also returns before the row is changed.
        val shoppingDao = AppDatabase.getDatabase(context).shoppingDAO()

        val productType = GetProductType.get(product)

        coroutineScope.launch(
            Dispatchers.Default,
            block = ShoppingOperationsSoftDeleteShoppingItemClosure(productType, product, shoppingDao)
        )


    }


}
