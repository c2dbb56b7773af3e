/*
 * Holds the dashboard response that Gson fills through the @SerializedName keys: a view type plus
 * a list of cards, where each card carries inner cards and feeds. getCards sorts the card list in
 * place by each card's one-based position, and getCard looks a card up by a zero-based index. Feed
 * keeps its raw "dataObject" payload and turns it into a ProductModel or CouponModel only when
 * asked, caching the result. CardModel, Feed and InnerCard are inner classes, so each instance
 * holds a reference to an enclosing DashboardModel.
 */
package com.weldevik.models

import com.weldevik.network.BaseApiResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap
import java.io.Serializable

/**
 * This model controls get cards workflow
 */
class DashboardModel {

    @SerializedName("viewType")
    var viewType: String? = null

    /**
     * Read from the "cardData" key and null until set; getCards and getCard dereference it with
     * !!, so calling either one before it is filled throws a NullPointerException.
     */
    @SerializedName("cardData")
    private var cards: ArrayList<CardModel>? = null

    fun getCards(): ArrayList<CardModel> {
        // Sorts the stored list itself, ascending by one-based position, so later getCard calls
        // walk the sorted order; e.g. positions 3, 1, 2 become 1, 2, 3.
        cards!!.sortWith( Comparator<CardModel> { cardModel, otherCard -> return@Comparator cardModel.position - otherCard.position })
        return cards as ArrayList<CardModel>
    }

    /**
     * The position argument is zero-based while the card position is one-based: getCard(0) returns
     * the card whose position is 1. The first match in the list's current order wins, and the
     * method returns null if nothing matches.
     */
    fun getCard(position: Int): CardModel? {
        for (model in cards!!) {
            if (position == model.position - 1) return model
        }
        return null
    }

    override fun toString(): String {
        return "DashboardModel{" +
                "viewType='" + viewType + '\''.toString() +
                ", cards=" + cards +
                '}'.toString()
    }

    /**
     * This model controls each card default structure
     */
    inner class CardModel : Serializable {

        @SerializedName("type")
        var type: String? = null

        /**
         * One-based, as read from the JSON "position" key; the private setter leaves no way to
         * change it from outside the class after parsing.
         */
        @SerializedName("position")
        internal var position: Int = 0
            private set

        @SerializedName("apiURL")
        var apiURL: String? = null

        @SerializedName("objectType")
        var objectType: String? = null

        @SerializedName("innerCard")
        var innerCards: ArrayList<InnerCard>? = null

        @SerializedName("height")
        var height: Float = 0f

        /**
         * Nullable even though it starts as false, so a JSON null can still be stored here.
         */
        @SerializedName("inStoreMode")
        var inStoreMode: Boolean? = false

        var title: String? = null

        /**
         * Zero-based position of the card
         */
        fun getPosition(): Int {
            // Converts the stored one-based value, e.g. a stored 1 gives 0, the same indexing that
            // getCard uses.
            return position - 1
        }

        /**
         * Assigned through setFeed or directly; nothing in this class derives it from the card's
         * other fields.
         */
        var feeds: ArrayList<Feed<*>>? = null

        fun setFeed(aFeed: ArrayList<Feed<*>>?) {
            feeds = aFeed
        }

        override fun toString(): String {
            return "CardModel(type=$type, title=$title, position=$position, apiURL=$apiURL, objectType=$objectType, innerCards=$innerCards, feeds=$feeds, height=$height, inStoreMode=$inStoreMode)"
        }
    }


