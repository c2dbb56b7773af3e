/*
 * Part of the stand-in for the Weldevik app's backend (used by tests and the start command):
 * the weekly ad flyers and their products, the personal ("just for me") ad products, the store
 * specials (promotions) and the recipes with the customer's favourite recipes (served on watchlist/* by ProductEndpoints).
 * Seeds: weeklyAdFlyers, myAdFlyers, storePromotions, recipeTagTypes, recipes.
 */
package com.weldevik.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

class FlyerRecipeEndpoints {

    private static final DateTimeFormatter FLYER_DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy HH:mm:ss");
    /** The ad week starts on Wednesday; a flyer's "week" in the seed is 0 for this week, 1 for next week. */
    private static final DayOfWeek AD_WEEK_START = DayOfWeek.WEDNESDAY;
    private static final String[] AD_FLYER_TYPES = {"This Week's Ad", "Next Week's Ad"};

    private final StandInState state;
    /** Customer id to (recipe id to watch list item id): the favourite recipes. */
    private final Map<Long, Map<Long, Long>> favouriteRecipes = new HashMap<>();
    private long lastWatchListItemId = 9000;

    FlyerRecipeEndpoints(StandInState state) {
        this.state = state;
    }

    void addTo(Router router) {
        router.addForCustomer("GET", "stores/getweeklyadflyersbytypev2", this::getWeeklyAdFlyersByType);
        router.addForCustomer("GET", "products/getweeklyadflyersproducts", this::getWeeklyAdFlyerProducts);
        router.addForCustomer("GET", "products/getmyadflyers", this::getMyAdFlyers);
        router.addForCustomer("GET", "products/getstorepromotionsbyparams", this::getStorePromotionsByParams);
        router.addForCustomer("GET", "recipes/gettagtypelist", this::getRecipeTagTypes);
        router.addForCustomer("GET", "recipes/getlist", this::getRecipes);
        router.addForCustomer("GET", "recipes/get", this::getRecipe);
    }

    /**
     * Header browseStoreId. data.weeklyAdFlyersList: the store's flyers of this week and next week
     * (earlier and later weeks left out), typed by their week, with dates and pages (WeeklyAdFlyerModel).
     */
    private JsonObject getWeeklyAdFlyersByType(ApiRequest request) {
        long storeId = request.longHeader("browseStoreId");
        JsonArray flyers = new JsonArray();
        for (JsonElement entry : state.seed.getAsJsonArray("weeklyAdFlyers")) {
            JsonObject seed = entry.getAsJsonObject();
            int week = seed.get("week").getAsInt();
            if (week < 0 || week >= AD_FLYER_TYPES.length || !atStore(seed, storeId)) {
                continue;
            }
            flyers.add(flyer(seed, week));
        }
        return Envelope.ok("Weekly ad flyers.", "weeklyAdFlyersList", flyers);
    }

    /** Headers browseStoreId, weeklyAdFlyerId. data.productList: the flyer's products (ProductModel with productAdFlyer). */
    private JsonObject getWeeklyAdFlyerProducts(ApiRequest request) {
        long storeId = request.longHeader("browseStoreId");
        long flyerId = request.longHeader("weeklyAdFlyerId");
        for (JsonElement entry : state.seed.getAsJsonArray("weeklyAdFlyers")) {
            JsonObject seed = entry.getAsJsonObject();
            if (seed.get("weeklyAdFlyerId").getAsLong() == flyerId && atStore(seed, storeId)) {
                JsonArray products = new JsonArray();
                for (JsonElement product : seed.getAsJsonArray("products")) {
                    products.add(flyerProduct(seed, product.getAsJsonObject()));
                }
                return Envelope.ok("Weekly ad flyer products.", "productList", products);
            }
        }
        return Envelope.failed("There is no such weekly ad at this store.");
    }

