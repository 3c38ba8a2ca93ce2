/*
 * Gathers unrelated callbacks into one class with no instance fields, exposed through eight
 * singleton instances. The static initPurchaseTracking runs u_2.j(context) once per process. It
 * then queries purchase history or current purchases, but only while the flag that
 * BillingCallbackHandler keeps in u_2.C() is true. flushEventCaches logs the pending purchase
 * entries and clears them. isValidUtf8 is a standalone byte-level UTF-8 check. The remaining
 * methods implement single-method interfaces: Tink key serialization for AES-CTR-HMAC-AEAD, Tink
 * key parsing for AES-CMAC, a reflective lookup of a FLAC extractor constructor, fixed or
 * pass-through media and image callbacks, and a flag read.
 */
package app.compat;

import android.content.Context;

import com.facebook.u_2;
import com.google.android.gms.internal.ads.AesCtrHmacAeadProtoSerialization;
import com.google.android.gms.internal.ads.ListenerNotifier;
import com.google.android.gms.internal.ads.ParametersSerializationFunction;
import com.google.android.gms.internal.ads.AesCtrHmacAeadKeyFormat;
import com.google.android.gms.internal.ads.PrimitiveConstructionFunction;
import com.google.android.gms.internal.ads.ConstructorSupplier;
import com.google.android.gms.internal.ads.Parameters;
import com.google.android.gms.internal.ads.AesCtrKeyFormat;
import com.google.android.gms.internal.ads.HmacKeyFormat;
import com.google.android.gms.internal.ads.ProtoKeySerialization;
import com.google.android.gms.internal.ads.KeyParsingFunction;
import com.google.android.gms.internal.ads.KeyTemplate;
import com.google.android.gms.internal.ads.HmacParams;
import com.google.android.gms.internal.ads.Extractor;
import com.google.android.gms.internal.ads.AesCtrParams;
import com.google.android.gms.internal.ads.AesCmacParametersBuilder;
import com.google.android.gms.internal.ads.i30;
import com.google.android.gms.internal.ads.Serialization;
import com.google.android.gms.internal.ads.KeyTemplateProtoBuilder;
import com.google.android.gms.internal.ads.KeyTemplateProto;
import com.google.android.gms.internal.ads.lc1;
import com.google.android.gms.internal.ads.InvalidProtocolBufferException;
import com.google.android.gms.internal.ads.ExtensionRegistryLite;
import com.google.android.gms.internal.ads.AesCmacParameters;
import com.google.android.gms.internal.ads.AesCmacKeyProto;
import com.google.android.gms.internal.ads.t51;
import com.google.android.gms.internal.ads.AesCmacProtoSerialization;
import com.google.android.gms.internal.ads.SecretBytes;
import com.google.android.gms.internal.ads.KeyBuilder;
import com.google.android.gms.internal.ads.AesCtrHmacAeadParameters;
import com.google.android.gms.internal.ads.MessageBuilder;
import com.google.android.gms.internal.ads.z71;
import com.google.android.gms.internal.measurement.FlagHolderSupplier;
import com.google.android.gms.internal.measurement.FlagHolder;
import com.google.android.gms.internal.play_billing.i0_2;
import com.google.android.gms.internal.play_billing.u1_2;

import flags.FlagList;
import flags.FlagSource;

import java.util.concurrent.ConcurrentHashMap;

import tasks.ResponseWrapper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import media.ExtractorInput;
import media.UnseekableSeekMap;
import media.PositionLookup;

import image.pipeline.Options;

import resources.ResourceHandle;

import conversion.Converter;
import playback.StreamSeeker;
import safety.CrashShield;

public final class ServiceHelper implements ConstructorSupplier, ListenerNotifier, ParametersSerializationFunction, PrimitiveConstructionFunction, KeyParsingFunction, i0_2, Converter, FlagSource, StreamSeeker {
   /**
    * With no instance fields, every instance behaves the same, so these singletons differ only in
    * identity.
    */
   public static final ServiceHelper instanceOne = new ServiceHelper();
   public static final ServiceHelper instanceTwo = new ServiceHelper();
   public static final ServiceHelper instanceThree = new ServiceHelper();
   public static final ServiceHelper instanceFour = new ServiceHelper();
   public static final ServiceHelper instanceFive = new ServiceHelper();
   public static final ServiceHelper instanceSix = new ServiceHelper();
   public static final ServiceHelper instanceSeven = new ServiceHelper();
   public static final ServiceHelper instanceEight = new ServiceHelper();

