/*
 * Mosby view action that runs with the attached view and passes the stored string through the
 * presenter's findBankId. It then requests the districts for that id through the presenter's API
 * caller and hands the response to a DistrictListHandler bound to the presenter and view.
 */
package app.account.listeners;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.activities.profile.addAccount.AddBankAccountContract;
import com.talbetro.valvovo.activities.profile.addAccount.AddBankAccountPresenter;
import com.talbetro.valvovo.activities.profile.addAccount.DistrictListHandler;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.AccountApiService;

public final class FetchBranchesAction implements MvpBasePresenter.ViewAction {
	public final AddBankAccountPresenter presenter;
	public final String district;

	public FetchBranchesAction(AddBankAccountPresenter presenter, String str) {
		this.presenter = presenter;
		this.district = str;
	}

	@Override
	public final void run(Object o) {
		AddBankAccountPresenter this2 = presenter;
        String str = district;
        // Mosby supplies the view as this argument, so it must implement the add-bank contract or
        // the cast throws.
        AddBankAccountContract.View view = (AddBankAccountContract.View) o;
        NoboPayApiCaller apiCaller = this2.apiCaller;
        apiCaller.doApiCall(apiCaller.getApiClient(AccountApiService.class).getBankDistricts(this2.findBankId(str)), new DistrictListHandler(this2, view));
	}
}
