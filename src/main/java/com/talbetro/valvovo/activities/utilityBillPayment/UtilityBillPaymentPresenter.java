/*
 * Drives the biller selection screen with two independent requests. One loads the active billers
 * for display. The other fetches one biller's configuration so the view can open that biller's
 * form. Both deliver results only while a view is attached.
 */
package com.talbetro.valvovo.activities.utilityBillPayment;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.BillerApiService;
import com.talbetro.valvovo.nobopayDataModel.dto.biller.BillerResponseDto;

import java.util.List;

public class UtilityBillPaymentPresenter extends MvpBasePresenter<UtilityBillPaymentContract.View> implements
		UtilityBillPaymentContract.Presenter {
	public NoboPayApiCaller apiCaller;

	public UtilityBillPaymentPresenter(NoboPayApiCaller apiCaller) {
		this.apiCaller = apiCaller;
	}

	@Override
	public void loadBillers() {
		apiCaller.doApiCall(apiCaller.getApiClient(BillerApiService.class).getActiveBillers(), new ApiResponseHandler() {
			@Override
			public void onSuccess(Object result) {
				// The raw list is passed to the view unchanged, even when it is empty.
				List list = (List) result;
				final UtilityBillPaymentContract.View view = getView();
				if (view != null) {
					view.showBillers(list);
				}
			}

			@Override
			public void onError(ErrorModel error) {
				final UtilityBillPaymentContract.View view = getView();
				if (view != null) {
					view.showError(error);
				}
			}
		});
	}

	@Override
	public void fetchBillerDetails(String code) {
		// Unlike loadBillers, this uses a named static handler that holds the presenter and asks
		// it for the current view on each reply.
		apiCaller.doApiCall(apiCaller.getApiClient(BillerApiService.class).getBillerConfig(code), new BillerResponseHandler(this));
	}

	public static class BillerResponseHandler implements ApiResponseHandler {
		private final UtilityBillPaymentPresenter presenter;

		public BillerResponseHandler(UtilityBillPaymentPresenter presenter) {
			this.presenter = presenter;
		}

		@Override
		public void onSuccess(Object result) {
			BillerResponseDto responseDto = (BillerResponseDto) result;
			final UtilityBillPaymentContract.View view = presenter.getView();
			if (view != null) {
				view.openBillerForm(responseDto);
			}
		}

		@Override
		public void onError(ErrorModel error) {
			// Mosby runs the lambda only while a view is attached; passing false makes it skip
			// quietly instead of throwing when none is attached.
			presenter.ifViewAttached(false, view -> view.showError(error));
		}
	}

}
