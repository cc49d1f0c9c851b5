/*
 * Deferred view action for a Mosby MVP presenter that starts one of three requests, chosen by
 * kind: a PIN change, loading the user's addresses, or loading recent send-money statement
 * entries. The target holds the presenter whose API caller sends the request. The run method casts
 * that presenter and the supplied view to the types the kind expects, so a mismatched kind throws
 * ClassCastException. Each response goes to a handler object built from that presenter.
 */
package presenter.actions;

import com.google.common.collect.Lists;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.activities.changePIN.ChangePINContract;
import com.talbetro.valvovo.activities.changePIN.ChangePINPresenter;
import com.talbetro.valvovo.activities.changePIN.ChangePinResponseHandler;
import com.talbetro.valvovo.activities.profile.basicInfo.LoadAddressesHandler;
import com.talbetro.valvovo.activities.profile.basicInfo.BasicInfoPresenter;
import com.talbetro.valvovo.activities.profile.basicInfo.BasicInfoUploadContract;
import com.talbetro.valvovo.activities.sendmoney.ContactLoadHandler;
import com.talbetro.valvovo.activities.sendmoney.ContactSendMoneyPresenter;
import com.talbetro.valvovo.activities.sendmoney.SendMoneyContract;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.UserApiService;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.TransactionType;

import java.util.Objects;

public final class LoadAddressesCall implements MvpBasePresenter.ViewAction {

    public final int kind;
    public final Object target;

    public LoadAddressesCall(MvpBasePresenter presenter, int kind) {
        this.kind = kind;
        this.target = presenter;
    }

    @Override
    public final void run(Object view) {
        // Only 0 and 1 are matched exactly, and every other kind value runs the statement branch.
        switch (this.kind) {
            case 0: {
                ChangePINPresenter presenter = (ChangePINPresenter) this.target;
                ChangePINContract.View view1 = (ChangePINContract.View) view;
                Objects.requireNonNull(presenter);
                // When validation fails, no progress is shown and no request is made.
                if (view1.validateInputs()) {
                    view1.showProgress(true);
                    // The DTO is stored on the presenter before the call, so the presenter still
                    // holds the request that was sent while the response is pending.
                    presenter.changePinDto = view1.getChangePinDto();
                    NoboPayApiCaller apiCaller = presenter.apiCaller;
                    apiCaller.doApiCall(apiCaller.getApiClient(UserApiService.class)
                            .changePin(presenter.changePinDto), new ChangePinResponseHandler(presenter, view1));
                }
                break;
            }
            case 1: {
                BasicInfoPresenter presenter = (BasicInfoPresenter) this.target;
                BasicInfoUploadContract.View view1 = (BasicInfoUploadContract.View) view;
                Objects.requireNonNull(presenter);
                // Loading is switched on before the request goes out, and nothing in this branch
                // switches it off.
                view1.setLoading(true);
                NoboPayApiCaller apiCaller = presenter.apiCaller;
                apiCaller.doApiCall(apiCaller.getApiClient(UserApiService.class)
                        .getAddresses(), new LoadAddressesHandler(presenter));
                break;
            }
            default: {
                ContactSendMoneyPresenter presenter = (ContactSendMoneyPresenter) this.target;
                SendMoneyContract.View view1 = (SendMoneyContract.View) view;
                NoboPayApiCaller apiCaller = presenter.apiCaller;
                UserApiService apiClient = apiCaller.getApiClient(UserApiService.class);
                // The request asks for a page size of 10 with a list holding only the send-money
                // type, and the remaining three arguments are passed as null.
                Integer pageSize = 10;
                EnumConstant.TransactionType[] transactionTypes= {EnumConstant.TransactionType.SEND_MONEY};
                apiCaller.doApiCall(apiClient.getStatement(null, pageSize, Lists
                        .newArrayList(transactionTypes), null, null),
                        new ContactLoadHandler(presenter, view1));
                break;
            }
        }
    }
}
