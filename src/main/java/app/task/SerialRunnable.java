/*
 * Runs one task for SerialExecutor, then has it start the next queued one.
 */
package app.task;

public class SerialRunnable implements Runnable {

    private final BaseAsyncTask.SerialExecutor executor;

    private final Runnable runnable;

    public SerialRunnable(BaseAsyncTask.SerialExecutor executor, Runnable runnable) {
        this.executor = executor;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        try {
            runnable.run();
        } finally {
            // In finally, so a task that throws still lets the queue move on.
            executor.scheduleNext();
        }
    }
}
