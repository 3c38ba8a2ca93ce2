/*
 * Bundles unrelated singleton callbacks behind one class; apart from the sensitive-field check,
 * its methods do not call one another. isSensitiveView screens a TextView for password,
 * card-number, name, address, phone or e-mail input, calling isValidCardNumber on INSTANCE_1 for a
 * Luhn test, with each step wrapped by the Facebook crash shield so that failures read as not
 * sensitive. The other methods check a byte range for well-formed UTF-8, convert AES keys between
 * objects and proto form, build an encrypt-then-MAC primitive, register JSON encoders for
 * transport log types, build a SQLite open helper, and hand out one shared login logger.
 */
package net.rentarex;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.login.LoginLogger;
import com.google.android.gms.internal.ads.ListenerNotifier;
import com.google.android.gms.internal.ads.PrimitiveConstructionFunction;
import com.google.android.gms.internal.ads.ProtoKeySerialization;
import com.google.android.gms.internal.ads.ByteString;
import com.google.android.gms.internal.ads.KeyParsingFunction;
import com.google.android.gms.internal.ads.i30;
import com.google.android.gms.internal.ads.KeySerializationFunction;
import com.google.android.gms.internal.ads.Serialization;
import com.google.android.gms.internal.ads.AesCtrJceCipher;
import com.google.android.gms.internal.ads.InvalidProtocolBufferException;
import com.google.android.gms.internal.ads.EncryptThenAuthenticate;
import com.google.android.gms.internal.ads.AesGcmSivParametersBuilder;
import com.google.android.gms.internal.ads.AesCmacKey;
import com.google.android.gms.internal.ads.q30;
import com.google.android.gms.internal.ads.AesGcmSivParameters;
import com.google.android.gms.internal.ads.ExtensionRegistryLite;
import com.google.android.gms.internal.ads.AesCtrHmacAeadKey;
import com.google.android.gms.internal.ads.AesGcmSivProtoSerialization;
import com.google.android.gms.internal.ads.AesCmacParameters;
import com.google.android.gms.internal.ads.AesCmacKeyProto;
import com.google.android.gms.internal.ads.AesGcmSivKey;
import com.google.android.gms.internal.ads.AesCmacProtoSerialization;
import com.google.android.gms.internal.ads.PrfMac;
import com.google.android.gms.internal.ads.PrfHmacJce;
import com.google.android.gms.internal.ads.AesCmacParams;
import com.google.android.gms.internal.ads.SecretBytes;
import com.google.android.gms.internal.ads.KeyBuilder;
import com.google.android.gms.internal.ads.AesCtrHmacAeadParameters;
import com.google.android.gms.internal.ads.y70;
import com.google.android.gms.internal.ads.MessageBuilder;
import com.google.android.gms.internal.ads.z71;
import com.google.android.gms.internal.measurement.FlagHolderSupplier;
import com.google.android.gms.internal.measurement.FlagHolder;
import com.google.android.gms.internal.measurement.Utf8;
import com.google.common.collect.b2_2;

import flags.FlagList;
import flags.FlagSource;

import java.security.GeneralSecurityException;
import java.util.List;
import java.util.regex.Pattern;

import javax.crypto.spec.SecretKeySpec;

import com.google.android.datatransport.cct.internal.AutoValue_ClientInfo;
import com.google.android.datatransport.cct.internal.AutoValue_BatchedLogRequest;
import com.google.android.datatransport.cct.internal.AutoValue_LogEvent;
import com.google.android.datatransport.cct.internal.AutoValue_NetworkConnectionInfo;
import com.google.android.datatransport.cct.internal.AutoValue_LogRequest;
import com.google.android.datatransport.cct.internal.AutoValue_AndroidClientInfo;
import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.android.datatransport.cct.internal.LogEvent;
import com.google.android.datatransport.cct.internal.NetworkConnectionInfo;
import com.google.android.datatransport.cct.internal.LogRequest;
import com.google.android.datatransport.cct.internal.AndroidClientInfo;
import com.google.android.datatransport.cct.internal.ClientInfo;
import com.google.android.datatransport.cct.internal.BatchedLogRequestEncoder;
import com.google.android.datatransport.cct.internal.LogRequestEncoder;
import com.google.android.datatransport.cct.internal.LogEventEncoder;
import com.google.android.datatransport.cct.internal.ClientInfoEncoder;
import com.google.android.datatransport.cct.internal.NetworkConnectionInfoEncoder;
import com.google.android.datatransport.cct.internal.AndroidClientInfoEncoder;

