/*
 * Declares Retrofit service interfaces, grouped by backend area, that turn each Kotlin method into
 * one HTTP request on a relative path. Retrofit resolves that path against the base URL of the
 * Retrofit instance that builds the interface. Most inputs travel as request headers. One method
 * adds a query parameter, one takes its whole URL as an argument, and several attach a
 * caller-built RequestBody. Each method returns an unexecuted Call, so nothing goes over the
 * network until the caller runs execute or enqueue on it. No state is shared between the
 * interfaces, and no call order is enforced here.
 */
package com.weldevik.network

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The private constructor and the absence of members mean this class is never instantiated; it
 * only groups the nested interfaces, and each interface is handed to Retrofit on its own to get an
 * implementation.
 */
class ApiCalls private constructor(){

    /*  App Resource Module API's */
    interface AppResource{
        /**
         * Non-String header values are written as text by Retrofit's default string conversion, so
         * bleCapable true goes out as "true" and a shoppingListId of 42 goes out as "42".
         */
        @GET("appresource/getappversion")
        fun fetchAppVersion(@Header("advertisingidentifier") advertidingIdentifier:String,
                            @Header("blecapable") bleCapable:Boolean,
                            @Header("devicetoken") devicetoken:String,
                            @Header("shoppingListId") shoppingListIDForAppVersion:Long):Call<BaseApiResponse>

        /**
         * Takes no arguments, so the call adds no per-call headers or body of its own.
         */
        @GET("appresource/getappagreement")
        fun appResourceCondition():Call<BaseApiResponse>

        /**
         * The store id is a Long here while other interfaces pass the same "browseStoreId" header
         * as a String. Both end up as the same decimal text on the wire.
         */
        @GET("appresource/getstoredataversion")
        fun fetchStoreDataVersions(@Header("browseStoreId") browseStoreId:Long):Call<BaseApiResponse>

        @GET("appresource/getpromptforreview")
        fun getPromptForReview():Call<BaseApiResponse>

        @PUT("appresource/putreviewflag")
        fun putReviewFlag(@Header("reviewflagid") reviewFlagId:Int):Call<BaseApiResponse>

    }


    /*  Wallet   Module API's */
    interface Wallet{
        /**
         * All three values are Strings, so the caller controls their exact text. The list id here
         * goes under the "shoppinglistid" header.
         */
        @GET("wallet/getbalancetransactions")
        fun getWalletBalances(@Header("browseStoreId") browseStoreId:String,
                              @Header("loyaltyno") loyaltyNo:String,
                              @Header("shoppinglistid") shoppingCartUniqueIdentifier:String):Call<BaseApiResponse>

        /**
         * The body and the headers are sent together. Because amount is a String, it is sent
         * exactly as formatted by the caller, e.g. "5.00" stays "5.00".
         */
        @POST("wallet/redeembalance")
        fun postWalletRedeemedBal(@Body requestBody: RequestBody,
                                  @Header("browseStoreId") browseStoreId:String,
                                  @Header("loyaltyno") loyaltyNo:String,
                                  @Header("amount") amount:String,
                                  @Header("shoppinglistid") shoppingCartUniqueIdentifier:String):Call<BaseApiResponse>

        /**
         * Sends only the caller-built body; no headers are added by this method.
         */
        @POST("wallet/generateloyaltyobject")
        fun postGenerateLoyaltyObject(@Body requestBody: RequestBody):Call<BaseApiResponse>

    }

    /* Customers Module API's */
    interface Customers{
        /**
         * A plain GET with no arguments.
         */
        @GET("customers/getallfeedbacksubjects")
        fun getAllSubjects():Call<BaseApiResponse>

        /**
         * The device token goes in a header while the body is passed through unchanged as the
         * caller built it.
         */
        @PUT("customers/puttoken")
        fun putTokenCall(@Body requestBody: RequestBody,
                         @Header("devicetoken") deviceToken:String):Call<BaseApiResponse>

        /**
         * The email is sent as a header, so it never becomes part of the request path or query
         * string.
         */
        @GET("customers/checkemailvalidity")
        fun validateEmail(@Header("email") email:String):Call<BaseApiResponse>

        @POST("customers/registerguest")
        fun registerGuest():Call<BaseApiResponse>

