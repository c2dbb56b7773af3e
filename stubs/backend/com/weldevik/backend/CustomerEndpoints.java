/*
 * Part of the stand-in for the Weldevik app's backend (used by tests and the start command):
 * the customers/* endpoints of the app's ApiCalls.Customers: guests, registration, login and
 * logout, the profile, password reset, states, feedback and the push token; and the check of a
 * loyalty number typed or scanned (loyalty/validatemorenumber) and linking it later (loyalty/putcustomerloyaltynumber).
 */
package com.weldevik.backend;

import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

class CustomerEndpoints {

    // The app's own check (FieldValidator.EMAIL_PATTERN)
    private static final Pattern EMAIL =
            Pattern.compile("^[_A-Za-z0-9-+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
    private static final Pattern LOYALTY_NUMBER = Pattern.compile("\\d{11,19}");
    private static final int PASSWORD_MIN = 3;
    private static final int PASSWORD_MAX = 40;

    private final StandInState state;

    /** The loyalty card numbers the retailer has issued (the seed's "loyaltyCards"). */
    private final Set<String> issuedCards = new HashSet<>();

    CustomerEndpoints(StandInState state) {
        this.state = state;
        state.seed.getAsJsonArray("loyaltyCards").forEach(number -> issuedCards.add(number.getAsString()));
    }

    void addTo(Router router) {
        router.add("GET", "customers/checkemailvalidity", this::checkEmailValidity);
        router.add("POST", "customers/registerguest", this::registerGuest);
        router.add("POST", "customers/registercustomer", this::registerCustomer);
        router.add("GET", "customers/login", this::login);
        router.add("GET", "customers/resetpassword", this::resetPassword);
        router.addForCustomer("GET", "customers/logout", this::logout);
        router.addForCustomer("GET", "customers/getcustomerinfo", this::getCustomerInfo);
        router.addForCustomer("PUT", "customers/updatecustomerinfo", this::updateCustomerInfo);
        router.addForCustomer("GET", "customers/getlistofstates", this::getListOfStates);
        router.addForCustomer("GET", "customers/getallfeedbacksubjects", this::getAllFeedbackSubjects);
        router.addForCustomer("PUT", "customers/putfeedback", this::putFeedback);
        router.addForCustomer("PUT", "customers/puttoken", this::putToken);
        router.add("GET", "loyalty/validatemorenumber", this::validateLoyaltyNumber);
        router.addForCustomer("PUT", "loyalty/putcustomerloyaltynumber", this::putCustomerLoyaltyNumber);
    }

    /** Header loyaltyno. Valid when the retailer issued the card and no other account has linked it. */
    private JsonObject validateLoyaltyNumber(ApiRequest request) {
        JsonObject refusal = checkLoyaltyNumber(request.requiredHeader("loyaltyno").trim(), null);
        return refusal != null ? refusal : Envelope.ok("Your loyalty number has been verified.");
    }

    /** Header loyaltyno: links the card to the customer. data.loyalty: cardNumber and cardCode, as LoyaltyDialogFragment reads them. */
    private JsonObject putCustomerLoyaltyNumber(ApiRequest request) {
        Customer customer = request.customer();
        String number = request.requiredHeader("loyaltyno").trim();
        JsonObject refusal = checkLoyaltyNumber(number, customer);
        if (refusal != null) {
            return refusal;
        }
        customer.setLoyaltyNumber(number);
        JsonObject loyalty = new JsonObject();
        loyalty.addProperty("cardNumber", customer.loyaltyNo);
        loyalty.addProperty("cardCode", customer.loyaltyCardCode);
        return Envelope.ok("Your loyalty card has been linked.", "loyalty", loyalty);
    }

    /** Header email. data.isEmailPresent: whether an account has this email. */
    private JsonObject checkEmailValidity(ApiRequest request) {
        String email = request.requiredHeader("email").trim();
        if (!EMAIL.matcher(email).matches()) {
            return Envelope.failed("Please enter a valid email address.");
        }
        JsonObject data = new JsonObject();
        data.addProperty("isEmailPresent", state.customerByEmail(email) != null);
        return Envelope.ok("Email address is valid.", data);
    }

    private JsonObject registerGuest(ApiRequest request) {
        Customer guest = state.newCustomer();
        guest.guestUser = true;
        noteDevice(guest, request);
        return Envelope.ok("Welcome, guest.", "customer", state.toJson(guest));
    }

    /** Headers email, firstName, lastName, gender, zip, loyaltyno, password, phone, address1/2, city, state, country. */
    private JsonObject registerCustomer(ApiRequest request) {
        String email = request.requiredHeader("email").trim();
        String password = request.requiredHeader("password");
        String loyaltyNumber = valueOrEmpty(request.header("loyaltyno"));
        JsonObject refusal = checkEmail(email, null);
        if (refusal == null) {
            refusal = checkPassword(password);
        }
        if (refusal == null && !loyaltyNumber.isEmpty()) {
            refusal = checkLoyaltyNumber(loyaltyNumber, null);
        }
        if (refusal != null) {
            return refusal;
        }
        Customer customer = state.newCustomer();
        customer.email = email;
        customer.password = password;
        customer.setLoyaltyNumber(loyaltyNumber.isEmpty() ? null : loyaltyNumber);
        customer.firstName = request.header("firstName");
        customer.lastName = request.header("lastName");
        customer.gender = request.header("gender");
        customer.zip = request.header("zip");
        customer.phone = request.header("phone");
        customer.address1 = request.header("address1");
        customer.address2 = request.header("address2");
        customer.city = request.header("city");
        setState(customer, request.header("state"));
        customer.countryId = request.header("country");
        noteDevice(customer, request);
        return Envelope.ok("Your account has been created.", "customer", state.toJson(customer));
    }

    /** Headers email and userpwd. A wrong email or password gets isSuccessful false. */
    private JsonObject login(ApiRequest request) {
        Customer customer = state.customerByEmail(request.requiredHeader("email"));
        if (customer == null || !customer.password.equals(request.requiredHeader("userpwd"))) {
            return Envelope.failed("Invalid email or password.");
        }
        customer.customerKey = state.newKey();
        noteDevice(customer, request);
        return Envelope.ok("Login successful.", "customer", state.toJson(customer));
    }

    private JsonObject logout(ApiRequest request) {
        request.customer().customerKey = null;
        return Envelope.ok("You have been logged out.");
    }

    /** Header email. Sends the reset link to a registered email. */
    private JsonObject resetPassword(ApiRequest request) {
        String email = request.requiredHeader("email").trim();
        Customer customer = state.customerByEmail(email);
        if (customer == null) {
            return Envelope.failed("No account was found for " + email + ".");
        }
        customer.passwordResetToken = state.newKey();
        state.send(new StandInState.Mail(customer.email, "Reset your password",
                "Open https://shop.example/resetpassword?token=" + customer.passwordResetToken + " to choose a new password."));
        return Envelope.ok("We have sent a link to reset your password to " + customer.email + ".");
    }

    private JsonObject getCustomerInfo(ApiRequest request) {
        return Envelope.ok("Customer details.", "customer", state.toJson(request.customer()));
    }

    /**
     * All the variants of ApiCalls.Customers.updateCustomer*: every profile header that is sent is
     * stored; loyaltyno (empty = remove the card) and password only when the variant sends them.
     */
    private JsonObject updateCustomerInfo(ApiRequest request) {
        Customer customer = request.customer();
        String email = valueOrEmpty(request.header("email")).trim();
        String loyaltyNumber = request.header("loyaltyno");
        String password = request.header("password");
        JsonObject refusal = null;
        if (!email.isEmpty() && !email.equalsIgnoreCase(customer.email)) {
            refusal = checkEmail(email, customer);
        }
        if (refusal == null && loyaltyNumber != null && !loyaltyNumber.isBlank()) {
            refusal = checkLoyaltyNumber(loyaltyNumber.trim(), customer);
        }
        if (refusal == null && password != null && !password.isEmpty()) {
            refusal = checkPassword(password);
        }
        List<Long> categoryIds = null;
        JsonObject ageGroupCounts = null;
        try {
            categoryIds = parseIds(request.header("merchandisecategoryids"));
            ageGroupCounts = parseCounts(request.header("householdagegroupcounts"));
        } catch (IllegalArgumentException e) {
            refusal = Envelope.failed(e.getMessage());
        }
        if (refusal != null) {
            return refusal;
        }

        if (!email.isEmpty()) {
            customer.email = email;
        }
        if (loyaltyNumber != null) {
            customer.setLoyaltyNumber(loyaltyNumber.isBlank() ? null : loyaltyNumber.trim());
        }
        if (password != null && !password.isEmpty()) {
            customer.password = password;
        }
        customer.firstName = valueOr(request.header("firstName"), customer.firstName);
        customer.lastName = valueOr(request.header("lastName"), customer.lastName);
        customer.gender = valueOr(request.header("gender"), customer.gender);
        customer.zip = valueOr(request.header("zip"), customer.zip);
        customer.phone = valueOr(request.header("phone"), customer.phone);
        customer.address1 = valueOr(request.header("address1"), customer.address1);
        customer.city = valueOr(request.header("city"), customer.city);
        customer.yob = valueOr(request.header("yob"), customer.yob);
        customer.birthDate = valueOr(request.header("birthdate"), customer.birthDate);
        if (request.header("state") != null) {
            setState(customer, request.header("state"));
        }
        if (categoryIds != null) {
            customer.merchandiseCategoryIds = categoryIds;
        }
        if (ageGroupCounts != null) {
            customer.householdAgeGroupCounts = ageGroupCounts;
        }
        return Envelope.ok("Your profile has been updated.", "customer", state.toJson(customer));
    }

    /** Header country (the country id). data.states: the states of that country, by name. */
    private JsonObject getListOfStates(ApiRequest request) {
        long countryId = request.longHeader("country");
        List<StandInState.State> states = new ArrayList<>();
        for (StandInState.State each : state.states) {
            if (each.countryId() == countryId) {
                states.add(each);
            }
        }
        states.sort(Comparator.comparing(StandInState.State::name));
        return Envelope.ok("States.", "states", state.gson.toJsonTree(states));
    }

    /** The subjects go under data.customer: that is where FeedbackFragment reads them. */
    private JsonObject getAllFeedbackSubjects(ApiRequest request) {
        return Envelope.ok("Feedback subjects.", "customer", state.gson.toJsonTree(state.feedbackSubjects));
    }

    /** Header subject (a subject's name, any case); the body is the gzip-compressed message text. */
    private JsonObject putFeedback(ApiRequest request) {
        String subject = request.requiredHeader("subject").trim();
        String message = request.bodyText().trim();
        StandInState.FeedbackSubject known = null;
        for (StandInState.FeedbackSubject each : state.feedbackSubjects) {
            if (each.name().equalsIgnoreCase(subject) || each.feedbackSubjectCode().equalsIgnoreCase(subject)) {
                known = each;
            }
        }
        if (known == null) {
            return Envelope.failed("Please choose a subject from the list.");
        }
        if (message.isEmpty()) {
            return Envelope.failed("Please write your feedback.");
        }
        state.addFeedback(new StandInState.Feedback(request.customer().customerId, known.name(), message, Instant.now()));
        return Envelope.ok("Thank you for your feedback.");
    }

    /** Header devicetoken: the push token of the customer's device. */
    private JsonObject putToken(ApiRequest request) {
        String token = request.requiredHeader("devicetoken").trim();
        if (token.isEmpty()) {
            return Envelope.failed("The device token is empty.");
        }
        request.customer().deviceToken = token;
        return Envelope.ok("Device token saved.");
    }

    /** Null when the email can be used by this customer (null = a new one). */
    private JsonObject checkEmail(String email, Customer customer) {
        if (!EMAIL.matcher(email).matches()) {
            return Envelope.failed("Please enter a valid email address.");
        }
        Customer owner = state.customerByEmail(email);
        if (owner != null && owner != customer) {
            return Envelope.failed("An account with this email address already exists.");
        }
        return null;
    }

    private JsonObject checkPassword(String password) {
        if (password.length() < PASSWORD_MIN || password.length() > PASSWORD_MAX) {
            return Envelope.failed("The password must have " + PASSWORD_MIN + " to " + PASSWORD_MAX + " characters.");
        }
        return null;
    }

    private JsonObject checkLoyaltyNumber(String number, Customer customer) {
        if (!LOYALTY_NUMBER.matcher(number).matches() || !issuedCards.contains(number)) {
            return Envelope.failed(Envelope.INVALID_LOYALTY_NUMBER, "Provided loyalty number is invalid.");
        }
        Customer owner = state.customerByLoyaltyNumber(number);
        if (owner != null && owner != customer) {
            return Envelope.failed("This loyalty number belongs to another account.");
        }
        return null;
    }

    private void setState(Customer customer, String stateId) {
        customer.stateId = stateId;
        customer.stateName = stateId == null ? null : state.stateName(stateId.trim());
    }

    /** What the app's interceptors tell about the device. */
    private static void noteDevice(Customer customer, ApiRequest request) {
        customer.deviceId = valueOr(request.header("deviceid"), customer.deviceId);
        customer.deviceTypeCode = valueOr(request.header("devicetypecode"), customer.deviceTypeCode);
        customer.locale = valueOr(request.header("accept-language"), customer.locale);
    }

    /** "12,7,3" to [12, 7, 3]; null when the header was not sent. */
    private static List<Long> parseIds(String header) {
        if (header == null) {
            return null;
        }
        List<Long> ids = new ArrayList<>();
        for (String part : header.split(",")) {
            if (!part.isBlank()) {
                try {
                    ids.add(Long.parseLong(part.trim()));
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException("Not a category id: " + part);
                }
            }
        }
        return ids;
    }

    /** "2,1,4,2" (age group id, count, ...) to {"2": "1", "4": "2"}; null when the header was not sent. */
    private static JsonObject parseCounts(String header) {
        if (header == null) {
            return null;
        }
        JsonObject counts = new JsonObject();
        if (header.isBlank()) {
            return counts;
        }
        String[] parts = header.split(",");
        if (parts.length % 2 != 0) {
            throw new IllegalArgumentException("Household age group counts come in pairs: " + header);
        }
        for (int i = 0; i < parts.length; i += 2) {
            counts.addProperty(parts[i].trim(), parts[i + 1].trim());
        }
        return counts;
    }

    private static String valueOr(String value, String fallback) {
        return value != null ? value : fallback;
    }

    private static String valueOrEmpty(String value) {
        return value != null ? value : "";
    }
}
