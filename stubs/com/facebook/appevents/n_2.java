// Stands in for a Facebook SDK app-events internal type.
package com.facebook.appevents;

public class n_2 {
}
