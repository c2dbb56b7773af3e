/*
 * Wraps the product endpoints of ApiCalls.Product in LiveData so callers can observe results of
 * asynchronous Retrofit calls. Each public method builds a call from a WeldevikClients client,
 * enqueues it, and returns its MutableLiveData at once, before any response has arrived; the
 * callback later stores either the parsed result or null, so observers cannot tell an HTTP error,
 * an empty body and a network failure apart. The methods differ in how strictly they accept a
 * response: some check the HTTP status, some the response object's own isSuccessful flag, some
 * both or neither. Only getFuelProducts touches the coroutine scope and the local database.
 */
package com.weldevik.apicaller

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.weldevik.models.FuelProductModel
import com.weldevik.models.GenericProductsModel
import com.weldevik.models.ProductModel
import com.weldevik.network.ApiCalls
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.WeldevikClients
import com.weldevik.storage.database.AppDatabase
import com.weldevik.validation.FieldValidator

import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object ProductRepository {
    /**
     * Parent of every coroutine launched through coroutineScope. A plain Job means one failing
     * child cancels the parent, and with it the scope's other children.
     */
    private val parentJob = Job()
    /**
     * Scope for background database work, shared by all callers because the repository is a
     * singleton object. Launches here run on the IO dispatcher.
     */
    val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)

    fun getProductDetail(
        browseStoreId: Long, shoppingListId: Long, isDynamicJson: Boolean, productCode: String
    ): LiveData<BaseApiResponse> {
        // Has no value until the callback runs, so observers see nothing before the response
        // arrives.
        val data = MutableLiveData<BaseApiResponse>()
        val call = WeldevikClients.userClient.create(ApiCalls.Product::class.java).getProductDetail(
            browseStoreId, shoppingListId, isDynamicJson, productCode
        )
        call.request().tag(ProductRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse>, response: Response<BaseApiResponse>
            ) {
                val baseApiResponse = response.body()
                // The response must have a body and that body's own isSuccessful flag must be
                // true; the HTTP status code is not checked here.
                if (baseApiResponse != null && baseApiResponse.isSuccessful) {
                    data.value = baseApiResponse
                } else {
                    // Null is the single failure signal, so observers must handle a null value.
                    data.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * This overload uses the getSimilarItems endpoint and takes the limit as text; the other
     * overload calls getSimilarProduct with an Int limit and a product code.
     */
    fun getSimilarProduct(
        listId: Long, limit: String, searchText: String, merchandiseCatCode: String?
    ): LiveData<ArrayList<ProductModel>> {
        val data = MutableLiveData<ArrayList<ProductModel>>()
        val call = WeldevikClients.userClient.create(ApiCalls.Product::class.java).getSimilarItems(
            listId, limit, FieldValidator.removeSpecialChars(searchText), merchandiseCatCode
        )
        call.request().tag(ProductRepository::class.java)
        // The callback object gets the LiveData so it can publish the parsed result itself.
        call.enqueue(ProductRepositoryGetSimilarProductClosure(data))
        return data
    }

    fun getSimilarProduct(
        browseStoreId: Long,
        shoppingListId: Long,
        limit: Int,
        searchText: String,
        productCode: String,
        merchandiseSubCatCode: String?
    ): LiveData<ArrayList<ProductModel>> {
        val data = MutableLiveData<ArrayList<ProductModel>>()
        val call = WeldevikClients.userClient.create(ApiCalls.Product::class.java).getSimilarProduct(
            browseStoreId, shoppingListId, limit, FieldValidator.removeSpecialChars(searchText), productCode, merchandiseSubCatCode
        )
        call.request().tag(ProductRepository::class.java)
        // Uses a separate callback class from the other overload, so the two may parse their
        // responses differently.
        call.enqueue(ProductRepositoryGetSimilarProductClosure2(data))
        return data
    }

    fun getStorePromotionsByParams(
        browseStoreId: Long, shoppingListId: Long, context: Context
    ): LiveData<ArrayList<ProductModel>> {
        val data = MutableLiveData<ArrayList<ProductModel>>()
        val call =
            WeldevikClients.userClient.create(ApiCalls.Product::class.java).getStorePromotionByParams(
                browseStoreId, shoppingListId
            )
        call.request().tag(ProductRepository::class.java)
        // The Context is handed to the callback together with the LiveData, which suggests the
        // callback needs Android resources or storage.
        call.enqueue(ProductRepositoryGetStorePromotionsByParamsClosure(context, data))
        return data
    }

    fun getFuelProducts(
        browseStoreId: Long, shoppingListId: Long, context: Context
    ): LiveData<ArrayList<ProductModel>> {
        val data = MutableLiveData<ArrayList<ProductModel>>()
        val call = WeldevikClients.userClient.create(ApiCalls.Product::class.java).getFuelProducts(
            browseStoreId, shoppingListId
        )
        call.request().tag(ProductRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse>, response: Response<BaseApiResponse>
            ) {
                val baseApiResponse = response.body()
                // Any non-null body is accepted: neither the HTTP status nor the body's
                // isSuccessful flag is checked before the product list is read.
                if (baseApiResponse != null) {
                    val list = baseApiResponse.getResponseArray(
                        "productList", FuelProductModel::class.java
                    )
                    // The DAO is looked up here on the callback thread, but it is only used inside
                    // the coroutine below.
                    val dao = AppDatabase.getDatabase(context).fuelProductDAO()
                    // Replace the cached fuel products, then publish the list once done
                    coroutineScope.launch(Dispatchers.IO) {
                        // The old rows are always cleared, so an empty productList leaves the fuel
                        // cache empty. Inserting only when the list has items avoids an insert
                        // call with nothing to write.
                        dao.clearFuelProducts()
                        if (list.size > 0) dao.insertFuelProducts(list)
                    }.invokeOnCompletion {
                        // The completion handler runs whether the job finished normally or threw,
                        // so the network list is published even if the database writes fail.
                        // postValue is used because the handler can run on an IO thread, where
                        // setting value directly is not allowed.
                        data.postValue(ArrayList(list))
                    }
                } else {
                    // A null body means the cache is left untouched.
                    data.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    //region Search Text
    fun getTopProductsByText(
        limit: Int, loyaltyNumber: Long?, searchText: String
    ): LiveData<ArrayList<GenericProductsModel>> {
        val data = MutableLiveData<ArrayList<GenericProductsModel>>()
        val call =
            WeldevikClients.userClient.create(ApiCalls.Product::class.java).getTopProductsByText(
                limit, loyaltyNumber, FieldValidator.removeSpecialChars(searchText)
            )
        call.request().tag(ProductRepository::class.java)
        call.enqueue(ProductRepositoryGetTopProductsByTextClosure(data))
        return data
    }

    fun getProductsSuggestions(
        browseStoreId: String, searchText: String, searchLimit: String
    ): LiveData<ArrayList<ProductModel>> {
        val data = MutableLiveData<ArrayList<ProductModel>>()
        // Suggestions go through userCacheClient rather than userClient, unlike most calls here.
        val call = WeldevikClients.userCacheClient.create(ApiCalls.Product::class.java)
            .getProductsSuggestions(
                browseStoreId, URLEncoder.encode(searchText, StandardCharsets.UTF_8.name()),
                searchLimit, arrayOf("searchText")
            )
        call.request().tag(ProductRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse>, response: Response<BaseApiResponse>
            ) {
                val baseApiResponse = response.body()
                // Both the HTTP status and a non-null body are required; the body's own
                // isSuccessful flag is not consulted.
                if (response.isSuccessful && baseApiResponse != null) {
                    val list = baseApiResponse.getResponseArray(
                        "productList", ProductModel::class.java
                    )
                    // The list is taken from the "productList" field of the response.
                    data.value = list
                } else {
                    data.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    // Get all products by text
    fun getAllProductsByText(
        browseStoreId: String,
        shoppingListId: String,
        merchandiseCatCode: String,
        searchText: String,
        searchLimit: String
    ): LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        val call = WeldevikClients.userCacheClient.create(ApiCalls.Product::class.java)
            .getAllProductsByText(
                browseStoreId, shoppingListId, merchandiseCatCode,
                URLEncoder.encode(searchText, StandardCharsets.UTF_8.name()), searchLimit,
                arrayOf("searchText")
            )
        call.request().tag(ProductRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse>, response: Response<BaseApiResponse>
            ) {
                val baseApiResponse = response.body()
                // Any non-null body is passed on whole, even for an error HTTP status, so
                // observers must check the response's status themselves.
                if (baseApiResponse != null) {
                    data.value = baseApiResponse
                } else {
                    data.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }
    // Get all products by text end
    //endregion

    fun getMyAdFlyers(
        browseStoreId: Long, shoppingListId: Long
    ): LiveData<ArrayList<ProductModel>> {
        val data = MutableLiveData<ArrayList<ProductModel>>()
        val call =
            WeldevikClients.userClient.create(ApiCalls.Product::class.java).getMyAdFlyers(
                browseStoreId, shoppingListId
            )
        call.request().tag(ProductRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse>, response: Response<BaseApiResponse>
            ) {
                val baseApiResponse = response.body()
                // Same acceptance rule as getProductDetail: a body is required, its isSuccessful
                // flag must be true, and the HTTP code is ignored.
                if (baseApiResponse != null && baseApiResponse.isSuccessful) {
                    // Only the "productList" array is extracted; any other fields of the response
                    // are dropped.
                    val myAdLflyerGenericResModel = baseApiResponse.getResponseArray(
                        "productList", ProductModel::class.java
                    )
                    data.value = myAdLflyerGenericResModel
                } else {
                    data.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    fun getWeeklyAdFlyerProducts(
        browseStoreId: Long, weeklyAdFlyerId: Long, shoppingListId: Long, context: Context
    ): LiveData<ArrayList<ProductModel>> {
        val data = MutableLiveData<ArrayList<ProductModel>>()
        val call = WeldevikClients.userClient.create(ApiCalls.Product::class.java)
            .getWeeklyAdFlyerProducts(browseStoreId, weeklyAdFlyerId, shoppingListId)
        call.request().tag(ProductRepository::class.java)
        // The flyer id and Context go to the callback as well as the LiveData, so the result
        // handling can depend on which flyer was requested.
        call.enqueue(ProductRepositoryGetWeeklyAdFlyerProductsClosure(data, weeklyAdFlyerId, context))
        return data
    }

    /**
     * The product code is a Long here, whereas getProductDetail takes a String code.
     */
    fun getProductByUpc(
        browseStoreId: Long, shoppingListId: Long, productCode: Long
    ): LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        val call =
            WeldevikClients.userClient.create(ApiCalls.Product::class.java).getProductByUpc(
                browseStoreId, shoppingListId, productCode
            )
        call.request().tag(RecipesRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(
                call: Call<BaseApiResponse>, response: Response<BaseApiResponse>
            ) {
                // HTTP success is required and then a non-null body; unlike getProductDetail, the
                // body's isSuccessful flag is not checked, so callers receive application-level
                // errors as a normal value.
                if (response.isSuccessful) {
                    val baseApiResponse = response.body()
                    if (baseApiResponse != null) {
                        data.value = baseApiResponse
                    } else {
                        data.value = null
                    }
                } else {
                    data.value = null
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

}
