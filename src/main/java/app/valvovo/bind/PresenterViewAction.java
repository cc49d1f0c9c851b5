/*
 * Presenter view action that dispatches on actionType: 0 shows a message list on a message view,
 * and every other value forwards an API response to the reset-PIN handler. What first and second
 * hold depends on that value, so a mismatched pair fails a cast.
 */
package app.valvovo.bind;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.activities.message.MessageContract;
import com.talbetro.valvovo.activities.message.MessageListHandler;
import com.talbetro.valvovo.activities.resetpin.ResetPINContract;
import com.talbetro.valvovo.activities.resetpin.ResetPinResponseHandler;
import com.talbetro.valvovo.nobopayDataModel.dto.ApiResponseDto;

import java.util.List;
import java.util.Objects;

/**
 * View action whose behaviour is chosen by {@code actionType}.
 */
public final class PresenterViewAction implements MvpBasePresenter.ViewAction {
    public final int actionType;
    public final Object first;
    public final Object second;

    public PresenterViewAction(Object first, Object second, int actionType) {
        this.actionType = actionType;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run(Object view) {
        switch (this.actionType) {
            case 0: {
                MessageListHandler handler = (MessageListHandler) this.first;
                List messages = (List) this.second;
                MessageContract.View messageView = (MessageContract.View) view;
                // Throws NullPointerException before anything is shown if the handler has no
                // presenter.
                Objects.requireNonNull(handler.presenter);
                // Passes 0 as the first argument, together with the list taken from second.
                messageView.showMessages(0, messages);
                return;
            }
            default:
                // Here second is another reset-PIN view, passed alongside the view that the
                // presenter supplies.
                ResetPinResponseHandler.onResponse((ApiResponseDto) this.first, (ResetPINContract.View) this.second, (ResetPINContract.View) view);
                return;
        }
    }
}
