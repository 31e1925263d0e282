/*
 * Runs one of many unrelated deferred actions through a single Runnable. The kind code chosen at
 * construction picks a branch in run(), and payload is cast to whatever type that branch needs.
 * The branches cover activity recreation, backfill and garbage-collection jobs that re-enqueue
 * themselves, stream and connectivity timers, a one-time overlay migration, UI resets after a
 * post, preference persistence, and emoji font loading through loadFonts. The object holds nothing
 * but payload and kind, so all shared state lives in the payload. Several branches reset fields on
 * it, such as hasRun, timer, posted and pending.
 */
package app.dispatch

import store.BackfillScheduler
import store.CompositeHolder
import store.DataMigration
import store.StoreStep
import store.TransactionFunction

import sync.BatchRunner
import sync.CallbackTask
import sync.GcScheduler
import sync.PendingTransaction
import sync.StreamCallback

import prefs.ConnectionFlags
import prefs.PrefsQueue

import app.bible.CommentDialogFragment
import app.bible.UsernameFragment
import app.bible.VerseConfig

import messaging.FontMetadata
import messaging.IntentTask

import local.FlagConsumer
import local.GarbageCollector
import local.IndexBackfiller
import local.LocalStore
import local.SqlPersistence

import remote.Backend
import remote.OnlineTracker
import remote.RemoteGateway
import remote.RemoteStream
import remote.StreamState
import remote.StreamTask

import async.TaskQueue
import async.TimerKind

import auth.UserId

import navigation.DrawerPresenter
import navigation.MenuItemState

import sheet.SettleTracker

import endicon.ClearTextDelegate
import endicon.DropdownDelegate

import pager.PagerLayout

import events.EventSource
import handlers.EventHandler
import inject.LazyProvider

import jobs.SyncStep
import jobs.SyncWorker
import threads.SerialExecutor

import sessions.ConnectionMonitor

import typeface.TypefaceFactory
import io.FileMapper
import util.Utils
import logging.Logger

import android.app.Activity
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Build
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import com.bribetra.bibkreyol.R

import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.navigation.NavigationView
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout

import java.nio.MappedByteBuffer
import java.util.ArrayDeque
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.ScheduledFuture

/**
 * The kind code is fixed for the object's lifetime, and run() casts payload to the type its branch
 * expects. A mismatched pair is therefore only detected when the task runs, as a
 * ClassCastException at the cast.
 */
