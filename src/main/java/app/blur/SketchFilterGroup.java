package app.blur;

import app.drarotra.DebugLog;
import h.a.a.a.a.I;
import h.a.a.a.a.o;
import h.a.a.a.a.s;

/**
 * The sketch stage is at index 0 and the blur at index 1.
 */
public class SketchFilterGroup extends o {
    public SketchFilterGroup() {
        super();

        final I sketchFilter = new I();
        final s blurFilter = new s();
        a(sketchFilter);
        a(blurFilter);
    }

    public void setTexelWidth(float texelWidth) {
        DebugLog.logMessage("checksizeblur", "setTexelWidth: " + texelWidth);
        // For example, a width of 2.5 gives a blur of (int)8.5 = 8 and a sketch value of 0.5.
        if (texelWidth != 0.0f) {
            ((s) this.m().get(1)).a((int) (texelWidth + 6));
            ((I) this.m().get(0)).a(0.2f * texelWidth);
        }
    }

}
