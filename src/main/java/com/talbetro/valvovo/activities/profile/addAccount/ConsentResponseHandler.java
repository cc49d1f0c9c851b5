/*
 * Turns the attach-bank API result into calls on the consent view held by the presenter. On
 * success the response DTO is not forwarded; a new empty SuccessModel goes to showSuccess instead.
 * On error the ErrorModel goes to showError unchanged. Both paths fetch the view when the callback
 * fires and do nothing when it is null, so a response that arrives after the view detaches is
 * dropped.
 */
package com.talbetro.valvovo.activities.profile.addAccount;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.SuccessModel;
import com.talbetro.valvovo.nobopayDataModel.dto.ApiResponseDto;

public class ConsentResponseHandler implements ApiResponseHandler<ApiResponseDto> {

  public final AddAccountConsentPresenter presenter;

  public ConsentResponseHandler(AddAccountConsentPresenter presenter) {this.presenter = presenter;}

  public static void notifySuccess(AddAccountConsentContract.View view) {
    showSuccessOnView(view);
  }

  public static void notifyError(ErrorModel errorResponse, AddAccountConsentContract.View view) {
    showErrorOnView(errorResponse, view);
  }

  private static void showSuccessOnView(AddAccountConsentContract.View view) {
    SuccessModel response = new SuccessModel();
    view.showSuccess(response);
  }

  private static void showErrorOnView(ErrorModel errorResponse, AddAccountConsentContract.View view) {
    view.showError(errorResponse);
  }

  @Override
  public void onSuccess(ApiResponseDto responseDto) {
    AddAccountConsentContract.View view = presenter.getView();
    if (view != null) {
      notifySuccess(view);
    }
  }

  @Override
  public void onError(ErrorModel errorResponse) {
    AddAccountConsentContract.View view = presenter.getView();
    if (view != null) {
      notifyError(errorResponse, view);
    }
  }
}
