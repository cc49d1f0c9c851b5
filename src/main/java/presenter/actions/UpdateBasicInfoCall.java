/*
 * Deferred view action that, depending on kind, either shows a failed PIN change on the view held
 * in target, or sends updated basic profile info through the presenter held in target. The
 * constructor arguments must match the kind, because run casts target and payload to the types
 * that kind expects.
 */
package presenter.actions;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.activities.changePIN.ChangePINContract;
import com.talbetro.valvovo.activities.profile.basicInfo.BasicInfoPresenter;
import com.talbetro.valvovo.activities.profile.basicInfo.UpdateBasicInfoHandler;
import com.talbetro.valvovo.activities.profile.basicInfo.BasicInfoUploadContract;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.UserApiService;
import com.talbetro.valvovo.nobopayDataModel.dto.user.BasicInfoDto;

import java.util.Objects;

public final class UpdateBasicInfoCall implements MvpBasePresenter.ViewAction {

    public final int kind;
    public final Object payload;
    public final Object target;

    public UpdateBasicInfoCall(Object presenter, Object someDto, int kind) {
        this.kind = kind;
        this.target = presenter;
        this.payload = someDto;
    }

    @Override
    public final void run(Object view) {
        switch (this.kind) {
            case 0: {
                // Kind 0 ignores the view passed to run, hides progress, and shows the ErrorModel
                // carried in payload.
                ChangePINContract.View pinView = (ChangePINContract.View) this.target;
                pinView.showProgress(false);
                pinView.showError((ErrorModel) this.payload);
                break;
            }
            default: {
                BasicInfoPresenter presenter = (BasicInfoPresenter) this.target;
                BasicInfoDto basicInfoDto = (BasicInfoDto) this.payload;
                BasicInfoUploadContract.View view1 = (BasicInfoUploadContract.View) view;
                // A null presenter throws before the loading state changes.
                Objects.requireNonNull(presenter);
                // Loading is turned on before the update request, and the result goes to an
                // UpdateBasicInfoHandler built from the presenter.
                view1.setLoading(true);
                NoboPayApiCaller apiCaller = presenter.apiCaller;
                apiCaller.doApiCall(apiCaller.getApiClient(UserApiService.class)
                        .updateUser(basicInfoDto), new UpdateBasicInfoHandler(presenter));
                break;
            }
        }
    }
}
