/*
 * Runs one of many unrelated jobs chosen by an integer kind, so a single Runnable type can be
 * posted to executors, handlers or a view's animation queue. Each constructor fixes taskKind and
 * fills the three untyped slots owner, payload and extra. run() switches on the kind and casts
 * those slots back to the types that branch expects, so a slot holding the wrong type only shows
 * up as a ClassCastException when that branch runs. Kind 5 goes through downloadAndDeliver, which
 * posts its outcome through deliverResponse, and kinds 6 and 19 call their private helpers. Every
 * kind outside 0 to 19 is treated as delivery of an HTTP request result.
 */
package app.dispatch2

import com.raldelix.appfabflix.R
import android.animation.ValueAnimator
import android.app.ProgressDialog
import android.app.job.JobParameters
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.work.impl.background.systemalarm.ConstraintProxies
import api.ApiService
import api.Persistence
import app.m3u.query.PlaylistManager
import app.m3u.query.PlaylistRepository
import app.net.InvalidationState
import app.playlist.PlaylistLoader
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task as PendingTask
import com.google.android.gms.tasks.Tasks as TaskResults
import behavior.HeaderScrollBehavior
import callbacks.NetworkCallback
import com.raldelix.appfabflix.App
import com.raldelix.appfabflix.models.EpisodeSerieInfo
import com.raldelix.appfabflix.models.User
import com.raldelix.appfabflix.phone.ui.ActivityChannels
import com.raldelix.appfabflix.players.SeriesPlayActivity
import com.raldelix.appfabflix.ui.ActivityUsers
import com.google.android.gms.internal.measurement.K_2
import com.google.android.gms.internal.measurement.V_2
import com.google.android.gms.internal.measurement.a0_2
import com.google.android.gms.internal.measurement.a1
import com.google.android.gms.internal.measurement.d_2
import com.google.android.gms.internal.measurement.w_2
import com.google.android.material.appbar.AppBarInternals
import com.google.android.material.appbar.AppBarLayout
import common.Checks
import http.HttpRequest
import http.RequestError
import measurement.AppMeasurementJobRunner
import measurement.AppMetadata
import measurement.ConditionalProperty
import measurement.ConsentType
import measurement.EventNames
import measurement.EventParcel
import measurement.EventProcessor
import measurement.FailureAction
import measurement.FailureConsumer
import measurement.JobFinisher
import measurement.MeasurementLog
import measurement.MeasurementRuntime
import measurement.MeasurementServiceClient
import measurement.MeasurementUtils
import measurement.NetworkRequester
import measurement.NetworkResponseTask
import measurement.RequestResult
import measurement.ServiceHandler
import measurement.SuccessAction
import measurement.SuccessConsumer
import measurement.UserProperty
import messaging.DirectExecutor
import messaging.IpcClient
import messaging.IpcRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import messaging.ReceivedMessage
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import processing.WorkProcessor
import processing.WorkToken
import io.reactivex.schedulers.Schedulers
import shared.AnimationBounds
import state.AppState
import tasks.ResultDeliveryTask
import transition.ViewTransition
import viewcompat.InsetsAnimation
import viewcompat.ViewInsets
import work.WorkEnvironment
import androidx.work.impl.utils.PackageManagerHelper
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

/**
 * All state lives in taskKind plus three Any? slots, so an instance can act as its own callback;
 * kind 14, for example, reposts this same object to keep a fling going.
 */
