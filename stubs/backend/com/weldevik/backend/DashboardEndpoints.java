/*
 * Part of the stand-in for the Weldevik app's backend (used by tests and the start command):
 * the dashboard/* endpoints: the home screen's cards for a customer and their store (the seed's
 * "dashboard" section) and the feeds the cards load from their apiURL: the coupons of the customer's
 * store as the coupon screens have them (CouponEndpoints), the specials and the customer's top
 * products from the catalogue (the seed's "products").
 */
package com.weldevik.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class DashboardEndpoints {

    private final StandInState state;
    private final StoreEndpoints stores;
    private final CouponEndpoints coupons;
    private final JsonObject dashboard;
    private final JsonArray catalogue;

    DashboardEndpoints(StandInState state, CouponEndpoints coupons) {
        this.state = state;
        this.stores = new StoreEndpoints(state);
        this.coupons = coupons;
        this.dashboard = state.seed.getAsJsonObject("dashboard");
        this.catalogue = state.seed.getAsJsonObject("products").getAsJsonArray("catalogue");
    }

    void addTo(Router router) {
        router.addForCustomer("GET", "dashboard/getdashboard", this::getDashboard);
        router.addForCustomer("GET", "dashboard/getcouponfeed", this::couponFeed);
        router.addForCustomer("GET", "dashboard/getspecialsfeed", this::specialsFeed);
        router.addForCustomer("GET", "dashboard/gettopproducts", this::topProductsFeed);
    }

    /**
     * Headers companyName, homestoreid, browseStoreId, dashboardversion. data.dashboard: the cards in
     * order (cardData), each with what it shows (innerCard) or the address of its feed (apiURL).
     * Guests get no cards meant for registered customers; without a known store there is no store
     * card and no popular times.
     */
    private JsonObject getDashboard(ApiRequest request) {
        Customer customer = request.customer();
        JsonObject store = stores.store(longOrZero(request.header("browseStoreId")));
        JsonArray cards = new JsonArray();
        for (JsonElement entry : dashboard.getAsJsonArray("cards")) {
            JsonObject seedCard = entry.getAsJsonObject();
            String type = seedCard.get("objectType").getAsString();
            boolean forRegistered = seedCard.has("forRegistered") && seedCard.get("forRegistered").getAsBoolean();
            if ((forRegistered && customer.guestUser) || (store == null && (type.equals("storeInfo") || type.equals("PopularTime")))) {
                continue;
            }
            JsonObject card = new JsonObject();
            card.addProperty("type", type);
            card.addProperty("objectType", type);
            card.addProperty("position", cards.size() + 1);
            card.addProperty("title", StoreEndpoints.text(seedCard, "title"));
            card.add("height", seedCard.get("height"));
            if (seedCard.has("feed")) {
                card.addProperty("apiURL", request.baseUrl() + seedCard.get("feed").getAsString());
            }
            switch (type) {
                case "Menu" -> card.add("innerCard", dashboard.getAsJsonArray("menu").deepCopy());
                case "billBoard" -> card.add("innerCard", dashboard.getAsJsonArray("billboards").deepCopy());
                case "storeInfo" -> card.add("innerCard", storeCard(store));
                default -> {
                }
            }
            cards.add(card);
        }
        JsonObject model = new JsonObject();
        model.addProperty("viewType", "version2".equals(request.header("dashboardversion")) ? "version2" : "default");
        model.add("cardData", cards);
        return Envelope.ok("Dashboard.", "dashboard", model);
    }

    /** data.couponList: the coupons of the customer's store, by rank, each as a feed entry with the coupon. */
    private JsonObject couponFeed(ApiRequest request) {
        List<JsonObject> storeCoupons = coupons.storeCoupons(request.customer());
        storeCoupons.sort(Comparator.comparingInt(coupon -> coupon.get("rank").getAsInt()));
        JsonArray feed = new JsonArray();
        for (JsonObject coupon : storeCoupons) {
            JsonObject item = feedItem(coupon.get("couponid").getAsLong(), StoreEndpoints.text(coupon, "title"), StoreEndpoints.text(coupon, "mediaPath"));
            item.addProperty("description", StoreEndpoints.text(coupon, "description"));
            item.add("coupon", coupon);
            feed.add(item);
        }
        return Envelope.ok("Coupons.", "couponList", feed);
    }

    /** data.productList: the catalogue's products on special (those with a storePromotionId), each as a feed entry. */
    private JsonObject specialsFeed(ApiRequest request) {
        JsonArray feed = new JsonArray();
        for (JsonElement entry : catalogue) {
            JsonObject product = entry.getAsJsonObject();
            if (product.has("storePromotionId")) {
                feed.add(productItem(product));
            }
        }
        return Envelope.ok("Specials.", "productList", feed);
    }

    /** data.topProductList: what the customer bought most, most often first; nothing for a guest. */
    private JsonObject topProductsFeed(ApiRequest request) {
        JsonObject bought = dashboard.getAsJsonObject("topProducts").getAsJsonObject(String.valueOf(request.customer().customerId));
        List<Map.Entry<String, JsonElement>> counts = bought == null ? new ArrayList<>() : new ArrayList<>(bought.entrySet());
        counts.sort(Comparator.comparingInt((Map.Entry<String, JsonElement> count) -> count.getValue().getAsInt()).reversed());
        JsonArray feed = new JsonArray();
        for (Map.Entry<String, JsonElement> count : counts) {
            for (JsonElement entry : catalogue) {
                if (entry.getAsJsonObject().get("productId").getAsString().equals(count.getKey())) {
                    feed.add(productItem(entry.getAsJsonObject()));
                }
            }
        }
        return Envelope.ok("Your top products.", "topProductList", feed);
    }

    /** The store card: the store's name, address, hours, picture and floor map. */
    private static JsonArray storeCard(JsonObject store) {
        JsonObject inner = new JsonObject();
        inner.add("id", store.get("storeid"));
        inner.add("title", store.get("name"));
        inner.addProperty("description", StoreEndpoints.text(store, "apptitle1") + ", " + StoreEndpoints.text(store, "apptitle2"));
        inner.add("info", store.get("storehours"));
        inner.add("url", store.get("logo"));
        inner.add("storeFloorMap", store.get("storeFloorMap"));
        JsonArray card = new JsonArray();
        card.add(inner);
        return card;
    }

    private static JsonObject productItem(JsonObject product) {
        JsonObject item = feedItem(product.get("productId").getAsLong(), StoreEndpoints.text(product, "name"), StoreEndpoints.text(product, "mediaPath"));
        item.add("product", product.deepCopy());
        return item;
    }

    private static JsonObject feedItem(long id, String title, String url) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("title", title);
        item.addProperty("url", url);
        return item;
    }

    private static long longOrZero(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
