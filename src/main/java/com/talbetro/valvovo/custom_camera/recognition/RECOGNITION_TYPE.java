package com.talbetro.valvovo.custom_camera.recognition;

/**
 * Which document side a camera screen checks; face capture uses faceMode instead.
 */
public enum RECOGNITION_TYPE {
    /**
     * ImageCaptureActivity uses NID_BACK only for the NID back and NID_FRONT for every other
     * document side.
     */
    NID_FRONT,
    NID_BACK
}
