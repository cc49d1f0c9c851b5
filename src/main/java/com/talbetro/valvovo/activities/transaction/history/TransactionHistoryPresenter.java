/*
 * Loads one page of the user's statement per request and hands it to the history view. requestPage
 * first calls onComplete on the attached view, then fetches pageIndex with a fixed page size of
 * 20. It logs each outcome through an ApiCallLogger created for that request. On success
 * deliverStatement calls showSuccess and then showTransactions, and on error the view gets
 * showError.
 */
package com.talbetro.valvovo.activities.transaction.history;

import android.os.Build;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.api.SuccessModel;
import com.talbetro.valvovo.appgatewayClient.service.UserApiService;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;

import java.util.List;

import analytics.ApiCallLogger;

public class TransactionHistoryPresenter
    extends MvpBasePresenter<TransactionHistoryContract.View>
    implements TransactionHistoryContract.Presenter {

    public NoboPayApiCaller apiCaller;
    /**
     * Order matters for the activity: showSuccess hides the progress bar before the list is
     * updated. The view must not be null.
     */
    public static void deliverStatement(List<TransactionDto> infoList, TransactionHistoryContract.View view) {
        view.showSuccess(new SuccessModel());
        view.showTransactions(infoList);
    }
    public TransactionHistoryPresenter(NoboPayApiCaller apiCaller, long userId) {
        this.apiCaller = apiCaller;
    }

    @Override
    public void requestPage(int pageIndex) {
        TransactionHistoryContract.View view = getView();
        if (view != null) {
            view.onComplete();
        }

        ApiCallLogger analytics = new ApiCallLogger("ApiCall");

        UserApiService userClient = apiCaller.getApiClient(UserApiService.class);

        // Requests page pageIndex with 20 entries per page and leaves the three trailing arguments
        // null.
        apiCaller.doApiCall(userClient.getStatement(pageIndex, 20, null, null, null), new ApiResponseHandler<List<TransactionDto>>() {

            @Override
            public void onSuccess(List<TransactionDto> result) {

                // With false, ifViewAttached skips delivery without throwing when no view is
                // attached, so a late response is dropped.
                ifViewAttached(false, view -> deliverStatement(result, view));

                if (analytics != null) {
                    analytics.log("successful", "statement", result.size());
                }
            }

            @Override
            public void onError(ErrorModel error) {
                TransactionHistoryContract.View view = getView();
                if (view != null) {
                    view.showError(error);
                }

                if (analytics != null) {
                    // Failures are logged with a count of 0 and the build codename prefixed to the
                    // event name.
                    analytics.log("failed", Build.VERSION.CODENAME + "statement", 0);
                }
            }
        });
    }
}
