/*
 * Base for a unit of domain work. A caller stores a request and a callback on the instance, then
 * run hands the stored request to executeUseCase, which answers through the stored callback. Both
 * values live on the instance, so each run uses whatever was set last.
 */
package com.david.worldtourist.common.domain;

/**
 * Use cases are the entry points to the domain layer.
 *
 * @param <Q> the request type
 * @param <P> the response type
 */
public abstract class UseCase<Q extends UseCase.RequestValues, P extends UseCase.ResponseValues> {

    private Q requestValues;

    /**
     * Subclasses read this through getUseCaseCallback to deliver exactly one onSuccess or onError
     * per run.
     */
    private Callback<P> useCaseCallback;

    public void setRequestValues(Q requestValues) {
        this.requestValues = requestValues;
    }

    public Callback<P> getUseCaseCallback() {
        return useCaseCallback;
    }

    public void setUseCaseCallback(Callback<P> useCaseCallback) {
        this.useCaseCallback = useCaseCallback;
    }

    /**
     * Runs the use case with the request values set before.
     */
    public void run() {
        // Passes the stored request unchanged, or null when nothing was set.
        executeUseCase(requestValues);
    }

    /**
     * Does the work of the use case and answers through {@link #getUseCaseCallback()}.
     *
     * @param requestValues the request, null for use cases without one.
     */
    protected abstract void executeUseCase(Q requestValues);

    /**
     * Data passed to a request.
     */
    public interface RequestValues {
    }

    /**
     * Data received from a request.
     */
    public interface ResponseValues {
    }

    /**
     * Receives the result of a use case.
     */
    public interface Callback<R> {
        void onSuccess(R response);

        void onError(String error);
    }
}
