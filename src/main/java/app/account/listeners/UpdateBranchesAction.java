/*
 * Mosby view action that rebuilds the presenter's branch-name-to-routing-number cache from a list
 * of BankBranchDto. It then shows the branch names and blanks the routing number on the view.
 */
package app.account.listeners;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.activities.profile.addAccount.AddBankAccountContract;
import com.talbetro.valvovo.activities.profile.addAccount.BranchListHandler;
import com.talbetro.valvovo.nobopayDataModel.dto.account.BankBranchDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class UpdateBranchesAction implements MvpBasePresenter.ViewAction {
	public final BranchListHandler handler;
	public final List branches;

	public UpdateBranchesAction(BranchListHandler handler, List branches) {
		this.handler = handler;
		this.branches = branches;
	}

	@Override
	public final void run(Object o) {
		BranchListHandler handler = this.handler;
        List branches = this.branches;
        AddBankAccountContract.View view = (AddBankAccountContract.View) o;

        // A fresh map drops branches left from any earlier list before the new ones are added.
        handler.presenter.cache = new HashMap<>();

        for (BankBranchDto branch : (List<BankBranchDto>) branches) {
            // Duplicate branch names keep the last routing number, so each such name appears only
            // once.
            handler.presenter.cache.put(branch.getBranchName(), branch.getRoutingNumber());
        }

        // The names come from a HashMap key set, so their order need not match the incoming list.
        view.showBranches(new ArrayList<>(handler.presenter.cache.keySet()));
        view.setRoutingNumber("");
	}
}
