/*
 * Provides one process-wide set of executors: a single disk thread, a pool of three network
 * threads, and an executor that posts work to the main thread's looper. getInstance creates this
 * set lazily, using double-checked locking on LOCK.
 */
package com.branolia.jaikalki.dkgoel11acc.database;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppExecutors {

    public static final Object LOCK = new Object();
    /**
     * Volatile so that a thread reading it outside the lock sees a fully constructed instance.
     */
    public static volatile AppExecutors instance;
    public final Executor diskIO;
    public final Executor mainThread;
    public final Executor networkIO;

    public AppExecutors(ExecutorService diskIO, ExecutorService networkIO, Executor mainThread) {
        this.diskIO = diskIO;
        this.networkIO = networkIO;
        this.mainThread = mainThread;
    }

    public static AppExecutors getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                // Checked again under the lock, so two first callers share one instance. A
                // single-thread executor runs disk tasks one at a time, in the order they were
                // submitted.
                if (instance == null) {
                    instance = new AppExecutors(Executors.newSingleThreadExecutor(),
                            Executors.newFixedThreadPool(3),
                            new MainThreadExecutor());
                }
            }
        }
        return instance;
    }

    public static class MainThreadExecutor implements Executor {
        public final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public final void execute(Runnable command) {
            // Posting queues the task on the main looper, so it runs later even when execute is
            // called from the main thread.
            mainThreadHandler.post(command);
        }
    }
}
