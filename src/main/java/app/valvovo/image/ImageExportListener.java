package app.valvovo.image;

/**
 * Callback handed to an image export through ImageExportConfig.
 */
public interface ImageExportListener {
}
