/*
 * Defines the contract between the image-upload screen and its presenter. The presenter has three
 * upload methods, each taking a request DTO and a Context. The view gets a progress-hide call,
 * errors with a title, and a success callback for each document kind.
 */
package com.talbetro.valvovo.activities.registration.nidPreviewCheck;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.talbetro.valvovo.activities.base.BaseView;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.ApiResponseDto;
import com.talbetro.valvovo.nobopayDataModel.dto.registration_model.NidBackRequestDto;
import com.talbetro.valvovo.nobopayDataModel.dto.registration_model.NidFrontRequestDto;
import com.talbetro.valvovo.nobopayDataModel.dto.registration_model.NidFrontResponseDto;
import com.talbetro.valvovo.nobopayDataModel.dto.registration_model.ProfilePictureRequestDto;

public interface ImageUploadContract {
    /**
     * Contract Class for the interaction between the registration controller and presenter.
     *
     * Contract class defines interfaces for all the interactions between controller and presenter.
     *
     */
    interface View extends BaseView, MvpView {
        /**
         * The title comes first; the presenter's error handlers put a title string here and then
         * the server's ErrorModel.
         */
        void showError(String string,ErrorModel errorModel);

        //Document Upload
        void onNidFrontUploaded(NidFrontResponseDto nidFrontUploadedDto);
        /**
         * Unlike the front, whose NidFrontResponseDto is stored in the registration data, the back
         * and the face picture only return a generic ApiResponseDto.
         */
        void onNidBackUploaded(ApiResponseDto apiResponseDto);
        void onProfilePictureUploaded(ApiResponseDto apiResponseDto);
        /**
         * Presenter handlers call this before the success or error callback.
         */
        void hideProgress();
    }


    /**
     * The Context lets the implementation read the session token and resource strings.
     */
    interface Presenter extends MvpPresenter<ImageUploadContract.View> {
        //Document Upload
        void uploadNidFront(NidFrontRequestDto nidFrontRequestDto, Context context);
        void uploadNidBack(NidBackRequestDto nidBackRequestDto, Context context);
        void uploadProfilePicture(ProfilePictureRequestDto profilePictureRequestDto, Context context);
    }
}
