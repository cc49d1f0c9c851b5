package com.talbetro.valvovo.activities.message;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.notification.MessageDto;

import java.util.List;

/**
 * Contract for the message list screen: load a page of messages plus the unread count, and report
 * reads back to the server.
 */
public interface MessageContract {

    interface View extends MvpView {

        /**
         * totalElement is the size of the list as delivered, not a server-side total.
         */
        void showMessages(int totalElement, List<MessageDto> messages);

        void showError(ErrorModel errorModel);

        /**
         * The count comes from the user info response and is stored in the session, not shown
         * directly.
         */
        void showMessageCount(int messageCount);
    }

    interface Presenter extends MvpPresenter<View> {

        void loadMessages();

        void markMessageRead(MessageDto message);
    }

}
