/*
 * Runs a t, a D, an e_2 and a ColorAlphaFilter of strength 3, and drives the first three from one
 * width value.
 */
package app.blur;

import app.drarotra.DebugLog;
import h.a.a.a.a.D;
import h.a.a.a.a.o;
import h.a.a.a.a.t;

public class WarmFilterGroup extends o {
    public WarmFilterGroup() {
        super();
        final t cool = new t();
        final D vignetteFilter = new D();
        final h.a.a.a.a.e_2 enhanceFilter = new h.a.a.a.a.e_2();
        final ColorAlphaFilter colorFilter = new ColorAlphaFilter(3.0f, new float[]{0.33f, 0.32f, 0.32f, 1.0f});

        this.a(cool);
        this.a(vignetteFilter);
        this.a(enhanceFilter);
        this.a(colorFilter);
    }

    public void setTexelWidth(float texelWidth) {
        DebugLog.logMessage("checksizeblur", "setTexelWidth: " + texelWidth);
        // Width 0.2 gives D and t 0.2 and e_2 about 0.4, so widths above 0.6 hand e_2 a negative
        // value; the color filter is never retuned.
        if (texelWidth != 0.0f) {
            ((D) this.m().get(1)).a(texelWidth);
            ((t) this.m().get(0)).a(texelWidth);
            ((h.a.a.a.a.e_2) this.m().get(2)).a(0.6f - texelWidth);
        }
    }

}
