/*
 * Part of the stand-in for the Weldevik app's backend (used by tests and the start command):
 * the coupons/* endpoints of the app's ApiCalls.Coupon (the store's digital coupons, clipping,
 * the clipped coupons) and the wallet/* endpoints of ApiCalls.Wallet (the stored-value balance
 * with its transactions and expiry, redeeming it at checkout, the loyalty card for Google Wallet).
 * Coupons are kept per store (seed "coupons"), clip state per customer, balances per loyalty
 * number (seed "wallet"); a redemption lowers the balance.
 */
package com.weldevik.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

class CouponEndpoints {

    /** The app's store time format (CouponModel.daysRemaining, BalanceListAdapter). */
    private static final DateTimeFormatter STORE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int EARNED = 1;
    private static final int REDEEMED = 2;

    /** One wallet transaction, with the keys of the app's WalletBalanceModel. */
    private record Transaction(long id, int typeId, double amount, String info, String couponTitle,
                               String couponDescription, LocalDateTime time, LocalDate expiration) {
    }

    private final StandInState state;
    /** The coupons by id, each with the keys of the app's CouponModel plus "storeIds" and "expiresInDays". */
    private final Map<Long, JsonObject> coupons = new LinkedHashMap<>();
    /** Customer id to the coupons clipped (coupon id to activated time in epoch milliseconds). */
    private final Map<Long, Map<Long, Long>> clips = new HashMap<>();
    /** Customer id to the clipped coupons already used at a register. */
    private final Map<Long, Set<Long>> redeemed = new HashMap<>();
    /** Loyalty number to the wallet's transactions, oldest first. */
    private final Map<String, List<Transaction>> wallets = new HashMap<>();
    private final long defaultStoreId;
    private long lastTransactionId;