        /**
         * Every profile field is a header, and the POST body is empty. Retrofit expands the
         * encodedparams array into one "encodedparams" header per element, so a two-element array
         * yields two headers with that name and an empty array yields none.
         */
        @POST("customers/registercustomer")
        fun registerCustomer(@Header("email") email:String,
                             @Header("firstName") firstName:String,
                             @Header("lastName") lastName:String,
                             @Header("gender") gender:String,
                             @Header("zip") zip:String,
                             @Header("loyaltyno") loyaltyNum:String,
                             @Header("password") password:String,
                             @Header("phone") phone:String,
                             @Header("address1") address_1:String,
                             @Header("address2") address_2:String,
                             @Header("city") city:String,
                             @Header("state") state:String,
                             @Header("country") country:String,
                             @Header("lat") lat:String,
                             @Header("long") longitude:String,
                             @Header("encodedparams") encodedparams:Array<String>):Call<BaseApiResponse>

        /**
         * This method and the four after it all PUT to "customers/updatecustomerinfo" and differ
         * only in which headers they send. This one adds loyaltyno, the Pwd variant adds password,
         * the PwdAndLoyalty variant adds both, and the Exclude variant adds neither. When
         * merchandisecategoryids or householdagegroupcounts is null, Retrofit omits that header
         * entirely.
         */
        @PUT("customers/updatecustomerinfo")
        fun updateCustomerProfileWithLoyalty(@Body requestBody: RequestBody,
                                             @Header("email") email:String,
                                             @Header("firstName") firstName:String,
                                             @Header("lastName") lastName:String,
                                             @Header("gender") gender:String,
                                             @Header("zip") zip:String,
                                             @Header("phone") phone:String,
                                             @Header("address1") address_1:String,
                                             @Header("city") city:String,
                                             @Header("state") state:String,
                                             @Header("profileimage") profileImage:String,
                                             @Header("modifiedbycontactid") modifiedbycontactid:String,
                                             @Header("loyaltyno") loyaltyNumber:String,
                                             @Header("yob") yob:String,
                                             @Header("birthdate") birthDate:String,
                                             @Header("merchandisecategoryids") merchandisecategoryids:String?,
                                             @Header("householdagegroupcounts") householdagegroupcounts:String?,
                                             @Header("encodedparams") encodedparams: Array<String>):Call<BaseApiResponse>

        /**
         * Same path and headers as the loyalty variant, except that password replaces loyaltyno.
         */
        @PUT("customers/updatecustomerinfo")
        fun updateCustomerProfileWithPwd(@Body requestBody: RequestBody,
                                         @Header("email") email:String,
                                         @Header("firstName") firstName:String,
                                         @Header("lastName") lastName:String,
                                         @Header("gender") gender:String,
                                         @Header("zip") zip:String,
                                         @Header("phone") phone:String,
                                         @Header("address1") address_1:String,
                                         @Header("city") city:String,
                                         @Header("state") state:String,
                                         @Header("profileimage") profileImage:String,
                                         @Header("modifiedbycontactid") modifiedbycontactid:String,
                                         @Header("password") password:String,
                                         @Header("yob") yob:String,
                                         @Header("birthdate") birthDate:String,
                                         @Header("merchandisecategoryids") merchandisecategoryids:String?,
                                         @Header("householdagegroupcounts") householdagegroupcounts:String?,
                                         @Header("encodedparams") encodedparams: Array<String>):Call<BaseApiResponse>

        /**
         * Carries both loyaltyno and password. Arguments are positional, so callers must pass
         * loyaltyNumber before password to match this signature.
         */
        @PUT("customers/updatecustomerinfo")
        fun updateCustomerProfileWithPwdAndLoyalty(@Body requestBody: RequestBody,
                                                   @Header("email") email:String,
                                                   @Header("firstName") firstName:String,
                                                   @Header("lastName") lastName:String,
                                                   @Header("gender") gender:String,
                                                   @Header("zip") zip:String,
                                                   @Header("phone") phone:String,
                                                   @Header("address1") address_1:String,
                                                   @Header("city") city:String,
                                                   @Header("state") state:String,
                                                   @Header("profileimage") profileImage:String,
                                                   @Header("modifiedbycontactid") modifiedbycontactid:String,
                                                   @Header("loyaltyno") loyaltyNumber:String,
                                                   @Header("password") password:String,
                                                   @Header("yob") yob:String,
                                                   @Header("birthdate") birthDate:String,
                                                   @Header("merchandisecategoryids") merchandisecategoryids:String?,
                                                   @Header("householdagegroupcounts") householdagegroupcounts:String?,
                                                   @Header("encodedparams") encodedparams: Array<String>):Call<BaseApiResponse>

