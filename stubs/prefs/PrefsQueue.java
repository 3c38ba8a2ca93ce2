// Stands in for Firebase Messaging's SharedPreferencesQueue (entries kept in preferences under one key).
package prefs;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

public class PrefsQueue {
    public final ArrayDeque<String> pending = new ArrayDeque<>();
    public SharedPreferences prefs;
    public String key;
    public String separator;
}
