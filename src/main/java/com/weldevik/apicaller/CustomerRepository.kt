package com.weldevik.apicaller

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weldevik.network.ApiCalls.Customers
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.WeldevikClients
import okhttp3.RequestBody
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * Handles customer data operations in WeldevikAPI. Communicates with the remote API service.
 * Receiving data from all the API calls and notifying callback to the corresponding activities or
 * fragments from where this data has been requested.
 */

object  CustomerRepository {

    /**
     * Add device token to the server
     * API is called inside a queue.
     * @param  requestBody request body sent with the token
     * @param  deviceToken device token
     * @return LiveData of BaseApiResponse which will inform the observers as soon as the data is
     * available
     */
    fun putTokenCall(
        requestBody: RequestBody,
        deviceToken: String
    ): LiveData<BaseApiResponse> {
        // Each call gets its own LiveData, so an observer sees only the result of its own request.
        // It is handed only to the closure, the one place a value gets set.
        val callback: MutableLiveData<BaseApiResponse> =
            MutableLiveData<BaseApiResponse>()
        // General user
        val call = WeldevikClients.getUserClient().create(Customers::class.java)
            .putTokenCall(requestBody, deviceToken)
        call.request().tag(CustomerRepository::class.java)
        // The device token goes to the closure as well as into the request, so the result handler
        // has the same token that was sent. enqueue returns at once, and the response or failure
        // arrives later through the closure.
        call.enqueue(CustomerRepositoryPutTokenCallClosure(deviceToken, callback))
        // This is returned before the request has finished and holds no value yet. Observers must
        // wait for a change rather than read the value right after this call.
        return callback
    }

    /**
     * Validate customer email is already exists or not in the server
     * followed by Registration process
     * API is called inside a queue.
     * @param  email  customer email
     * @return LiveData of BaseApiResponse which will inform the observers as soon as the data is
     * available
     */
    fun validateEmail(email:String?): LiveData<BaseApiResponse>{
        val callback = MutableLiveData<BaseApiResponse>()
        // Basic user
        val customers =
            WeldevikClients.getBasicClient().create(Customers::class.java)

        // A null email throws NullPointerException here, before any request is built. Callers must
        // check for null first, because the nullable parameter type does not mean null is
        // accepted.
        val call = customers.validateEmail( email!!)
        call.request().tag(CustomerRepository::class.java)

        // As in putTokenCall, the LiveData stays empty until the closure receives the response or
        // failure.
        call.enqueue(CustomerRepositoryValidateEmailClosure(callback))
        return  callback
    }

    /**
     * Api Login authenticates customer with API
     * username and URL-encoded password
     * API is called inside a queue.
     * @param  email customer email
     * @param  pwd  customer password
     * @return LiveData of BaseApiResponse which will inform the observers as soon as the data is
     * available
     */
    fun login(email:String?, pwd:String?):LiveData<BaseApiResponse>{
        // Only the password is URL-encoded, with UTF-8 form encoding, so "p@ss w0rd" is sent as
        // "p%40ss+w0rd". The email goes as given. A null email or password throws
        // NullPointerException before the call is created. "userpwd" in the last argument names
        // the one encoded field and must stay in step with it.
        val callback = MutableLiveData<BaseApiResponse>()
        // Advanced user
        val customers =
            WeldevikClients.getAdvancedClient().create(Customers::class.java)

        // last argument names the URL-encoded fields
        val call = customers.login(email!!, URLEncoder.encode(
            pwd!!, StandardCharsets.UTF_8.name()
        ), arrayOf("userpwd"))
        call.request().tag(CustomerRepository::class.java)

        call.enqueue(CustomerRepositoryLoginClosure(callback))

        return  callback
    }

    /**
     * Reset customer password through an email
     * API is called inside a queue.
     * @param  email  customer email
     * @return LiveData of BaseApiResponse which will inform the observers as soon as the data is
     * available
     */
    fun resetPassword(email: String): LiveData<BaseApiResponse>{

        val callback = MutableLiveData<BaseApiResponse>()
        // Basic user
        val customers =
            WeldevikClients.getBasicClient().create(Customers::class.java)
        val call = customers.resetPassword(email)
        call.request().tag(CustomerRepository::class.java)
        call.enqueue(CustomerRepositoryResetPasswordClosure(callback))
        return  callback

    }

