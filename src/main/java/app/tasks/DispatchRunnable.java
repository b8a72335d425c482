package app.tasks;

import android.app.job.JobParameters;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import accounts.AccountAccessor;
import accounts.AccountResponse;

import apiclient.ClientConnection;
import apiclient.SignInBroker;
import apiclient.SignInCallbacks;

import assetdelivery.BroadcastRelay;
import assetdelivery.ChunkTask;
import assetdelivery.CleanupTask;
import assetdelivery.CompletionTask;
import assetdelivery.ExecutorSupplier;
import assetdelivery.ExtractionException;
import assetdelivery.ExtractorRunner;
import assetdelivery.MergeTask;
import assetdelivery.PackFileStore;
import assetdelivery.SessionEvent;
import assetdelivery.SessionStore;
import assetdelivery.StaleVersionCleaner;
import assetdelivery.VerifyTask;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.common.api.Scope;
import com.google.android.play.core.assetpacks.AssetPackState;

import components.EmptyProvider;
import components.NoOpHandler;
import components.OptionalProvider;
import components.ProviderSet;
import components.RuntimeRegistry;

import concurrent.CleanupReference;
import concurrent.SerialExecutor;

import connection.ConnectionStatus;

import events.Event;
import events.EventHandler;

import app.core.ImageBundle;

import gmstasks.CompleteListenerEntry;
import gmstasks.CompletionSourceHolder;
import gmstasks.FailureCallback;
import gmstasks.FailureListenerEntry;
import gmstasks.SuccessListenerEntry;
import gmstasks.TaskImpl;

import inject.ProviderHandler;
import inject.ValueProvider;

import log.TagLogger;

import logging.BillingLogger;

import mltasks.TaskExecutionException;

import app.billing.BillingManager;

import signin.SignInResult;

import signinapi.SignInClientApi;
import signinapi.SignInConfig;

import support.ContextHolder;

import tasks.CompletionListener;
import tasks.DoneListener;
import tasks.FailureListener;
import tasks.ListenerRegistration;
import tasks.TaskState;

