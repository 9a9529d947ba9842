/*
 * Puts a u ahead of an s; the line size sets the s value while u always gets 5.
 */
package app.blur;

import app.drarotra.DebugLog;
import h.a.a.a.a.o;
import h.a.a.a.a.s;
import h.a.a.a.a.u;

public class LineFilterGroup  extends o {

    public LineFilterGroup() {
        super();
        final u edgeDetection = new u();
        final s blurFilter = new s();
        a(edgeDetection);
        a(blurFilter);
    }

    public void setLineSize(float lineSize) {
        // The cast binds before the addition and truncates toward zero, so 3.7 becomes 3 + 2 = 5.
        DebugLog.logDebug("setLineSize:  " + lineSize);
        ((s) m().get(1)).a((int) lineSize + 2);
        ((u) m().get(0)).a(5.0f);
    }
}
