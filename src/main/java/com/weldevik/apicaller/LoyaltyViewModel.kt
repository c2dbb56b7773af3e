/*
 * Holds the single LiveData that a loyalty screen observes, and swaps it for whatever
 * LoyaltyRepository returns each time one of the VMProcess methods runs. Instances come only from
 * the nested Factory, because the constructor is private. A caller invokes a process method first
 * and then reads observable. Observers attached to an earlier value see none of the later results.
 */
package com.weldevik.apicaller

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weldevik.network.BaseApiResponse
import com.google.gson.internal.Primitives
import okhttp3.RequestBody

class LoyaltyViewModel private constructor(application: Application) : AndroidViewModel(application) {

    /**
     * Null until the first process method runs. Without this JVM name, the property's generated
     * getter would share the signature getObservable() with the explicit function below, and the
     * class would not compile. Java callers see observableValue() for the getter.
     */
    @get:JvmName("observableValue")
    var observable: LiveData<BaseApiResponse>? = null
    fun getObservable() = observable

    class Factory(private val application: Application) : ViewModelProvider.NewInstanceFactory(){

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Always builds a LoyaltyViewModel, whatever class was asked for. Primitives.wrap
            // leaves a non-primitive class as it is, and cast throws ClassCastException if
            // modelClass cannot hold a LoyaltyViewModel.
            return Primitives.wrap(modelClass).cast(LoyaltyViewModel(application)) as T
        }

    }

    /**
     * Each process method replaces observable rather than posting into it. The previous LiveData
     * and its observers therefore stop receiving anything from this view model.
     */
    fun validateLoyaltyNumVMProcess(loyaltyNum: String){
        observable = LoyaltyRepository.validateLoyaltyNumber(loyaltyNum)
    }

    fun validateLoyaltyNumCountyVMProcess(loyaltyNum: String){
        observable = LoyaltyRepository.validateLoyaltyNumberCounty(loyaltyNum)
    }

   fun  putCustomerLoyaltyNumberVMProcess(requestBody: RequestBody, loyaltyNum: String) {
        observable = LoyaltyRepository.putCustomerLoyaltyNumber(requestBody, loyaltyNum)
    }

    fun  getAllReceiptsVMProcess(browseStoreId: String, loyaltyNum: String) {
        observable = LoyaltyRepository.getAllReceipts(browseStoreId, loyaltyNum)
    }

    fun  putReceiptDetailVMProcess(requestBody: RequestBody, browseStoreId: String, loyaltyNum: String) {
        observable = LoyaltyRepository.putReceiptDetail(requestBody, browseStoreId, loyaltyNum)
    }

    fun  getFetchSchoolVMProcess(parentkey: String, rewardclubid: String) {
        observable = LoyaltyRepository.getRewardFetchSchools(parentkey, rewardclubid)
    }

    fun  getFetchClubsVMProcess(loyaltyNumber: String, browseStoreId: String) {
        observable = LoyaltyRepository.getRewardFetchClubs(loyaltyNumber, browseStoreId)
    }

    fun  putEnrollMemberClubsVMProcess(requestBody: RequestBody, loyaltyNum: String, browseStoreId: String, clublist: String) {
        observable = LoyaltyRepository.putEnrollMemberClubs(requestBody, loyaltyNum, browseStoreId, clublist)
    }

    fun  putRewardClubCustomerValueVMProcess(requestBody: RequestBody, key: String, rewardclubid: String, value: String) {
        observable = LoyaltyRepository.putRewardClubCustomerValue(requestBody, key, rewardclubid, value)
    }

    fun  fetchScoolsOnClubListAdapterVMProcess(rewardclubid: String, key: String) {
        observable = LoyaltyRepository.getFetchSchoolsOnClubListAdapter(rewardclubid, key)
    }

    fun  getFuelRewardDetailsVMProcess(loyaltyNum: String,browseStoreId: String,  accountId: String) {
        observable = LoyaltyRepository.getFuelRewardsDetails(loyaltyNum,browseStoreId,  accountId)
    }

}
