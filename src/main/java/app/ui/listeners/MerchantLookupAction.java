package app.ui.listeners;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.payment.ImageInfoResponseHandler;
import com.talbetro.valvovo.activities.payment.MerchantInfoModel;
import com.talbetro.valvovo.activities.payment.MerchantPaymentContract;
import com.talbetro.valvovo.nobopayDataModel.dto.common.ImageInfoDto;

import java.util.Objects;

/**
 * Runs once the image info response arrives: business users go on to verification, anyone else
 * gets a "not a merchant" message.
 */
public final class MerchantLookupAction implements MvpBasePresenter.ViewAction {
    public final ImageInfoResponseHandler owner;
    public final ImageInfoDto imageInfo;
    public final String accountNumber;
    public final MerchantPaymentContract.View view;

    public MerchantLookupAction(ImageInfoResponseHandler imageInfoResponseHandler,ImageInfoDto imageInfoDto, String str, MerchantPaymentContract.View view2) {
        this.owner =  imageInfoResponseHandler ;
        this.imageInfo = imageInfoDto;
        this.accountNumber = str;
        this.view = view2;
    }

    @Override // com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction
    public final void run(Object obj) {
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
        this.view.showMessage(ownerHandler.capturedContext.context.getResources().getString(R.string.user_not_merchant));
    }
}
