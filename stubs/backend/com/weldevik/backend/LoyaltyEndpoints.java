/*
 * Part of the stand-in for the Weldevik app's backend (used by tests and the start command):
 * the loyalty/* endpoints of the app's ApiCalls.Loyalty behind the rewards screens (clubs and
 * enrolment, the school club's schools, fuel reward activity, receipts and their images) and
 * products/getloyaltyrewardproducts. Each loyalty card's account is seeded from the seed's
 * "loyaltyAccounts"; a card without one starts empty.
 */
package com.weldevik.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

class LoyaltyEndpoints {

    /** The key under which the school club keeps the customer's school (the app sends "Beneficiary"). */
    private static final String SCHOOL_KEY = "Beneficiary";

    /** What the loyalty system knows about one card. */
    private static final class Account {
        final Set<Integer> enrolledClubs = new LinkedHashSet<>();
        String school;
        double schoolPoints;
        final Map<Integer, Integer> clubCounts = new HashMap<>();
        final List<JsonObject> fuelActivity = new ArrayList<>();
        final List<JsonObject> receipts = new ArrayList<>();
    }

    private final StandInState state;
    private final JsonArray clubs;
    private final JsonArray schools;
    private final JsonArray fuelRewardProducts;
    private final Map<String, Account> accounts = new HashMap<>();

    LoyaltyEndpoints(StandInState state) {
        this.state = state;
        clubs = state.seed.getAsJsonArray("loyaltyClubs");
        schools = state.seed.getAsJsonArray("loyaltySchools");
        fuelRewardProducts = state.seed.getAsJsonArray("fuelRewardProducts");
        for (Map.Entry<String, JsonElement> entry : state.seed.getAsJsonObject("loyaltyAccounts").entrySet()) {
            JsonObject seeded = entry.getValue().getAsJsonObject();
            Account account = newAccount();
            account.enrolledClubs.clear();
            seeded.getAsJsonArray("enrolledClubs").forEach(id -> account.enrolledClubs.add(id.getAsInt()));
            account.school = seeded.get("school").getAsString();
            account.schoolPoints = seeded.get("schoolPoints").getAsDouble();
            seeded.getAsJsonObject("clubCounts").entrySet()
                    .forEach(count -> account.clubCounts.put(Integer.parseInt(count.getKey()), count.getValue().getAsInt()));
            seeded.getAsJsonArray("fuelActivity").forEach(each -> account.fuelActivity.add(each.getAsJsonObject()));
            seeded.getAsJsonArray("receipts").forEach(each -> account.receipts.add(each.getAsJsonObject()));
            accounts.put(entry.getKey(), account);
        }
    }

    void addTo(Router router) {
        router.addForCustomer("GET", "loyalty/getmanagedloyaltyclubs", this::getManagedLoyaltyClubs);
        router.addForCustomer("PUT", "loyalty/enrollmemberinclubs", this::enrollMemberInClubs);
        router.addForCustomer("GET", "loyalty/getrewardclubvaluelist", this::getRewardClubValueList);
        router.addForCustomer("GET", "loyalty/getrewardclubcustomervalue", this::getRewardClubCustomerValue);
        router.addForCustomer("PUT", "loyalty/setrewardclubcustomervalue", this::setRewardClubCustomerValue);
        router.addForCustomer("GET", "loyalty/getmemberaccountdetailedactivity", this::getMemberAccountDetailedActivity);
        router.addForCustomer("GET", "loyalty/gettransactions", this::getTransactions);
        router.addForCustomer("PUT", "loyalty/gettransactionimage", this::getTransactionImage);
        router.addForCustomer("GET", "products/getloyaltyrewardproducts", this::getLoyaltyRewardProducts);
    }

    /** A new card is enrolled in the clubs nobody can leave. */
    private Account newAccount() {
        Account account = new Account();
        for (JsonElement club : clubs) {
            if (!club.getAsJsonObject().get("canEnroll").getAsBoolean()) {
                account.enrolledClubs.add(club.getAsJsonObject().get("segmentId").getAsInt());
            }
        }
        return account;
    }

    /** The account of the customer's own card, or null when the customer has linked none. */
    private Account account(Customer customer) {
        if (customer.loyaltyNo == null || customer.loyaltyNo.isEmpty()) {
            return null;
        }
        return accounts.computeIfAbsent(customer.loyaltyNo, number -> newAccount());
    }