public final class CardFieldValidator implements ListenerNotifier, y70, PrimitiveConstructionFunction, KeyParsingFunction, KeySerializationFunction, androidx.sqlite.db.HelperFactory, FlagSource {
    /**
     * The instances carry no state of their own; isSensitiveView uses INSTANCE_1 as the object its
     * per-check crash-shield state is looked up and reported under.
     */
    public static final CardFieldValidator INSTANCE_1 = new CardFieldValidator();
    public static final CardFieldValidator INSTANCE_2 = new CardFieldValidator();
    public static final CardFieldValidator INSTANCE_3 = new CardFieldValidator();
    public static final CardFieldValidator INSTANCE_4 = new CardFieldValidator();
    public static final CardFieldValidator INSTANCE_5 = new CardFieldValidator();
    public static final CardFieldValidator INSTANCE_6 = new CardFieldValidator();
    public static final CardFieldValidator INSTANCE_7 = new CardFieldValidator();
    public static final CardFieldValidator INSTANCE_8 = new CardFieldValidator();
    public static final CardFieldValidator INSTANCE_9 = new CardFieldValidator();
    /**
     * Static, so all instances share one logger; getLoginManager creates it on its first call and
     * never replaces it.
     */
    public static LoginLogger loginManager;

    @Override
    public void l(boolean flag, Context context, q30 callback) {
    }

    /**
     * Checks bytes[index, limit) for well-formed UTF-8; an empty range returns true. The first
     * loop skips a leading ASCII run, and the second consumes one whole sequence per pass. Bytes
     * are signed, so thresholds are negative: -32 is 0xE0, -16 is 0xF0, and -65 is 0xBF, the
     * highest continuation byte.
     */
    public static boolean isValidUtf8(byte[] bytes, int index, int limit) {
        while (index < limit && bytes[index] >= 0) {
            index++;
        }
        while (index < limit) {
            int next = index + 1;
            int lead = bytes[index];
            // A non-negative lead is ASCII and skips straight to index = next; only unsigned
            // values 0x80 and above enter this branch.
            if (lead < 0) {
                if (lead < -32) {
                    // Two-byte sequence
                    if (next >= limit) {
                        return false;
                    }
                    // Leads below -62 are continuation bytes or the overlong 0xC0/0xC1, so only
                    // -62..-33 may start a two-byte sequence; for example -61, -87 (0xC3 0xA9)
                    // advances index by 2.
                    if (lead >= -62) {
                        index = next + 1;
                        // Every signed byte at or below -65 lies in 0x80..0xBF, so one comparison
                        // identifies a continuation byte.
                        if (bytes[next] <= -65) {
                            continue;
                        }
                    }
                    return false;
                }
                if (lead < -16) {
                    // Three-byte sequence
                    if (next < limit - 1) {
                        int last = next + 1;
                        byte second = bytes[next];
                        // After 0xE0 the second byte must be at least -96 (0xA0), rejecting
                        // overlong forms; after 0xED it must stay below -96, rejecting surrogate
                        // code points.
                        if (second <= -65 && (lead != -32 || second >= -96) && (lead != -19 || second < -96)) {
                            index = last + 1;
                            if (bytes[last] <= -65) {
                                continue;
                            }
                        }
                        return false;
                    }
                } else if (next < limit - 2) {
                    // Four-byte sequence
                    int third = next + 1;
                    int second = bytes[next];
                    if (second <= -65) {
                        second += 112;
                        // Adding 112 makes 0x90 (-112) zero, and the lead's low four bits shifted
                        // to the top decide the range, so the shift by 30 yields 0 only for
                        // U+10000..U+10FFFF. Examples: lead -16 (0xF0) with -112 gives 0 and is
                        // accepted; -16 with -128 gives -16 >> 30 = -1, rejected as overlong; -12
                        // (0xF4) with -112 gives 2^30 >> 30 = 1, rejected; leads 0xF8 and up make
                        // the sum negative.
                        if (second + (lead << 28) >> 30 == 0) {
                            int fourth = third + 1;
                            if (bytes[third] <= -65) {
                                next = fourth + 1;
                                if (bytes[fourth] <= -65) {
                                    index = next;
                                    continue;
                                }
                            }
                        }
                    }
                    return false;
                }
                // The range ends inside a multi-byte sequence
                CardFieldValidator validator = Utf8.processor;
                int remaining = limit - next;
                if (remaining == 1) {
                    byte second = bytes[next];
                } else if (remaining == 2) {
                    byte second = bytes[next];
                    byte third = bytes[next + 1];
                } else if (remaining != 0) {
                    throw new AssertionError();
                }
                return false;
            }
            index = next;
        }
        // Reached only when every sequence ended exactly at limit.
        return true;
    }

