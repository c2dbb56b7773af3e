/*
 * Part of the stand-in for the Weldevik app's backend (used by tests and the start command):
 * what a customer chooses shopping preferences from, the departments (merchandise categories)
 * and the household age groups, served by stores/getcategorylist. The choices themselves are
 * stored by customers/updatecustomerinfo (CustomerEndpoints).
 */
package com.weldevik.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class PreferenceEndpoints {

    private final StandInState state;

    PreferenceEndpoints(StandInState state) {
        this.state = state;
    }

    void addTo(Router router) {
        router.addForCustomer("GET", "stores/getcategorylist", this::getCategoryList);
    }

    /**
     * Headers browseStoreId and fetchall. data.storeCategoryList: the departments (the seed keeps them in sort-key order), each marked
     * validUserPreference when the customer has chosen it; data.householdAgeGroupList: the household age groups.
     */
    private JsonObject getCategoryList(ApiRequest request) {
        request.longHeader("browseStoreId");
        Customer customer = request.customer();
        JsonArray departments = new JsonArray();
        for (JsonElement each : state.seed.getAsJsonArray("departments")) {
            JsonObject department = each.getAsJsonObject().deepCopy();
            long id = department.get("categoryId").getAsLong();
            department.addProperty("validUserPreference", customer.merchandiseCategoryIds.contains(id));
            departments.add(department);
        }
        JsonObject data = new JsonObject();
        data.add("storeCategoryList", departments);
        data.add("householdAgeGroupList", state.seed.getAsJsonArray("householdAgeGroups").deepCopy());
        return Envelope.ok("Categories.", data);
    }
}