        /**
         * Sends neither loyaltyno nor password, so the update goes out without those two headers.
         */
        @PUT("customers/updatecustomerinfo")
        fun updateCustomerProfileExcludePwdAndLoyalty(@Body requestBody: RequestBody,
                                                      @Header("email") email:String,
                                                      @Header("firstName") firstName:String,
                                                      @Header("lastName") lastName:String,
                                                      @Header("gender") gender:String,
                                                      @Header("zip") zip:String,
                                                      @Header("phone") phone:String,
                                                      @Header("address1") address_1:String,
                                                      @Header("city") city:String,
                                                      @Header("state") state:String,
                                                      @Header("profileimage") profileImage:String,
                                                      @Header("modifiedbycontactid") modifiedbycontactid:String,
                                                      @Header("yob") yob:String,
                                                      @Header("birthdate") birthDate:String,
                                                      @Header("merchandisecategoryids") merchandisecategoryids:String?,
                                                      @Header("householdagegroupcounts") householdagegroupcounts:String?,
                                                      @Header("encodedparams") encodedparams: Array<String>):Call<BaseApiResponse>

        @PUT("customers/updatecustomerinfo")
        fun updateCustomer(@Header("email") email:String,
                           @Header("firstName") firstName:String,
                           @Header("lastName") lastName:String,
                           @Header("gender") gender:String,
                           @Header("zip") zip:String,
                           @Header("phone") phone:String,
                           @Header("address1") address_1:String,
                           @Header("city") city:String,
                           @Header("state") state:String,
                           @Header("yob") yob:String,
                           @Header("birthdate") birthDate:String,
                           @Header("merchandisecategoryids") merchandisecategoryids:String?,
                           @Header("householdagegroupcounts") householdagegroupcounts:String?,
                           @Header("encodedparams") encodedparams: Array<String>):Call<BaseApiResponse>

        /**
         * Under HTTP, Content-Encoding declares how the body bytes are encoded. Retrofit passes
         * the RequestBody bytes through as given, so the string passed here has to describe the
         * body as it was built.
         */
        @PUT("customers/putfeedback")
        fun putFeedBack(@Body requestBody: RequestBody,
                        @Header("Content-Encoding") contentEncoding:String,
                        @Header("subject") subject: String):Call<BaseApiResponse>

        /**
         * A GET whose only argument is the store header.
         */
        @GET("customers/logout")
        fun logOutAPICall(@Header("browseStoreId") browseStoreId:String):Call<BaseApiResponse>

        /**
         * A GET carries no body, so the credentials and the repeated encodedparams headers are the
         * whole input of this request.
         */
        @GET("customers/login")
        fun login(@Header("email") email: String,
                  @Header("userpwd") userpwd:String,
                  @Header("encodedparams") encodedparams: Array<String>):Call<BaseApiResponse>

        /**
         * Takes no arguments; the request is a plain GET on the path.
         */
        @GET("customers/getcustomerinfo")
        fun getCustomerInfo():Call<BaseApiResponse>

        /**
         * The country value selects the list only through the "country" header.
         */
        @GET("customers/getlistofstates")
        fun fetchState(@Header("country") country:String):Call<BaseApiResponse>

        /**
         * Despite changing state on the server side, this is declared as a GET, with the email in
         * a header.
         */
        @GET("customers/resetpassword")
        fun resetPassword(@Header("email") email:String):Call<BaseApiResponse>

    }

    /*    Loyalty API   End    Module API's */
    interface Loyalty{
        /**
         * The first argument, named loyaltyNum, is sent under the "parentkey" header, not
         * "loyaltyno".
         */
        @GET("loyalty/getrewardclubvaluelist")
        fun getFetchSchools(@Header("parentkey") loyaltyNum:String,
                            @Header("rewardclubid") clubId:String):Call<BaseApiResponse>

        /**
         * Key, club id and value all go as headers alongside the caller's body. Their parameter
         * order is key then club here.
         */
        @PUT("loyalty/setrewardclubcustomervalue")
        fun putRewardClubCustomerValue(@Body requestBody: RequestBody,
                                       @Header("key") key:String,
                                       @Header("rewardclubid") clubId:String,
                                       @Header("value") value:String):Call<BaseApiResponse>

