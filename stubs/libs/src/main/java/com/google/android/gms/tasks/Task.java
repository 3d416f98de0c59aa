/* Stand-in for Play Services' Task (see GoogleSignIn): an already finished result or failure. */
package com.google.android.gms.tasks;

public final class Task<T> {
    private final T result;
    private final Exception failure;

    private Task(T result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    public static <T> Task<T> forResult(T result) { return new Task<>(result, null); }

    public static <T> Task<T> forFailure(Exception failure) { return new Task<>(null, failure); }

    public boolean isSuccessful() { return failure == null; }

    public <X extends Throwable> T getResult(Class<X> type) throws X {
        if (failure == null) return result;
        if (type.isInstance(failure)) throw type.cast(failure);
        // Another failure type gives IllegalStateException here; Play Services throws
        // RuntimeExecutionException.
        throw new IllegalStateException(failure);
    }
}