    /**
     * Customer registers along with profile details and login credentials
     * API is called inside a queue.
     * @param  email  customer email
     * @param  firstName  customer firstName
     * @param  lastName  customer lastName
     * @param  gender  customer gender
     * @param  zip  customer zip
     * @param  phone  customer phone
     * @param  password  customer credential
     * @param  address_1  customer address line 1
     * @param  address_2  customer address line 2
     * @param  city  customer respective city
     * @param  state  customer respective state
     * @param  country  customer respective country
     * @param  longitude  current longitude
     * @param  latitude  current latitude
     * @param  loyaltyNum  customer loyalty number
     * @return LiveData of BaseApiResponse which will inform the observers as soon as the data is
     * available
     */
    fun registerCustomer(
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
    ): LiveData<BaseApiResponse> {
        val callback: MutableLiveData<BaseApiResponse> =
            MutableLiveData<BaseApiResponse>()
        // Advanced user
        val customers =
            WeldevikClients.getAdvancedClient().create(Customers::class.java)
        // Six text fields are URL-encoded here, and the last argument lists those six names in the
        // same set. If an encoded field is added or removed, the list must change with it. "12
        // Main St" becomes "12+Main+St", and "a&b" becomes "a%26b". Email, gender, zip, loyalty
        // number, phone, state, country and the coordinates are passed as given, so a state such
        // as "New York" keeps its space. StandardCharsets guarantees UTF-8, so the
        // UnsupportedEncodingException that this URLEncoder overload declares is not reached.
        val call = customers.registerCustomer(
            email,
            URLEncoder.encode(firstName,StandardCharsets.UTF_8.name()),
            URLEncoder.encode(lastName,StandardCharsets.UTF_8.name()),
            gender,
            zip,
            loyaltyNum,
            URLEncoder.encode(password,StandardCharsets.UTF_8.name()),
            phone,
            URLEncoder.encode(address_1,StandardCharsets.UTF_8.name()),
            URLEncoder.encode(address_2,StandardCharsets.UTF_8.name()),
            URLEncoder.encode(city,StandardCharsets.UTF_8.name()),
            state,
            country,
            latitude,
            longitude,
            // names of the URL-encoded fields
            arrayOf("firstName", "lastName", "userpwd", "address1", "address2", "city") )
        call.request().tag(CustomerRepository::class.java)
        call.enqueue(CustomerRepositoryRegisterCustomerClosure(callback))
        return callback
    }

    /**
     * Request to retrieve the customer information
     * API is called inside a queue.
     * @return LiveData of BaseApiResponse which will inform the observers as soon as the data is
     * available
     */
    fun getCustomerInfo(): LiveData<BaseApiResponse>{

        val callback = MutableLiveData<BaseApiResponse>()
        // General user
        val customers =
            WeldevikClients.getUserClient().create(Customers::class.java)

        val call = customers.getCustomerInfo()
        call.request().tag(CustomerRepository::class.java)

        call.enqueue(CustomerRepositoryGetCustomerInfoClosure(callback))
        return  callback
    }

    /**
     * Authenticated customer updates his personal information
     * @param  email  customer email
     * @param  firstName  customer firstName
     * @param  lastName  customer lastName
     * @param  gender  customer gender
     * @param  zip  customer zip
     * @param  phone  customer phone
     * @param  address_1  customer address line 1
     * @param  city  customer respective city
     * @param  state  customer respective state
     * @param  birthDate  customer date of birth
     * @param  yob  customer year of birth
     * @param  merchandisecategoryids  customer ids of preset categories
     * @param  householdagegroupcounts  customer bunch of ids related to household details
     * @return LiveData of BaseApiResponse which will inform the observers as soon as the data is
     * available
     */
    fun updateCustomer(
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
    ): LiveData<BaseApiResponse> {

        val callback = MutableLiveData<BaseApiResponse>()
        // General user
        val customers =
            WeldevikClients.getUserClient().create(Customers::class.java)
        // The same encoding rule applies here without a password: four encoded fields and four
        // names. The two id-list parameters may be null and are passed on as they are, without
        // encoding.
        val call = customers
            .updateCustomer(email,
                URLEncoder.encode(firstName,StandardCharsets.UTF_8.name()),
                URLEncoder.encode(lastName,StandardCharsets.UTF_8.name()),
                gender,
                zip,
                phone,
                URLEncoder.encode(address_1,StandardCharsets.UTF_8.name()),
                URLEncoder.encode(city,StandardCharsets.UTF_8.name()),
                state,
                yob,
                birthDate,
                merchandisecategoryids,
                householdagegroupcounts,
                arrayOf("firstName", "lastName", "address1", "city"))
        call.request().tag(CustomerRepository::class.java)
        call.enqueue(CustomerRepositoryUpdateCustomerClosure(callback))
        return callback
    }

