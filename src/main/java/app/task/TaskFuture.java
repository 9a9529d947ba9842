/*
 * BackgroundTask's future: when done, it posts a TASK_POST_RESULT message to BackgroundTask's
 * handler with the result, or with null when the task was cancelled or get was interrupted. A
 * doInBackground exception is rethrown as a RuntimeException, and nothing is posted.
 */
package app.task;

import android.os.Message;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class TaskFuture extends FutureTask {
    private final BackgroundTask manager;

    public TaskFuture(BackgroundTask manager, Callable callable) {
        super(callable);

        this.manager = manager;
    }

    @Override
    protected void done() {
        Message message;
        // Stays null when get is interrupted, so that case posts null just as a cancel does.
        Object result = null;
        try {
            result = get();
        } catch (InterruptedException e) {
            Log.w("AsyncTask", e);
        } catch (ExecutionException e) {
            throw new RuntimeException("ExecutionException RuntimeException - " +
                    "An error occured while executing doInBackground()",
                    e.getCause());
        } catch (CancellationException e) {
            // A cancelled task gets a null result, so finish runs onPostExecute, where
            // isCancelled() is true, and sets status to FINISHED.
            message = BackgroundTask.handler.obtainMessage(BackgroundTask.TASK_POST_RESULT,
                    new BackgroundTask.TaskResult(manager, (Object) null));
            // The (Object) cast above makes data a one-element array holding null; a bare null
            // would be taken as the array itself, and data[0] in TaskHandler would throw.
            message.sendToTarget();
            return;
        } catch (Throwable t) {
            new RuntimeException("Throwable RuntimeException - An error occured while executing "
                    + "doInBackground()",
                    t);
        }

        message = BackgroundTask.handler.obtainMessage(BackgroundTask.TASK_POST_RESULT,
                new BackgroundTask.TaskResult(manager, result));
        message.sendToTarget();
    }
}
