/*
 * Runs one of 30 small jobs on a single target object: run() picks the job by taskId, and each job
 * casts target to the type it expects, then acts on it. Most jobs are a few calls, such as
 * flushing, decrementing a latch, closing a stream, recreating an activity or trimming a file
 * cache. The largest job, transformAndSendRequest, turns a GraphRequest's parameters into event
 * maps and appends them to the shared CapiEvents.transformedEvents queue. It then caps that queue,
 * removes a batch of up to 10 and posts the batch as JSON over HttpURLConnection. No state is kept
 * in the runner itself; everything it reads or changes lives in the target.
 */
package app.task

import android.content.Context
import android.app.Activity
import android.os.Build
import android.os.HandlerThread
import android.view.Surface
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import callback.Completion
import capi.CapiEvents
import capi.CapiMappings
import capi.CapiParam
import capi.CustomDataKey
import capi.DataSection
import capi.EventKey
import capi.EventSource
import com.facebook.LoggingBehavior
import com.facebook.internal.Logger
import com.galvator.libs.AppFiles
import com.facebook.internal.FileLruCache
import com.facebook.GraphRequest
import com.galvator.libs.BundleUtils
import dispatch.QueuedCall
import executor.TaskExecutor
import files.BufferFileFilter
import latch.CounterLatch
import ads.loader.ResourceUtils
import monitor.ScreenMonitor
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import net.rentarex.CardFieldValidator
import recreate.LifecycleCallbacks
import recreate.RecreateReflection
import render.FrameController
import render.RenderState
import requests.PendingRequest
import requests.RequestQueue
import response.ResponseWrapper
import safety.SafeGuard
import screen.ActivityViews
import scroll.ScrollState
import session.RequestSession
import session.SessionTask
import steps.WorkStep
import stream.StreamHolder
import tracking.TrackingWatcher
import video.SurfaceHolder
import views.ViewHierarchy
import views.ViewTracker
import work.WorkController
import worker.SyncWorker
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.PriorityQueue
import kotlin.concurrent.withLock

