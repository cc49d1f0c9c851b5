package com.talbetro.valvovo.activities.profile.addAccount;

import com.talbetro.valvovo.api.ApiResponseHandler;

/**
 * Response handler of the branch list request; keeps the presenter whose branch routing numbers the
 * response fills (see UpdateBranchesAction). The presenter supplies the onSuccess/onError bodies.
 */
public abstract class BranchListHandler implements ApiResponseHandler {
    public final AddBankAccountPresenter presenter;

    /**
     * presenter is fixed at construction. The subclass callbacks update its branch data.
     */
    public BranchListHandler(AddBankAccountPresenter presenter) {
        this.presenter = presenter;
    }
}