        /**
         * Sends the caller's body plus the loyalty number header.
         */
        @PUT("loyalty/putcustomerloyaltynumber")
        fun updateCustomerLoyaltyNumber(@Body requestBody: RequestBody,
                                        @Header("loyaltyno") loyaltyNum:String):Call<BaseApiResponse>
        /**
         * The store id is sent first and the loyalty number second, both as String headers.
         */
        @GET("loyalty/gettransactions")
        fun getAllReceipts(@Header("browseStoreId") browseStoreId:String,
                           @Header("loyaltyno") loyaltyNum:String):Call<BaseApiResponse>

        /**
         * This is a PUT with a body and a caller-chosen Content-Encoding, handled as in
         * putFeedBack, plus store and loyalty headers.
         */
        @PUT("loyalty/gettransactionimage")
        fun putReceiptDetail(@Body requestBody: RequestBody,
                             @Header("Content-Encoding") contentEncoding:String,
                             @Header("browseStoreId") browseStoreId:String,
                             @Header("loyaltyno") loyaltyNum:String):Call<BaseApiResponse>

        /**
         * This method and the next both send only a "loyaltyno" header but hit different paths, so
         * choose between them by path.
         */
        @GET("loyalty/validateloyaltynumber")
        fun validateLoyaltyNumCounty(@Header("loyaltyno") loyaltyNum:String):Call<BaseApiResponse>

        /**
         * Same single header as the method above, sent to "loyalty/validatemorenumber".
         */
        @GET("loyalty/validatemorenumber")
        fun validateLoyaltyNum(@Header("loyaltyno") loyaltyNum:String):Call<BaseApiResponse>

        /**
         * The parameter order is club id then key, the reverse of putRewardClubCustomerValue, so
         * positional callers must not swap them.
         */
        @GET("loyalty/getrewardclubcustomervalue")
        fun getFetchSchoolsOnClubListAdapter(@Header("rewardclubid") clubId:String,
                                             @Header("key") key:String):Call<BaseApiResponse>

        /**
         * The loyalty number, store id and account id all go as String headers.
         */
        @GET("loyalty/getmemberaccountdetailedactivity")
        fun getFuelRewardsDetails(@Header("loyaltyno") loyaltyNum:String,
                                  @Header("browseStoreId") browseStoreId:String,
                                  @Header("accountid") accountid:String):Call<BaseApiResponse>

        /**
         * Sends the loyalty number and store id as String headers.
         */
        @GET("loyalty/getmanagedloyaltyclubs")
        fun getFetchClubs(@Header("loyaltyno") loyaltyNumber:String,
                          @Header("browseStoreId") browseStoreId:String):Call<BaseApiResponse>

        /**
         * The club list is a single String header, so any joining of several clubs into that
         * string is done by the caller.
         */
        @PUT("loyalty/enrollmemberinclubs")
        fun putEnrollMemberClubs(@Body requestBody: RequestBody,
                                 @Header("loyaltyno") loyaltyNo:String,
                                 @Header("browseStoreId") browseStoreId:String,
                                 @Header("clublist") clubList:String):Call<BaseApiResponse>
    }

    /*      Dashboard    API-Calls */
    interface Dashboard{
        /**
         * A null dashboardVersion makes Retrofit leave out the "dashboardversion" header rather
         * than send an empty one.
         */
        @GET("dashboard/getdashboard")
        fun getDashboardData(@Header("companyName") companyName:String,
                             @Header("homestoreid") homeStoreId:String,
                             @Header("browseStoreId") browseStoreId:String,
                             @Header("dashboardversion") dashboardVersion:String?):Call<BaseApiResponse>

        @GET
        fun getDashboardFeeds(@Url url:String,
                              @Header("browseStoreId") browseStoreId: Long):Call<BaseApiResponse>
    }

    /*      Products    API-Calls */
    interface Product{
        /**
         * Every argument is a String, including the limit, so e.g. "20" is sent verbatim. The
         * encodedparams array becomes repeated headers as in registerCustomer.
         */
        @GET("products/getallproductsbytext")
        fun getAllProductsByText(@Header("browseStoreId") browseStoreId: String,
                                 @Header("shoppingListId") shoppingListId: String,
                                 @Header("merchandiseCategoryCode") categoryCode: String,
                                 @Header("searchText") searchText: String,
                                 @Header("limit") searchLimit:String,
                                 @Header("encodedparams") encodedParams: Array<String>):Call<BaseApiResponse>

