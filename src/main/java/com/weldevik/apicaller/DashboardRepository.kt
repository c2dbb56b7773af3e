/*
 * Fetches dashboard data and dashboard feeds asynchronously through the Retrofit Dashboard service
 * on userCacheClient. Each result comes back as a LiveData that is returned at once and filled
 * when the callback runs. Both methods enqueue their call and map failures to a null value.
 */
package com.weldevik.apicaller

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weldevik.network.ApiCalls
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.WeldevikClients
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object DashboardRepository {

    fun getDashboard(
        companyName: String,
        homeStoreId: String,
        browseStoreId: String,
        dashboardversion: String?
    ): LiveData<BaseApiResponse> {
        // Starts empty, so observers see nothing until the request finishes. Their first value is
        // either the parsed body or null.
        val data = MutableLiveData<BaseApiResponse>()
        WeldevikClients.userCacheClient!!.create(ApiCalls.Dashboard::class.java).getDashboardData(
            companyName,
            homeStoreId,
            browseStoreId,
            dashboardversion
        ).apply {
            this.request().tag(DashboardRepository.javaClass)

        }.enqueue(object : Callback<BaseApiResponse> {
            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                // A network or parsing failure reaches observers as null. setValue also requires
                // this callback to run on the main thread.
                data.value = null
            }

            override fun onResponse(
                call: Call<BaseApiResponse>,
                response: Response<BaseApiResponse>
            ) {
                // Retrofit gives a null body for non-2xx responses, so an HTTP error also arrives
                // as null.
                data.value = response.body()?.let { it }
            }

        })
        return data
    }

    fun getDashboardFeeds(url: String, browseStoreId: Long): LiveData<BaseApiResponse> {
        val data = MutableLiveData<BaseApiResponse>()
        WeldevikClients.userCacheClient.create(ApiCalls.Dashboard::class.java)
            .getDashboardFeeds(
                url,
                browseStoreId
            ).apply {
                this.request().tag(DashboardRepository.javaClass)

            }.enqueue(object : Callback<BaseApiResponse> {
                override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                    data.value = null
                }

                override fun onResponse(
                    call: Call<BaseApiResponse>,
                    response: Response<BaseApiResponse>
                ) {
                    data.value = response.body()?.let { it }
                }

            })
        return data
    }
}
