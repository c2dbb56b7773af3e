package com.weldevik.connectbeacon.network

import com.weldevik.network.BaseApiResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * Api Calls
 *
 * Description -> Retrofit interfaces for the beacon related API calls
 *
 */
class ApiCalls private constructor() {
    interface BeaconAdsMedia {
        /**
         * @param url            GET URL which should be hit to get the ad media for a beacon
         * @param appKey         APP_ID used to authenticate the api request
         * @param companyId      COMPANY_ID used to identify the brand
         * @param deviceId       DEVICE_ID used to identify the device
         * @param customerId     CUSTOMER_ID used to identify user uniquely
         * @param customerKey    key of the customer
         * @param longitude      longitude position of the user
         * @param latitude       latitude position of the user
         * @param bleMajor       major value of the beacon
         * @param bleMinor       minor value of the beacon
         * @param browseStoreId  id of the store being browsed
         * @param version        app version sent to the server
         * @param osVersion      android version code that is running on device
         * @param deviceTypeCode type code of the device
         * @return OKHTTP3 CALL
         */
        @GET
        fun getAdMediaForBeacon(
                @Url url: String?,
                @Header("appKey") appKey: String?,
                @Header("companyId") companyId: String?,
                @Header("deviceId") deviceId: String?,
                @Header("customerId") customerId: String?,
                @Header("customerKey") customerKey: String?,
                @Header("long") longitude: String?,
                @Header("lat") latitude: String?,
                @Header("bleMajor") bleMajor: String?,
                @Header("bleMinor") bleMinor: String?,
                @Header("browseStoreId") browseStoreId: String?,
                @Header("version") version: String?,
                @Header("osversion") osVersion: String?,
                @Header("devicetypecode") deviceTypeCode: String?
        ): Call<BaseApiResponse>
    }

    interface Beacon {
        /**
         * @param url            GET URL which should be hit to get the beacon welcome data
         * @param appKey         APP_ID used to authenticate the api request
         * @param companyId      COMPANY_ID used to identify the brand
         * @param deviceId       DEVICE_ID used to identify the device
         * @param customerId     CUSTOMER_ID used to identify user uniquely
         * @param customerKey    key of the customer
         * @param longitude      longitude position of the user
         * @param latitude       latitude position of the user
         * @param bleMajor       major value of the beacon
         * @param bleMinor       minor value of the beacon
         * @param browseStoreId  id of the store being browsed
         * @param version        app version sent to the server
         * @param osVersion      android version code that is running on device
         * @param deviceTypeCode type code of the device
         * @return OKHTTP3 CALL
         */
        @GET
        fun getBeaconWelcomeData(
                @Url url: String?,
                @Header("appKey") appKey: String?,
                @Header("companyId") companyId: String?,
                @Header("deviceId") deviceId: String?,
                @Header("customerId") customerId: String?,
                @Header("customerKey") customerKey: String?,
                @Header("long") longitude: String?,
                @Header("lat") latitude: String?,
                @Header("bleMajor") bleMajor: String?,
                @Header("bleMinor") bleMinor: String?,
                @Header("browseStoreId") browseStoreId: String?,
                @Header("version") version: String?,
                @Header("osversion") osVersion: String?,
                @Header("devicetypecode") deviceTypeCode: String?
        ): Call<BaseApiResponse>

        /**
         * @param url            PUT URL which should be hit to send the beacon data
         * @param requestBody    request body sent with the api
         * @param appKey         APP_ID used to authenticate the api request
         * @param companyId      COMPANY_ID used to identify the brand
         * @param deviceId       DEVICE_ID used to identify the device
         * @param customerId     CUSTOMER_ID used to identify user uniquely
         * @param customerKey    key of the customer
         * @param beaconData     information about the scanned beacons
         * @param version        app version sent to the server
         * @param osVersion      android version code that is running on device
         * @param deviceTypeCode type code of the device
         * @return OKHTTP3 CALL
         */
        @PUT
        fun putBeaconData(
                @Url url: String?,
                @Body requestBody: RequestBody?,
                @Header("appKey") appKey: String?,
                @Header("companyId") companyId: String?,
                @Header("deviceId") deviceId: String?,
                @Header("customerId") customerId: String?,
                @Header("customerKey") customerKey: String?,
                @Header("beaconData") beaconData: String?,
                @Header("version") version: String?,
                @Header("osversion") osVersion: String?,
                @Header("devicetypecode") deviceTypeCode: String?
        ): Call<BaseApiResponse>
    }
}