    CouponEndpoints(StandInState state) {
        this.state = state;
        JsonObject seed = state.seed.getAsJsonObject("coupons");
        defaultStoreId = seed.get("defaultStoreId").getAsLong();
        for (JsonElement entry : seed.getAsJsonArray("list")) {
            JsonObject coupon = entry.getAsJsonObject();
            String expires = LocalDate.now().plusDays(coupon.get("expiresInDays").getAsLong()).atTime(23, 59, 59).format(STORE_TIME);
            coupon.addProperty("expirationtimestamp", expires);
            coupon.addProperty("expirationstoretimestamp", expires);
            coupons.put(coupon.get("couponid").getAsLong(), coupon);
        }
        long clippedAt = System.currentTimeMillis() - 86_400_000L;
        for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("clipped").entrySet()) {
            for (JsonElement id : entry.getValue().getAsJsonArray()) {
                clips.computeIfAbsent(Long.parseLong(entry.getKey()), k -> new LinkedHashMap<>()).put(id.getAsLong(), clippedAt);
            }
        }
        for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("redeemed").entrySet()) {
            for (JsonElement id : entry.getValue().getAsJsonArray()) {
                redeemed.computeIfAbsent(Long.parseLong(entry.getKey()), k -> new HashSet<>()).add(id.getAsLong());
            }
        }
        for (Map.Entry<String, JsonElement> entry : state.seed.getAsJsonObject("wallet").entrySet()) {
            List<Transaction> transactions = new ArrayList<>();
            for (JsonElement element : entry.getValue().getAsJsonArray()) {
                JsonObject t = element.getAsJsonObject();
                LocalDateTime time = LocalDate.now().minusDays(t.get("daysAgo").getAsLong()).atTime(10, 15);
                transactions.add(new Transaction(++lastTransactionId, EARNED, t.get("amount").getAsDouble(),
                        t.get("info").getAsString(), t.get("couponTitle").getAsString(), t.get("couponDescription").getAsString(),
                        time, LocalDate.now().plusDays(t.get("expiresInDays").getAsLong())));
            }
            wallets.put(entry.getKey(), transactions);
        }
    }

    void addTo(Router router) {
        router.addForCustomer("GET", "coupons/getstorecouponsbyparams", this::getStoreCoupons);
        router.addForCustomer("PUT", "coupons/clipcoupon", this::clipCoupon);
        router.addForCustomer("GET", "coupons/getclippedcoupons", this::getClippedCoupons);
        router.addForCustomer("GET", "wallet/getbalancetransactions", this::getBalanceTransactions);
        router.addForCustomer("POST", "wallet/redeembalance", this::redeemBalance);
        router.addForCustomer("POST", "wallet/generateloyaltyobject", this::generateLoyaltyObject);
    }

    /** Headers loyaltyno, includeproductcode. data.couponList: the coupons of the customer's store, clipped ones marked. */
    private JsonObject getStoreCoupons(ApiRequest request) {
        boolean withProducts = Boolean.parseBoolean(request.header("includeproductcode"));
        JsonArray list = new JsonArray();
        for (JsonObject answer : storeCoupons(request.customer())) {
            if (!withProducts) {
                answer.remove("arrayOfProductCodes");
            }
            list.add(answer);
        }
        return Envelope.ok(list.size() + " coupons.", "couponList", list);
    }

    /** The coupons of the customer's store as the app reads them, clipped ones marked (also the dashboard's coupon card). */
    List<JsonObject> storeCoupons(Customer customer) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject coupon : coupons.values()) {
            if (inStore(coupon, storeOf(customer))) {
                list.add(forCustomer(coupon, customer));
            }
        }
        return list;
    }

    /**
     * Headers campaignImpressionId, couponId. Clips the coupon for the customer; data.coupon has its
     * activatedtimestamp. Refused for a guest and for a customer without a loyalty card.
     */
    private JsonObject clipCoupon(ApiRequest request) {
        Customer customer = request.customer();
        if (customer.guestUser) {
            return Envelope.failed("Please register to clip coupons.");
        }
        if (customer.loyaltyNo == null || customer.loyaltyNo.isEmpty()) {
            return Envelope.failed(Envelope.INVALID_LOYALTY_NUMBER, "Please add your loyalty card to clip coupons.");
        }
        JsonObject coupon = coupons.get(request.longHeader("couponId"));
        if (coupon == null || !inStore(coupon, storeOf(customer))) {
            return Envelope.failed("This coupon is not offered at your store.");
        }
        if (coupon.get("campaignimpressionid").getAsLong() != request.longHeader("campaignImpressionId")) {
            return Envelope.failed("This coupon is not offered at your store.");
        }
        clips.computeIfAbsent(customer.customerId, k -> new LinkedHashMap<>())
                .putIfAbsent(coupon.get("couponid").getAsLong(), System.currentTimeMillis());
        state.storeDataChanged("couponsVersion");
        return Envelope.ok("Coupon clipped.", "coupon", forCustomer(coupon, customer));
    }

    /** Headers browseStoreId, shoppingListId. data.couponList: the coupons the customer has clipped. */
    private JsonObject getClippedCoupons(ApiRequest request) {
        Customer customer = request.customer();
        long storeId = request.longHeader("browseStoreId");
        JsonArray list = new JsonArray();
        for (Long couponId : clips.getOrDefault(customer.customerId, Map.of()).keySet()) {
            JsonObject coupon = coupons.get(couponId);
            if (storeId <= 0 || inStore(coupon, storeId)) {
                list.add(forCustomer(coupon, customer));
            }
        }
        return Envelope.ok(list.size() + " clipped coupons.", "couponList", list);
    }

    /**
     * Headers browseStoreId, loyaltyno, shoppinglistid. data.walletDetails: the balance with the amounts
     * by expiry date (the oldest are spent first); data.balance: the transactions, newest first.
     */
    private JsonObject getBalanceTransactions(ApiRequest request) {
        List<Transaction> transactions = walletOf(request);
        if (transactions == null) {
            return Envelope.failed("No wallet was found for this loyalty number.");
        }
        JsonObject details = new JsonObject();
        double balance = 0;
        double earned = 0;
        double spent = 0;
        int earnedCount = 0;
        int spentCount = 0;
        for (Transaction t : transactions) {
            balance += t.amount();
            if (t.typeId() == EARNED) {
                earned += t.amount();
                earnedCount++;
            } else {
                spent -= t.amount();
                spentCount++;
            }
        }
        details.addProperty("walletBalance", cents(balance));
        details.addProperty("rewardCount", earnedCount);
        details.addProperty("rewardAmount", cents(earned));
        details.addProperty("redeemedCount", spentCount);
        details.addProperty("redeemedAmount", cents(spent));
        details.addProperty("activatedCount", clips.getOrDefault(request.customer().customerId, Map.of()).size());
        JsonArray expiry = new JsonArray();
        for (Map.Entry<LocalDate, Double> left : leftByExpiry(transactions).entrySet()) {
            JsonObject entry = new JsonObject();
            entry.addProperty("expirationts", left.getKey() + "T23:59:59");
            entry.addProperty("value", cents(left.getValue()));
            expiry.add(entry);
        }
        details.add("balanceDetails", expiry);

        JsonArray list = new JsonArray();
        for (int i = transactions.size() - 1; i >= 0; i--) {
            list.add(toJson(transactions.get(i)));
        }
        JsonObject data = new JsonObject();
        data.add("walletDetails", details);
        data.add("balance", list);
        return Envelope.ok("Wallet balance.", data);
    }

    /**
     * Headers browseStoreId, loyaltyno, amount (negative: taken from the balance), shoppinglistid.
     * Lowers the balance; data.walletTransaction has the resulting balance and the GS1 code the
     * register scans. More than the balance is refused.
     */
    private JsonObject redeemBalance(ApiRequest request) {
        List<Transaction> transactions = walletOf(request);
        if (transactions == null) {
            return Envelope.failed("No wallet was found for this loyalty number.");
        }
        double amount;
        try {
            amount = Double.parseDouble(request.requiredHeader("amount").trim());
        } catch (NumberFormatException e) {
            return Envelope.failed("Please enter a valid amount.");
        }
        double balance = transactions.stream().mapToDouble(Transaction::amount).sum();
        if (amount >= 0 || Double.isNaN(amount)) {
            return Envelope.failed("Please enter a valid amount.");
        }
        if (cents(-amount) > cents(balance)) {
            return Envelope.failed("The amount is more than your wallet balance.");
        }
        Transaction redemption = new Transaction(++lastTransactionId, REDEEMED, cents(amount), "Redeemed", null, null,
                LocalDateTime.now(), null);
        transactions.add(redemption);
        String loyaltyNo = request.customer().loyaltyNo;
        JsonObject answer = new JsonObject();
        answer.addProperty("walletId", Long.parseLong(loyaltyNo));
        answer.addProperty("walletTransactionId", redemption.id());
        answer.addProperty("resultingBalance", cents(balance + amount));
        // GS1 coupon code: application identifier 8110, the card, the amount in cents, the transaction
        answer.addProperty("gs1Code", String.format("8110%s%06d%06d", loyaltyNo, Math.round(-amount * 100), redemption.id()));
        return Envelope.ok(String.format("$%.2f redeemed.", -amount), "walletTransaction", answer);
    }

    /** data.androidLoyaltyObject: the "save to Google Wallet" token of the customer's loyalty card. */
    private JsonObject generateLoyaltyObject(ApiRequest request) {
        Customer customer = request.customer();
        if (customer.loyaltyNo == null || customer.loyaltyNo.isEmpty()) {
            return Envelope.failed(Envelope.INVALID_LOYALTY_NUMBER, "Please add your loyalty card first.");
        }
        JsonObject barcode = new JsonObject();
        barcode.addProperty("type", "UPC_A");
        barcode.addProperty("value", customer.loyaltyBarcodeNumber);
        JsonObject card = new JsonObject();
        card.addProperty("id", "weldevik." + customer.loyaltyNo);
        card.addProperty("classId", "weldevik.rewards");
        card.addProperty("accountId", customer.loyaltyNo);
        card.addProperty("accountName", customer.firstName + " " + customer.lastName);
        card.add("barcode", barcode);
        JsonArray cards = new JsonArray();
        cards.add(card);
        JsonObject payload = new JsonObject();
        payload.add("loyaltyObjects", cards);
        JsonObject claims = new JsonObject();
        claims.addProperty("iss", "wallet@shop.example");
        claims.addProperty("aud", "google");
        claims.addProperty("typ", "savetowallet");
        claims.add("payload", payload);
        // The header names alg "none" and the part after the last dot stays empty, so the token is
        // unsigned. Google Wallet takes a save token only when it is signed with the issuer's
        // service account key, so the app can decode this one but it cannot be saved to a real
        // wallet.
        String token = base64Url("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + base64Url(state.gson.toJson(claims)) + ".";
        return Envelope.ok("Loyalty card object.", "androidLoyaltyObject", new JsonPrimitive(token));
    }

    /** The wallet of the loyalty number sent, when it is the customer's own; else null. */
    private List<Transaction> walletOf(ApiRequest request) {
        String loyaltyNo = request.header("loyaltyno");
        Customer customer = request.customer();
        if (loyaltyNo == null || customer.loyaltyNo == null || !customer.loyaltyNo.equals(loyaltyNo.trim())) {
            return null;
        }
        return wallets.computeIfAbsent(customer.loyaltyNo, k -> new ArrayList<>());
    }

    /** What is left of each expiry date's earnings once the redemptions have spent the oldest first. */
    private static TreeMap<LocalDate, Double> leftByExpiry(List<Transaction> transactions) {
        TreeMap<LocalDate, Double> left = new TreeMap<>();
        double spent = 0;
        for (Transaction t : transactions) {
            if (t.typeId() == EARNED) {
                left.merge(t.expiration(), t.amount(), Double::sum);
            } else {
                spent -= t.amount();
            }
        }
        for (Map.Entry<LocalDate, Double> entry : left.entrySet()) {
            double used = Math.min(spent, entry.getValue());
            entry.setValue(entry.getValue() - used);
            spent -= used;
        }
        left.values().removeIf(value -> cents(value) <= 0);
        return left;
    }

    private JsonObject toJson(Transaction t) {
        JsonObject json = new JsonObject();
        json.addProperty("walletTransactionTypeId", t.typeId());
        json.addProperty("amount", t.amount());
        json.addProperty("info", t.info());
        json.addProperty("transactionTS", t.time().format(STORE_TIME));
        json.addProperty("transactionStoreTS", t.time().format(STORE_TIME));
        if (t.expiration() != null) {
            json.addProperty("expirationTS", t.expiration().atTime(23, 59, 59).format(STORE_TIME));
            json.addProperty("expirationStoreTS", t.expiration().atTime(23, 59, 59).format(STORE_TIME));
        }
        json.addProperty("couponTitle", t.couponTitle());
        json.addProperty("couponDescription", t.couponDescription());
        return json;
    }

    /** The coupon as this customer sees it: activatedtimestamp (epoch ms) once clipped, isredeemed once used. */
    private JsonObject forCustomer(JsonObject coupon, Customer customer) {
        JsonObject answer = coupon.deepCopy();
        answer.remove("storeIds");
        answer.remove("expiresInDays");
        Long clipped = clips.getOrDefault(customer.customerId, Map.of()).get(coupon.get("couponid").getAsLong());
        answer.addProperty("activatedtimestamp", clipped == null ? "" : clipped.toString());
        answer.addProperty("isactivated", clipped != null);
        answer.addProperty("isredeemed", redeemed.getOrDefault(customer.customerId, Set.of()).contains(coupon.get("couponid").getAsLong()));
        answer.addProperty("validLoyalty", customer.loyaltyNo != null && !customer.loyaltyNo.isEmpty());
        return answer;
    }

    /** The store whose coupons the customer sees: the browse store, else the home store, else the retailer's default store. */
    private long storeOf(Customer customer) {
        if (customer.browseStoreId > 0) {
            return customer.browseStoreId;
        }
        return customer.homeStoreId > 0 ? customer.homeStoreId : defaultStoreId;
    }

    private static boolean inStore(JsonObject coupon, long storeId) {
        for (JsonElement id : coupon.getAsJsonArray("storeIds")) {
            if (id.getAsLong() == storeId) {
                return true;
            }
        }
        return false;
    }

    private static double cents(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String base64Url(String text) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
