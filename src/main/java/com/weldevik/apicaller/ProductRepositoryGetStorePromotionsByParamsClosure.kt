/*
 * Stores downloaded store promotions in the local database and then publishes them: a successful
 * reply is parsed, stored rows are replaced on the IO dispatcher, and the list is posted only
 * after that job ends; failures publish null at once.
 */
package com.weldevik.apicaller

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.weldevik.models.ProductModel
import com.weldevik.models.StorePromotionModel
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProductRepositoryGetStorePromotionsByParamsClosure internal constructor(
    private val context: Context,
    private val data:MutableLiveData<ArrayList<ProductModel>>) : Callback<BaseApiResponse> {

    override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
        val apiResp = response.body()
        if(apiResp != null && apiResp.isSuccessful){
            // Entries are built as StorePromotionModel, which is why the list can be handed to
            // insertPromotions below.
            val productModels = apiResp.getResponseArray<ProductModel>("productList",StorePromotionModel::class.java)
            val dao = AppDatabase.getDatabase(context).storePromotionDAO()

            //Replace the stored promotions with the downloaded ones
            ProductRepository.coroutineScope.launch(Dispatchers.IO) {
                // Clearing first means an empty download leaves no promotions stored.
                dao.clearPromotions()
                if(productModels.size > 0) {
                    dao.insertPromotions(productModels as ArrayList<StorePromotionModel>)
                }

            }.invokeOnCompletion {
                // This handler runs even if the database job throws, and may run off the main
                // thread, hence postValue.
                data.postValue(productModels)
            }
        }else{
            data.value = null
        }
    }

    override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
        data.value = null
    }
}
