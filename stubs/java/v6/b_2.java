// Stand-in for ML Kit's AutoML labeler creator base (firebase-ml is not served).
package v6;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.firebase.ml.vision.automl.internal.IOnDeviceAutoMLImageLabeler;
import com.google.firebase.ml.vision.automl.internal.OnDeviceAutoMLImageLabelerOptionsParcel;

public abstract class b_2 {
    public abstract IOnDeviceAutoMLImageLabeler newOnDeviceAutoMLImageLabeler(IObjectWrapper context,
            OnDeviceAutoMLImageLabelerOptionsParcel options) throws RemoteException;
}
