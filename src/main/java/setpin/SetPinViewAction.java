package setpin;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.activities.registration.pinSetup.PinSetUpContract;
import com.talbetro.valvovo.activities.registration.pinSetup.PinSetUpPresenter;
import com.talbetro.valvovo.activities.registration.pinSetup.SetPinResponseHandler;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.UserApiService;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.SetPinDto;

/**
 * Sends the new PIN (PUT user/pin/set) once the view is attached; the result goes to
 * SetPinResponseHandler with that view.
 */
public final class SetPinViewAction implements MvpBasePresenter.ViewAction {
    /**
     * Supplies apiCaller and is passed on to the response handler.
     */
    public final PinSetUpPresenter presenter;
    public final SetPinDto setPinDto;

    public SetPinViewAction(PinSetUpPresenter presenter, SetPinDto setPinDto) {
        this.presenter = presenter;
        this.setPinDto = setPinDto;
    }

    /**
     * Runs with the attached view. Presenter and DTO are fixed, so running it again sends the same
     * PIN.
     */
    @Override
    public void run(Object viewObject) {
        // Throws ClassCastException if the attached view is not the PIN setup view.
        PinSetUpContract.View view = (PinSetUpContract.View) viewObject;
        // The screen's own checks (PIN given, 4 digits, confirmation matches) run before anything is sent.
        if (!view.validateInputs()) {
            return;
        }
        // onComplete shows the screen's loading dialog; the handler's callbacks dismiss it.
        view.onComplete();
        NoboPayApiCaller apiCaller = presenter.apiCaller;
        apiCaller.doApiCall(apiCaller.getApiClient(UserApiService.class).setPin(setPinDto),
                new SetPinResponseHandler(presenter, view));
    }
}
