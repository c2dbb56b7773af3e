/*
 * Sends favourite add and remove requests through a FavouriteViewModel scoped to the calling
 * activity, and returns it so the caller can observe the result.
 */
package com.weldevik.tasks

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.weldevik.apicaller.FavouriteViewModel
import okhttp3.RequestBody

object FavouriteTask {
    fun putFavProductVM(activity: FragmentActivity, requestBody: RequestBody, productCode: String): FavouriteViewModel {
        val viewModel = ViewModelProvider(activity, FavouriteViewModel.Factory(activity.application)).get(FavouriteViewModel::class.java)
        viewModel.putFavProductVMProcess(requestBody, productCode)
        return viewModel
    }

    fun deleteFavProductVM(activity: FragmentActivity, watchListItemId: String): FavouriteViewModel {
        val viewModel = ViewModelProvider(activity, FavouriteViewModel.Factory(activity.application)).get(FavouriteViewModel::class.java)
        // toLong throws NumberFormatException unless the id is a plain decimal number such as
        // "42".
        viewModel.deleteFavProductVMProcess(watchListItemId.toLong())
        return viewModel
    }
}