    /** Header browseStoreId. data.productList: the products of this week's flyers picked for this customer (seed myAdFlyers). */
    private JsonObject getMyAdFlyers(ApiRequest request) {
        long storeId = request.longHeader("browseStoreId");
        JsonArray picked = state.seed.getAsJsonObject("myAdFlyers").getAsJsonArray(String.valueOf(request.customer().customerId));
        JsonArray products = new JsonArray();
        for (JsonElement entry : state.seed.getAsJsonArray("weeklyAdFlyers")) {
            JsonObject seed = entry.getAsJsonObject();
            if (picked == null || seed.get("week").getAsInt() != 0 || !atStore(seed, storeId)) {
                continue;
            }
            for (JsonElement product : seed.getAsJsonArray("products")) {
                if (picked.contains(product.getAsJsonObject().get("storePromotionGroupId"))) {
                    products.add(flyerProduct(seed, product.getAsJsonObject()));
                }
            }
        }
        return Envelope.ok("Your ad flyer products.", "productList", products);
    }

    /**
     * Header browseStoreId. data.productList: the store's specials (StorePromotionModel); the app sorts them into
     * categories and aisles itself. A special of a flyer group carries productAdFlyer.storePromotionGroupId.
     */
    private JsonObject getStorePromotionsByParams(ApiRequest request) {
        long storeId = request.longHeader("browseStoreId");
        JsonArray products = new JsonArray();
        for (JsonElement entry : state.seed.getAsJsonArray("storePromotions")) {
            JsonObject seed = entry.getAsJsonObject();
            if (!atStore(seed, storeId)) {
                continue;
            }
            for (JsonElement element : seed.getAsJsonArray("products")) {
                JsonObject product = element.getAsJsonObject().deepCopy();
                JsonElement groupId = product.remove("storePromotionGroupId");
                if (groupId.getAsLong() > 0) {
                    JsonObject group = new JsonObject();
                    group.add("storePromotionGroupId", groupId);
                    group.addProperty("hasStorePromotions", true);
                    product.add("productAdFlyer", group);
                }
                products.add(product);
            }
        }
        return Envelope.ok("Store specials.", "productList", products);
    }

    /** data.recipeTagTypeList: the recipe categories (RecipeTagTypeModel). */
    private JsonObject getRecipeTagTypes(ApiRequest request) {
        return Envelope.ok("Recipe categories.", "recipeTagTypeList", state.seed.getAsJsonArray("recipeTagTypes"));
    }

    /** data.recipeList: every recipe (RecipesModel) with this customer's watchListItemId on the favourites. */
    private JsonObject getRecipes(ApiRequest request) {
        JsonArray recipes = new JsonArray();
        for (JsonElement entry : state.seed.getAsJsonArray("recipes")) {
            recipes.add(recipe(entry.getAsJsonObject(), request.customer()));
        }
        return Envelope.ok("Recipes.", "recipeList", recipes);
    }

    /** Query recipeid. data.recipe: the recipe with its ingredients, instructions and contents. */
    private JsonObject getRecipe(ApiRequest request) {
        JsonObject seed = recipeById(request.query("recipeid"));
        if (seed == null) {
            return Envelope.failed("There is no such recipe.");
        }
        return Envelope.ok("Recipe.", "recipe", recipe(seed, request.customer()));
    }

    /** Header recipeId: the recipe becomes one of the customer's favourites. data.recipe: it, with its watchListItemId. */
    JsonObject putWatchListItem(ApiRequest request) {
        JsonObject seed = recipeById(request.requiredHeader("recipeId"));
        if (seed == null) {
            return Envelope.failed("There is no such recipe.");
        }
        Customer customer = request.customer();
        favouriteRecipes.computeIfAbsent(customer.customerId, id -> new LinkedHashMap<>())
                .computeIfAbsent(seed.get("recipeId").getAsLong(), id -> ++lastWatchListItemId);
        return Envelope.ok("The recipe is in your favourites.", "recipe", recipe(seed, customer));
    }

    /** Header watchlistitemid: that favourite of the customer is removed. */
    JsonObject deleteWatchListItem(ApiRequest request) {
        long itemId = request.longHeader("watchlistitemid");
        Map<Long, Long> favourites = favouriteRecipes.getOrDefault(request.customer().customerId, Map.of());
        if (!favourites.values().remove(itemId)) {
            return Envelope.failed("This item is not in your favourites.");
        }
        return Envelope.ok("The recipe is no longer in your favourites.");
    }