   public ServiceHelper() {
   }

   /**
    * Does nothing when CrashShield has disabled this class. A throwable raised in the body is
    * handed to CrashShield.handleThrowable instead of reaching the caller.
    */
   public static final void initPurchaseTracking(Context context) {
      if(CrashShield.isDisabled(ServiceHelper.class)) {
         return;
      }
      try {
         // Skips all work when the billing library's Purchase class cannot be found.
         if(ReflectionHelper.findClass("com.android.billingclient.api.Purchase") != null) {
            BillingClientWrapper wrapper;
            // Locking on the companion makes reading the initialized flag and setting it one step,
            // so concurrent callers cannot both run u_2.j(context).
            synchronized(BillingClientWrapper.companion) {
               boolean wrapperDisabled = CrashShield.isDisabled(BillingClientWrapper.class);
               AtomicBoolean initializedFlag = null;
               AtomicBoolean initialized;
               if(!wrapperDisabled) {
                  try {
                     initialized = BillingClientWrapper.initialized;
                  } catch (Throwable e) {
                     CrashShield.handleThrowable(BillingClientWrapper.class, e);
                     initialized = null;
                  }
               } else {
                  initialized = null;
               }
               // Initialize the SDK only once per process
               if(!initialized.get()) {
                  u_2.j(context);
                  if(!CrashShield.isDisabled(BillingClientWrapper.class)) {
                     try {
                        initializedFlag = BillingClientWrapper.initialized;
                     } catch (Throwable e) {
                        CrashShield.handleThrowable(BillingClientWrapper.class, e);
                     }
                  }
                  initializedFlag.set(true);
               }
               wrapper = BillingClientWrapper.getInstance();
            }

            // No query is attempted when getInstance returns null.
            if(wrapper == null) {
               return;
            }

            // BillingCallbackHandler sets this flag to true on onBillingSetupFinished and to false
            // on a disconnect. Purchases are therefore queried only while setup is reported as
            // finished.
            if(u_2.C().get()) {
               // PurchaseLogger.shouldQueryHistory chooses between a history query, which is
               // wrapped in a ResponseWrapper, and a direct purchase query.
               if(PurchaseLogger.shouldQueryHistory()) {
                  com.facebook.appevents.c_2 callback = new com.facebook.appevents.c_2(7);
                  if(!CrashShield.isDisabled(wrapper)) {
                     try {
                        wrapper.queryPurchaseHistory(new ResponseWrapper(wrapper, 19, callback));
                     } catch (Throwable e) {
                        CrashShield.handleThrowable(wrapper, e);
                     }
                  }
               } else {
                  wrapper.queryPurchases(new com.facebook.appevents.c_2(8));
               }
            }
         }
      } catch (Throwable e) {
         CrashShield.handleThrowable(ServiceHelper.class, e);
      }
   }

