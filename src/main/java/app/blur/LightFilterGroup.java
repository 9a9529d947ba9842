/*
 * Joins a D with a ColorAlphaFilter of strength 3 and a fixed color; the width drives only the D.
 */
package app.blur;

import app.drarotra.DebugLog;
import h.a.a.a.a.D;
import h.a.a.a.a.o;

public class LightFilterGroup extends o {
    public LightFilterGroup() {
        super();

        final D vignetteFilter = new D();
        final ColorAlphaFilter colorAlphaFilter = new ColorAlphaFilter(3.0f, new float[]{0.8f, 0.32f, 0.04f, 1.0f});

        a(vignetteFilter);
        a(colorAlphaFilter);
    }

    public void setTexelWidth(float texelWidth) {
        DebugLog.logMessage("checksizeblur", "setTexelWidth: " + texelWidth);
        // A non-zero width sets D's a to the width and its b to a constant 5, and resets the color
        // intensity to 1.
        if (texelWidth != 0.0f) {
            ((D) this.m().get(0)).a(texelWidth);
            ((D) this.m().get(0)).b(5.0f);
            ((ColorAlphaFilter) this.m().get(1)).setIntensity(1.0f);
        }
    }

}