        /**
         * Shares the "products/getproductbycode" path with getProductByUpc. This method adds the
         * "isdynamicjson" header ("true" or "false") and passes productCode as a String.
         */
        @GET("products/getproductbycode")
        fun getProductDetail(@Header("browseStoreId") browseStoreId:Long,
                             @Header("shoppingListId") shoppingListId:Long,
                             @Header("isdynamicjson") isDynamicJson:Boolean,
                             @Header("productCode") productCodes:String):Call<BaseApiResponse>

        /**
         * Three Long headers; a value of 7 is sent as "7".
         */
        @GET("products/getweeklyadflyersproducts")
        fun getWeeklyAdFlyerProducts(@Header("browseStoreId") browseStoreId:Long,
                                     @Header("weeklyAdFlyerId") weeklyAdFlyerId:Long,
                                     @Header("shoppingListId") shoppingListId:Long):Call<BaseApiResponse>

        /**
         * Sends the store id and list id as Long headers.
         */
        @GET("products/getstorepromotionsbyparams")
        fun getStorePromotionByParams(@Header("browseStoreId") browseStoreId:Long,
                                      @Header("shoppingListId") shoppingListId:Long):Call<BaseApiResponse>

        /**
         * The header is spelled "shoppinglistid" here and "shoppingListId" elsewhere. HTTP header
         * names are case-insensitive, so both name the same header.
         */
        @GET("products/getmyadflyers")
        fun getMyAdFlyers(@Header("browseStoreId") browseStoreId:Long,
                          @Header("shoppinglistid") shoppingListId:Long):Call<BaseApiResponse>

        /**
         * A null loyaltyNumber leaves the "loyaltyno" header out, so the request then carries only
         * the limit and the search text.
         */
        @GET("products/gettopproductsbytext")
        fun getTopProductsByText(@Header("limit") searchLimit:Int,
                                 @Header("loyaltyno") loyaltyNumber:Long?,
                                 @Header("searchText") searchText:String):Call<BaseApiResponse>

        /**
         * The limit is a String, and encodedparams expands to one header per element.
         */
        @GET("products/getproductsuggestions")
        fun getProductsSuggestions(@Header("browseStoreId") browseStoreId: String,
                                   @Header("searchText") searchText: String,
                                   @Header("limit") searchLimit:String,
                                   @Header("encodedparams") encodedparams: Array<String>):Call<BaseApiResponse>

        /**
         * The product code is a Long, so leading zeros cannot survive: a code typed as 0041
         * reaches here as 41 and is sent as "41". Use getProductDetail when the exact text
         * matters.
         */
        @GET("products/getproductbycode")
        fun getProductByUpc(@Header("browseStoreId") browseStoreId:Long,
                            @Header("shoppingListId") shoppingListId:Long,
                            @Header("productCode") productCodes:Long):Call<BaseApiResponse>

        /**
         * No store header is sent. The argument named productCodes goes under
         * "merchandisecategorycode" and is omitted when null.
         */
        @GET("products/getsimilaritems")
        fun getSimilarItems(@Header("shoppinglistid") shoppingListId:Long,
                            @Header("limit") searchLimit:String,
                            @Header("searchText") searchText:String,
                            @Header("merchandisecategorycode") productCodes:String?):Call<BaseApiResponse>

        /**
         * The argument named merchandiseCategoryCode is sent under "merchandisesubcategorycode"
         * and is dropped when null. The limit here is an Int, while getSimilarItems takes it as a
         * String.
         */
        @GET("products/getsimilarproducts")
        fun getSimilarProduct(@Header("browseStoreId") browseStoreId:Long,
                              @Header("shoppinglistid") shoppingListId:Long,
                              @Header("limit") limit:Int,
                              @Header("searchtext") searchText:String,
                              @Header("productcode") productCode:String,
                              @Header("merchandisesubcategorycode") merchandiseCategoryCode:String?):Call<BaseApiResponse>

        /**
         * Sends only the store id and list id as Long headers.
         */
        @GET("products/getloyaltyrewardproducts")
        fun getFuelProducts(@Header("browseStoreId") browseStoreId:Long,
                            @Header("shoppingListId") shoppingListId:Long):Call<BaseApiResponse>
    }
        /*      Wish List    API-Calls */
    interface WatchList{
        /**
         * The ids are Strings here but Longs in the neighbouring methods; either way they reach
         * the server as decimal text.
         */
        @GET("shoppinglists/getrecenpurchases")
        fun getRecentPurchase(@Header("shoppingListId") shoppingListId:String,
                              @Header("browseStoreId") browseStoreId:String):Call<BaseApiResponse>

