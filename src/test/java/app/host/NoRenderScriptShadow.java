package app.host;

import android.content.Context;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test host fix (registered in robolectric.properties): RenderScript does not run on this host, where Robolectric's
 * RenderScript silently computes nothing. Creating one fails as on a device without RenderScript, so the app's own
 * fallbacks (CanvasDispersion.stackBlur, or the unblurred input) run.
 */
@Implements(RenderScript.class)
public class NoRenderScriptShadow {

    @Implementation
    protected static RenderScript create(Context context) {
        // Every create fails, so no caller is handed a RenderScript that yields empty results.
        throw new RSRuntimeException("RenderScript does not run on this host");
    }
}
