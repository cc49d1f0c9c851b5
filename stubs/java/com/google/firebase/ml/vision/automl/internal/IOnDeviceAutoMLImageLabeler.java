// Stand-in for ML Kit's AutoML labeler interface and its implementation base a_2 (firebase-ml is not served).
package com.google.firebase.ml.vision.automl.internal;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.firebase_ml.zzsb;

public interface IOnDeviceAutoMLImageLabeler {
    boolean S() throws RemoteException;

    zzl[] T(IObjectWrapper image, zzsb metadata) throws RemoteException;

    void close() throws RemoteException;

    void c() throws RemoteException;

    abstract class a_2 implements IOnDeviceAutoMLImageLabeler {
    }
}
