/*
 * Maps a chosen menu item id to one call on the main screen's view contract and then always calls
 * openWallet. Only five ids (itemHome, itemProfile, itemDealsNOffers, itemHelpNSupport,
 * itemMessages) are remembered as selectedItemId and trigger showUnreadCount. selectItem compares
 * against that remembered id, so choosing the current item again skips navigate and only calls
 * openWallet. The itemIDTP branch reads the IDTP status singleton in SessionManager to choose
 * between navigateToLogin, hideLoadingState, or nothing.
 */
package com.talbetro.valvovo.helper.view;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.mainActivity.CustomerMainContract;
import com.talbetro.valvovo.helper.SessionManager;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.IDTPStatus;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.IDTPStatusResponseDto;

public class NavigationHelper {
    public CustomerMainContract.View view;
    /**
     * -1 means nothing is selected yet; Android resource ids are positive, so the first selectItem
     * always navigates.
     */
    public int selectedItemId = -1;

    public NavigationHelper(CustomerMainContract.View view) {
        this.view = view;
    }

    /**
     * True only after navigate has recorded itemHome as the selected item.
     */
    public boolean isHomeSelected() {
        return selectedItemId == R.id.itemHome;
    }

    public void selectItem(int itemId) {
        // Only ids that navigate records can match here. Choosing itemCashIn twice runs navigate
        // both times, because selectedItemId never becomes itemCashIn.
        if (!(itemId == selectedItemId)) {
            navigate(itemId);
        } else {
            view.openWallet();
        }
    }

    /**
     * At most one branch of the chain runs. Ids that match none still fall through to the
     * selection check and the final openWallet.
     */
    public final void navigate(int itemId) {
        if (itemId == R.id.itemCashIn) {
            view.clearBalance();
        } else if (itemId == R.id.itemUtilityPayment) {
            view.refreshBalance();
        } else if (itemId == R.id.nav_fees_n_charges) {
            view.openMessages();
        } else if (itemId == R.id.itemCashOut) {
            view.showDrawer();
        } else if (itemId == R.id.itemLogOut) {
            view.setNotificationBadge(false);
        } else if (itemId == R.id.itemHome) {
            view.showNoticeBoard();
        } else if (itemId == R.id.itemProfile) {
            view.showPromo();
        } else if (itemId == R.id.itemDealsNOffers) {
            view.showQrCode();
        } else if (itemId == R.id.itemHelpNSupport) {
            view.showKycPrompt();
        } else if (itemId == R.id.itemMessages) {
            view.openProfile();
        } else if (itemId == R.id.itemSettings) {
            view.hideRefreshIndicator();
        } else if (itemId == R.id.itemPayment) {
            view.showRechargeDialog();
        } else if (itemId == R.id.itemMobileRecharge) {
            view.showNoInternet();
        } else if (itemId == R.id.itemSendMoney) {
            view.openScanner();
        } else if (itemId == R.id.itemPendingAccount) {
            view.showTransactionHistory();
        } else if (itemId == R.id.itemRefer) {
            view.showAccountBlocked();
        } else if (itemId == R.id.itemScan) {
            view.showOfflineMode();
        } else if (itemId == R.id.itemSeeActivity) {
            view.showMenu();
        } else if (itemId == R.id.itemIDTP) {
            // navigateToLogin runs when the stored status is NOT_FOUND (compared ignoring case) or
            // the session is not attached. Otherwise hideLoadingState runs only for a VERIFIED
            // status that has an IDTP user id, and any other state does nothing here.
            IDTPStatusResponseDto idtpStatusResponseDto = SessionManager.getInstance().status;
            // A null status skips the NOT_FOUND test, so the decision then rests on isNotAttached
            // alone.
            if ((idtpStatusResponseDto != null && idtpStatusResponseDto.getIDTPStatus().equalsIgnoreCase(EnumConstant.IDTPStatus.NOT_FOUND.getIdtpStatus())) || SessionManager.getInstance().isNotAttached()) {
                view.navigateToLogin();
            } else {
                SessionManager sessionManager = SessionManager.getInstance();
                IDTPStatusResponseDto status = sessionManager.status;
                if (status != null && status.getIdtpUserID() != null
                        && sessionManager.status.getIDTPStatus().equalsIgnoreCase(EnumConstant.IDTPStatus.VERIFIED.getIdtpStatus()))
                    view.hideLoadingState();
            }
        }

        // Only these ids replace the remembered selection; every other id leaves the previous
        // selection in place.
        if (itemId == R.id.itemHome
                || itemId == R.id.itemProfile
                || itemId == R.id.itemDealsNOffers
                || itemId == R.id.itemHelpNSupport
                || itemId == R.id.itemMessages) {
            selectedItemId = itemId;
            view.showUnreadCount(itemId);
        }

        // Runs on every navigate call, whichever branch ran.
        view.openWallet();
    }
}