    @Override
    public Object getFlagValue() {
        List list = FlagList.entries;
        ((FlagHolder) FlagHolderSupplier.INSTANCE.get()).getClass();
        return ((Long) FlagHolder.D.get()).longValue();
    }

    @Override
    public androidx.sqlite.db.SupportSQLiteOpenHelper build(androidx.sqlite.db.HelperConfig config) {
        return new androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper(config.context, config.name, config.callback, config.useNoBackupDirectory, config.allowDataLossOnRecovery);
    }

    /**
     * Each log type is registered twice, under its declared type and its AutoValue class, both
     * with one shared encoder instance, so either class resolves to the same encoder. Any
     * EncoderConfig other than a JsonDataEncoderBuilder fails at the cast with ClassCastException.
     */
    public void registerSerializers(com.google.firebase.encoders.config.EncoderConfig config) {
        com.google.firebase.encoders.json.JsonDataEncoderBuilder registry = (com.google.firebase.encoders.json.JsonDataEncoderBuilder) config;
        registry.register(BatchedLogRequest.class, BatchedLogRequestEncoder.INSTANCE);
        registry.register(AutoValue_BatchedLogRequest.class, BatchedLogRequestEncoder.INSTANCE);
        registry.register(LogRequest.class, LogRequestEncoder.INSTANCE);
        registry.register(AutoValue_LogRequest.class, LogRequestEncoder.INSTANCE);
        registry.register(LogEvent.class, LogEventEncoder.INSTANCE);
        registry.register(AutoValue_LogEvent.class, LogEventEncoder.INSTANCE);
        registry.register(ClientInfo.class, ClientInfoEncoder.INSTANCE);
        registry.register(AutoValue_ClientInfo.class, ClientInfoEncoder.INSTANCE);
        registry.register(NetworkConnectionInfo.class, NetworkConnectionInfoEncoder.INSTANCE);
        registry.register(AutoValue_NetworkConnectionInfo.class, NetworkConnectionInfoEncoder.INSTANCE);
        registry.register(AndroidClientInfo.class, AndroidClientInfoEncoder.INSTANCE);
        registry.register(AutoValue_AndroidClientInfo.class, AndroidClientInfoEncoder.INSTANCE);
    }

    @Override
    public ProtoKeySerialization serializeKey(com.galvator.libs.network.JsonObjectListener parameters) throws GeneralSecurityException {
        AesCmacKey key = (AesCmacKey) parameters;
        z71 serialization = AesCmacProtoSerialization.a;
        MessageBuilder keyBuilder = AesCmacKeyProto.newBuilder();
        MessageBuilder paramsBuilder = AesCmacParams.newBuilder();
        AesCmacParameters keyParams = key.parameters;
        int size = keyParams.keySizeBytes;
        // Each write to a protobuf-lite builder's instance follows copyOnWrite, so a message
        // already returned by build() is never altered by later writes.
        paramsBuilder.copyOnWrite();
        AesCmacParams.setTagSize((AesCmacParams) paramsBuilder.instance, size);
        AesCmacParams params = (AesCmacParams) paramsBuilder.build();
        keyBuilder.copyOnWrite();
        AesCmacKeyProto.setParams((AesCmacKeyProto) keyBuilder.instance, params);
        byte[] keyBytes = key.keyBytes.toByteArray();
        ByteString keyValue = ByteString.copyFrom(keyBytes, 0, keyBytes.length);
        keyBuilder.copyOnWrite();
        AesCmacKeyProto.setKeyValue((AesCmacKeyProto) keyBuilder.instance, keyValue);
        return ProtoKeySerialization.create("type.googleapis.com/google.crypto.tink.AesCmacKey", ((AesCmacKeyProto) keyBuilder.build()).toByteString(), 2, AesCmacProtoSerialization.toProtoOutputPrefixType(keyParams.variant), key.idRequirement);
    }

