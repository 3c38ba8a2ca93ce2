// Stand-in for the Facebook SDK's Profile (O: the profile link).
package com.facebook;

import android.net.Uri;

public final class Profile {
    public final Uri O;

    public Profile(Uri link) {
        O = link;
    }
}