    private static JsonObject noCard() {
        return Envelope.failed("Please link your loyalty card first.");
    }

    /** data.loyaltyClubList: the clubs with this card's enrolment and values. */
    private JsonObject getManagedLoyaltyClubs(ApiRequest request) {
        Account account = account(request.customer());
        if (account == null) {
            return noCard();
        }
        JsonArray list = new JsonArray();
        for (JsonElement each : clubs) {
            JsonObject club = each.getAsJsonObject().deepCopy();
            int segmentId = club.get("segmentId").getAsInt();
            club.addProperty("enrollmentStatus", account.enrolledClubs.contains(segmentId));
            switch (club.get("indicatorType").getAsString()) {
                case "School" -> club.addProperty("rewardAvailable", account.schoolPoints);
                case "Counter" -> club.addProperty("rewardAvailable", fuelRewardAvailable(account));
                default -> {
                    int target = club.remove("gaugeTarget").getAsInt();
                    int count = account.clubCounts.getOrDefault(segmentId, 0);
                    String unit = club.get("unitText").getAsString();
                    club.addProperty("gaugeValue", count);
                    club.addProperty("gaugeProgress", 100f * count / target);
                    club.addProperty("textAboveGauge", count + " of " + target + " " + unit);
                    club.addProperty("textBelowGauge", (target - count) + " more " + unit + " to your free one");
                }
            }
            club.remove("gaugeTarget");
            list.add(club);
        }
        return Envelope.ok("Loyalty clubs.", "loyaltyClubList", list);
    }

    /**
     * Header clublist: "segmentInternalKey,segmentId;..." of the clubs the customer wants to be in.
     * The clubs one may join or leave follow the list; the others stay as they are.
     */
    private JsonObject enrollMemberInClubs(ApiRequest request) {
        Account account = account(request.customer());
        if (account == null) {
            return noCard();
        }
        Set<Integer> wanted = new LinkedHashSet<>();
        for (String pair : request.requiredHeader("clublist").split(";")) {
            if (pair.isBlank()) {
                continue;
            }
            String[] parts = pair.split(",");
            JsonObject club = parts.length == 2 ? club(parts[1].trim()) : null;
            if (club == null || !club.get("segmentInternalKey").getAsString().equals(parts[0].trim())) {
                return Envelope.failed("Unknown club: " + pair);
            }
            wanted.add(club.get("segmentId").getAsInt());
        }
        for (JsonElement each : clubs) {
            JsonObject club = each.getAsJsonObject();
            int segmentId = club.get("segmentId").getAsInt();
            if (club.get("canEnroll").getAsBoolean()) {
                if (wanted.contains(segmentId)) {
                    account.enrolledClubs.add(segmentId);
                } else {
                    account.enrolledClubs.remove(segmentId);
                }
            }
        }
        return Envelope.ok("Your clubs have been updated.");
    }

    /** Headers parentkey and rewardclubid. data.clubValueList: the schools one may choose. */
    private JsonObject getRewardClubValueList(ApiRequest request) {
        JsonObject refusal = checkSchoolClub(request.requiredHeader("rewardclubid"), request.requiredHeader("parentkey"));
        if (refusal != null) {
            return refusal;
        }
        return Envelope.ok("Schools.", "clubValueList", schools.deepCopy());
    }

    /** Headers rewardclubid and key. data.rewardClubValue: the school chosen, left out while there is none. */
    private JsonObject getRewardClubCustomerValue(ApiRequest request) {
        Account account = account(request.customer());
        if (account == null) {
            return noCard();
        }
        JsonObject refusal = checkSchoolClub(request.requiredHeader("rewardclubid"), request.requiredHeader("key"));
        if (refusal != null) {
            return refusal;
        }
        JsonObject school = school(account.school);
        JsonObject data = new JsonObject();
        if (school != null) {
            data.add("rewardClubValue", school.getAsJsonObject("value").deepCopy());
        }
        return Envelope.ok("Your school.", data);
    }