   /**
    * Returns true only when the first length bytes are complete, well-formed UTF-8. Overlong
    * forms, surrogates, code points above U+10FFFF, stray continuation bytes and a sequence cut
    * off at the end all give false. For example, {0x41, 0xC3, 0xA9}: the ASCII scan stops at index
    * 1, 0xC3 (-61) takes the two-byte path, 0xA9 (-87) is a continuation byte, index reaches 3 and
    * state ends at 0, so the result is true.
    */
   public static boolean isValidUtf8(byte[] buffer, int length) {
      int index;
      // Fast path: skips the leading run of ASCII bytes, which are non-negative as signed Java
      // bytes.
      for (index = 0; index < length && buffer[index] >= 0; index++) {
      }

      int state;
      // Each break out of this block leaves state nonzero for rejected or truncated input. Running
      // off the end of the loop sets state to 0, the only value that returns true.
      check: {
         if (index < length) {
            while (index < length) {
               int next = index + 1;
               state = buffer[index];
               fourByte: {
                  if (state < 0) {
                     invalid: {
                        // Continuation bytes 0x80..0xBF are -128..-65 as signed bytes. A lead byte
                        // below -32 (0xE0) can start at most a two-byte sequence, and a lead in
                        // the last position exits with its own nonzero value.
                        if (state < -32) {
                           if (next >= length) {
                              break check;
                           }
                           // The bound -62 is 0xC2, so the overlong leads 0xC0 and 0xC1 and stray
                           // continuation bytes fall through to state = -1.
                           if (state >= -62) {
                              index = next + 1;
                              if (buffer[next] <= -65) {
                                 continue;
                              }
                           }
                        } else {
                           // For a three-byte lead (0xE0..0xEF), the second byte must be a
                           // continuation byte. After 0xE0 it must be at least 0xA0, which rejects
                           // overlong forms. After 0xED it must be below 0xA0, which rejects
                           // UTF-16 surrogates.
                           if (state < -16) {
                              if (next < length - 1) {
                                 int third = next + 1;
                                 byte second = buffer[next];
                                 if (second <= -65 && (state != -32 || second >= -96) && (state != -19 || second < -96)) {
                                    index = third + 1;
                                    if (buffer[third] <= -65) {
                                       continue;
                                    }
                                 }
                                 break invalid;
                              }
                           } else if (next < length - 2) {
                              int third = next + 1;
                              int second = buffer[next];
                              if (second <= -65) {
                                 // Adding 112 maps the second byte to -16..47. Adding state << 28
                                 // then puts the lead's low nibble in the top bits, so the >> 30
                                 // test is zero only for F0 with 90..BF, F1..F3 with any
                                 // continuation byte, or F4 with 80..8F. This rejects overlong
                                 // forms, code points above U+10FFFF and leads above 0xF4 in one
                                 // test.
                                 second += 112;
                                 if (second + (state << 28) >> 30 == 0) {
                                    int fourth = third + 1;
                                    if (buffer[third] <= -65) {
                                       next = fourth + 1;
                                       if (buffer[fourth] <= -65) {
                                          break fourByte;
                                       }
                                    }
                                 }
                              }
                              break invalid;
                           }

                           // Input ends inside a multi-byte sequence
                           ServiceHelper processor = u1_2.a;
                           // Reached when a three- or four-byte lead has too few bytes left.
                           // remaining counts the bytes after the lead, and state is reloaded with
                           // the lead byte.
                           int remaining = length - next;
                           state = buffer[next - 1];
                           // Every returning branch leaves state nonzero: the low byte keeps the
                           // negative lead, or state becomes -1. Truncated input therefore always
                           // yields false.
                           if (remaining != 0) {
                              if (remaining != 1) {
                                 if (remaining != 2) {
                                    throw new AssertionError();
                                 }
                                 byte first = buffer[next];
                                 byte last = buffer[next + 1];
                                 if (state <= -12 && first <= -65 && last <= -65) {
                                    state = last << 16 ^ (first << 8 ^ state);
                                    break check;
                                 }
                              } else {
                                 byte first = buffer[next];
                                 if (state <= -12 && first <= -65) {
                                    state = first << 8 ^ state;
                                    break check;
                                 }
                              }
                           } else if (state <= -12) {
                              break check;
                           }
                        }
                     }
                     state = -1;
                     break check;
                  }
               }
               index = next;
            }
         }
         state = 0;
      }
      return state == 0;
   }

   /**
    * Reads the Long held in FlagHolder.g and narrows it to int, so values outside the int range
    * wrap. The FlagList and supplier lookups before the read do not contribute to the value.
    */
   @Override
   public final Object getFlagValue() {
      List flagList = FlagList.entries;
      ((FlagHolder)FlagHolderSupplier.INSTANCE.get()).getClass();
      return (int)((Long)FlagHolder.g.get()).longValue();
   }

   /**
    * Returns a seek map that cannot seek, built with Long.MIN_VALUE + 1 as its only argument.
    */
   @Override
   public final PositionLookup createUnsetTimestamp() {
      return new UnseekableSeekMap(-9223372036854775807L);
   }

