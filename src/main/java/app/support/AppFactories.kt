/*
 * Gathers many unrelated callbacks behind one open class: creating ViewModels, rebuilding saved
 * state, choosing retry delays and fallbacks after load errors, detecting text direction, and
 * serializing or building keys. The companion holds shared instances and stateless static helpers.
 * The only shared mutable state is the lazily created instance. The instance methods are
 * independent and need no call order.
 */
package app.support

import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import bidi.DirectionAlgorithm
import bidi.DirectionHeuristic
import bidi.DirectionHeuristics

import com.google.android.gms.internal.ads.ListenerNotifier
import com.google.android.gms.internal.ads.PrimitiveConstructionFunction
import com.google.android.gms.internal.ads.OutputPrefixType
import com.google.android.gms.internal.ads.LegacyKmsAeadKey
import com.google.android.gms.internal.ads.ProtoKeySerialization
import com.google.android.gms.internal.ads.LegacyKmsAeadProtoSerialization
import com.google.android.gms.internal.ads.h51
import com.google.android.gms.internal.ads.KeySerializationFunction
import com.google.android.gms.internal.ads.lc1
import com.google.android.gms.internal.ads.m30
import com.google.android.gms.internal.ads.JsonObjectParser
import com.google.android.gms.internal.ads.ParsedJsonObject
import com.google.android.gms.internal.ads.KmsAeadKey
import com.google.android.gms.internal.ads.SecretBytes
import com.google.android.gms.internal.ads.KmsAeadKeyFormat
import com.google.android.gms.internal.ads.MessageBuilder
import com.google.android.gms.internal.ads.z71
import com.google.android.gms.internal.measurement.FlagHolderSupplier
import com.google.android.gms.internal.measurement.FlagHolder

import datasource.CleartextNotPermittedException
import datasource.DataSourceException
import datasource.InvalidResponseCodeException
import datasource.UnexpectedLoaderException

import fallback.FallbackOptions

import flags.FlagRegistry
import flags.ValueSource

import java.io.FileNotFoundException
import java.security.GeneralSecurityException

import loading.LoadErrorInfo

import media.MediaParserException

import org.json.JSONObject

import selection.FallbackSelection

import status.StatusListener

import tasks.TaskContinuation
import tasks.TaskHandle

