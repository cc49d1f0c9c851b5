package com.talbetro.valvovo.activities.message;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.notification.MessageDto;

import java.util.List;

/**
 * Passes the message list result to the view that is attached when the response arrives.
 */
public class MessageListHandler implements ApiResponseHandler {

    public final MessagePresenter presenter;

    public MessageListHandler(MessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        // Unchecked cast; the result is trusted to be the list type requested.
        List<MessageDto> messages = (List) result;
        MessageContract.View view = presenter.getView();
        // A response that arrives after the view detaches is dropped.
        if (view != null) {
            forwardData(messages, view);
        }
    }

    @Override
    public void onError(ErrorModel errorModel) {
        MessageContract.View view = presenter.getView();
        if (view != null) {
            forwardError(errorModel, view);
        }
    }

    private static void forwardError(ErrorModel errorModel, MessageContract.View view) {
        view.showError(errorModel);

    }
    private static void forwardData(List<MessageDto> data, MessageContract.View view) {
        // The count passed is just the size of this page, at most the page size requested.
        view.showMessages(data.size(),data);

    }
}
