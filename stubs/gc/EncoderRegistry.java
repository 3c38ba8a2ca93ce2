// Stands in for Firebase encoders' JsonDataEncoderBuilder: keeps the encoder registered for each class.
package gc;

import java.util.HashMap;
import java.util.Map;

public final class EncoderRegistry implements fc.EncoderConfig {
    public final Map<Class<?>, Object> encoders = new HashMap<>();

    public EncoderRegistry register(Class<?> type, Object encoder) {
        encoders.put(type, encoder);
        return this;
    }
}
