/*
 * Asks a WalletViewModel shared per activity to generate the loyalty object with an empty request
 * body, and returns it for observing.
 */
package com.weldevik.tasks

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.weldevik.apicaller.WalletViewModel
import com.weldevik.network.WeldevikClients

object LoyaltyTask {
    fun postGenerateLoyaltyObjAPICall(activity: FragmentActivity): WalletViewModel {
        val viewModel = ViewModelProvider(activity, WalletViewModel.Factory(activity.application)).get(WalletViewModel::class.java)
        viewModel.postGenerateLoyaltyObject(WeldevikClients.EMPTY_BODY)
        return viewModel
    }
}
