/*
 * Retrofit callback that writes the outcome of an update call into the LiveData it was given, so
 * observers receive either the server's response or null.
 */
package com.weldevik.apicaller

import androidx.lifecycle.MutableLiveData
import com.weldevik.network.BaseApiResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShoppingRepositoryUpdateShoppingListItemClosure internal constructor(
    private val data:MutableLiveData<BaseApiResponse?>
):Callback<BaseApiResponse?> {
    override fun onResponse(call: Call<BaseApiResponse?>, response: Response<BaseApiResponse?>) {
         if(response.isSuccessful){
             val responseObj = response.body()
             // Both the HTTP status and the body's own isSuccessful flag must report success; a
             // missing body or a false flag yields null.
             data.value = if(responseObj != null && responseObj.isSuccessful) {
                 responseObj
             }else{
                 null
             }
         }else{
             data.value = null
         }
    }
    override fun onFailure(call: Call<BaseApiResponse?>, t: Throwable) {
        data.value = null
    }
}
