/*
 * Mosby view action and Play Services failure listener sharing one untyped payload: run hands it
 * to the registration view as a device registration response, while onFailure treats it as the NID
 * back detection to reject.
 */
package app.registration.ui;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.registration.DeviceRegisterHandler;
import com.talbetro.valvovo.activities.registration.RegistrationInputContract;
import com.talbetro.valvovo.custom_camera.recognition.NIDBackDetection;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.DeviceRegisterResponse;

public final
class NidBackDetectionFailureAction
  implements MvpBasePresenter.ViewAction, OnFailureListener {

  /**
   * The runtime type must match the callback that fires: run casts to DeviceRegisterResponse and
   * onFailure casts to NIDBackDetection, and either cast throws ClassCastException on any other
   * type.
   */
  public final Object payload;

  public NidBackDetectionFailureAction(Object payload) {
    this.payload = payload;
  }

  @Override
  public final void run(Object view) {
    DeviceRegisterHandler.deliverDeviceRegistration((DeviceRegisterResponse) this.payload, (RegistrationInputContract.View) view);
  }

  @Override
  public void onFailure(Exception e) {
    NIDBackDetection detection = (NIDBackDetection) this.payload;
    Log.d("FirebaseDetectionFailed", "Failed on device NID Back detection:" + e.toString());
    detection.rejectDetection(R.string.nid_back_verification_failed);
  }

}
