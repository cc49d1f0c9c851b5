/*
 * Ties the change-PIN screen to its presenter: the view validates input, builds the request object
 * and toggles progress, and the presenter starts the submission.
 */
package com.talbetro.valvovo.activities.changePIN;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.activities.base.BaseView;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.ChangePinDto;

public interface ChangePINContract
{

	interface View
			extends BaseView
	{
		ChangePinDto getChangePinDto();

		boolean validateInputs();

		void showProgress(boolean loading);
	}

	interface Presenter
			extends MvpPresenter<View>
	{
		void submitChangePin();
	}
}