    @Override
    public Object constructPrimitive(com.galvator.libs.network.JsonObjectListener parameters) throws GeneralSecurityException {
        AesCtrHmacAeadKey key = (AesCtrHmacAeadKey) parameters;
        Object marker = AesCtrJceCipher.d;
        byte[] aesKeyBytes = ((SecretBytes) key.aesKeyBytes.secretBytes).toByteArray();
        AesCtrHmacAeadParameters keyParams = key.parameters;
        int ivSize = keyParams.ivSizeBytes;
        AesCtrJceCipher cipher = new AesCtrJceCipher(ivSize, aesKeyBytes);
        String hashName = String.valueOf(keyParams.hashType);
        byte[] hmacKeyBytes = ((SecretBytes) key.hmacKeyBytes.secretBytes).toByteArray();
        SecretKeySpec spec = new SecretKeySpec(hmacKeyBytes, "HMAC");
        // The algorithm name is "HMAC" followed by the hash type's string form, e.g. HMACSHA256
        // when it prints as SHA256, while the SecretKeySpec itself is labelled only "HMAC".
        String algorithm = "HMAC".concat(hashName);
        PrfHmacJce mac = new PrfHmacJce(algorithm, spec);
        int tagSize = keyParams.tagSizeBytes;
        // The same tag size goes to the MAC wrapper and to the resulting EncryptThenAuthenticate.
        PrfMac prfMac = new PrfMac(mac, tagSize);
        byte[] prefix = key.outputPrefix.toByteArray();
        return new EncryptThenAuthenticate(cipher, prfMac, tagSize, prefix);
    }

    @Override
    public com.galvator.libs.network.JsonObjectListener parseKey(Serialization serialized) throws GeneralSecurityException {
        ProtoKeySerialization keyData = (ProtoKeySerialization) serialized;
        z71 serialization = AesGcmSivProtoSerialization.a;
        if (keyData.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
            try {
                // The parser does not declare InvalidProtocolBufferException, so this lets the catch below compile
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                AesGcmSivKey protoKey = AesGcmSivKey.parseFrom(keyData.value, ExtensionRegistryLite.EMPTY_REGISTRY_LITE);
                if (protoKey.getVersion() == 0) {
                    AesGcmSivParametersBuilder paramsBuilder = new AesGcmSivParametersBuilder((Object) null);
                    // Key size comes from the length of the stored key value rather than from a
                    // proto field, so a 16-byte value yields 16-byte parameters.
                    paramsBuilder.setKeySizeBytes(protoKey.getKeyValue().size());
                    paramsBuilder.variant = AesGcmSivProtoSerialization.toVariant(keyData.outputPrefixType);
                    AesGcmSivParameters params = paramsBuilder.build();
                    KeyBuilder keyBuilder = new KeyBuilder(23, 0);
                    keyBuilder.parameters = params;
                    keyBuilder.keyBytes = SecretBytes.copyFrom(protoKey.getKeyValue().toByteArray());
                    keyBuilder.idRequirement = keyData.idRequirement;
                    return keyBuilder.build();
                }
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            } catch (InvalidProtocolBufferException unused) {
                throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
            }
        }
        throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivProtoSerialization.parseKey");
    }

    @Override
    public void notifyListener(Object listener) {
        ((i30) listener).d();
    }

    /**
     * Tests checks in order — password by input type or transformation, card number, person name,
     * postal address, phone, then e-mail by input type or by current text matching
     * Patterns.EMAIL_ADDRESS — and returns true at the first match. A failure inside one check
     * counts as false and the next check still runs; a failure outside them makes the whole call
     * false.
     */
    public static final boolean isSensitiveView(View view) {
        if (com.facebook.internal.instrument.crashshield.CrashShieldHandler.isDisabled(CardFieldValidator.class)) {
            return false;
        }
        try {
            if (!(view instanceof TextView)) {
                return false;
            }
            // If the crash shield is disabled for INSTANCE_1, every inner check is skipped and
            // isValidCardNumber also returns false, so the result is false even for a password
            // field.
            CardFieldValidator validator = INSTANCE_1;
            TextView textView = (TextView) view;

            boolean isPassword = false;
            if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.isDisabled(validator)) {
                try {
                    // The whole input type is compared, so the password variation matches only that
                    // exact value, not combined with other bits. The same holds for the checks below.
                    isPassword = textView.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD
                            || textView.getTransformationMethod() instanceof PasswordTransformationMethod;
                } catch (Throwable th) {
                    com.facebook.internal.instrument.crashshield.CrashShieldHandler.handle(validator, th);
                    isPassword = false;
                }
            }
            // A password check that threw leaves isPassword false, so the card-number test still
            // runs.
            if (isPassword || validator.isValidCardNumber(textView)) {
                return true;
            }

            // Person name input
            boolean isPersonName = false;
            if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.isDisabled(validator)) {
                try {
                    isPersonName = textView.getInputType() == InputType.TYPE_TEXT_VARIATION_PERSON_NAME;
                } catch (Throwable th) {
                    com.facebook.internal.instrument.crashshield.CrashShieldHandler.handle(validator, th);
                    isPersonName = false;
                }
            }
            if (isPersonName) {
                return true;
            }

