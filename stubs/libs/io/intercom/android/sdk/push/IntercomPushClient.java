// Stand-in for the Intercom SDK's push client (see ../Intercom.java): an Intercom push carries "receiver": "intercom_sdk".
package io.intercom.android.sdk.push;

import android.app.Application;
import java.util.Map;

public class IntercomPushClient {
    public String token;

    public boolean isIntercomPush(Map<String, String> message) {
        return "intercom_sdk".equals(message.get("receiver"));
    }

    public void handlePush(Application application, Map<String, String> message) {
    }

    public void sendTokenToIntercom(Application application, String token) {
        this.token = token;
    }
}
