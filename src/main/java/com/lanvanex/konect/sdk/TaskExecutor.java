package com.lanvanex.konect.sdk;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public class TaskExecutor {
    /**
     * The cached pool is unbounded, so each submit may start a new thread.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Runs the task off the main thread, trying again up to {@code retries} times when it fails;
     * the callback, if any, gets the result on the main thread.
     */
    public <T> void submit(final Callable<T> task, final Consumer<T> callback, final int retries) {
        executor.execute(() -> {
            // retries 1 means at most two calls in all, with no delay between attempts.
            for (int attempt = 0; ; attempt++) {
                try {
                    final T result = task.call();
                    if (callback != null) {
                        // The result reaches the callback on the main thread through
                        // KonectSdk.post.
                        KonectSdk.getInstance().post(() -> callback.accept(result));
                    }
                    return;
                } catch (Exception e) {
                    if (attempt >= retries) {
                        // Only the last failure is reported, and earlier ones are dropped.
                        ErrorReporter.report(e);
                        return;
                    }
                }
            }
        });
    }
}
