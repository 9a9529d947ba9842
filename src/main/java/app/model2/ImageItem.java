/*
 * Describes one image, given either by a resource id or by a file path. type records which
 * constructor was used, and isResourceType tests it. selected starts false.
 */
package app.model2;

public class ImageItem {
   public static int TYPE_RESOURCE = 1;
   public static int TYPE_PATH = 2;
   public boolean selected;
   public int resId;
   public int type;
   public String path;

   public ImageItem(int resId) {
      this.resId = resId;
      this.type = TYPE_RESOURCE;
   }

   public ImageItem(String path) {
      this.path = path;
      this.type = TYPE_PATH;
   }

   public String getPath() {
      return this.path;
   }

   public int getResId() {
      return this.resId;
   }

   public boolean isResourceType() {
      return this.type == TYPE_RESOURCE;
   }

   public boolean isSelected() {
      return this.selected;
   }
}