    /**
     * Authenticated customer updates his personal information with password and loyalty details
     * @param  email  customer email
     * @param  firstName  customer firstName
     * @param  lastName  customer lastName
     * @param  gender  customer gender
     * @param  zip  customer zip
     * @param  phone  customer phone
     * @param  address_1  customer address line 1
     * @param  city  customer respective city
     * @param  state  customer respective state
     * @param  profileimage  customer current specific profile image
     * @param  loyaltyNumber  customer loyalty number
     * @param  password  customer credential to update or to keep the previous one
     * @param  yob  customer year of birth
     * @param  birthDate  customer date of birth
     * @param  merchandisecategoryids  customer ids of preset categories
     * @param  householdagegroupcounts  customer bunch of ids related to household details
     * @param  modifiedbycontactid  last edited information is recorded
     * @param  requestBody  request body
     * @return LiveData of BaseApiResponse which will inform the observers as soon as the data is
     * available
     */
    fun updateCustomerProfileWithPwdAndLoyalty(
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
    ): LiveData<BaseApiResponse> {

        val callback = MutableLiveData<BaseApiResponse>()
        // General user
        val customers =
            WeldevikClients.getUserClient().create(Customers::class.java)

        // The password is encoded alongside the four text fields, so "userpwd" joins the name
        // list. requestBody is passed first, apart from the named fields. Loyalty number, profile
        // image and modifiedbycontactid go unencoded.
        val call = customers.updateCustomerProfileWithPwdAndLoyalty(
            requestBody,
            email,
            URLEncoder.encode(firstName,StandardCharsets.UTF_8.name()),
            URLEncoder.encode(lastName,StandardCharsets.UTF_8.name()),
            gender,
            zip,
            phone,
            URLEncoder.encode(address_1,StandardCharsets.UTF_8.name()),
            URLEncoder.encode(city,StandardCharsets.UTF_8.name()),
            state,
            profileimage,
            modifiedbycontactid,
            loyaltyNumber,
            URLEncoder.encode(password,StandardCharsets.UTF_8.name()),
            yob,
            birthDate,
            merchandisecategoryids,
            householdagegroupcounts,
            arrayOf("firstName", "lastName", "userpwd", "address1", "city"))
        call.request().tag(CustomerRepository::class.java)
        call.enqueue(CustomerRepositoryUpdateCustomerProfileWithPwdAndLoyaltyClosure(callback))
        return callback
    }

    /**
     * Authenticated customer updates his personal information with profile pic and loyalty details
     * @param  email  customer email
     * @param  firstName  customer firstName
     * @param  lastName  customer lastName
     * @param  gender  customer gender
     * @param  zip  customer zip
     * @param  phone  customer phone
     * @param  address_1  customer address line 1
     * @param  city  customer respective city
     * @param  state  customer respective state
     * @param  profileimage  customer current specific profile image
     * @param  modifiedbycontactid  last edited information is recorded
     * @param  loyaltyNumber  customer loyalty number
     * @param  yob  customer year of birth
     * @param  birthDate  customer date of birth
     * @param  merchandisecategoryids  customer ids of preset categories
     * @param  householdagegroupcounts  customer bunch of ids related to household details
     * @param  requestBody  request body
     * @return LiveData of BaseApiResponse which will inform the observers as soon as the data is
     * available
     */
    fun updateCustomerProfileWithLoyalty(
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
    ): LiveData<BaseApiResponse> {

        val callback = MutableLiveData<BaseApiResponse>()
        // General user
        val customers =
            WeldevikClients.getUserClient().create(Customers::class.java)
        // This differs from updateCustomerProfileWithPwdAndLoyalty only by leaving out the
        // password. That is why "userpwd" is absent from the names while the loyalty number is
        // still sent unencoded.
        val call = customers.updateCustomerProfileWithLoyalty(
            requestBody,
            email,
            URLEncoder.encode(firstName,StandardCharsets.UTF_8.name()),
            URLEncoder.encode(lastName,StandardCharsets.UTF_8.name()),
            gender,
            zip,
            phone,
            URLEncoder.encode(address_1,StandardCharsets.UTF_8.name()),
            URLEncoder.encode(city,StandardCharsets.UTF_8.name()),
            state,
            profileimage,
            modifiedbycontactid,
            loyaltyNumber,
            yob,
            birthDate,
            merchandisecategoryids,
            householdagegroupcounts,
            arrayOf("firstName", "lastName", "address1", "city"))
        call.request().tag(CustomerRepository::class.java)
        call.enqueue(CustomerRepositoryUpdateCustomerProfileWithLoyaltyClosure(callback))
        return callback
    }

