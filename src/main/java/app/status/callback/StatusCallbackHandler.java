/*
 * Processes the status request's JSON array reply for StatusService. It looks for entries keyed by
 * this app's package name and stores the parsed status on the service and in
 * ColorPalette.updateState. It then loads sticker data from the first entry holding a "common"
 * key. Outcomes are reported through broadcastResponse as a success flag plus a status.
 */
package app.status.callback;

import app.main.ColorPalette;

import com.evrabex.photo.main.stickershop.service.StatusService;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles the JSON array reply from the status request; the four-argument overloads are the failure
 * paths and always report failure with status 0.
 */
public class StatusCallbackHandler extends JsonHttpResponseHandler {
    public final StatusService statusService;

    public StatusCallbackHandler(StatusService service) {
        this.statusService = service;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
        this.statusService.broadcastResponse(false, 0);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        this.statusService.broadcastResponse(false, 0);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
        this.statusService.broadcastResponse(false, 0);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONArray array) {
        // A null array ends the call without any broadcast.
        if (array != null) {
            try {
                String packageName = this.statusService.getPackageName();

                // Look for an entry keyed by this app's package name
                entries:
                for(int index = 0; index < array.length(); ++index) {
                    JSONObject entry = array.getJSONObject(index);
                    Iterator keys = entry.keys();

                    // The do-while skips keys other than the package name; when the keys run out,
                    // the labelled continue moves on to the next entry.
                    while(true) {
                        String key;
                        do {
                            if (!keys.hasNext()) {
                                continue entries;
                            }

                            key = (String)keys.next();
                        } while(!key.equals(packageName));

                        this.statusService.status = this.statusService.parseStatus(entry, key);
                        ColorPalette.updateState = this.statusService.status;
                        if (this.statusService.status == 2) {
                            this.statusService.broadcastResponse(true, 2);
                            return;
                        }
                    }
                }

                // A -1 left either by no match or by parseStatus becomes 0 before the reply is
                // reported.
                if (ColorPalette.updateState == -1) {
                    ColorPalette.updateState = 0;
                }

                boolean commonFound = false;

                // Load the first entry keyed "common"
                int commonIndex;
                // commonFound stops both loops after the first entry with a "common" key, so
                // loadStickerData runs at most once.
                for(commonIndex = 0; commonIndex < array.length(); ++commonIndex) {
                    JSONObject commonEntry = array.getJSONObject(commonIndex);
                    Iterator commonKeys = commonEntry.keys();

                    while(commonKeys.hasNext()) {
                        if(((String)commonKeys.next()).equals("common")){
                            this.statusService.loadStickerData(commonEntry, "common");
                            commonFound = true;
                            break;
                        }
                    }
                    if(commonFound) {
                        break;
                    }
                }

                // Reports the last parsed status; if no key matched, this is the value the service
                // already held.
                this.statusService.broadcastResponse(true, this.statusService.status);
                return;
            } catch (Exception exception) {
                this.statusService.broadcastResponse(false, this.statusService.status);
            }

        }
    }
}
