/*
 * Mutable value holder grouping an image export's target size, compression format and quality,
 * destination file name and path, and a listener. The constructor only assigns fields and checks
 * nothing.
 */
package app.valvovo.image;

import android.graphics.Bitmap;

public class ImageExportConfig {
    public ImageExportListener listener;
    public String fileName;
    public String filePath;
    public Bitmap.CompressFormat format;
    public int quality;
    public int width;
    public int height;

    public ImageExportConfig(int width, int height, Bitmap.CompressFormat format, int quality, String fileName, String filePath, ImageExportListener listener) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.quality = quality;
        this.fileName = fileName;
        this.filePath = filePath;
        this.listener = listener;
    }
}
