/*
 * Gates the main activity's gallery, image-pick and photo-list actions behind storage permissions.
 * Each entry method runs its action at once if permission is held. Otherwise it shows a rationale
 * dialog with a request object or asks the system directly, under the flow's own request code (4
 * gallery, 5 read-write gallery fragment, 6 image pick, 7 photo list). onStoragePermissionsResult
 * must receive the activity's permission results; it matches the code and reruns the action on
 * grant. Flows 5 and 6 keep their arguments in static pending callbacks until then.
 */
package app.main;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import com.evrabex.photo.main.MainActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

public final class StoragePermissions {
    /**
     * writeStoragePermissions and cropWritePermissions list the same single permission, and
     * readWriteStoragePermissions and exportPermissions the same pair. Each array is used with one
     * request code below.
     */
    public static final String[] writeStoragePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] readWriteStoragePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] cropWritePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] exportPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Static so they outlive the call that asks for permission. A second request of the same kind
     * before the result arrives replaces the first, so only the latest width and height or flags
     * are replayed.
     */
    public static GrantableRequest pendingWriteCallback;
    public static GrantableRequest pendingReadWriteCallback;

    public static void checkWriteStorage(MainActivity activity) {

        // Code 4 carries no arguments, so no pending callback is stored; the result handler calls
        // openGallery directly.
        if (PermissionUtils.hasSelfPermissions(activity, writeStoragePermissions)) {
            activity.openGallery();
            return;
        }

        // True after an earlier denial without "don't ask again". The dialog's request object then
        // asks again with the same code 4.
        if (PermissionUtils.shouldShowRequestPermissionRationale(activity, writeStoragePermissions)) {
            activity.showRationaleForWriteStorage(new SavePermissionRequest(activity));
        } else {
            ActivityCompat.requestPermissions(activity, writeStoragePermissions, 4);
        }
    }

    public static void withWriteStorage(MainActivity activity, int width, int height) {

        if (PermissionUtils.hasSelfPermissions(activity, cropWritePermissions)) {
            activity.pickImage(width,height);
        } else {
            // Stored before either branch, so the code 6 result can replay pickImage with these
            // dimensions whichever path asks for permission.
            pendingWriteCallback = new WriteStorageRetryCallback(activity, width, height);
            if (PermissionUtils.shouldShowRequestPermissionRationale(activity, cropWritePermissions)) {
                // Here the stored callback itself serves as the dialog's request: its proceed asks
                // again under code 6.
                activity.showRationaleForWriteStorage(pendingWriteCallback);
            } else {
                ActivityCompat.requestPermissions(activity, cropWritePermissions, 6);
            }
        }
    }

    /**
     * Pending request for code 6. grant reruns pickImage with the saved values and proceed asks
     * for permission again. cancel does nothing, and the pending field stays set until a code 6
     * result clears it.
     */
    private static final class WriteStorageRetryCallback implements GrantableRequest {
        /**
         * Weak, so a static pending callback does not keep a destroyed activity alive. Once the
         * activity is collected, every method returns without acting.
         */
        private final WeakReference<MainActivity> activityRef;
        private final int firstValue;
        private final int secondValue;

        private WriteStorageRetryCallback(MainActivity activity, int firstValue, int secondValue) {
            this.activityRef = new WeakReference<>(activity);
            this.firstValue = firstValue;
            this.secondValue = secondValue;
        }

        @Override
        public void grant() {
            MainActivity activity = activityRef.get();
            if (activity == null) return;
            activity.pickImage(firstValue, secondValue);
        }

        @Override
        public void proceed() {
            MainActivity activity = activityRef.get();
            if (activity == null) return;
            // Uses the same array and code 6 as the first request, so the answer lands in the same
            // case of onStoragePermissionsResult.
            ActivityCompat.requestPermissions(activity, getCropWritePermissions(), 6);
        }

        @Override
        public void cancel() {
            // nothing
        }

    }

    /**
     * Works like withWriteStorage but needs both read and write access. It uses code 5 and keeps
     * the three flags for openGalleryFragment.
     */
    public static void withReadWriteStorage(MainActivity activity, boolean firstFlag, boolean secondFlag, boolean thirdFlag) {

        if (PermissionUtils.hasSelfPermissions(activity, readWriteStoragePermissions)) {
            activity.openGalleryFragment(firstFlag,secondFlag,thirdFlag);
        } else {
            // Stored before the branch, so both the dialog path and the direct request end in a
            // code 5 result that can replay the flags.
            pendingReadWriteCallback = new ReadWriteStorageRetryCallback(activity, firstFlag, secondFlag, thirdFlag);
            if (PermissionUtils.shouldShowRequestPermissionRationale(activity, readWriteStoragePermissions)) {
                activity.showRationaleForReadWriteStorage(pendingReadWriteCallback);
            } else {
                ActivityCompat.requestPermissions(activity, readWriteStoragePermissions, 5);
            }
        }
    }

    /**
     * Replays openGalleryFragment with the saved flags. The weak reference lets a destroyed
     * activity be collected, in which case the callbacks do nothing.
     */
    private static final class ReadWriteStorageRetryCallback implements GrantableRequest {
        private final WeakReference<MainActivity> activityRef;
        private final boolean firstFlag;
        private final boolean secondFlag;
        private final boolean thirdFlag;

        private ReadWriteStorageRetryCallback(MainActivity activity, boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
            this.activityRef = new WeakReference<>(activity);
            this.firstFlag = firstFlag;
            this.secondFlag = secondFlag;
            this.thirdFlag = thirdFlag;
        }

        @Override
        public void grant() {
            MainActivity activity = activityRef.get();
            if (activity == null) return;
            activity.openGalleryFragment(firstFlag, secondFlag, thirdFlag);
        }

        @Override
        public void proceed() {
            MainActivity activity = activityRef.get();
            if (activity == null) return;
            // Asks again for the read-write pair under code 5, matching the direct request in
            // withReadWriteStorage.
            ActivityCompat.requestPermissions(activity, getReadWriteStoragePermissions(), 5);
        }

        @Override
        public void cancel() {
            // nothing
        }

    }

    public static String[] getWriteStoragePermissions() {
        return writeStoragePermissions;
    }

    /**
     * Rationale request for the gallery flow. It holds no arguments, and only proceed acts, by
     * asking again under code 4.
     */
    private static final class SavePermissionRequest implements PermissionRequest {
        private final WeakReference<MainActivity> activityRef;

        private SavePermissionRequest(MainActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            MainActivity activity = activityRef.get();
            if (activity == null) return;
            ActivityCompat.requestPermissions(activity, getWriteStoragePermissions(), 4);
        }

        @Override
        public void cancel() {
            // nothing
        }
    }

    /**
     * Same shape as checkWriteStorage, but for the photo list and needing both read and write
     * access under code 7. Nothing is stored, since the code 7 result calls openPhotoList
     * directly.
     */
    public static void checkExportStorage(MainActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, exportPermissions)) {
            activity.openPhotoList();
            return;
        }

        if (PermissionUtils.shouldShowRequestPermissionRationale(activity, exportPermissions)) {
            activity.showRationaleForReadWriteStorage(new ExportPermissionRequest(activity));
        } else {
            ActivityCompat.requestPermissions(activity, exportPermissions, 7);
        }
    }

    public static String[] getExportPermissions() {
        return exportPermissions;
    }

    /**
     * Rationale request for the photo list flow; proceed asks again under code 7 with the export
     * pair, and cancel does nothing.
     */
    private static final class ExportPermissionRequest implements PermissionRequest {
        private final WeakReference<MainActivity> activityRef;

        private ExportPermissionRequest(MainActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            MainActivity activity = activityRef.get();
            if (activity == null) return;
            ActivityCompat.requestPermissions(activity, getExportPermissions(), 7);
        }

        @Override
        public void cancel() {
            // nothing
        }
    }

    public static String[] getReadWriteStoragePermissions() {
        return readWriteStoragePermissions;
    }

    public static String[] getCropWritePermissions() {
        return cropWritePermissions;
    }

    /**
     * Codes other than 4 to 7 are ignored. A result counts as granted only when
     * PermissionUtils.verifyPermissions accepts grantResults; on denial no action runs.
     */
    public static void onStoragePermissionsResult(MainActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            // Codes 4 and 7 call the activity passed in here rather than a stored one, so they
            // need no pending state.
            case 4:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.openGallery();
                }
                break;
            case 5:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingReadWriteCallback != null) {
                        pendingReadWriteCallback.grant();
                    }
                }
                // Cleared whether or not the grant went through, so a later code 5 result without
                // a new request does nothing.
                pendingReadWriteCallback = null;
                break;

            case 6:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingWriteCallback != null) {
                        pendingWriteCallback.grant();
                    }
                }
                // Cleared on both outcomes, as for code 5, so stale dimensions are never replayed
                // by a later result.
                pendingWriteCallback = null;
                break;

            case 7:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.openPhotoList();
                }
                break;
        }
    }
}
