/*
 * Part of the stand-in for the Weldevik app's backend (used by tests and the start command):
 * the routing table from "METHOD path" to the code that answers it.
 */
package com.weldevik.backend;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

class Router {

    /** Answers one request with a response envelope (see Envelope). */
    interface Endpoint {
        JsonObject answer(ApiRequest request);
    }

    private record Route(boolean forCustomer, Endpoint endpoint) {
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final StandInState state;

    Router(StandInState state) {
        this.state = state;
    }

    /** An endpoint anyone may call (the app's basic and advanced clients). */
    void add(String method, String path, Endpoint endpoint) {
        put(method, path, new Route(false, endpoint));
    }

    /**
     * An endpoint for a known customer (the app's user clients): the request must carry the
     * customerid and customerkey headers of a customer who is logged in (or registered as a guest).
     */
    void addForCustomer(String method, String path, Endpoint endpoint) {
        put(method, path, new Route(true, endpoint));
    }

    JsonObject answer(ApiRequest request) {
        Route route = routes.get(request.method() + " " + request.path());
        if (route == null) {
            boolean otherMethod = routes.keySet().stream().anyMatch(key -> key.endsWith(" " + request.path()));
            throw otherMethod
                    ? new ApiRequest.BadRequest(405, request.method() + " is not allowed on " + request.path())
                    : new ApiRequest.BadRequest(404, "No endpoint " + request.path());
        }
        if (route.forCustomer()) {
            Customer customer = state.customerBySession(request.header("customerid"), request.header("customerkey"));
            if (customer == null) {
                return Envelope.failed(Envelope.NOT_LOGGED_IN, "Please log in again.");
            }
            request.setCustomer(customer);
        }
        return route.endpoint().answer(request);
    }

    private void put(String method, String path, Route route) {
        if (routes.put(method + " " + path, route) != null) {
            throw new IllegalStateException("two endpoints for " + method + " " + path);
        }
    }
}
