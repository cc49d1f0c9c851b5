package com.talbetro.valvovo.activities.message;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.EventMessageApiService;
import com.talbetro.valvovo.appgatewayClient.service.UserApiService;
import com.talbetro.valvovo.nobopayDataModel.dto.ApiResponseDto;
import com.talbetro.valvovo.nobopayDataModel.dto.notification.MessageDto;
import com.talbetro.valvovo.nobopayDataModel.dto.user.UserInfoDto;

import java.util.List;

import retrofit2.Call;

/**
 * Loads the message list and the unread count together, and sends read-status updates.
 */
public class MessagePresenter extends MvpBasePresenter<MessageContract.View> implements MessageContract.Presenter {

    public NoboPayApiCaller apiCaller;

    public MessagePresenter(NoboPayApiCaller apiCaller) {
        this.apiCaller = apiCaller;
    }

    @Override
    public void loadMessages() {
        // The first page only, up to 40 messages; no later page is requested.
        int startIdx = 0;
        int pageSize = 40;

        Call<List<MessageDto>> call = apiCaller.getApiClient(EventMessageApiService.class).getEventMessages( startIdx,pageSize);
        apiCaller.doApiCall(call, new MessageListHandler(this));

        // This request runs alongside the list request; either response may arrive first, and each
        // is handled on its own.
        Call<UserInfoDto> getUserinfo = apiCaller.getApiClient(UserApiService.class).getUserInfo();
        apiCaller.doApiCall(getUserinfo, new UserInfoHandler(this));
    }

    @Override
    public void markMessageRead(MessageDto message) {
        // Sends the whole message, whose status the adapter has already set to READ.
        Call<ApiResponseDto> call = apiCaller.getApiClient(EventMessageApiService.class).updateEventMessage(message);
        // The result and any error are ignored, so a failed update leaves the row shown as read on
        // this device.
        apiCaller.doApiCall(call, new ApiResponseHandler() {
            @Override
            public void onSuccess(Object result) {
                ApiResponseDto responseObject = (ApiResponseDto) result;
            }

            @Override
            public void onError(ErrorModel errorModel) {

            }
        });
    }
}