// Runs one of several small tasks on the target object; taskId selects which one.
class TaskRunner(val taskId: Int, val target: Any) : Runnable {
    /**
     * Each branch casts target without checking, so a taskId paired with a target of the wrong
     * type throws ClassCastException on the thread running this Runnable. Any taskId outside
     * 0..28, negatives included, falls through to releaseSurface.
     */
    override fun run() {
        when (taskId) {
            0 -> invalidateMenu()
            1 -> runRunnable()
            2 -> PendingAction.execute(target as PendingAction)
            3 -> {
                val local = target as IdleCloser

                // Clearing the scheduled flag, checking refCount and closing all happen under
                // local.lock, so they are atomic with respect to other code that synchronizes on
                // the same lock.
                synchronized(local.lock) {
                    local.isCloseScheduled = false
                    // If a reference was taken after the close was scheduled, refCount is above 0
                    // and only the flag is cleared. For example, with refCount 1 nothing is closed
                    // and a later schedule can try again.
                    if (local.refCount == 0) {
                        if (!local.isClosed) {
                            (local.onClose as Completion).complete()
                            local.release()
                        }
                    }
                }
            }
            4 -> recreateActivity()
            5 -> {
                // The bare cast smart-casts target to View for the next line, which requests the
                // soft keyboard for that view with flags 0.
                target as View
                (target.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(target, 0)
            }
            6 -> updateLifecycleState()
            7 -> {
                (target as ScrollState).pendingPosition = -1
            }
            8 -> closeStream()
            9 -> {
                // If SafeGuard reports AppEventQueue as disabled, the flush is skipped without any
                // log. Otherwise any Throwable from the flush goes to SafeGuard.handle instead of
                // escaping run.
                val reason = target as com.facebook.appevents.FlushReason
                if (!SafeGuard.isDisabled(com.facebook.appevents.AppEventQueue::class.java)) {
                    try {
                        com.facebook.appevents.AppEventQueue.flush(reason)
                    } catch (e: Throwable) {
                        SafeGuard.handle(com.facebook.appevents.AppEventQueue::class.java, e)
                    }
                }
            }
            10 -> transformAndSendRequest()
            11 -> {
                val watcher = target as TrackingWatcher
                if (!SafeGuard.isDisabled(TrackingWatcher::class.java)) {
                    try {
                        watcher.process()
                    } catch (e: Throwable) {
                        SafeGuard.handle(TrackingWatcher::class.java, e)
                    }
                }
            }
            12 -> scanViews()
            13 -> com.facebook.internal.w_2.g(target as com.facebook.internal.w_2)
            14 -> {
                val callback = target as com.facebook.internal.FeatureCheck
                // The feature check runs on this thread, and its result is handed straight to
                // callback.callback.onCompleted, so the callback also runs on this thread.
                val enabled = com.facebook.internal.FeatureManager.isEnabled(callback.feature)
                callback.callback.onCompleted(enabled)
            }
            15 -> {
                // only the type of the target is checked here
                target as com.facebook.appevents.n_2
            }
            16 -> trimCache()
            17 -> (target as com.facebook.login.k_2).j0()
            18 -> {
                val monitor = target as ScreenMonitor
                if (!SafeGuard.isDisabled(ScreenMonitor::class.java)) {
                    try {
                        monitor.scan()
                    } catch (e: Throwable) {
                        SafeGuard.handle(ScreenMonitor::class.java, e)
                    }
                }
            }
            19 -> {
                val controller = target as WorkController
                // The step is not run inline. It is wrapped in a WorkStep and handed to the
                // controller's own executor, which decides when and where it runs.
                val step = WorkStep(8, controller)
                (controller.taskExecutor as TaskExecutor).execute(step)
            }
            20 -> {
                BundleUtils.checkNotNull(target)
                // this task always ends in an exception
                throw NullPointerException()
            }
            21 -> flushSession()
            22 -> removeRequest()
            23 -> (target as RequestQueue).resolve(null)
            24 -> decrementCounter()
            // HandlerThread.quit stops the thread's looper, and any messages still queued on it
            // are dropped rather than processed.
            25 -> (target as HandlerThread).quit()
            26 -> resumeTask()
            27 -> stopFlag()
            28 -> stopRendering()
            else -> releaseSurface()
        }
    }

    private fun invalidateMenu() {
        // The bare cast smart-casts target for the next line, which makes the options menu be
        // built again on its next preparation.
        target as ComponentActivity
        target.invalidateOptionsMenu()
    }

    /**
     * Nothing happens for an activity that is already finishing. On API 28 and above it is a plain
     * recreate(). Below that, a reflective path is tried first, and a false result leads to the
     * plain recreate at the end.
     */
    private fun recreateActivity() {
        val activity = target as Activity
        if (!activity.isFinishing) {
            val sdk = Build.VERSION.SDK_INT
            val recreated: Boolean = if (sdk >= Build.VERSION_CODES.P) {
                activity.recreate()
                true
            } else run {
                // This is true only on API 26 and 27, the two levels where the reflected relaunch
                // method is called instead of recreate().
                val needsRelaunch = sdk == Build.VERSION_CODES.O || sdk == Build.VERSION_CODES.O_MR1
                val relaunchMethod = RecreateReflection.requestRelaunchMethod
                // && binds tighter than ||, so the reflective path is abandoned in two cases. The
                // first is when a relaunch is needed but its Method is null. The second is when
                // both stop methods are null, at any SDK level.
                if (needsRelaunch && relaunchMethod == null ||
                    RecreateReflection.stopMethod == null && RecreateReflection.legacyStopMethod == null
                ) {
                    return@run false
                }
                try {
                    // A null token or a null activity thread ends the reflective path with false,
                    // so the plain recreate below runs.
                    val token = RecreateReflection.tokenField.get(activity) ?: return@run false
                    val activityThread = RecreateReflection.activityThreadField.get(activity) ?: return@run false
                    val application = activity.application
                    val callbacks = LifecycleCallbacks(activity)
                    // The callbacks object is registered on the application before the relaunch or
                    // recreate call below, so it is in place while that call runs.
                    application.registerActivityLifecycleCallbacks(callbacks)
                    val handler = RecreateReflection.mainHandler
                    // The QueuedCall goes through handler.post, so it runs later on the handler's
                    // thread, not inline before the relaunch.
                    handler.post(QueuedCall(callbacks, token, 1))
                    try {
                        if (needsRelaunch) {
                            // Arguments are passed by position, and their count and types must
                            // match the Method found by RecreateReflection. A mismatch makes
                            // invoke throw, the outer catch returns false, and the activity is
                            // recreated plainly.
                            relaunchMethod!!.invoke(
                                activityThread,
                                token,
                                null,
                                null,
                                0,
                                false,
                                null,
                                null,
                                false,
                                false
                            )
                        } else {
                            activity.recreate()
                        }
                    } finally {
                        // Being in finally, this second QueuedCall, carrying the application and
                        // callbacks, is posted even when the relaunch throws. The exception still
                        // reaches the outer catch.
                        handler.post(QueuedCall(application, callbacks, 2))
                    }
                    // true means the reflective path ran without throwing, so the fallback
                    // recreate below is skipped.
                    true
                } catch (e: Throwable) {
                    // Any Throwable, such as a reflective access or invocation failure, yields
                    // false and leads to the plain recreate.
                    false
                }
            }
            // fall back to a plain recreate when the reflective path is unavailable or failed
            if (!recreated) {
                activity.recreate()
            }
        }
    }

    private fun closeStream() {
        target as StreamHolder

        // All three changes happen under target.lock. If output.close throws, isOpen is already
        // false and the buffer is already reset, and the exception leaves run.
        synchronized(target.lock) {
            target.isOpen = false
            target.buffer.reset()
            target.output?.close()
        }
    }

    private fun updateLifecycleState() {
        target as ProcessLifecycleOwner

        // ON_PAUSE is dispatched when mResumedCounter is 0; ON_STOP follows only after a pause
        // (mPauseSent) and when mStartedCounter is 0, and mStopSent records that the stop was sent.
        if (target.mResumedCounter == 0) {
            // mPauseSent is set before ON_PAUSE is dispatched, so the check just below sees it in
            // the same pass. For example, with both counters at 0, ON_PAUSE and then ON_STOP are
            // sent in one call.
            target.mPauseSent = true
            target.mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }
        // With mResumedCounter 1, mStartedCounter 0 and no earlier pause, neither event is sent.
        if (target.mStartedCounter == 0 && target.mPauseSent) {
            target.mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            target.mStopSent = true
        }
    }

    private fun runRunnable() {
        target as ReportFullyDrawnExecutor

        val runnable = target.pendingRunnable
        // The runnable runs at most once per pending value. The field is cleared only after run()
        // returns, so if it throws, the runnable stays pending.
        if (runnable != null) {
            runnable.run()
            target.pendingRunnable = null
        }
    }

    private fun scanViews() {
        val tracker = target as ViewTracker

        // When SafeGuard has disabled ViewTracker, no views are scanned.
        if (SafeGuard.isDisabled(ViewTracker::class.java)) {
            return
        }
        try {
            val reference = tracker.activityReference
            try {
                // reference.get() is read twice, so the root view and the activity are each
                // null-checked below before use.
                val rootView = ActivityViews.getRootView(reference.get())
                val activity = reference.get()
                if (rootView != null && activity != null) {
                    // Views flagged by CardFieldValidator.isSensitiveView are skipped before their
                    // text is read.
                    for (view in ViewHierarchy.collectViews(rootView)) {
                        if (CardFieldValidator.isSensitiveView(view)) {
                            continue
                        }
                        val text = ViewHierarchy.getText(view)
                        // Only non-empty text of at most 300 characters is passed on. A
                        // 301-character label, or a view with empty text, is skipped.
                        if (text.isNotEmpty() && text.length <= 300) {
                            com.facebook.u_2.e(view, rootView, activity.localClassName)
                        }
                    }
                }
            } catch (e: Exception) {
                // a failed scan is skipped
            }
        } catch (e: Throwable) {
            SafeGuard.handle(ViewTracker::class.java, e)
        }
    }

    private fun transformAndSendRequest() {
        val request = target as GraphRequest
        // Splitting on "/" must give exactly two parts. For example, "123/activities" proceeds,
        // while "/123/activities" gives ["", "123", "activities"], which is logged and dropped, as
        // is a null path.
        val graphPathComponents = request.graphPath?.split("/")
        if (graphPathComponents == null || graphPathComponents.size != 2) {
            Logger.log(
                LoggingBehavior.DEVELOPER_ERRORS,
                "CAPITransformerWebRequests",
                "\n GraphPathComponents Error when logging: \n%s",
                request
            )
            return
        }

        // Reading CapiEvents.credentials throws UninitializedPropertyAccessException when they
        // were never set. That case is logged and nothing is sent.
        val url = try {
            val credentials = CapiEvents.credentials
            credentials.cloudBridgeUrl + "/capi/" + credentials.datasetId + "/events"
        } catch (e: UninitializedPropertyAccessException) {
            Logger.log(
                LoggingBehavior.DEVELOPER_ERRORS,
                "CAPITransformerWebRequests",
                "\n Credentials not initialized Error when logging: \n%s",
                e
            )
            return
        }

        val graphObject = request.graphObject
        val transformedRequest: List<Map<String, Any?>>? = if (graphObject != null) {
            // The graph object is flattened into a mutable map, and the request tag is stored
            // under "custom_events" so that it is routed with the other parameters.
            val params = AppFiles.jsonToMap(graphObject).toMutableMap()
            params["custom_events"] = request.tag as Any
            // This text dump, one key per line, is built only for the log call below.
            val requestData = StringBuilder()
            for (key in params.keys) {
                requestData.append(key)
                requestData.append(" : ")
                requestData.append(params[key])
                requestData.append(System.getProperty("line.separator"))
            }
            Logger.log(
                LoggingBehavior.APP_EVENTS,
                "CAPITransformerWebRequests",
                "\nGraph Request data: \n\n%s \n\n",
                requestData
            )

            val userData = LinkedHashMap<String, Any?>()
            val appData = LinkedHashMap<String, Any?>()
            val customEvents = ArrayList<Map<String, Any>>()
            val restOfData = LinkedHashMap<String, Any?>()
            val eventName = params["event"] as String
            // Only the two listed event names are converted. Any other value gives OTHER, which
            // leaves transformedRequest null, so nothing is queued or sent.
            val eventType = when (eventName) {
                "MOBILE_APP_INSTALL" -> EventSource.MOBILE_APP_INSTALL
                "CUSTOM_APP_EVENTS" -> EventSource.CUSTOM
                else -> EventSource.OTHER
            }

            if (eventType != EventSource.OTHER) {
                // A key matching an EventKey with a top-level mapping is routed by the ordinal of
                // its DataSection: 0 goes to user data, 1 to app data, and higher ordinals are
                // dropped. Reordering the DataSection constants therefore changes where fields
                // land.
                for ((key, value) in params) {
                    val eventKey = EventKey.values().firstOrNull { it.rawValue == key }
                    if (eventKey != null) {
                        val mapping = CapiMappings.topLevelMappings[eventKey]
                        if (mapping != null) {
                            when (mapping.section.ordinal) {
                                0 -> if (eventKey == EventKey.USER_DATA) {
                                    try {
                                        // The USER_DATA value is a JSON string whose entries are
                                        // merged into userData. If parsing fails, it is logged and
                                        // only that parameter is lost.
                                        userData.putAll(AppFiles.jsonToMap(JSONObject(value as String)))
                                    } catch (e: JSONException) {
                                        Logger.log(
                                            LoggingBehavior.APP_EVENTS,
                                            "AppEventsConversionsAPITransformer",
                                            "\n transformEvents JSONException: \n%s\n%s",
                                            value,
                                            e
                                        )
                                    }
                                } else {
                                    // Other user-data keys are stored under the mapped field's
                                    // rawValue, not under the incoming key.
                                    val field = CapiMappings.topLevelMappings[eventKey]?.field
                                    if (field != null) {
                                        userData[field.rawValue] = value
                                    }
                                }
                                1 -> {
                                    val field = CapiMappings.topLevelMappings[eventKey]?.field
                                    if (field != null) {
                                        appData[field.rawValue] = value
                                    }
                                }
                            }
                        }
                    } else {
                        val isCustomEvents = key == "custom_events"
                        val isString = value is String
                        // Apart from a String under "custom_events" on a CUSTOM event, a key not
                        // matched by EventKey is kept only if it equals some CapiParam rawValue.
                        // Unmatched keys are dropped.
                        if (eventType != EventSource.CUSTOM || !isCustomEvents || !isString) {
                            if (CapiParam.values().firstOrNull { it.rawValue == key } != null) {
                                restOfData[key] = value
                            }
                        } else {
                            val appEvents = value as String
                            // The string must be a JSON array whose entries are themselves JSON
                            // object texts. Any JSONException discards the whole list, so no
                            // custom events are produced.
                            val parsedEvents = try {
                                val list = ArrayList<Map<String, Any?>>()
                                for (eventJson in AppFiles.jsonToStrings(JSONArray(appEvents))) {
                                    list.add(AppFiles.jsonToMap(JSONObject(eventJson)))
                                }
                                list
                            } catch (e: JSONException) {
                                Logger.log(
                                    LoggingBehavior.APP_EVENTS,
                                    "AppEventsConversionsAPITransformer",
                                    "\n transformEvents JSONException: \n%s\n%s",
                                    appEvents,
                                    e
                                )
                                null
                            }
                            val events = if (parsedEvents != null && parsedEvents.isNotEmpty()) {
                                val transformed = ArrayList<Map<String, Any>>()
                                for (event in parsedEvents) {
                                    val customData = LinkedHashMap<String, Any>()
                                    val transformedEvent = LinkedHashMap<String, Any>()
                                    // A key with a non-null section is kept only when that section
                                    // is CUSTOM_DATA, and its value is normalized into customData.
                                    // With a null section, only EVENT_NAME and EVENT_TIME become
                                    // top-level fields of the event.
                                    for (eventKeyName in event.keys) {
                                        val customKey =
                                            CustomDataKey.values().firstOrNull { it.rawValue == eventKeyName }
                                        val fieldMapping =
                                            if (customKey == null) null else CapiMappings.customEventMappings[customKey]
                                        if (customKey != null && fieldMapping != null) {
                                            val field = fieldMapping.field
                                            val section = fieldMapping.section
                                            if (section != null) {
                                                if (section == DataSection.CUSTOM_DATA) {
                                                    customData[field.rawValue] = CapiMappings.normalizeValue(
                                                        event[eventKeyName] as Any,
                                                        eventKeyName
                                                    ) as Any
                                                }
                                            } else {
                                                try {
                                                    val fieldName = field.rawValue
                                                    val mappedValue: Any
                                                    if (customKey == CustomDataKey.EVENT_NAME &&
                                                        event[eventKeyName] as String? != null
                                                    ) {
                                                        val name = event[eventKeyName] as String
                                                        // A name found in standardEventNames is replaced by
                                                        // its mapped rawValue. Any other name is sent
                                                        // unchanged.
                                                        mappedValue = if (CapiMappings.standardEventNames.containsKey(name)) {
                                                            CapiMappings.standardEventNames[name]?.rawValue ?: ""
                                                        } else {
                                                            name
                                                        }
                                                    } else {
                                                        // The Int? cast throws ClassCastException for a Long
                                                        // or Double time, for example. The catch below logs
                                                        // it and drops only that field.
                                                        if (customKey != CustomDataKey.EVENT_TIME ||
                                                            event[eventKeyName] as Int? == null
                                                        ) {
                                                            continue
                                                        }
                                                        mappedValue = CapiMappings.normalizeValue(
                                                            event[eventKeyName] as Any,
                                                            eventKeyName
                                                        ) as Any
                                                    }
                                                    transformedEvent[fieldName] = mappedValue
                                                } catch (e: ClassCastException) {
                                                    Logger.log(
                                                        LoggingBehavior.APP_EVENTS,
                                                        "AppEventsConversionsAPITransformer",
                                                        "\n transformEvents ClassCastException: \n %s ",
                                                        ResourceUtils.describe(e)
                                                    )
                                                }
                                            }
                                        }
                                    }
                                    // custom_data is attached only when non-empty, but the event
                                    // itself is added even if it ended up with no fields.
                                    if (customData.isNotEmpty()) {
                                        transformedEvent["custom_data"] = customData
                                    }
                                    transformed.add(transformedEvent)
                                }
                                transformed
                            } else {
                                null
                            }
                            if (events != null) {
                                customEvents.addAll(events)
                            }
                        }
                    }
                }
            }

            if (eventType != EventSource.OTHER) {
                val installTimestamp = params["install_timestamp"]
                val commonFields = LinkedHashMap<String, Any?>()
                commonFields["action_source"] = "app"
                commonFields["user_data"] = userData
                commonFields["app_data"] = appData
                // restOfData is added last, so any key it shares with the three fields above
                // replaces them.
                commonFields.putAll(restOfData)
                // The choice depends on EventSource ordinals: 0 builds one install event, 1 builds
                // one event per custom event, and anything else yields null.
                when (eventType.ordinal) {
                    // The install event is built only when install_timestamp is present, and that
                    // value is used unchanged as event_time.
                    0 -> if (installTimestamp != null) {
                        val installEvent = LinkedHashMap<String, Any?>()
                        installEvent.putAll(commonFields)
                        installEvent["event_name"] = "MobileAppInstall"
                        installEvent["event_time"] = installTimestamp
                        listOf(installEvent)
                    } else {
                        null
                    }
                    1 -> if (customEvents.isNotEmpty()) {
                        val merged = ArrayList<Map<String, Any?>>()
                        for (event in customEvents) {
                            val combined = LinkedHashMap<String, Any?>()
                            combined.putAll(commonFields)
                            // The event's own fields are added after the common ones, so on a
                            // clash the event's value wins.
                            combined.putAll(event)
                            merged.add(combined)
                        }
                        merged
                    } else {
                        null
                    }
                    else -> null
                }
            } else {
                null
            }
        } else {
            null
        }
        if (transformedRequest == null) {
            return
        }

        CapiEvents.transformedEvents.addAll(transformedRequest)
        // keep at most the newest 1000 events
        val numberToDrop = Math.max(0, CapiEvents.transformedEvents.size - 1000)
        if (numberToDrop > 0) {
            CapiEvents.transformedEvents =
                CapiEvents.transformedEvents.drop(numberToDrop) as MutableList<Map<String, Any?>>
        }
        // A batch holds at most 10 events. With 23 queued, the first 10 are sent and 13 stay; with
        // 4 queued, all 4 are sent and the queue is left empty.
        val maxEventsPerRequest = Math.min(CapiEvents.transformedEvents.size, 10)
        // slice returns a new list, so eventsToSend keeps its contents after the subList clear
        // below.
        val eventsToSend = CapiEvents.transformedEvents.slice(0 until maxEventsPerRequest)
        // The sent batch leaves the queue before the connection opens, so it is not queued during
        // the send; it is passed on to AppFiles.logGatewayReply with the status code when a status is known.
        CapiEvents.transformedEvents.subList(0, maxEventsPerRequest).clear()

        val jsonBodyMap = LinkedHashMap<String, Any>()
        // The body is {"data": [...batch...], "accessKey": ...}.
        jsonBodyMap["data"] = JSONArray(eventsToSend)
        jsonBodyMap["accessKey"] = CapiEvents.credentials.accessKey
        val jsonBody = JSONObject(jsonBodyMap)
        // the access key is left out of the logged body
        val loggedBody = JSONObject(jsonBody.toString())
        loggedBody.remove("accessKey")
        Logger.log(
            LoggingBehavior.APP_EVENTS,
            "CAPITransformerWebRequests",
            "\nTransformed_CAPI_JSON:\nURL: %s\nFROM=========\n%s\n>>>>>>TO>>>>>>\n%s\n=============\n",
            url,
            request,
            loggedBody.toString(2)
        )

        val body = jsonBody.toString()
        val headers = mapOf("Content-Type" to "application/json")
        var connection: HttpURLConnection? = null
        try {
            connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            for (header in headers.keys) {
                connection.setRequestProperty(header, headers[header])
            }
            // doOutput is true here because the method was just set to POST. It must be set before
            // outputStream is requested.
            connection.doOutput = connection.requestMethod == "POST" || connection.requestMethod == "PUT"
            // Only the connect timeout, 60 seconds, is set here.
            connection.connectTimeout = 60000
            val outputStream = BufferedOutputStream(connection.outputStream)
            val writer = BufferedWriter(OutputStreamWriter(outputStream, "UTF-8"))
            writer.write(body)
            writer.flush()
            writer.close()
            outputStream.close()
            val responseBuilder = StringBuilder()
            // The response body is read only for status codes in acceptedStatusCodes. For any
            // other code, an empty response is logged.
            if (CapiEvents.acceptedStatusCodes.contains(connection.responseCode)) {
                BufferedReader(InputStreamReader(connection.inputStream, "UTF-8")).use { reader ->
                    var line = reader.readLine()
                    while (line != null) {
                        responseBuilder.append(line)
                        line = reader.readLine()
                    }
                }
            }
            val response = responseBuilder.toString()
            Logger.log(
                LoggingBehavior.APP_EVENTS,
                "CAPITransformerWebRequests",
                "\nResponse Received: \n%s\n%s",
                response,
                connection.responseCode
            )
            // The real status code and the sent batch are reported together.
            AppFiles.logGatewayReply(ResponseWrapper(connection.responseCode, 15, eventsToSend))
        } catch (e: UnknownHostException) {
            Logger.log(
                LoggingBehavior.APP_EVENTS,
                "CAPITransformerWebRequests",
                "Connection failed, retrying: \n%s",
                e.toString()
            )
            // An unresolvable host is reported as status 503 with the batch, through the same call
            // used for a server reply.
            AppFiles.logGatewayReply(ResponseWrapper(503, 15, eventsToSend))
        } catch (e: IOException) {
            // Other I/O failures are only logged, and the batch is not passed to AppFiles.logGatewayReply.
            Logger.log(
                LoggingBehavior.DEVELOPER_ERRORS,
                "CAPITransformerWebRequests",
                "Send to server failed: \n%s",
                e.toString()
            )
        } finally {
            // disconnect runs on every path once a connection was opened, including after a logged
            // IOException.
            connection?.disconnect()
        }
    }

    private fun trimCache() {
        target as FileLruCache

        val LOG_TAG = FileLruCache.TAG
        val condition = target.condition
        val cacheLock = target.lock

        // isTrimPending is cleared under the same lock that waiters use before trimming starts.
        cacheLock.withLock {
            target.isTrimPending = false
        }

        try {
            val cacheBehavior = LoggingBehavior.CACHE
            Logger.log(
                cacheBehavior, LOG_TAG,
                "trim started"
            )
            val journalIndex = PriorityQueue<FileLruCache.ModifiedFile>()
            var totalCacheSize: Long = 0
            var numCacheFiles: Long = 0
            // A null listFiles result, such as a missing directory, leaves both totals at 0, so
            // nothing is removed.
            val cacheFiles = target.directory.listFiles(BufferFileFilter.filter)
            if (cacheFiles != null) {
                for (file in cacheFiles) {
                    val item = FileLruCache.ModifiedFile(file)
                    journalIndex.add(item)
                    Logger.log(
                        cacheBehavior,
                        LOG_TAG, "  trim considering time=" + item.modified + " name=" + file.name
                    )
                    totalCacheSize += file.length()
                    numCacheFiles++
                }
            }
            // Files are removed in the PriorityQueue order of ModifiedFile until both the byte total fits
            // target.limits.byteCount and the file count fits target.limits.fileCount.
            while (totalCacheSize > target.limits.byteCount || numCacheFiles > target.limits.fileCount) {
                val leastRecentlyUsed = journalIndex.remove().file
                val message = "  trim removing " + leastRecentlyUsed.name
                Logger.log(cacheBehavior, LOG_TAG, message)
                // The length is read before delete(), since a deleted file reports length 0 and
                // the total would not drop.
                totalCacheSize -= leastRecentlyUsed.length()
                numCacheFiles--
                leastRecentlyUsed.delete()
            }
        } finally {
            // Being in finally, waiters on condition are woken even when the trim throws.
            cacheLock.withLock {
                condition.signalAll()
            }
        }
    }

    private fun flushSession() {
        target as RequestSession

        // The same session id is passed both to dispatch and to the SessionTask, and
        // dispatcher.release() runs only after dispatch returns.
        val sessionId = target.currentSessionId()
        target.dispatch(
            sessionId,
            1028,
            SessionTask(sessionId, 3)
        )
        target.dispatcher.release()
    }

    private fun removeRequest() {
        target as PendingRequest
        // isCanceled makes this run once per request. A repeated run finds it true and does
        // nothing. onCanceled, when callbacks is set, runs before the request leaves
        // client.pendingRequests.
        if (!target.isCanceled) {
            target.callbacks?.onCanceled(target.pendingRequest)
            target.client.pendingRequests.remove(target)
            target.isCanceled = true
        }
    }

    private fun decrementCounter() {
        target as CounterLatch

        // A latch that is already completed is left alone. For example, a count of 3 becomes 2
        // with no other effect, 1 becomes 0 and completes the latch, and 0 becomes -1 and fails it
        // with IllegalStateException.
        synchronized(target.lock) {
            if (!target.isCompleted) {
                target.pendingCount--
                val remaining: Long = target.pendingCount
                if (remaining <= 0) {
                    if (remaining < 0) {
                        target.fail(IllegalStateException())
                    } else {
                        target.complete()
                    }
                }
            }
        }
    }

    private fun stopFlag() {
        target as FrameController

        // The controller is switched off through setActive(false).
        target.setActive(false)
    }

    private fun stopRendering() {
        target as RenderState
        target.refresh()
    }

    private fun resumeTask() {
        target as SyncWorker

        target.sync()
    }

    private fun releaseSurface() {
        target as SurfaceHolder

        // Every listener's player has its output surface cleared only when a surface exists, and
        // this happens before that surface is released below.
        val surface: Surface? = target.surface
        if (surface != null) {
            for (listener in target.listeners) {
                listener.player.setOutputSurface(null)
            }
        }

        // Both fields are released, then set to null, so a second run finds nulls and releases
        // nothing again.
        target.surfaceTexture?.release()
        surface?.release()
        target.surfaceTexture = null
        target.surface = null
    }
}
