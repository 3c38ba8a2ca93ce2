// Stands in for Firebase encoders' JsonDataEncoderBuilder: keeps the encoder registered for each class.
package com.google.firebase.encoders.json;

import java.util.HashMap;
import java.util.Map;

public final class JsonDataEncoderBuilder implements com.google.firebase.encoders.config.EncoderConfig {
    public final Map<Class<?>, Object> encoders = new HashMap<>();

    public JsonDataEncoderBuilder register(Class<?> type, Object encoder) {
        encoders.put(type, encoder);
        return this;
    }
}
