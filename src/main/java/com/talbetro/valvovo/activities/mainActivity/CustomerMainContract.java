package com.talbetro.valvovo.activities.mainActivity;

import com.talbetro.valvovo.activities.base.BasePresenter;
import com.talbetro.valvovo.activities.base.BaseView;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.IDTPStatusResponseDto;

/**
 * Contract between the customer main screen and its presenter; the presenter only drives the IDTP
 * status load, while the view owns every other screen action.
 */
public interface CustomerMainContract {
    interface View extends BaseView {

        void openProfile();

        void showTransactionHistory();

        /**
         * Called from the status response handler on the thread the API caller delivers results
         * on.
         */
        void showIdtpStatus(IDTPStatusResponseDto idtpStatusResponseDto);
        void showNoticeBoard();
        void showRechargeDialog();
        void openMessages();

        void showMenu();

        void showQrCode();

        void openScanner();

        void refreshBalance();

        void hideLoadingState();

        void clearBalance();

        void setRefreshEnabled(boolean enabled);

        void showNoInternet();

        void navigateToLogin();

        void showKycPrompt();

        void openWallet();

        void showOfflineMode();

        void showAccountBlocked();

        void setNotificationBadge(boolean visible);

        void showUnreadCount(int count);

        void hideRefreshIndicator();

        boolean isDrawerOpen();

        void showDrawer();

        boolean isGuestMode();

        void showPromo();

        boolean hasPendingTransaction();
    }

    /**
     * Presenter side carries only the IDTP status request.
     */
    interface Presenter extends BasePresenter<View> {
        void loadIdtpStatus();
    }
}
