/*
 * Part of the stand-in for the Weldevik app's backend (used by tests and the start command):
 * the beacon API of the app's connectbeacon/network/ApiCalls (Beacon, BeaconAdsMedia), which the app
 * calls with full URLs (MainActivity.startBeacon): a store's welcome when the customer comes near one of
 * its beacons, the ad media of a beacon, and the log of the beacon hits the app sends.
 */
package com.weldevik.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class BeaconEndpoints {

    private final StandInState state;

    BeaconEndpoints(StandInState state) {
        this.state = state;
    }

    void addTo(Router router) {
        router.addForCustomer("GET", "beacon/getbeaconwelcomedata", this::getBeaconWelcomeData);
        router.addForCustomer("PUT", "beacon/putbeacondata", this::putBeaconData);
        router.addForCustomer("GET", "ads/getadmediaforbeacon", this::getAdMediaForBeacon);
    }

    /**
     * Headers bleMajor, bleMinor, browseStoreId. data.beaconWelcomeMessage: the welcome of the store the
     * beacon is in (message) and that store's id (detectedstoreId), which the app browses if it is another one.
     */
    private JsonObject getBeaconWelcomeData(ApiRequest request) {
        JsonObject beacon = beacon(request.longHeader("bleMajor"), request.longHeader("bleMinor"));
        if (beacon == null) {
            return Envelope.failed("No store beacon " + request.header("bleMajor") + "/" + request.header("bleMinor") + ".");
        }
        JsonObject welcome = new JsonObject();
        welcome.add("message", beacon.get("welcome"));
        welcome.add("detectedstoreId", beacon.get("storeId"));
        return Envelope.ok("Welcome.", "beaconWelcomeMessage", welcome);
    }

    /**
     * Header beaconData: "browseStoreId;latitude;longitude;unix time;major;minor;strength;battery".
     * Logs the hit for the customer; refused for a beacon the stores do not have.
     */
    private JsonObject putBeaconData(ApiRequest request) {
        String data = request.header("beaconData");
        String[] fields = data == null ? new String[0] : data.split(";");
        if (fields.length < 8) {
            return Envelope.failed("Beacon data must have 8 fields.");
        }
        JsonObject beacon;
        try {
            beacon = beacon(Long.parseLong(fields[4].trim()), Long.parseLong(fields[5].trim()));
        } catch (NumberFormatException e) {
            return Envelope.failed("Beacon data must have 8 fields.");
        }
        if (beacon == null) {
            return Envelope.failed("No store beacon " + fields[4] + "/" + fields[5] + ".");
        }
        state.logBeaconHit(new StandInState.BeaconHit(request.customer().customerId, beacon.get("storeId").getAsLong(),
                beacon.get("major").getAsInt(), beacon.get("minor").getAsInt(), "log"));
        return Envelope.ok("Beacon logged.");
    }

    /** Headers bleMajor, bleMinor. data.adMedia: the ad shown near the beacon; the request is logged as a media hit. */
    private JsonObject getAdMediaForBeacon(ApiRequest request) {
        JsonObject beacon = beacon(request.longHeader("bleMajor"), request.longHeader("bleMinor"));
        if (beacon == null || !beacon.has("media")) {
            return Envelope.failed("No ad media for this beacon.");
        }
        state.logBeaconHit(new StandInState.BeaconHit(request.customer().customerId, beacon.get("storeId").getAsLong(),
                beacon.get("major").getAsInt(), beacon.get("minor").getAsInt(), "media"));
        return Envelope.ok("Ad media.", "adMedia", beacon.getAsJsonObject("media").deepCopy());
    }

    private JsonObject beacon(long major, long minor) {
        JsonArray list = state.seed.getAsJsonObject("beacons").getAsJsonArray("list");
        for (JsonElement entry : list) {
            JsonObject beacon = entry.getAsJsonObject();
            if (beacon.get("major").getAsLong() == major && beacon.get("minor").getAsLong() == minor) {
                return beacon;
            }
        }
        return null;
    }
}
