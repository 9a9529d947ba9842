/*
 * Simple holder for an image's width, height and key, which the constructor takes in that order.
 */
package app.photo.io;

public class ImageSpec {
    public String key;
    public int width;
    public int height;
    public ImageSpec(int width, int height, String key) {
        this.width = width;
        this.key = key;
        this.height = height;
    }
}
