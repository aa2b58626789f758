/*
 * Connects a use case to a scheduler. execute stores the request and a wrapped callback on the use
 * case, then queues its run on the scheduler. When the use case answers, the wrapper sends the
 * result back through this handler to the scheduler, which delivers it to the caller's callback.
 * The use case never holds the caller's callback directly.
 */
package com.david.worldtourist.common.domain;

/**
 * Runs {@link UseCase}s using a {@link UseCaseScheduler}: the work runs on another thread and
 * the answer comes back on the main thread.
 */
public class UseCaseHandler {

    private final UseCaseScheduler useCaseScheduler;

    public UseCaseHandler(UseCaseScheduler useCaseScheduler) {
        this.useCaseScheduler = useCaseScheduler;
    }

    /**
     * Executes a use case.
     *
     * @param useCase the use case to run.
     * @param values the request values, null when the use case takes none.
     * @param callback receives the answer on the main thread.
     */
    public <T extends UseCase.RequestValues, R extends UseCase.ResponseValues> void execute(
            final UseCase<T, R> useCase, T values, UseCase.Callback<R> callback) {
        // Both values are set on the calling thread before the run is queued, so the worker sees
        // them when it calls run.
        useCase.setRequestValues(values);
        // The wrapper replaces the caller's callback, so every answer passes through
        // notifyResponse or notifyError and on to the scheduler.
        useCase.setUseCaseCallback(new UiCallbackWrapper<>(callback, this));
        useCaseScheduler.execute(new Runnable() {
            @Override
            public void run() {
                useCase.run();
            }
        });
    }

    private <V extends UseCase.ResponseValues> void notifyResponse(V response,
                                                                   UseCase.Callback<V> callback) {
        useCaseScheduler.notifyResponse(response, callback);
    }

    private <V extends UseCase.ResponseValues> void notifyError(String error,
                                                                UseCase.Callback<V> callback) {
        useCaseScheduler.onError(error, callback);
    }

    /**
     * Static, so it keeps the handler in a field instead of an outer reference. It only forwards
     * and adds no logic of its own.
     */
    private static final class UiCallbackWrapper<V extends UseCase.ResponseValues>
            implements UseCase.Callback<V> {

        private final UseCase.Callback<V> callback;
        private final UseCaseHandler useCaseHandler;

        UiCallbackWrapper(UseCase.Callback<V> callback, UseCaseHandler useCaseHandler) {
            this.callback = callback;
            this.useCaseHandler = useCaseHandler;
        }

        @Override
        public void onSuccess(V response) {
            useCaseHandler.notifyResponse(response, callback);
        }

        @Override
        public void onError(String error) {
            useCaseHandler.notifyError(error, callback);
        }
    }
}
