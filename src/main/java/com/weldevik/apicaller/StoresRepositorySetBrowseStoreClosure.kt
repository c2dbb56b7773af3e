/*
 * Handles the reply to setting the browse store. A successful reply that contains a store has its
 * id, titles and intercom name copied into the saved customer, and the whole response is then
 * passed to observers. Every other outcome gives them null.
 */
package com.weldevik.apicaller

import androidx.lifecycle.MutableLiveData
import com.weldevik.models.StoreModel
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.preferences.AppPreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StoresRepositorySetBrowseStoreClosure(private val storeData: MutableLiveData<BaseApiResponse>) : Callback<BaseApiResponse> {
    override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
        if (response.body()?.isSuccessful() == true) {
            val store = response.body()!!.getResponseObject("store", StoreModel::class.java)
            if(store != null) {
                // If no customer is stored, apply and also are skipped and nothing is saved, but
                // the response is still published below.
                AppPreferences.getCustomer()?.apply {
                    browseStoreId = store.storeId
                    browseStoreAppTitle1 = store.appTitle1
                    browseStoreAppTitle2 = store.appTitle2
                    browseStoreIntercomName = store.homeStoreIntercomName
                }?.also {
                    AppPreferences.save(it)
                }
                storeData.value = response.body()
            }else{
                storeData.value = null
            }
        } else
            storeData.value = null
    }

    override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
        storeData.value = null
    }
}
