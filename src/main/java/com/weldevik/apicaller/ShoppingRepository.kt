/*
 * Wraps the shopping-list endpoints of a Retrofit service behind a singleton. Each public method
 * builds the Shopping client from WeldevikClients.getUserClient(), enqueues one call and at once
 * returns a new LiveData that the callback fills later, so callers must observe it rather than
 * read it. Inline callbacks publish the body when the HTTP response succeeds and the body's
 * isSuccessful is true, and publish null otherwise. Other responses are handed to named callback
 * classes. syncShoppingList turns ProductModel objects into sync items through shoppingBody, gzips
 * their JSON and uploads the bytes. Each request gets its own LiveData, so no result state is
 * shared between calls.
 */
package com.weldevik.apicaller

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.weldevik.logger.Logger
import com.weldevik.models.ProductModel
import com.weldevik.models.Shared
import com.weldevik.models.ShoppingItem
import com.weldevik.models.SyncShoppingItem
import com.weldevik.network.ApiCalls.Shopping
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.WeldevikClients
import com.weldevik.storage.database.ShoppingDAO
import com.weldevik.validation.FieldValidator
import com.google.gson.Gson

import java.io.ByteArrayOutputStream
import java.nio.charset.StandardCharsets
import java.util.zip.GZIPOutputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object ShoppingRepository {

    /**
     * Parent of coroutineScope: cancelling parentJob cancels every coroutine launched in that
     * scope, and those coroutines run on the IO dispatcher.
     */
    private val parentJob = Job()
    val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)

    /**
     * Converts products into sync items. The list and each element must be non-null, since the !!
     * operators throw NullPointerException otherwise. An empty input returns an empty list, which
     * still serializes to an empty JSON array.
     */
    private fun shoppingBody(updateProductList: List<ProductModel?>?): ArrayList<SyncShoppingItem?>? {
        val shoppingItems = ArrayList<SyncShoppingItem?>()
        if (updateProductList!!.isEmpty()) {
            return shoppingItems
        }
        for (product in updateProductList) {
            val model = SyncShoppingItem()
            // A positive productId identifies the product by itself. Otherwise the item is sent by
            // productCode, plus the flyer's promotion group when that is positive. For example,
            // productId 42 sends only 42, while productId 0 with code "A1" and group 0 sends just
            // the code.
            if (product!!.productId > 0) {
                model.productId = product.productId
            } else {
                model.productCode = product.productCode
                if (product.weeklyAdFlyer != null) {
                    // A missing group id falls back to 0, which the next check treats the same as
                    // absent.
                    val storePromotionGroupId = product.weeklyAdFlyer?.storePromotionGroupId ?: 0L
                    if (storePromotionGroupId > 0)
                        model.storePromotionGroupId = storePromotionGroupId
                }
            }
            if (product.coupon != null) {
                // The coupon is attached for both id-based and code-based items.
                model.couponId = product.coupon?.couponId
            }
            model.shoppingListItemId = product.shoppingListItemId
            model.quantity = product.quantity
            // A null or non-positive checker id leaves the field unset instead of sending 0.
            if ((product.checkedByCustomerId ?: 0L) > 0) {
                model.checkedByCustomerId = product.checkedByCustomerId
            }
            // sourceId is copied to addedFromAppFeatureId only when it is positive.
            if (product.sourceId > 0)
                model.addedFromAppFeatureId = product.sourceId

            if (product.freeTextItem != null) {
                model.freeText = product.freeTextItem?.freeText
                model.freeTextMerchandiseCategoryId = product.freeTextItem?.freeTextMerchandiseCategoryId
                model.freeTextAisleId = product.freeTextItem?.freeTextAisleId
                // A null price becomes 0.0, while the other free-text fields stay null when they
                // are missing.
                model.freeTextPrice = product.freeTextItem?.freeTextPrice ?: 0.0
            }
            shoppingItems.add(model)
        }
        // Logs the whole serialized list at error level on every conversion.
        Logger.e("ShoppingRepository", "sync shoppingItems :\n" + Gson().toJson(shoppingItems))
        return shoppingItems
    }

    /**
     * Issues the same request as the overload below, but hands the result to
     * ShoppingListFetchCallback together with the context and view model. The returned LiveData
     * stays empty until that callback sets it.
     */
    fun getAllShoppingListItems(shoppingListId: Long, context: Context?, shoppingViewModel: ShoppingViewModel): LiveData<ArrayList<ShoppingItem>?> {
        val data = MutableLiveData<ArrayList<ShoppingItem>?>()

        val shoppingCall = WeldevikClients.getUserClient().create(Shopping::class.java).getAllShoppingListItems(shoppingListId)
        shoppingCall.request().tag(ShoppingRepository::class.java)
        shoppingCall.enqueue(ShoppingListFetchCallback(context, shoppingViewModel, data))
        return data
    }

    /**
     * Same fetch without a view model; the response goes to ShoppingListSaveCallback, which
     * receives the LiveData and the context.
     */
    fun getAllShoppingListItems(shoppingListId: Long, context: Context): LiveData<ArrayList<ShoppingItem>?> {
        val data = MutableLiveData<ArrayList<ShoppingItem>?>()

        val shoppingCall = WeldevikClients.getUserClient().create(Shopping::class.java).getAllShoppingListItems(shoppingListId)
        shoppingCall.request().tag(ShoppingRepository::class.java)
        shoppingCall.enqueue(ShoppingListSaveCallback(data, context))

        return data
    }

    /**
     * Only freeText is cleaned, through FieldValidator.removeSpecialChars; every other argument is
     * sent as given.
     */
    fun addShoppingListItem(shoppingListId: Long, sourceId: Int, quantity: Int, productCode: String?, storePromotionGroupId: Long?, couponId: Long?, freeText: String?, freeTextAisleId: Int?, freeTextPrice: Double?, freeTextCategoryId: Long?): LiveData<BaseApiResponse?> {
        val data: MutableLiveData<BaseApiResponse?> = MutableLiveData()

        val shoppingCall = WeldevikClients.getUserClient().create(Shopping::class.java).addShoppingListItem(shoppingListId, sourceId, quantity, productCode
                , storePromotionGroupId, couponId, FieldValidator.removeSpecialChars(freeText), freeTextAisleId, freeTextPrice
                , freeTextCategoryId)
        shoppingCall.request().tag(ShoppingRepository::class.java)
        shoppingCall.enqueue(object : Callback<BaseApiResponse?> {
            // Retrofit on Android delivers callbacks on the main thread by default, which the
            // direct value assignment requires. Null stands for an HTTP error, a missing body or a
            // body whose isSuccessful is false, and observers cannot tell these cases apart.
            override fun onResponse(call: Call<BaseApiResponse?>, response: Response<BaseApiResponse?>) {
                if (response.isSuccessful) {
                    val baseApiResponse = response.body()
                    if (baseApiResponse != null && baseApiResponse.isSuccessful) {
                        data.value = baseApiResponse
                    } else data.value = null
                } else data.value = null
            }

            // Network errors and exceptions raised while making the call are also published as
            // null.
            override fun onFailure(call: Call<BaseApiResponse?>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * Unlike addShoppingListItem, freeText is sent without removing special characters. The
     * response goes to ShoppingRepositoryUpdateShoppingListItemClosure.
     */
    fun updateShoppingListItem(shoppingListId: Long, listItemId: Long, checkedByCustomerId: Long?, sourceId: Int, quantity: Int, productCode: String?, storePromotionGroupId: Long?, couponId: Long?, freeText: String?, freeTextAisleId: Int?, freeTextPrice: Double?, freeTextCategoryId: Long?): LiveData<BaseApiResponse?> {
        val data: MutableLiveData<BaseApiResponse?> = MutableLiveData()
        val shoppingCall = WeldevikClients.getUserClient().create(Shopping::class.java).updateShoppingListItem(shoppingListId, listItemId, checkedByCustomerId
                , sourceId, quantity, productCode, storePromotionGroupId, couponId, freeText, freeTextAisleId, freeTextPrice, freeTextCategoryId)
        shoppingCall.request().tag(ShoppingRepository::class.java)
        shoppingCall.enqueue(ShoppingRepositoryUpdateShoppingListItemClosure(data))
        return data
    }

    fun deleteShoppingListItem(shoppingListId: Long, listItemId: Long): LiveData<BaseApiResponse?> {
        val data = MutableLiveData<BaseApiResponse?>()
        // Uses the same result mapping as addShoppingListItem: the successful body, or null.
        WeldevikClients.getUserClient().create(Shopping::class.java).deleteShoppingListItem(shoppingListId, listItemId).enqueue(object : Callback<BaseApiResponse?> {
            override fun onResponse(call: Call<BaseApiResponse?>, response: Response<BaseApiResponse?>) {

                if (response.isSuccessful) {
                    val baseApiResponse = response.body()
                    if (baseApiResponse != null && baseApiResponse.isSuccessful) {
                        data.value = baseApiResponse
                    } else data.value = null
                } else data.value = null
            }

            override fun onFailure(call: Call<BaseApiResponse?>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }


    /**
     * The response goes to AllShoppingListsCallback, which is given the LiveData to fill.
     */
    fun getAllShoppingLists(shoppingListId: Long): LiveData<BaseApiResponse?> {
        val data = MutableLiveData<BaseApiResponse?>()
        WeldevikClients.getUserClient().create(Shopping::class.java).getAllShoppingLists(shoppingListId).enqueue(AllShoppingListsCallback(data))
        return data
    }

    /**
     * products go through shoppingBody, so an empty list still uploads an empty JSON array. The
     * response and shoppingDAO are passed on to ShoppingSyncCallback.
     */
    fun syncShoppingList(shoppingListId: Long, browseStoreId: Long, products: List<ProductModel>, shoppingDAO: ShoppingDAO): LiveData<BaseApiResponse?> {
        val data = MutableLiveData<BaseApiResponse?>()
        Logger.d("Check_SYNC_DATA", Gson().toJson(shoppingBody(products)).toString())
        val strSyncData = Gson().toJson(shoppingBody(products)).toString()
        // The UTF-8 bytes of the JSON text are what get compressed.
        val byteSyncData = strSyncData.toByteArray(StandardCharsets.UTF_8)
        // The sync payload is sent gzip-compressed
        val obj = ByteArrayOutputStream()
        val gzip = GZIPOutputStream(obj)
        gzip.write(byteSyncData)
        // Closing the gzip stream writes the remaining compressed data and the trailer. Reading
        // obj before this point would give a truncated stream.
        gzip.close()
        val compressed = obj.toByteArray()

        // The compressed bytes carry WeldevikClients.JSON as their media type. The literal "gzip"
        // is passed to syncShoppingList together with this body.
        val body = compressed.toRequestBody(WeldevikClients.JSON)

        WeldevikClients.getUserClient().create(Shopping::class.java).syncShoppingList(shoppingListId, browseStoreId, "gzip", body).enqueue(ShoppingSyncCallback(data, shoppingDAO))
        return data
    }


    fun shoppingListVersion(shoppingListId: Long, browseStoreId: Long): LiveData<BaseApiResponse?> {
        val data = MutableLiveData<BaseApiResponse?>()
        // The response goes to ShoppingListVersionCallback.
        WeldevikClients.getUserClient().create(Shopping::class.java).shoppingListVersion(shoppingListId, browseStoreId).enqueue(ShoppingListVersionCallback(data))
        return data
    }

    /**
     * Publishes only the shared entries, not the whole response body.
     */
    fun getAllSharedList(shoppingListId: Long, browseStoreId: Long): LiveData<ArrayList<Shared?>?> {
        val data = MutableLiveData<ArrayList<Shared?>?>()
        WeldevikClients.getUserClient().create(Shopping::class.java).getAllSharedList(shoppingListId, browseStoreId).enqueue(object : Callback<BaseApiResponse?> {
            override fun onResponse(call: Call<BaseApiResponse?>, response: Response<BaseApiResponse?>) {
                if (response.isSuccessful) {
                    val baseApiResponse = response.body()
                    if (baseApiResponse != null && baseApiResponse.isSuccessful) {
                        // The array under the "sharedShoppingList" key is extracted with
                        // getResponseArray; its result is published even when null.
                        val sharedList: ArrayList<Shared?>? = baseApiResponse.getResponseArray("sharedShoppingList", Shared::class.java)
                        data.value = sharedList
                    } else data.value = null
                } else data.value = null
            }

            override fun onFailure(call: Call<BaseApiResponse?>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    fun shareShoppingList(email: String, customerName: String, shoppingListId: Long, browseStoreId: Long): LiveData<BaseApiResponse?> {
        val data = MutableLiveData<BaseApiResponse?>()
        // The email and customer name are sent as given. The response goes to
        // ShareShoppingListCallback.
        WeldevikClients.getUserClient().create(Shopping::class.java).shareShoppingList(email, customerName, shoppingListId, browseStoreId).enqueue(ShareShoppingListCallback(data))
        return data
    }

    fun deleteSharedShoppingList(shoppingListSharedId: Long): LiveData<BaseApiResponse?> {
        val data = MutableLiveData<BaseApiResponse?>()
        // Takes the id of the share entry, not the id of the shopping list.
        WeldevikClients.getUserClient().create(Shopping::class.java).deleteSharedShoppingList(shoppingListSharedId).enqueue(object : Callback<BaseApiResponse?> {
            override fun onResponse(call: Call<BaseApiResponse?>, response: Response<BaseApiResponse?>) {
                if (response.isSuccessful) {
                    val baseApiResponse = response.body()
                    if (baseApiResponse != null && baseApiResponse.isSuccessful) {
                        data.value = baseApiResponse
                    } else data.value = null
                } else data.value = null
            }

            override fun onFailure(call: Call<BaseApiResponse?>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    fun getSavedShoppingList(shoppingListId: Long, browseStoreId: Long, savedListId: Long): LiveData<ArrayList<ShoppingItem>?> {
        val data = MutableLiveData<ArrayList<ShoppingItem>?>()
        // The response goes to SavedShoppingListCallback, which fills a list of ShoppingItem.
        WeldevikClients.getUserClient().create(Shopping::class.java).getSavedShoppingList(shoppingListId, browseStoreId, savedListId).enqueue(SavedShoppingListCallback(data))
        return data
    }

    fun deleteShoppingList(shoppingListId: Long): LiveData<BaseApiResponse?> {
        val data = MutableLiveData<BaseApiResponse?>()
        // Publishes the body only when both the HTTP status and the body report success.
        WeldevikClients.getUserClient().create(Shopping::class.java).deleteShoppingList(shoppingListId).enqueue(object : Callback<BaseApiResponse?> {
            override fun onResponse(call: Call<BaseApiResponse?>, response: Response<BaseApiResponse?>) {
                if (response.isSuccessful) {
                    val baseApiResponse = response.body()
                    if (baseApiResponse != null && baseApiResponse.isSuccessful) {
                        data.value = baseApiResponse
                    } else data.value = null
                } else data.value = null
            }

            override fun onFailure(call: Call<BaseApiResponse?>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    fun renameShoppingList(shoppingListId: Long, name: String, description: String): LiveData<BaseApiResponse?> {
        val data = MutableLiveData<BaseApiResponse?>()
        // The response goes to RenameShoppingListCallback.
        WeldevikClients.getUserClient().create(Shopping::class.java).renameShoppingList(shoppingListId, name, description).enqueue(RenameShoppingListCallback(data))
        return data
    }

    fun createShoppingList(name: String, description: String): LiveData<BaseApiResponse?> {
        val data = MutableLiveData<BaseApiResponse?>()
        WeldevikClients.getUserClient().create(Shopping::class.java).createShoppingList(name, description).enqueue(object : Callback<BaseApiResponse?> {
            override fun onResponse(call: Call<BaseApiResponse?>, response: Response<BaseApiResponse?>) {
                if (response.isSuccessful) {
                    val baseApiResponse = response.body()
                    // Unlike the other inline callbacks, a successful HTTP response whose body
                    // reports failure still publishes that body, so observers must check
                    // isSuccessful themselves. Only HTTP errors, a missing body and network
                    // failures give null.
                    if (baseApiResponse != null && baseApiResponse.isSuccessful) {
                        data.value = baseApiResponse
                    } else data.value = baseApiResponse
                } else data.value = null
            }

            override fun onFailure(call: Call<BaseApiResponse?>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }
}
