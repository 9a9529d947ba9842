package app.blur.editor;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

import com.evrabex.photo.main.activity.FrameEditorActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import photoinphoto.pipcamera.blurphoto.R;

/**
 * The frame editor as its callers open it, on a photo the test paints, for the tests of it and its
 * tools.
 */
public class ToolHost {
    public final FrameEditorActivity activity;

    public ToolHost(Bitmap photo) throws Exception {
        // AsyncTask work runs inline on the calling thread, so its results are in place by the
        // next idle. Tests that need a different order override this after construction.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        File file = save(photo, "tool_photo.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FrameEditorActivity.class)
                .putExtra("selectedImagePath", file.getAbsolutePath())
                .putExtra("MAX_SIZE", 400);
        // setup() takes the activity through create, start and resume, and makes it visible.
        activity = Robolectric.buildActivity(FrameEditorActivity.class, intent).setup().get();
        idle();
    }

    /** Writes bitmap to a PNG file of that name in the cache folder. */
    public static File save(Bitmap bitmap, String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A photo whose left half is one colour and right half another. */
    public static Bitmap halves(int width, int height, int left, int right) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(right);
        Paint paint = new Paint();
        paint.setColor(left);
        new Canvas(bitmap).drawRect(0, 0, width / 2, height, paint);
        return bitmap;
    }

    public static Bitmap plain(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    public void idle() {
        // idle() runs only tasks already due: it does not advance the clock, so delayed tasks stay
        // queued.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lets work on other threads end, up to 10 s. */
    public void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before sleeping, so one that is already true returns at once.
        while (!done.call() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            idle();
        }
        // When time runs out, this fails as an assertion rather than hanging or throwing a
        // timeout.
        assertTrue(done.call());
    }

    public void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Opens the tool of a menu button; gives the fragment shown in the tool container. */
    public Fragment open(int menuButton) {
        click(menuButton);
        // Null when the click put nothing in the tool container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fml_tool_container);
    }

    public Fragment tool() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fml_tool_container);
    }

    /**
     * Opens the tool of a menu button and leaves it by its back button: the tool closes and the
     * photo stays as it was.
     */
    public void openAndCancel(int menuButton, int backButton) {
        Bitmap photo = activity.editedBitmap;
        open(menuButton);
        click(backButton);
        assertNull(tool());
        assertSame(photo, activity.editedBitmap);
    }

    /** Draws view as the screen shows it. */
    public static Bitmap draw(View view) {
        // At least 1 px each way, because createBitmap throws on a width or height of 0, as an
        // unlaid view has.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** A finger put down at the first point, moved through the others and lifted at the last. */
    public void stroke(View view, float... xy) {
        // Points come in x, y pairs, and a trailing odd value is ignored. With only one point,
        // last is 0, so only ACTION_DOWN is sent and no lift.
        int last = xy.length / 2 - 1;
        for (int i = 0; i <= last; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == last ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            long now = SystemClock.uptimeMillis();
            // Down time and event time are the same; meta state is 0.
            MotionEvent event = MotionEvent.obtain(now, now, action, xy[i * 2], xy[i * 2 + 1], 0);
            view.dispatchTouchEvent(event);
            // The event goes back to the pool once it has been dispatched.
            event.recycle();
        }
        idle();
    }

    /** True when the two colours differ by at most tolerance in each channel. */
    public static boolean near(int expected, int actual, int tolerance) {
        // All four channels are compared, alpha included.
        for (int shift = 0; shift < 32; shift += 8) {
            if (Math.abs(((expected >> shift) & 0xFF) - ((actual >> shift) & 0xFF)) > tolerance) {
                return false;
            }
        }
        return true;
    }
}
