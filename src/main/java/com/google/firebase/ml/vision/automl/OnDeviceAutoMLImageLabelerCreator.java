/*
 * Creates AutoMLImageLabelerImpl instances for callers across the Dynamite boundary. The wrapped
 * options are unwrapped, cast to j6_2 and passed with the options parcel to the constructor.
 */
package com.google.firebase.ml.vision.automl;

import android.os.RemoteException;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.util.DynamiteApi;
import com.google.android.gms.common.util.RetainForClient;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.firebase_ml.j6_2;
import com.google.firebase.ml.common.FirebaseMLException;
import com.google.firebase.ml.vision.automl.internal.IOnDeviceAutoMLImageLabeler;
import com.google.firebase.ml.vision.automl.internal.OnDeviceAutoMLImageLabelerOptionsParcel;

@KeepForSdk
@RetainForClient
@DynamiteApi
public class OnDeviceAutoMLImageLabelerCreator extends v6.b_2 {
  @KeepForSdk
  @Override
  public IOnDeviceAutoMLImageLabeler newOnDeviceAutoMLImageLabeler(
      IObjectWrapper options,
      OnDeviceAutoMLImageLabelerOptionsParcel AutoMLImageLabelerOptionsExtParcel)
      throws RemoteException {
    try {
      AutoMLImageLabelerImpl creator =
          new AutoMLImageLabelerImpl(
              (j6_2) ObjectWrapper.unwrap(options), AutoMLImageLabelerOptionsExtParcel);
      return creator;
    } catch (FirebaseMLException e) {
      // Only the message crosses the boundary, because the method declares only RemoteException;
      // the FirebaseMLException and its cause are dropped.
      throw new RemoteException(e.getMessage());
    }
  }
}
