/*
 * Gives screens one entry point for customer account work: email checks, login, password reset,
 * logout, guest and full registration, state and subject lookups, feedback and profile updates.
 * Each method passes its arguments to CustomerRepository and keeps the LiveData it returns. Every
 * method except getCustomerInfoVMProcess overwrites the single observable field. A screen should
 * call a process method first and then observe observable, because an observer attached to an
 * earlier LiveData does not follow the new reference. The constructor is private, so instances
 * come only from the nested Factory.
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

class CustomerViewModel private constructor(application: Application) : AndroidViewModel(application) {
    /**
     * Stays null until the first process method runs. Each later call replaces the reference with
     * whatever the repository returns.
     */
    var observable: LiveData<BaseApiResponse>? = null
    /**
     * Reading this before getCustomerInfoVMProcess has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var customerObserver: LiveData<BaseApiResponse>


    fun validateEmailVMProcess(email: String) {
        observable = CustomerRepository.validateEmail(email)
    }

    fun loginVMProcess(email: String, pwd: String) {
        observable = CustomerRepository.login(email, pwd)
    }

    fun resetPasswordVMProcess(email: String) {
        observable = CustomerRepository.resetPassword(email)
    }

    fun logOutVMProcess(browseStoreId: String) {
        observable = CustomerRepository.logOut(browseStoreId)
    }

    fun registerGuestVMProcess() {
        observable = CustomerRepository.registerGuest()
    }

    fun fetchStateVMProcess(country: String) {
        observable = CustomerRepository.fetchState(country)
    }

    fun getSubjectsVMProcess() {
        observable = CustomerRepository.getSubjects()
    }

    fun getCustomerInfoVMProcess() {
        // Assigns customerObserver instead of observable, so a customer-info request does not
        // displace a result another call left in observable.
        customerObserver = CustomerRepository.getCustomerInfo()
    }

    fun putSubmitFeedbackVMProcess(requestBody: RequestBody, subject: String) {
        observable = CustomerRepository.putSubmitFeedback(requestBody, subject)
    }


    /**
     * All fifteen values are Strings passed by position, so a swapped pair still compiles. Keep
     * the order in step with CustomerRepository.registerCustomer when editing either one.
     */
    fun registerUserVMProcess(
        email: String,
        firstName: String,
        lastName: String,
        gender: String,
        zip: String,
        loyaltyNum: String,
        password: String,
        phone: String,
        address_1: String,
        address_2: String,
        city: String,
        state: String,
        country: String,
        latitude: String,
        longitude: String
    ) {
        observable = CustomerRepository.registerCustomer(
            email,
            firstName,
            lastName,
            gender,
            zip,
            loyaltyNum,
            password,
            phone,
            address_1,
            address_2,
            city,
            state,
            country,
            latitude,
            longitude
        )
    }

    /**
     * merchandisecategoryids and householdagegroupcounts are the only nullable inputs here. They
     * are handed on unchanged, so the repository decides what a null means.
     */
    fun updateUserVMProcess(
        email: String,
        firstName: String,
        lastName: String,
        gender: String,
        zip: String,
        phone: String,
        address_1: String,
        city: String,
        state: String,
        yob: String,
        birthDate: String,
        merchandisecategoryids: String?,
        householdagegroupcounts: String?
    ) {
        observable = CustomerRepository.updateCustomer(
            email,
            firstName,
            lastName,
            gender,
            zip,
            phone,
            address_1,
            city,
            state,
            yob,
            birthDate,
            merchandisecategoryids,
            householdagegroupcounts
        )
    }

    /**
     * The four profile-update methods differ only in whether a password and a loyalty number are
     * passed. The caller picks the variant, and each one forwards requestBody together with the
     * text fields to its own repository method.
     */
    fun updateUserProfileWithPwdAndLoyaltyVMProcess(
        requestBody: RequestBody,
        email: String,
        firstName: String,
        lastName: String,
        gender: String,
        zip: String,
        phone: String,
        address_1: String,
        city: String,
        state: String,
        profileimage: String,
        modifiedbycontactid: String,
        loyaltyNumber: String,
        password: String,
        yob: String,
        birthDate: String,
        merchandisecategoryids: String?,
        householdagegroupcounts: String?
    ) {
        observable = CustomerRepository.updateCustomerProfileWithPwdAndLoyalty(
            requestBody,
            email,
            firstName,
            lastName,
            gender,
            zip,
            phone,
            address_1,
            city,
            state,
            profileimage,
            modifiedbycontactid,
            loyaltyNumber,
            password,
            yob,
            birthDate,
            merchandisecategoryids,
            householdagegroupcounts
        )
    }

    /**
     * Same as the variant above, but without the password.
     */
    fun updateUserProfileWithLoyaltyVMProcess(
        requestBody: RequestBody,
        email: String,
        firstName: String,
        lastName: String,
        gender: String,
        zip: String,
        phone: String,
        address_1: String,
        city: String,
        state: String,
        profileimage: String,
        modifiedbycontactid: String,
        loyaltyNumber: String,
        yob: String,
        birthDate: String,
        merchandisecategoryids: String?,
        householdagegroupcounts: String?
    ) {
        observable = CustomerRepository.updateCustomerProfileWithLoyalty(
            requestBody,
            email,
            firstName,
            lastName,
            gender,
            zip,
            phone,
            address_1,
            city,
            state,
            profileimage,
            modifiedbycontactid,
            loyaltyNumber,
            yob,
            birthDate,
            merchandisecategoryids,
            householdagegroupcounts
        )
    }

    /**
     * Carries the password but no loyalty number.
     */
    fun updateUserProfileWithPwdVMProcess(
        requestBody: RequestBody,
        email: String,
        firstName: String,
        lastName: String,
        gender: String,
        zip: String,
        phone: String,
        address_1: String,
        city: String,
        state: String,
        profileimage: String,
        modifiedbycontactid: String,
        password: String,
        yob: String,
        birthDate: String,
        merchandisecategoryids: String?,
        householdagegroupcounts: String?
    ) {
        observable = CustomerRepository.updateCustomerProfileWithPwd(
            requestBody,
            email,
            firstName,
            lastName,
            gender,
            zip,
            phone,
            address_1,
            city,
            state,
            profileimage,
            modifiedbycontactid,
            password,
            yob,
            birthDate,
            merchandisecategoryids,
            householdagegroupcounts
        )
    }

    /**
     * Sends neither a password nor a loyalty number.
     */
    fun updateUserProfileExcludePwdAndLoyaltyVMProcess(
        requestBody: RequestBody,
        email: String,
        firstName: String,
        lastName: String,
        gender: String,
        zip: String,
        phone: String,
        address_1: String,
        city: String,
        state: String,
        profileimage: String,
        modifiedbycontactid: String,
        yob: String,
        birthDate: String,
        merchandisecategoryids: String?,
        householdagegroupcounts: String?
    ) {
        observable = CustomerRepository.updateCustomerProfileExcludePwdAndLoyalty(
            requestBody,
            email,
            firstName,
            lastName,
            gender,
            zip,
            phone,
            address_1,
            city,
            state,
            profileimage,
            modifiedbycontactid,
            yob,
            birthDate,
            merchandisecategoryids,
            householdagegroupcounts
        )
    }

    /**
     * Supplies the Application that AndroidViewModel needs. Hand it to ViewModelProvider when
     * obtaining a CustomerViewModel.
     */
    class Factory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Primitives.wrap leaves a non-primitive class unchanged. The cast therefore succeeds
            // only when modelClass is CustomerViewModel or a supertype of it, and otherwise throws
            // ClassCastException. A new instance is built on each call, and ViewModelProvider
            // decides whether to reuse a stored one.
            return Primitives.wrap(modelClass).cast(CustomerViewModel(application)) as T
        }
    }
}