            // Postal address input
            boolean isPostalAddress = false;
            if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.isDisabled(validator)) {
                try {
                    isPostalAddress = textView.getInputType() == InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS;
                } catch (Throwable th) {
                    com.facebook.internal.instrument.crashshield.CrashShieldHandler.handle(validator, th);
                    isPostalAddress = false;
                }
            }
            if (isPostalAddress) {
                return true;
            }

            // Phone number input
            boolean isPhone = false;
            if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.isDisabled(validator)) {
                try {
                    isPhone = textView.getInputType() == InputType.TYPE_CLASS_PHONE;
                } catch (Throwable th) {
                    com.facebook.internal.instrument.crashshield.CrashShieldHandler.handle(validator, th);
                    isPhone = false;
                }
            }
            if (isPhone) {
                return true;
            }

            // E-mail input, or text that looks like an e-mail address
            boolean isEmail = false;
            if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.isDisabled(validator)) {
                try {
                    if (textView.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
                        isEmail = true;
                    } else {
                        // Text is read only when the input type is not the e-mail variation; null
                        // or empty text leaves isEmail false, while a plain text field whose
                        // current text matches the pattern is still flagged.
                        String text = ViewTextHelper.getText(textView);
                        if (text != null && text.length() != 0) {
                            isEmail = Patterns.EMAIL_ADDRESS.matcher(text).matches();
                        }
                    }
                } catch (Throwable th) {
                    com.facebook.internal.instrument.crashshield.CrashShieldHandler.handle(validator, th);
                    isEmail = false;
                }
            }
            return isEmail;
        } catch (Throwable th) {
            com.facebook.internal.instrument.crashshield.CrashShieldHandler.handle(CardFieldValidator.class, th);
            return false;
        }
    }

    /**
     * Creates the shared logger on the first call only, from the activity or, when it is null, the
     * SDK application context. Later calls with another or a null activity get that same logger,
     * built with the first call's context.
     */
    public synchronized LoginLogger getLoginManager(Activity activity) {
        Context context;
        if (activity != null) {
            context = activity;
        } else {
            context = FacebookSdk.getApplicationContext();
        }
        if (loginManager == null) {
            loginManager = new LoginLogger(context, FacebookSdk.getApplicationId());
        }
        return loginManager;
    }

    /**
     * Strips all whitespace, accepts 12 to 19 remaining characters, and requires every one to be a
     * digit and the Luhn sum to be a multiple of 10; separators such as dashes make it false.
     * Example: 4111 1111 1111 1111 strips to 16 digits; the undoubled digits from the right sum to
     * 8, the seven doubled 1s give 14 and the doubled 4 gives 8, so the total of 30 passes.
     */
    public boolean isValidCardNumber(TextView textView) {
        boolean disabled = com.facebook.internal.instrument.crashshield.CrashShieldHandler.isDisabled(this);
        boolean isValid = false;
        if (disabled) {
            return false;
        }
        try {
            String text = ViewTextHelper.getText(textView);
            Pattern whitespace = Pattern.compile("\\s");
            b2_2.d(whitespace, "compile(pattern)");
            b2_2.e(text, "input");
            String digits = whitespace.matcher(text).replaceAll("");
            b2_2.d(digits, "nativePattern.matcher(in…).replaceAll(replacement)");
            int length = digits.length();
            if (length >= 12 && length <= 19) {
                // Luhn checksum
                int sum = 0;
                boolean doubled = false;
                for (int index = length - 1; index >= 0; index--) {
                    char charAt = digits.charAt(index);
                    // Character.isDigit also accepts non-ASCII decimal digits, which
                    // Character.digit then converts, so they count like 0-9.
                    if (!Character.isDigit(charAt)) {
                        return false;
                    }
                    int digit = Character.digit((int) charAt, 10);
                    if (digit < 0) {
                        throw new IllegalArgumentException("Char " + charAt + " is not a decimal digit");
                    }
                    if (doubled) {
                        digit *= 2;
                        if (digit > 9) {
                            // Equivalent to subtracting 9: 7 doubles to 14, and 14 % 10 + 1 = 5.
                            digit = (digit % 10) + 1;
                        }
                    }
                    sum += digit;
                    doubled = !doubled;
                }
                if (sum % 10 == 0) {
                    isValid = true;
                }
            }
            return isValid;
        } catch (Throwable th) {
            com.facebook.internal.instrument.crashshield.CrashShieldHandler.handle(this, th);
            return false;
        }
    }
}
