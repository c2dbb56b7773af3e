/*
 * Fetches coupon data from the remote coupon API through Retrofit callbacks and returns each
 * result as a new LiveData that is filled once the call finishes. getCoupon and clipCoupon also
 * write to the local coupon table on a background coroutine. They publish their result only after
 * that write completes, so observers see the database already updated. Failure paths publish null
 * instead of throwing, and all database work runs in one coroutine scope owned by the shared
 * instance.
 */
package com.weldevik.apicaller

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weldevik.logger.Logger
import com.weldevik.models.CouponModel
import com.weldevik.network.ApiCalls
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.WeldevikClients
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.CouponDAO
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.variable.ConstantsValues
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CouponRepository {

    /**
     * The holder object builds the repository on first access, and the default lazy delegate
     * synchronizes, so concurrent first calls still get one instance.
     */
    companion object {
        val INSTANCE: CouponRepository by lazy { HOLDER.INSTANCE }
    }

    private object HOLDER {
        val INSTANCE = CouponRepository()
    }

    /**
     * Returns at once; the LiveData later receives the coupon list, an empty list when the body
     * has no couponList, or null on network or HTTP failure.
     */
    fun getCoupon(context: Context): LiveData<ArrayList<CouponModel>> {
        val couponList = MutableLiveData<ArrayList<CouponModel>>()
        val coupon = WeldevikClients.getUserClient().create(ApiCalls.Coupon::class.java)
        val customer = AppPreferences.getCustomer(context)
        coupon.getCoupon(customer?.loyaltyNumber(), true).enqueue(object : Callback<BaseApiResponse> {
            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                // Retrofit on Android runs these callbacks on the main thread, so setting value
                // directly is allowed here.
                couponList.value = null
            }

            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                if (response.isSuccessful) {
                    val body = response.body()
                    val couponListResponse = body?.getResponseArray("couponList", CouponModel::class.java) ?: ArrayList()
                    // The table is cleared before inserting, so the cache holds exactly the latest
                    // server list; an empty response leaves it empty.
                    coroutineScope.launch(Dispatchers.IO) {
                        AppDatabase.getDatabase(context).couponDAO().clearCoupons()
                        val couponDAO: CouponDAO = AppDatabase.getDatabase(context).couponDAO()
                        if (couponListResponse.size > 0) couponDAO.insertCoupons(couponListResponse)
                    }.invokeOnCompletion {
                        couponList.postValue(couponListResponse)
                    }
                } else couponList.value = null
            }
        })
        return couponList
    }

    fun putClipCouponApiCall(campaignImpressionId: String, couponId: String): LiveData<BaseApiResponse> {
        val couponApi = WeldevikClients.getUserClient().create(ApiCalls.Coupon::class.java)
        val response = MutableLiveData<BaseApiResponse>()
        // Ids that do not parse as numbers become 0, so "12a" is sent as 0 rather than aborting
        // the call.
        val call = couponApi.putClipCoupon(campaignImpressionId.toLongOrNull() ?: 0, couponId.toLongOrNull() ?: 0)
        call.request().tag(CouponRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, res: Response<BaseApiResponse>) {
                val body = res.body()
                // Retrofit gives no parsed body for a non-2xx response, so HTTP errors reach
                // observers as null, the same as network failures.
                if (body != null) response.value = body else response.value = null
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                response.value = null
            }

        })
        return response
    }

    /**
     * Sends the same clip request as putClipCouponApiCall but with numeric ids. Any non-null body
     * is passed through, and only a successful one with either accepted status code first updates
     * the stored coupon.
     */
    fun clipCoupon(campaignImpressionId: Long, couponId: Long, context: Context): LiveData<BaseApiResponse> {
        val response = MutableLiveData<BaseApiResponse>()
        val couponApi = WeldevikClients.getUserClient().create(ApiCalls.Coupon::class.java)
        val call = couponApi.putClipCoupon(campaignImpressionId, couponId)
        call.request().tag(CouponRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, res: Response<BaseApiResponse>) {
                val body = res.body()
                if (body != null) {
                    if (body.isSuccessful) {
                        if (body.statusCode==44444 || body.statusCode==ConstantsValues.STATUS_OK) {
                            val responseObject = body.getResponseObject("coupon", CouponModel::class.java)
                            coroutineScope.launch(Dispatchers.IO) {
                                val couponDAO = AppDatabase.getDatabase(context).couponDAO()
                                // If the coupon object or its timestamp is missing, an empty
                                // string is stored as the activation time.
                                couponDAO.updateCoupon(couponId, responseObject?.activatedTimestamp ?: "")
                            }.invokeOnCompletion {
                                response.postValue(body)
                            }
                        } else response.value = body
                    } else response.value = body
                } else response.value = null
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                response.value = null
            }

        })
        return response
    }

    fun getClippedCoupon(browseStoreId: String, shoppingListId: String): LiveData<ArrayList<CouponModel>> {
        val couponList = MutableLiveData<ArrayList<CouponModel>>()
        val coupon = WeldevikClients.getUserClient().create(ApiCalls.Coupon::class.java)
        val call = coupon.getClippedCoupons(browseStoreId, shoppingListId)
        call.request().tag(CouponRepository::class.java)
        call.enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, res: Response<BaseApiResponse>) {
                if (res.isSuccessful) {
                    val body= res.body()
                    val couponListResponse = body?.getResponseArray("couponList", CouponModel::class.java) ?: ArrayList()
                    Logger.e("CouponRepository", "Clipped couponList: ${couponListResponse.size}")
                    // Unlike getCoupon, this clipped list is only handed to the observer and is
                    // not written to the database.
                    couponList.value = couponListResponse
                } else {
                    couponList.value = null
                    Logger.e("CouponRepository", "error: ${Gson().toJson(res.errorBody())}")
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                couponList.value = null
            }

        })
        return couponList
    }

    /**
     * One parent Job for every coroutine launched above. Declaring it after the methods works
     * because they only run once construction has finished.
     */
    private val parentJob = Job()
    private val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)

}
