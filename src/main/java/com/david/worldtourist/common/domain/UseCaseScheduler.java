package com.david.worldtourist.common.domain;

/**
 * Allows to run {@link UseCase}s on other threads than the UI one.
 */
public interface UseCaseScheduler {

    /**
     * Execute a Runnable on a separate thread.
     *
     * @param runnable will be executed on new thread
     */
    void execute(Runnable runnable);

    /**
     * Notify successful operation to main thread.
     *
     * @param response will be return to main thread
     * @param useCaseCallback  callback to notify
     */
    <V extends UseCase.ResponseValues> void notifyResponse(final V response,
                                                           final UseCase.Callback<V> useCaseCallback);

    /**
     * Notify erroneous operation to main thread.
     *
     * @param useCaseCallback callback to notify of error
     */
    <V extends UseCase.ResponseValues> void onError(String error,
                                                    final UseCase.Callback<V> useCaseCallback);

    /**
     * Shutdown thread scheduler.
     */
    void shutdown();
}