import java.io.File;
import java.lang.ref.ReferenceQueue;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/*
 * Runnable that performs one of several deferred actions, selected by {@code kind}
 * and the constructor that was used.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * The meaning of target and argument depends on kind. Each constructor fixes all three, and
     * run() casts them back to the types that constructor took.
     */
    public final Object target;
    public final Object argument;
    public final int kind;

    public DispatchRunnable(ListenerRegistration holder, TaskState task) {
        this.kind = 13;
        this.argument = holder;
        this.target = task;
    }

    /**
     * The third parameter only selects kind 14 instead of 13. Its value is never stored.
     */
    public DispatchRunnable(ListenerRegistration holder, TaskState task, android.support.v4.media.a_2 failureTag) {
        this.kind = 14;
        this.argument = holder;
        this.target = task;
    }

    /**
     * The third parameter only selects kind 15 instead of 13. Its value is never stored.
     */
    public DispatchRunnable(ListenerRegistration holder, TaskState task, android.support.v4.media.b_2 successTag) {
        this.kind = 15;
        this.argument = holder;
        this.target = task;
    }

    /**
     * Kind 21 has no case of its own in run() and is handled by the default branch. Every other
     * constructor's kind needs its own case, or it would reach that branch and fail the
     * SerialExecutor cast.
     */
    public DispatchRunnable(SerialExecutor serialExecutor, Runnable runnable) {
        this.kind = 21;
        this.target = serialExecutor;
        this.argument = runnable;
    }

    public DispatchRunnable(CompleteListenerEntry holder, TaskImpl task) {
        this.kind = 5;
        this.argument = holder;
        this.target = task;
    }

    public DispatchRunnable(FailureListenerEntry holder, TaskImpl task) {
        this.kind = 6;
        this.argument = holder;
        this.target = task;
    }

    public DispatchRunnable(SuccessListenerEntry holder, TaskImpl task) {
        this.kind = 7;
        this.argument = holder;
        this.target = task;
    }

    public DispatchRunnable(Callable callable, CompletionSourceHolder completionSource) {
        this.kind = 20;
        this.target = callable;
        this.argument = completionSource;
    }

    public DispatchRunnable(SignInBroker signInBroker, SignInResult signInResult) {
        this.kind = 4;
        this.argument = signInBroker;
        this.target = signInResult;
    }

    public DispatchRunnable(Future future, Runnable runnable) {
        this.kind = 1;
        this.target = future;
        this.argument = runnable;
    }

    public DispatchRunnable(BillingClientCore client, HolderSource holderSource) {
        this.kind = 0;
        this.target = client;
        this.argument = holderSource;
    }

    public DispatchRunnable(OptionalProvider optionalProvider, ValueProvider provider) {
        this.kind = 16;
        this.target = optionalProvider;
        this.argument = provider;
    }

    public DispatchRunnable(ProviderSet providerSet, ValueProvider provider) {
        this.kind = 17;
        this.target = providerSet;
        this.argument = provider;
    }

    public DispatchRunnable(Map.Entry entry, Event event) {
        this.kind = 18;
        this.target = entry;
        this.argument = event;
    }

    public DispatchRunnable(ReferenceQueue referenceQueue, Set set) {
        this.kind = 19;
        this.target = referenceQueue;
        this.argument = set;
    }

    public DispatchRunnable(ExecutorSupplier executorSupplier, Bundle bundle) {
        this.kind = 9;
        this.target = executorSupplier;
        this.argument = bundle;
    }

    public DispatchRunnable(ExecutorSupplier executorSupplier, AssetPackState assetPackState) {
        this.kind = 8;
        this.target = executorSupplier;
        this.argument = assetPackState;
    }

    public DispatchRunnable(SessionStore sessionStore, SessionEvent sessionEvent) {
        this.kind = 10;
        this.target = sessionStore;
        this.argument = sessionEvent;
    }

    public DispatchRunnable(BroadcastRelay relay, Intent intent) {
        this.kind = 11;
        this.target = relay;
        this.argument = intent;
    }

    public DispatchRunnable(StaleVersionCleaner cleaner, CleanupTask cleanupTask) {
        this.kind = 12;
        this.target = cleaner;
        this.argument = cleanupTask;
    }

    public DispatchRunnable(JobInfoSchedulerService jobInfoSchedulerService, JobParameters jobParameters) {
        this.kind = 2;
        this.target = jobInfoSchedulerService;
        this.argument = jobParameters;
    }

    /**
     * Delivers the task's exception to a failure listener. The registration lock is held across
     * the callback, so a listener cleared under that lock is never called afterwards. The task
     * lock is taken inside it only to read the exception, so the nesting order is registration
     * first, then task.
     */
    private final void deliverFailure() {
        ListenerRegistration holder = (ListenerRegistration) this.argument;
        synchronized (holder.lock) {
            if (((ListenerRegistration) this.argument).listener != null) {
                FailureListener listener = (FailureListener) ((ListenerRegistration) this.argument).listener;
                TaskState task = (TaskState) this.target;
                Exception exc;
                synchronized (task.lock) {
                    exc = task.exception;
                }
                listener.onFailure(exc);
            }
        }
    }

    /**
     * Delivers the task's result while holding the registration lock, so nothing is called once
     * the listener has been cleared.
     */
    private final void deliverResult() {
        ListenerRegistration holder = (ListenerRegistration) this.argument;
        synchronized (holder.lock) {
            if (((ListenerRegistration) this.argument).listener != null) {
                CompletionListener completionListener = (CompletionListener) ((ListenerRegistration) this.argument).listener;
                Object result = ((TaskState) this.target).getResult();
                ((ContextHolder) completionListener).onSuccess(result);
            }
        }
    }

    /**
     * Installs the provider as the delegate. A second call throws because the delegate is no
     * longer EmptyProvider. The pending handler is taken and nulled under the same lock as the
     * delegate swap, so only this call receives it.
     */
    private void provideOnce() {
        OptionalProvider optionalProvider = (OptionalProvider) this.target;
        ValueProvider provider = (ValueProvider) this.argument;
        int registryState = RuntimeRegistry.state;
        if (optionalProvider.delegate != EmptyProvider.INSTANCE) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        ProviderHandler handler;
        synchronized (optionalProvider) {
            handler = optionalProvider.handler;
            optionalProvider.handler = null;
            optionalProvider.delegate = provider;
        }
        // A null handler fails here, after the delegate has already been set.
        Objects.requireNonNull((NoOpHandler) handler);
    }

    /**
     * While values is null, the provider itself is parked in pending. Once values exists, get() is
     * called at once, while the set's lock is held, and its result is added instead.
     */
    private void addToSet() {
        ProviderSet providerSet = (ProviderSet) this.target;
        ValueProvider provider = (ValueProvider) this.argument;
        Object value = provider;
        int registryState = RuntimeRegistry.state;
        synchronized (providerSet) {
            Set set;
            if (providerSet.values == null) {
                set = providerSet.pending;
            } else {
                set = providerSet.values;
                value = provider.get();
            }
            set.add(value);
        }
    }

    @Override
    public void run() {
        // Only the default branch sets this. It is true when no thread was recorded as running the
        // executor.
        boolean wasIdle = false;
        switch (kind) {
            case 0:
                BillingClientCore client = (BillingClientCore) this.target;
                HolderSource holderSource = (HolderSource) this.argument;
                ((BillingManager) ((FavouriteProductsFragment) client.broadcastManager.receiver).listener).onPurchasesUpdated(holderSource, null);
                return;
            case 1:
                Future future = (Future) this.target;
                Runnable runnable = (Runnable) this.argument;
                // A finished or cancelled future is left alone, and the fallback is not run.
                if (!future.isDone() && !future.isCancelled()) {
                    // cancel(true) interrupts the task's thread. The fallback runnable, if any,
                    // then runs on this thread.
                    future.cancel(true);
                    BillingLogger.warn("BillingClient", "Async task is taking too long, cancel it!");
                    if (runnable != null) {
                        runnable.run();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;
                int schedulerState = JobInfoSchedulerService.c;
                // false asks the scheduler not to reschedule this job.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            case 4:
                SignInBroker signInBroker = (SignInBroker) this.argument;
                final SignInResult signInResult = (SignInResult) this.target;
                com.google.android.gms.common.api.a_2.a_3<? extends SignInClientApi, SignInConfig> clientBuilder = SignInBroker.CLIENT_BUILDER;
                final ConnectionStatus connectionStatus = signInResult.connectionResult;
                // Every exit from this branch ends by calling o() on the client, whether sign-in
                // failed, account resolution failed, or both succeeded.
                if (!connectionStatus.isSuccess()) {
                    ((ClientConnection) signInBroker.callbacks).reportFailure(connectionStatus);
                    ((com.google.android.gms.common.internal.a_2) signInBroker.client).o();
                    return;
                }
                AccountResponse accountResponse = signInResult.accountResponse;
                // A successful sign-in with no account response throws here instead of reporting a
                // failure.
                Objects.requireNonNull(accountResponse, "null reference");
                final ConnectionStatus resolveStatus = accountResponse.connectionResult;
                if (!resolveStatus.isSuccess()) {
                    String valueOf = String.valueOf(resolveStatus);
                    Log.wtf("SignInCoordinator", valueOf.length() != 0 ? "Sign-in succeeded with resolve account failure: ".concat(valueOf) : new String("Sign-in succeeded with resolve account failure: "), new Exception());
                    ((ClientConnection) signInBroker.callbacks).reportFailure(resolveStatus);
                    ((com.google.android.gms.common.internal.a_2) signInBroker.client).o();
                    return;
                }
                SignInCallbacks callbacks = signInBroker.callbacks;
                AccountAccessor accessor = accountResponse.getAccountAccessor();
                Set<Scope> scopes = signInBroker.scopes;
                ClientConnection connection = (ClientConnection) callbacks;
                Objects.requireNonNull(connection);
                // A null accessor or null scopes is reported as a failure with status 4 and is not
                // stored.
                if (accessor == null || scopes == null) {
                    Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                    connection.reportFailure(new ConnectionStatus(4));
                    ((com.google.android.gms.common.internal.a_2) signInBroker.client).o();
                    return;
                }
                // These are stored whether or not the connection is up. The remote service is
                // requested now only if it already is.
                connection.accountAccessor = accessor;
                connection.scopes = scopes;
                if (connection.connected) {
                    connection.client.getRemoteService(accessor, scopes);
                }
                ((com.google.android.gms.common.internal.a_2) signInBroker.client).o();
                return;
            case 5:
                // In kinds 5 to 7, the listener is checked and called under the entry's lock, so
                // clearing it under that lock stops any later delivery.
                synchronized (((CompleteListenerEntry) this.argument).lock) {
                    if (((CompleteListenerEntry) this.argument).listener != null) {
                        ((CompleteListenerEntry) this.argument).listener.onComplete((TaskImpl) this.target);
                    }
                }
                return;
            case 6:
                synchronized (((FailureListenerEntry) this.argument).lock) {
                    if (((FailureListenerEntry) this.argument).listener != null) {
                        FailureCallback callback = ((FailureListenerEntry) this.argument).listener;
                        Exception exception = ((TaskImpl) this.target).getException();
                        // A failed task must carry an exception. A null one throws instead of
                        // reaching the listener.
                        Objects.requireNonNull(exception, "null reference");
                        callback.onFailure(exception);
                    }
                }
                return;
            case 7:
                synchronized (((SuccessListenerEntry) this.argument).lock) {
                    if (((SuccessListenerEntry) this.argument).listener != null) {
                        ((SuccessListenerEntry) this.argument).listener.onSuccess(((TaskImpl) this.target).getResult());
                    }
                }
                return;
            case 8:
                ((ExecutorSupplier) this.target).notifyState((AssetPackState) this.argument);
                return;
            case 9: {
                ExecutorSupplier executorSupplier = (ExecutorSupplier) this.target;
                Bundle bundle = (Bundle) this.argument;
                SessionStore sessionStore = executorSupplier.sessionStore;
                // The extractor loop runs only when the session transaction returns true.
                if (((Boolean) sessionStore.runInTransaction(new androidx.navigation.c_2(sessionStore, bundle, null))).booleanValue()) {
                    ExtractorRunner runner = executorSupplier.extractorRunner;
                    Objects.requireNonNull(runner);
                    TagLogger logger = ExtractorRunner.LOGGER;
                    logger.log(3, "Run extractor loop", new Object[0]);
                    // Only one loop runs at a time. A caller that loses the compareAndSet returns
                    // and leaves the queue to the loop already running.
                    if (!runner.looping.compareAndSet(false, true)) {
                        logger.log(5, "runLoop already looping; return", new Object[0]);
                        return;
                    }
                    while (true) {
                        ImageBundle task;
                        try {
                            task = runner.taskQueue.next();
                        } catch (ExtractionException e) {
                            ExtractorRunner.LOGGER.log(6, "Error while getting next extraction task: %s", new Object[]{e.getMessage()});
                            // A negative sessionId means the error belongs to no session, so
                            // nothing is failed. In either case the loop then ends as if the queue
                            // were empty.
                            if (e.sessionId >= 0) {
                                runner.sessionManagerProvider.get().failSession(e.sessionId);
                                runner.reportFailure(e.sessionId, e);
                            }
                            task = null;
                        }
                        // The looping flag is reset only here, which lets a later dispatch start a
                        // new loop.
                        if (task == null) {
                            runner.looping.set(false);
                            return;
                        }
                        try {
                            if (task instanceof ChunkTask) {
                                runner.chunkHandler.handle((ChunkTask) task);
                            } else if (task instanceof MergeTask) {
                                runner.mergeHandler.handle((MergeTask) task);
                            } else if (task instanceof VerifyTask) {
                                runner.verifyHandler.handle((VerifyTask) task);
                            } else if (task instanceof CleanupTask) {
                                runner.cleanupHandler.handle((CleanupTask) task);
                            } else if (task instanceof CompletionTask) {
                                runner.completionHandler.handle((CompletionTask) task);
                            } else {
                                // Unknown task types are logged and skipped without failing their
                                // session.
                                ExtractorRunner.LOGGER.log(6, "Unknown task type: %s", new Object[]{task.getClass().getName()});
                            }
                        } catch (Exception e2) {
                            // A failing task fails only its own session, and the loop continues
                            // with the next task.
                            ExtractorRunner.LOGGER.log(6, "Error during extraction task: %s", new Object[]{e2.getMessage()});
                            runner.sessionManagerProvider.get().failSession(task.sessionId);
                            runner.reportFailure(task.sessionId, e2);
                        }
                    }
                }
                return;
            }
            case 10:
                ((SessionStore) this.target).releaseSession(((SessionEvent) this.argument).sessionId);
                return;
            case 11:
                BroadcastRelay relay = (BroadcastRelay) this.target;
                Intent intent = (Intent) this.argument;
                relay.receiver.onReceive(relay.context, intent);
                return;
            case 12:
                StaleVersionCleaner cleaner = (StaleVersionCleaner) this.target;
                CleanupTask cleanupTask = (CleanupTask) this.argument;
                PackFileStore fileStore = cleaner.fileStore;
                String packName = (String) cleanupTask.packName;
                int version = cleanupTask.version;
                long revision = cleanupTask.revision;
                // Keeps only the current version directory and stale.tmp in the pack directory,
                // and only the current revision inside the version directory. With version 3 and
                // revision 7, pack/2 and pack/3/5 are deleted, while pack/3/7 and pack/stale.tmp
                // stay. A missing pack directory is left untouched.
                File packDir = fileStore.getPackDirectory(packName);
                if (packDir.exists()) {
                    for (File file : packDir.listFiles()) {
                        if (!file.getName().equals(String.valueOf(version)) && !file.getName().equals("stale.tmp")) {
                            PackFileStore.deleteRecursively(file);
                        } else if (file.getName().equals(String.valueOf(version))) {
                            for (File file2 : file.listFiles()) {
                                if (!file2.getName().equals(String.valueOf(revision))) {
                                    PackFileStore.deleteRecursively(file2);
                                }
                            }
                        }
                    }
                    return;
                }
                return;
            case 13:
                ListenerRegistration registration = (ListenerRegistration) this.argument;
                synchronized (registration.lock) {
                    if (((ListenerRegistration) this.argument).listener != null) {
                        ((DoneListener) ((ListenerRegistration) this.argument).listener).onComplete((TaskState) this.target);
                    }
                }
                return;
            case 14:
                deliverFailure();
                return;
            case 15:
                deliverResult();
                return;
            case 16:
                provideOnce();
                return;
            case 17:
                addToSet();
                return;
            case 18:
                Map.Entry entry = (Map.Entry) this.target;
                Event event = (Event) this.argument;
                ((EventHandler) entry.getKey()).handle(event);
                return;
            case 19:
                ReferenceQueue referenceQueue = (ReferenceQueue) this.target;
                Set set2 = (Set) this.argument;
                while (true) {
                    // The set is checked before each blocking remove(), so the loop ends only when
                    // the set is empty at that check. Interrupts are ignored, and waiting resumes.
                    if (set2.isEmpty()) {
                        return;
                    }
                    try {
                        CleanupReference reference = (CleanupReference) referenceQueue.remove();
                        // Cleanup runs only for a reference that was still in owners, and the
                        // reference is removed from owners before its cleanup runs.
                        if (reference.owners.remove(reference)) {
                            reference.clear();
                            reference.cleanup.run();
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
            case 20:
                Callable callable = (Callable) this.target;
                CompletionSourceHolder completionSource = (CompletionSourceHolder) this.argument;
                Object result;
                try {
                    // A TaskExecutionException reaches the source unchanged. Any other Exception
                    // is wrapped with code 13 and the message below.
                    result = callable.call();
                } catch (TaskExecutionException taskError) {
                    completionSource.source.setException(taskError);
                    return;
                } catch (Exception cause) {
                    completionSource.source.setException(new TaskExecutionException("Internal error has occurred when executing ML Kit tasks", 13, cause));
                    return;
                }
                completionSource.source.setResult(result);
                return;
            default:
                SerialExecutor serialExecutor = (SerialExecutor) this.target;
                Runnable runnable2 = (Runnable) this.argument;
                // getAndSet records this thread. wasIdle is true only if no thread had been
                // recorded before.
                if (((Thread) serialExecutor.runningThread.getAndSet(Thread.currentThread())) == null) {
                    wasIdle = true;
                }
                com.google.android.gms.common.internal.d_2.g(wasIdle);
                try {
                    runnable2.run();
                } catch (Throwable error) {
                    // On failure the executor is still released and the next task scheduled. An
                    // error during that step is attached as suppressed, and the original error is
                    // rethrown.
                    try {
                        serialExecutor.runningThread.set(null);
                        serialExecutor.scheduleNext();
                    } catch (Throwable cleanupError) {
                        error.addSuppressed(cleanupError);
                    }
                    throw error;
                }
                // runningThread is cleared before scheduleNext, so the next task finds the
                // executor idle.
                serialExecutor.runningThread.set(null);
                serialExecutor.scheduleNext();
                return;
        }
    }
}
