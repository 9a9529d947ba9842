/*
 * Run-once task base: executeOnExecutor calls onPreExecute on the caller, then submits a
 * ResultFuture that wraps WorkerTask. WorkerTask marks itself invoked, runs doInBackground and
 * posts the result to the static WorkerHandler, whose finish picks onCancelled or onPostExecute
 * and marks the task FINISHED. If the future is cancelled before WorkerTask starts, ResultFuture
 * posts null instead, so finish still runs. By default tasks pass through SerialExecutor, one at a
 * time in submission order, onto the shared pool.
 */
package app.task;

import android.os.Handler;
import android.os.Message;
import android.os.Process;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseAsyncTask<Params, Progress, Result> {

    private static final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * With 4 processors: 5 core threads, at most 9, extra idle threads kept 1 second, and 128
     * tasks may queue before threads beyond the core start.
     */
    private static final int corePoolSize = cpuCount + 1;
    private static final int maximumPoolSize = cpuCount * 2 + 1;
    private static final Executor serialExecutor = new SerialExecutor();
    private static final Executor threadPoolExecutor;
    private static final BlockingQueue<Runnable> poolWorkQueue =
            new LinkedBlockingQueue<>(128);
    private static final ThreadFactory threadFactory = new WorkerThreadFactory();
    /**
     * Shared by all instances, so tasks started with execute run one after another.
     */
    private static volatile Executor defaultExecutor = serialExecutor;
    private static final WorkerHandler handler = new WorkerHandler();

    static {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                corePoolSize, maximumPoolSize, 1, TimeUnit.SECONDS,
                poolWorkQueue, threadFactory);
        threadPoolExecutor = executor;
    }

    private final AtomicBoolean cancelled = new AtomicBoolean();
    /**
     * Set as WorkerTask.call starts; once true the worker posts its own result, so ResultFuture
     * must not post another.
     */
    private final AtomicBoolean taskInvoked = new AtomicBoolean();

    private final FutureTask<Result> future;
    private final WorkerCallable<Params, Result> worker;

    private volatile WorkerStatus status = WorkerStatus.PENDING;

    protected BaseAsyncTask() {
        worker = new WorkerTask();

        future = new ResultFuture(this, worker);
    }

    protected abstract Result doInBackground(Params... params);

    protected void onPreExecute() {
    }

    protected void onPostExecute(Result result) {
    }

    protected void onProgressUpdate(Progress... values) {
    }

    protected void onCancelled(Result result) {
        onCancelled();
    }

    protected void onCancelled() {

    }

    public final boolean isCancelled() {
        return cancelled.get();
    }

    /**
     * The flag is set before the future is cancelled, so a finish still pending picks onCancelled
     * even when doInBackground has already returned.
     */
    public final boolean cancel(boolean mayInterruptIfRunning) {
        cancelled.set(true);
        return future.cancel(mayInterruptIfRunning);
    }

    @SuppressWarnings("UnusedReturnValue")
    public final BaseAsyncTask<Params, Progress, Result> execute(Params... params) {
        return executeOnExecutor(defaultExecutor, params);
    }

    @SuppressWarnings("UnusedReturnValue")
    public final BaseAsyncTask<Params, Progress, Result> executeOnExecutor(Executor exec,
                                                                           Params... params) {
        if (status != WorkerStatus.PENDING) {
            switch (status) {
                case RUNNING:
                    throw new IllegalStateException("throw IllegalStateException - " +
                            "Cannot execute task: the task is already running.");
                case FINISHED:
                    throw new IllegalStateException("throw IllegalStateException - " +
                            "Cannot execute task: the task has already been executed " +
                            "(a task can be executed only once)");
            }
        }

        status = WorkerStatus.RUNNING;

        // Runs on the calling thread before the task is handed to exec, so it completes before
        // doInBackground starts.
        onPreExecute();

        worker.params = params;
        exec.execute(future);

        return this;
    }

    /**
     * Runs on the handler thread. For example, cancel(false) during doInBackground lets it run on;
     * its posted result then goes to onCancelled(result), not onPostExecute.
     */
    private void finish(Result result) {
        if (isCancelled()) {
            onCancelled(result);
        } else {
            onPostExecute(result);
        }
        status = WorkerStatus.FINISHED;
    }

    private Result publishResult(Result result) {
        handler.obtainMessage(1, new WorkerResult<>(this, result)).sendToTarget();
        return result;
    }

    /**
     * Posts only when WorkerTask.call never started, meaning the future was cancelled first;
     * otherwise call posts once doInBackground returns, and posting here too would run finish
     * twice.
     */
    static void publishIfNotCancelled(BaseAsyncTask worker, Object result) {
        if (!worker.taskInvoked.get()) {
            worker.publishResult(result);
        }
    }

    @SuppressWarnings("unchecked")
    private static Object publishAndReturn(BaseAsyncTask worker, Object result) {
        worker.publishResult(result);
        return result;
    }

    private static void finishTask(BaseAsyncTask worker, Object result) {
        worker.finish(result);
    }

    private static AtomicBoolean taskInvokedFlag(BaseAsyncTask worker) {
        return worker.taskInvoked;
    }

    public enum WorkerStatus {
        PENDING, RUNNING, FINISHED
    }

    private abstract static class WorkerCallable<Params, Result> implements Callable<Result> {
        Params[] params;
    }

    private static class WorkerHandler extends Handler {

        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            WorkerResult result = (WorkerResult) msg.obj;
            switch (msg.what) {
                // what 1 is the value publishResult sends; data[0] is the single wrapped result.
                case 1:
                    finishTask(result.worker, result.data[0]);
                    break;
                case 2:
                    result.worker.onProgressUpdate(result.data);
                    break;
            }
        }
    }

    private static class WorkerResult<Data> {
        final BaseAsyncTask worker;
        final Data[] data;

        @SafeVarargs
        WorkerResult(BaseAsyncTask worker, Data... data) {
            this.worker = worker;
            this.data = data;
        }
    }

    private class WorkerTask extends WorkerCallable<Params, Result> {

        @SuppressWarnings({"unchecked", "UnusedAssignment"})
        @Override
        public Result call() {
            // Set before doInBackground, so a cancel during the run leaves posting to this method
            // rather than ResultFuture.
            taskInvokedFlag(BaseAsyncTask.this).set(true);

            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            Result result = null;
            // Posts the result before returning it; if doInBackground throws, nothing is posted.
            result = (Result) publishAndReturn(BaseAsyncTask.this, doInBackground(params));

            return result;
        }
    }

    static class WorkerThreadFactory implements ThreadFactory {
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        public Thread newThread(Runnable r) {
            return new Thread(r, "AsyncTask #" + threadNumber.getAndIncrement());
        }
    }

    /**
     * Keeps at most one of its tasks on the pool at a time: each is wrapped in a SerialRunnable
     * that calls scheduleNext when it ends.
     */
    static class SerialExecutor implements Executor {
        private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
        private Runnable active;

        @Override
        public synchronized void execute(final Runnable r) {
            tasks.offer(new SerialRunnable(this, r));
            // Starts the chain only when idle; otherwise the running task's SerialRunnable pulls
            // this one later.
            if (active == null) {
                scheduleNext();
            }
        }

        synchronized void scheduleNext() {
            // Leaves active null when the queue is empty, so the next execute restarts the chain.
            if ((active = tasks.poll()) != null) {
                threadPoolExecutor.execute(active);
            }
        }
    }
}
