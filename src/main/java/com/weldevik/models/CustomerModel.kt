/*
 * Holds one customer record that Gson fills from lowercase JSON keys through the @SerializedName
 * annotations. Many keys bind to private nullable backing fields, and public non-null properties
 * wrap them and return "" when the value is absent, trimming some values on read. The remaining
 * members derive display values from the stored fields, such as a full name, a loyalty number, a
 * store label and a user type.
 */
package com.weldevik.models

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import java.util.Locale

class CustomerModel {
    /**
     * Keeps 0 when the key is absent, because Gson leaves the field at its initializer.
     */
    @SerializedName("customerid")
    var customerId: Long = 0

    @SerializedName("loyaltyno")
    var loyaltyNo: String? = null

    @SerializedName("loyaltybarcodenumber")
    private var loyaltyBarcodeNumberValue: String? = null
    /**
     * Reads "" when the backing field is null; the setter stores the given string unchanged.
     */
    var loyaltyBarcodeNumber: String
        get() = loyaltyBarcodeNumberValue ?: ""
        set(loyaltyBarcodeNumber) {
            loyaltyBarcodeNumberValue = loyaltyBarcodeNumber
        }

    @SerializedName("loyaltycardcode")
    var loyaltyCardCode: String? = null

    @SerializedName("storename")
    var storeName: String? = null

    @SerializedName("customerkey")
    var customerKey: String? = null

    @SerializedName("customerdeviceid")
    var customerDeviceId: String? = null

    @SerializedName("firstname")
    private var firstNameValue: String? = null
    var firstName: String
        get() = firstNameValue ?: ""
        set(firstName) {
            firstNameValue = firstName
        }

    @SerializedName("lastname")
    private var lastNameValue: String? = null
    var lastName: String
        get() = lastNameValue ?: ""
        set(lastName) {
            lastNameValue = lastName
        }

    /**
     * Missing parts become "", so an empty record yields a single space and a first name of "Ann"
     * alone yields "Ann " with a trailing space.
     */
    fun getName(): String {
        return String.format("%s %s", firstName, lastName)
    }

    /**
     * Null when loyaltyNo is null, empty or not a whole number; for example "12a" gives null and
     * "0042" gives 42.
     */
    val loyalty: Long?
        get() = if (loyaltyNo.isNullOrEmpty()) null else loyaltyNo!!.toLongOrNull()

    /**
     * Zero, negative and unparsable numbers all become "", so "0042" returns "42" and "-5" returns
     * "".
     */
    fun loyaltyNumber(): String {
        val loyalty = this.loyalty
        val nLoyalty = loyalty ?: 0
        return if (nLoyalty <= 0) {
            ""
        } else nLoyalty.toString()
    }

    @SerializedName("address1")
    private var address1Value: String? = null
    var address1: String
        // Line breaks are removed from the stored value; the returned value is also trimmed.
        get() {
            if (address1Value == null)
                return ""
            // Writing back here changes what this object serializes afterwards, but the trim below
            // is not stored, so the backing field can keep leading or trailing spaces.
            address1Value = address1Value!!.replace("\n", "")
            address1Value = address1Value!!.replace("\r", "")
            return address1Value!!.trim { it <= ' ' }
        }
        set(address1) {
            address1Value = address1
        }

    @SerializedName("city")
    private var cityValue: String? = null
    /**
     * Trimmed only on read; the setter stores the untrimmed value.
     */
    var city: String
        get() = cityValue?.trim { it <= ' ' } ?: ""
        set(city) {
            cityValue = city
        }

    /**
     * Declared nullable, but the getter never returns null; assigning null still stores it, and it
     * then reads as "".
     */
    @SerializedName("stateName")
    var stateName: String? = null
        get() = field?.trim { it <= ' ' } ?: ""

    @SerializedName("stateId")
    private var stateIdValue: String? = null
    var stateId: String
        get() = stateIdValue ?: ""
        set(stateId) {
            stateIdValue = stateId
        }

    /**
     * Same pattern as stateName: null is stored but reads as "".
     */
    @SerializedName("zip")
    var zip: String? = null
        get() = field ?: ""

    @SerializedName("phone")

    private var phoneValue: String? = null
    var phone: String
        get() = phoneValue ?: ""
        set(phone) {
            phoneValue = phone
        }

    @SerializedName("gender")

    var gender: String? = null

    /**
     * Non-null view of gender, returning "" when gender is unset.
     */
    val gender1: String
        get() = gender ?: ""

    @SerializedName("preferredstorecode")
    var preferredStoreCode: String? = null

    @SerializedName("email")
    var email: String? = null

    /**
     * Defaults to "en" when absent; the private setter leaves changes to Gson or this class.
     */
    @SerializedName("locale")
    var locale: String? = null
        get() = field ?: "en"
        private set

    @SerializedName("yob")
    private var yobValue: String? = null
    var yob: String
        get() = yobValue?.trim { it <= ' ' } ?: ""
        set(yob) {
            yobValue = yob
        }

    @SerializedName("birthdate")
    private var birthDateValue: String? = null
    var birthDate: String
        get() = birthDateValue?.trim { it <= ' ' } ?: ""
        set(birthDate) {
            birthDateValue = birthDate
        }

    @SerializedName("devicetypecode")
    var deviceTypeCode: String? = null

    @SerializedName("countryId")
    var countryId: String? = null

    /**
     * Each Long id in this group reads 0 when its key is missing.
     */
    @SerializedName("activeshoppinglistid")
    var activeShoppingListId: Long = 0

    @SerializedName("homestoreId")
    var homeStoreId: Long = 0

    @SerializedName("homeStoreAppTitle1")
    var homeStoreAppTitle1: String? = null

    @SerializedName("homeStoreAppTitle2")
    var homeStoreAppTitle2: String? = null

    @SerializedName("homeStoreIntercomName")
    var homeStoreIntercomName: String? = null

    @SerializedName("homeStoreCode")
    var homeStoreCode: String? = null

    @SerializedName("homeStoreDefaulted")
    var homeStoreDefaulted = false

    @SerializedName("browsestoreId")
    var browseStoreId: Long = 0

    @SerializedName("browseStoreAppTitle1")
    var browseStoreAppTitle1: String? = null

    @SerializedName("browseStoreAppTitle2")
    var browseStoreAppTitle2: String? = null

    @SerializedName("browseStoreIntercomName")
    var browseStoreIntercomName: String? = null

    @SerializedName("browseStoreCode")
    var browseStoreCode: String? = null
    /**
     * String.format prints a null title as "null", so a missing second title gives "Main, null".
     */
    val browseStoreName: String
        get() = String.format("%s, %s", browseStoreAppTitle1, browseStoreAppTitle2)

    @SerializedName("merchandiseCategoryIds")
    var merchandiseCategoryIds: ArrayList<Long>? = null

    var strMerchandiseCategoryIds: String? = null

    /**
     * Kept as a raw JsonElement, so its structure is not checked at parse time.
     */
    @SerializedName("householdAgeGroupCounts")
    var householdAgeGroupCounts: JsonElement? = null

    var strListHouseholdAgeGroupCounts: String? = null
    var password: String? = null
    @SerializedName("guestUser")
    var isGuestUser = false
    /**
     * Maps guest users to 2 and all others to 1.
     */
    val userType: Int
        get() = if (isGuestUser) 2 else 1

    /**
     * Ignores the locale property and uses only the argument; it returns the language name written
     * in that language, so "fr" gives "français".
     */
    fun getLocale(locale: String): String? {
        val loc = Locale(locale)
        return loc.getDisplayLanguage(loc)
    }
}
