// Stands in for Firebase encoders' EncoderConfig (where object encoders are registered).
package fc;

public interface EncoderConfig {
}
