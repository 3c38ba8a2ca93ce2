// Stand-in for the Facebook SDK's ProfileManager (its companion, and the current profile: null as no one is logged in).
package com.facebook;

public final class ProfileManager {
    public static final u_2 Companion = new u_2();
    static final ProfileManager instance = new ProfileManager();
    public Profile currentProfile;
}
