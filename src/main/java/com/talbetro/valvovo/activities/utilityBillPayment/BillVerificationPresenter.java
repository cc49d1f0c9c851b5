/*
 * Sends a bill payment through the shared API caller and reports the outcome to the attached view.
 * On success the view gets the transaction. On failure it gets the ErrorModel as received. Each
 * callback re-reads the view, so a screen that has been detached by then gets nothing.
 */
package com.talbetro.valvovo.activities.utilityBillPayment;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.BillerApiService;
import com.talbetro.valvovo.nobopayDataModel.dto.biller.BillerPaymentDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;

public class BillVerificationPresenter extends MvpBasePresenter<BillVerificationContract.View> implements
		BillVerificationContract.Presenter {
	/**
	 * Used for every request this presenter makes; only the constructor sets it here, although it
	 * is public.
	 */
	public NoboPayApiCaller apiCaller;

	public BillVerificationPresenter(NoboPayApiCaller apiCaller) {
		this.apiCaller = apiCaller;
	}

	@Override
	public void submitPayment(BillerPaymentDto paymentDto) {

		apiCaller.doApiCall(apiCaller.getApiClient(BillerApiService.class).makeBillerPayment(paymentDto), new ApiResponseHandler() {
			@Override
			public void onSuccess(Object result) {
				// The success result must be a TransactionDto, because this cast is unchecked.
				TransactionDto transactionDto = (TransactionDto) result;
				final BillVerificationContract.View view = getView();
				if (view != null) {
					view.showPaymentSuccess(transactionDto);
				}
			}

			@Override
			public void onError(ErrorModel error) {
				final BillVerificationContract.View view = getView();
				if (view != null) {
					view.showError(error);
				}
			}
		});
	}

}