class DispatchTask : Runnable {
    /**
     * Selects the branch of run() and is fixed at construction, so an instance always does the
     * same job. Values 0 through 19 have their own branches, and any other value falls to the
     * HTTP-delivery branch.
     */
    @JvmField
    val taskKind: Int
    /**
     * Untyped slot whose meaning depends on taskKind: for example the NetworkRequester for kind 5,
     * the WorkEnvironment for kind 16, the ValueAnimator for kind 12, or the follow-up Runnable
     * for HTTP delivery.
     */
    @JvmField
    var owner: Any? = null
    /**
     * Main input of the chosen branch, for example the URL for kind 5, the AtomicReference for
     * kind 6, or the HttpRequest for HTTP delivery.
     */
    @JvmField
    var payload: Any? = null
    /**
     * Secondary input of the chosen branch, for example the network callback for kind 5, the
     * AppMetadata for kinds 1 to 4 and 6, or the RequestResult for HTTP delivery.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Stores the arguments rotated rather than by name. For a call (a, k, b, c), payload becomes
     * a, extra becomes b and owner becomes c. Every branch reads the slots, not the parameter
     * names, so callers must order arguments to match the slots their kind reads.
     */
    constructor(owner: Any?, kind: Int, payload: Any?, extra: Any?) {
        this.taskKind = kind
        this.payload = owner
        this.extra = payload
        this.owner = extra
    }

    /**
     * Stores each argument in the slot of the same name. The flag parameter is not read.
     */
    constructor(owner: Any?, payload: Any?, extra: Any?, kind: Int, flag: Boolean) {
        this.taskKind = kind
        this.payload = payload
        this.extra = extra
        this.owner = owner
    }

    /**
     * Leaves all three slots null. The branch chosen by kind casts them, so the public fields must
     * be assigned before run() is called.
     */
    constructor(kind: Int) {
        this.taskKind = kind
    }

    /**
     * Builds a kind 5 download task. appId is only passed to Checks.checkNotEmpty and is not
     * stored. The URL goes into payload and the callback into extra, where downloadAndDeliver and
     * deliverResponse read them through the requester in owner.
     */
    constructor(requester: NetworkRequester?, appId: String?, url: URL?, callback: NetworkCallback?) {
        this.taskKind = 5
        this.owner = requester
        Checks.checkNotEmpty(appId)
        this.payload = url
        this.extra = callback
    }

    /**
     * Builds a kind 16 task that calls processor.startWork(token, environment). The processor sits
     * in payload, the token in extra and the environment in owner.
     */
    constructor(processor: WorkProcessor, token: WorkToken?, environment: WorkEnvironment?) {
        this.taskKind = 16
        this.payload = processor
        this.extra = token
        this.owner = environment
    }

    /**
     * Builds a kind 12 task. The animation argument is not stored. run() passes the view and
     * bounds to ViewInsets.dispatchStart before starting the animator, so the start notification
     * goes out before the animator begins.
     */
    constructor(view: View?, animation: InsetsAnimation?, bounds: AnimationBounds?, animator: ValueAnimator?) {
        this.taskKind = 12
        this.payload = view
        this.extra = bounds
        this.owner = animator
    }

    // Performs the GET request on the worker thread and hands the outcome back to it
    private fun downloadAndDeliver() {
        // The scheduler comes from the requester's runtime. checkInitialized and
        // checkOnWorkerThread are called before any connection is opened.
        val scheduler = ((owner as NetworkRequester).runtime as MeasurementRuntime).scheduler
        MeasurementRuntime.checkInitialized(scheduler)
        scheduler.checkOnWorkerThread()
        // responseCode stays 0 and headers stay null if the request fails before a response
        // arrives, and those are the values delivered with the error.
        var responseCode = 0
        var connection: HttpURLConnection? = null
        var headers: Map<String, List<String>>? = null
        var body: ByteArray? = null
        try {
            val url = payload as URL
            synchronized(V_2::class.java) {}
            val opened = url.openConnection()
            // openConnection can return a non-HTTP connection for other URL schemes. That case is
            // turned into an IOException, so it is delivered like any other network failure.
            if (opened !is HttpURLConnection) {
                throw IOException("Failed to obtain HTTP connection")
            }
            connection = opened
            connection.setDefaultUseCaches(false)
            // The connect timeout is 60,000 ms and the read timeout 61,000 ms. Redirects are not
            // followed, so a 3xx code and its headers are delivered as received.
            connection.setConnectTimeout(60_000)
            connection.setReadTimeout(61_000)
            connection.setInstanceFollowRedirects(false)
            connection.setDoInput(true)
            // Reading responseCode performs the request. Headers and body are read afterwards, so
            // a failure while reading the body still passes on the code and headers already
            // obtained.
            responseCode = connection.responseCode
            headers = connection.headerFields
            body = NetworkRequester.readResponseBody(connection)
        } catch (e: IOException) {
            connection?.disconnect()
            deliverResponse(responseCode, e, null, headers)
            return
        } catch (e: Throwable) {
            connection?.disconnect()
            deliverResponse(responseCode, null, null, headers)
            throw e
        }
        // On success the connection is closed before delivery, and the body is passed along with
        // the code and headers.
        connection?.disconnect()
        deliverResponse(responseCode, null, body, headers)
    }

