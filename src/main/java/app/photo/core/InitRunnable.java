package app.photo.core;

import com.evrabex.photo.AppController;

import java.io.File;

import app.config.AppInfo;

/**
 * Start-up work that needs no screen, run on its own thread from AppController.onCreate: makes the
 * folder the editors save into and the gallery lists.
 */
public class InitRunnable implements Runnable {
    public final AppController controller;

    public InitRunnable(AppController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        // mkdirs also creates missing parent folders. Its false result, whether the folder already
        // exists or creation failed, is ignored.
        new File(AppInfo.appVersion).mkdirs();
    }
}