   /**
    * Returns -1 for every input without reading from it.
    */
   @Override
   public final long getUnsetValue(ExtractorInput input) {
      return -1L;
   }

   /**
    * Casts the key to t51, so any other type throws ClassCastException. It then builds an lc1 from
    * the constant 1, the raw key bytes and the output prefix bytes.
    */
   @Override
   public final Object constructPrimitive(com.galvator.libs.network.JsonObjectListener key) throws GeneralSecurityException {
      t51 aesKey = (t51)key;
      return new lc1(1, ((SecretBytes)aesKey.keyBytes.instance).toByteArray(), aesKey.outputPrefix.toByteArray());
   }

   /**
    * Builds the AES-CTR-HMAC-AEAD key template from the inside out. IV size and AES key size go
    * into an AesCtrKeyFormat, and HMAC params and HMAC key size go into an HmacKeyFormat. Both are
    * nested in an AesCtrHmacAeadKeyFormat, which is wrapped with the type URL.
    */
   @Override
   public final KeyTemplate serializeParameters(Parameters parameters) throws GeneralSecurityException {
      AesCtrHmacAeadParameters aeadParameters = (AesCtrHmacAeadParameters)parameters;
      z71 serialization = AesCtrHmacAeadProtoSerialization.a;
      KeyTemplateProtoBuilder templateBuilder = KeyTemplateProto.newBuilder();
      templateBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey");
      MessageBuilder keyFormatBuilder = AesCtrHmacAeadKeyFormat.newBuilder();
      MessageBuilder ctrKeyFormatBuilder = AesCtrKeyFormat.newBuilder();
      MessageBuilder ctrParamsBuilder = AesCtrParams.newBuilder();
      int ivSize = aeadParameters.ivSizeBytes;
      // Each copyOnWrite precedes a write to builder.instance, so every setter changes a mutable
      // message owned by that builder.
      ctrParamsBuilder.copyOnWrite();
      AesCtrParams.setIvSize((AesCtrParams)ctrParamsBuilder.instance, ivSize);
      AesCtrParams ctrParams = (AesCtrParams)ctrParamsBuilder.build();
      ctrKeyFormatBuilder.copyOnWrite();
      AesCtrKeyFormat.setParams((AesCtrKeyFormat)ctrKeyFormatBuilder.instance, ctrParams);
      ctrKeyFormatBuilder.copyOnWrite();
      AesCtrKeyFormat.setKeySize((AesCtrKeyFormat)ctrKeyFormatBuilder.instance, aeadParameters.aesKeySizeBytes);
      AesCtrKeyFormat ctrKeyFormat = (AesCtrKeyFormat)ctrKeyFormatBuilder.build();
      keyFormatBuilder.copyOnWrite();
      AesCtrHmacAeadKeyFormat.setAesCtrKeyFormat((AesCtrHmacAeadKeyFormat)keyFormatBuilder.instance, ctrKeyFormat);
      MessageBuilder hmacKeyFormatBuilder = HmacKeyFormat.newBuilder();
      HmacParams hmacParams = AesCtrHmacAeadProtoSerialization.toHmacProtoParams(aeadParameters);
      hmacKeyFormatBuilder.copyOnWrite();
      HmacKeyFormat.setParams((HmacKeyFormat)hmacKeyFormatBuilder.instance, hmacParams);
      hmacKeyFormatBuilder.copyOnWrite();
      HmacKeyFormat.setKeySize((HmacKeyFormat)hmacKeyFormatBuilder.instance, aeadParameters.hmacKeySizeBytes);
      HmacKeyFormat hmacKeyFormat = (HmacKeyFormat)hmacKeyFormatBuilder.build();
      keyFormatBuilder.copyOnWrite();
      AesCtrHmacAeadKeyFormat.setHmacKeyFormat((AesCtrHmacAeadKeyFormat)keyFormatBuilder.instance, hmacKeyFormat);
      // The nested key format is serialized to bytes as the template value. The output prefix type
      // is derived from the parameters' variant.
      templateBuilder.setValue(((AesCtrHmacAeadKeyFormat)keyFormatBuilder.build()).toByteString());
      templateBuilder.setOutputPrefixType(AesCtrHmacAeadProtoSerialization.toProtoOutputPrefixType(aeadParameters.variant));
      return KeyTemplate.create((KeyTemplateProto)templateBuilder.build());
   }

