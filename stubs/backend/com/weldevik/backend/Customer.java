/*
 * Part of the stand-in for the Weldevik app's backend (used by tests and the start command):
 * one customer account. It is sent to the app as JSON with the keys of the app's
 * com.weldevik.models.CustomerModel; the transient fields stay on the server.
 */
package com.weldevik.backend;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

class Customer {

    @SerializedName("customerid")
    long customerId;

    /** The session key handed out at login or registration; null once logged out. */
    @SerializedName("customerkey")
    String customerKey;

    boolean guestUser;

    String email;

    @SerializedName("firstname")
    String firstName;

    @SerializedName("lastname")
    String lastName;

    String gender;
    String phone;
    String zip;
    String address1;
    String address2;
    String city;
    String stateId;
    String stateName;
    String countryId;
    String yob;

    @SerializedName("birthdate")
    String birthDate;

    @SerializedName("loyaltyno")
    String loyaltyNo;

    @SerializedName("loyaltybarcodenumber")
    String loyaltyBarcodeNumber;

    @SerializedName("loyaltycardcode")
    String loyaltyCardCode;

    String locale;

    @SerializedName("customerdeviceid")
    String deviceId;

    @SerializedName("devicetypecode")
    String deviceTypeCode;

    @SerializedName("homestoreId")
    long homeStoreId;

    @SerializedName("browsestoreId")
    long browseStoreId;

    /** The home and browse stores' address lines (StoreEndpoints keeps them in step with the ids). */
    String homeStoreAppTitle1;
    String homeStoreAppTitle2;
    String browseStoreAppTitle1;
    String browseStoreAppTitle2;

    @SerializedName("activeshoppinglistid")
    long activeShoppingListId;

    List<Long> merchandiseCategoryIds = new ArrayList<>();

    /** Age group id to number of household members in it, e.g. {"2": "1", "4": "2"}. */
    JsonObject householdAgeGroupCounts = new JsonObject();

    // Kept on the server only
    transient String password;
    transient String deviceToken;
    transient String passwordResetToken;
    transient int reviewFlagId;
    transient Instant reviewFlagTime;

    /** The app shows the same number as loyalty, barcode and card number. */
    void setLoyaltyNumber(String number) {
        loyaltyNo = number;
        loyaltyBarcodeNumber = number;
        loyaltyCardCode = number;
    }
}