    /**
     * Authenticated customer updates his personal information with profile pic and password details
     * @param  email  customer email
     * @param  firstName  customer firstName
     * @param  lastName  customer lastName
     * @param  gender  customer gender
     * @param  zip  customer zip
     * @param  phone  customer phone
     * @param  address_1  customer address line 1
     * @param  city  customer respective city
     * @param  state  customer respective state
     * @param  profileimage  customer current specific profile image
     * @param  modifiedbycontactid  last edited information is recorded
     * @param  password  customer credential to update or to keep the previous one
     * @param  yob  customer year of birth
     * @param  birthDate  customer date of birth
     * @param  merchandisecategoryids  customer ids of preset categories
     * @param  householdagegroupcounts  customer bunch of ids related to household details
     * @param  requestBody  request body
     * @return LiveData of BaseApiResponse which will inform the observers as soon as the data is
     * available
     */
    fun updateCustomerProfileWithPwd(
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
    ): LiveData<BaseApiResponse> {

        val callback = MutableLiveData<BaseApiResponse>()
        // General user
        val customers =
            WeldevikClients.getUserClient().create(Customers::class.java)
        // The password is included and the loyalty number left out. The name list matches the
        // Pwd-and-Loyalty variant, since the loyalty number was never among the encoded fields.
        val call = customers.updateCustomerProfileWithPwd(
            requestBody,
            email,
            URLEncoder.encode(firstName,StandardCharsets.UTF_8.name()),
            URLEncoder.encode(lastName,StandardCharsets.UTF_8.name()),
            gender,
            zip,
            phone,
            URLEncoder.encode(address_1,StandardCharsets.UTF_8.name()),
            URLEncoder.encode(city,StandardCharsets.UTF_8.name()),
            state,
            profileimage,
            modifiedbycontactid,
            URLEncoder.encode(password,StandardCharsets.UTF_8.name()),
            yob,
            birthDate,
            merchandisecategoryids,
            householdagegroupcounts,
            arrayOf("firstName", "lastName", "userpwd", "address1", "city"))
        call.request().tag(CustomerRepository::class.java)
        call.enqueue(CustomerRepositoryUpdateCustomerProfileWithPwdClosure(callback))
        return callback
    }



    /**
     * Authenticated customer updates his info excluding password and loyalty details
     * @param  email  customer email
     * @param  firstName  customer firstName
     * @param  lastName  customer lastName
     * @param  gender  customer gender
     * @param  zip  customer zip
     * @param  phone  customer phone
     * @param  address_1  customer address line 1
     * @param  city  customer respective city
     * @param  state  customer respective state
     * @param  profileimage  customer current specific profile image
     * @param  modifiedbycontactid  last edited information is recorded
     * @param  yob  customer year of birth
     * @param  birthDate  customer date of birth
     * @param  merchandisecategoryids  customer ids of preset categories
     * @param  householdagegroupcounts  customer bunch of ids related to household details
     * @param  requestBody  request body
     * @return LiveData of BaseApiResponse which will inform the observers as soon as the data is
     * available
     */
    fun updateCustomerProfileExcludePwdAndLoyalty(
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
    ): LiveData<BaseApiResponse> {

        val callback = MutableLiveData<BaseApiResponse>()
        // General user
        val customers =
            WeldevikClients.getUserClient().create(Customers::class.java)
        // Neither password nor loyalty number is sent, so the name list is the same four as in
        // updateCustomer.
        val call = customers.updateCustomerProfileExcludePwdAndLoyalty(
            requestBody,
            email,
            URLEncoder.encode(firstName,StandardCharsets.UTF_8.name()),
            URLEncoder.encode(lastName,StandardCharsets.UTF_8.name()),
            gender,
            zip,
            phone,
            URLEncoder.encode(address_1,StandardCharsets.UTF_8.name()),
            URLEncoder.encode(city,StandardCharsets.UTF_8.name()),
            state,
            profileimage,
            modifiedbycontactid,
            yob,
            birthDate,
            merchandisecategoryids,
            householdagegroupcounts,
            arrayOf("firstName", "lastName", "address1", "city"))
        call.request().tag(CustomerRepository::class.java)
        call.enqueue(CustomerRepositoryUpdateCustomerProfileExcludePwdAndLoyaltyClosure(callback))
        return callback
    }