    /** A seed entry with no storeIds is at every store. */
    private static boolean atStore(JsonObject seed, long storeId) {
        JsonArray storeIds = seed.getAsJsonArray("storeIds");
        return storeIds.isEmpty() || storeIds.contains(new JsonPrimitive(storeId));
    }

    private static JsonObject flyer(JsonObject seed, int week) {
        LocalDate start = LocalDate.now().with(TemporalAdjusters.previousOrSame(AD_WEEK_START)).plusWeeks(week);
        long flyerId = seed.get("weeklyAdFlyerId").getAsLong();
        String media = "https://media.shop.example/flyers/" + flyerId;
        JsonObject flyer = new JsonObject();
        flyer.addProperty("weeklyAdFlyerId", flyerId);
        flyer.add("weeklyAdFlyerCode", seed.get("weeklyAdFlyerCode"));
        flyer.add("name", seed.get("name"));
        flyer.addProperty("adFlyerTypeId", week + 1);
        flyer.addProperty("adFlyerTypeName", AD_FLYER_TYPES[week]);
        flyer.addProperty("startDate", start.atStartOfDay().format(FLYER_DATE));
        flyer.addProperty("endDate", start.plusDays(6).atTime(23, 59, 59).format(FLYER_DATE));
        flyer.addProperty("mediaPath", media + "/cover.jpg");
        flyer.addProperty("adFlyerShareableLink", "https://shop.example/weeklyad/" + flyerId);
        JsonArray pages = new JsonArray();
        for (JsonElement number : seed.getAsJsonArray("pages")) {
            JsonObject page = new JsonObject();
            page.addProperty("weeklyAdFlyerId", flyerId);
            page.addProperty("weeklyAdFlyerPageId", flyerId * 100 + number.getAsInt());
            page.addProperty("weeklyAdFlyerPageCode", seed.get("weeklyAdFlyerCode").getAsString() + "-P" + number.getAsInt());
            page.addProperty("weeklyAdFlyerPageNumber", number.getAsInt());
            page.addProperty("mediaPath", media + "/page" + number.getAsInt() + ".jpg");
            page.addProperty("pageMediaPath", media + "/page" + number.getAsInt() + ".jpg");
            pages.add(page);
        }
        flyer.add("pageList", pages);
        return flyer;
    }

    /** A flyer product as ProductModel, its place in the flyer under productAdFlyer. */
    static JsonObject flyerProduct(JsonObject flyerSeed, JsonObject seed) {
        JsonObject product = seed.deepCopy();
        JsonObject adFlyer = new JsonObject();
        adFlyer.add("weeklyAdFlyerId", flyerSeed.get("weeklyAdFlyerId"));
        for (String key : new String[]{"storePromotionGroupId", "adFlyerPageNumber", "adFlyerPosition", "description", "rules"}) {
            adFlyer.add(key, product.remove(key));
        }
        adFlyer.addProperty("hasStorePromotions", true);
        adFlyer.addProperty("adFlyerShareableLink", "https://shop.example/weeklyad/" + flyerSeed.get("weeklyAdFlyerId").getAsLong());
        product.add("productAdFlyer", adFlyer);
        return product;
    }

    private JsonObject recipeById(String recipeId) {
        for (JsonElement entry : state.seed.getAsJsonArray("recipes")) {
            if (entry.getAsJsonObject().get("recipeId").getAsString().equals(recipeId == null ? "" : recipeId.trim())) {
                return entry.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject recipe(JsonObject seed, Customer customer) {
        JsonObject recipe = seed.deepCopy();
        recipe.addProperty("ingredientCount", seed.getAsJsonArray("ingredients").size());
        Long itemId = favouriteRecipes.getOrDefault(customer.customerId, Map.of()).get(seed.get("recipeId").getAsLong());
        if (itemId != null) {
            recipe.addProperty("watchListItemId", String.valueOf(itemId));
        }
        return recipe;
    }
}
