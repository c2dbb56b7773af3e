package com.weldevik.apicaller

import androidx.lifecycle.MutableLiveData

import com.weldevik.models.ShoppingItem

// Posts the loaded shopping list once the background job has completed
internal class ShoppingListPostHandler(
        private val data: MutableLiveData<ArrayList<ShoppingItem?>?>,
        private val shoppingList: ArrayList<ShoppingItem?>?) : (Throwable?) -> Unit {

    /**
     * The throwable is ignored, so the list is posted even when the job failed or was cancelled.
     */
    override fun invoke(throwable: Throwable?) {
        // postValue is used because a completion handler may run on any thread.
        data.postValue(shoppingList)
    }

}
