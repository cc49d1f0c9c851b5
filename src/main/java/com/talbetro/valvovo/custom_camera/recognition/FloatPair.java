package com.talbetro.valvovo.custom_camera.recognition;

public class FloatPair {
    // Only the last two arguments are kept.
    public FloatPair(float x, float y ,float r,float a,float b) {
        this.a = a;
        this.b = b;
    }
    public float a;
    public float b;
}
