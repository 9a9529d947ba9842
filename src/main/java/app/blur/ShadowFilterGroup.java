/*
 * Runs an s, a ColorAlphaFilter of strength 1 and then a D, retuning all three on every width
 * change.
 */
package app.blur;

import app.drarotra.DebugLog;
import h.a.a.a.a.D;
import h.a.a.a.a.o;
import h.a.a.a.a.s;

public class ShadowFilterGroup extends o {
    public ShadowFilterGroup() {
        super();

        final s blurFilter = new s();
        final ColorAlphaFilter colorAlphaFilter = new ColorAlphaFilter(1.0f, new float[]{1.0f, 0.2f, 0.16f, 1.0f});
        final D offsetFilter = new D();

        this.a(blurFilter);
        this.a(colorAlphaFilter);
        this.a(offsetFilter);
    }

    public void setTexelWidth(float texelWidth) {
        // There is no zero check, so 0 still applies and gives s the value 5; width 1 gives (10 +
        // 10) / 2 = 10 for s and 1 and 10 for D, the division being integer after truncation.
        DebugLog.logMessage("checksizeblur", "setTexelWidth: " + texelWidth);

        ((s) (this.m().get(0))).a((int) (texelWidth * 10 + 10) / 2);
        ((ColorAlphaFilter) (this.m().get(1))).setIntensity(1.0f);
        ((D) (this.m().get(2))).a(texelWidth);
        ((D) (this.m().get(2))).b(texelWidth * 10);
    }
}
