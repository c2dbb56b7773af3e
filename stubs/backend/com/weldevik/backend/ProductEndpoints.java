/*
 * Part of the stand-in for the Weldevik app's backend (used by tests and the start command):
 * the catalogue endpoints of the app's ApiCalls.Product (search by text, suggestions, lookup by
 * product code or UPC, similar items, the store's specials) and of ApiCalls.WatchList (favourites, recent purchases,
 * list history), on the seed's "products" section. A product's details show where it is on the
 * floor map of the store browsed (the "stores" section's aisles).
 */
package com.weldevik.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class ProductEndpoints {

    private final List<JsonObject> catalogue = new ArrayList<>();
    /** customer id to (product code to watch list item id), in the order they were added. */
    private final Map<Long, Map<String, Long>> watchlists = new HashMap<>();
    private final JsonArray recentPurchases;
    private final JsonArray listHistory;
    private long lastWatchListItemId;
    /** The recipes' favourites, which share the watchlist/* endpoints (a recipeId instead of a productCode). */
    private final FlyerRecipeEndpoints recipes;
    private final StoreEndpoints stores;

    ProductEndpoints(StandInState state, FlyerRecipeEndpoints recipes) {
        this.recipes = recipes;
        this.stores = new StoreEndpoints(state);
        JsonObject products = state.seed.getAsJsonObject("products");
        for (JsonElement each : products.getAsJsonArray("catalogue")) {
            catalogue.add(each.getAsJsonObject());
        }
        for (JsonElement each : products.getAsJsonArray("watchlist")) {
            JsonObject entry = each.getAsJsonObject();
            long id = entry.get("watchListItemId").getAsLong();
            watchlist(entry.get("customerId").getAsLong()).put(entry.get("productCode").getAsString(), id);
            lastWatchListItemId = Math.max(lastWatchListItemId, id);
        }
        recentPurchases = products.getAsJsonArray("recentPurchases");
        listHistory = products.getAsJsonArray("listHistory");
    }

    void addTo(Router router) {
        router.addForCustomer("GET", "products/getallproductsbytext", this::getAllProductsByText);
        router.addForCustomer("GET", "products/gettopproductsbytext", this::getTopProductsByText);
        router.addForCustomer("GET", "products/getproductsuggestions", this::getProductSuggestions);
        router.addForCustomer("GET", "products/getproductbycode", this::getProductByCode);
        router.addForCustomer("GET", "products/getsimilaritems", this::getSimilarItems);
        router.addForCustomer("GET", "products/getsimilarproducts", this::getSimilarProducts);
        router.addForCustomer("GET", "watchlist/getallitems", this::getWatchList);
        router.addForCustomer("PUT", "watchlist/putitem", this::putWatchListItem);
        router.addForCustomer("DELETE", "watchlist/deleteitem", this::deleteWatchListItem);
        router.addForCustomer("GET", "shoppinglists/getrecenpurchases", this::getRecentPurchases);
        router.addForCustomer("GET", "shoppinglists/getshoppinglistitemshistory", this::getListHistory);
    }

    /**
     * Headers searchText, merchandiseCategoryCode (empty = all), limit. data.productList: the products
     * whose name, brand or category hold every word of the text, in category order.
     */
    private JsonObject getAllProductsByText(ApiRequest request) {
        String text = request.requiredHeader("searchText");
        String categoryCode = valueOrEmpty(request.header("merchandiseCategoryCode")).trim();
        JsonArray found = new JsonArray();
        for (JsonObject product : search(text, limit(request))) {
            if (categoryCode.isEmpty() || categoryCode.equalsIgnoreCase(product.get("merchandiseCategoryCode").getAsString())) {
                found.add(forCustomer(product, request.customer()));
            }
        }
        if (found.isEmpty()) {
            return Envelope.failed("No products were found for \"" + text.trim() + "\".");
        }
        return Envelope.ok(found.size() + " products found.", "productList", found);
    }

    /** Headers searchText, limit. data.productList: the matches with their section and category (GenericProductsModel). */
    private JsonObject getTopProductsByText(ApiRequest request) {
        List<JsonObject> matches = search(request.requiredHeader("searchText"), limit(request));
        matches.sort(Comparator.comparing(product -> product.get("section").getAsString()));
        JsonArray found = new JsonArray();
        for (JsonObject product : matches) {
            JsonObject entry = forCustomer(product, request.customer());
            entry.add("CategoryId", product.get("merchandiseCategoryId"));
            entry.add("CategoryCode", product.get("merchandiseCategoryCode"));
            entry.add("CategoryName", product.get("merchandiseCategoryName"));
            found.add(entry);
        }
        return Envelope.ok("Top products.", "productList", found);
    }

    /**
     * Headers searchText, limit. data.productList: first the text as typed (the app shows the
     * entries after it), then the matching products.
     */
    private JsonObject getProductSuggestions(ApiRequest request) {
        String text = request.requiredHeader("searchText").trim();
        JsonArray found = new JsonArray();
        JsonObject typed = new JsonObject();
        typed.addProperty("name", text);
        found.add(typed);
        for (JsonObject product : search(text, limit(request))) {
            found.add(forCustomer(product, request.customer()));
        }
        return Envelope.ok("Suggestions.", "productList", found);
    }

    /**
     * Headers browseStoreId, productCode: a product code or a UPC (the barcode scanner sends the UPC as a number,
     * so leading zeros may be missing). With isdynamicjson true, data.product holds the detail
     * cards (ProductDetailsModel), else the product itself; where the store's floor map shows the
     * product's aisle, its mapPath and an inStoreMap card.
     */
    private JsonObject getProductByCode(ApiRequest request) {
        String code = request.requiredHeader("productCode").trim();
        JsonObject product = byCodeOrUpc(code);
        if (product == null) {
            return Envelope.failed("No product was found for " + code + ".");
        }
        JsonObject answer = forCustomer(product, request.customer());
        String browseStoreId = valueOrEmpty(request.header("browseStoreId")).trim();
        String mapPath = !browseStoreId.matches("\\d+") || !product.has("aisleId") ? ""
                : stores.aisleMapPath(Long.parseLong(browseStoreId), product.get("aisleId").getAsInt());
        if (!mapPath.isEmpty()) {
            answer.addProperty("mapPath", mapPath);
        }
        if (!"true".equalsIgnoreCase(request.header("isdynamicjson"))) {
            return Envelope.ok(product.get("name").getAsString() + " was found.", "product", answer);
        }
        JsonArray cards = new JsonArray();
        cards.add(card("productInfo", null, answer));
        cards.add(card("nutritionInfo", product.get("detailTextMediaPath").getAsString(), null));
        cards.add(card("similarProducts", null, null));
        if (!mapPath.isEmpty()) {
            cards.add(card("inStoreMap", mapPath, null));
        }
        return Envelope.ok("Product details.", "product", cards);
    }

    /** Headers searchText, merchandisecategorycode, limit. data.productList: the products of that category matching the text. */
    private JsonObject getSimilarItems(ApiRequest request) {
        String categoryCode = valueOrEmpty(request.header("merchandisecategorycode")).trim();
        JsonArray found = new JsonArray();
        for (JsonObject product : search(request.requiredHeader("searchText"), limit(request))) {
            if (categoryCode.isEmpty() || categoryCode.equalsIgnoreCase(product.get("merchandiseCategoryCode").getAsString())) {
                found.add(forCustomer(product, request.customer()));
            }
        }
        return Envelope.ok("Similar items.", "productList", found);
    }

    /** Headers productcode, merchandisesubcategorycode, limit. data.productList: the other products of that sub-category. */
    private JsonObject getSimilarProducts(ApiRequest request) {
        String productCode = request.requiredHeader("productcode").trim();
        JsonObject product = byCodeOrUpc(productCode);
        String subCategory = valueOrEmpty(request.header("merchandisesubcategorycode")).trim();
        if (subCategory.isEmpty() && product != null) {
            subCategory = product.get("merchandiseSubCategoryCode").getAsString();
        }
        int limit = limit(request);
        JsonArray found = new JsonArray();
        for (JsonObject each : catalogue) {
            if (found.size() < limit && each != product
                    && subCategory.equalsIgnoreCase(each.get("merchandiseSubCategoryCode").getAsString())) {
                found.add(forCustomer(each, request.customer()));
            }
        }
        return Envelope.ok("Similar products.", "productList", found);
    }

    /** data.productList: the customer's favourites, with their watchListItemId. */
    private JsonObject getWatchList(ApiRequest request) {
        JsonArray found = new JsonArray();
        for (String code : watchlist(request.customer().customerId).keySet()) {
            found.add(forCustomer(byCodeOrUpc(code), request.customer()));
        }
        return Envelope.ok("Favourites.", "productList", found);
    }

    /** Header productCode. data.product: the product with its (new or existing) watchListItemId. */
    private JsonObject putWatchListItem(ApiRequest request) {
        if (request.header("recipeId") != null) {
            return recipes.putWatchListItem(request);
        }
        String code = valueOrEmpty(request.header("productCode")).trim();
        JsonObject product = byCodeOrUpc(code);
        if (product == null) {
            return Envelope.failed("No product was found for " + code + ".");
        }
        Map<String, Long> watchlist = watchlist(request.customer().customerId);
        String productCode = product.get("productCode").getAsString();
        if (!watchlist.containsKey(productCode)) {
            watchlist.put(productCode, ++lastWatchListItemId);
        }
        return Envelope.ok(product.get("name").getAsString() + " was added to your favourites.",
                "product", forCustomer(product, request.customer()));
    }

    /** Header watchListItemId: one of the customer's favourites. */
    private JsonObject deleteWatchListItem(ApiRequest request) {
        long id = request.longHeader("watchListItemId");
        Map<String, Long> watchlist = watchlist(request.customer().customerId);
        if (!watchlist.values().remove(id)) {
            return recipes.deleteWatchListItem(request);
        }
        return Envelope.ok("The item was removed from your favourites.");
    }

    /** data.recentPurchaseList: what the customer bought, newest first, modifiedTimeStamp = when. */
    private JsonObject getRecentPurchases(ApiRequest request) {
        return Envelope.ok("Recent purchases.", "recentPurchaseList",
                dated(recentPurchases, "purchasedAt", request.customer()));
    }

    /** data.shoppingListHistoryItems: what the customer had on lists, newest first, modifiedTimeStamp = when. */
    private JsonObject getListHistory(ApiRequest request) {
        return Envelope.ok("List history.", "shoppingListHistoryItems",
                dated(listHistory, "addedAt", request.customer()));
    }

    private JsonArray dated(JsonArray entries, String dateKey, Customer customer) {
        JsonArray found = new JsonArray();
        for (JsonElement each : entries) {
            JsonObject entry = each.getAsJsonObject();
            if (entry.get("customerId").getAsLong() == customer.customerId) {
                JsonObject product = forCustomer(byCodeOrUpc(entry.get("productCode").getAsString()), customer);
                product.add("modifiedTimeStamp", entry.get(dateKey));
                found.add(product);
            }
        }
        return found;
    }

    /** The catalogue's products holding every word of the text in their name, brand or category, up to limit. */
    private List<JsonObject> search(String text, int limit) {
        String[] words = text.toLowerCase(Locale.ROOT).trim().split("\\s+");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject product : catalogue) {
            String haystack = (product.get("name").getAsString() + " " + product.get("brand").getAsString() + " "
                    + product.get("merchandiseCategoryName").getAsString()).toLowerCase(Locale.ROOT);
            boolean all = !words[0].isEmpty();
            for (String word : words) {
                all &= haystack.contains(word);
            }
            if (all && found.size() < limit) {
                found.add(product);
            }
        }
        found.sort(Comparator.comparing(product -> product.get("categorySortKey").getAsString()));
        return found;
    }

    private JsonObject byCodeOrUpc(String code) {
        for (JsonObject product : catalogue) {
            if (sameNumber(code, product.get("productCode").getAsString()) || sameNumber(code, product.get("upc").getAsString())) {
                return product;
            }
        }
        return null;
    }

    /** The product as the app's ProductModel reads it, with this customer's watchListItemId (0 = not a favourite). */
    private JsonObject forCustomer(JsonObject product, Customer customer) {
        JsonObject answer = product.deepCopy();
        Long id = watchlist(customer.customerId).get(product.get("productCode").getAsString());
        answer.addProperty("watchListItemId", id == null ? 0 : id);
        return answer;
    }

    private Map<String, Long> watchlist(long customerId) {
        return watchlists.computeIfAbsent(customerId, id -> new LinkedHashMap<>());
    }

    private static JsonObject card(String cardType, String url, JsonObject product) {
        JsonObject card = new JsonObject();
        card.addProperty("cardType", cardType);
        if (url != null) {
            card.addProperty("url", url);
        }
        if (product != null) {
            card.add("productDetails", product);
        }
        return card;
    }

    /** Codes compared as written, or as numbers when both are digits only ("033383000019" = "33383000019"). */
    private static boolean sameNumber(String a, String b) {
        if (a.equals(b)) {
            return true;
        }
        String digitsA = a.replaceFirst("^0+", "");
        return a.matches("\\d+") && b.matches("\\d+") && !digitsA.isEmpty() && digitsA.equals(b.replaceFirst("^0+", ""));
    }

    private static int limit(ApiRequest request) {
        String limit = request.header("limit");
        try {
            return limit == null || limit.isBlank() ? Integer.MAX_VALUE : Integer.parseInt(limit.trim());
        } catch (NumberFormatException e) {
            throw new ApiRequest.BadRequest(400, "Not a limit: " + limit);
        }
    }

    private static String valueOrEmpty(String value) {
        return value != null ? value : "";
    }
}
