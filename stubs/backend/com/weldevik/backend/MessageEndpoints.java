/*
 * Part of the stand-in for the Weldevik app's backend (used by tests and the start command):
 * the message/* endpoints of the app's ApiCalls.Message that the inbox reads: the customer's
 * messages (seed "messages", for everyone or for one customer), the unread count, marking read.
 */
package com.weldevik.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class MessageEndpoints {

    private final StandInState state;
    private final List<JsonObject> messages = new ArrayList<>();
    /** "customerId:messageId" of the messages a customer has read. */
    private final Set<String> read = new HashSet<>();

    MessageEndpoints(StandInState state) {
        this.state = state;
        for (JsonElement message : state.seed.getAsJsonArray("messages")) {
            messages.add(message.getAsJsonObject());
        }
    }

    void addTo(Router router) {
        router.addForCustomer("GET", "message/getallmessages", this::getAllMessages);
        router.addForCustomer("GET", "message/getmessagecounts", this::getMessageCounts);
        router.addForCustomer("PUT", "message/putmessageasread", this::putMessageAsRead);
    }

    /** Header aftermessageid: the customer's messages newer than that id ("0" = all), newest first. */
    private JsonObject getAllMessages(ApiRequest request) {
        long after = request.longHeader("aftermessageid");
        JsonArray list = new JsonArray();
        for (JsonObject message : messagesOf(request.customer())) {
            if (message.get("messageId").getAsLong() > after) {
                JsonObject each = message.deepCopy();
                each.addProperty("customerId", request.customer().customerId);
                each.addProperty("read", isRead(request.customer(), message));
                list.add(each);
            }
        }
        return Envelope.ok("Messages.", "messageList", list);
    }

    private JsonObject getMessageCounts(ApiRequest request) {
        int unread = 0;
        List<JsonObject> all = messagesOf(request.customer());
        for (JsonObject message : all) {
            if (!isRead(request.customer(), message)) {
                unread++;
            }
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("unreadCount", unread);
        counts.addProperty("totalCount", all.size());
        return Envelope.ok("Message counts.", "messageCount", counts);
    }

    /** Headers messageId and read (true/false). Answers with the new counts, as the inbox detail reads them. */
    private JsonObject putMessageAsRead(ApiRequest request) {
        long messageId = request.longHeader("messageId");
        Customer customer = request.customer();
        JsonObject message = null;
        for (JsonObject each : messagesOf(customer)) {
            if (each.get("messageId").getAsLong() == messageId) {
                message = each;
            }
        }
        if (message == null) {
            return Envelope.failed("No message " + messageId + ".");
        }
        String key = customer.customerId + ":" + messageId;
        if (Boolean.parseBoolean(request.requiredHeader("read").trim())) {
            read.add(key);
        } else {
            read.remove(key);
        }
        return getMessageCounts(request);
    }

    /** The seed's messages for everyone (no customerId) and for this customer, newest first. */
    private List<JsonObject> messagesOf(Customer customer) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject message : messages) {
            if (!message.has("customerId") || message.get("customerId").getAsLong() == customer.customerId) {
                list.add(0, message);
            }
        }
        return list;
    }

    private boolean isRead(Customer customer, JsonObject message) {
        return read.contains(customer.customerId + ":" + message.get("messageId").getAsLong());
    }
}
