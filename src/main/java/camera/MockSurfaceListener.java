package camera;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.talbetro.valvovo.custom_camera.CustomCameraFragment;

/**
 * Draws the capture guide on the transparent overlay surface as soon as it exists and whenever its
 * size changes.
 */
public final class MockSurfaceListener implements TextureView.SurfaceTextureListener {
    public final CustomCameraFragment fragment;

    public MockSurfaceListener(CustomCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Draws with the current face mode, so the guide matches the chosen capture type.
        fragment.drawOverlay(fragment.faceMode);
        // onResume redraws the overlay only once it has been shown.
        fragment.wasPreviewShown = true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        fragment.drawOverlay(fragment.faceMode);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets TextureView release the surface texture now; nothing here keeps a
        // reference to it.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
