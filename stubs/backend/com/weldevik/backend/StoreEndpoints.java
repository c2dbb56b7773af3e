/*
 * Part of the stand-in for the Weldevik app's backend (used by tests and the start command):
 * the stores/* endpoints of the app's ApiCalls.Stores the store jobs call: stores near a place or
 * matching an address, one store's details, its floor map, aisles and popular times, and setting the
 * customer's home and browse store. The stores are the seed's "stores" section (aisles per store id).
 */
package com.weldevik.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

class StoreEndpoints {

    /** How far a location search looks. */
    static final double NEARBY_MILES = 50;
    private static final double EARTH_RADIUS_MILES = 3958.8;
    /** The days as the app's popular-times chart names them, Monday first. */
    static final List<String> DAYS = List.of("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun");
    private static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("h:mm a", Locale.US);

    private final Map<Long, JsonObject> stores = new LinkedHashMap<>();
    private final JsonObject popularTimes;
    private final JsonObject aisles;

    StoreEndpoints(StandInState state) {
        JsonObject section = state.seed.getAsJsonObject("stores");
        for (JsonElement entry : section.getAsJsonArray("list")) {
            stores.put(entry.getAsJsonObject().get("storeid").getAsLong(), entry.getAsJsonObject());
        }
        popularTimes = section.getAsJsonObject("popularTimes");
        aisles = section.getAsJsonObject("aisles");
    }

    void addTo(Router router) {
        router.addForCustomer("GET", "stores/getstorelistbylatlong", this::storesNearLocation);
        router.addForCustomer("GET", "stores/getstorelistbyaddress", this::storesByAddress);
        router.addForCustomer("GET", "stores/getstorebyid", this::storeById);
        router.addForCustomer("PUT", "stores/sethomestore", this::setHomeStore);
        router.addForCustomer("PUT", "stores/setbrowsestore", this::setBrowseStore);
        router.addForCustomer("GET", "stores/getstorefloormap", this::storeFloorMap);
        router.addForCustomer("GET", "stores/getstorepopulartime", this::storePopularTimes);
        router.addForCustomer("GET", "stores/getaislelist", this::storeAisles);
    }

