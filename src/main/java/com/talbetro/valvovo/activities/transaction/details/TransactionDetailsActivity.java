/*
 * Shows the details of one wallet transaction and takes the user back to the main screen when
 * done. onCreate reads the intent: either a card top-up or a details model, plus the return flag.
 * It then either renders at once or shows a progress bar and asks the presenter to load the
 * transaction. The presenter answers through showTransaction, showBalance, showCharges or
 * showError. The fields transactionModel and cardTransaction are shared state, and populateViews
 * picks its layout by which of them is non-null.
 */
package com.talbetro.valvovo.activities.transaction.details;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.click.DebouncedClickListener;
import app.mvp.BaseMvpActivity;
import app.prefs.DateFormats;
import app.prefs.UserSession;
import app.transaction.mapping.TransactionDetailsMapper;
import com.google.android.cameraview.RechargeOperator;
import com.google.android.gms.internal.firebase_ml.LiveEventBus;
import com.google.common.base.Strings;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.addMoney.CardTransactionDto;
import com.talbetro.valvovo.activities.mainActivity.CustomerMainActivity;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TxnChargeDetails;
import com.talbetro.valvovo.nobopayDataModel.model.TransactionDetailsModel;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

import selbetra.TransactionDetailBinding;

/**
 * Acts as the contract's view: the presenter built in createPresenter does the loading and calls
 * back into the show methods.
 */
