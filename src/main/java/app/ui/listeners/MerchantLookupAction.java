package app.ui.listeners;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.payment.ImageInfoResponseHandler;
import com.talbetro.valvovo.activities.payment.MerchantInfoModel;
import com.talbetro.valvovo.activities.payment.MerchantPaymentContract;
import com.talbetro.valvovo.activities.payment.MerchantPaymentPresenter;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.CommonApiService;
import com.talbetro.valvovo.nobopayDataModel.dto.common.ImageInfoDto;

import java.util.Objects;

/**
 * Two actions share this class. Built from a presenter and a number (kind 1) it validates the input
 * and looks the merchant up; built from the lookup response it runs once the image info arrives:
 * business users go on to verification, anyone else gets a "not a merchant" message.
 */
public final class MerchantLookupAction implements MvpBasePresenter.ViewAction {
    public final ImageInfoResponseHandler owner;
    public final ImageInfoDto imageInfo;
    public final String accountNumber;
    public final MerchantPaymentContract.View view;
    public final MerchantPaymentPresenter presenter;
    public final int kind;

    public MerchantLookupAction(MerchantPaymentPresenter presenter, String mobileNo, int kind) {
        this.presenter = presenter;
        this.accountNumber = mobileNo;
        this.kind = kind;
        this.owner = null;
        this.imageInfo = null;
        this.view = null;
    }

    public MerchantLookupAction(ImageInfoResponseHandler imageInfoResponseHandler,ImageInfoDto imageInfoDto, String str, MerchantPaymentContract.View view2) {
        this.owner =  imageInfoResponseHandler ;
        this.imageInfo = imageInfoDto;
        this.accountNumber = str;
        this.view = view2;
        this.presenter = null;
        this.kind = 0;
    }

    @Override // com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction
    public final void run(Object obj) {
        if (kind == 1) {
            MerchantPaymentContract.View lookupView = (MerchantPaymentContract.View) obj;
            // Invalid input stops here; the response handler keeps the number and this view.
            if (lookupView.validateInput()) {
                NoboPayApiCaller apiCaller = presenter.apiCaller;
                apiCaller.doApiCall(apiCaller.getApiClient(CommonApiService.class).getWalletImageInfo(accountNumber),
                        new ImageInfoResponseHandler(presenter, accountNumber, lookupView));
            }
            return;
        }
        ImageInfoResponseHandler ownerHandler = this.owner;
        ImageInfoDto infoDto = this.imageInfo;
        String str = this.accountNumber;
        MerchantPaymentContract.View view1 = (MerchantPaymentContract.View) obj;
        Objects.requireNonNull(ownerHandler);
        // Only the account number, name and shop name are copied into the model, so verification
        // sees nothing else from the lookup.
        if (infoDto.isBizUser()) {
            MerchantInfoModel model = new MerchantInfoModel();
            model.setAccountNumber(str);
            model.setName(infoDto.getName());
            model.setShopName(infoDto.getShopName());
            // Uses the view captured at construction, not the view passed to run, so the captured
            // one must still be attached.
            this.view.openVerification(model);
            return;
        }
        this.view.showMessage(ownerHandler.presenter.context.getResources().getString(R.string.user_not_merchant));
    }
}
