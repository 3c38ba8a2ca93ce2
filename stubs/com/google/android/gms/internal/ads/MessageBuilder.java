// Stands in for a protobuf message builder (shaded in the ads SDK): instance is the message being built.
package com.google.android.gms.internal.ads;

public class MessageBuilder {
    public Object instance;

    public MessageBuilder(Object message) {
        this.instance = message;
    }

    /**
     * Does nothing, unlike protobuf, which first copies an already built message, so later edits
     * here change messages already built.
     */
    public void copyOnWrite() {
    }

    public Object build() {
        return instance;
    }
}