        /**
         * Sends the list id and store id as Long headers.
         */
        @GET("shoppinglists/getshoppinglistitemshistory")
        fun getListHistory(@Header("shoppingListId") shoppingListId:Long,
                           @Header("browseStoreId") browseStoreId:Long):Call<BaseApiResponse>

        /**
         * Reads from "watchlist/getallitems" with the list and store ids as Long headers.
         */
        @GET("watchlist/getallitems")
        fun getFavourite(@Header("shoppingListId") shoppingListId:Long,
                         @Header("browseStoreId") browseStoreId:Long):Call<BaseApiResponse>

        /**
         * Recipes.setRecipeFavorite uses the same "watchlist/putitem" path. This variant sends a
         * body and a "productCode" header instead of recipe headers.
         */
        @PUT("watchlist/putitem")
        fun putFavouriteProduct(@Body requestBody: RequestBody,
                                @Header("productCode") productCodes:String):Call<BaseApiResponse>

        /**
         * Recipes.deleteRecipeFavorite uses the same DELETE path. This variant passes the item id
         * as a Long and sends no store or list headers.
         */
        @DELETE("watchlist/deleteitem")
        fun deleteFavoriteProduct(@Header("watchListItemId") watchListItemId:Long):Call<BaseApiResponse>

    }

    /*      Store    API-Calls */
    interface Stores{
        /**
         * Headers follow the annotations, not the parameter names: the first argument goes out as
         * "lat" and the second as "long".
         */
        @GET("stores/getstorelistbylatlong")
        fun getStoreByLatLong(@Header("lat") storeCode:String,
                              @Header("long") shoppingCartUniqueIdentifier:String,
                              @Header("browseStoreId") browseStoreId:String):Call<BaseApiResponse>

        /**
         * The first argument, named storeCode, is sent under the "address" header.
         */
        @GET("stores/getstorelistbyaddress")
        fun getStoreByAddress(@Header("address") storeCode:String,
                              @Header("browseStoreId") browseStoreId:String):Call<BaseApiResponse>

        /**
         * The store to fetch is identified only by the "browseStoreId" header.
         */
        @GET("stores/getstorebyid")
        fun getStoreById(@Header("browseStoreId") browseStoreId:String):Call<BaseApiResponse>

        /**
         * Sends only the store header.
         */
        @GET("stores/getstorefloormap")
        fun getStoreMap(@Header("browseStoreId") browseStoreId:String):Call<BaseApiResponse>

        /**
         * The response type argument is declared nullable, so callers receive the body typed as
         * possibly null.
         */
        @GET("stores/getaislelist")
        fun getAisleList(@Header("browseStoreId") browseStoreId:Long):Call<BaseApiResponse?>

        /**
         * fetchAllCategories is sent as the text "true" or "false" in the "fetchall" header; the
         * body type is nullable as in getAisleList.
         */
        @GET("stores/getcategorylist")
        fun getCategoryList(@Header("browseStoreId") browseStoreId:Long,
                            @Header("fetchall") fetchAllCategories:Boolean):Call<BaseApiResponse?>

        /**
         * The list id goes in the lowercase "shoppinglistid" header, which is the same header as
         * "shoppingListId".
         */
        @GET("stores/getweeklyadflyersbytypev2")
        fun getWeeklyAdFlyersByType(@Header("browseStoreId") browseStoreId:Long,
                                    @Header("shoppinglistid") shoppingListId:Long):Call<BaseApiResponse>

        @PUT("stores/sethomestore")
        fun setHomeStore(@Header("homestoreid") homeStoreId:Long,
                         @Header("browseStoreId") browseStoreId:Long):Call<BaseApiResponse>

        /**
         * A bodyless PUT that carries only the store id.
         */
        @PUT("stores/setbrowsestore")
        fun setBrowseStore(@Header("browseStoreId") browseStoreId:Long):Call<BaseApiResponse>
    }

    /*      Messages    API-Calls */
    interface Message{
        /**
         * Takes no arguments.
         */
        @GET("message/getmessagecounts")
        fun getMessageCount():Call<BaseApiResponse>

        /**
         * The argument named messageId is sent under "aftermessageid".
         */
        @GET("message/getallmessages")
        fun getAllMessages(@Header("aftermessageid") messageId:String):Call<BaseApiResponse>

        /**
         * read is a String, so the caller picks its exact text; the PUT body is empty.
         */
        @PUT("message/putmessageasread")
        fun putReadMessage(@Header("messageId") messageId:String,
                           @Header("read") read:String):Call<BaseApiResponse>

