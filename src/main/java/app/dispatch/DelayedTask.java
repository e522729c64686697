/*
 * Runs one of many small deferred actions. The action is chosen by kind, which is fixed at
 * construction, and it acts on the untyped target, which each case casts to the type it expects.
 * Most cases dismiss a showing progress or loading dialog on some screen. Others refresh a clock
 * label and reschedule themselves, save an M3U playlist and open the landing screen, move a
 * session into background state, build and start an engine's components, run a Worker into its
 * future, or force-release a lock. The target must match the kind before run() is called, or the
 * cast throws ClassCastException.
 */
package app.dispatch;

import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPagerInternals;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerInternals;

import api.ApiClient;

import app.browse.DelayedUiTask;
import app.listeners.LoadingListener;
import app.net.BackgroundEvent;
import app.net.Config;
import app.net.Container;
import app.net.Database;
import app.net.Engine;
import app.net.Fetcher;
import app.net.Flag;
import app.net.Flags;
import app.net.Initializer;
import app.net.Logger;
import app.net.LongPreference;
import app.net.Preferences;
import app.net.Processor;
import app.net.Provider;
import app.net.Request;
import app.net.RequestTask;
import app.net.ScheduledTask;
import app.net.ServiceClient;
import app.net.SessionManager;
import app.net.SessionTimer;
import app.net.StartParams;
import app.net.TaskRunner;
import app.net.Tracker;
import app.net.UploadManager;
import app.net.Uploader;
import app.net.Utils;
import app.net.BackgroundEvent.DataSourceFactoryWrapper;

import callbacks.ErrorConsumer;
import callbacks.ResultConsumer;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.epg_new.ui.MyEpgActivity;
import com.raldelix.appfabflix.firstpage.ActivityConnectAPI;
import com.raldelix.appfabflix.firstpage.ActivityConnectM3U;
import com.raldelix.appfabflix.firstpage.ActivityConnectMacStalker;
import com.raldelix.appfabflix.firstpage.LandingPageActivityNew;
import com.raldelix.appfabflix.models.EventMessage;
import com.raldelix.appfabflix.models.User;

import app.dispatch3.ActivityTimerTask;
import app.dispatch3.UsersTimeoutTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import locks.ReleasableLock;

import org.greenrobot.eventbus.EventBus;

import refresh.ScheduledUpdater;

import io.reactivex.schedulers.Schedulers;

import state.AppState;

import tasks.CancelListener;
import tasks.CancelNotifier;

import io.reactivex.android.schedulers.AndroidSchedulers;

import util.Guards;


// Runnable whose action is selected by kind.
public final class DelayedTask implements Runnable {

    /**
     * Selects the branch of run(). Values 0 to 28 have their own case, and every other value,
     * negative ones included, takes the default branch, which expects an ActivityTimerTask target.
     */
    public final int kind;
    /**
     * Not final, and left null by the one-argument constructor, so it must be assigned before
     * run(). Each case casts it to a different type.
     */
    public Object target;

    /**
     * Sets only the kind, so the caller must assign target before the task runs.
     */
    public DelayedTask(int kind) {
        this.kind = kind;
    }

    /**
     * Used by kind 22. It reads and calls the notifier's listener while holding the notifier's
     * lock object, so onCanceled itself runs inside the synchronized block. A null listener means
     * nothing happens.
     */
    private final void notifyCanceled() {
        synchronized (((CancelNotifier) target).lock) {
            CancelListener listener = (CancelListener) ((CancelNotifier) target).listener;
            if (listener != null) {
                listener.onCanceled();
            }
        }
    }

