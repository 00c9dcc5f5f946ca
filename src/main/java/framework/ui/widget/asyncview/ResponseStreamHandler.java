/*
 * Receives the body of a downloaded image from BitmapLoaderThread and decodes it through
 * WrappedInputStream. On success it writes the image to the task's disk cache file, stores it in
 * the loader's in-memory map and delivers it to the task. The file is saved as PNG when the type
 * reported for its path ends in "png" or "gif" and as JPEG otherwise, at quality 100. A failed
 * write deletes the file but still delivers the bitmap. The loader's currentTask is cleared
 * whether or not decoding succeeded.
 */
package framework.ui.widget.asyncview;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import m.framework.network.StreamReader;
import m.framework.utils.BitmapUtils;

final class ResponseStreamHandler implements StreamReader {

    final BitmapLoaderThread owner;

    private final File target;

    private final LoadTask task;

    ResponseStreamHandler(BitmapLoaderThread owner,
            File target, LoadTask task) {
        this.owner = owner;
        this.target = target;
        this.task = task;
    }

    @Override
    public final void onStream(InputStream stream) {
        Bitmap bitmap = BitmapUtils
                .decodeStream(new WrappedInputStream(stream));
        if ((bitmap != null) && (!bitmap.isRecycled())) {
            // write the bitmap to the disk cache, png/gif as PNG, else JPEG
            try {
                // Any stale file is removed and missing parent directories are created so that the
                // output stream can be opened on a fresh file.
                if (this.target.exists())
                    this.target.delete();
                if (!this.target.getParentFile().exists())
                    this.target.getParentFile().mkdirs();
                this.target.createNewFile();
                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                String type = BitmapUtils
                        .getImageType(this.target.getAbsolutePath());
                if ((type != null)
                        && ((type.endsWith("png")) || (type.endsWith("gif"))))
                    format = Bitmap.CompressFormat.PNG;
                FileOutputStream out = new FileOutputStream(
                        this.target);
                bitmap.compress(format, 100,
                        out);
                out.flush();
                out.close();
            } catch (Throwable e) {
                // Removes a partly written file so a later load does not try to decode it from
                // disk.
                if (this.target.exists())
                    this.target.delete();
            }
            if (bitmap != null) {
                this.owner.owner.bitmaps.put(this.task.url, bitmap);
                this.task.setBitmap(bitmap);
            }
        }
        // Runs even when decoding returned null or a recycled bitmap, so the loader is released
        // when nothing is delivered.
        this.owner.currentTask = null;
    }
}
