// Stands in for GMS measurement's control-flow value (return, break, continue) that stops a block.
package com.google.android.gms.internal.measurement;

public class ControlValue extends ScriptValue {
    public final String kind;
    public final ScriptValue value;

    public ControlValue(String kind, ScriptValue value) {
        this.kind = kind;
        this.value = value;
    }
}
