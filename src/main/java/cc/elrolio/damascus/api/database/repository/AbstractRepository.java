package cc.elrolio.damascus.api.database.repository;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * What every storage backend's repository shares: writes run on the calling thread, reads on a
 * background thread of the repository's own.
 */
public abstract class AbstractRepository<K> implements IDatabaseRepository<K> {

    private final ExecutorService executor;

    /**
     * @param threadName the name of the read thread
     */
    protected AbstractRepository(String threadName) {
        // A single thread runs reads one at a time, in the order they were submitted. It is a
        // daemon thread, so it does not keep the JVM alive.
        this.executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, threadName);
            thread.setDaemon(true);
            return thread;
        });
    }

    /**
     * Runs the query on the read thread and hands its result to the consumer there. A failure is
     * printed and fails the returned future; the consumer is then not called.
     */
    protected <T> CompletableFuture<Void> read(Supplier<T> query, Consumer<? super T> consumer) {
        // whenComplete passes the failure on unchanged, so the returned future still completes
        // exceptionally after the stack trace is printed.
        return CompletableFuture.supplyAsync(query, this.executor)
                .thenAccept(consumer)
                .whenComplete((ignored, throwable) -> {
                    if (throwable != null) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Waits briefly for reads still running, so their consumers see a live backend.
     */
    @Override
    public void close() throws Exception {
        // Queued reads still run after shutdown. This returns after at most five seconds whether
        // or not they have finished.
        this.executor.shutdown();
        this.executor.awaitTermination(5, TimeUnit.SECONDS);
    }
}