        /**
         * The message to delete is named only by the "messageId" header.
         */
        @DELETE("message/deletemessage")
        fun deleteMessage(@Header("messageId") messageId:String):Call<BaseApiResponse>
    }

    /*      Shopping list    API-Calls */
    interface Shopping{
        /**
         * A POST with an empty body; the name and description travel as headers.
         */
        @POST("shoppinglists/createnewshoppinglist")
        fun createShoppingList(@Header("name") name: String,
                               @Header("description") description: String):Call<BaseApiResponse>

        /**
         * The list id argument goes under "shoppinglistid", alongside the new name and
         * description.
         */
        @PUT("shoppinglists/renameshoppinglist")
        fun renameShoppingList(@Header("shoppinglistid") shoppingCartUniqueIdentifier: Long,
                               @Header("name") name: String,
                               @Header("description") description: String):Call<BaseApiResponse>

        /**
         * The DELETE carries only the list id header.
         */
        @DELETE("shoppinglists/deleteshoppinglist")
        fun deleteShoppingList(@Header("shoppinglistid") shoppingCartUniqueIdentifier: Long):Call<BaseApiResponse>

        /**
         * Despite fetching all lists, the request still sends a list id header.
         */
        @GET("shoppinglists/getallshoppinglists")
        fun getAllShoppingLists(@Header("shoppinglistid") shoppingCartUniqueIdentifier: Long):Call<BaseApiResponse>

        /**
         * "browsestoreid" in lowercase is the same header as "browseStoreId" elsewhere, because
         * header names are case-insensitive.
         */
        @PUT("shoppinglists/shareshoppinglist")
        fun shareShoppingList(@Header("email") email: String,
                              @Header("customername") customername: String,
                              @Header("shoppinglistid") shoppingListId: Long,
                              @Header("browsestoreid") browseStoreId: Long):Call<BaseApiResponse>

        /**
         * Sends the list id and store id as Long headers.
         */
        @GET("shoppinglists/getallsharedlists")
        fun getAllSharedList(@Header("shoppinglistid") shoppingCartUniqueIdentifier: Long,
                             @Header("browsestoreid") browseStoreId: Long):Call<BaseApiResponse>

        /**
         * Three Long headers select the saved list; e.g. ids 1, 2 and 3 go out as "1", "2" and
         * "3".
         */
        @GET("shoppinglists/getsavedshoppinglistitems")
        fun getSavedShoppingList(@Header("shoppinglistid") shoppingListId: Long,
                                 @Header("browsestoreid") browseStoreId: Long,
                                 @Header("savedlistid") savedListId: Long):Call<BaseApiResponse>

        /**
         * Deletes by the shared-list id, a different id from the shopping list id.
         */
        @DELETE("shoppinglists/deletesharedshoppinglist")
        fun deleteSharedShoppingList(@Header("shoppinglistsharedid") shoppingListSharedId: Long):Call<BaseApiResponse>

        /**
         * The POST body is empty and every nullable header is skipped when null. So a product item
         * passes productCode and leaves the promotion, coupon and freetext-detail values null, and
         * none of those null headers are sent. freeText is non-null, so its header is always
         * present.
         */
        @POST("shoppinglists/addshoppinglistitem")
        fun addShoppingListItem(@Header("shoppinglistid") shoppingListId: Long,
                                @Header("sourceid") sourceId: Int,
                                @Header("quantity") quantity: Int,
                                @Header("productcode") productCode: String?,
                                @Header("storepromotiongroupid") storePromotionGroupId: Long?,
                                @Header("couponid") couponId: Long?,
                                @Header("freetext") freeText: String,
                                @Header("freetextaisleid") freeTextAisleId: Int?,
                                @Header("freetextprice") freeTextPrice: Double?,
                                @Header("freetextcategoryid") freeTextCategoryId: Long?):Call<BaseApiResponse>

        /**
         * Unlike addShoppingListItem, freeText and checkedByCustomerId may be null too, and a null
         * value leaves that header out of the update.
         */
        @PUT("shoppinglists/updateshoppinglistitem")
        fun updateShoppingListItem(@Header("shoppinglistid") shoppingListId: Long,
                                   @Header("listitemid") listItemId: Long,
                                   @Header("checkedbycustomerid") checkedByCustomerId: Long?,
                                   @Header("sourceid") sourceId: Int,
                                   @Header("quantity") quantity: Int,
                                   @Header("productcode") productCode: String?,
                                   @Header("storepromotiongroupid") storePromotionGroupId: Long?,
                                   @Header("couponid") couponId: Long?,
                                   @Header("freetext") freeText: String?,
                                   @Header("freetextaisleid") freeTextAisleId: Int?,
                                   @Header("freetextprice") freeTextPrice: Double?,
                                   @Header("freetextcategoryid") freeTextCategoryId: Long?):Call<BaseApiResponse>