class RunnableTask(
    val payload: Any,
    val kind: Int
) : Runnable {

    /**
     * Builds a kind 21 task with the event source as payload.
     */
    constructor(source: EventSource, tag: String, handler: EventHandler) : this(source, 21)

    override fun run() {
            // Codes 0 to 28 each have their own branch. Any other value, negative ones included,
            // falls to else, which expects a ConnectionMonitor.
            when (kind) {
                0 -> {
                    val activity = payload as Activity
                    // A finishing activity is left alone, so neither recreate nor the reflective
                    // relaunch is attempted.
                    if (activity.isFinishing) return
                    // From API 28 on, recreate() is used directly and none of the reflective
                    // handling below runs.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        activity.recreate()
                    } else {
                        // skipAhead is true only on API 27, where the guard below also needs
                        // requestRelaunchActivityMethod, the only reflected method invoked on that
                        // level.
                        val isAtLeastO_MR1 = Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1
                        val skipAhead = isAtLeastO_MR1
                        val stopInfo = ActivityRecreator.requestRelaunchActivityMethod
                        // Falls back to a plain recreate() unless the relaunch below completes
                        var relaunched = false
                        // Entry needs an API below 27, or API 27 with the relaunch method present.
                        // In both cases at least one performStop method must also have been found;
                        // otherwise control falls through to plain recreate().
                        if (!skipAhead || stopInfo != null) {
                            if (ActivityRecreator.performStopActivity2ParamsMethod != null ||
                                ActivityRecreator.performStopActivity3ParamsMethod != null) {
                                try {
                                    // Both values are read reflectively from the activity. If
                                    // either is null, relaunched stays false and the fallback
                                    // recreate() runs.
                                    val mResultsToDeliver = ActivityRecreator.tokenField.get(activity)
                                    val mActivity = ActivityRecreator.mainThreadField.get(activity)

                                    if (mResultsToDeliver != null && mActivity != null) {
                                        val application = activity.application
                                        val callbacks = LifecycleCheckCallbacks(activity)
                                        // The callbacks are registered before any relaunch or
                                        // recreate is triggered, and the DeferredTask posted in
                                        // finally receives this same application and callbacks
                                        // pair.
                                        application.registerActivityLifecycleCallbacks(callbacks)

                                        val mainHandler = ActivityRecreator.mainHandler
                                        // Posting queues this DeferredTask on the main handler
                                        // instead of running it inline.
                                        mainHandler.post(DeferredTask(0, callbacks, mResultsToDeliver))
                                        val isRestartScheduled: Boolean =
                                            Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1

                                        try {
                                            // On API 27 the relaunch method is invoked with the
                                            // two reflected values and fixed null, zero and false
                                            // arguments. On lower levels, activity.recreate() is
                                            // called here instead.
                                            if (isRestartScheduled) {
                                                stopInfo!!
                                                    .invoke(
                                                        mActivity,
                                                        mResultsToDeliver,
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
                                            // Posted in finally so it is queued even when the
                                            // invoke or recreate above throws.
                                            mainHandler.post(DeferredTask(application, callbacks, 1, false))
                                        }
                                        // Set only once the whole block has completed. Any
                                        // Throwable from reflection, invocation or recreate is
                                        // swallowed and leads to the plain recreate() below.
                                        relaunched = true
                                    }
                                } catch (ignored: Throwable) {

                                }
                            }
                        }
                        if (!relaunched) {
                            activity.recreate()
                        }
                    }
                }
                1 -> 
                    (payload as com.google.android.material.carousel.CarouselLayoutManager).o0()
                2 -> 
                    {
                        val taskParameter = payload as BatchRunner
                        val authProvider = taskParameter.remote as RemoteGateway
                        // The gateway's backend is wrapped in a PendingTransaction and handed to
                        // the stored function. The completion listener runs on the queue's
                        // executor and receives that same PendingTransaction.
                        val authToken = PendingTransaction(authProvider.backend as Backend)
                        val tokenTask = (taskParameter.function as TransactionFunction).apply(authToken)
                        tokenTask.addOnCompleteListener((taskParameter.queue as TaskQueue).executor, CallbackTask(0, taskParameter, authToken))
                    }
                3 -> {
                    val indexBackfiller = payload as BackfillScheduler
                    val localStore = indexBackfiller.backfiller as IndexBackfiller
                    // The backfill runs inside one persistence transaction named "Backfill
                    // Indexes", and its result is the value logged as documents written.
                    val documentsWritten = StoreStep(localStore, 7).let { localStore.persistence.runTransaction("Backfill Indexes", it) }
                    Logger.log(1, "IndexBackfiller", "Documents written: %s", documentsWritten)

                    // Each run enqueues a fresh kind 3 task for the same payload after
                    // backfillDelayMs, so the backfill repeats for as long as the queue keeps
                    // executing delayed tasks. An exception above skips this re-enqueue and ends
                    // the cycle.
                    val delay = IndexBackfiller.backfillDelayMs
                    val future = indexBackfiller.queue as TaskQueue
                    future.enqueueAfterDelay(
                        TimerKind.INDEX_BACKFILL,
                        delay,
                        RunnableTask(indexBackfiller, 3)
                    )
                }
                4 -> 
                    {
                        val collector = payload as GcScheduler
                        val gc = collector.localStore as LocalStore
                        val scheduled = collector.garbageCollector as GarbageCollector

                        val task = CallbackTask(3, gc, scheduled)
                        // Collection runs inside a transaction named "Collect garbage", using the
                        // store and collector taken from the payload.
                        val future = gc.persistence.runTransaction("Collect garbage", task)

                        // hasRun becomes true after the first collection and stays true on later
                        // runs.
                        collector.hasRun = true

                        // Follows the same self-rescheduling pattern as kind 3, using
                        // collectDelayMs and the GARBAGE_COLLECTION timer kind.
                        val delay = GarbageCollector.collectDelayMs
                        val future2 = collector.queue as TaskQueue
                        future2.enqueueAfterDelay(
                            TimerKind.GARBAGE_COLLECTION,
                            delay,
                            RunnableTask(collector, 4)
                        )
                    }
                5 -> 
                    {
                        val context = payload as DataMigration
                        val queryHelper = context.persistence as SqlPersistence
                        val migrationKey = queryHelper.query("SELECT migration_name FROM data_migrations")

                        // The one-element array is a mutable holder passed to the consumer during
                        // forEach. The rebuild below runs only if element 0 is true once every
                        // migration name has been scanned.
                        val isMigrationRequired = arrayOf(false)

                        migrationKey.forEach(FlagConsumer(isMigrationRequired, 1))

                        if (isMigrationRequired[0]) {
                            // Distinct uids come from the mutation queue table, and the HashSet
                            // drops any repeats. cursor.use closes the cursor even if reading
                            // fails.
                            val uniqueUids = HashSet<String>()
                            queryHelper.query("SELECT DISTINCT uid FROM mutation_queues").cursor().use { cursor ->
                                while (cursor.moveToNext()) {
                                    uniqueUids.add(cursor.getString(0))
                                }
                            }

                            for (uid in uniqueUids) {
                                val userCredentials = UserId(uid)
                                val schema = queryHelper.indexManagerFor(userCredentials)
                                val mutationQueue = queryHelper.mutationQueueFor(userCredentials, schema)

                                // Keys from every batch of this user are merged into one set, so a
                                // document touched by several batches is fetched once.
                                val uniqueKeys = HashSet<Any>()
                                for (batch in mutationQueue.allBatches()) {
                                    uniqueKeys.addAll(batch.keys())
                                }

                                val secondarySchema = queryHelper.overlayCacheFor(userCredentials)
                                val encodedUid = queryHelper.indexManagerFor(userCredentials)

                                // Overlays are recalculated from the remote documents for exactly
                                // those keys, using this user's mutation queue, overlay cache and
                                // index manager.
                                val syncEngine = CompositeHolder(queryHelper.remoteDocuments, mutationQueue, secondarySchema, encodedUid)
                                syncEngine.recalculateOverlays(queryHelper.remoteDocuments.getAll(uniqueKeys))
                            }

                            // The BUILD_OVERLAYS row is deleted only after every user has been
                            // processed. If any step throws first, the row remains.
                            queryHelper.execute("DELETE FROM data_migrations WHERE migration_name = ?", "BUILD_OVERLAYS")
                        }
                    }
                6 -> {
                    val streamCoordinator = payload as StreamCallback
                    val stream = streamCoordinator.stream as RemoteStream
                    val logger = stream.javaClass.simpleName

                    var refCount = 1
                    // The stream's identity hash, printed in hex, tags the log line so messages
                    // from different stream instances can be told apart.
                    val streamHash = System.identityHashCode(stream)
                    Logger.log(1, logger, "(%x) Stream is open", streamHash)

                    // State and backoff are updated before the health check is scheduled.
                    stream.state = StreamState.Open
                    stream.backoff.reset()

                    // A health check is scheduled only if none is pending, so repeated open
                    // callbacks do not stack timers. The returned handle is kept in healthCheck.
                    if (stream.healthCheck == null) {
                        val scheduledTask = StreamTask(stream, refCount)
                        val delay = RemoteStream.healthCheckDelayMs
                        val future = stream.queue
                        stream.healthCheck = future.enqueueAfterDelay(TimerKind.HEALTH_CHECK_TIMEOUT, delay, scheduledTask)
                    }
                }
                7 -> 
                    {
                        val watchStream = payload as OnlineTracker
                        // The timer reference is cleared first, because this run is that timer
                        // firing. The assertion then requires the tracker to still be in state 1.
                        watchStream.timer = null
                        Utils.hardAssert(
                            watchStream.state == 1,
                            "Timer should be canceled if we transitioned to a different state."
                        )

                        // The 10 seconds in the message is a literal and is not derived from any
                        // timer value in this branch.
                        val message = String.format(
                            Locale.ENGLISH,
                            "Backend didn't respond within %d seconds\n",
                            10
                        )
                        watchStream.logWarning(message)
                        watchStream.setState(3)
                    }
                8 -> 
                    {
                        val throwable = payload as Throwable

                        // This branch always throws, on whichever thread runs the task. An
                        // OutOfMemoryError is rethrown as a new OutOfMemoryError with the original
                        // as its cause, keeping the error type. Anything else is wrapped in a
                        // RuntimeException.
                        if (throwable is OutOfMemoryError) {
                            val e1 = OutOfMemoryError("Firestore (25.1.4) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.")
                            e1.initCause(throwable)
                            throw e1
                        }

                        throw RuntimeException("Internal error in Cloud Firestore (25.1.4).", throwable)
                    }
                9 -> 
                    {
                        val updateTask = payload as CompositeHolder
                        val queue = updateTask.first as TaskQueue
                        // The thread check happens before any of the holder's slots are read.
                        queue.verifyIsCurrentThread()

                        // When the third slot holds no future, nothing happens. Otherwise markDone
                        // comes before the follow-up Runnable, so it is recorded even if that
                        // Runnable throws.
                        val future = updateTask.third as ScheduledFuture<*>?
                        if (future != null) {
                            updateTask.markDone()
                            val follow = updateTask.second as Runnable
                            follow.run()
                        }
                    }
                10 -> 
                    {
                        val view = payload as View
                        // getSystemService can return null, in which case no keyboard is
                        // requested.
                        val imm = ContextCompat.getSystemService(view.context, InputMethodManager::class.java)
                        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
                    }
                11 -> 
                    {
                        val updateDrawerState = payload as CompositeHolder
                        // Nothing is updated while no presenter is set.
                        val presenter = updateDrawerState.second as DrawerPresenter?
                        if (presenter != null) {
                            val valueAnimator = updateDrawerState.third as MenuItemState
                            val view = updateDrawerState.first as NavigationView

                            presenter.update(valueAnimator, view, true)
                        }
                    }

                12 -> 
                    {
                        val clearFlag = payload as SettleTracker
                        // posted is cleared at the start of every run, before settleTo can be
                        // called.
                        clearFlag.posted = false

                        val behavior = clearFlag.behavior as SideSheetBehavior<*>
                        val helper = behavior.viewDragHelper

                        // While the helper reports more settling, settling toward targetState
                        // continues; once it stops, targetState is applied only while the state is 2 (settling).
                        if (helper != null && helper.continueSettling()) {
                            clearFlag.settleTo(clearFlag.targetState)
                        } else {
                            val state = behavior.state
                            if (state == 2) {
                                behavior.setStateInternal(clearFlag.targetState)
                            }
                        }
                    }
                13 -> 
                    {
                        val config = payload as VerseConfig
                        val fragment = config.owner as app.bible.CommentDialogFragment
                        // After a successful post, the input is emptied, the send button
                        // re-enabled and the progress bar hidden, all before the toast appears.
                        fragment.inputField.setText("")
                        fragment.sendButton.setEnabled(true)
                        fragment.progressBar.visibility = View.GONE
                        Toast.makeText(fragment.context, R.string.comment_posted, Toast.LENGTH_SHORT).show()
                    }
                14 -> 
                    {
                        val config = payload as VerseConfig
                        val fragment = config.owner as app.bible.UsernameFragment
                        // The username form is reset the same way, followed by a fixed toast text.
                        fragment.submitButton.setEnabled(true)
                        fragment.usernameInput.setText("")
                        Toast.makeText(fragment.context, "Non itilizatè mete ajou", Toast.LENGTH_SHORT).show()
                    }
                15 -> 
                    {
                        val k4 = payload as PrefsQueue
                        val deque = k4.items as ArrayDeque<String>

                        // Locking on the deque itself keeps other code that synchronizes on the
                        // same deque from changing it while it is serialized.
                        synchronized(deque, {
                            val editor = (k4.preferences as SharedPreferences).edit()
                            val key = k4.queueName as String
                            val builder = StringBuilder()

                            // Every entry is followed by the separator, including the last one:
                            // entries a and b with separator "," give "a,b,".
                            for (entry in deque) {
                                builder.append(entry)
                                builder.append(k4.separator as String)
                            }

                            // commit() writes synchronously while the lock is held, so this
                            // runnable blocks until the preference is stored.
                            editor.putString(key, builder.toString()).commit()
                        })
                    }
                16 -> 
                    {
                        val enhancer = payload as IntentTask
                        val action = enhancer.intent.action
                        // Logs the intent's action, then completes the stored completion with a
                        // null result.
                        Log.w("FirebaseMessaging", "Service took too long to process intent: $action finishing.")
                        enhancer.completion.trySetResult(null)
                    }

                17 -> 
                    {
                        val baseInternal = payload as ClearTextDelegate
                        baseInternal.animateIcon(true)
                    }
                18 -> {
                    val layout = payload as DropdownDelegate
                    val view = layout.autoCompleteView
                    val webView = layout
                    // The popup's showing state is copied into both the icon's checked state and
                    // popupDirty.
                    val isShowing = view.isPopupShowing
                    webView.setIconChecked(isShowing)
                    webView.popupDirty = isShowing
                }

                19 -> 
                    (payload as TextInputLayout).editText?.requestLayout()
                20 -> 
                    {
                        val pagerLayout = payload as PagerLayout
                        // The content view is laid out again before the adapter is notified.
                        pagerLayout.contentView.requestLayout()
                        val mapper = pagerLayout.adapterHolder
                        mapper.adapter.notifyChanged()
                    }
                21 -> 
                    {
                        val emitter = payload as EventSource
                        // Throws a ClassCastException when the lazily provided value is non-null.
                        // A null value lets the task finish without any effect.
                        if ((emitter.registration.provider as LazyProvider).get() != null) {
                            throw ClassCastException()
                        }
                    }
                22 -> 
                    (payload as androidx.fragment.app.FragmentActivity).invalidateOptionsMenu()
                23 -> 
                    {
                        val holder = payload as androidx.activity.ReportFullyDrawnExecutorImpl
                        // The stored runnable runs at most once through this path, because it is
                        // cleared after running, and a null field makes the branch a no-op. If it
                        // throws, the field is not cleared.
                        val instance = holder.runnable
                        if (instance != null) {
                            instance.run()
                            holder.runnable = null
                        }
                    }
                24 -> 
                    androidx.activity.l_2.b(payload as androidx.activity.l_2)
                25 -> 
                    loadFonts()
                26 -> 
                    {
                        val processOwner = payload as ProcessLifecycleOwner
                        val startStopCheckValue = processOwner.resumedCounter
                        val lifecycle = processOwner.registry

                        // ON_PAUSE is dispatched only when resumedCounter is 0, and pauseSent
                        // records it; ON_STOP needs startedCounter at 0 with pauseSent set and is
                        // checked afterwards, so within one run pause comes before stop.
                        if (startStopCheckValue == 0) {
                            processOwner.pauseSent = true
                            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                        }

                        if (processOwner.startedCounter == 0 && processOwner.pauseSent) {
                            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                            processOwner.stopSent = true
                        }
                    }
                27 -> 
                    (payload as com.google.android.material.timepicker.e_2).m()
                28 -> 
                    {
                        val downloadManager = payload as SyncWorker
                        // The sync step is not run here but queued on the worker's serial
                        // executor, behind any work already submitted there.
                        val task = SyncStep(downloadManager, 3)
                        val queue = downloadManager.executor as SerialExecutor
                        queue.execute(task)
                    }
                else -> 
                    {
                        val graph = payload as ConnectionMonitor
                        val sessionImpl = graph.connection

                        // d() is called only when the connection's flags show it neither
                        // initialized nor completed.
                        if (sessionImpl != null) {
                            val callback = sessionImpl.b as ConnectionFlags
                            val isInitialized = callback.initialized
                            val isComplete = callback.completed

                            if (!isInitialized && !isComplete) {
                                sessionImpl.d()
                            }
                        }

                        // pending is cleared whether or not a connection exists.
                        graph.pending = null
                    }
            }
    }

    /**
     * Fetches the font with c(), builds a typeface and metadata from it, and reports the result
     * through h while holding the lock d. A nonzero result code, a null typeface or a null buffer
     * all count as failures, and b() is called after either outcome.
     */
    private fun loadFonts() {
        val loader = payload as androidx.emoji2.text.FontRequestMetadataLoader

        synchronized(loader.d) {
            // With no h set there is nothing to report to, so no fetch is made.
            if (loader.h == null) return
        }

        try {
            val result = loader.c()
            val status = result.resultCode
            if (status == 2) {
                synchronized(loader.d) {
                    // Status 2 only takes the lock and carries on to the status check
                }
            }
            // Any code other than 0 throws here and is caught below, so it reaches onFailed like
            // other errors.
            if (status != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($status)")
            }

            val metadataRepo: FontMetadata = try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")

                val typeface: Typeface? = TypefaceFactory.impl.createFromFontInfo(loader.a, arrayOf(result), 0)
                val buffer: MappedByteBuffer? = FileMapper.mmap(loader.a, result.uri)

                // The typeface and the memory-mapped file must both be available, and either one
                // being null is reported as a failure.
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }

                // The trace sections nest, and each finally ends its own section, so begin and end
                // stay paired even when metadata reading throws.
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    val metadataResult = FontMetadata(typeface, Utils.readMetadata(buffer))
                    metadataResult
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }

            synchronized(loader.d) {
                // h is checked again under the lock with ?., so if it is null by now the result is
                // dropped.
                loader.h?.onLoaded(metadataRepo)
            }
            loader.b()

        } catch (t: Throwable) {
            synchronized(loader.d) {
                loader.h?.onFailed(t)
            }
            // b() runs after onFailed here, just as it runs after onLoaded on success.
            loader.b()
        }
    }
}