    /**
     * Fetch the available state list for a country
     * @param  country  country
     * @return LiveData of BaseApiResponse which will inform the observers as soon as the data is
     * available
     */
    fun fetchState(country:String): LiveData<BaseApiResponse>{
        val callback = MutableLiveData<BaseApiResponse>()
        // User
        val customers =
            WeldevikClients.getUserClient().create(Customers::class.java)
        // The country is passed as given, not URL-encoded.
        val call = customers.fetchState(country)
        call.request().tag(CustomerRepository::class.java)
        call.enqueue(CustomerRepositoryFetchStateClosure(callback))
        return callback
    }

    /**
     * Customer logout API call
     * @param browseStoreId  id of the current merchant
     * @return LiveData of BaseApiResponse which will inform the observers as soon as the data is
     * available
     */
    fun logOut(browseStoreId: String): LiveData<BaseApiResponse> {
        val logOut = MutableLiveData<BaseApiResponse>()
        val client =
            WeldevikClients.getUserClient().create(
                Customers::class.java
            )
        // browseStoreId is passed as given. The LiveData is named logOut here but follows the same
        // rule: it is empty until the closure sets it.
        val logOutCall = client.logOutAPICall(browseStoreId)
        logOutCall.request().tag(CustomerRepository::class.java)
        logOutCall.enqueue(
            CustomerRepositoryLogOutClosure(logOut)
        )
        return logOut
    }

    /**
     * Guest registration
     * @return LiveData of BaseApiResponse which will inform the observers as soon as the data is
     * available
     */
    fun registerGuest(): LiveData<BaseApiResponse> {

        val callBack = MutableLiveData<BaseApiResponse>()

        // Advanced user
        val call = WeldevikClients.getAdvancedClient().create(Customers::class.java)
            .registerGuest()
        call.request().tag(CustomerRepository::class.java)
        call.enqueue(CustomerRepositoryRegisterGuestClosure(callBack))

        return callBack
    }

    /**
     * Fetch available subjects
     * @return LiveData of BaseApiResponse which will inform the observers as soon as the data is
     * available
     */
    fun getSubjects(): LiveData<BaseApiResponse>{

        val callback = MutableLiveData<BaseApiResponse>()
        // General user
        val customers =
            WeldevikClients.getUserClient().create(Customers::class.java)

        val call = customers.getAllSubjects()
        call.request().tag(CustomerRepository::class.java)

        call.enqueue(CustomerRepositoryGetSubjectsClosure(callback))
        return  callback
    }

    /**
     * Submitting the customer feedback based on chosen subject
     * @param  requestBody  feedback request body
     * @param  subject  chosen subject
     * @return LiveData of BaseApiResponse which will inform the observers as soon as the data is
     * available
     */
    fun putSubmitFeedback(requestBody: RequestBody, subject: String): LiveData<BaseApiResponse> {
        val callback = MutableLiveData<BaseApiResponse>()
            // "gzip" is a fixed argument on every feedback call and is not chosen by the caller.
            // The subject is passed without URL encoding.
            val call = WeldevikClients.getUserClient().create(
                Customers::class.java
            ).putFeedBack(requestBody, "gzip", subject)
            call.request().tag(LoyaltyRepository::class.java)
            call.enqueue(CustomerRepositoryPutSubmitFeedbackClosure(callback))
        // This is returned before the feedback request completes, and its value is set only by the
        // closure.
        return callback
    }

}
