/*
 * Chains six objects: a D, an s, an e_2, an f_2, a w and a ColorAlphaFilter of strength 1. Only
 * the first two respond to the width, and the rest keep the state they were built with.
 */
package app.blur;

import app.drarotra.DebugLog;
import h.a.a.a.a.D;
import h.a.a.a.a.o;
import h.a.a.a.a.s;
import h.a.a.a.a.w;

public class SharpFilterGroup extends o {
    public SharpFilterGroup() {
        super();
        final D vignetteFilter = new D();
        final s blurFilter = new s();
        final h.a.a.a.a.e_2 usm = new h.a.a.a.a.e_2();
        final h.a.a.a.a.f_2 saturationFilter = new h.a.a.a.a.f_2();
        final w lookupFilter = new w();
        final ColorAlphaFilter colorFilter = new ColorAlphaFilter(1.0f, new float[]{1.0f, 0.2f, 0.16f, 1.0f});

        this.a(vignetteFilter);
        this.a(blurFilter);
        this.a(usm);
        this.a(saturationFilter);
        this.a(lookupFilter);
        this.a(colorFilter);
    }

    public void setTexelWidth(float texelWidth) {
        DebugLog.logMessage("checksizeblur", "setTexelWidth: " + texelWidth);
        // Index 1 is the s and index 0 the D, following the order of the a calls; width 3 gives s
        // the value 9.
        if (texelWidth != 0.0f) {
            ((s) this.m().get(1)).a((int) (texelWidth + 6));
            ((D) this.m().get(0)).a(texelWidth);
        }
    }
}
