// Stands in for Firebase encoders' EncoderConfig (where object encoders are registered).
package com.google.firebase.encoders.config;

public interface EncoderConfig {
}