   @Override
   public final ResourceHandle identity(ResourceHandle resource, Options options) {
      return resource;
   }

   @Override
   public final void onTimestamp(long position) {
   }

   @Override
   public final void notifyListener(Object o) {
      ((i30)o).c();
   }

   /**
    * Passes the pending map from u_2.z(), together with BillingClientWrapper.detailsMap, to
    * PurchaseLogger.logPurchases. It then empties the u_2.z() map so those entries are not passed
    * again on the next flush. detailsMap stays null when CrashShield has disabled
    * BillingClientWrapper or when reading it throws.
    */
   public final void flushEventCaches() {
      if(!CrashShield.isDisabled(this)) {
         ConcurrentHashMap detailsMap = null;
         try {
            PurchaseLogger logger = PurchaseLogger.INSTANCE;
            u_2 companion = BillingClientWrapper.companion;
            ConcurrentHashMap pendingEvents = u_2.z();
            if(!CrashShield.isDisabled(BillingClientWrapper.class)) {
               try {
                  detailsMap = BillingClientWrapper.detailsMap;
               } catch (Throwable e) {
                  CrashShield.handleThrowable(BillingClientWrapper.class, e);
               }
            }

            PurchaseLogger.logPurchases(pendingEvents, detailsMap);
            u_2.z().clear();
         } catch (Throwable e) {
            CrashShield.handleThrowable(this, e);
         }
      }

   }

   @Override
   public final com.galvator.libs.network.JsonObjectListener parseKey(Serialization serialization) throws GeneralSecurityException {
      ProtoKeySerialization keySerialization = (ProtoKeySerialization)serialization;
      z71 parser = AesCmacProtoSerialization.a;
      // This IllegalArgumentException is thrown outside the try, so it reaches the caller as is
      // rather than as a GeneralSecurityException.
      if(!keySerialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
         throw new IllegalArgumentException("Wrong type URL in call to AesCmacProtoSerialization.parseKey");
      }
      try {
         AesCmacKeyProto keyProto = AesCmacKeyProto.parseFrom(keySerialization.value, ExtensionRegistryLite.EMPTY_REGISTRY_LITE);
         if(keyProto.getVersion() != 0) {
            throw new GeneralSecurityException("Only version 0 keys are accepted");
         }

         // Any IllegalArgumentException raised while the parameters or key are built is caught
         // below and rethrown as a GeneralSecurityException without its cause.
         AesCmacParametersBuilder parametersBuilder = new AesCmacParametersBuilder(0);
         parametersBuilder.setKeySizeBytes(keyProto.getKeyValue().size());
         parametersBuilder.setTagSizeBytes(keyProto.getParams().getTagSize());
         parametersBuilder.variant = AesCmacProtoSerialization.toVariant(keySerialization.outputPrefixType);
         AesCmacParameters keyParameters = parametersBuilder.build();
         KeyBuilder keyBuilder = new KeyBuilder(24, 0);
         keyBuilder.parameters = keyParameters;
         keyBuilder.keyBytes = SecretBytes.copyFrom(keyProto.getKeyValue().toByteArray());
         keyBuilder.idRequirement = keySerialization.idRequirement;
         return keyBuilder.build();
      } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
         throw new GeneralSecurityException("Parsing AesCmacKey failed");
      }
   }

   /**
    * The argument is ignored, giving the same object as the no-argument constructor.
    */
   public ServiceHelper(Object o) {
   }

   @Override
   public final Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Class libraryClass = Class.forName("androidx.media3.decoder.flac.FlacLibrary");
      Object available = libraryClass.getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]);
      Class extractorClass;
      if(Boolean.TRUE.equals(available)) {
         // asSubclass throws ClassCastException if the loaded class is not an Extractor, before
         // any constructor is looked up.
         extractorClass = Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor.class);
         return extractorClass.getConstructor(new Class[]{Integer.TYPE});
      } else {
         extractorClass = null;
         return null;
      }
   }
}