        /**
         * The list is chosen by the "shoppinglistid" header alone.
         */
        @GET("shoppinglists/getallshoppinglistitems")
        fun getAllShoppingListItems(@Header("shoppinglistid") shoppingCartUniqueIdentifier: Long):Call<BaseApiResponse>

        /**
         * Sends the list id and store id as Long headers.
         */
        @GET("shoppinglists/getshoppinglistversion")
        fun shoppingListVersion(@Header("shoppinglistid") shoppingListId: Long,
                                @Header("browsestoreid") browseStoreId: Long):Call<BaseApiResponse>

        /**
         * An item is identified by both the list id and the item id headers.
         */
        @DELETE("shoppinglists/deleteshoppinglistitem")
        fun deleteShoppingListItem(@Header("shoppinglistid") shoppingListId: Long,
                                   @Header("listitemid") listItemId: Long):Call<BaseApiResponse>

        @PUT("shoppinglists/syncshoppinglist")
        fun syncShoppingList(@Header("shoppinglistid") shoppingListId: Long,
                             @Header("browsestoreid") browseStoreId: Long,
                             @Header("Content-Encoding") contentEncoding: String,
                             @Body body: RequestBody):Call<BaseApiResponse>

    }

    /*      Recipe    API-Calls */
    interface Recipes{
        /**
         * Sends the store id and loyalty number as String headers.
         */
        @GET("recipes/getlist")
        fun getRecipes(@Header("browseStoreId") browseStoreId:String,
                       @Header("loyaltyno") loyaltyNo:String):Call<BaseApiResponse>

        @PUT("watchlist/putitem")
        fun setRecipeFavorite(@Header("browseStoreId") browseStoreId:String,
                              @Header("shoppingListId") shoppingListId:String,
                              @Header("recipeId") recipeId:String):Call<BaseApiResponse>

        /**
         * recipeId is the only query parameter in these interfaces; Retrofit appends it
         * URL-encoded, e.g. "a b" becomes ?recipeid=a%20b.
         */
        @GET("recipes/get")
        fun getRecipeDetail(@Query("recipeid") recipeId:String,
                            @Header("browseStoreId") browseStoreId:String,
                            @Header("loyaltyno") loyaltyNo:String):Call<BaseApiResponse>

        /**
         * Same path as WatchList.deleteFavoriteProduct, but the id goes as a String under
         * "watchlistitemid", together with store and list headers.
         */
        @DELETE("watchlist/deleteitem")
        fun deleteRecipeFavorite(@Header("browseStoreId") browseStoreId:String,
                                 @Header("shoppingListId") shoppingListId:String,
                                 @Header("watchlistitemid") watchlistItemId:String):Call<BaseApiResponse>

        /**
         * Sends the store id and loyalty number as String headers.
         */
        @GET("recipes/gettagtypelist")
        fun getRecipeTagType(@Header("browseStoreId") browseStoreId:String,
                             @Header("loyaltyno") loyaltyNo:String):Call<BaseApiResponse>


    }

    /*      Coupon    API-Calls */
    interface Coupon{
        /**
         * Sends the store id and list id as String headers.
         */
        @GET("coupons/getclippedcoupons")
        fun getClippedCoupons(@Header("browseStoreId") browseStoreId:String,
                              @Header("shoppingListId") shoppingListId:String):Call<BaseApiResponse>

        /**
         * Both ids are Longs sent as decimal text, and the PUT body is empty.
         */
        @PUT("coupons/clipcoupon")
        fun putClipCoupon(@Header("campaignImpressionId") campaignImpressionId:Long,
                          @Header("couponId") couponId:Long):Call<BaseApiResponse>

        /**
         * A null loyaltyNo omits the "loyaltyno" header, while includeProductCode is always sent
         * as "true" or "false".
         */
        @GET("coupons/getstorecouponsbyparams")
        fun getCoupon(@Header("loyaltyno") loyaltyNo:String?,
                      @Header("includeproductcode") includeProductCode:Boolean):Call<BaseApiResponse>
    }

}
