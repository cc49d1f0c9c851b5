/*
 * Sends the three image uploads through a shared NoboPayApiCaller. Each method runs only while a
 * view is attached: it calls onComplete so the view shows progress, sets the session's JWT on the
 * caller, and then issues the call with a handler. Every handler hides progress first and then
 * passes either the result or the error to the view it captured. The NID front and back handlers
 * replace the message of one specific 406 error code with a localized string before reporting it.
 */
package com.talbetro.valvovo.activities.registration.nidPreviewCheck;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.api.NoboPayApiCallerImp;
import com.talbetro.valvovo.appgatewayClient.service.UserApiService;
import com.talbetro.valvovo.nobopayDataModel.dto.ApiResponseDto;
import com.talbetro.valvovo.nobopayDataModel.dto.registration_model.NidBackRequestDto;
import com.talbetro.valvovo.nobopayDataModel.dto.registration_model.NidFrontRequestDto;
import com.talbetro.valvovo.nobopayDataModel.dto.registration_model.NidFrontResponseDto;
import com.talbetro.valvovo.nobopayDataModel.dto.registration_model.ProfilePictureRequestDto;

import app.prefs.UserSession;

public class ImageUploadPresenter extends MvpBasePresenter<ImageUploadContract.View> implements ImageUploadContract.Presenter {
    /**
     * Each upload casts this to NoboPayApiCallerImp to set the token, so the injected caller must
     * be that class or a ClassCastException is thrown.
     */
    public NoboPayApiCaller apiCaller;

    @Override
    public void uploadNidFront(NidFrontRequestDto nidFrontRequestDto, Context context) {
        // When no view is attached, no request is made and no callback follows.
        if (isViewAttached()) {
            // The view is captured once and the handler keeps using that reference, even if the
            // screen detaches before the response arrives.
            ImageUploadContract.View view = getView();
            view.onComplete();

            ((NoboPayApiCallerImp) apiCaller).setToken(UserSession.getInstance(context).jwtToken);

            // The token is read from UserSession just before each call, so a token copied in by
            // the click listener is picked up.
            apiCaller.doApiCall(apiCaller.getApiClient(UserApiService.class).uploadNidFront(nidFrontRequestDto),
                    new NidFrontUploadHandler(ImageUploadPresenter.this, view, context));
        }
    }

    @Override
    public void uploadNidBack(NidBackRequestDto nidBackRequestDto, Context context) {
        if (isViewAttached()) {
            ImageUploadContract.View view = getView();
            view.onComplete();

            ((NoboPayApiCallerImp) apiCaller).setToken(UserSession.getInstance(context).jwtToken);

            apiCaller.doApiCall(apiCaller.getApiClient(UserApiService.class).uploadNidBack(nidBackRequestDto),
                    new NidBackUploadHandler(ImageUploadPresenter.this, view, context));
        }
    }

    @Override
    public void uploadProfilePicture(ProfilePictureRequestDto profilePictureRequestDto, Context context) {
        if (isViewAttached()) {
            ImageUploadContract.View view = getView();
            view.onComplete();

            ((NoboPayApiCallerImp) apiCaller).setToken(UserSession.getInstance(context).jwtToken);

            apiCaller.doApiCall(apiCaller.getApiClient(UserApiService.class).uploadFaceImage(profilePictureRequestDto),
                    new ApiResponseHandler() {
                        @Override
                        public void onSuccess(Object result) {
                            // The response is expected to be an ApiResponseDto; any other type
                            // throws ClassCastException.
                            ApiResponseDto apiResponseDto = (ApiResponseDto) result;
                            view.hideProgress();
                            view.onProfilePictureUploaded(apiResponseDto);
                        }

                        @Override
                        public void onError(ErrorModel errorModel) {
                            view.hideProgress();
                            // The error title here is a fixed English string, while the front and
                            // back handlers use string resources.
                            view.showError("Profile image Upload Failed", errorModel);
                        }
                    }
            );
        }
    }

    /**
     * Keeps the Context so it can load localized strings when an error arrives; the presenter
     * argument is not stored.
     */
    public static class NidFrontUploadHandler implements ApiResponseHandler {

        private final ImageUploadContract.View view;
        private final Context context;

        public NidFrontUploadHandler(ImageUploadPresenter presenter, ImageUploadContract.View view, Context context) {
            this.view = view;
            this.context = context;
        }

        @Override
        public void onSuccess(Object result) {
            NidFrontResponseDto nidFrontUploadedDto = (NidFrontResponseDto) result;

            view.hideProgress();
            view.onNidFrontUploaded(nidFrontUploadedDto);
        }

        @Override
        public void onError(ErrorModel errorModel) {
            view.hideProgress();

            // Only this pairing is rewritten. For example, HTTP 406 with code 5000 gets the e406
            // string, while 406 with code 1 keeps the server's message.
            if (errorModel.getHttpCode() == 406 && errorModel.getCode() == 5000) {
                errorModel.setMessage(context.getResources().getString(R.string.e406));
            }

            // The activity's showError then picks the 401 retry dialog or a plain alert.
            view.showError(context.getResources().getString(R.string.nid_front_image_upload_failed), errorModel);
        }
    }

    public static class NidBackUploadHandler implements ApiResponseHandler {

        private final ImageUploadContract.View view;
        private final Context context;

        public NidBackUploadHandler(ImageUploadPresenter presenter, ImageUploadContract.View view, Context context) {
            this.view = view;
            this.context = context;
        }

        @Override
        public void onSuccess(Object result) {
            ApiResponseDto apiResponseDto = (ApiResponseDto) result;

            view.hideProgress();
            view.onNidBackUploaded(apiResponseDto);
        }

        @Override
        public void onError(ErrorModel errorModel) {
            view.hideProgress();

            // The back upload matches the internal code 44060 instead of the front's 5000; the
            // rest of the logic is the same.
            if (errorModel.getHttpCode() == 406 && errorModel.getCode() == 44060) {
                errorModel.setMessage(context.getResources().getString(R.string.e406));
            }

            view.showError(context.getResources().getString(R.string.nid_back_image_upload_failed), errorModel);
        }
    }

    /**
     * The caller is shared across all three uploads, and each upload resets its token.
     */
    public ImageUploadPresenter(NoboPayApiCaller apiCaller) {
        this.apiCaller = apiCaller;
    }
}
