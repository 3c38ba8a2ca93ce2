// Stands in for GMS measurement's script value (UNDEFINED: undefined).
package com.google.android.gms.internal.measurement;

public class ScriptValue {
    public static final ScriptValue UNDEFINED = new ScriptValue();
}
