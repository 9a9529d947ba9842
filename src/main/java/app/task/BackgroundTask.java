/*
 * Run-once task base: execute calls onStart on the caller and hands a FutureTask to a shared pool,
 * where TaskCallable runs doInBackground at background priority. TaskFuture posts the result to
 * the static TaskHandler, which calls onPostExecute and then marks the task FINISHED;
 * publishProgress reaches onProgressUpdate the same way. status only moves PENDING, RUNNING,
 * FINISHED, so each instance runs at most once.
 */
package app.task;

import android.os.Handler;
import android.os.Message;
import android.os.Process;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BackgroundTask<Params, Progress, Result> {
    /**
     * All instances share this pool. The first task gets the single core thread, the next 10
     * queue, and only then do threads 2 to 10 start; with 10 running and 10 queued, a 21st task is
     * rejected with RejectedExecutionException from execute. Idle threads above the core end after
     * 10 seconds.
     */
    private static final int TASK_CORE_POOL_SIZE = 1;
    private static final int TASK_MAIMUM_POOL_SIZE = 10;
    private static final int TASK_KEEP_ALIVE = 10;
    static final int TASK_POST_RESULT = 1;
    static final int TASK_POST_PROGRESS = 2;
    static final int TASK_PRE_EXECUTE = 3;
    private static final ThreadFactory threadFactory = new TaskThreadFactory();
    private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>(10);
    private static final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(
                    TASK_CORE_POOL_SIZE, TASK_MAIMUM_POOL_SIZE, TASK_KEEP_ALIVE,
                    TimeUnit.SECONDS, workQueue, threadFactory);

    /**
     * Made without a Looper argument, so it binds to the Looper of the thread that first
     * initializes the class, and the callbacks it dispatches run on that thread.
     */
    static final TaskHandler handler = new TaskHandler();

    /**
     * volatile so FINISHED, set on the handler thread, is seen by getStatus and execute on other
     * threads.
     */
    private volatile Status status = Status.PENDING;

    private final WorkerCallable<Params, Result> worker = new TaskCallable();
    private final FutureTask<Result> future = new TaskFuture(this, worker);

    protected abstract Result doInBackground(Params... params);

    protected void onPreExecute() {
    }

    protected void onPostExecute(Result result) {
    }

    protected void onStart() {
    }

    protected void onProgressUpdate(Progress... values) {
    }

    public final boolean cancel(boolean mayInterruptIfRunning) {
        return future.cancel(mayInterruptIfRunning);
    }

    public final boolean isCancelled() {
        return future.isCancelled();
    }

    public final Status getStatus() {
        return status;
    }

    public final BackgroundTask<Params, Progress, Result> execute(Params... params) {
        if (status != Status.PENDING) {
            switch (status) {
                case RUNNING:
                    throw new IllegalStateException("throw IllegalStateException -  "
                            + "the task is already running.");
                case FINISHED:
                    throw new IllegalStateException("throw IllegalStateException -  "
                            + "the task has already been executed "
                            + "(a task can be executed only once)");
            }
        }
        // Set before the pool call, so a later execute throws even while this run is still queued.
        status = Status.RUNNING;
        // Runs on the calling thread. onPreExecute is not called here.
        onStart();
        // Set before executor.execute, whose hand-off makes params visible to the worker thread.
        worker.params = params;
        executor.execute(future);
        return this;
    }

    protected final void publishProgress(Progress... values) {
        // Called on the worker thread; the values reach onProgressUpdate later on the handler's
        // thread.
        handler.obtainMessage(TASK_POST_PROGRESS, new TaskResult<>(this, values)).sendToTarget();
    }

    /**
     * onPostExecute runs before FINISHED is set, so getStatus still reads RUNNING inside it.
     */
    private static void finish(BackgroundTask task, Object result) {
        task.onPostExecute(result);
        task.status = Status.FINISHED;
    }

    public enum Status {
        PENDING, RUNNING, FINISHED
    }

    private abstract static class WorkerCallable<Params, Result> implements Callable<Result> {
        Params[] params;
    }

    static class TaskResult<Data> {
        final BackgroundTask task;
        final Data[] data;

        @SafeVarargs
        TaskResult(BackgroundTask task, Data... data) {
            this.task = task;
            this.data = data;
        }
    }

    static class TaskHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            TaskResult result = (TaskResult) msg.obj;
            switch (msg.what) {
                case TASK_POST_RESULT:
                    // TaskFuture wraps the single result, even null, in a one-element array, so
                    // data[0] is that result.
                    finish(result.task, result.data[0]);
                    break;
                case TASK_POST_PROGRESS:
                    //noinspection unchecked
                    result.task.onProgressUpdate(result.data);
                    break;
                case TASK_PRE_EXECUTE:
                    result.task.onPreExecute();
                    break;
            }
        }
    }

    private class TaskCallable extends WorkerCallable<Params, Result> {

        @Override
        public Result call() {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

            return doInBackground(params);
        }
    }

    static class TaskThreadFactory implements ThreadFactory {
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        public Thread newThread(Runnable r) {
            // Numbers threads from 1 across the pool, as MyAsyncTask #1, #2 and so on.
            return new Thread(r, "MyAsyncTask #" + threadNumber.getAndIncrement());
        }
    }
}
