// Stand-in for the Intercom Android SDK (io.intercom.android:intercom-sdk), whose Compose dependencies are not
// served here. Intercom is an outside messaging service: this keeps what the app hands it (user, events,
// launcher state) in memory and shows nothing.
package io.intercom.android.sdk;

import android.app.Application;
import io.intercom.android.sdk.identity.Registration;
import java.util.ArrayList;
import java.util.List;

public class Intercom {
    public enum Visibility { VISIBLE, GONE }

    private static Intercom client;

    public final String apiKey;
    public final String appId;
    public final List<String> events = new ArrayList<>();
    public Registration registration;
    public UserAttributes userAttributes;
    public Visibility launcherVisibility = Visibility.GONE;
    public Visibility inAppMessageVisibility = Visibility.VISIBLE;
    public int bottomPadding;

    private Intercom(String apiKey, String appId) {
        this.apiKey = apiKey;
        this.appId = appId;
    }

    public static synchronized void initialize(Application application, String apiKey, String appId) {
        client = new Intercom(apiKey, appId);
    }

    public static synchronized Intercom client() {
        if (client == null) throw new IllegalStateException("Please call Intercom.initialize() before requesting the client.");
        return client;
    }

    public void registerIdentifiedUser(Registration registration) { this.registration = registration; }

    public void updateUser(UserAttributes userAttributes) { this.userAttributes = userAttributes; }

    /**
     * Only the name is kept; the SDK's logEvent overload that also takes a metadata map is absent
     * here.
     */
    public void logEvent(String eventName) { events.add(eventName); }

    public void logout() {
        registration = null;
        userAttributes = null;
        events.clear();
    }

    public void setLauncherVisibility(Visibility visibility) { launcherVisibility = visibility; }

    public void setInAppMessageVisibility(Visibility visibility) { inAppMessageVisibility = visibility; }

    public void setBottomPadding(int bottomPadding) { this.bottomPadding = bottomPadding; }
}
