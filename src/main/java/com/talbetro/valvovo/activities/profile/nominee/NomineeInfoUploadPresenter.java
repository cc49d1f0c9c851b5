/*
 * Turns the two contract actions into UserApiService calls and reports the outcome back to the
 * attached view. Each call first turns the view's loading state on, and its response handler turns
 * it off before showing the loaded nominee, signalling success, or showing an error. The handlers
 * are static classes holding only the presenter and re-read its view on completion, so a view that
 * detached while the request was in flight receives nothing.
 */
package com.talbetro.valvovo.activities.profile.nominee;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.UserApiService;
import com.talbetro.valvovo.nobopayDataModel.dto.registration_model.NomineeInfoRequestDto;
import com.talbetro.valvovo.nobopayDataModel.dto.registration_model.NomineeInfoResponseDto;
import com.talbetro.valvovo.nobopayDataModel.dto.user.NomineeDto;

public class NomineeInfoUploadPresenter
        extends MvpBasePresenter<NomineeInfoUploadContract.View> implements NomineeInfoUploadContract.Presenter {

    /**
     * Supplied by the constructor; builds the UserApiService client and runs each request with its
     * response handler.
     */
    public NoboPayApiCaller apiCaller;

    @Override
    public void loadNominee() {
        // With no view attached nothing is requested at all.
        if (isViewAttached()) {
            getView().setLoading(true);
            apiCaller.doApiCall(apiCaller.getApiClient(UserApiService.class).getNominee(), new LoadResponseHandler(this));
        }
    }

    @Override
    public void updateNominee(NomineeInfoRequestDto nominee) {
        if (isViewAttached()) {
            getView().setLoading(true);
            // Both first-time entry and profile updates are sent through addNominee.
            apiCaller.doApiCall(apiCaller.getApiClient(UserApiService.class).addNominee(nominee), new UpdateResponseHandler(this));
        }
    }

    public NomineeInfoUploadPresenter(NoboPayApiCaller apiCaller) {
        this.apiCaller = apiCaller;
    }

    private static class LoadResponseHandler implements ApiResponseHandler<NomineeDto>{
        private final NomineeInfoUploadPresenter presenter;

        LoadResponseHandler(NomineeInfoUploadPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(NomineeDto nomineeDto) {
            NomineeInfoUploadContract.View view = presenter.getView();
            // The view is null when it detached after the request began, and the result is then
            // dropped.
            if (view != null) {
                LoadResponseHandler.showNominee(nomineeDto, view);
            }
        }

        @Override
        public void onError(ErrorModel error) {
            NomineeInfoUploadContract.View view = presenter.getView();
            if (view != null)  {
                showErrorMessage(error, view);
            }
        }

        private static void showNominee(NomineeDto nomineeDto, NomineeInfoUploadContract.View view) {
            view.setLoading(false);
            view.showNominee(nomineeDto);
        }

        private static void showErrorMessage(ErrorModel errorModel, NomineeInfoUploadContract.View view) {
            view.setLoading(false);
            // Error code 4028 on load starts the view's help flow instead of a message; any other
            // code shows the server's message.
            if (errorModel.getCode() == 4028) {
                view.showHelp();
            } else {
                view.showMessage(errorModel.getMessage());
            }
        }
    }

    private static class UpdateResponseHandler implements ApiResponseHandler<NomineeInfoResponseDto>{
        private final NomineeInfoUploadPresenter presenter;

        UpdateResponseHandler(NomineeInfoUploadPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(NomineeInfoResponseDto nomineeInfoResponseDto) {
            NomineeInfoUploadContract.View view = presenter.getView();
            if (view != null) {
                showUpdateSuccess(view);
            }
        }

        @Override
        public void onError(ErrorModel error) {
            NomineeInfoUploadContract.View view = presenter.getView();
            if (view != null)  {
                showErrorMessage(error, view);
            }
        }

        private static void showUpdateSuccess(NomineeInfoUploadContract.View view) {
            view.setLoading(false);
            view.onUpdateSuccess();
        }

        /**
         * Unlike loading, update errors have no special code and always show the message.
         */
        private static void showErrorMessage(ErrorModel errorModel, NomineeInfoUploadContract.View view) {
            view.setLoading(false);
            view.showMessage(errorModel.getMessage());
        }
    }
}
