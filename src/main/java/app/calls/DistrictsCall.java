/*
 * Runs as a view action against the attached view. The kind fixed at construction picks which
 * presenter target is cast to and which request is sent: a cash-in statement query or the district
 * list. Each reply goes to a handler built from that presenter.
 */
package app.calls;

import com.google.common.collect.Lists;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.activities.addMoney.AddMoneyPresenter;
import com.talbetro.valvovo.activities.addMoney.PresenterResponseHandler;
import com.talbetro.valvovo.activities.profile.address.AddressUploadContract;
import com.talbetro.valvovo.activities.profile.address.AddressUploadPresenter;
import com.talbetro.valvovo.activities.profile.address.DistrictListHandler;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.CommonApiService;
import com.talbetro.valvovo.appgatewayClient.service.UserApiService;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;

/**
 * One view action for two presenters, picked by kind: 1 loads the recent cash-ins of the add money
 * screen, 2 loads the district list of the address form. target must be the matching presenter.
 */
public final class DistrictsCall implements MvpBasePresenter.ViewAction {
    public final Object target;
    /**
     * Only 1 picks the cash-in branch; 2 and every other value load districts.
     */
    public final int kind;

    public DistrictsCall(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run(Object view) {
        switch (kind) {
            case 1: {
                // A target of the wrong presenter type throws ClassCastException only when the
                // action runs.
                AddMoneyPresenter presenter = (AddMoneyPresenter) target;
                NoboPayApiCaller apiCaller = presenter.apiCaller;
                // The 10 and the three cash-in types (bank, MFS wallet, card) decide which
                // statement rows come back; the other arguments are passed as null.
                apiCaller.doApiCall(apiCaller.getApiClient(UserApiService.class).getStatement(null, 10,
                        Lists.newArrayList(EnumConstant.TransactionType.CASH_IN_FROM_BANK,
                                EnumConstant.TransactionType.CASH_IN_FROM_MFS_WALLET,
                                EnumConstant.TransactionType.CASH_IN_FROM_CARD), null, null),
                        new PresenterResponseHandler(presenter));
                // Unlike the district branch, this branch sets no loading state on the view, and
                // PresenterResponseHandler gets only the presenter.
                break;
            }
            default: {
                AddressUploadPresenter presenter = (AddressUploadPresenter) target;
                ((AddressUploadContract.View) view).setLoading(true);
                // The view is put into loading state first. The districts come from
                // CommonApiService, a different service from the cash-in branch's UserApiService.
                NoboPayApiCaller apiCaller = presenter.apiCaller;
                apiCaller.doApiCall(apiCaller.getApiClient(CommonApiService.class).getDistricts(),
                        new DistrictListHandler(presenter));
                break;
            }
        }
    }
}
