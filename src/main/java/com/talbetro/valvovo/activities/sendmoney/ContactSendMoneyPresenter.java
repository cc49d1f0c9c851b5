/*
 * Presenter for the contact send-money screen, built on Mosby's MvpBasePresenter. Requests are
 * wrapped as view actions that receive this presenter and run only while a view is attached; with
 * the false flag, a detached view makes them do nothing instead of throwing. The apiCaller and
 * context fields are public so collaborators can reach them; for example, BizUserCheckHandler
 * reads string resources through context.
 */
package com.talbetro.valvovo.activities.sendmoney;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;

import java.util.List;

import presenter.actions.ContactLoadRunnable;
import presenter.actions.LoadAddressesCall;

public class ContactSendMoneyPresenter extends MvpBasePresenter<SendMoneyContract.View> implements SendMoneyContract.Presenter {

    public NoboPayApiCaller apiCaller;
    public Context context;

    public ContactSendMoneyPresenter(Context context, NoboPayApiCaller apiCaller) {
        this.apiCaller = apiCaller;
        this.context = context;
    }

    @Override
    public void submitMobileNumber(String number) {
        ifViewAttached(false, new ContactLoadRunnable(this, number, 2));
    }

    @Override
    public void refresh() {
        // Reads the view directly rather than through ifViewAttached, so a detached presenter
        // skips the disclosure without error.
        SendMoneyContract.View view = getView();
        if (view != null)
            notifyView(view);
    }

    @Override
    public List<TransactionDto> getTransactions(EnumConstant.TransactionType type) {
        ifViewAttached(false, new LoadAddressesCall(this, 2));
        return null;
    }



    public static void notifyView(SendMoneyContract.View view) {
        showDisclosureOf(view);
    }


    private static void showDisclosureOf(SendMoneyContract.View view) {

        view.showDisclosure();
    }
}
