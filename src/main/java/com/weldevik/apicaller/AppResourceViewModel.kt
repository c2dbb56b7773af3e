/*
 * Exposes AppResourceRepository requests to the UI through LiveData fields. Each method starts a
 * request and replaces the matching field with the repository's new LiveData, so observers must
 * attach after the call that sets it. The agreement and store-version methods share one field, so
 * whichever runs later wins. The private constructor is reached through Factory.
 */
package com.weldevik.apicaller

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.weldevik.network.BaseApiResponse
import com.google.gson.internal.Primitives

class AppResourceViewModel private constructor(application: Application) :
    AndroidViewModel(application) {

    /**
     * Reading or observing any of these before its method has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var observable: LiveData<BaseApiResponse>
    lateinit var appVersionObserver: LiveData<BaseApiResponse>
    lateinit var checkReviewObserver: LiveData<BaseApiResponse>
    lateinit var putReviewObserver: LiveData<BaseApiResponse>


    fun appAgreementConditionVmProcess(){
        observable = AppResourceRepository.appAgreementCondition()
    }

    fun fetchAppVersionVmProcess(
        advertisingIdentifier: String,
        bleCapable: Boolean,
        deviceToken: String,
        activeShoppingListId: Long
    ) {
        appVersionObserver = AppResourceRepository.fetchAppVersionCall(
            bleCapable,
            deviceToken,
            advertisingIdentifier,
            activeShoppingListId
        )
    }

    fun getPromptForReview() {
        checkReviewObserver = AppResourceRepository.getPromptForReview()
    }

    fun putReviewFlag(reviewFlagId: Int) {
        putReviewObserver = AppResourceRepository.putReviewFlag(reviewFlagId)
    }

    /**
     * Input that is not a number becomes 0: "42" sends 42, while "abc" sends 0.
     */
    fun fetchStoreDataVersionVmProcess(browseStoreId: String) {
        observable = AppResourceRepository.fetchStoreDataVersionCall(
            browseStoreId.toLongOrNull() ?: 0
        )
    }

    class Factory(private val application: Application) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Class.cast throws ClassCastException if modelClass cannot hold an
            // AppResourceViewModel, rather than returning a wrong type.
            return Primitives.wrap(modelClass).cast(AppResourceViewModel(application)) as T
        }
    }
}
