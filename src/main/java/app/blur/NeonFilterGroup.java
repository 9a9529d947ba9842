/*
 * Joins a D and a ColorAlphaFilter of strength 10 with a fixed color; the width sets both D
 * values.
 */
package app.blur;

import app.drarotra.DebugLog;
import h.a.a.a.a.D;
import h.a.a.a.a.o;

public class NeonFilterGroup extends o {
    public NeonFilterGroup() {
        super();

        final D glowWFilter = new D();
        final ColorAlphaFilter colorAlphaFilter = new ColorAlphaFilter(10.0f, new float[]{1.0f, 0.73f, 0.81f, 1.0f});
        a(glowWFilter);
        a(colorAlphaFilter);
    }

    public void setTexelWidth(float texelWidth) {
        DebugLog.logMessage("checksizeblur", "setTexelWidth: " + texelWidth);
        // Width 0.5 gives D an a of 0.5 and a b of 5, ten times the width.
        if (texelWidth != 0.0f) {
            ((D) this.m().get(0)).a(texelWidth);
            ((D) this.m().get(0)).b(texelWidth * 10);
        }
    }

}
