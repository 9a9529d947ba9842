/*
 * Sets the given StickerInfo2's clearFlag back to false whenever it is run.
 */
package app.eraser;

public class ClearFlagRunnable implements Runnable {
    public final StickerInfo2 host;

    public ClearFlagRunnable(StickerInfo2 host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.clearFlag = false;
    }
}
