/*
 * Forwards the three wallet requests to WalletRepository and keeps the most recent LiveData in
 * observable. Each call replaces that reference, so observers attached to an earlier LiveData
 * never see later results. Callers must re-observe after each request. Reading observable before
 * any request throws because it is lateinit. The constructor is private, so instances come only
 * from the nested Factory.
 */
package com.weldevik.apicaller

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weldevik.network.BaseApiResponse
import com.google.gson.internal.Primitives
import okhttp3.RequestBody

/**
 * Wallet View Model class - Handler class for Wallet data.
 *
 * @param application
 */
class WalletViewModel private constructor(application: Application) :
    AndroidViewModel(application) {

    /**
     * [LiveData] object for response.
     */
    lateinit var observable: LiveData<BaseApiResponse>

    /**
     * Wallet balance ViewModel calling
     */
    fun getWalletBalanceVMProcess(
        browseStoreId: String,
        loyaltyNum: String,
        shoppingListId: String,
    ) {
        // Rebinds observable to a new LiveData whose value stays unset until the network callback
        // runs.
        observable = WalletRepository.getWalletBalances(browseStoreId, loyaltyNum, shoppingListId)
    }

    /**
     * Wallet Redeemed amount ViewModel calling
     */
    fun postWalletRedeemedAmount(
        requestBody: RequestBody,
        browseStoreId: String,
        loyaltyNum: String,
        amount: String,
        shoppingListId: String
    ) {
        observable = WalletRepository.postRedeemedAmount(
            requestBody,
            browseStoreId,
            loyaltyNum,
            amount,
            shoppingListId
        )
    }

    /**
     * For Generating Loyalty Object ID
     */
    fun postGenerateLoyaltyObject(requestBody: RequestBody) {
        // Any previous request's LiveData is no longer reachable through observable after this
        // line.
        observable = WalletRepository.postGenerateLoyaltyObject(requestBody)
    }

    /**
     * Factory for [WalletViewModel]
     */
    class Factory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // For a non-primitive class, Primitives.wrap returns modelClass unchanged. The cast
            // then throws ClassCastException when WalletViewModel is not assignable to the
            // requested type.
            return Primitives.wrap(modelClass).cast(
                WalletViewModel(
                    application
                )
            ) as T
        }
    }
}
