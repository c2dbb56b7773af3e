/*
 * Part of the stand-in for the Weldevik app's backend (used by tests and the start command):
 * the shoppinglists/* endpoints of the app's ApiCalls.Shopping. Each customer has an active list
 * and saved lists with their items and a version that every change raises, and may share a list
 * by email; syncshoppinglist merges the list the app kept offline into the server's.
 * Items are answered with the keys of the app's ShoppingItem (ProductModel): products and coupons
 * are looked up in the catalogue ("products" / "catalogue", else the store specials "storePromotions") and the
 * coupons ("coupons" / "list"), the lists in "shoppingLists", a free text item's department in "departments".
 * Flyer promotions are named by their store promotion group.
 */
package com.weldevik.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ShoppingListEndpoints {

    private static final DateTimeFormatter TIMESTAMP = DateTimeFormatter.ofPattern("MM/dd/yyyy HH:mm:ss");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy");

    /** One list of one customer; items with the keys of the app's ShoppingItem. */
    static class ShoppingList {
        long shoppingListId;
        long customerId;
        String name;
        String description = "";
        int version = 1;
        String modified;
        final List<JsonObject> items = new ArrayList<>();
    }

    /** A list shared by its owner with the customer who has (or will register with) inviteeEmail. */
    static class Share {
        long shoppingListSharedId;
        long shoppingListId;
        String inviteeEmail;
        String lastSharedDate;
    }

    private final StandInState state;
    private final Map<Long, ShoppingList> lists = new LinkedHashMap<>();
    private final Map<Long, Share> shares = new LinkedHashMap<>();
    private long lastListId;
    private long lastItemId;
    private long lastShareId;

    ShoppingListEndpoints(StandInState state) {
        this.state = state;
        // a new account has its active list from the start, as the seed's customer has
        state.onNewCustomer = customer -> customer.activeShoppingListId = newList(customer, "My List").shoppingListId;
        for (JsonElement entry : state.seed.getAsJsonArray("shoppingLists")) {
            JsonObject seeded = entry.getAsJsonObject();
            ShoppingList list = new ShoppingList();
            list.shoppingListId = seeded.get("shoppingListId").getAsLong();
            list.customerId = seeded.get("customerId").getAsLong();
            list.name = seeded.get("name").getAsString();
            list.modified = now();
            lists.put(list.shoppingListId, list);
            lastListId = Math.max(lastListId, list.shoppingListId);
            Customer owner = state.customers.get(list.customerId);
            if (seeded.has("active") && seeded.get("active").getAsBoolean() && owner != null) {
                owner.activeShoppingListId = list.shoppingListId;
            }
            for (JsonElement seededItem : seeded.getAsJsonArray("items")) {
                JsonObject item = seededItem.getAsJsonObject();
                JsonObject made = newItem(list, list.customerId, 2,
                        item.has("quantity") ? item.get("quantity").getAsInt() : 1,
                        string(item, "productCode"), longOrNull(item, "couponId"), string(item, "freeText"),
                        item.has("freeTextPrice") ? item.get("freeTextPrice").getAsDouble() : null);
                list.items.add(made);
            }
        }
    }

    void addTo(Router router) {
        router.addForCustomer("GET", "shoppinglists/getallshoppinglists", this::getAllShoppingLists);
        router.addForCustomer("GET", "shoppinglists/getallshoppinglistitems", this::getAllShoppingListItems);
        router.addForCustomer("GET", "shoppinglists/getshoppinglistversion", this::getShoppingListVersion);
        router.addForCustomer("POST", "shoppinglists/addshoppinglistitem", this::addShoppingListItem);
        router.addForCustomer("PUT", "shoppinglists/updateshoppinglistitem", this::updateShoppingListItem);
        router.addForCustomer("DELETE", "shoppinglists/deleteshoppinglistitem", this::deleteShoppingListItem);
        router.addForCustomer("PUT", "shoppinglists/syncshoppinglist", this::syncShoppingList);
        router.addForCustomer("POST", "shoppinglists/createnewshoppinglist", this::createShoppingList);
        router.addForCustomer("PUT", "shoppinglists/renameshoppinglist", this::renameShoppingList);
        router.addForCustomer("DELETE", "shoppinglists/deleteshoppinglist", this::deleteShoppingList);
        router.addForCustomer("GET", "shoppinglists/getsavedshoppinglistitems", this::getSavedShoppingListItems);
        router.addForCustomer("PUT", "shoppinglists/shareshoppinglist", this::shareShoppingList);
        router.addForCustomer("GET", "shoppinglists/getallsharedlists", this::getAllSharedLists);
        router.addForCustomer("DELETE", "shoppinglists/deletesharedshoppinglist", this::deleteSharedShoppingList);
    }

    /** The list for a customer: the given id when it is theirs or shared with them. */
    private ShoppingList list(Customer customer, long shoppingListId) {
        ShoppingList list = lists.get(shoppingListId);
        if (list == null || !(list.customerId == customer.customerId || shareFor(customer, list) != null)) {
            throw new ApiRequest.BadRequest(404, "No shopping list " + shoppingListId);
        }
        return list;
    }

    private ShoppingList newList(Customer customer, String name) {
        ShoppingList list = new ShoppingList();
        list.shoppingListId = ++lastListId;
        list.customerId = customer.customerId;
        list.name = name;
        list.modified = now();
        lists.put(list.shoppingListId, list);
        return list;
    }

    private Share shareFor(Customer customer, ShoppingList list) {
        for (Share share : shares.values()) {
            if (share.shoppingListId == list.shoppingListId && customer.email != null
                    && share.inviteeEmail.equalsIgnoreCase(customer.email)) {
                return share;
            }
        }
        return null;
    }

    private void changed(ShoppingList list) {
        list.version++;
        list.modified = now();
    }

    /** The customer's own lists (the active one marked default) and the lists shared with them. */
    private JsonObject getAllShoppingLists(ApiRequest request) {
        Customer customer = request.customer();
        ShoppingList active = list(customer, customer.activeShoppingListId);
        JsonArray result = new JsonArray();
        for (ShoppingList list : lists.values()) {
            if (list.customerId == customer.customerId) {
                JsonObject saved = summary(list);
                saved.addProperty("default", list == active);
                result.add(saved);
            }
        }
        for (Share share : shares.values()) {
            ShoppingList list = lists.get(share.shoppingListId);
            if (customer.email != null && share.inviteeEmail.equalsIgnoreCase(customer.email)) {
                Customer sharer = state.customers.get(list.customerId);
                JsonObject shared = summary(list);
                shared.addProperty("default", false);
                shared.addProperty("shoppingListSharedId", share.shoppingListSharedId);
                shared.addProperty("sharerCustomerId", sharer.customerId);
                shared.addProperty("sharerName", sharer.firstName + " " + sharer.lastName);
                shared.addProperty("sharerEmail", sharer.email);
                result.add(shared);
            }
        }
        JsonObject data = new JsonObject();
        data.add("shoppingLists", result);
        data.addProperty("shareeListCount", sharesOf(active).size());
        return Envelope.ok("Shopping lists", data);
    }

    private JsonObject summary(ShoppingList list) {
        JsonObject summary = new JsonObject();
        summary.addProperty("shoppingListId", list.shoppingListId);
        summary.addProperty("name", list.name);
        summary.addProperty("description", list.description);
        summary.addProperty("itemCount", list.items.size());
        summary.addProperty("modifiedTimeStamp", list.modified);
        return summary;
    }

    private JsonObject getAllShoppingListItems(ApiRequest request) {
        return items("Shopping list items", list(request.customer(), request.longHeader("shoppinglistid")));
    }

    private JsonObject items(String message, ShoppingList list) {
        JsonArray items = new JsonArray();
        list.items.forEach(item -> items.add(item.deepCopy()));
        JsonObject data = new JsonObject();
        data.add("shoppingListItems", items);
        data.addProperty("shoppingListVersion", String.valueOf(list.version));
        return Envelope.ok(message, data);
    }

    private JsonObject getShoppingListVersion(ApiRequest request) {
        ShoppingList list = list(request.customer(), request.longHeader("shoppinglistid"));
        return Envelope.ok("Shopping list version", "shoppingListVersion",
                new com.google.gson.JsonPrimitive(String.valueOf(list.version)));
    }

    /** Adds a product, coupon, flyer promotion or free text item; one already on the list gets the new quantity. */
    private JsonObject addShoppingListItem(ApiRequest request) {
        Customer customer = request.customer();
        ShoppingList list = list(customer, request.longHeader("shoppinglistid"));
        int quantity = Math.max(1, (int) request.longHeader("quantity"));
        String productCode = request.header("productcode");
        Long couponId = longHeaderOrNull(request, "couponid");
        String freeText = request.header("freetext");
        Double freeTextPrice = request.header("freetextprice") == null ? null : Double.valueOf(request.header("freetextprice"));
        Long groupId = longHeaderOrNull(request, "storepromotiongroupid");
        if ((productCode == null || productCode.isBlank()) && couponId == null && groupId == null && (freeText == null || freeText.isBlank())) {
            return Envelope.failed("Nothing to add to the list");
        }
        boolean flyer = groupId != null && groupId > 0 && (productCode == null || productCode.isBlank());
        JsonObject item = flyer ? group(list, groupId) : find(list, productCode, couponId, freeText);
        if (item == null && flyer) {
            JsonObject product = adProduct(groupId);
            if (product == null) {
                return Envelope.failed("This item is not available");
            }
            item = newItem(list, customer.customerId, (int) request.longHeader("sourceid"), quantity, null, null, null, null);
            for (String key : product.keySet()) {
                item.add(key, product.get(key));
            }
            list.items.add(item);
        } else if (item == null) {
            item = newItem(list, customer.customerId, (int) request.longHeader("sourceid"), quantity, productCode, couponId,
                    freeText, freeTextPrice);
            if (item == null) {
                return Envelope.failed("This item is not available");
            }
            if (item.has("freeTextItem")) {
                freeTextDetails(item, request);
            }
            list.items.add(item);
        } else {
            item.addProperty("quantity", quantity);
        }
        changed(list);
        JsonArray added = new JsonArray();
        added.add(item.deepCopy());
        return Envelope.ok("Item added to your list", "shoppingListItems", added);
    }

    /** Changes an item's quantity and who checked it off (none when the header is not sent). */
    private JsonObject updateShoppingListItem(ApiRequest request) {
        ShoppingList list = list(request.customer(), request.longHeader("shoppinglistid"));
        JsonObject item = byId(list, request.longHeader("listitemid"));
        if (item == null) {
            return Envelope.failed("This item is no longer on the list");
        }
        item.addProperty("quantity", Math.max(1, (int) request.longHeader("quantity")));
        Long checkedBy = longHeaderOrNull(request, "checkedbycustomerid");
        item.addProperty("checkedByCustomerId", checkedBy);
        if (item.has("freeTextItem")) {
            freeTextDetails(item, request);
        }
        item.addProperty("modifiedTimeStamp", now());
        changed(list);
        JsonArray updated = new JsonArray();
        updated.add(item.deepCopy());
        return Envelope.ok("List updated", "shoppingListItems", updated);
    }

    private JsonObject deleteShoppingListItem(ApiRequest request) {
        ShoppingList list = list(request.customer(), request.longHeader("shoppinglistid"));
        JsonObject item = byId(list, request.longHeader("listitemid"));
        if (item == null) {
            return Envelope.failed("This item is no longer on the list");
        }
        list.items.remove(item);
        changed(list);
        return Envelope.ok("Item removed from your list");
    }

    /**
     * The app sends its whole list (gzip JSON, the keys of its SyncShoppingItem): items it names by
     * shoppingListItemId get its quantity and check mark, items without a known id are added, and the
     * server's items it no longer holds are removed. Answers the merged list.
     */
    private JsonObject syncShoppingList(ApiRequest request) {
        Customer customer = request.customer();
        ShoppingList list = list(customer, request.longHeader("shoppinglistid"));
        JsonArray sent = JsonParser.parseString(request.bodyText()).getAsJsonArray();
        List<JsonObject> merged = new ArrayList<>();
        for (JsonElement element : sent) {
            JsonObject entry = element.getAsJsonObject();
            Long itemId = longOrNull(entry, "shoppingListItemId");
            JsonObject item = itemId == null ? null : byId(list, itemId);
            if (item == null) {
                item = find(list, string(entry, "productCode"), longOrNull(entry, "couponId"), string(entry, "freeText"));
            }
            if (item == null) {
                Integer source = entry.has("addedFromAppFeatureId") ? entry.get("addedFromAppFeatureId").getAsInt() : 2;
                item = newItem(list, customer.customerId, source, 1, string(entry, "productCode"),
                        longOrNull(entry, "couponId"), string(entry, "freeText"),
                        entry.has("freeTextPrice") ? entry.get("freeTextPrice").getAsDouble() : null);
                if (item == null) {
                    continue;
                }
            }
            if (entry.has("quantity")) {
                item.addProperty("quantity", Math.max(1, entry.get("quantity").getAsInt()));
            }
            item.addProperty("checkedByCustomerId", longOrNull(entry, "checkedByCustomerId"));
            if (!merged.contains(item)) {
                merged.add(item);
            }
        }
        list.items.clear();
        list.items.addAll(merged);
        changed(list);
        return items("Shopping list synced", list);
    }

    private JsonObject createShoppingList(ApiRequest request) {
        String name = request.requiredHeader("name").trim();
        if (name.isEmpty()) {
            return Envelope.failed("Please give the list a name");
        }
        Customer customer = request.customer();
        for (ShoppingList list : lists.values()) {
            if (list.customerId == customer.customerId && list.name.equalsIgnoreCase(name)) {
                return Envelope.failed("You already have a list named " + name);
            }
        }
        ShoppingList list = newList(customer, name);
        list.description = request.header("description") == null ? "" : request.header("description");
        return Envelope.ok("List " + name + " created", "shoppingListId", new com.google.gson.JsonPrimitive(list.shoppingListId));
    }

    private JsonObject renameShoppingList(ApiRequest request) {
        Customer customer = request.customer();
        ShoppingList list = list(customer, request.longHeader("shoppinglistid"));
        String name = request.requiredHeader("name").trim();
        if (list.customerId != customer.customerId) {
            return Envelope.failed("Only the owner can rename this list");
        }
        if (name.isEmpty()) {
            return Envelope.failed("Please give the list a name");
        }
        list.name = name;
        list.description = request.header("description") == null ? "" : request.header("description");
        list.modified = now();
        return Envelope.ok("List renamed to " + name);
    }

    private JsonObject deleteShoppingList(ApiRequest request) {
        Customer customer = request.customer();
        ShoppingList list = list(customer, request.longHeader("shoppinglistid"));
        if (list.customerId != customer.customerId || list.shoppingListId == customer.activeShoppingListId) {
            return Envelope.failed("This list cannot be deleted");
        }
        lists.remove(list.shoppingListId);
        shares.values().removeIf(share -> share.shoppingListId == list.shoppingListId);
        return Envelope.ok("List " + list.name + " deleted");
    }

    /** The items of a saved (or shared) list, for the customer to look at or copy to the active list. */
    private JsonObject getSavedShoppingListItems(ApiRequest request) {
        return items("Saved list items", list(request.customer(), request.longHeader("savedlistid")));
    }

    /** Shares the list with an email (sharing again only renews the date). */
    private JsonObject shareShoppingList(ApiRequest request) {
        Customer customer = request.customer();
        ShoppingList list = list(customer, request.longHeader("shoppinglistid"));
        String email = request.requiredHeader("email").trim();
        if (email.equalsIgnoreCase(customer.email)) {
            return Envelope.failed("You cannot share a list with yourself");
        }
        Share share = null;
        for (Share existing : sharesOf(list)) {
            if (existing.inviteeEmail.equalsIgnoreCase(email)) {
                share = existing;
            }
        }
        if (share == null) {
            share = new Share();
            share.shoppingListSharedId = ++lastShareId;
            share.shoppingListId = list.shoppingListId;
            share.inviteeEmail = email;
            shares.put(share.shoppingListSharedId, share);
        }
        share.lastSharedDate = LocalDate.now().format(DATE);
        state.send(new StandInState.Mail(email, customer.firstName + " shared a shopping list with you",
                customer.firstName + " " + customer.lastName + " shared the list " + list.name + " with you."));
        return Envelope.ok("List shared with " + email);
    }

    private List<Share> sharesOf(ShoppingList list) {
        List<Share> result = new ArrayList<>();
        for (Share share : shares.values()) {
            if (share.shoppingListId == list.shoppingListId) {
                result.add(share);
            }
        }
        return result;
    }

    private JsonObject getAllSharedLists(ApiRequest request) {
        ShoppingList list = list(request.customer(), request.longHeader("shoppinglistid"));
        JsonArray result = new JsonArray();
        for (Share share : sharesOf(list)) {
            Customer sharee = state.customerByEmail(share.inviteeEmail);
            JsonObject shared = new JsonObject();
            shared.addProperty("inviteeEmail", share.inviteeEmail);
            shared.addProperty("shoppingListSharedId", share.shoppingListSharedId);
            shared.addProperty("lastSharedDate", share.lastSharedDate);
            shared.addProperty("pending", sharee == null);
            if (sharee != null) {
                shared.addProperty("shareeCustomerId", sharee.customerId);
                shared.addProperty("shareeName", sharee.firstName + " " + sharee.lastName);
            }
            result.add(shared);
        }
        return Envelope.ok("Shared lists", "sharedShoppingList", result);
    }

    /** Ends a share: its owner stops sharing, or the invitee removes the shared list from their lists. */
    private JsonObject deleteSharedShoppingList(ApiRequest request) {
        Customer customer = request.customer();
        Share share = shares.get(request.longHeader("shoppinglistsharedid"));
        if (share == null) {
            return Envelope.failed("This list is no longer shared");
        }
        ShoppingList list = lists.get(share.shoppingListId);
        if (list.customerId != customer.customerId && shareFor(customer, list) != share) {
            return Envelope.failed("This list is not shared with you");
        }
        shares.remove(share.shoppingListSharedId);
        return Envelope.ok("Sharing stopped");
    }

    // ------------------------------------------------------------------ items

    /** A new item for the list, or null when the product or coupon is not known. */
    private JsonObject newItem(ShoppingList list, long customerId, int sourceId, int quantity, String productCode,
                               Long couponId, String freeText, Double freeTextPrice) {
        JsonObject item;
        if (couponId != null && couponId > 0) {
            JsonObject coupon = seedEntry("coupons", "list", "couponid", String.valueOf(couponId));
            if (coupon == null) {
                return null;
            }
            item = new JsonObject();
            item.add("coupon", coupon.deepCopy());
            for (String key : new String[]{"name", "title", "description", "merchandiseCategoryName", "mediaPath"}) {
                if (coupon.has(key)) {
                    item.add(key, coupon.get(key));
                }
            }
            item.add("categorySortKey", coupon.get("categorysortkey"));
        } else if (productCode != null && !productCode.isBlank()) {
            JsonObject product = seedEntry("products", "catalogue", "productCode", productCode);
            if (product == null) {
                product = special(productCode);
            }
            if (product == null) {
                return null;
            }
            item = product.deepCopy();
            item.remove("storePromotionGroupId");
            // the list prices its items by quantityPrice and minQuantityPrice; the catalogue gives the price
            if (product.has("price")) {
                item.addProperty("quantityPrice", product.get("price").getAsBigDecimal());
                item.addProperty("minQuantityPrice", product.get("price").getAsBigDecimal());
            }
        } else if (freeText != null) {
            item = new JsonObject();
            item.addProperty("name", freeText);
            item.addProperty("categorySortKey", "zz");
            JsonObject text = new JsonObject();
            text.addProperty("freeText", freeText);
            if (freeTextPrice != null) {
                text.addProperty("freeTextPrice", freeTextPrice);
            }
            item.add("freeTextItem", text);
        } else {
            item = new JsonObject();
        }
        item.addProperty("shoppingListItemId", ++lastItemId + 80000);
        item.addProperty("listId", list.shoppingListId);
        item.addProperty("customerId", customerId);
        item.addProperty("quantity", quantity);
        item.addProperty("sourceId", sourceId);
        item.addProperty("modifiedTimeStamp", now());
        return item;
    }

    /**
     * Headers freetext, freetextprice, freetextaisleid and freetextcategoryid: a free text item's name, price, aisle
     * and department (one of the seed's "departments", as stores/getcategorylist serves them).
     */
    private void freeTextDetails(JsonObject item, ApiRequest request) {
        JsonObject text = item.getAsJsonObject("freeTextItem");
        String freeText = request.header("freetext");
        if (freeText != null && !freeText.isBlank()) {
            text.addProperty("freeText", freeText.trim());
            item.addProperty("name", freeText.trim());
        }
        if (request.header("freetextprice") != null) {
            text.addProperty("freeTextPrice", Double.valueOf(request.header("freetextprice")));
        }
        Long aisleId = longHeaderOrNull(request, "freetextaisleid");
        if (aisleId != null) {
            text.addProperty("freeTextAisleId", aisleId);
        }
        Long categoryId = longHeaderOrNull(request, "freetextcategoryid");
        for (JsonElement entry : state.seed.getAsJsonArray("departments")) {
            JsonObject department = entry.getAsJsonObject();
            if (categoryId != null && department.get("categoryId").getAsLong() == categoryId) {
                text.addProperty("freeTextMerchandiseCategoryId", categoryId);
                text.add("freeTextMerchandiseCategoryName", department.get("categoryName"));
                item.addProperty("merchandiseCategoryId", categoryId);
                item.add("merchandiseCategoryName", department.get("categoryName"));
                item.add("merchandiseCategoryCode", department.get("categoryCode"));
                item.add("categorySortKey", department.get("categorySortKey"));
            }
        }
    }

    private JsonObject find(ShoppingList list, String productCode, Long couponId, String freeText) {
        for (JsonObject item : list.items) {
            if (couponId != null && couponId > 0) {
                if (item.has("coupon") && item.getAsJsonObject("coupon").get("couponid").getAsLong() == couponId) {
                    return item;
                }
            } else if (productCode != null && !productCode.isBlank()) {
                if (!item.has("coupon") && productCode.equals(string(item, "productCode"))) {
                    return item;
                }
            } else if (freeText != null && item.has("freeTextItem") && freeText.equalsIgnoreCase(string(item, "name"))) {
                return item;
            }
        }
        return null;
    }

    private JsonObject group(ShoppingList list, long groupId) {
        for (JsonObject item : list.items) {
            if (item.has("productAdFlyer") && item.getAsJsonObject("productAdFlyer").get("storePromotionGroupId").getAsLong() == groupId) {
                return item;
            }
        }
        return null;
    }

    private JsonObject byId(ShoppingList list, long itemId) {
        for (JsonObject item : list.items) {
            if (item.get("shoppingListItemId").getAsLong() == itemId) {
                return item;
            }
        }
        return null;
    }

    /** A flyer group's product as products/getweeklyadflyersproducts answers it, or null when no weekly ad holds it. */
    private JsonObject adProduct(long groupId) {
        for (JsonElement flyer : state.seed.getAsJsonArray("weeklyAdFlyers")) {
            for (JsonElement product : flyer.getAsJsonObject().getAsJsonArray("products")) {
                if (product.getAsJsonObject().get("storePromotionGroupId").getAsLong() == groupId) {
                    return FlyerRecipeEndpoints.flyerProduct(flyer.getAsJsonObject(), product.getAsJsonObject());
                }
            }
        }
        return null;
    }

    /** A store special (seed "storePromotions") not in the catalogue, e.g. added from the specials or a flyer. */
    private JsonObject special(String productCode) {
        for (JsonElement promotion : state.seed.getAsJsonArray("storePromotions")) {
            for (JsonElement product : promotion.getAsJsonObject().getAsJsonArray("products")) {
                if (productCode.equals(string(product.getAsJsonObject(), "productCode"))) {
                    return product.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonObject seedEntry(String section, String part, String key, String value) {
        JsonArray entries = state.seed.getAsJsonObject(section).getAsJsonArray(part);
        if (entries != null) {
            for (JsonElement entry : entries) {
                if (value.equals(string(entry.getAsJsonObject(), key))) {
                    return entry.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static String string(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : null;
    }

    private static Long longOrNull(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsLong() : null;
    }

    private static Long longHeaderOrNull(ApiRequest request, String name) {
        return request.header(name) == null || request.header(name).isBlank() ? null : request.longHeader(name);
    }

    private static String now() {
        return LocalDateTime.now().format(TIMESTAMP);
    }
}