    @Override
    public final void run() {
        // Every case returns or throws on its own, so no branch falls through into the next.
        switch (this.kind) {
            case 0: {
                Locale locale;
                // Formats the current time in 12-hour form with AM/PM under the default locale;
                // for example, 14:05 becomes 02:05 PM.
                String string2 = new SimpleDateFormat("hh:mm a", locale = Locale.getDefault()).format(new Date());
                MyEpgActivity myEpgActivity = (MyEpgActivity) this.target;
                myEpgActivity.statusText.setText((CharSequence) ("Current Time: " + string2));

                // Reposts this same instance after 60000 ms, so the label refreshes about once a
                // minute, and each run schedules the next.
                myEpgActivity.uiHandler.postDelayed(this, 60000L);
                return;
            }
            case 1: {
                // Kinds 1, 2 and 4 are nested: the target is another DelayedTask, and that task's
                // own target is the connect screen that holds the dialog.
                app.dispatch2.DelayedTask delayedTask = (app.dispatch2.DelayedTask) this.target;
                Dialog dialog = ((ActivityConnectAPI) delayedTask.target).dialog;
                // A null dialog is skipped, and isShowing is checked so that only a visible dialog
                // is dismissed.
                if (dialog != null && dialog.isShowing()) {
                    ((ActivityConnectAPI) delayedTask.target).dialog.dismiss();
                }
                return;
            }
            case 2: {
                app.dispatch2.DelayedTask delayedTask = (app.dispatch2.DelayedTask) this.target;
                Dialog dialog = ((ActivityConnectM3U) delayedTask.target).progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    ((ActivityConnectM3U) delayedTask.target).progressDialog.dismiss();
                }
                return;
            }
            case 3: {
                ActivityConnectM3U activityConnectM3U = (ActivityConnectM3U) this.target;
                // A false result from loadRemotePlaylist posts a refresh-failure event and returns
                // without saving anything or leaving the screen.
                if (!activityConnectM3U.m3uLoader.loadRemotePlaylist(activityConnectM3U.m3uLink)) {
                    try {
                        EventBus.getDefault().post(new EventMessage("Refresh_Playlist_No"));
                        return;
                    } catch (Exception exception) {
                        // A failed post falls through to saving the playlist.
                    }
                }
                // Builds the entry from the link and name fields and appends it to the stored user
                // list, creating the list when none is stored yet. No duplicate check is made, so
                // the same link can be added twice.
                User user = new User();
                user.setUrl(activityConnectM3U.linktextbox.getText().toString());
                user.setTitle(activityConnectM3U.mactextbox.getText().toString());
                List list = App.getInstance().getSettings().getUsers();
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(user);
                // Writes the whole list back, because the entry was only added to the local copy
                // obtained above.
                App.getInstance().getSettings().setUsers(list);
                String deviceKey = App.getInstance().getDeviceKey();
                // The device key fills the first three arguments. The request runs on the IO
                // scheduler, and its result or error is delivered on the main thread to consumers
                // in mode 1, while the code below continues without waiting.
                ApiClient.addPlaylist(deviceKey, deviceKey, deviceKey, activityConnectM3U.linktextbox.getText().toString())
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResultConsumer(1), new ErrorConsumer(1));
                // The same device key is also stored as the device id, after the request is
                // subscribed but before it completes.
                App.getInstance().getSettings().setDeviceId(deviceKey);
                Dialog dialog = activityConnectM3U.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    activityConnectM3U.progressDialog.dismiss();
                }
                // The connection type is set to 1 before the landing screen starts, so that screen
                // sees the new value.
                AppState.connectionType = 1;
                activityConnectM3U.startActivity(new Intent(activityConnectM3U, LandingPageActivityNew.class));
                return;
            }
            case 4: {
                app.dispatch2.DelayedTask delayedTask = (app.dispatch2.DelayedTask) this.target;
                Dialog dialog = ((ActivityConnectMacStalker) delayedTask.target).progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    ((ActivityConnectMacStalker) delayedTask.target).progressDialog.dismiss();
                }
                return;
            }
            case 5: {
                Locale locale;
                String string2 = new SimpleDateFormat("hh:mm a", locale = Locale.getDefault()).format(new Date());
                LandingPageActivityNew landingPageActivityNew = (LandingPageActivityNew) this.target;
                landingPageActivityNew.timeText.setText((CharSequence) ("Current Time: " + string2));
                // Uses the same one-minute self-rescheduling as kind 0, but on the landing
                // screen's handler and label.
                landingPageActivityNew.handler.postDelayed(this, 60000L);
                return;
            }
            case 6: {
                DelayedUiTask delayedUiTask = (DelayedUiTask) this.target;
                // Any exception from reading or dismissing the dialog is swallowed, so this kind
                // never throws. Kinds 12 and 13 do exactly the same.
                try {
                    Dialog dialog = delayedUiTask.dialog;
                    if (dialog != null) {
                        if (dialog.isShowing()) {
                            delayedUiTask.dialog.dismiss();
                        }
                    }
                    return;
                } catch (Exception exception) {
                    return;
                }
            }
            case 7: {
                // Rethrows the stored exception wrapped in a RuntimeException on whatever thread
                // runs this task. A null target gives a RuntimeException with no cause.
                throw new RuntimeException((Exception) this.target);
            }
            // Kind 8 hands processing to the engine held by the uploader, and the two-argument
            // Uploader constructor presets this kind.
            case 8: {
                ((Uploader) this.target).engine.process();
                return;
            }
            case 9: {
                // Kind 9 puts the session into background state: it sets the storage flag, ends
                // the session timer unless the config is restricted, logs the timestamp, and posts
                // an upload request when enabled.
                BackgroundEvent event = (BackgroundEvent) this.target;
                DataSourceFactoryWrapper dataSourceFactoryWrapper = event.wrapper;
                ((SessionManager) dataSourceFactoryWrapper.delegate).checkOnWorker();
                SessionManager sessionManager = (SessionManager) dataSourceFactoryWrapper.delegate;
                sessionManager.logger().debug.log("Application going to the background");
                // The background flag is set in storage first, and the same fact is then recorded
                // on the session manager in wentToBackground.
                sessionManager.storage().inBackground.set(true);
                sessionManager.checkOnWorker();
                sessionManager.wentToBackground = true;
                Container container = (Container) sessionManager.container;
                // A restricted config skips only the timer handling; the logging and the upload
                // check below still run.
                if (!container.config.isRestricted()) {
                    boolean ordered = container.config.isEnabled(null, Flags.ORDERED_BACKGROUND_HANDLING);
                    long realtime = event.realtime;
                    SessionTimer sessionTimer = sessionManager.sessionTimer;
                    // The ORDERED_BACKGROUND_HANDLING flag decides only the order: the timer is
                    // ended at the event's realtime either before or after its scheduled task is
                    // cancelled.
                    if (ordered) {
                        sessionTimer.end(realtime, false, false);
                        ((ScheduledTask) sessionTimer.task).cancel();
                    } else {
                        ((ScheduledTask) sessionTimer.task).cancel();
                        sessionTimer.end(realtime, false, false);
                    }
                }
                Logger logger = sessionManager.logger();
                Long timestamp = event.timestamp;
                logger.info.logValue(timestamp, "Application backgrounded at: timestamp_millis");
                Config config = container.config;
                Flag uploadFlag = Flags.UPLOAD_ON_BACKGROUND;
                // The upload flag is checked twice, on the session container and again on the
                // tracker's container, and both checks must pass.
                if (config.isEnabled(null, uploadFlag)) {
                    Tracker tracker = sessionManager.tracker();
                    tracker.checkOnWorker();
                    tracker.checkInitialized();
                    Container trackerContainer = (Container) tracker.container;
                    if (trackerContainer.config.isEnabled(null, uploadFlag)) {
                        ServiceClient serviceClient = trackerContainer.getService();
                        serviceClient.checkOnWorker();
                        serviceClient.checkInitialized();
                        // A request is built and posted when no service is used, or when the
                        // service reports a version of at least 242600; otherwise nothing is
                        // uploaded.
                        if (!serviceClient.usesService() || serviceClient.utils().serviceVersion() >= 242600) {
                            ServiceClient client = trackerContainer.getService();
                            client.checkOnWorker();
                            client.checkInitialized();
                            Request request = client.buildRequest(true);
                            client.post(new RequestTask(client, request, 2));
                        }
                    }
                }
                return;
            }
            case 10: {
                // Kind 10 runs on the worker thread. It creates the database, preferences,
                // processor, fetcher, upload manager and uploader in a fixed order, calling each
                // one's initialize() before storing it on the engine.
                Engine engine = (Engine) this.target;
                engine.worker().checkOnWorker();
                engine.initializer = new Initializer(engine);
                Database database = new Database(engine);
                database.initialize();
                engine.database = database;
                Config config = engine.config();
                Provider provider = engine.provider;
                Guards.notNull(provider);
                config.provider = provider;
                Preferences preferences = new Preferences(engine);
                preferences.initialize();
                engine.preferences = preferences;
                Processor processor = new Processor(engine);
                processor.initialize();
                engine.processor = processor;
                Fetcher fetcher = new Fetcher(engine, 1);
                fetcher.initialize();
                engine.fetcher = fetcher;
                UploadManager uploadManager = new UploadManager(engine);
                uploadManager.initialize();
                engine.uploadManager = uploadManager;
                engine.uploader = new Uploader(engine);
                // Compares the started and finished component counters. A mismatch is only logged
                // and does not stop initialization, because initialized is set to true right
                // after.
                if (engine.startedComponents != engine.finishedComponents) {
                    Logger logger = engine.logger();
                    Integer started = engine.startedComponents;
                    Integer finished = engine.finishedComponents;
                    logger.error.log("Not all upload components initialized", started, finished);
                }
                // initialized is set before the database is prepared and stale rows are purged,
                // and both of those steps run after the worker thread is checked again.
                engine.initialized = true;
                engine.worker().checkOnWorker();
                Database engineDatabase = engine.database;
                Engine.checkComponent(engineDatabase);
                engineDatabase.prepare();
                Database triggerDatabase = engine.database;
                Engine.checkComponent(triggerDatabase);
                triggerDatabase.checkOnWorker();
                triggerDatabase.checkInitialized();
                if (triggerDatabase.isAvailable()) {
                    Flag maxAge = Flags.TRIGGER_URI_MAX_AGE;
                    // A maximum age of 0 turns the purge off.
                    if (((Long) maxAge.get(null)).longValue() != 0L) {
                        // Rows whose timestamp differs from now by more than the maximum age, in
                        // either direction, are removed. For example, with a maximum age of 1000,
                        // a row stamped 5000 ms ago is deleted and one stamped 500 ms ago stays.
                        SQLiteDatabase sqLiteDatabase = triggerDatabase.getDatabase();
                        // Removes trigger URIs older than the configured age.
                        int delete = sqLiteDatabase.delete("trigger_uris",
                                "abs(timestamp_millis - ?) > cast(? as integer)",
                                new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.get(null))});
                        // delete returns the number of removed rows, and only a positive count is
                        // logged.
                        if (delete > 0) {
                            Logger logger = triggerDatabase.logger();
                            Integer rowsDeleted = delete;
                            logger.verbose.logValue(rowsDeleted, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // An install time of 0 means none is recorded, so the current time is stored only
                // on the first run, and later runs keep that first value.
                if (engine.preferences.installTime.get() == 0L) {
                    LongPreference installTime = engine.preferences.installTime;
                    installTime.set(System.currentTimeMillis());
                }
                // Processing starts only after every component above exists and the database has
                // been prepared.
                engine.process();
                return;
            }
            case 11: {
                Container container = (Container) this.target;

                Utils utils = container.utils;
                Container.checkUtils(utils);
                utils.checkOnWorker();
                // An eligibility value of 1 starts trigger registration through a TaskRunner of
                // kind 3 that targets the tracker. Any other value only logs a warning.
                if (utils.eligibility() == 1L) {
                    Tracker tracker = container.tracker;
                    Container.checkTracker(tracker);
                    TaskRunner taskRunner = new TaskRunner(3);
                    taskRunner.target = tracker;
                    // The thread is started but not joined, so run() returns before registration
                    // finishes.
                    new Thread(taskRunner).start();
                } else {
                    Logger logger = container.logger;
                    Container.checkLogger(logger);
                    logger.warning.log("registerTrigger called but app not eligible");
                }
                return;
            }
            case 12: {
                DelayedUiTask delayedUiTask = (DelayedUiTask) this.target;
                try {
                    Dialog dialog = delayedUiTask.dialog;
                    if (dialog != null) {
                        if (dialog.isShowing()) {
                            delayedUiTask.dialog.dismiss();
                        }
                    }
                    return;
                } catch (Exception exception) {
                    return;
                }
            }
            case 13: {
                DelayedUiTask delayedUiTask = (DelayedUiTask) this.target;
                try {
                    Dialog dialog = delayedUiTask.dialog;
                    if (dialog != null) {
                        if (dialog.isShowing()) {
                            delayedUiTask.dialog.dismiss();
                        }
                    }
                    return;
                } catch (Exception exception) {
                    return;
                }
            }
            case 14: {
                // Kinds 14 and 18 dismiss the owner's progress dialog with no try block, so an
                // exception from dismiss propagates. Kinds 15 to 17 do the same but swallow the
                // exception.
                LoadingListener loadingListener = (LoadingListener) this.target;
                Dialog dialog = loadingListener.owner.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    loadingListener.owner.progressDialog.dismiss();
                }
                return;
            }
            case 15: {
                LoadingListener loadingListener = (LoadingListener) this.target;
                try {
                    Dialog dialog = loadingListener.owner.progressDialog;
                    if (dialog != null) {
                        if (dialog.isShowing()) {
                            loadingListener.owner.progressDialog.dismiss();
                        }
                    }
                    return;
                } catch (Exception exception) {
                    return;
                }
            }
            case 16: {
                LoadingListener loadingListener = (LoadingListener) this.target;
                try {
                    Dialog dialog = loadingListener.owner.progressDialog;
                    if (dialog != null) {
                        if (dialog.isShowing()) {
                            loadingListener.owner.progressDialog.dismiss();
                        }
                    }
                    return;
                } catch (Exception exception) {
                    return;
                }
            }
            case 17: {
                LoadingListener loadingListener = (LoadingListener) this.target;
                try {
                    Dialog dialog = loadingListener.owner.progressDialog;
                    if (dialog != null) {
                        if (dialog.isShowing()) {
                            loadingListener.owner.progressDialog.dismiss();
                        }
                    }
                    return;
                } catch (Exception exception) {
                    return;
                }
            }
            case 18: {
                LoadingListener loadingListener = (LoadingListener) this.target;
                Dialog dialog = loadingListener.owner.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    loadingListener.owner.progressDialog.dismiss();
                }
                return;
            }
            case 19: {
                // Sets the pager's scroll state back to 0, the value ViewPager uses for
                // SCROLL_STATE_IDLE.
                ViewPagerInternals.setScrollState((ViewPager) this.target, 0);
                return;
            }
            case 20: {
                ReleasableLock releasableLock = (ReleasableLock) this.target;
                Object lock = releasableLock.lock;
                // The held check and both releases all happen while holding the lock object's
                // monitor.
                synchronized (lock) {
                    if (releasableLock.isHeld()) {
                        // The message is built but not used.
                        String.valueOf(releasableLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **");
                        releasableLock.release();
                        // If one release leaves the lock still held, the count is forced to 1 and
                        // releaseRemaining drops whatever is left.
                        if (releasableLock.isHeld()) {
                            releasableLock.count = 1;
                            releasableLock.releaseRemaining();
                        }
                    }
                }
                return;
            }
            case 21: {
                ScheduledUpdater scheduledUpdater = (ScheduledUpdater) this.target;
                // pending is cleared before update() runs, so the flag is already false while
                // update() executes.
                scheduledUpdater.pending = false;
                scheduledUpdater.update();
                return;
            }
            case 22: {
                this.notifyCanceled();
                return;
            }
            case 23: {
                Worker worker = (Worker) this.target;
                try {
                    // Any Throwable from doWork(), errors included, goes to the future instead of propagating
                    // out of run().
                    ListenableWorker.Result workResult = worker.doWork();
                    // On success, the Result completes the worker's future through
                    // WorkerInternals.set.
                    WorkerInternals.set(worker, workResult);
                } catch (Throwable throwable) {
                    WorkerInternals.setException(worker, throwable);
                }
                return;
            }
            case 24: {
                // Kinds 24 to 26 are identical: each dismisses the loading dialog of the activity
                // held by the UsersTimeoutTask target.
                UsersTimeoutTask progressListener = (UsersTimeoutTask) this.target;
                Dialog dialog = progressListener.activity.loadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    progressListener.activity.loadingDialog.dismiss();
                }
                return;
            }
            case 25: {
                UsersTimeoutTask progressListener = (UsersTimeoutTask) this.target;
                Dialog dialog = progressListener.activity.loadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    progressListener.activity.loadingDialog.dismiss();
                }
                return;
            }
            case 26: {
                UsersTimeoutTask progressListener = (UsersTimeoutTask) this.target;
                Dialog dialog = progressListener.activity.loadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    progressListener.activity.loadingDialog.dismiss();
                }
                return;
            }
            case 27: {
                ActivityTimerTask resultListener = (ActivityTimerTask) this.target;
                // Kind 27 uses the progress dialog and swallows exceptions from dismiss alone.
                // Kind 28 and the default branch use the loading dialog with no catch.
                Dialog dialog = resultListener.activities.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    try {
                        resultListener.activities.progressDialog.dismiss();
                    } catch (Exception exception) {
                    }
                }
                return;
            }
            case 28: {
                ActivityTimerTask resultListener = (ActivityTimerTask) this.target;
                Dialog dialog = resultListener.activities.loadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    resultListener.activities.loadingDialog.dismiss();
                }
                return;
            }
            default: {
                // Any kind below 0 or above 28 lands here and must have an ActivityTimerTask as
                // its target.
                ActivityTimerTask resultListener = (ActivityTimerTask) this.target;
                Dialog dialog = resultListener.activities.loadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    resultListener.activities.loadingDialog.dismiss();
                }
                return;
            }
        }
    }

    /**
     * Presets kind 8, so run() hands processing to this uploader's engine.
     */
    public DelayedTask(Uploader uploader, boolean flag) {
        this.kind = 8;
        this.target = uploader;
    }

    /**
     * Presets kind 10, so run() builds and starts this engine's components.
     */
    public DelayedTask(Engine engine, StartParams startParams) {
        this.kind = 10;
        this.target = engine;
    }

    /**
     * Takes the target first and the kind second, and sets both, so the task is ready to run.
     */
    public DelayedTask(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }
}
