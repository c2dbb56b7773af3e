package com.weldevik.models

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import java.util.Locale

class CustomerModel {
    @SerializedName("customerid")
    var customerId: Long = 0

    @SerializedName("loyaltyno")
    var loyaltyNo: String? = null

    @SerializedName("loyaltybarcodenumber")
    private var loyaltyBarcodeNumber: String? = null
    fun getLoyaltyBarcodeNumber(): String {
        return loyaltyBarcodeNumber ?: ""
    }

    fun setLoyaltyBarcodeNumber(loyaltyBarcodeNumber: String?) {
        this.loyaltyBarcodeNumber = loyaltyBarcodeNumber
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
  private var firstName: String? = null
    fun getFirstName(): String {
        return firstName ?: ""
    }

    fun setFirstName(firstName: String?) {
        this.firstName = firstName
    }

    @SerializedName("lastname")
  private var lastName: String? = null
        fun getLastName(): String {
            return lastName ?: ""
        }

    fun setLastName(lastName: String?) {
        this.lastName = lastName
    }

    fun getName(): String {
        return String.format("%s %s", firstName, lastName)
    }

    fun getLoyalty(): Long? {
        return if (loyaltyNo.isNullOrEmpty()) null else loyaltyNo!!.toLongOrNull()
    }

    fun loyaltyNumber(): String {
        val loyalty = getLoyalty()
        val nLoyalty = loyalty ?: 0
        return if (nLoyalty <= 0) {
            ""
        } else nLoyalty.toString()
    }

    @SerializedName("address1")
    private var address1: String? = null
        // Line breaks are removed from the stored value; the returned value is also trimmed.
        fun getAddress1(): String {
            if (address1 == null)
                return ""
            address1 = address1!!.replace("\n", "")
            address1 = address1!!.replace("\r", "")
            return address1!!.trim { it <= ' ' }
        }

    fun setAddress1(address1: String?) {
        this.address1 = address1
    }

    @SerializedName("city")
    var city: String? = null
        get() = field?.trim { it <= ' ' } ?: ""

    @SerializedName("stateName")
    var stateName: String? = null
        get() = field?.trim { it <= ' ' } ?: ""

    @SerializedName("stateId")
    private var stateId: String? = null
        fun getStateId(): String {
            return stateId ?: ""
        }

    fun setStateId(stateId: String?) {
        this.stateId = stateId
    }

    @SerializedName("zip")
    var zip: String? = null
        get() = field ?: ""

    @SerializedName("phone")

    var phone: String? = null
        get() = field ?: ""

    @SerializedName("gender")

    var gender: String? = null

    fun getGender1(): String {
        return gender ?: ""
    }

    @SerializedName("preferredstorecode")
    var preferredStoreCode: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("locale")
    private var locale: String? = null
        fun getLocale(): String {
            return locale ?: "en"
        }

    @SerializedName("yob")
    var yob: String? = null
        get() = field?.trim { it <= ' ' } ?: ""

    @SerializedName("birthdate")
    private var birthDate: String? = null
        fun getBirthDate(): String {
            return birthDate?.trim { it <= ' ' } ?: ""
        }

    fun setBirthDate(birthDate: String?) {
        this.birthDate = birthDate
    }

    @SerializedName("devicetypecode")
    var deviceTypeCode: String? = null

    @SerializedName("countryId")
    var countryId: String? = null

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
    fun getBrowseStoreName(): String {
        return String.format("%s, %s", browseStoreAppTitle1, browseStoreAppTitle2)
    }

    @SerializedName("merchandiseCategoryIds")
    var merchandiseCategoryIds: ArrayList<Long>? = null

    var strMerchandiseCategoryIds: String? = null

    @SerializedName("householdAgeGroupCounts")
    var householdAgeGroupCounts: JsonElement? = null

    var strListHouseholdAgeGroupCounts: String? = null
    var password: String? = null
    @get:JvmName("isGuestUser")
    var guestUser = false
    val userType: Int
        get() = if (guestUser) 2 else 1

    fun getLocale(locale: String): String? {
        val loc = Locale(locale)
        return loc.getDisplayLanguage(loc)
    }
}
