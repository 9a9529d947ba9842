/*
 * Combines a D and an F in one o subclass and derives the settings of both from a single width
 * value.
 */
package app.blur;

import app.drarotra.DebugLog;
import h.a.a.a.a.D;
import h.a.a.a.a.F;
import h.a.a.a.a.o;

public class BlurOutlineFilterGroup extends o {
    public BlurOutlineFilterGroup() {
        super();

        final D vignetteFilter = new D();
        final F blurMaskFilter = new F();

        a(vignetteFilter);
        a(blurMaskFilter);
    }

    public void setTexelWidth(float texelWidth) {
        DebugLog.logMessage("checksizeblur", "setTexelWidth: " + texelWidth);

        // Zero is skipped and only the log line is written; width 2 sets F to 0.4 and D to 1.4,
        // with index 1 cast to F as the second object given to a.
        if (texelWidth != 0.0f) {
            ((F) this.m().get(1)).a(0.2f * texelWidth);
            ((D) this.m().get(0)).a(texelWidth - 0.6f);
        }
    }

}
