/*
 * Part of the stand-in for the Weldevik app's backend (used by tests and the start command):
 * wallet/generateloyaltyobject, the Google Wallet pass of the customer's loyalty card that the
 * dashboard's loyalty card offers to save (https://www.android.com/payapp/savetoandroidpay/<JWT>).
 * The stand-in cannot sign for Google, so its JWT is unsigned ("alg": "none").
 */
package com.weldevik.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

class WalletPassEndpoints {

    private final StandInState state;

    WalletPassEndpoints(StandInState state) {
        this.state = state;
    }

    void addTo(Router router) {
        router.addForCustomer("POST", "wallet/generateloyaltyobject", this::generateLoyaltyObject);
    }

    /** data.androidLoyaltyObject: the "save to Google Wallet" JWT of the customer's loyalty card. */
    private JsonObject generateLoyaltyObject(ApiRequest request) {
        Customer customer = request.customer();
        if (customer.loyaltyNo == null || customer.loyaltyNo.isEmpty()) {
            return Envelope.failed("Please add your loyalty card number first.");
        }
        JsonObject barcode = new JsonObject();
        barcode.addProperty("type", "UPC_A");
        barcode.addProperty("value", customer.loyaltyBarcodeNumber);
        JsonObject loyaltyObject = new JsonObject();
        loyaltyObject.addProperty("id", "weldevik.loyalty-" + customer.customerId);
        loyaltyObject.addProperty("classId", "weldevik.rewards");
        loyaltyObject.addProperty("accountId", customer.loyaltyNo);
        loyaltyObject.addProperty("accountName", (valueOrEmpty(customer.firstName) + " " + valueOrEmpty(customer.lastName)).trim());
        loyaltyObject.add("barcode", barcode);
        JsonArray loyaltyObjects = new JsonArray();
        loyaltyObjects.add(loyaltyObject);
        JsonObject payload = new JsonObject();
        payload.add("loyaltyObjects", loyaltyObjects);
        JsonObject claims = new JsonObject();
        claims.addProperty("iss", "wallet@shop.example");
        claims.addProperty("aud", "google");
        claims.addProperty("typ", "savetowallet");
        claims.add("payload", payload);
        String jwt = encode("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + encode(state.gson.toJson(claims)) + ".";
        return Envelope.ok("Loyalty pass ready.", "androidLoyaltyObject", new JsonPrimitive(jwt));
    }

    private static String encode(String json) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    private static String valueOrEmpty(String value) {
        return value == null ? "" : value;
    }
}
