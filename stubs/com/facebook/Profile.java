// Stand-in for the Facebook SDK's Profile (its profile link).
package com.facebook;

import android.net.Uri;

public final class Profile {
    public final Uri linkUri;

    public Profile(Uri link) {
        linkUri = link;
    }
}
