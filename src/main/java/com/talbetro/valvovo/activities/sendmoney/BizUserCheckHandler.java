/*
 * Handles the reply to a recipient lookup made from the contact send-money screen. The loading
 * indicator is hidden for both outcomes; then either verification opens for the looked-up user or
 * a message is shown.
 */
package com.talbetro.valvovo.activities.sendmoney;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.common.ImageInfoDto;

public class BizUserCheckHandler implements ApiResponseHandler {
    public final ContactSendMoneyPresenter presenter;
    public final SendMoneyContract.View view;

    @Override
    public void onSuccess(Object data) {
        ImageInfoDto imageInfoDto = (ImageInfoDto) data;
        view.showLoading(false);

        // Only non-business users continue to verification; a business account gets the localized
        // user_not_customer string instead.
        if (!imageInfoDto.isBizUser()) {
            view.navigateToVerification(imageInfoDto);
        } else {
            view.showMessage(presenter.context.getResources().getString(R.string.user_not_customer));
        }
    }

    @Override
    public void onError(ErrorModel error) {
        view.showLoading(false);
        view.showMessage(error.getMessage());
    }

    public BizUserCheckHandler(ContactSendMoneyPresenter presenter, SendMoneyContract.View view) {
        this.presenter = presenter;
        this.view = view;
    }
}
