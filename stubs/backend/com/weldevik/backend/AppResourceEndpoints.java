/*
 * Part of the stand-in for the Weldevik app's backend (used by tests and the start command):
 * the appresource/* endpoints of the app's ApiCalls.AppResource: app version check, terms,
 * store data versions and the prompt to review the app.
 */
package com.weldevik.backend;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;

class AppResourceEndpoints {

    /** Review flags sent by DialogFragmentAppRating: 1 = went to rate the app, 3 = later. */
    private static final int REVIEW_LATER = 3;

    private final StandInState state;

    AppResourceEndpoints(StandInState state) {
        this.state = state;
    }

    void addTo(Router router) {
        router.add("GET", "appresource/getappagreement", this::getAppAgreement);
        router.addForCustomer("GET", "appresource/getappversion", this::getAppVersion);
        router.addForCustomer("GET", "appresource/getstoredataversion", this::getStoreDataVersion);
        router.addForCustomer("GET", "appresource/getpromptforreview", this::getPromptForReview);
        router.addForCustomer("PUT", "appresource/putreviewflag", this::putReviewFlag);
    }

    /**
     * Compares the app's "version" header (e.g. "4.0.7-2") with the seed's versions:
     * appVersionStatusId 1 = older than minimumVersion (must update), 2 = older than latestVersion
     * (may update), 0 = up to date. The rest of data are the app's feature settings.
     */
    private JsonObject getAppVersion(ApiRequest request) {
        JsonObject settings = state.appResource;
        String version = request.header("version");
        int statusId = 0;
        if (version != null) {
            String appVersion = version.split("-")[0].trim();
            if (compareVersions(appVersion, settings.get("minimumVersion").getAsString()) < 0) {
                statusId = 1;
            } else if (compareVersions(appVersion, settings.get("latestVersion").getAsString()) < 0) {
                statusId = 2;
            }
        }
        JsonObject appVersion = new JsonObject();
        appVersion.addProperty("appVersionStatusId", statusId);
        appVersion.add("appStoreMediaPath", settings.get("appStoreMediaPath"));
        appVersion.add("customerProfileVersion", settings.get("customerProfileVersion"));
        appVersion.add("pricePlus", settings.get("pricePlus"));
        appVersion.add("proximityUUID", settings.get("proximityUUID"));

        JsonObject data = new JsonObject();
        data.add("appVersion", appVersion);
        data.add("externalAppProductDeeplink", settings.get("externalAppProductDeeplink"));
        data.add("couponsSavingMsg", settings.get("couponsSavingMsg"));
        data.add("inStoreMode", settings.get("inStoreMode"));
        data.add("showStoreHrsOnStoreDetail", settings.get("showStoreHrsOnStoreDetail"));
        return Envelope.ok(statusId == 0 ? "The app is up to date." : "A newer version of the app is available.", data);
    }

    /** data.appAgreement.retailerTermsPath: the page with the terms and conditions. */
    private JsonObject getAppAgreement(ApiRequest request) {
        JsonObject agreement = new JsonObject();
        agreement.add("retailerTermsPath", state.appResource.get("retailerTermsPath"));
        return Envelope.ok("App agreement.", "appAgreement", agreement);
    }

    /**
     * Header browseStoreId. data.storeDataVersion: the versions of the store's data; a version goes up when
     * that data changes (StandInState.storeDataChanged), so the app fetches again only what changed.
     */
    private JsonObject getStoreDataVersion(ApiRequest request) {
        request.longHeader("browseStoreId");
        return Envelope.ok("Store data version.", "storeDataVersion", state.storeDataVersion.deepCopy());
    }

    /**
     * isSuccessful is the answer: true when the customer should be asked to review the app, that is
     * never asked before, or asked "later" more than reviewPromptAgainAfterDays ago.
     */
    private JsonObject getPromptForReview(ApiRequest request) {
        Customer customer = request.customer();
        boolean due = customer.reviewFlagId == 0;
        if (customer.reviewFlagId == REVIEW_LATER) {
            Duration wait = Duration.ofDays(state.appResource.get("reviewPromptAgainAfterDays").getAsLong());
            due = customer.reviewFlagTime.plus(wait).isBefore(Instant.now());
        }
        if (!due) {
            return Envelope.failed("No review prompt is due.");
        }
        return Envelope.ok("Please rate the app.");
    }

    /** Header reviewflagid: the customer's answer to the review prompt (1 to 3). */
    private JsonObject putReviewFlag(ApiRequest request) {
        long flagId = request.longHeader("reviewflagid");
        if (flagId < 1 || flagId > 3) {
            return Envelope.failed("Unknown review flag " + flagId + ".");
        }
        Customer customer = request.customer();
        customer.reviewFlagId = (int) flagId;
        customer.reviewFlagTime = Instant.now();
        return Envelope.ok("Thank you.");
    }

    /** Compares dotted version numbers such as "4.0.7" and "4.1". */
    static int compareVersions(String a, String b) {
        String[] left = a.split("\\.");
        String[] right = b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int x = i < left.length ? parseOrZero(left[i]) : 0;
            int y = i < right.length ? parseOrZero(right[i]) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    private static int parseOrZero(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
