// Stand-in for the Facebook SDK's ProfileManager (d: its companion, c: the current profile, null as no one is logged in).
package com.facebook;

public final class x0_2 {
    public static final u_2 d = new u_2();
    static final x0_2 instance = new x0_2();
    public Profile c;
}
