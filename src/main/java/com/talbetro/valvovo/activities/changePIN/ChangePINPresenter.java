/*
 * Runs the change-PIN submission: when a view is attached, it validates the view's input and then
 * either sends the request through the API caller with a ChangePinResponseHandler, or stops
 * progress and signals completion.
 */
package com.talbetro.valvovo.activities.changePIN;

import com.talbetro.valvovo.appgatewayClient.service.UserApiService;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.ChangePinDto;

public class ChangePINPresenter
		extends MvpBasePresenter<ChangePINContract.View>
		implements ChangePINContract.Presenter
{
	public ChangePinDto changePinDto;
	public NoboPayApiCaller apiCaller;

	public ChangePINPresenter(NoboPayApiCaller apiCaller)
	{
		this.apiCaller = apiCaller;
	}

	@Override
	public void submitChangePin()
	{
		// Passing false makes Mosby skip the action silently when no view is attached, instead of
		// throwing.
		ifViewAttached(false, view -> {
			if (view.validateInputs())
			{
				changePinDto = view.getChangePinDto();
				view.showProgress(true);
				apiCaller.doApiCall(apiCaller.getApiClient(UserApiService.class).changePin(changePinDto),
						new ChangePinResponseHandler(this, view));
			}
			else
			{
				view.showProgress(false);
				view.onComplete();
			}
		});
	}
}