public class TransactionDetailsActivity
  extends BaseMvpActivity<TransactionDetailsContract.View, TransactionDetailsContract.Presenter>
  implements TransactionDetailsContract.View
{
  /**
   * Set in onCreate; every rendering method writes through it, so none of them may run before
   * onCreate.
   */
  public TransactionDetailBinding binding;
  /**
   * Can come from the intent or from the fetched DTO; populateViews clears it after copying a card
   * top-up into cardTransaction.
   */
  public TransactionDetailsModel transactionModel;
  /**
   * Set from the intent when "key_card" is true, or built by populateViews from a card top-up
   * model.
   */
  public CardTransactionDto cardTransaction;
  /**
   * Read from the intent "flag" extra, which defaults to false.
   */
  public Boolean returnToMain;

  @Override
  public void showTransaction(TransactionDto transactionDto)
  {
    // Replaces any model that came with the intent, so the screen shows the server's data mapped
    // against the session wallet.
    transactionModel = TransactionDetailsMapper.toDetailsModelFromDto(transactionDto, UserSession.getInstance(this).userWallet);

    switch (transactionDto.getTxnType())
    {
      case CASH_IN_FROM_CARD:
        int res;
        // Picks a logo from the card network string in the external identifier; any other value
        // falls back to the generic bank card drawable.
        switch (transactionDto.getExternalIdentifier()){
          case "VISA":
            res = R.drawable.card_visa;
            break;
          case "MASTERCARD":
            res = R.drawable.card_mastercard;
            break;
          case "AMEX":
            res = R.drawable.card_amex;
            break;
          default:
            res = R.drawable.bank_card;
        }
        transactionModel.setLogoResource(res);
        break;
      case CASHBACK:
        transactionModel.setTransactionTitle(getResources().getString(R.string.cash_back));
        break;
      case MOBILE_RECHARGE:
      // The recharge logo comes from the operator derived from the DTO.
      transactionModel.setLogoResource(RechargeOperator.iconRes(RechargeOperator.of(transactionDto)));
      break;
      default:
        break;
    }

    // Views are filled before the preview is made visible, so the user never sees an unfilled
    // layout.
    populateViews();

    binding.previewLayout.setVisibility(View.VISIBLE);
    binding.progressBar.setVisibility(View.GONE);
  }

  /**
   * Renders one of three layouts: the card top-up layout, a redirect to the main screen when there
   * is no data, or the general layout, where status and type decide each row.
   */
  public void populateViews(){

    // Card top-ups are shown through the card transaction layout
    if (transactionModel != null && (transactionModel.getTxnType() != null && transactionModel.getTxnType().equals(EnumConstant.TransactionType.CASH_IN_FROM_CARD)))
    {
      // Copies a card top-up model into a card DTO; the title becomes the card number text, and
      // the amount uses BigDecimal.toString (500 gives "500") with no amount formatting. Clearing
      // the model afterwards sends control into the card branch below and keeps it out of the
      // general branch.
      cardTransaction = new CardTransactionDto();
      cardTransaction.setAmount(transactionModel.getAmount().toString());
      cardTransaction.setPaymentTime(DateFormats.longDateTime.format(transactionModel.getTxnDate()));
      cardTransaction.setWallet(transactionModel.getTransactionTitle());
      cardTransaction.setTxnId(transactionModel.getTxnID());
      transactionModel = null;
    }

    if (cardTransaction != null)
    {
      binding.statusImage.setImageResource(R.drawable.ic_successful);

      binding.statusText.setText(R.string.transaction_was_successful);

      binding.transactionTypeText.setText(R.string.add_money_from_card_only);

      if (cardTransaction.getAmount() != null) binding.amountText.setText(cardTransaction.getAmount());
      else binding.amountText.setVisibility(View.INVISIBLE);

      if (cardTransaction.getTxnId() != null) binding.transactionIdText.setText(getString(R.string.transaction_id) + " " + cardTransaction.getTxnId());
      else binding.transactionIdText.setVisibility(View.GONE);

      binding.fromText.setVisibility(View.VISIBLE);
      binding.fromText.setText(getResources().getString(R.string.received_from) + " " + getResources().getString(R.string.card));

      if (cardTransaction.getWallet() != null) binding.idtpIdText.setText(getString(R.string.card_number) + " " + cardTransaction.getWallet());
      else binding.idtpIdText.setVisibility(View.GONE);

      if (cardTransaction.getPaymentTime() != null) binding.dateText.setText(cardTransaction.getPaymentTime());
      else binding.dateText.setVisibility(View.GONE);

      // The card branch records the view and sends the same bus signal as the general branch, but
      // it never asks for a status update.
      presenter.recordView();

      LiveEventBus.signal(7);

      // Card top-ups show no charge rows and no balance row.
      binding.chargeText.setVisibility(View.GONE);

      binding.chargeNameText.setVisibility(View.GONE);

      binding.balanceLayout.setVisibility(View.GONE);

      // Both outcomes end in goToMainActivity, because onBackPressed is overridden to call it.
      binding.doneButton.setOnClickListener(new DebouncedClickListener()
      {
        @Override
        public void onDebouncedClick(View view)
        {
          if (returnToMain)
          {
            goToMainActivity();
          } else
          {
            onBackPressed();
          }
        }
      });

    }
    else if (transactionModel==null && cardTransaction==null)
    {
      // Reached when there is neither a model nor card data, for example when the intent had no
      // "data" extra; it opens the main screen on the "message" fragment, as showError does.
      binding.previewLayout.setVisibility(View.GONE);

      Intent i = new Intent(this, CustomerMainActivity.class);
      i.putExtra("selected_fragment","message");
      startActivity(i);

    } else
    {
      // The type label depends on the locale: the Bangla name when the UI language is "bn",
      // otherwise the type name.
      if (transactionModel.getTxnStatus() != null)        {
        if (transactionModel.getTxnType() != null)        {
          if (getResources().getConfiguration().locale
            .getLanguage().equals(new Locale("bn").getLanguage()))
          {
            binding.transactionTypeText.setText(transactionModel.getTxnType().getBanglaName());
          } else
          {
            binding.transactionTypeText.setText(transactionModel.getTxnType().getTypeName());
          }
        }

        // The status decides the icon and text; REVERSED keeps the success icon but shows the
        // reversal text.
        switch (transactionModel.getTxnStatus())
        {
          case COMPLETE:
            binding.statusImage.setImageResource(R.drawable.ic_successful);
            binding.statusText.setText(R.string.transaction_was_successful);
            break;
          case REVERSED:
            binding.statusImage.setImageResource(R.drawable.ic_successful);
            binding.statusText.setText(R.string.reverse_txn);
            break;
          case FAILED:
            binding.statusImage.setImageResource(R.drawable.ic_cross_red);
            binding.statusText.setText(R.string.failed);
            break;
          case IN_PROGRESS:
            binding.statusImage.setImageResource(R.mipmap.ic_pending);
            binding.statusText.setText(R.string.in_progress);
            break;
          default:
            binding.statusImage.setImageResource(View.INVISIBLE);
            binding.statusText.setVisibility(View.INVISIBLE);
        }

      } else {
        binding.statusImage.setImageResource(View.INVISIBLE);
        binding.statusText.setVisibility(View.INVISIBLE);
      }

      // Shows the absolute value, so a debit of -250 and a credit of 250 both appear as 250 in
      // amountFormat.
      if (transactionModel.getAmount() != null) binding.amountText.setText(DateFormats.amountFormat.format(transactionModel.getAmount().abs()));
      else binding.amountText.setVisibility(View.INVISIBLE);

      // With both the sender name and the receiving wallet known, it shows the sender and "sent
      // to" that wallet; if either is missing, the id line is hidden. The type blocks below can
      // overwrite these lines, and they set visibility again because this step may have hidden
      // them.
      if(transactionModel.getFromName() != null && transactionModel.getToWallet() != null)
      {
        setSenderText(binding.toNameText, transactionModel);
        binding.idtpIdText.setText(getString(R.string.sent_to) + " " + transactionModel.getToWallet());
      }
      else
        if(transactionModel.getToWallet() != null && transactionModel.getToWallet().equalsIgnoreCase(UserSession.getInstance(this).userWallet)
          && transactionModel.getFromName() != null)
        {
          binding.idtpIdText.setText(getString(R.string.received_from) + " " + transactionModel.getFromWallet());
        }
        else
        {
          binding.idtpIdText.setVisibility(View.GONE);
        }

      Log.e("##x","txnDetailModel: "+transactionModel.toString());

      // A recharge shows a mobile number: the invoice number if present; else, for a "system"
      // receiver, the external data before its first colon ("abc:def" gives "abc"); else the
      // receiving wallet.
      if(transactionModel.getTxnType().equals(EnumConstant.TransactionType.MOBILE_RECHARGE)){
        binding.idtpIdText.setVisibility(View.VISIBLE);
        if (Strings.isNullOrEmpty(transactionModel.getInvoiceNo())) {
          if(transactionModel.getToWallet().equalsIgnoreCase("system"))
            binding.idtpIdText.setText(getString(R.string.mobile_number_label) + " " + transactionModel.getExternalData().substring(0,transactionModel.getExternalData().indexOf(":")));
          else
            binding.idtpIdText.setText(getString(R.string.mobile_number_label) + " " + transactionModel.getToWallet());
        }else
          binding.idtpIdText.setText(getString(R.string.mobile_number_label) + " " + transactionModel.getInvoiceNo());

        binding.toNameText.setVisibility(View.INVISIBLE);
      }

      // A missing balance hides the row only when the model says not to show it; otherwise the row
      // keeps its layout content until showBalance fills it.
      if (transactionModel.getBalance() != null) binding.balanceText.setText(DateFormats.amountFormat.format(transactionModel.getBalance().abs()));
      else
      {
        if (!transactionModel.isShowBalance())
        {
          binding.balanceLayout.setVisibility(View.GONE);
        }
      }

      if (transactionModel.getTxnDate() != null) binding.dateText.setText(DateFormats.longDateTime.format(transactionModel.getTxnDate()));
      else binding.dateText.setVisibility(View.GONE);


      if (!Strings.isNullOrEmpty(transactionModel.getTxnID())) binding.transactionIdText.setText(getString(R.string.transaction_id) + " " + transactionModel.getTxnID());
      else binding.transactionIdText.setVisibility(View.GONE);


      // The charge label and the charge amount are handled separately; each is hidden only when
      // its value is missing and isShowCharge is false.
      if (!Strings.isNullOrEmpty(transactionModel.getChargeText()))
      {
        binding.chargeNameText.setText(getResources().getString(R.string.charge));
      } else
      {
        if (!transactionModel.isShowCharge()) binding.chargeNameText.setVisibility(View.GONE);
      }
      if (transactionModel.getCharge() != null) binding.chargeText.setText(" " + DateFormats.amountFormat.format(transactionModel.getCharge().abs()));
      else
      {
        if (!transactionModel.isShowCharge()) binding.chargeText.setVisibility(View.GONE);
      }

      // A bank cash-out shows the recipient's name and the account from external data, or the
      // subtitle when the external data is empty.
      if (transactionModel.getTxnType().equals(EnumConstant.TransactionType.CASH_OUT_TO_BANK)){
        binding.idtpIdText.setVisibility(View.VISIBLE);
        binding.toNameText.setVisibility(View.VISIBLE);
        binding.toNameText.setText(transactionModel.getToName());
        if (!Strings.isNullOrEmpty(transactionModel.getExternalData()))
        {
          binding.idtpIdText.setText(getString(R.string.bank_account_number) + " " + transactionModel.getExternalData());
        }
        else
        {
          binding.idtpIdText.setText(getString(R.string.bank_account_number) + " " + transactionModel.getTransactionSubtitle());
        }
      }

      // A bank cash-in follows the cash-out rule but shows the sender's name through
      // setSenderText.
      if (transactionModel.getTxnType().equals(EnumConstant.TransactionType.CASH_IN_FROM_BANK)){
        binding.idtpIdText.setVisibility(View.VISIBLE);
        binding.toNameText.setVisibility(View.VISIBLE);
        setSenderText(binding.toNameText, transactionModel);
        if (!Strings.isNullOrEmpty(transactionModel.getExternalData()))
        {
          binding.idtpIdText.setText(getString(R.string.bank_account_number) + " " + transactionModel.getExternalData());
        }
        else
        {
          binding.idtpIdText.setText(getString(R.string.bank_account_number) + " " + transactionModel.getTransactionSubtitle());
        }
      }

      if (transactionModel.getTxnType().equals(EnumConstant.TransactionType.CASH_IN_FROM_CARD)){
        binding.fromText.setVisibility(View.VISIBLE);
        binding.fromText.setText(getResources().getString(R.string.received_from) + " " + getResources().getString(R.string.card));
        if (transactionModel.getToWallet() != null) binding.idtpIdText.setText(getString(R.string.card_number) + " " + transactionModel.getTransactionTitle());
        else binding.idtpIdText.setVisibility(View.GONE);
      }

      // Cashback hides the name line and shows only the wallet the money came from.
      if (transactionModel.getTxnType().equals(EnumConstant.TransactionType.CASHBACK)){
        binding.fromText.setVisibility(View.INVISIBLE);
        binding.toNameText.setVisibility(View.GONE);
        binding.idtpIdText.setVisibility(View.VISIBLE);
        binding.idtpIdText.setText(getString(R.string.from_label) + " " + transactionModel.getFromWallet());
      }

      // Reverse, payment and send-money all follow one rule: when the session wallet is the
      // receiving wallet, the sender and the sending wallet are shown; otherwise the recipient
      // name and wallet. A reversal also hides the whole charge layout.
      if (transactionModel.getTxnType().equals(EnumConstant.TransactionType.REVERSE_TRANSACTION))
      {
        binding.chargeLayout.setVisibility(View.GONE);
        binding.idtpIdText.setVisibility(View.VISIBLE);
        binding.toNameText.setVisibility(View.VISIBLE);
        if (UserSession.getInstance(this).userWallet.equals(transactionModel.getToWallet()))
        {
          setSenderText(binding.toNameText, transactionModel);
          binding.idtpIdText.setText(getString(R.string.sent_to) + " " + transactionModel.getFromWallet());
        }
        else{
          binding.toNameText.setText(transactionModel.getToName());
          binding.idtpIdText.setText(getString(R.string.sent_to) + " " + transactionModel.getToWallet());
        }
      }

      // Uses the same direction rule as the reversal block, without touching the charge layout.
      if (transactionModel.getTxnType().equals(EnumConstant.TransactionType.PAYMENT))
      {
        binding.toNameText.setVisibility(View.VISIBLE);
        binding.idtpIdText.setVisibility(View.VISIBLE);
        if (UserSession.getInstance(this).userWallet.equals(transactionModel.getToWallet()))
        {
          setSenderText(binding.toNameText, transactionModel);
          binding.idtpIdText.setText(getString(R.string.sent_to) + " " + transactionModel.getFromWallet());
        }
        else{
          binding.toNameText.setText(transactionModel.getToName());
          binding.idtpIdText.setText(getString(R.string.sent_to) + " " + transactionModel.getToWallet());
        }
      }

      // Uses the same direction rule for send-money.
      if (transactionModel.getTxnType().equals(EnumConstant.TransactionType.SEND_MONEY))
      {
        binding.toNameText.setVisibility(View.VISIBLE);
        binding.idtpIdText.setVisibility(View.VISIBLE);
        if (UserSession.getInstance(this).userWallet.equals(transactionModel.getToWallet()))
        {
          setSenderText(binding.toNameText, transactionModel);
          binding.idtpIdText.setText(getString(R.string.sent_to) + " " + transactionModel.getFromWallet());
        }
        else{
          binding.toNameText.setText(transactionModel.getToName());
          binding.idtpIdText.setText(getString(R.string.sent_to) + " " + transactionModel.getToWallet());
        }
      }

      // These two types replace the locale-based type label set earlier with fixed strings.
      if (transactionModel.getTxnType() == EnumConstant.TransactionType.IDTP_SEND_MONEY)
      {
        binding.transactionTypeText.setText(R.string.binimoy_send_money);
      }
      if (transactionModel.getTxnType() == EnumConstant.TransactionType.IDTP_PAYMENT)
      {
        binding.transactionTypeText.setText(R.string.binimoy_payment);
      }

      // Sets pending status for these types, overriding the status switch. With a "system"
      // receiver, the id line uses the receiver name, because the wallet field holds no real id.
      if (transactionModel.getTxnType() == EnumConstant.TransactionType.IDTP_SEND_MONEY || transactionModel.getTxnType() == EnumConstant.TransactionType.IDTP_PAYMENT)
      {

        binding.statusImage.setImageResource(R.mipmap.ic_pending);
        binding.statusText.setText(R.string.request_sent);
        if (transactionModel.getToWallet().equalsIgnoreCase("system")) {
          binding.toNameText.setVisibility(View.GONE);
          binding.idtpIdText.setText(getString(R.string.binimoy_id) + ": " + transactionModel.getToName());
        }else{
          binding.toNameText.setVisibility(View.VISIBLE);
          binding.toNameText.setText(transactionModel.getToName());
          binding.idtpIdText.setText(getString(R.string.binimoy_id) + ": " + transactionModel.getToWallet());
        }
      }

      // Request-to-pay types show the note with "remote" replaced and hide both counterparty
      // lines.
      if (transactionModel.getTxnType() == EnumConstant.TransactionType.IDTP_RTP_SEND_MONEY || transactionModel.getTxnType() == EnumConstant.TransactionType.IDTP_RTP_PAYMENT)
      {
        binding.noteText.setVisibility(View.VISIBLE);
        binding.noteText.setText(transactionModel.getNote().replace("remote", "Binimoy"));
        binding.toNameText.setVisibility(View.GONE);
        binding.idtpIdText.setVisibility(View.GONE);
      }

      // Runs last, so a COMPLETE status restores the success icon and text even after the block
      // above set pending.
      if (transactionModel.getTxnStatus() == EnumConstant.TxnStatus.COMPLETE){
        binding.statusImage.setImageResource(R.drawable.ic_successful);
        binding.statusText.setText(R.string.transaction_was_successful);
      }

      binding.doneButton.setOnClickListener(new DebouncedClickListener()
      {
        @Override
        public void onDebouncedClick(View view)
        {
          if (returnToMain) goToMainActivity();
          else onBackPressed();
        }
      });

      // After rendering, it records the view and asks for the current status of this id; answers
      // come back through the view callbacks.
      presenter.recordView();

      LiveEventBus.signal(7);

      presenter.fetchStatus(transactionModel.getTxnID());
    }
  }

  /**
   * Shows the uppercased "system" string for SYSTEM_TO_WALLET and the sender name for every other
   * type; the type is compared through toString.
   */
  public final void setSenderText(TextView v, TransactionDetailsModel model)
  {
    String name = model.getTxnType().toString().equals(EnumConstant.TransactionType.SYSTEM_TO_WALLET.toString()) ? getResources().getString(R.string.system).toUpperCase() : model.getFromName();
    v.setText(name);
  }

  /**
   * With CLEAR_TOP and SINGLE_TOP, an existing main activity in the task is brought forward with
   * the screens above it removed, so this screen ends up closed.
   */
  public void goToMainActivity() {
    Intent intent = new Intent(getApplicationContext(), CustomerMainActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    startActivity(intent);
  }
  /**
   * Does not show the error itself; it opens the main screen on the "message" fragment and stops
   * the progress bar.
   */
  @Override
  public void showError(ErrorModel errorModel)
  {
    Intent i = new Intent(this, CustomerMainActivity.class);
    i.putExtra("selected_fragment","message");
    startActivity(i);
    binding.progressBar.setVisibility(View.GONE);
  }

  /**
   * Unlike populateViews, shows the balance as given, without abs, and saves it to the user
   * session before revealing the preview and balance rows.
   */
  @Override
  public void showBalance(BigDecimal balance)
  {
    binding.balanceText.setText(DateFormats.amountFormat.format(balance));
    binding.balanceText.setVisibility(View.VISIBLE);
    UserSession.getInstance(this).setBalance(balance);
    UserSession.getInstance(this).save(this);
    binding.previewLayout.setVisibility(View.VISIBLE);
    binding.balanceLayout.setVisibility(View.VISIBLE);
    binding.progressBar.setVisibility(View.GONE);
  }

  /**
   * Back always goes to the main screen through goToMainActivity instead of the default finish.
   */
  @Override
  public void onBackPressed()
  {
    goToMainActivity();
  }

  /**
   * A reversal hides charges whatever the list holds; otherwise only the first entry's amount is
   * shown, and later entries are ignored. An empty or null list changes no charge rows.
   */
  @Override
  public void showCharges(List<TxnChargeDetails> chargeResponses)
  {
    if (transactionModel.getTxnType().equals(EnumConstant.TransactionType.REVERSE_TRANSACTION))
    {
      binding.chargeLayout.setVisibility(View.GONE);
    } else{
      if (chargeResponses != null && chargeResponses.size() > 0)
      {
        binding.chargeNameText.setText(getResources().getString(R.string.charge));
        binding.chargeNameText.setVisibility(View.VISIBLE);
        binding.chargeText.setText(DateFormats.amountFormat.format(chargeResponses.get(0).getAmount()));
        binding.chargeText.setVisibility(View.VISIBLE);
        binding.chargeLayout.setVisibility(View.VISIBLE);
      }
    binding.progressBar.setVisibility(View.GONE);
    }
  }

  @NonNull
  @Override
  public TransactionDetailsContract.Presenter createPresenter()
  {
    // The presenter receives the API caller built for this activity.
    return new TransactionDetailsPresenter(NoboPayApiCallerProvider.get(this));
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_transaction_details);

    // "key_card" decides which type the "data" extra is cast to, so only one of the two fields is
    // set from the intent.
    if (!Boolean.valueOf(getIntent().getBooleanExtra("key_card", false))) {
      transactionModel = (TransactionDetailsModel) getIntent().getSerializableExtra("data");
    }else{
      cardTransaction = (CardTransactionDto) getIntent().getSerializableExtra("data");
    }

    returnToMain = getIntent().getBooleanExtra("flag", false);

    // Card data is always reloaded by id, and a model is reloaded only when it asks for it; the
    // preview stays hidden until showTransaction reveals it. Otherwise the intent data is rendered
    // at once.
    if (cardTransaction != null)
    {
      binding.previewLayout.setVisibility(View.GONE);

      binding.progressBar.setVisibility(View.VISIBLE);

      presenter.loadDetails(cardTransaction.getTxnId(), true);

      LiveEventBus.signal(7);
    }
    else {
      if (transactionModel != null && transactionModel.isShouldLoadDetails())
      {
        binding.previewLayout.setVisibility(View.GONE);

        binding.progressBar.setVisibility(View.VISIBLE);

        presenter.loadDetails(transactionModel.getTxnID(), true);

        LiveEventBus.signal(7);
      } else
      {
        populateViews();
      }
    }
  }
}
