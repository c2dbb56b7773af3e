/*
 * Exposes store lookups and updates to the UI. Each method asks StoresRepository for a new
 * LiveData and stores it in a field, which callers then observe. Because every call replaces the
 * field, observers must be attached after the call, and an earlier LiveData is no longer reachable
 * from here.
 */
package com.weldevik.apicaller

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weldevik.models.WeeklyAdFlyerModel
import com.weldevik.network.BaseApiResponse
import com.google.gson.internal.Primitives

/**
 * The private constructor leaves Factory as the only way to build this view model.
 */
class StoresViewModel private constructor(application: Application) : AndroidViewModel(application) {
    /**
     * The JvmName renames the property getter so it does not clash with the explicit
     * getObservable() on the JVM. Four lookup methods share this field, so the last one called
     * wins.
     */
    @get:JvmName("observableValue")
    var observable: LiveData<BaseApiResponse>? = null
    fun getObservable() = observable
    /**
     * Reading any lateinit observer before its method has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var categoryObserver: LiveData<BaseApiResponse>
    lateinit var weeklyFlyerObserver: LiveData<ArrayList<WeeklyAdFlyerModel>>
    @get:JvmName("homeStoreSetObserverValue")
    lateinit var homeStoreSetObserver: LiveData<BaseApiResponse>
    fun getHomeStoreSetObserver() = homeStoreSetObserver
    lateinit var browserStoreSetObserver: LiveData<BaseApiResponse>

    fun getStoreByAddressVMProcess(address: String, browseStoreId: String) {
        observable = StoresRepository.getStoreByAddress(address, browseStoreId)
    }

    fun getStoreByLatLongVMProcess(latitude: String, longitude: String, browseStoreId: String) {
        observable = StoresRepository.getStoreByLatLong(latitude, longitude, browseStoreId)
    }

    fun getStoreByIdVMProcess(browseStoreId: String) {
        observable = StoresRepository.getStoreById(browseStoreId)
    }

    fun getCategoryListVMProcess(browseStoreId: Long, context: Context,fetchAll:Boolean=true) {
        categoryObserver = StoresRepository.getCategoryList(browseStoreId, context,fetchAll)
    }

    fun setHomeStore(homeStoreId: Long, browseStoreId: Long) {
        homeStoreSetObserver = StoresRepository.setHomeStore(homeStoreId, browseStoreId)
    }
    fun setBrowseStore(browseStoreId: Long) {
        browserStoreSetObserver = StoresRepository.setBrowseStore(browseStoreId)
    }

    fun getWeeklyAdFlyersByType(broseStoreId: Long, shoppingListId: Long, context: Context) {
        weeklyFlyerObserver = StoresRepository.getWeeklyAdFlyersByType(broseStoreId, shoppingListId, context)
    }

    fun getStoreMapVMProcess(browseStoreId: String) {
        observable = StoresRepository.getStoreMap(browseStoreId)
    }

    class Factory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Primitives.wrap leaves non-primitive classes unchanged, and cast throws
            // ClassCastException when the requested class cannot hold a StoresViewModel.
            return Primitives.wrap(modelClass).cast(StoresViewModel(application)) as T
        }
    }

}
