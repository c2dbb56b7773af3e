/*
 * Passes the coupon repository's calls through to the UI. Each method starts a request and
 * replaces the matching LiveData field, so an observer must read the field again after each call.
 */
package com.weldevik.apicaller

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weldevik.models.CouponModel
import com.weldevik.network.BaseApiResponse
import com.google.gson.internal.Primitives

class CouponViewModel private constructor(application: Application) : AndroidViewModel(application) {

    /**
     * Both clip fields are lateinit, so reading one before its method has run throws.
     */
    lateinit var clipCouponObserver: LiveData<BaseApiResponse>
    lateinit var clipObserver: LiveData<BaseApiResponse>
    var couponListObserver: LiveData<ArrayList<CouponModel>>? = null
    var couponListObserverLocalDB: LiveData<List<CouponModel>>? = null

    /**
     * Both list methods write couponListObserver, so whichever ran last decides which list is
     * observed.
     */
    fun getCoupon(context: Context) {
        couponListObserver = CouponRepository.INSTANCE.getCoupon(context)
    }

    fun getClippedCouponsVMProcess(browseStoreId: String, shoppingListId: String) {
        couponListObserver = CouponRepository.INSTANCE.getClippedCoupon(browseStoreId, shoppingListId)
    }

    fun putClipCouponVMProcess(campaignImpressionId: String, couponId: String) {
        clipCouponObserver = CouponRepository.INSTANCE.putClipCouponApiCall(campaignImpressionId, couponId)
    }

    fun clipCoupon(campaignImpressionId: Long, couponId: Long, context: Context) {
        clipObserver = CouponRepository.INSTANCE.clipCoupon(campaignImpressionId, couponId, context)
    }

    /**
     * The constructor is private, so this factory makes the instances. It builds a CouponViewModel
     * for any requested class, and the cast throws if that class cannot hold one.
     */
    class Factory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            Primitives.wrap(modelClass).cast(CouponViewModel(application)) as T
    }

}
