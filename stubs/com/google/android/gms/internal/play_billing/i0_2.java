// Stands in for a Play Billing internal interface (nothing of it is called).
package com.google.android.gms.internal.play_billing;

public interface i0_2 {
}
