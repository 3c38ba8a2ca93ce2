// Stands in for a Facebook SDK login internal (no Facebook login here).
package com.facebook.login;

public class k_2 {
    public void j0() {
    }
}
