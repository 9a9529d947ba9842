/*
 * Pairs an E with a ColorAlphaFilter created with strength 5 and a fixed color, then tunes both
 * from one width value.
 */
package app.blur;

import app.drarotra.DebugLog;
import h.a.a.a.a.E;
import h.a.a.a.a.o;

public class GlowFilterGroup extends o {
    public GlowFilterGroup() {
        super();

        final E glowFilter = new E();
        final ColorAlphaFilter colorFilter = new ColorAlphaFilter(5.0f, new float[]{0.035f, 0.53f, 0.58f, 1.0f});
        a(glowFilter);
        a(colorFilter);
    }

    public void setTexelWidth(float texelWidth) {
        DebugLog.logMessage("checksizeblur", "setTexelWidth: " + texelWidth);
        // Width 1.5 gives E the value 2.0, and the color filter's intensity is reset to 1 on every
        // non-zero call.
        if (texelWidth != 0.0f) {
            ((E) this.m().get(0)).a(texelWidth + 0.5f);
            ((ColorAlphaFilter) this.m().get(1)).setIntensity(1.0f);
        }
    }

}