open class AppFactories() : StatusListener, ViewModelProvider.Factory, ListenerNotifier, JsonObjectParser, TaskContinuation, PrimitiveConstructionFunction, KeySerializationFunction,
    ValueSource, DirectionAlgorithm {

    /**
     * The variant argument is ignored.
     */
    constructor(variant: Int) : this()

    companion object {
        @JvmField
        var instance: AppFactories? = null
        @JvmField
        val FACTORY: AppFactories = AppFactories()
        @JvmField
        val DEFAULT: AppFactories = AppFactories()
        @JvmField
        val FACTORY_2: AppFactories = AppFactories()
        @JvmField
        val FACTORY_3: AppFactories = AppFactories()
        @JvmField
        val FACTORY_4: AppFactories = AppFactories()
        @JvmField
        val FACTORY_5: AppFactories = AppFactories()
        @JvmField
        val FACTORY_6: AppFactories = AppFactories()

        // Builds a handle from a restored state, falling back to the default values
        @JvmStatic
        fun createHandle(restoredState: Bundle?, defaultState: Bundle?): SavedStateHandle {
            // Without restored state, the handle starts from a copy of the default bundle, or
            // empty when that is null too.
            if (restoredState == null) {
                return if (defaultState == null) {
                    SavedStateHandle()
                } else {
                    val state = HashMap<String, Any?>()
                    for (key in defaultState.keySet()) {
                        state[key] = defaultState.get(key)
                    }
                    SavedStateHandle(state)
                }
            }
            // The bundle needs the handle's class loader before its Parcelable lists can be read.
            val classLoader = SavedStateHandle::class.java.classLoader
            restoredState.classLoader = classLoader!!
            val keys: ArrayList<*>? = restoredState.getParcelableArrayList<Parcelable>("keys")
            val values: ArrayList<*>? = restoredState.getParcelableArrayList<Parcelable>("values")
            // Keys and values are parallel lists: either missing or of unequal length throws
            // IllegalStateException.
            check(keys != null && values != null && keys.size == values.size) {
                "Invalid bundle passed as restored state"
            }
            // A LinkedHashMap keeps the saved key order; a non-String key makes the cast throw.
            val state = LinkedHashMap<String, Any?>()
            for (i in 0 until keys.size) {
                state[keys[i] as String] = values[i]
            }
            return SavedStateHandle(state)
        }

        // Compares values, ignoring one pair of parentheses that wraps the whole current value
        @JvmStatic
        fun matchesCurrent(current: String, other: String?): Boolean {
            // Only current is unwrapped, one layer deep, and its inside is trimmed. "( abc )"
            // matches "abc" because depth returns to 0 only at the last index. "(a)(b)" fails when
            // depth reaches 0 at index 2. "((x)" ends at depth 1. An empty current, or one not
            // starting with '(', never counts as wrapped.
            if (current == other) {
                return true
            }
            var wrapped = false
            if (current.isNotEmpty()) {
                var depth = 0
                var index = 0
                var balanced = true
                while (index < current.length) {
                    val charAt = current[index]
                    if (index == 0 && charAt != '(') {
                        balanced = false
                        break
                    }
                    if (charAt == '(') {
                        depth++
                    } else if (charAt == ')' && --depth == 0 && index != current.length - 1) {
                        balanced = false
                        break
                    }
                    index++
                }
                wrapped = balanced && depth == 0
            }
            return if (!wrapped) {
                false
            } else {
                current.substring(1, current.length - 1).trim() == other
            }
        }

        @JvmStatic
        fun getFallbackSelection(options: FallbackOptions, info: LoadErrorInfo): FallbackSelection? {
            val exception = info.exception
            // Only InvalidResponseCodeException with one of these HTTP statuses can get a
            // fallback; every other error returns null.
            val isHttpFailure = exception is InvalidResponseCodeException &&
                    (exception.responseCode == 403 || exception.responseCode == 404 ||
                            exception.responseCode == 410 || exception.responseCode == 416 ||
                            exception.responseCode == 500 || exception.responseCode == 503)
            if (!isHttpFailure) {
                return null
            }
            // Fallback 1 is preferred with 300000L; fallback 2 gets 60000L only when 1 is
            // unavailable.
            if (options.isFallbackAvailable(1)) {
                return FallbackSelection(1, 300000L)
            }
            if (options.isFallbackAvailable(2)) {
                return FallbackSelection(2, 60000L)
            }
            return null
        }

        @JvmStatic
        fun getInstance(): AppFactories {
            // Created on first call and reused after that.
            if (instance == null) {
                instance = AppFactories()
            }
            return instance!!
        }

        // Returns the unset time marker for errors that are not retried
        @JvmStatic
        fun getRetryDelayMs(info: LoadErrorInfo): Long {
            // These four exception types, or any DataSourceException with reason 2008 anywhere in
            // the cause chain, get the constant at the end. Everything else gets a delay growing
            // by 1000 per error and capped at 5000. For example, errorCount 1 gives 0, 3 gives
            // 2000 and 8 gives 5000.
            var error: Throwable? = info.exception
            if (error !is MediaParserException && error !is FileNotFoundException &&
                error !is CleartextNotPermittedException && error !is UnexpectedLoaderException
            ) {
                val defaultReason = DataSourceException.DEFAULT_REASON
                var outOfRange = false
                while (error != null) {
                    if (error is DataSourceException && error.reason == 2008) {
                        outOfRange = true
                        break
                    }
                    error = error.cause
                }
                if (!outOfRange) {
                    return Math.min((info.errorCount - 1) * 1000, 5000).toLong()
                }
            }
            return -9223372036854775807L
        }
    }

    override fun get(): Any {
        val flags: List<*> = FlagRegistry.FLAGS
        // The supplier's value must be a FlagHolder, or the cast throws; the result comes from the
        // static FlagHolder.o cast to Long.
        FlagHolderSupplier.INSTANCE.get() as FlagHolder
        return FlagHolder.o.get() as Long
    }

    // States: 2 = undecided, 1 = left-to-right, 0 = right-to-left
    override fun checkDirection(sequence: CharSequence, count: Int): Int {
        // Stops at the first strongly directional character among the first count characters. Java
        // directionality 0, 14 and 15 (left-to-right, and its embedding and override) give 1.
        // Values 1, 2, 16 and 17 (right-to-left, Arabic, and their embedding and override) give 0.
        // Digits and neutrals leave it at 2, so "12 abc" returns 1 at 'a'.
        var state = 2
        var index = 0
        while (index < count && state == 2) {
            val directionality = Character.getDirectionality(sequence[index]).toInt()
            val heuristic: DirectionHeuristic = DirectionHeuristics.DEFAULT
            state = when (directionality) {
                0, 14, 15 -> 1
                1, 2, 16, 17 -> 0
                else -> 2
            }
            index++
        }
        return state
    }

    /**
     * Uses the public or declared no-arg constructor by reflection. The three reflection failures
     * are rethrown as RuntimeException, but exceptions thrown by the constructor itself pass
     * through unwrapped.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        try {
            return modelClass.getDeclaredConstructor().newInstance()
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
    }

    @Throws(GeneralSecurityException::class)
    override fun serializeKey(parameters: com.galvator.libs.network.JsonObjectListener): ProtoKeySerialization {
        // Parameters must be a LegacyKmsAeadKey. Its key URI goes into a format message, the
        // format goes into a key message, and the key bytes are wrapped with the type URL, 5, RAW
        // prefixing and no id.
        val params = parameters as LegacyKmsAeadKey
        val registry: z71 = LegacyKmsAeadProtoSerialization.a
        val keyBuilder: MessageBuilder = KmsAeadKey.newBuilder()
        val formatBuilder: MessageBuilder = KmsAeadKeyFormat.newBuilder()
        val keyUri = params.parameters.keyUri
        // copyOnWrite readies the builder's own instance before the static setter writes into it.
        formatBuilder.copyOnWrite()
        KmsAeadKeyFormat.setKeyUri(formatBuilder.instance as KmsAeadKeyFormat, keyUri)
        val format = formatBuilder.build() as KmsAeadKeyFormat
        keyBuilder.copyOnWrite()
        KmsAeadKey.setParams(keyBuilder.instance as KmsAeadKey, format)
        return ProtoKeySerialization.create(
            "type.googleapis.com/google.crypto.tink.KmsAeadKey",
            (keyBuilder.build() as KmsAeadKey).toByteString(),
            5,
            OutputPrefixType.RAW,
            null
        )
    }

    /**
     * Extras are ignored; creation is the same as the single-argument form.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = create(modelClass)

    /**
     * Target must be an m30, otherwise the cast throws.
     */
    override fun notifyListener(target: Any?) {
        (target as m30).e()
    }

    /**
     * Maps 7 to 6 and every other code to 3.
     */
    open fun mapCode(code: Int): Int = if (code == 7) 6 else 3

    /**
     * Returns false unless a subclass overrides it.
     */
    open fun shouldHandle(spannable: Spannable): Boolean = false

    override fun transform(task: TaskHandle): Any? = task.getResult()

    override fun onIdle() {}

    override fun onStatus(code: Int, data: Any?) {
        // For codes 6, 7 and 8, data must be a Throwable or null or the cast throws; other codes
        // are ignored.
        if (code == 6 || code == 7 || code == 8) {
            val error = data as Throwable?
        }
    }

    override fun parse(json: JSONObject): Any = ParsedJsonObject(json)

    @Throws(GeneralSecurityException::class)
    override fun constructPrimitive(parameters: com.galvator.libs.network.JsonObjectListener): Any {
        // Parameters must be an h51; lc1 receives its key bytes as an array together with its
        // parameters.
        val key = parameters as h51
        return lc1((key.keyBytes.instance as SecretBytes).toByteArray(), key.parameters)
    }
}
