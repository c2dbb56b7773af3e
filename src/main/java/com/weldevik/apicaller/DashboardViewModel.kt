/*
 * Lets dashboard screens request the main dashboard and its feeds through DashboardRepository.
 * Each result LiveData is kept in its own field so the two can be observed independently. Call a
 * process method before observing its field.
 */
package com.weldevik.apicaller

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weldevik.network.BaseApiResponse
import com.google.gson.internal.Primitives

class DashboardViewModel private constructor(application: Application) : AndroidViewModel(application) {

    var observable: LiveData<BaseApiResponse>? = null
    /**
     * Throws UninitializedPropertyAccessException if read before getDashboardFeedsDataVMProcess
     * has run.
     */
    lateinit var feedDataObserver: LiveData<BaseApiResponse>

    fun getDashboardDataVMProcess(
        companyName: String,
        homeStoreId: String,
        browseStoreId: String,
        dashboardversion: String?
    ) {
        observable = DashboardRepository.getDashboard(
            companyName,
            homeStoreId,
            browseStoreId,
            dashboardversion
        )
    }

    fun getDashboardFeedsDataVMProcess(url: String, browseStoreId: Long) {
        feedDataObserver = DashboardRepository.getDashboardFeeds(url, browseStoreId)
    }

    class Factory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast succeeds only when modelClass can hold a DashboardViewModel; otherwise it
            // throws ClassCastException.
            return Primitives.wrap(modelClass).cast(DashboardViewModel(application)) as T
        }
    }
}
