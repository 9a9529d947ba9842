/*
 * Decodes, resamples and scales bitmaps and loads them into views. Decoding from a content Uri
 * happens in LoadBitmapTask off the main thread. It subsamples through resampleBitmap and
 * calculateInSampleSize, then sizes exactly with scaleBitmapWithMode. The result and the listener
 * calls are delivered in onPostExecute. loadImage and loadImageWithCallback configure and start
 * one task per call. Other helpers read assets, list device photos from MediaStore, build
 * ImageItem lists, tile a resource as a shader and start an image picker.
 */
package app.drarotra;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.widget.ImageView;

import app.callback.ActionCallback;
import app.callback.BitmapCallback;
import app.config.ScreenSize;
import app.eraser.StickerInfo;
import app.main.ColorPalette;
import app.model2.ImageItem;

import com.evrabex.photo.AppController;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BitmapUtils {
   /**
    * Reads only outWidth and outHeight, so the options need a bounds-only decode first. Starting
    * at 1, the factor doubles while both halves divided by it still exceed the request. Example:
    * 4000x3000 with 1000x750 requested gives halves of 2000 and 1500. At 1 both exceed, so the
    * factor becomes 2. At 2, 1500/2 = 750 is not above 750, so 2 is returned. A source no larger
    * than the request, or zero bounds, gives 1.
    */
   public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
      int height = options.outHeight;
      int width = options.outWidth;
      int sampleSize = 1;
      if(height > reqHeight || width > reqWidth) {
         int halfHeight = height / 2;

         // The loop body is empty; all the work is in the condition and the doubling step, so the
         // result is always a power of two.
         for(int halfWidth = width / 2; halfHeight / sampleSize > reqHeight && halfWidth / sampleSize > reqWidth; sampleSize *= 2) {
            ;
         }
      }

      return sampleSize;
   }

   /**
    * Opens the named file from the app's assets and decodes it. An IOException is printed and
    * gives null, so callers must handle a null bitmap.
    */
   public static Bitmap loadAssetBitmap(Context context, String fileName) {
      AssetManager assets = context.getAssets();

      Bitmap bitmap;
      try {
         bitmap = BitmapFactory.decodeStream(assets.open(fileName));
      } catch (IOException exception) {
         exception.printStackTrace();
         bitmap = null;
      }

      return bitmap;
   }

   /**
    * Returns a new bitmap as large as possible inside maxWidth x maxHeight, keeping the source's
    * aspect ratio. A zero or negative limit returns the input unchanged. The side that binds is
    * found by comparing the box ratio with the image ratio. For 400x200 (ratio 2) in 300x300, 1 is
    * not above 2, so the height becomes 300/2 = 150 and the result is 300x150. Sizes are truncated
    * to int.
    */
   public static Bitmap scaleToFit(Bitmap bitmap, int maxWidth, int maxHeight) {
      if(maxHeight > 0 && maxWidth > 0) {
         int width = bitmap.getWidth();
         int height = bitmap.getHeight();
         float ratio = (float)width / (float)height;
         if((float)maxWidth / (float)maxHeight > ratio) {
            maxWidth = (int)((float)maxHeight * ratio);
         } else {
            maxHeight = (int)((float)maxWidth / ratio);
         }

         bitmap = Bitmap.createScaledBitmap(bitmap, maxWidth, maxHeight, true);
      }

      return bitmap;
   }

   /**
    * Forwards unchanged to scaleBitmapWithMode.
    */
   public static Bitmap scaleBitmap(Bitmap bitmap, int mode, int targetWidth, int targetHeight) {
      return scaleBitmapWithMode(bitmap, mode, targetWidth, targetHeight);
   }

   /**
    * Round-trips the bitmap through an in-memory compressed copy so that BitmapFactory can
    * subsample it. The first decode only fills the bounds, calculateInSampleSize picks a
    * power-of-two factor, and the second decode returns the smaller bitmap. Only the exact string
    * "jpg" selects JPEG; any other string gives PNG. The result is not an exact size, so callers
    * scale it afterwards.
    */
   public static Bitmap resampleBitmap(Bitmap bitmap, String format, int reqWidth, int reqHeight) {
      Bitmap.CompressFormat compressFormat;
      if(format.equals("jpg")) {
         compressFormat = Bitmap.CompressFormat.JPEG;
      } else {
         compressFormat = Bitmap.CompressFormat.PNG;
      }

      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      bitmap.compress(compressFormat, 100, stream);
      byte[] bytes = stream.toByteArray();
      // With inJustDecodeBounds set, this decode returns no bitmap and only fills outWidth and
      // outHeight.
      BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
      options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
      // Must be cleared here, or the second decode would also return no pixels.
      options.inJustDecodeBounds = false;
      bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
      return bitmap;
   }

   // Modes 2 and 3 pick which side follows the target size; other modes keep the bitmap's size
   public static Bitmap scaleBitmapWithMode(Bitmap bitmap, int mode, int targetWidth, int targetHeight) {
      // Starts from the current size, so modes other than 2 and 3 end with a same-size copy. In
      // every branch, mode 2 scales by the larger factor so that both sides reach at least the
      // target, like a cover. Mode 3 scales by the smaller factor so that both sides fit inside
      // the target. Results are truncated to int.
      float newHeight = (float)bitmap.getHeight();
      float newWidth = (float)bitmap.getWidth();
      Log.e("setScaledBitmap", newHeight + " w = " + bitmap.getWidth());
      StringBuilder builder;
      String message;
      // Entered when at least one side is below the target.
      if(bitmap.getWidth() < targetWidth || bitmap.getHeight() < targetHeight) {
         int width = bitmap.getWidth();
         float heightScale = 1.0F;
         float widthScale;
         StringBuilder typeBuilder;
         String prefix;
         // The bitmap is wide enough but too short. Example: 200x100 into 150x150 becomes 300x150
         // in mode 2 (scale 1.5) and 150x75 in mode 3 (scale 0.75).
         if(width >= targetWidth && bitmap.getHeight() <= targetHeight) {
            if(mode == 2) {
               newHeight = (float)targetHeight;
               heightScale = newHeight / (float)bitmap.getHeight();
               newWidth = (float)bitmap.getWidth() * heightScale;
               widthScale = 1.0F;
            } else if(mode == 3) {
               newWidth = (float)targetWidth;
               widthScale = newWidth / (float)bitmap.getWidth();
               newHeight = (float)bitmap.getHeight() * widthScale;
            } else {
               widthScale = 1.0F;
            }

            typeBuilder = new StringBuilder();
            prefix = "w lon hon, type ";
         } else {
            // Since the branch above failed, this holds only when both sides are below the target,
            // and this path returns early. Example: 100x50 into 200x200 gives scaleW 2 and scaleH
            // 4. Mode 2 uses 4 for 400x200, and mode 3 uses 2 for 200x100.
            if(bitmap.getWidth() > targetWidth || bitmap.getHeight() < targetHeight) {
               float targetW = (float)targetWidth;
               float scaleW = targetW / (float)bitmap.getWidth();
               float targetH = (float)targetHeight;
               float scaleH = targetH / (float)bitmap.getHeight();
               StringBuilder ratioBuilder;
               String ratioPrefix;
               if(scaleW > scaleH) {
                  if(mode == 2) {
                     newHeight = (float)bitmap.getHeight() * scaleW;
                     newWidth = targetW;
                  } else if(mode == 3) {
                     newWidth = (float)bitmap.getWidth() * scaleH;
                     newHeight = targetH;
                  }

                  ratioBuilder = new StringBuilder();
                  ratioPrefix = "sw lớn hơn  ";
               } else {
                  if(mode == 2) {
                     newWidth = (float)bitmap.getWidth() * scaleH;
                     newHeight = targetH;
                  } else if(mode == 3) {
                     newHeight = (float)bitmap.getHeight() * scaleW;
                     newWidth = targetW;
                  }

                  ratioBuilder = new StringBuilder();
                  ratioPrefix = "sh lớn hơn h ";
               }

               Log.e("setScaledBitmap", ratioBuilder.append(ratioPrefix).append(newHeight).append(" w ").append(newWidth).append(" sh ").append(scaleH).append(" sw ").append(scaleW).append(" ws ").append(targetWidth).append(" hs ").append(targetHeight).toString());
               builder = new StringBuilder();
               builder.append("đều nhỏ hơn h ");
               builder.append(newHeight);
               builder.append(" w ");
               builder.append(newWidth);
               builder.append(" sh ");
               builder.append(scaleH);
               builder.append(" sw ");
               builder.append(scaleW);
               message = builder.toString();
               Log.e("setScaledBitmap", message);
               return Bitmap.createScaledBitmap(bitmap, (int)newWidth, (int)newHeight, true);
            }

            // Reached when the width is below the target and the height is at or above it.
            // Example: 100x400 into 200x200 becomes 200x800 in mode 2 and 50x200 in mode 3.
            if(mode == 2) {
               newWidth = (float)targetWidth;
               widthScale = newWidth / (float)bitmap.getWidth();
               newHeight = (float)bitmap.getHeight() * widthScale;
            } else {
               if(mode == 3) {
                  newHeight = (float)targetHeight;
                  heightScale = newHeight / (float)bitmap.getHeight();
                  newWidth = (float)bitmap.getWidth() * heightScale;
               }

               widthScale = 1.0F;
            }

            typeBuilder = new StringBuilder();
            prefix = "h lớn hơn , type ";
         }

         message = typeBuilder.append(prefix).append(mode).append(" h ").append(newHeight).append(" w ").append(newWidth).append(" sh ").append(heightScale).append(" sw ").append(widthScale).toString();
      } else {
         // Both sides are at or above the target: dividing by the smaller ratio covers, and
         // dividing by the larger ratio fits. Example: 400x300 into 200x200 gives ratios 2 and
         // 1.5. Mode 2 divides by 1.5 for 266x200, and mode 3 divides by 2 for 200x150.
         float width = (float)bitmap.getWidth();
         float targetW = (float)targetWidth;
         float ratioW = width / targetW;
         float height = (float)bitmap.getHeight();
         float targetH = (float)targetHeight;
         float ratioH = height / targetH;
         if(ratioW > ratioH) {
            if(mode == 2) {
               newWidth = (float)bitmap.getWidth() / ratioH;
               newHeight = targetH;
            } else if(mode == 3) {
               newHeight = (float)bitmap.getHeight() / ratioW;
               newWidth = targetW;
            }
         } else if(mode != 2) {
            if(mode == 3) {
               newWidth = (float)bitmap.getWidth() / ratioH;
               newHeight = targetH;
            }
         } else {
            newHeight = (float)bitmap.getHeight() / ratioW;
            newWidth = targetW;
         }

         builder = new StringBuilder();
         builder.append("w và h đều lớn hơn h ");
         builder.append(newHeight);
         builder.append(" w ");
         builder.append(newWidth);
         builder.append(" sh ");
         builder.append(ratioH);
         builder.append(" sw ");
         builder.append(ratioW);
         message = builder.toString();
      }

      Log.e("setScaledBitmap", message);
      return Bitmap.createScaledBitmap(bitmap, (int)newWidth, (int)newHeight, true);
   }

   /**
    * Decodes the drawable through the app-wide AppController resources and tiles it in both
    * directions, for painting a repeated pattern.
    */
   public static Shader createRepeatShader(int resId) {
      return new BitmapShader(BitmapFactory.decodeResource(AppController.getInstance().getResources(), resId), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
   }

   /**
    * Queries external image media with no filter or sort order. Each row's _data file path is
    * wrapped in a path-type ImageItem, in cursor order.
    */
   public static ArrayList<ImageItem> getDevicePhotos(Activity activity) {
      ArrayList list = new ArrayList();
      Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
      String[] projection = new String[]{"_data", "bucket_display_name"};
      Cursor cursor = activity.getContentResolver().query(uri, projection, (String)null, (String[])null, (String)null);
      int dataIndex = cursor.getColumnIndexOrThrow("_data");
      cursor.getColumnIndexOrThrow("bucket_display_name");

      while(cursor.moveToNext()) {
         String path = cursor.getString(dataIndex);
         list.add(new ImageItem(path));
      }

      return list;
   }

   /**
    * Builds an ImageItem from each entry's weight in ColorPalette.resourceGroup.secondaryItems. A
    * missing group or list yields an empty list, not null.
    */
   public static ArrayList<ImageItem> getPhotoItems() {
      ArrayList list = new ArrayList();
      List items = ColorPalette.resourceGroup != null ? ColorPalette.resourceGroup.secondaryItems : null;
      if(items != null) {
         Iterator iterator = items.iterator();

         while(iterator.hasNext()) {
            list.add(new ImageItem(((StickerInfo)iterator.next()).weight));
         }
      }

      return list;
   }

   /**
    * Starts one asynchronous load per call. setParams must run first because it takes the Context
    * from the view. A width of 0 makes the task use screen-based sizes instead.
    */
   public static void loadImage(ImageView imageView, Uri uri, int mode, int width, int height, ActionCallback errorListener) {
      BitmapUtils.LoadBitmapTask task = new BitmapUtils.LoadBitmapTask();
      task.setParams(imageView, mode, width, height);
      task.setErrorListener(errorListener);
      task.execute(new Uri[]{uri});
   }

   /**
    * Same as loadImage, but successListener also receives the bitmap after it has been set on the
    * view.
    */
   public static void loadImageWithCallback(ImageView imageView, Uri uri, int mode, int width, int height, ActionCallback errorListener, BitmapCallback successListener) {
      BitmapUtils.LoadBitmapTask task = new BitmapUtils.LoadBitmapTask();
      task.setParams(imageView, mode, width, height);
      task.setErrorListener(errorListener);
      task.setSuccessListener(successListener);
      task.execute(new Uri[]{uri});
   }

   /**
    * Launches a picker for any image type through the fragment, so the result comes back to that
    * fragment's onActivityResult under requestCode.
    */
   public static void pickImage(Fragment fragment, int requestCode) {
      Intent intent = new Intent("android.intent.action.PICK");
      intent.setType("image/*");
      fragment.startActivityForResult(intent, requestCode);
   }

   /**
    * Decodes on the calling thread; if loadAssetBitmap fails, the view gets a null bitmap.
    */
   public static void showImageAsset(ImageView imageView, String path) {
      imageView.setImageBitmap(loadAssetBitmap(imageView.getContext(), path));
   }

   public static void showImagePath(ImageView imageView, String path) {
   }

   /**
    * Decodes the Uri on a background thread and shrinks it in two stages, then hands the bitmap to
    * the view and listeners on the main thread. Its fields are set before execute, and each
    * instance runs only once, as AsyncTask requires.
    */
   public static class LoadBitmapTask extends AsyncTask<Uri, Void, Bitmap> {
      public ActionCallback errorListener;
      /**
       * No setter exists for this listener; it fires only after a successful result has been set
       * on a non-null view.
       */
      public OnFinishListener finishListener = null;
      public Context context;
      /**
       * Target size; a width of 0 makes doInBackground use ScreenSize values instead of these.
       */
      public int height = 0;
      public ImageView imageView;
      public boolean keepAspect = false;
      // Set once a decoding error has been recorded for the error listener
      public boolean failed = false;
      /**
       * Scaling mode passed to scaleBitmapWithMode; 0 skips exact scaling and only subsamples
       * against 300x300.
       */
      public int type = 0;
      public Uri uri;
      public int width = 0;
      public BitmapCallback successListener;

      @Override
      public Bitmap doInBackground(Uri... uris) {
         Bitmap bitmap;
         try {
            this.uri = uris[0];
            bitmap = BitmapFactory.decodeStream(this.context.getContentResolver().openInputStream(this.uri));
         } catch (FileNotFoundException exception) {
            exception.printStackTrace();
            if(this.errorListener != null && !this.failed) {
               // The listener itself is notified from onPostExecute on the main thread.
               this.failed = true;
            }
            return null;
         } catch (Error error) {
            error.printStackTrace();
            if(this.errorListener != null && !this.failed) {
               this.failed = true;
            }
            return null;
         } catch (NullPointerException exception) {
            exception.printStackTrace();
            if(this.errorListener != null && !this.failed) {
               this.failed = true;
            }
            bitmap = null;
         } catch (Exception exception) {
            exception.printStackTrace();
            if(this.errorListener != null && !this.failed) {
               this.failed = true;
            }
            bitmap = null;
         }

         if(bitmap != null) {
            if(this.type != 0) {
               int sampleWidth;
               int sampleHeight;
               if(this.width != 0) {
                  Log.e("setScaledBitmap", "w > 0 " + this.width + " h" + this.height);
                  sampleWidth = this.width;
                  sampleHeight = this.height;
               } else {
                  // With no explicit width, the menu height becomes the target width and the body
                  // height becomes the target height.
                  sampleWidth = ScreenSize.getMenuHeight();
                  sampleHeight = ScreenSize.getBodyHeight();
               }
               // Sampling first reduces memory use before the exact scale. The scale gets the
               // same width and height as the sampling.
               return BitmapUtils.scaleBitmap(BitmapUtils.resampleBitmap(bitmap, "jpg", sampleWidth, sampleHeight), this.type, sampleWidth, sampleHeight);
            } else {
               // When subsampling happens, each side stays above 300 px; the size is not exact.
               return BitmapUtils.resampleBitmap(bitmap, "jpg", 300, 300);
            }
         } else {
            return null;
         }
      }

      @Override
      public void onPostExecute(Bitmap bitmap) {
         if(bitmap != null) {
            if(this.imageView != null) {
               this.imageView.setImageBitmap(bitmap);
               if(this.successListener != null) {
                  this.successListener.onBitmapReady(bitmap);
               }

               if(this.finishListener != null) {
                  this.finishListener.onFinish();
               }
            }
         } else if(this.errorListener != null) {
            this.errorListener.onAction();
         }

      }

      public BitmapUtils.LoadBitmapTask setErrorListener(ActionCallback errorListener) {
         this.errorListener = errorListener;
         return this;
      }

      /**
       * Requires a non-null view, because the decoding context is taken from it; returns this for
       * chaining.
       */
      public BitmapUtils.LoadBitmapTask setParams(ImageView imageView, int type, int width, int height) {
         this.imageView = imageView;
         this.context = imageView.getContext();
         this.type = type;
         this.width = width;
         this.height = height;
         return this;
      }

      public BitmapUtils.LoadBitmapTask setSuccessListener(BitmapCallback successListener) {
         this.successListener = successListener;
         return this;
      }
   }

   /**
    * Called at the end of a successful LoadBitmapTask through its public finishListener field.
    */
   public interface OnFinishListener {
      void onFinish();
   }
}
