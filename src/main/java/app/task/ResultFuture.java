/*
 * BaseAsyncTask's future: when done, it hands the outcome to publishIfNotCancelled, which posts it
 * only if WorkerTask never started. A doInBackground exception is rethrown as a RuntimeException
 * from done, on the thread that completed the future.
 */
package app.task;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class ResultFuture extends FutureTask {
    private final BaseAsyncTask manager;

    public ResultFuture(BaseAsyncTask manager, Callable callable) {
        super(callable);

        this.manager = manager;
    }

    @Override
    protected void done() {
        try {
            BaseAsyncTask.publishIfNotCancelled(manager, get());
        } catch (InterruptedException e) {
            // Only logged; nothing is posted in this case.
            Log.w("AsyncTask", e);
        } catch (ExecutionException e) {
            throw new RuntimeException("ExecutionException RuntimeException - " +
                    "An error occured while executing doInBackground()",
                    e.getCause());
        } catch (CancellationException e) {
            BaseAsyncTask.publishIfNotCancelled(manager, null);
        }
    }
}