    /** Headers key, rewardclubid and value (the school's VendLegCode). */
    private JsonObject setRewardClubCustomerValue(ApiRequest request) {
        Account account = account(request.customer());
        if (account == null) {
            return noCard();
        }
        JsonObject refusal = checkSchoolClub(request.requiredHeader("rewardclubid"), request.requiredHeader("key"));
        if (refusal != null) {
            return refusal;
        }
        JsonObject school = school(request.requiredHeader("value").trim());
        if (school == null) {
            return Envelope.failed("Please choose a school from the list.");
        }
        account.school = school.getAsJsonObject("value").get("VendLegCode").getAsString();
        return Envelope.ok("Your points now go to " + school.getAsJsonObject("value").get("Name").getAsString() + ".");
    }

    /**
     * Headers loyaltyno, browseStoreId and accountid (the club's maIdRewards).
     * data.accountTransactionList.accountTransaction: the rewards earned that have not expired, soonest to expire first.
     */
    private JsonObject getMemberAccountDetailedActivity(ApiRequest request) {
        Account account = account(request.customer());
        if (account == null || !request.customer().loyaltyNo.equals(request.requiredHeader("loyaltyno").trim())) {
            return noCard();
        }
        long accountId = request.longHeader("accountid");
        JsonObject fuelClub = null;
        for (JsonElement club : clubs) {
            JsonElement id = club.getAsJsonObject().get("maIdRewards");
            if (id != null && id.getAsLong() == accountId) {
                fuelClub = club.getAsJsonObject();
            }
        }
        if (fuelClub == null) {
            return Envelope.failed("No reward account " + accountId + ".");
        }
        LocalDate today = LocalDate.now();
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject activity : account.fuelActivity) {
            if (activity.get("expiresInDays").getAsInt() >= 0) {
                open.add(activity);
            }
        }
        open.sort(Comparator.comparingInt(activity -> activity.get("expiresInDays").getAsInt()));
        JsonArray transactions = new JsonArray();
        for (JsonObject activity : open) {
            LocalDate earned = today.minusDays(activity.get("earnedDaysAgo").getAsInt());
            LocalDate expires = today.plusDays(activity.get("expiresInDays").getAsInt());
            JsonObject transaction = new JsonObject();
            transaction.addProperty("tranId", activity.get("tranId").getAsLong());
            transaction.addProperty("clubCardId", Long.parseLong(request.customer().loyaltyNo));
            transaction.addProperty("storeId", activity.get("storeId").getAsLong());
            transaction.add("storeName", activity.get("storeName"));
            transaction.add("reasonDescription", activity.get("reasonDescription"));
            transaction.add("earnValue", activity.get("earnValue"));
            transaction.addProperty("redeemValue", 0.0);
            transaction.addProperty("posDateTime", millis(earned));
            transaction.addProperty("startDateTime", millis(earned));
            transaction.addProperty("expirationDate", millis(expires));
            transaction.addProperty("tExpirationDate", expires.toString());
            transactions.add(transaction);
        }
        JsonObject list = new JsonObject();
        list.add("accountTransaction", transactions);
        return Envelope.ok("Reward activity.", "accountTransactionList", list);
    }

    /** Headers browseStoreId and loyaltyno. data.transactions: the card's purchases, newest first, without their lines. */
    private JsonObject getTransactions(ApiRequest request) {
        Account account = account(request.customer());
        if (account == null || !request.customer().loyaltyNo.equals(request.requiredHeader("loyaltyno").trim())) {
            return noCard();
        }
        List<JsonObject> receipts = new ArrayList<>(account.receipts);
        receipts.sort(Comparator.comparing((JsonObject receipt) -> receipt.get("StartDateTime").getAsString()).reversed());
        JsonArray transactions = new JsonArray();
        for (JsonObject receipt : receipts) {
            transactions.add(transaction(receipt, request.customer()));
        }
        return Envelope.ok("Your receipts.", "transactions", transactions);
    }

    /** The body is the gzip-compressed transaction (as gettransactions gave it). data.transactionImage: the receipt as a base64 JPEG. */
    private JsonObject getTransactionImage(ApiRequest request) {
        Account account = account(request.customer());
        if (account == null || !request.customer().loyaltyNo.equals(request.requiredHeader("loyaltyno").trim())) {
            return noCard();
        }
        long tranId;
        try {
            tranId = JsonParser.parseString(request.bodyText()).getAsJsonObject().get("TranId").getAsLong();
        } catch (JsonSyntaxException | IllegalStateException | NullPointerException | UnsupportedOperationException e) {
            return Envelope.failed("The receipt request is not readable.");
        }
        for (JsonObject receipt : account.receipts) {
            if (receipt.get("TranId").getAsLong() == tranId) {
                return Envelope.ok("Your receipt.", "transactionImage", state.gson.toJsonTree(receiptImage(receipt)));
            }
        }
        return Envelope.failed("No receipt " + tranId + " on this card.");
    }

    /** Headers browseStoreId and shoppingListId. data.productList: the products that earn fuel rewards. */
    private JsonObject getLoyaltyRewardProducts(ApiRequest request) {
        return Envelope.ok("Fuel reward products.", "productList", fuelRewardProducts.deepCopy());
    }

    /** Null when this is the school club and the key the app asks under. */
    private JsonObject checkSchoolClub(String rewardClubId, String key) {
        JsonObject club = null;
        for (JsonElement each : clubs) {
            if (each.getAsJsonObject().get("segmentInternalKey").getAsString().equals(rewardClubId.trim())) {
                club = each.getAsJsonObject();
            }
        }
        if (club == null || !"School".equals(club.get("indicatorType").getAsString()) || !SCHOOL_KEY.equals(key.trim())) {
            return Envelope.failed("No school values for club " + rewardClubId + " / " + key + ".");
        }
        return null;
    }

    private JsonObject club(String segmentId) {
        for (JsonElement club : clubs) {
            if (club.getAsJsonObject().get("segmentId").getAsString().equals(segmentId)) {
                return club.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject school(String vendLegCode) {
        for (JsonElement school : schools) {
            if (school.getAsJsonObject().getAsJsonObject("value").get("VendLegCode").getAsString().equals(vendLegCode)) {
                return school.getAsJsonObject();
            }
        }
        return null;
    }

    private static double fuelRewardAvailable(Account account) {
        double available = 0;
        for (JsonObject activity : account.fuelActivity) {
            if (activity.get("expiresInDays").getAsInt() >= 0) {
                available += activity.get("earnValue").getAsDouble();
            }
        }
        return Math.round(available * 100) / 100.0;
    }

    /** A receipt with the keys of the app's TransactionModel. */
    private static JsonObject transaction(JsonObject receipt, Customer customer) {
        JsonObject transaction = receipt.deepCopy();
        transaction.remove("lines");
        String start = receipt.get("StartDateTime").getAsString();
        transaction.addProperty("PosDateTime", start);
        transaction.addProperty("CreatedAt", start);
        transaction.addProperty("ClubCardId", customer.loyaltyNo);
        transaction.addProperty("UpdatedBy", customer.customerId);
        if (!transaction.has("IsTransactionVoid")) {
            transaction.addProperty("IsTransactionVoid", false);
        }
        return transaction;
    }

    /** The receipt printed at the till: store, date, lines and total. */
    private static String receiptImage(JsonObject receipt) {
        List<String> rows = new ArrayList<>();
        rows.add(receipt.get("StoreName").getAsString());
        rows.add(receipt.get("StartDateTime").getAsString().replace('T', ' ')
                + "  POS " + receipt.get("PosId").getAsLong() + "  #" + receipt.get("TranId").getAsLong());
        rows.add("");
        for (JsonElement line : receipt.getAsJsonArray("lines")) {
            JsonArray item = line.getAsJsonArray();
            rows.add(String.format(Locale.US, "%-26s%8.2f", item.get(0).getAsString(), item.get(1).getAsDouble()));
        }
        rows.add("");
        rows.add(String.format(Locale.US, "%-26s%8.2f", "TOTAL", receipt.get("TotalAmount").getAsDouble()));
        BufferedImage image = new BufferedImage(300, 20 + 16 * rows.size(), BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.setColor(Color.BLACK);
        graphics.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
        for (int i = 0; i < rows.size(); i++) {
            graphics.drawString(rows.get(i), 8, 20 + 16 * i);
        }
        graphics.dispose();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", jpeg);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write the receipt image", e);
        }
        return Base64.getEncoder().encodeToString(jpeg.toByteArray());
    }

    private static long millis(LocalDate date) {
        return date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
