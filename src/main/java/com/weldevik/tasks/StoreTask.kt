/*
 * Helpers that drive store choice through one StoresViewModel, taken from the activity's
 * ViewModelProvider, so calls for the same activity share the same instance. setStore asks the
 * server to set a home or browse store and points the view model's observable at the matching
 * answer. After that answer, resultSetStore copies the store onto the saved customer and starts a
 * fetch of the browse store's details; setStoreInfo runs that same fetch and keeps the details in
 * preferences. Because the instance is shared, each call replaces observable, so a caller observes
 * it right after the call that set it.
 */
package com.weldevik.tasks

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.weldevik.apicaller.StoresViewModel
import com.weldevik.models.CustomerModel
import com.weldevik.models.StoreModel
import com.weldevik.modules.login.StoreSelectorFragment
import com.weldevik.modules.login.StoreSelectorFragmentOpenDetailsClosure
import com.weldevik.modules.settings.store.StoreDetailsDialogFragment
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.CommonUtility
import com.weldevik.variable.StoreType

object StoreTask {

    /**
     * Sets the store as the customer's home store (which becomes the browse store too) or browse store
     * @return the view model whose observable gives the server's answer
     */
    fun setStore(storeType: StoreType, storeModel: StoreModel, context: FragmentActivity): StoresViewModel {
        val viewModel = ViewModelProvider(context, StoresViewModel.Factory(context.application)).get(StoresViewModel::class.java)
        // HOME and any other type go to separate server calls, and observable is pointed at the
        // answer of the call just made, so observers of the returned view model hear this
        // request's result.
        if (storeType == StoreType.HOME) {
            viewModel.setHomeStore(storeModel.storeId, storeModel.storeId)
            viewModel.observable = viewModel.homeStoreSetObserver
        } else {
            viewModel.setBrowseStore(storeModel.storeId)
            viewModel.observable = viewModel.browserStoreSetObserver
        }
        return viewModel
    }

    /**
     * Keeps the store that was set on the saved customer, then fetches the details of the browse store
     * @return the view model whose observable gives the store's details
     */
    fun resultSetStore(store: StoreModel, type: StoreType, message: String, customer: CustomerModel?, activity: FragmentActivity): StoresViewModel {
        customer?.apply {
            // Only a home store changes the home fields and the store's flags; the browse fields
            // below are set for every type, so a home store becomes the browse store as well.
            if (type == StoreType.HOME) {
                homeStoreAppTitle1 = store.appTitle1
                homeStoreAppTitle2 = store.appTitle2
                homeStoreId = store.storeId
                homeStoreDefaulted = false
                store.isHomeStore = true
                store.isBrowseStore = true
            }
            browseStoreAppTitle1 = store.appTitle1
            browseStoreAppTitle2 = store.appTitle2
            browseStoreId = store.storeId
            storeName = store.storeName
            // Saving has to come before storeInfo, which reads browseStoreId back from the saved
            // customer; with a null customer nothing is saved, and the fetch uses the customer
            // already stored.
            AppPreferences.save(this)
        }
        return storeInfo(activity)
    }

    /**
     * Fetches the details of the customer's browse store and keeps them in the preferences
     */
    fun setStoreInfo(activity: FragmentActivity) {
        // The activity is passed as lifecycle owner, tying this observation to the activity's
        // lifecycle.
        storeInfo(activity).observable?.observe(activity) { apiResponse: BaseApiResponse? ->
            if (apiResponse != null && apiResponse.isSuccessful && apiResponse.data!!.has("store")) {
                val store = BaseApiResponse.getResponseObject(StoreModel::class.java, apiResponse.data.getAsJsonObject("store"))!!
                AppPreferences.save("surveyURL", store.surveyURL)
                AppPreferences.save("ecommerceURL", store.ecommerceUrl)
                AppPreferences.save("storeAisleAvailable", store.isStoreAisleAvailable)
                AppPreferences.save("surveyImageMediaPath", store.surveyImageMediaPath)
                // Latitude and longitude are kept as their string forms.
                AppPreferences.save("latitude", store.latitude.toString())
                AppPreferences.save("longitude", store.longitude.toString())
                AppPreferences.save("phone", store.phone)
                AppPreferences.save("storeFloorMap", store.storeFloorMap)
                CommonUtility.makeDateFormat(store.storeHours!!)
            }
        }
    }

    /**
     * Opens the details of a store, from where it can be set
     */
    fun openDetails(fragmentManager: FragmentManager, fragment: StoreSelectorFragment, type: StoreType, store: StoreModel) {
        if (fragment.dialogFragment != null) fragment.dialogFragment!!.dismiss()
        // A dialog is built only when the fragment holds none, with the fragment given as both
        // arguments of the closure; the held dialog is then shown.
        if (fragment.dialogFragment == null) fragment.dialogFragment =
            StoreDetailsDialogFragment.getInstance(StoreSelectorFragmentOpenDetailsClosure(fragment, fragment), type, store) as DialogFragment
        fragment.dialogFragment!!.show(fragmentManager, null)
    }

    private fun storeInfo(activity: FragmentActivity): StoresViewModel {
        val viewModel = ViewModelProvider(activity, StoresViewModel.Factory(activity.application)).get(StoresViewModel::class.java)
        // The id comes from the saved customer rather than from an argument, so it is the browse
        // store saved last.
        viewModel.getStoreByIdVMProcess(AppPreferences.getCustomer(activity)!!.browseStoreId.toString())
        return viewModel
    }
}
