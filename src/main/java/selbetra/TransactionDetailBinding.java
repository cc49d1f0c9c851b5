/*
 * Declares the view handles for a transaction detail screen as public final fields. These are a
 * status image and text, the amount, note, to-name, from, idtpId, date, transaction id and type
 * texts, balance and charge rows, a progress bar, a preview layout and a done button. The
 * constructor takes eighteen views in a fixed order that TransactionDetailBindingImpl fills from
 * its slot array, and stores all of them.
 */
package selbetra;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TransactionDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout balanceLayout;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView chargeNameText;

  @NonNull
  public final TextView chargeText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView fromText;

  @NonNull
  public final LinearLayout chargeLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout previewLayout;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final TextView toNameText;

  @NonNull
  public final TextView idtpIdText;

  @NonNull
  public final TextView transactionIdText;

  @NonNull
  public final TextView transactionTypeText;

  @NonNull
  public final AppCompatImageView statusImage;

  @NonNull
  public final TextView statusText;

  /**
   * TransactionDetailBindingImpl must follow the parameter order, not the field order: doneButton
   * comes first and noteText last, with the three layouts and the progress bar ahead of the text
   * views.
   */
  public TransactionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button doneButton, AppCompatImageView statusImage, LinearLayout balanceLayout,
      ConstraintLayout layoutPreview, LinearLayout chargeLayout, ProgressBar progressBar,
      TextView toNameText, TextView amountText, TextView balanceText, TextView dateText,
      TextView fromText, TextView idtpIdText, TextView statusText, TextView chargeText,
      TextView chargeNameText, TextView transactionIdText, TextView transactionTypeText,
      TextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceLayout = balanceLayout;
    this.amountText = amountText;
    this.balanceText = balanceText;
    this.chargeNameText = chargeNameText;
    this.chargeText = chargeText;
    this.dateText = dateText;
    this.fromText = fromText;
    this.chargeLayout = chargeLayout;
    this.progressBar = progressBar;
    // layoutPreview is the only parameter stored under a different name, previewLayout.
    this.previewLayout = layoutPreview;
    this.noteText = noteText;
    this.doneButton = doneButton;
    this.toNameText = toNameText;
    this.idtpIdText = idtpIdText;
    this.transactionIdText = transactionIdText;
    this.transactionTypeText = transactionTypeText;
    this.statusImage = statusImage;
    this.statusText = statusText;
  }
}
