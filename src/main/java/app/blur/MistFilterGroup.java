/*
 * Stacks a D, an s, a GrainFilter and a ColorAlphaFilter of strength 3, and drives the first two
 * from one width value.
 */
package app.blur;

import app.drarotra.DebugLog;
import app.main.filter.GrainFilter;
import h.a.a.a.a.D;
import h.a.a.a.a.o;
import h.a.a.a.a.s;

public class MistFilterGroup extends o {
    public MistFilterGroup() {
        super();

        final D vignetteFilter = new D();
        final s blurFilter = new s();
        final GrainFilter grainFilter = new GrainFilter();
        final ColorAlphaFilter colorFilter = new ColorAlphaFilter(3.0f, new float[]{0.38f, 0.28f, 0.24f, 1.0f});

        this.a(vignetteFilter);
        this.a(blurFilter);
        this.a(grainFilter);
        this.a(colorFilter);
    }

    public void setTexelWidth(float texelWidth) {
        DebugLog.logMessage("checksizeblur", "setTexelWidth: " + texelWidth);
        // The sum is truncated, so width 2.5 gives s the value 8 while D takes 2.5 directly;
        // GrainFilter and the color filter keep their initial settings.
        if (texelWidth != 0.0f) {
            ((s) this.m().get(1)).a((int) (texelWidth + 6));
            ((D) this.m().get(0)).a(texelWidth);
        }
    }

}
