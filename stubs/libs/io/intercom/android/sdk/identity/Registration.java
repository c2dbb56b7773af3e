// Stand-in for the Intercom SDK's user registration (see ../Intercom.java).
package io.intercom.android.sdk.identity;

public class Registration {
    public String email;

    public Registration withEmail(String email) {
        this.email = email;
        return this;
    }
}
