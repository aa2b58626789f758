/*
 * Runs use case work on a fixed pool of worker threads and posts answers to the main looper, so
 * callbacks run on the main thread.
 */
package com.david.worldtourist.common.domain;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs use cases on a thread pool and answers on the main thread.
 */
public class UseCaseSchedulerImp implements UseCaseScheduler {

    /**
     * At most four use cases run at once; further ones wait in the pool's queue.
     */
    private static final int POOL_SIZE = 4;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final ExecutorService executor = Executors.newFixedThreadPool(POOL_SIZE);

    @Override
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    @Override
    public <V extends UseCase.ResponseValues> void notifyResponse(
            final V response, final UseCase.Callback<V> useCaseCallback) {
        // Posting rather than calling directly moves the answer off the worker thread that
        // produced it.
        handler.post(new Runnable() {
            @Override
            public void run() {
                useCaseCallback.onSuccess(response);
            }
        });
    }

    @Override
    public <V extends UseCase.ResponseValues> void onError(
            final String error, final UseCase.Callback<V> useCaseCallback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                useCaseCallback.onError(error);
            }
        });
    }

    @Override
    public void shutdown() {
        // Interrupts running work and drops queued work. Later execute calls are rejected by the
        // executor.
        executor.shutdownNow();
    }
}
