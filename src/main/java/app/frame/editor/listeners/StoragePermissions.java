/*
 * Runs a frame-editor storage action behind the write-storage permission. If it is already
 * granted, the action runs at once. If not, a weakly held callback is stored in a static field,
 * and either the activity shows a rationale or the system request starts with code 3. The activity
 * must forward its permission result to onPermissionsResult. That call grants the pending callback
 * only when every permission was granted, and clears it in any case.
 */
package app.frame.editor.listeners;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import com.evrabex.photo.main.activity.FrameEditorActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

public final class StoragePermissions {
    /**
     * Both arrays hold the same single permission, and getStoragePermissions returns the
     * storagePermissions array itself, so callers share that array.
     */
    public static final String[] writePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Static slots for pending requests, one per request code. They stay set until a result
     * arrives for that code.
     */
    public static GrantableRequest pendingCallbackRequest3, pendingCallbackRequest2;

    public static void runWithStoragePermission(FrameEditorActivity activity, int requestCode) {
        if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            activity.runStorageAction(requestCode);
        } else {
            pendingCallbackRequest3 = new WeakPermissionCallback(activity, requestCode);

            if (PermissionUtils.shouldShowRequestPermissionRationale(activity, storagePermissions)) {
                // On the rationale path, the activity decides when to call proceed or cancel on
                // the stored callback.
                activity.requestPermissionCallback(pendingCallbackRequest3);
            } else {
                // Code 3 must match the case in onPermissionsResult that runs the stored callback.
                ActivityCompat.requestPermissions(activity, storagePermissions, 3);
            }
        }
    }

    public static void onPermissionsResult(FrameEditorActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 2:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingCallbackRequest2 != null) {
                        pendingCallbackRequest2.grant();
                    }
                }
                // The slot is cleared whether the permission was granted or denied, so a later
                // result cannot run an old request twice.
                pendingCallbackRequest2 = null;
                break;
            case 3:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingCallbackRequest3 != null) {
                        pendingCallbackRequest3.grant();
                    }
                }
                pendingCallbackRequest3 = null;
                break;

        }
    }

    public static String[] getStoragePermissions() {
        return storagePermissions;
    }

    private static final class WeakPermissionCallback implements GrantableRequest {
        /**
         * A weak reference lets the activity be garbage collected while a request is pending; if
         * it is gone, grant and proceed do nothing.
         */
        public final WeakReference<FrameEditorActivity> activityRef;
        public final int requestCode;

        public WeakPermissionCallback(FrameEditorActivity activity, int requestCode) {
            this.activityRef = new WeakReference<>(activity);
            this.requestCode = requestCode;
        }

        @Override
        public void grant() {
            FrameEditorActivity activity = activityRef.get();

            if (activity == null) {
                return;
            }
            activity.runStorageAction(requestCode);
        }

        @Override
        public void proceed() {
            FrameEditorActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            // Requests with code 3 again, so the result goes to the same case that runs this
            // callback.
            ActivityCompat.requestPermissions(activity, getStoragePermissions(), 3);
        }

        @Override
        public void cancel() {
            //do nothing
        }
    }

}
