/*
 * Decodes images from a file path or a byte array at reduced size. It reads the bounds first, then
 * decodes with a sample size derived from the dimensions measured against 500 pixels. Byte-array
 * images are mirrored horizontally when EditPhotoView.cameraId is 1.
 */
package com.jalvirex.mobile.account.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

public class PictureUtils
{
  private static int getSampleSize(BitmapFactory.Options options)
  {
    int height = options.outHeight;
    int width = options.outWidth;
    int sampleSize = 1;
    // Example: a 2000 by 1200 image gives ratios 4 and 2 (1200/500 = 2.4 rounds to 2), so the
    // sample size is 2. A ratio can round to 0, e.g. for a 600 high, 200 wide image.
    if ((height > 500) || (width > 500)){
        // 取宽高缩放比中较小者作为采样率
        sampleSize = Math.round(height / 500.0F);
        int widthRatio = Math.round(width / 500.0F);
    if (sampleSize >= widthRatio)
      sampleSize = widthRatio;
    }
    return sampleSize;
  }

  public static Bitmap loadSampledBitmapFromFile(String path)
  {
    BitmapFactory.Options options = new BitmapFactory.Options();
    // The first decode only fills outWidth and outHeight; inJustDecodeBounds must be reset before
    // the second decode returns a bitmap.
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(path, options);
    options.inSampleSize = getSampleSize(options);
    options.inJustDecodeBounds = false;
    return BitmapFactory.decodeFile(path, options);
  }

  public static Bitmap loadSampledBitmapFromBytes(byte[] data)
  {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeByteArray(data, 0, data.length, options);
    options.inSampleSize = getSampleSize(options);
    options.inJustDecodeBounds = false;
    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
    if (EditPhotoView.cameraId == 1){
        Matrix matrix = new Matrix();
        // Scaling x by -1 mirrors the image left to right, and createBitmap with filtering on
        // builds the flipped copy.
        matrix.postScale(-1.0F, 1.0F);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
    return bitmap;
  }
}