    /** Headers lat, long. data.storeList: the stores within NEARBY_MILES, nearest first, with their distance. */
    private JsonObject storesNearLocation(ApiRequest request) {
        double latitude = number(request, "lat");
        double longitude = number(request, "long");
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject store : stores.values()) {
            double miles = miles(latitude, longitude, store.get("latitude").getAsDouble(), store.get("longitude").getAsDouble());
            if (miles <= NEARBY_MILES) {
                JsonObject json = toJson(store, request.customer());
                json.addProperty("distance", Math.round(miles * 10) / 10.0);
                near.add(json);
            }
        }
        near.sort(Comparator.comparingDouble(store -> store.get("distance").getAsDouble()));
        return storeList(near);
    }

    /**
     * Header address (a street, city, zip ...). data.storeList: the stores whose name or address has
     * a word of it, those with the most of its words first, then by name.
     */
    private JsonObject storesByAddress(ApiRequest request) {
        Set<String> words = words(valueOrEmpty(request.header("address")));
        if (words.isEmpty()) {
            return Envelope.failed("Please enter a city, zip code or street.");
        }
        Map<JsonObject, Integer> matches = new LinkedHashMap<>();
        for (JsonObject store : stores.values()) {
            Set<String> storeWords = words(text(store, "name") + " " + text(store, "apptitle1") + " " + text(store, "apptitle2"));
            int matched = (int) words.stream().filter(storeWords::contains).count();
            if (matched > 0) {
                matches.put(toJson(store, request.customer()), matched);
            }
        }
        List<JsonObject> found = new ArrayList<>(matches.keySet());
        found.sort(Comparator.comparing((JsonObject store) -> -matches.get(store)).thenComparing(store -> text(store, "name")));
        return storeList(found);
    }

    /** Header browseStoreId. data.store: that store's details. */
    private JsonObject storeById(ApiRequest request) {
        JsonObject store = stores.get(request.longHeader("browseStoreId"));
        if (store == null) {
            return Envelope.failed("We could not find that store.");
        }
        return Envelope.ok("Store details.", "store", toJson(store, request.customer()));
    }

    /** Headers homestoreid, browseStoreId. The store becomes the customer's home store and the one they browse. */
    private JsonObject setHomeStore(ApiRequest request) {
        JsonObject store = stores.get(request.longHeader("homestoreid"));
        if (store == null) {
            return Envelope.failed("We could not find that store.");
        }
        Customer customer = request.customer();
        customer.homeStoreId = store.get("storeid").getAsLong();
        customer.homeStoreAppTitle1 = text(store, "apptitle1");
        customer.homeStoreAppTitle2 = text(store, "apptitle2");
        browse(customer, store);
        return Envelope.ok(text(store, "name") + " is now your home store.", "store", toJson(store, customer));
    }

    /** Header browseStoreId. The customer browses that store's prices and offers. */
    private JsonObject setBrowseStore(ApiRequest request) {
        JsonObject store = stores.get(request.longHeader("browseStoreId"));
        if (store == null) {
            return Envelope.failed("We could not find that store.");
        }
        browse(request.customer(), store);
        return Envelope.ok("You are now browsing " + text(store, "name") + ".", "store", toJson(store, request.customer()));
    }

    /** Header browseStoreId. data.storeFloorMap: the address of the store's floor map. */
    private JsonObject storeFloorMap(ApiRequest request) {
        JsonObject store = stores.get(request.longHeader("browseStoreId"));
        if (store == null) {
            return Envelope.failed("We could not find that store.");
        }
        if (text(store, "storeFloorMap").isEmpty()) {
            return Envelope.failed("There is no floor map for " + text(store, "name") + " yet.");
        }
        return Envelope.ok("Store floor map.", "storeFloorMap", store.get("storeFloorMap"));
    }

    /** Header browseStoreId. data.storeAisleList: the store's aisles (sectionId, sectionCode, sectionName, sectionSortKey) in walking order. */
    private JsonObject storeAisles(ApiRequest request) {
        JsonObject store = stores.get(request.longHeader("browseStoreId"));
        if (store == null) {
            return Envelope.failed("We could not find that store.");
        }
        if (!aisles.has(text(store, "storeid"))) {
            return Envelope.failed(text(store, "name") + " has no aisles to show yet.");
        }
        return Envelope.ok("Store aisles.", "storeAisleList", aisles.getAsJsonArray(text(store, "storeid")).deepCopy());
    }

    /**
     * Where a product of this aisle is on the store's floor map: the map's address with the aisle's
     * section code, or "" when the store has no map or no such aisle.
     */
    String aisleMapPath(long storeId, int aisleId) {
        JsonObject store = stores.get(storeId);
        if (store == null || text(store, "storeFloorMap").isEmpty() || !aisles.has(String.valueOf(storeId))) {
            return "";
        }
        for (JsonElement entry : aisles.getAsJsonArray(String.valueOf(storeId))) {
            if (entry.getAsJsonObject().get("sectionId").getAsInt() == aisleId) {
                return text(store, "storeFloorMap") + "?aisle=" + text(entry.getAsJsonObject(), "sectionCode");
            }
        }
        return "";
    }

    /**
     * Header browseStoreId. data.storeHoursStats: for each day and each hour the store is open, the
     * average number of transactions ({dayOfWeek: "Mon", hour: 7, avgTransCount: 14}).
     */
    private JsonObject storePopularTimes(ApiRequest request) {
        JsonObject store = stores.get(request.longHeader("browseStoreId"));
        if (store == null) {
            return Envelope.failed("We could not find that store.");
        }
        double traffic = store.get("traffic").getAsDouble();
        Map<String, int[]> openHours = openHours(text(store, "storehours"));
        JsonArray stats = new JsonArray();
        for (String day : DAYS) {
            int[] hours = openHours.get(day);
            if (hours == null) {
                continue;
            }
            JsonArray profile = popularTimes.has(day) ? popularTimes.getAsJsonArray(day) : popularTimes.getAsJsonArray("weekday");
            for (int hour = hours[0]; hour < hours[1]; hour++) {
                JsonObject stat = new JsonObject();
                stat.addProperty("dayOfWeek", day);
                stat.addProperty("hour", hour);
                stat.addProperty("avgTransCount", (int) Math.round(profile.get(hour).getAsInt() * traffic));
                stats.add(stat);
            }
        }
        return Envelope.ok("Popular times.", "storeHoursStats", stats);
    }

    /** The store as the app's StoreModel reads it, marked as the customer's home or browse store. */
    JsonObject toJson(JsonObject store, Customer customer) {
        JsonObject json = store.deepCopy();
        json.remove("logo");
        json.remove("traffic");
        long id = store.get("storeid").getAsLong();
        json.addProperty("isHomeStore", customer != null && customer.homeStoreId == id);
        json.addProperty("isBrowseStore", customer != null && customer.browseStoreId == id);
        return json;
    }

    /** The store with this id as the seed has it (with its logo), or null. */
    JsonObject store(long storeId) {
        return stores.get(storeId);
    }

    /**
     * The opening hours per day from the app's store hours text, "Mon-Sat|7:00 AM - 10:00 PM,Sun|8:00 AM - 9:00 PM":
     * day to {first hour open, hour of closing}.
     */
    static Map<String, int[]> openHours(String storeHours) {
        Map<String, int[]> open = new LinkedHashMap<>();
        for (String entry : storeHours.split(",")) {
            String[] dayAndTimes = entry.split("\\|");
            String[] days = dayAndTimes[0].trim().split("-");
            String[] times = dayAndTimes.length > 1 ? dayAndTimes[1].split(" - ") : new String[0];
            int first = DAYS.indexOf(days[0].trim());
            int last = DAYS.indexOf(days[days.length - 1].trim());
            if (first < 0 || last < 0 || times.length != 2) {
                continue;
            }
            try {
                int[] hours = {LocalTime.parse(times[0].trim(), CLOCK).getHour(), LocalTime.parse(times[1].trim(), CLOCK).getHour()};
                for (int day = first; day <= last; day++) {
                    open.put(DAYS.get(day), hours);
                }
            } catch (DateTimeParseException e) {
                // hours the server cannot read give no chart for those days
            }
        }
        return open;
    }

    private static void browse(Customer customer, JsonObject store) {
        customer.browseStoreId = store.get("storeid").getAsLong();
        customer.browseStoreAppTitle1 = text(store, "apptitle1");
        customer.browseStoreAppTitle2 = text(store, "apptitle2");
    }

    private static JsonObject storeList(List<JsonObject> found) {
        JsonArray list = new JsonArray();
        found.forEach(list::add);
        return Envelope.ok(found.isEmpty() ? "No stores found." : found.size() + " stores found.", "storeList", list);
    }

    private static double number(ApiRequest request, String header) {
        String value = request.requiredHeader(header).trim();
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new ApiRequest.BadRequest(400, "Header " + header + " is not a number: " + value);
        }
    }

    /** Great-circle distance in miles. */
    static double miles(double latitude1, double longitude1, double latitude2, double longitude2) {
        double dLatitude = Math.toRadians(latitude2 - latitude1);
        double dLongitude = Math.toRadians(longitude2 - longitude1);
        double a = Math.pow(Math.sin(dLatitude / 2), 2)
                + Math.cos(Math.toRadians(latitude1)) * Math.cos(Math.toRadians(latitude2)) * Math.pow(Math.sin(dLongitude / 2), 2);
        return 2 * EARTH_RADIUS_MILES * Math.asin(Math.sqrt(a));
    }

    private static Set<String> words(String text) {
        Set<String> words = new TreeSet<>(Arrays.asList(text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")));
        words.remove("");
        return words;
    }

    static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String valueOrEmpty(String value) {
        return value == null ? "" : value.trim();
    }
}
