/*
 * Starts a BackgroundTask whose work blocks in a long sleep, cancels it with interruption once a
 * latch shows the work has begun, then idles the main looper so the finish is delivered. The task
 * must reach FINISHED, and onPostExecute must still run, receiving null instead of the computed
 * result and seeing isCancelled true.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The effect renders run one at a time on BackgroundTask, so a cancelled task must still finish. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackgroundTaskTest {

    @Test
    public void aTaskCancelledWhileRunningFinishesWithoutItsResult() throws Exception {
        CountDownLatch started = new CountDownLatch(1);
        List<String> calls = new ArrayList<>();
        BackgroundTask<Void, Void, String> task = new BackgroundTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                started.countDown();
                try {
                    Thread.sleep(10000);
                } catch (InterruptedException e) {
                    // cancel(true) ends the wait
                }
                return "result";
            }

            @Override
            protected void onPreExecute() {
                calls.add("onPreExecute");
            }

            @Override
            protected void onPostExecute(String result) {
                calls.add("onPostExecute " + result + " cancelled " + isCancelled());
            }
        };
        task.execute();
        // The latch makes cancel land while doInBackground runs, not before it has started.
        assertTrue(started.await(10, TimeUnit.SECONDS));
        task.cancel(true);
        // Finish callbacks are posted to the main looper, so nothing is recorded until it idles.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("onPostExecute null cancelled true"), calls);
        assertEquals(BackgroundTask.Status.FINISHED, task.getStatus());
    }
}
