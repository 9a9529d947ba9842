/*
 * Mutable holder for an x and y offset pair; the constructor takes x first.
 */
package app.cut;

public class FloatPair {
    public float offsetY;
    public float offsetX;

    public FloatPair(float offsetX, float offsetY) {
        this.offsetY = offsetY;
        this.offsetX = offsetX;
    }
}
