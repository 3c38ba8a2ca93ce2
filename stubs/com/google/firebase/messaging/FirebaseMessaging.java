// Stand-in for FirebaseMessaging: without Google Play services no token can be fetched.
package com.google.firebase.messaging;

import java.io.IOException;

public final class FirebaseMessaging {
    /** The blocking token fetch. */
    public String blockingGetToken() throws IOException {
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }
}