    // Fetches the app instance id into the shared reference and wakes the waiting thread
    @Suppress("UNCHECKED_CAST")
    private fun fetchAppInstanceId() {
        // The reference doubles as the monitor. The whole fetch runs while holding its lock, and
        // the notify in finally wakes a thread waiting on that same reference once the block ends,
        // including after a RemoteException.
        val ref = payload as AtomicReference<String?>
        synchronized(ref) {
            try {
                val client = this.owner as MeasurementServiceClient
                // Without analytics storage consent, no service call is made. The cached id in
                // identity state and in preferences is cleared, and the reference is set to null.
                if (client.preferences().consent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    val service = client.service
                    // With no service available, the error is logged and the reference keeps
                    // whatever value it had.
                    if (service == null) {
                        client.logger().error.log("Failed to get app instance id")
                    } else {
                        Checks.checkNotNull(this.extra as AppMetadata)
                        // The id returned by the service goes into the reference first. It is
                        // copied into identity state and preferences only when non-null.
                        // recordSuccess runs even when the service returns null.
                        ref.set(service.getAppInstanceId(this.extra as AppMetadata))
                        val id = ref.get()
                        if (id != null) {
                            client.identityState().updateAppInstanceId(id)
                            client.preferences().storedAppInstanceId.set(id)
                        }
                        client.recordSuccess()
                    }
                } else {
                    client.logger().info
                        .log("Analytics storage consent denied; will not get app instance id")
                    client.identityState().updateAppInstanceId(null)
                    client.preferences().storedAppInstanceId.set(null)
                    ref.set(null)
                }
            } catch (e: RemoteException) {
                (this.owner as MeasurementServiceClient).logger().error.logValue(e, "Failed to get app instance id")
            } finally {
                (ref as java.lang.Object).notify()
            }
        }
    }

    // Acknowledges a received message and releases the latch once the acknowledgement completes
    private fun handleMessageIntent() {
        // The message id is read from google.message_id, falling back to message_id. If both are
        // missing or empty, no acknowledgement is sent and a task already completed with null is
        // used, so the latch still counts down.
        val message = this.extra as ReceivedMessage
        val intent = message.intent
        val stringExtra = intent.getStringExtra("google.message_id")
        val empty = TextUtils.isEmpty(stringExtra ?: intent.getStringExtra("message_id"))
        var productId: Int? = null
        val task: PendingTask<*>
        if (empty) {
            task = TaskResults.forResult<Any?>(null)
        } else {
            // The bundle repeats the same id lookup with its fallback. It adds google.product_id
            // only when the intent carries that extra, and always sets supports_message_handled to
            // true.
            val b = Bundle()
            val messageIntent = message.intent
            val msgId = messageIntent.getStringExtra("google.message_id")
            b.putString("google.message_id", msgId ?: messageIntent.getStringExtra("message_id"))
            val productIntent = message.intent
            if (productIntent.hasExtra("google.product_id")) {
                productId = productIntent.getIntExtra("google.product_id", 0)
            }
            if (productId != null) {
                b.putInt("google.product_id", productId)
            }
            b.putBoolean("supports_message_handled", true)
            val client = IpcClient.getInstance(this.payload as Context)
            // Request ids come from a counter on the shared client, read and incremented under the
            // client's lock, so two calls here never receive the same id.
            val requestId = synchronized(client) { client.nextRequestId++ }
            task = client.send(IpcRequest(requestId, 2, b, 0))
        }
        val executor = DirectExecutor.INSTANCE
        // owner must be the CountDownLatch a caller waits on. The listener runs through
        // DirectExecutor.INSTANCE and counts down on completion, whether the task succeeded or
        // failed.
        val latch = this.owner as CountDownLatch
        task.addOnCompleteListener(executor, OnCompleteListener { latch.countDown() })
    }

