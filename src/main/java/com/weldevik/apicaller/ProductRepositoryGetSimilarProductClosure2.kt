/*
 * Receives the similar-products call and pushes its "productList" entries into the shared
 * LiveData, publishing null instead when there is no body or the request fails.
 */
package com.weldevik.apicaller

import androidx.lifecycle.MutableLiveData
import com.weldevik.models.ProductModel
import com.weldevik.network.BaseApiResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

//Callback that publishes the downloaded similar products
class ProductRepositoryGetSimilarProductClosure2 internal constructor(
    private val data:MutableLiveData<ArrayList<ProductModel>>
) : Callback<BaseApiResponse> {

    override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
        val apiResp = response.body()
        // A null body also arises from non-2xx replies, which Retrofit does not parse, so those
        // end up as null too.
        if(apiResp != null){
            val productModels = apiResp.getResponseArray("productList",ProductModel::class.java)
            data.value = productModels
        }else{
            data.value = null
        }
    }

    override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
        data.value = null
    }
}