    /**
     * T is the type of the raw payload; product() and coupon() read that payload through
     * dataObject, which expects a map.
     */
    inner class Feed<T> {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("description")
        var description: String? = null

        @SerializedName("url")
        var url: String? = null

        @SerializedName("id")
        var id: Long = 0

        @SerializedName("cardType")
        var cardType: Int = 0

        /**
         * Raw payload under "dataObject"; dataObject casts it to LinkedTreeMap, so anything other
         * than a map or null fails with a ClassCastException.
         */
        @SerializedName("dataObject")
        private var test: T? = null

        @SerializedName("storeHoursStats")
        var storeHoursStats: ArrayList<StoreHoursStatsModel>? = null

        /**
         * Cache for product(); a value assigned here first means product() returns it and never
         * parses the payload.
         */
        var product: ProductModel? = null

        var coupon: CouponModel? = null

        /**
         * Parses the product from the raw data object on first access
         */
        fun product(): ProductModel? {
            // Parses only while the cache is null, so a parse that yields null is tried again on
            // the next call.
            if (product == null) {
                // Hands the payload, re-serialized as a JsonObject, to
                // BaseApiResponse.CREATOR.getResponseObject along with the ProductModel class.
                product = BaseApiResponse.CREATOR.getResponseObject(ProductModel::class.java, dataObject)
            }
            return product
        }

        /**
         * Parses the coupon from the raw data object on first access
         */
        fun coupon(): CouponModel? {
            if (coupon == null) {
                // Same lazy pattern as product(), but against CouponModel; both read the same
                // payload independently.
                coupon = BaseApiResponse.CREATOR.getResponseObject(CouponModel::class.java, dataObject)
            }
            return coupon
        }

        /**
         * Rebuilt on every access with a new Gson instance. If test is null, toJsonTree yields
         * JsonNull, and asJsonObject then throws an IllegalStateException.
         */
        private val dataObject: JsonObject
            get() {
                val gson = Gson()
                return gson.toJsonTree(test as LinkedTreeMap<*, *>?).asJsonObject
            }
    }


    /**
     * This model controls each inner card structure
     */
    inner class InnerCard : Serializable {

        @SerializedName("url")
        var url: String? = null

        @SerializedName("title")
        var title: String? = null

        @SerializedName("description")
        var description: String? = null

        @SerializedName("info")
        var info: String? = null

        @SerializedName("workingHours")
        var workingHours: String? = null

        @SerializedName("cardType")
        var cardType: Int = 0

        var urlWorking = true

        @SerializedName("id")
        var id: Long = 0

        @SerializedName("loyaltyNo")
        var loyaltyNo: String? = null

        /**
         * Private and read only by toString in this class.
         */
        @SerializedName("loyaltyCardCode")
        private var loyaltyCardCode: String? = null

        @SerializedName("loyaltyBarcodeNumber")
        var loyaltyBarcodeNumber: String? = null

        @SerializedName("action_url")
        var action_url: String? = null

        @SerializedName("menuId")
        var menuId: Int? = null

        @SerializedName("isAccess")
        var isAccess: Int? = null

        @SerializedName("isAvailable")
        var isAvailable: Int? = null

        @SerializedName("screenId")
        var screenId: Int? = null

        @SerializedName("position")
        var position: Int? = null

        @SerializedName("groupId")
        var groupId: Int? = null

        @SerializedName("count")
        var count: Int? = null

        @SerializedName("screenName")
        var screenName: String? = null

        @SerializedName("controllerName")
        var controllerName: String? = null

        @SerializedName("imgScr")
        var imgScr: String? = null

        @SerializedName("isVisible")
        var isVisible: Boolean? = null

        @SerializedName("storeFloorMap")
        var storeFloorMap: String? = null

        @SerializedName("balancePoints")
        var balancePoints: Double? = null

        override fun toString(): String {
            return "InnerCard(url=$url, title=$title, description=$description, info=$info, workingHours=$workingHours, cardType=$cardType, urlWorking=$urlWorking, id=$id, loyaltyNo=$loyaltyNo, loyaltyCardCode=$loyaltyCardCode, loyaltyBarcodeNumber=$loyaltyBarcodeNumber, action_url=$action_url, menuId=$menuId, isAccess=$isAccess, isAvailable=$isAvailable, screenId=$screenId, position=$position, groupId=$groupId, count=$count, screenName=$screenName, controllerName=$controllerName, imgScr=$imgScr, isVisible=$isVisible, storeFloorMap=$storeFloorMap, balancePoints=$balancePoints)"
        }
    }


}
