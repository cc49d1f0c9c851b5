/*
 * Runs a biller enquiry and turns the JSON reply into a prefilled payment for the verification
 * step. On success, a new BillerPaymentDto takes the body, biller and wallet of the enquiry. Each
 * entry of the reply's paymentRequestKey object is then added to that body. The payment and the
 * reply's response object go to the view. Parse failures and API errors both end in showError with
 * a string message.
 */
package com.talbetro.valvovo.activities.utilityBillPayment;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.BillerApiService;
import com.talbetro.valvovo.nobopayDataModel.dto.biller.BillerEnquireDto;
import com.talbetro.valvovo.nobopayDataModel.dto.biller.BillerPaymentDto;

import java.util.Iterator;

import org.json.JSONObject;

public class BillerEnquiryPresenter extends MvpBasePresenter<BillerFormContract.View> implements
		BillerFormContract.Presenter {

	public NoboPayApiCaller apiCaller;

	public BillerEnquiryPresenter(NoboPayApiCaller apiCaller) {
		this.apiCaller = apiCaller;
	}

	@Override
	public void enquireBiller(BillerEnquireDto enquiry) {

		apiCaller.doApiCall(apiCaller.getApiClient(BillerApiService.class).enquireBiller(enquiry), new ApiResponseHandler() {
			@Override
			public void onSuccess(Object result) {
				// The success result is read as raw JSON text; for example a paymentRequestKey of
				// {"ref":"42"} adds ref=42 to the body copied from the enquiry.
				String data = (String) result;
				BillerPaymentDto paymentDto = new BillerPaymentDto();
				paymentDto.setBody(enquiry.getBody());
				paymentDto.setBiller(enquiry.getBiller());
				paymentDto.setBillerWallet(enquiry.getBillerWallet());
				final BillerFormContract.View view = getView();
				if (view != null) {
					try {
						JSONObject jObj = new JSONObject(data);
						JSONObject jResponse = jObj.getJSONObject("response");
						JSONObject jBo = jObj.getJSONObject("paymentRequestKey");
						// Copy every payment request key into the payment body
						Iterator<String> iter = jBo.keys();
						while (iter.hasNext()) {
							String key = iter.next();
							String value = jBo.getString(key);
							paymentDto.getBody().put(key, value);
						}
						view.openVerification(paymentDto, jResponse);
					} catch (Exception e) {
						view.showError("Failed");
					}
				}
			}

			@Override
			public void onError(ErrorModel error) {
				final BillerFormContract.View view = getView();
				if (view != null) {
					view.showError(error.getMessage());
				}
			}
		});
	}

}
