/*
 * Chains a J, a D and a ColorAlphaFilter built with strength 4 and a fixed four-value color; only
 * the D setting follows the width.
 */
package app.blur;

import app.drarotra.DebugLog;
import h.a.a.a.a.D;
import h.a.a.a.a.J;
import h.a.a.a.a.o;

public class DoubleBlurFilterGroup extends o {
    public DoubleBlurFilterGroup() {
        super();
        final J roughEnge = new J();
        final D vignetteFilter = new D();
        final ColorAlphaFilter colorFilter = new ColorAlphaFilter(4.0f, new float[]{0.38f, 0.28f, 0.24f, 1.0f});
        this.a(roughEnge);
        this.a(vignetteFilter);
        this.a(colorFilter);
    }

    public void setTexelWidth(float texelWidth) {
        DebugLog.logMessage("checksizeblur", "setTexelWidth: " + texelWidth);
        // For any non-zero width J gets a constant 8 and D gets the width unchanged; indices 0 and
        // 1 follow the first two a calls.
        if (texelWidth != 0.0f) {
            ((J) this.m().get(0)).c(8.0f);
            ((D) this.m().get(1)).a(texelWidth);
        }
    }

}
