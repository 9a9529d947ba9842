/*
 * Runs a u followed by a ContrastFilter, whose contrast is the only value exposed.
 */
package app.blur;

import app.main.filter.ContrastFilter;
import h.a.a.a.a.o;
import h.a.a.a.a.u;

public class LineBlurFilterGroup extends o {
    public LineBlurFilterGroup() {
        super();
        final u edgeDetection = new u();
        final ContrastFilter contrast = new ContrastFilter();
        a(edgeDetection);
        a(contrast);
    }

    /**
     * There is no zero check or log here, so every value, zero included, goes straight to
     * setContrast.
     */
    public void setTexelWidth(float texelWidth) {
        ((ContrastFilter)this.m().get(1)).setContrast(texelWidth);
    }

}
