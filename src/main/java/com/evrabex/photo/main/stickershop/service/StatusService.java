/*
 * Runs as an Android service that, each time it is started, clears the cached shop resource group
 * and, when the device is online, starts a download into the secondary root path, handing a
 * StatusCallbackHandler this service. Results go out through broadcastResponse, which builds a
 * response intent that finishService sends before the service stops itself. loadStickerData first
 * deletes incomplete sticker and frame downloads from local storage. It then builds sorted
 * StickerInfo lists from the status JSON and publishes them as a new ResourceGroup in
 * ColorPalette. parseStatus and parseStringList read values from that same JSON.
 */
package com.evrabex.photo.main.stickershop.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.drarotra.NetworkUtil;
import app.photo.util.BitmapRecycler;
import app.main.ColorPalette;
import app.eraser.StickerInfo;
import app.download.ConfigPaths;
import app.download.ResourceGroup;
import app.download.ZipClientHolder;
import app.status.callback.StatusCallbackHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatusService extends Service {

    public int status = 0;

    /**
     * Built by broadcastResponse and sent by finishService; if it is still null when finishService
     * runs, the service stops without broadcasting.
     */
    public Intent statusIntent;

    /**
     * Wall-clock milliseconds taken just before the download is requested in checkForUpdate.
     */
    public long startTime;

    /**
     * Returns 1 or 2 only when the named object's version_code is above 1 and its status is 1 or
     * 2. Anything else, or a missing key, gives 0. Example: status 2 with version_code 3 gives 2;
     * status 2 with version_code 1 gives 0.
     */
    public final int parseStatus(JSONObject jsonObject, String prefName) {

        // This local shadows the status field, so the field is never changed here.
        int status = 0;

        try {

            JSONObject prefObject = jsonObject.getJSONObject(prefName);

            status = prefObject.getInt("status");

            int version_code = prefObject.getInt("version_code");

            if (version_code > 1) {

                if (status == 1)
                    return 1;
                else if (status == 2)
                    return 2;

            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached for every case not returned above, so a parsed status such as 3 with
        // version_code 5 still yields 0.
        return 0;
    }

    /**
     * Copies the array's entries as strings in their original order; an empty array gives an empty
     * list, and a JSONException propagates to the caller.
     */
    public final List<String> parseStringList (JSONArray itemArray) throws JSONException {

        List<String> newList = new ArrayList<>();

        for (int i = 0; i < itemArray.length(); i++) {

            String string = itemArray.getString(i);

            newList.add(string);
        }

        return newList;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Each start request triggers a fresh check, even if an earlier check is still in
        // progress.
        checkForUpdate();

        return super.onStartCommand(intent, flags, startId);
    }

    //clears the cached shop data and requests the current status
    public void checkForUpdate() {

        // Cleared first so no stale shop data stays published while the new status is fetched.
        ColorPalette.resourceGroup = null;

        if (!NetworkUtil.isConnected(this)) {
            // Offline: reports status 2 with update_app 0 and stops without downloading.
            broadcastResponse(false, 0);
            return;
        }

        startTime = System.currentTimeMillis();

        ZipClientHolder.downloadTo(this, ConfigPaths.getSecondaryRootPath(getApplicationContext()), null, new StatusCallbackHandler(this));
    }

    /**
     * Maps isContinue true to extra status 1 and false to 2, and passes appStatus through
     * unchanged as update_app. Because it ends in finishService, every response also stops the
     * service.
     */
    public final void broadcastResponse(boolean isContinue, int appStatus) {

        statusIntent = new Intent();

        statusIntent.setAction("com.evrabex.photoframe.PROCESS_RESPONSE");

        statusIntent.addCategory(Intent.CATEGORY_DEFAULT);

        statusIntent.putExtra("status", (isContinue) ? 1 : 2);

        statusIntent.putExtra("update_app", appStatus);

        finishService();
    }

    public final void finishService() {

        if (statusIntent != null) {

            StatusService.this.sendBroadcast(statusIntent);
        }

        // Runs whether or not a broadcast was sent.
        stopSelf();
    }

    /**
     * Needs statusObject[jsonPref] to hold "sticker" and "sticker_type". If either is missing, a
     * JSONException escapes before resourceGroup is set, leaving it null. Frame data is optional.
     */
    public final void loadStickerData(JSONObject statusObject, String jsonPref) throws JSONException {

        File stickerDir = BitmapRecycler.getDirectory(this, "/s/", "");

        List<String> loadedStickers = new ArrayList<>();

        //clear stickers data backup (not fully downloaded ones)...
        File[] dirs = stickerDir.listFiles();

        // A subdirectory is kept, and its name recorded, only if it has at least two entries and
        // isComplete accepts it. Plain files and directories whose listing is null are left alone.
        // Every other subdirectory is deleted.
        for (int i = 0; i < dirs.length; i++) {

            if (!dirs[i].isDirectory())
                continue;

            File[] files = dirs[i].listFiles();

            if (files == null)
                continue;

            //a directory with at least two entries may hold a complete download
            if (files.length >= 2) {

                //keep it if the download is complete
                if (BitmapRecycler.isComplete(dirs[i])) {
                    loadedStickers.add(dirs[i].getName());
                    continue;
                }

                //otherwise delete it together with its .dat file
                BitmapRecycler.deleteDirectory(dirs[i].getAbsolutePath());

                // The .dat file sits beside its directory, e.g. directory s/Hearts pairs with
                // s/Hearts.dat.
                File datFile = new File(dirs[i].getAbsolutePath() + ".dat");

                if (datFile.exists())
                    datFile.delete();
            }
            //fewer than two entries: incomplete, delete it
            else {

                BitmapRecycler.deleteDirectory(dirs[i].getAbsolutePath());

                File datFile = new File(dirs[i].getAbsolutePath() + ".dat");

                if (datFile.exists())
                    datFile.delete();
            }
        }

        File frameDir = BitmapRecycler.getDirectory(this, "/f/", "");

        List<String> loadedFrames = new ArrayList<>();

        //clear frames data backup (not fully downloaded ones)...
        dirs = frameDir.listFiles();

        // Same keep-or-delete rules as for stickers, applied to the frame directory.
        for (int i = 0; i < dirs.length; i++) {

            if (!dirs[i].isDirectory())
                continue;

            File[] files = dirs[i].listFiles();

            if (files == null)
                continue;

            //a directory with at least two entries may hold a complete download
            if (files.length >= 2) {

                //keep it if the download is complete
                if (BitmapRecycler.isComplete(dirs[i])) {
                    loadedFrames.add(dirs[i].getName());
                    continue;
                }

                //otherwise delete it together with its .dat file
                BitmapRecycler.deleteDirectory(dirs[i].getAbsolutePath());

                File datFile = new File(dirs[i].getAbsolutePath() + ".dat");

                if (datFile.exists())
                    datFile.delete();
            }
            //fewer than two entries: incomplete, delete it
            else {

                BitmapRecycler.deleteDirectory(dirs[i].getAbsolutePath());

                File datFile = new File(dirs[i].getAbsolutePath() + ".dat");

                if (datFile.exists())
                    datFile.delete();
            }
        }

        List<StickerInfo> stickers = new ArrayList<>();

        List<StickerInfo> frames = new ArrayList<>();

        //update stickers
        JSONObject dObject = statusObject.getJSONObject(jsonPref);

        JSONArray itemArray = dObject.getJSONArray("sticker");

        List<String> stickerTypes = parseStringList(dObject.getJSONArray("sticker_type"));

        for (int i = 0; i < itemArray.length(); i++) {

            JSONObject stickerObject = itemArray.getJSONObject(i);

            // Trimmed so the name matches the directory names collected in loadedStickers.
            String stickerName = stickerObject.getString("name").trim();

            String type = stickerObject.getString("type");

            boolean isNew = stickerObject.getBoolean("is_new");

            int thumb = stickerObject.getInt("thumb");

            // Null when the item has no bg entry.
            String bg = stickerObject.optString("bg", null);

            String icoName = ConfigPaths.getCoverPath(getApplicationContext(), stickerName, false);

            String stickerURL = stickerDir.getAbsolutePath() + "/" + stickerName + ".dat";

            // Spaces become %20, so "Love Hearts" maps to libs/codes/Love%20Hearts.io under the
            // root path.
            String iconFile = ConfigPaths.getRootPath(this) + "/libs/codes/" + stickerName.replaceAll(" ", "%20") + ".io";

            StickerInfo stickerInfo;

            // Both kinds carry the cover URL as caption and the local .dat path (the downloaded
            // cover, which the shop shows for downloaded items) as subtitle.
            if (loadedStickers.contains(stickerName)) {

                // A downloaded item uses its local .dat path as the first argument and gets thumb
                // through setCount; otherwise the cover path comes first and thumb goes to the
                // constructor.
                stickerInfo = new StickerInfo(stickerURL, iconFile, stickerName, type);

                stickerInfo.setCaption(icoName);

                stickerInfo.setSubtitle(stickerURL);

                stickerInfo.setSelected(isNew);

                stickerInfo.setCount(thumb);

            } else {
                stickerInfo = new StickerInfo(icoName, iconFile, stickerName, type, thumb);

                stickerInfo.setSubtitle(stickerURL);

                stickerInfo.setSelected(isNew);
            }

            stickerInfo.setDescription(bg);

            stickers.add(stickerInfo);
        }

        // Stays null unless the frame types parse; it is reset to null on any frame error.
        List<String> frameTypes = null;

        // All frame parsing shares one try block. If, say, the third frame lacks "thumb", the
        // first two stay in frames while frameTypes becomes null.
        try {

            frameTypes = parseStringList(dObject.getJSONArray("frame_type"));

            //update frames
            itemArray = dObject.getJSONArray("frame");

            for (int i = 0; i < itemArray.length(); i++) {

                JSONObject stickerObject = itemArray.getJSONObject(i);

                String stickerName = stickerObject.getString("name").trim();

                String type = stickerObject.getString("type");

                boolean isNew = stickerObject.getBoolean("is_new");

                int thumb = stickerObject.getInt("thumb");

                String bg = stickerObject.optString("bg", null);

                String icoName = ConfigPaths.getCoverPath(getApplicationContext(), stickerName, true);

                String stickerURL = frameDir.getAbsolutePath() + "/" + stickerName + ".dat";

                String iconFile = ConfigPaths.getCodeFilePath(this, stickerName);

                StickerInfo stickerInfo;

                if (loadedFrames.contains(stickerName)) {

                    stickerInfo = new StickerInfo(stickerURL, iconFile, stickerName, type);

                    stickerInfo.setCaption(icoName);

                    stickerInfo.setSubtitle(stickerURL);

                    stickerInfo.setSelected(isNew);

                    stickerInfo.setCount(thumb);

                    stickerInfo.setDescription(bg);

                    frames.add(stickerInfo);

                } else {

                    stickerInfo = new StickerInfo(icoName, iconFile, stickerName, type, thumb);

                    stickerInfo.setSubtitle(stickerURL);

                    stickerInfo.setSelected(isNew);

                    stickerInfo.setDescription(bg);

                    frames.add(stickerInfo);
                }
            }

        } catch (JSONException e) {

            //frame data is optional
            frameTypes = null;
        }

        // Uses StickerInfo's natural ordering.
        Collections.sort(stickers);

        if (frames.size() > 0)
            Collections.sort(frames);

        // Replaces the null set in checkForUpdate; frames may be empty or partial, and frameTypes
        // may be null.
        ColorPalette.resourceGroup = new ResourceGroup(stickers, frames, stickerTypes, frameTypes);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so clients can only start this service.
        return null;
    }
}
