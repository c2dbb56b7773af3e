/*
 * Saves the products of one weekly ad flyer locally and then publishes them. On a successful reply
 * every product is tagged with the given flyer id, wrapped as a FlyerProductModel and inserted on
 * the IO dispatcher; the parsed list reaches the LiveData only once that job completes, while a
 * failed call or missing body publishes null right away.
 */
package com.weldevik.apicaller

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.weldevik.models.FlyerProductModel
import com.weldevik.models.ProductModel
import com.weldevik.models.WeeklyAdFlyerModel
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProductRepositoryGetWeeklyAdFlyerProductsClosure internal constructor(
    private val data:MutableLiveData<ArrayList<ProductModel>>,
    private val weeklyAdFlyerId:Long,
    private val context: Context)
    : Callback<BaseApiResponse> {

    override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
        val apiResp = response.body()
        if(apiResp != null && apiResp.isSuccessful){
            val productModels = apiResp.getResponseArray("productList",ProductModel::class.java)

            //Now insert all flyer products into the database
            var flyerProductList = ArrayList<FlyerProductModel>()
            ProductRepository.coroutineScope.launch(Dispatchers.IO) {
                for (model in productModels){
                    if(model.weeklyAdFlyer == null){
                        model.weeklyAdFlyer = WeeklyAdFlyerModel()
                    }
                    // The id is written onto the same objects that are posted later, so observers
                    // see it too.
                    model.weeklyAdFlyer!!.weeklyAdFlyerId = weeklyAdFlyerId
                    val flyerProduct = FlyerProductModel(model)
                    flyerProductList.add(flyerProduct)
                }
                // With no products the DAO is not touched.
                if(flyerProductList.size > 0){
                    val dao = AppDatabase.getDatabase(context).flyerProductsDAO()
                    dao.insertFlyerProducts(flyerProductList)
                }
            }.invokeOnCompletion {
                // Called when the job ends, even on an exception, possibly on a worker thread,
                // which postValue allows.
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
