/*
 * Part of the stand-in for the Weldevik app's backend (used by tests and the start command):
 * everything the stand-in knows, kept in memory and seeded from seed.json.
 */
package com.weldevik.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

public class StandInState {

    /** A state or province, with the keys of the app's StateModel. */
    public record State(int countryId, int stateProvinceId, String name) {
    }

    /** With the keys of the app's SubjectModel. */
    public record FeedbackSubject(long feedbackSubjectId, String feedbackSubjectCode, String name) {
    }

    public record Feedback(long customerId, String subject, String message, Instant sentAt) {
    }

    /** A beacon hit the app sent ("log") or an ad media it asked for near a beacon ("media"). */
    public record BeaconHit(long customerId, long storeId, int major, int minor, String kind) {
    }

    /** An email the server would have sent. */
    public record Mail(String to, String subject, String text) {
    }

    final Gson gson = new Gson();

    /** The whole seed: each group of endpoints reads its own sections from it. */
    final JsonObject seed;

    /** App versions, terms link, review prompt settings: the seed's "appResource" object. */
    final JsonObject appResource;

    /** The data versions of the store data, with the keys of the app's StoreDataVersionModel. */
    final JsonObject storeDataVersion;

    final List<State> states;
    final List<FeedbackSubject> feedbackSubjects;
    final Map<Long, Customer> customers = new LinkedHashMap<>();
    private final List<Feedback> feedback = new ArrayList<>();
    private final List<Mail> outbox = new ArrayList<>();
    private final List<BeaconHit> beaconHits = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private long lastCustomerId;

    /** Called with each new account (the shopping lists give it its active list). */
    Consumer<Customer> onNewCustomer = customer -> { };

    private StandInState(JsonObject seed) {
        this.seed = seed;
        appResource = seed.getAsJsonObject("appResource");
        storeDataVersion = seed.getAsJsonObject("storeDataVersion");
        states = List.of(gson.fromJson(seed.get("states"), State[].class));
        feedbackSubjects = List.of(gson.fromJson(seed.get("feedbackSubjects"), FeedbackSubject[].class));
        for (JsonElement entry : seed.getAsJsonArray("customers")) {
            Customer customer = gson.fromJson(entry, Customer.class);
            customer.password = entry.getAsJsonObject().get("password").getAsString();
            customers.put(customer.customerId, customer);
            lastCustomerId = Math.max(lastCustomerId, customer.customerId);
        }
    }

    static StandInState fromSeed(Reader seed) {
        return new StandInState(JsonParser.parseReader(seed).getAsJsonObject());
    }

    /** A new account with a fresh id and session key. */
    Customer newCustomer() {
        Customer customer = new Customer();
        customer.customerId = ++lastCustomerId;
        customer.customerKey = newKey();
        customers.put(customer.customerId, customer);
        onNewCustomer.accept(customer);
        return customer;
    }

    String newKey() {
        return UUID.randomUUID().toString();
    }

    /** The customer whose id and session key these are, or null. */
    Customer customerBySession(String customerId, String customerKey) {
        if (customerId == null || customerKey == null) {
            return null;
        }
        Customer customer;
        try {
            customer = customers.get(Long.parseLong(customerId.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
        if (customer == null || customer.customerKey == null || !customer.customerKey.equals(customerKey)) {
            return null;
        }
        return customer;
    }

    /** The registered (not guest) customer with this email, or null. */
    Customer customerByEmail(String email) {
        for (Customer customer : customers.values()) {
            if (!customer.guestUser && customer.email != null && customer.email.equalsIgnoreCase(email.trim())) {
                return customer;
            }
        }
        return null;
    }

    Customer customerByLoyaltyNumber(String number) {
        for (Customer customer : customers.values()) {
            if (number.equals(customer.loyaltyNo)) {
                return customer;
            }
        }
        return null;
    }

    /** The name of the state with this id, or "" when there is none. */
    String stateName(String stateId) {
        for (State state : states) {
            if (String.valueOf(state.stateProvinceId()).equals(stateId)) {
                return state.name();
            }
        }
        return "";
    }

    /** The customer as the app's CustomerModel reads it. */
    JsonObject toJson(Customer customer) {
        return gson.toJsonTree(customer).getAsJsonObject();
    }

    void addFeedback(Feedback entry) {
        feedback.add(entry);
    }

    void send(Mail mail) {
        outbox.add(mail);
    }

    void logBeaconHit(BeaconHit hit) {
        beaconHits.add(hit);
    }

    /** A kind of the store data changed: its version in storeDataVersion goes up (appresource/getstoredataversion). */
    void storeDataChanged(String versionKey) {
        storeDataVersion.addProperty(versionKey, String.valueOf(storeDataVersion.get(versionKey).getAsLong() + 1));
    }

    void requested(String methodAndPath) {
        requests.add(methodAndPath);
    }

    /** The requests answered since the seed, as "METHOD path", oldest first. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    public synchronized List<BeaconHit> beaconHits() {
        return new ArrayList<>(beaconHits);
    }

    public List<Feedback> feedback() {
        return Collections.unmodifiableList(feedback);
    }

    public List<Mail> outbox() {
        return Collections.unmodifiableList(outbox);
    }

    /** The push token last sent (customers/puttoken) for the customer with this email, or null. */
    public String deviceToken(String email) {
        Customer customer = customerByEmail(email);
        return customer == null ? null : customer.deviceToken;
    }

    /** Whether the customer with this email has a session (logged in and not logged out). */
    public boolean hasSession(String email) {
        Customer customer = customerByEmail(email);
        return customer != null && customer.customerKey != null;
    }

    /** Publishes app versions: the latest release and the oldest one still allowed (appresource/getappversion). */
    public void appVersions(String latest, String minimum) {
        appResource.addProperty("latestVersion", latest);
        appResource.addProperty("minimumVersion", minimum);
    }

    /** Turns the retailer's in-store mode on or off (appresource/getappversion). */
    public void inStoreMode(boolean on) {
        appResource.addProperty("inStoreMode", on);
    }
}
