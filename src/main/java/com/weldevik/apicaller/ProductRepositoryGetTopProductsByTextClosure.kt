/*
 * Prepares search results for a sectioned list: each product from "productList" is copied into a
 * fresh list, keeping the section title only where the section changes, and that list is
 * published; a failed call or missing body publishes null.
 */
package com.weldevik.apicaller

import androidx.lifecycle.MutableLiveData
import com.weldevik.models.GenericProductsModel
import com.weldevik.network.BaseApiResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProductRepositoryGetTopProductsByTextClosure internal constructor(
    private val data:MutableLiveData<ArrayList<GenericProductsModel>>) : Callback<BaseApiResponse> {

    override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
        val apiResp = response.body()
        val updatedData = ArrayList<GenericProductsModel>()
        if(response.isSuccessful && apiResp != null){
            val productModels = apiResp.getResponseArray("productList",GenericProductsModel::class.java)
            //Only the first product of each section carries the section title
            var lastSection = ""
            for(model in productModels){
                // Matching ignores case, so sections "Milk", "milk", "Bread" give titles to the
                // first and third only; a null section never matches, so it always gets a title.
                if(lastSection.equals((model as GenericProductsModel).section, ignoreCase = true)){
                    model.sectionTitle = ""
                }else{
                    model.sectionTitle = model.getSectionName()
                    lastSection = model.section ?: ""
                }
                updatedData.add(model)
            }
            data.value = updatedData
        }else{
            data.value = null
        }
    }

    override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
        data.value = null
    }
}
