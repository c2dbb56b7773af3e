/*
 * Handles the response to a shopping list fetch by replacing the locally stored list and only then
 * publishing it. On a successful body it reads shoppingListItems and saves shoppingListVersion in
 * AppPreferences. When a context was given, it then chains clearShoppingList and
 * insertAllShoppingList on the ShoppingViewModel before posting the list.
 */
package com.weldevik.apicaller

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.weldevik.models.ShoppingItem
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.preferences.AppPreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShoppingListFetchCallback(
    private val context: Context?,
    private val shoppingViewModel: ShoppingViewModel,
    private val data: MutableLiveData<ArrayList<ShoppingItem>?>
) : Callback<BaseApiResponse> {

    override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
        // The HTTP status is not checked separately, since Retrofit gives a null body for error
        // responses and that falls to the null branch.
        val body = response.body()
        val shoppingList: ArrayList<ShoppingItem>?

        if (body != null) {
            if (body.isSuccessful) {
                shoppingList = body.getResponseArray("shoppingListItems", ShoppingItem::class.java)
                // A missing or null version is stored via orEmpty rather than skipped.
                AppPreferences.save("shoppingListVersion", body.data?.get("shoppingListVersion")?.asString.orEmpty())
                // With a null context nothing is cleared, inserted or published, so data keeps its
                // previous value.
                if (context != null) {
                    shoppingViewModel
                        .clearShoppingList()
                        .invokeOnCompletion {
                            shoppingViewModel.insertAllShoppingList(shoppingList)
                                .invokeOnCompletion {
                                    // postValue is used because the completion handler may run off
                                    // the main thread. Posting only after the insert means
                                    // observers never see a list before it is stored.
                                    data.postValue(shoppingList)
                                }
                        }
                }
            } else {
                data.value = null
            }
        } else {
            data.value = null
        }
    }

    override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
        data.value = null
    }
}
