/*
 * Part of the stand-in for the Weldevik app's backend (used by tests and the start command):
 * the response envelope the app's com.weldevik.network.BaseApiResponse parses,
 * {"isSuccessful": true, "statusCode": 11111, "message": "...", "data": {...}}.
 * Refusals are answered with HTTP 200 too: Retrofit hands the app no body for other statuses.
 */
package com.weldevik.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Envelope {

    /** Done. */
    static final int OK = 11111;
    /** Not done: wrong password, unknown or taken email, a value the server does not accept. */
    static final int FAILED = 11112;
    /** Not done because of the loyalty number (ProfileFragment checks for this code). */
    static final int INVALID_LOYALTY_NUMBER = 11113;
    /** The customerid/customerkey headers name no logged-in customer. */
    static final int NOT_LOGGED_IN = 11114;

    private Envelope() {
    }

    static JsonObject ok(String message) {
        return ok(message, new JsonObject());
    }

    static JsonObject ok(String message, JsonObject data) {
        return envelope(true, OK, message, data);
    }

    /** An answer whose data holds one value under the given key. */
    static JsonObject ok(String message, String key, JsonElement value) {
        JsonObject data = new JsonObject();
        data.add(key, value);
        return ok(message, data);
    }

    static JsonObject failed(int statusCode, String message) {
        return envelope(false, statusCode, message, new JsonObject());
    }

    static JsonObject failed(String message) {
        return failed(FAILED, message);
    }

    private static JsonObject envelope(boolean successful, int statusCode, String message, JsonObject data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("isSuccessful", successful);
        envelope.addProperty("statusCode", statusCode);
        envelope.addProperty("message", message);
        envelope.add("data", data);
        return envelope;
    }
}
