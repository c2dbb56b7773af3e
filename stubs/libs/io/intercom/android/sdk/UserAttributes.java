// Stand-in for the Intercom SDK's user attributes (see Intercom.java).
package io.intercom.android.sdk;

import java.util.HashMap;
import java.util.Map;

public class UserAttributes {
    public final Map<String, Object> attributes;

    private UserAttributes(Map<String, Object> attributes) { this.attributes = attributes; }

    public static class Builder {
        private final Map<String, Object> attributes = new HashMap<>();

        public Builder withEmail(String email) { attributes.put("email", email); return this; }

        public Builder withName(String name) { attributes.put("name", name); return this; }

        public Builder withUserId(String userId) { attributes.put("user_id", userId); return this; }

        public Builder withPhone(String phone) { attributes.put("phone", phone); return this; }

        /**
         * Custom keys share the standard map, so a custom "email" replaces withEmail's, unlike the
         * SDK.
         */
        public Builder withCustomAttributes(Map<String, ?> custom) { attributes.putAll(custom); return this; }

        public UserAttributes build() { return new UserAttributes(new HashMap<>(attributes)); }
    }
}
