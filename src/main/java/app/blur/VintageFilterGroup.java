/*
 * Chains seven objects, ending with a J and a ColorAlphaFilter of strength 3, and scales four of
 * them from one width value. The positions read in setTexelWidth are tied to the order of the a
 * calls below.
 */
package app.blur;

import app.drarotra.DebugLog;
import h.a.a.a.a.D;
import h.a.a.a.a.J;
import h.a.a.a.a.o;
import h.a.a.a.a.s;
import h.a.a.a.a.w;

public class VintageFilterGroup extends o {
    public VintageFilterGroup() {
        super();
        final D vignetteFilter = new D();
        final s blurFilter = new s();
        final h.a.a.a.a.e_2 usm = new h.a.a.a.a.e_2();
        final h.a.a.a.a.f_2 saturationFilter = new h.a.a.a.a.f_2();
        final w lookupFilter = new w();
        final J roughEnge = new J();
        final ColorAlphaFilter colorFilter = new ColorAlphaFilter(3.0f, new float[]{0.5f, 0.0f, 1.0f, 1.0f});

        this.a(vignetteFilter);
        this.a(blurFilter);
        this.a(usm);
        this.a(saturationFilter);
        this.a(lookupFilter);
        this.a(roughEnge);
        this.a(colorFilter);
    }

    public void setTexelWidth(float texelWidth) {
        DebugLog.logMessage("checksizeblur", "setTexelWidth: " + texelWidth);

        // Width 0.5 gives s the truncated value 6, D and J 0.5, and the color filter an intensity
        // of 5; indices 2 to 4 are left untouched.
        if (texelWidth != 0.0f) {
            ((s) (this.m().get(1))).a((int) (6.0f + texelWidth));
            ((D) (this.m().get(0))).a(texelWidth);
            ((J) (this.m().get(5))).c(texelWidth);
            ((ColorAlphaFilter) (this.m().get(6))).setIntensity(texelWidth * 10);
        }
    }
}
