/*
 * Part of the stand-in for the Weldevik app's backend (used by tests and the start command):
 * the message/* endpoints of the app's ApiCalls.Message: each customer's inbox with its read
 * state, the unread count, marking a message read and deleting a message.
 */
package com.weldevik.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class MessageEndpoints {

    private final StandInState state;

    /** Each customer's inbox, newest first, with the keys of the app's MessageModel. */
    private final Map<Long, List<JsonObject>> inboxes = new HashMap<>();

    MessageEndpoints(StandInState state) {
        this.state = state;
    }

    void addTo(Router router) {
        router.addForCustomer("GET", "message/getmessagecounts", this::getMessageCounts);
        router.addForCustomer("GET", "message/getallmessages", this::getAllMessages);
        router.addForCustomer("PUT", "message/putmessageasread", this::putMessageAsRead);
        router.addForCustomer("DELETE", "message/deletemessage", this::deleteMessage);
    }

    /** data.messageCount: unreadCount, readCount and messagesCount of the customer's inbox. */
    private JsonObject getMessageCounts(ApiRequest request) {
        return Envelope.ok("Message counts.", "messageCount", counts(inbox(request.customer())));
    }

    /** Header aftermessageid ("0" for all). data.messageList: the messages with a greater id. */
    private JsonObject getAllMessages(ApiRequest request) {
        long afterId = request.longHeader("aftermessageid");
        JsonArray list = new JsonArray();
        for (JsonObject message : inbox(request.customer())) {
            if (message.get("messageId").getAsLong() > afterId) {
                list.add(message.deepCopy());
            }
        }
        return Envelope.ok(list.isEmpty() ? "Your inbox is empty." : "Messages.", "messageList", list);
    }

    /** Headers messageId and read ("true"/"false"). data.messageCount: the counts after the change. */
    private JsonObject putMessageAsRead(ApiRequest request) {
        List<JsonObject> inbox = inbox(request.customer());
        JsonObject message = find(inbox, request.longHeader("messageId"));
        if (message == null) {
            return Envelope.failed("This message is no longer in your inbox.");
        }
        message.addProperty("read", Boolean.parseBoolean(request.requiredHeader("read").trim()));
        return Envelope.ok("Message updated.", "messageCount", counts(inbox));
    }

    /** Header messageId. */
    private JsonObject deleteMessage(ApiRequest request) {
        long messageId = request.longHeader("messageId");
        Iterator<JsonObject> each = inbox(request.customer()).iterator();
        while (each.hasNext()) {
            if (each.next().get("messageId").getAsLong() == messageId) {
                each.remove();
                return Envelope.ok("Message deleted.");
            }
        }
        return Envelope.failed("This message is no longer in your inbox.");
    }

    /**
     * The customer's inbox, filled on first use from the seed's "messages": those naming this
     * customer's id, and those naming none (sent to everyone).
     */
    private List<JsonObject> inbox(Customer customer) {
        return inboxes.computeIfAbsent(customer.customerId, id -> {
            List<JsonObject> inbox = new ArrayList<>();
            for (JsonElement entry : state.seed.getAsJsonArray("messages")) {
                JsonObject seeded = entry.getAsJsonObject();
                JsonElement to = seeded.get("customerId");
                if (to == null || to.getAsLong() == id) {
                    JsonObject message = seeded.deepCopy();
                    message.addProperty("customerId", id);
                    message.addProperty("read", false);
                    message.addProperty("statusId", 1);
                    inbox.add(message);
                }
            }
            inbox.sort((a, b) -> Long.compare(b.get("messageId").getAsLong(), a.get("messageId").getAsLong()));
            return inbox;
        });
    }

    private static JsonObject find(List<JsonObject> inbox, long messageId) {
        for (JsonObject message : inbox) {
            if (message.get("messageId").getAsLong() == messageId) {
                return message;
            }
        }
        return null;
    }

    private static JsonObject counts(List<JsonObject> inbox) {
        int unread = 0;
        for (JsonObject message : inbox) {
            if (!message.get("read").getAsBoolean()) {
                unread++;
            }
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("unreadCount", unread);
        counts.addProperty("readCount", inbox.size() - unread);
        counts.addProperty("messagesCount", inbox.size());
        return counts;
    }
}