    /**
     * Packages the outcome into a NetworkResponseTask that keeps this task as its source, then
     * posts it to the requester's scheduler. This way the result is handled from that scheduler
     * rather than inline on the thread that made the request. owner must be the NetworkRequester
     * on every path, errors included.
     */
    fun deliverResponse(responseCode: Int, error: IOException?, body: ByteArray?, headers: Map<String, List<String>>?) {
        val scheduler = (this.owner as NetworkRequester).scheduler()
        val post = NetworkResponseTask()
        post.source = this
        post.responseCode = responseCode
        post.error = error
        post.body = body
        post.headers = headers
        scheduler.post(post)
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each branch casts the slots to the types it expects. A mismatch throws
        // ClassCastException out of run().
        when (taskKind) {
            0 -> {
                // Kind 0: owner holds the User whose url, username and password are passed to
                // fetchCategories, payload holds the PlaylistManager and extra the
                // PlaylistRepository. Any exception is swallowed, so a failed fetch leaves no
                // trace here.
                val user = this.owner as User
                try {
                    val loader = PlaylistLoader(7)
                    val target = this.payload as PlaylistManager
                    loader.fetchCategories(this.extra as PlaylistRepository, target, user.url, user.username, user.password)
                } catch (ignored: Exception) { }
            }
            1 -> {
                // Kind 1 applies a conditional property after ensureReady. A null value from the
                // property removes it, and any other value stores it, both with the AppMetadata in
                // extra.
                val handler = this.owner as ServiceHandler
                handler.processor.ensureReady()
                val conditional = this.payload as ConditionalProperty
                val value = conditional.property.value()
                val metadata = this.extra as AppMetadata
                if (value == null) {
                    handler.processor.removeConditionalProperty(conditional, metadata)
                } else {
                    handler.processor.setConditionalProperty(conditional, metadata)
                }
            }
            2 -> {
                // Kind 2 logs an event. It first passes the event through the EES engine loaded
                // for the app's config key, if there is one; otherwise the event is dispatched
                // unchanged.
                val handler = this.owner as ServiceHandler
                var event = this.payload as EventParcel
                // An event named _cmp whose non-empty params carry _cis equal to "referrer
                // broadcast" or "referrer API" is replaced by an event named _cmpx with the same
                // params, origin and timestamp. Every other _cmp event passes unchanged.
                val isConsentEvent = "_cmp" == event.name
                val processor = handler.processor
                if (isConsentEvent) {
                    val params = event.params
                    if (params != null) {
                        val bundle = params.bundle
                        if (bundle.size() != 0) {
                            val source = bundle.getString("_cis")
                            if ("referrer broadcast" == source || "referrer API" == source) {
                                processor.logger().debug.logValue(event.toString(), "Event has been filtered ")
                                event = EventParcel("_cmpx", event.params, event.origin, event.timestamp)
                            }
                        }
                    }
                }
                val eventName = event.name
                val configStore = processor.configStore
                val utils = processor.eventUtils
                EventProcessor.checkInitialized(configStore)
                val metadata = this.extra as AppMetadata
                // With an empty config key, no stored config for it, or a config that fails the
                // check on the next line, the event skips the engine and goes to the single
                // dispatch at the end.
                if (!TextUtils.isEmpty(metadata.configKey)) {
                    val config = configStore.eesConfigs.get(metadata.configKey) as a1?
                    if (config != null && config.p() != 0) {
                        val key = metadata.configKey
                        processor.logger().verbose.logValue(key, "EES config found for")
                        val engineStore = processor.configStore
                        EventProcessor.checkInitialized(engineStore)
                        var engine: w_2? = null
                        if (!TextUtils.isEmpty(key)) {
                            engine = engineStore.eesEngines.get(key) as w_2?
                        }
                        // A config whose engine is not loaded is logged, and the event falls
                        // through to the dispatch at the end.
                        if (engine == null) {
                            processor.logger().verbose.logValue(key, "EES not loaded for")
                        } else {
                            var applied = false
                            try {
                                EventProcessor.checkInitialized(utils)
                                // The event name is translated before being handed to the engine,
                                // falling back to the raw name when translate returns null. An
                                // engine exception is logged with the app id and event name and
                                // leaves applied false.
                                val map = MeasurementUtils.toParameterMap(event.params.toBundle(), true)
                                val mapped = EventNames.translate(eventName, EventNames.SOURCE_NAMES, EventNames.TARGET_NAMES)
                                applied = engine.b(d_2(mapped ?: eventName, event.timestamp, map))
                            } catch (e: K_2) {
                                processor.logger().error.logValues("EES error. appId, eventName", metadata.appId, eventName)
                            }
                            // When the engine applied, the event is rebuilt from engine state if
                            // the comparison on the next line finds a difference. It is then
                            // dispatched, and each entry of state.c is dispatched as its own event
                            // with the same metadata. The branch returns so the event is not
                            // dispatched twice.
                            if (applied) {
                                val state = engine.c
                                val edited = !state.b.equals(state.a)
                                if (edited) {
                                    processor.logger().verbose.logValue(eventName, "EES edited event")
                                    EventProcessor.checkInitialized(utils)
                                    event = MeasurementUtils.toEvent(state.b)
                                }
                                handler.dispatchEvent(event, metadata)
                                if (!engine.c.c.isEmpty()) {
                                    for (created in state.c) {
                                        processor.logger().verbose.logValue(created.a, "EES logging created event")
                                        EventProcessor.checkInitialized(utils)
                                        handler.dispatchEvent(MeasurementUtils.toEvent(created), metadata)
                                    }
                                }
                                return
                            }
                            // When the engine did not apply, this is logged and the current event
                            // falls through to the dispatch below.
                            processor.logger().verbose.logValue(eventName, "EES was not applied to event")
                        }
                    }
                }
                // Reached whenever the engine path did not return, so each kind 2 run dispatches
                // its main event exactly once.
                handler.dispatchEvent(event, metadata)
            }
            3 -> {
                // Kind 3 hands the event in payload and the possibly null string in extra straight
                // to processEvent, after ensureReady.
                val handler = this.owner as ServiceHandler
                handler.processor.ensureReady()
                handler.processor.processEvent(this.payload as EventParcel, this.extra as String?)
            }
            4 -> {
                // Kind 4 mirrors kind 1 for user properties. A null value removes the property by
                // name; any other value sets it.
                val handler = this.owner as ServiceHandler
                handler.processor.ensureReady()
                val property = this.payload as UserProperty
                val value = property.value()
                val metadata = this.extra as AppMetadata
                if (value == null) {
                    handler.processor.removeUserProperty(property.name, metadata)
                } else {
                    handler.processor.setUserProperty(property, metadata)
                }
            }
            5 -> {
                downloadAndDeliver()
            }
            6 -> {
                // Kind 6 fills the AtomicReference in payload, and the caller waits on that
                // reference for the notify.
                fetchAppInstanceId()
            }
            7 -> {
                // Kind 7 makes the same consent and service checks as fetchAppInstanceId but sends
                // the result to the receiver in extra. The finally block sends even when consent
                // is denied, the service is missing or a RemoteException occurs, and in those
                // cases the value sent is null.
                val metadata = this.payload as AppMetadata
                val receiver = this.extra as a0_2
                val client = this.owner as MeasurementServiceClient
                var instanceId: String? = null
                try {
                    if (!client.preferences().consent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        client.logger().info
                            .log("Analytics storage consent denied; will not get app instance id")
                        client.identityState().updateAppInstanceId(null)
                        client.preferences().storedAppInstanceId.set(null)
                    } else {
                        val service = client.service
                        if (service == null) {
                            client.logger().error.log("Failed to get app instance id")
                        } else {
                            Checks.checkNotNull(metadata)
                            instanceId = service.getAppInstanceId(metadata)
                            if (instanceId != null) {
                                client.identityState().updateAppInstanceId(instanceId)
                                client.preferences().storedAppInstanceId.set(instanceId)
                            }
                            client.recordSuccess()
                        }
                    }
                } catch (e: RemoteException) {
                    client.logger().error.logValue(e, "Failed to get app instance id")
                } finally {
                    client.resultSender().sendString(instanceId, receiver)
                }
            }
            8 -> {
                // Kind 8 forwards the possibly null Bundle in extra to the service as default
                // event parameters. A missing service or a RemoteException is only logged.
                val metadata = this.payload as AppMetadata
                val client = this.owner as MeasurementServiceClient
                val service = client.service
                if (service == null) {
                    client.logger().error.log("Failed to send default event parameters to service")
                } else {
                    try {
                        Checks.checkNotNull(metadata)
                        service.setDefaultEventParameters(metadata, this.extra as Bundle?)
                    } catch (e: RemoteException) {
                        client.logger().error.logValue(e, "Failed to send default event parameters to service")
                    }
                }
            }
            9 -> {
                // Kind 9 logs that the last upload request was processed, then calls jobFinished
                // with the JobParameters in owner through the runner's callback.
                val runner = this.payload as AppMeasurementJobRunner
                (this.extra as MeasurementLog).verbose.log("AppMeasurementJobService processed last upload request.")
                (runner.callback as JobFinisher).jobFinished(this.owner as JobParameters?)
            }
            10 -> {
                // Kind 10 runs the Callable in payload and posts its result to the Handler in
                // owner, wrapped in a ResultDeliveryTask for the listener in extra. An exception
                // leaves result null, so the listener receives null rather than an error.
                var result: Any? = null
                try {
                    result = (this.payload as Callable<*>).call()
                } catch (ignored: Exception) { }
                val listener = this.extra as InvalidationState
                (this.owner as Handler).post(ResultDeliveryTask(listener, 20, result, false))
            }
            11 -> {
                // Kind 11 adds a playlist for ActivityChannels. The URL comes from the EditText in
                // payload, and the title from the EditText in extra.
                val activity = this.owner as ActivityChannels
                val validator = activity.adapter
                val urlEt = this.payload as EditText
                // An unknown playlist stops here once the toast is shown (on the UI thread).
                if (!validator.loadRemotePlaylist(urlEt.text.toString())) {
                    activity.runOnUiThread {
                        Toast.makeText(activity.activity, activity.resources.getString(R.string.no_playlist_found), Toast.LENGTH_SHORT).show()
                    }
                    return
                }

                val user = User().apply {
                    url = urlEt.text.toString()
                    title = (extra as EditText).text.toString()
                }
                // The stored users list, or a new empty list when none is stored, gets the new
                // user appended and is written back, so earlier users are kept.
                val list = App.getInstance().getSettings().getUsers() ?: mutableListOf<User>()
                list.add(user)
                App.getInstance().getSettings().setUsers(list)
                // The device key is passed as all three id arguments of registerPlaylist. The call
                // subscribes on the io scheduler and is observed on the main thread, and the local
                // save above has already happened whatever the outcome.
                val deviceId = App.getInstance().getDeviceKey()
                ApiService.registerPlaylist(deviceId, deviceId, deviceId, urlEt.text.toString())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SuccessConsumer(4), FailureConsumer(4))
                App.getInstance().getSettings().setDeviceId(deviceId)
                val pd = activity.progressDialog
                if (pd != null && pd.isShowing) pd.dismiss()
                // channelsMode is set to 1 before ActivityChannels is relaunched with isReloadOnly
                // set to true, and the current activity is then finished.
                AppState.channelsMode = 1
                activity.startActivity(Intent(activity, ActivityChannels::class.java).apply {
                    putExtra("isReloadOnly", true)
                })

                activity.finish()
            }
            12 -> {
                val bounds = this.extra as AnimationBounds?
                ViewInsets.dispatchStart(this.payload as View?, bounds)
                (this.owner as ValueAnimator).start()
            }
            13 -> {
                // Kind 13 adds a playlist from the same two fields for ActivityUsers. Instead of
                // relaunching, it gives the saved list to both the activity and its adapter and
                // refreshes the adapter.
                val activity = this.owner as ActivityUsers
                val validator = activity.refreshHelper
                val urlEt = this.payload as EditText
                if (!validator.loadRemotePlaylist(urlEt.text.toString())) {
                    activity.runOnUiThread {
                        Toast.makeText(activity.activityContext, "No Playlist found, please verify your links and retry!", Toast.LENGTH_SHORT).show()
                    }
                }

                val user = User().apply {
                    url = urlEt.text.toString()
                    title = (extra as EditText).text.toString()
                }
                val list = App.getInstance().getSettings().getUsers() ?: mutableListOf<User>()
                list.add(user)
                App.getInstance().getSettings().setUsers(list)
                // The list shown is refreshed with the saved list, on the UI thread.
                activity.runOnUiThread {
                    val adapter = activity.playlistAdapter
                    activity.playlists = list
                    adapter.items = list
                    adapter.notifyDataSetChanged()
                }
                // Registration and the device id save follow kind 11. The loading dialog is
                // dismissed only when it exists and is showing.
                val deviceId = App.getInstance().getDeviceKey()
                ApiService.registerPlaylist(deviceId, deviceId, deviceId, urlEt.text.toString())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SuccessAction(7), FailureAction(7))
                App.getInstance().getSettings().setDeviceId(deviceId)
                val pd = activity.loadingDialog
                if (pd != null && pd.isShowing) pd.dismiss()
                return
            }
            14 -> {
                // Kind 14 steps a header fling. While the scroller still computes an offset, the
                // header moves to currY and this task runs again on the next frame. When the fling
                // ends, the app bar's final state is applied once. A null layout or scroller stops
                // the loop without that final step.
                val layout = this.extra as View?
                if (layout != null) {
                    val header = this.owner as HeaderScrollBehavior<View>
                    val scroller = header.scroller
                    if (scroller != null) {
                        val computeScrollOffset = scroller.computeScrollOffset()
                        val parent = this.payload as CoordinatorLayout
                        if (computeScrollOffset) {
                            header.setHeaderOffset(parent, layout, header.scroller.currY)
                            // keep stepping the fling on every animation frame
                            layout.postOnAnimation(this)
                        } else {
                            // On the final frame the layout must be an AppBarLayout. Its lifted
                            // state is updated only when lift-on-scroll is enabled.
                            val behavior = this.owner as HeaderScrollBehavior<View>
                            val appBar = layout as AppBarLayout
                            behavior.G(parent, appBar)
                            if (appBar.isLiftOnScroll) {
                                AppBarInternals.setLiftedState(appBar, AppBarInternals.shouldLift(appBar, HeaderScrollBehavior.D(parent)))
                            }
                        }
                    }
                }
            }
            15 -> {
                // Kind 15 applies four constraint proxy flags from the intent. Each flag defaults
                // to false when absent, so a missing extra disables that proxy component.
                val finisher = this.owner as BroadcastReceiver.PendingResult
                val context = this.extra as Context
                val intent = this.payload as Intent
                try {
                    val batteryNotLow = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false)
                    val batteryCharging = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false)
                    val storageNotLow = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false)
                    val networkState = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false)
                    WorkEnvironment.getInstance()
                    PackageManagerHelper.setComponentEnabled(context, ConstraintProxies.BATTERY_NOT_LOW, batteryNotLow)
                    PackageManagerHelper.setComponentEnabled(context, ConstraintProxies.BATTERY_CHARGING, batteryCharging)
                    PackageManagerHelper.setComponentEnabled(context, ConstraintProxies.STORAGE_NOT_LOW, storageNotLow)
                    PackageManagerHelper.setComponentEnabled(context, ConstraintProxies.NETWORK_STATE, networkState)
                } finally {
                    // finish() on the pending broadcast result runs in finally, so the broadcast
                    // is completed even if enabling a component throws.
                    finisher.finish()
                }
                return
            }
            16 -> {
                // Kind 16 hands the token in extra and the environment in owner, either of which
                // may be null, to startWork on the processor in payload.
                val token = this.extra as WorkToken?
                val environment = this.owner as WorkEnvironment?
                (this.payload as WorkProcessor).startWork(token, environment)
            }
            17 -> {
                // Kind 17 walks every key of the JSON object in payload and uses only values that
                // are JSON arrays. Each array element is reparsed into a JSONObject and appended
                // to the episode list of the SeriesPlayActivity in owner.
                val holder = this.payload as JSONObject
                val iter = holder.keys()
                while (iter.hasNext()) {
                    val key = iter.next()
                    // A JSONException while reading a key's array abandons the remaining elements
                    // of that key only, and the loop moves on to the next key.
                    try {
                        if (holder.get(key) is JSONArray) {
                            val pars = holder.getJSONArray(key)
                            for (idx in 0 until pars.length()) {
                                val v = pars[idx]
                                val b = JSONObject(v.toString())
                                // Each episode info records its index within its own array and
                                // starts with watchProgress 0. The element at index 0 becomes
                                // currentEpisode.
                                val e = EpisodeSerieInfo()
                                e.indexPosition = idx
                                e.watchProgress = 0
                                // episode infos are only built when the series has none yet
                                if (AppState.currentEntry.seriesCategory.episodeSerieInfos == null) {
                                    if (idx == 0) {
                                        AppState.currentEpisode = e
                                    }
                                    AppState.episodeInfos.add(e)
                                }
                                (this.owner as SeriesPlayActivity).episodeList.add(b)
                            }
                            // After each array, if the series still has no episode infos, the
                            // shared episodeInfos list is attached and saved. Once it is attached,
                            // later arrays in the same object add no more infos, because the null
                            // check fails from then on.
                            if (AppState.currentEntry.seriesCategory.episodeSerieInfos == null) {
                                val seriesCategory = AppState.currentEntry.seriesCategory
                                seriesCategory.episodeSerieInfos = AppState.episodeInfos
                                AppState.currentEntry.seriesCategory = seriesCategory
                                Persistence.saveSeries()
                            }
                        }
                    } catch (ignored: JSONException) { }
                }
                // extra may be null. The dialog is dismissed only when present and showing, after
                // all keys are processed.
                val pd = this.extra as ProgressDialog?
                if (pd != null && pd.isShowing) pd.dismiss()
            }
            18 -> {
                // Kind 18 swaps the views in payload and extra within the container of the
                // ViewTransition in owner.
                ViewTransition.swapViews((this.owner as ViewTransition).container, this.payload as View?, this.extra as View?)
            }
            19 -> {
                // Kind 19 acknowledges the message in extra and counts down the latch in owner
                // once the acknowledgement completes.
                this.handleMessageIntent()
            }
            else -> {
                // Any other kind delivers an HTTP result. payload holds the request, extra the
                // RequestResult, and owner an optional Runnable run afterwards.
                val request = this.payload as HttpRequest
                // A request cancelled before delivery is finished with "canceled-at-delivery" and
                // gets neither a callback nor the follow-up runnable.
                if (request.isCanceled()) {
                    request.finish("canceled-at-delivery")
                } else {
                    val result = this.extra as RequestResult
                    // A null error means success, and the result goes to deliverResponse.
                    // Otherwise the error listener is read under the request's lock and called
                    // outside it, and a null listener drops the error.
                    val error = result.error as RequestError?
                    if (error == null) {
                        request.deliverResponse(result.result)
                    } else {
                        val listener = synchronized(request.lock) { request.errorListener }
                        listener?.onError(error)
                    }
                    // An intermediate result only adds a marker and leaves the request unfinished.
                    // A final result finishes the request with "done".
                    if ((this.extra as RequestResult).intermediate) {
                        request.addMarker("intermediate-response")
                    } else {
                        request.finish("done")
                    }
                    // The optional runnable in owner runs last, after the request has been marked
                    // or finished.
                    val g = this.owner as Runnable?
                    g?.run()
                }
            }
        }
    }
}
