/*
 * Binds each TransactionItem to a row view built from the transaction_items layout, setting the
 * title, amount, date, status text, icon and a click listener per row. onCreateViewHolder stores
 * the context, activity and credit/debit colours that onBindViewHolder later reads, so a create
 * call must come before any bind. The items list alone sets the row count, while the separate
 * transactions list is read only through getTransaction. When the first row is bound and the
 * tutorial flags allow it, a guide bubble is shown over that row and the tutorial setting is
 * switched off.
 */
package com.talbetro.valvovo.activities.transaction.txnHelper

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.preference.PreferenceManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.elconfidencial.bubbleshowcase.BubbleShowCase
import com.elconfidencial.bubbleshowcase.BubbleShowCaseBuilder
import com.elconfidencial.bubbleshowcase.BubbleShowCaseListener
import com.google.android.cameraview.RechargeOperator
import com.google.common.base.Strings
import com.makeramen.roundedimageview.RoundedImageView
import com.talbetro.valvovo.R
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.BalanceChangeType
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.TransactionType
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.TxnStatus
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto
import app.format.DateFormatHolder
import app.prefs.AppSettings
import app.transaction.model.TransactionItem
import java.util.Locale
import java.util.TimeZone

class TransactionListAdapter(
    @JvmField var items: MutableList<TransactionItem>,
    @JvmField var transactions: MutableList<TransactionDto>,
    var showTutorial: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set only in onCreateViewHolder; reading either one earlier throws
     * UninitializedPropertyAccessException, and the activity cast fails if the RecyclerView's
     * context is not an Activity.
     */
    lateinit var context: Context
    lateinit var activity: Activity
    /**
     * Both stay 0 until onCreateViewHolder resolves them from colour resources.
     */
    var creditColor = 0
    var debitColor = 0

    /**
     * Built lazily on the first tutorial bind and kept for later binds.
     */
    var showCaseConfig: BubbleShowCaseBuilder? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as TransactionViewHolder
        val item: TransactionItem = items[position]
        Log.e("##x", "item: $item")
        // The title is only the default: the source-name rules, the reversed rule and the CASHBACK
        // and PAYMENT_EXTERNAL rules below run in that order, and the last one that applies wins.
        // For example, a reversed CASHBACK item ends up showing the cash_back label.
        viewHolder.sourceText.text = item.title

        if (!Strings.isNullOrEmpty(item.sourceName)) {
            // Matches on the string form of the type rather than on the enum value.
            when (item.txnType.toString()) {
                TransactionType.SYSTEM_TO_WALLET.toString() -> {
                    viewHolder.sourceText.text =
                        context.resources.getString(R.string.system).uppercase(Locale.getDefault())
                }
                TransactionType.WALLET_TO_SYSTEM.toString() -> {
                    viewHolder.sourceText.text = item.toName
                }
                else -> {
                    viewHolder.sourceText.text = item.sourceName
                }
            }
        }
        // A reversed item without a source name shows only the reverse label; otherwise the label
        // is added after the source name.
        if (item.reversed) {
            if (Strings.isNullOrEmpty(item.sourceName)) {
                viewHolder.sourceText.text = context.resources.getString(R.string.reverse_label)
            } else {
                viewHolder.sourceText.text =
                    item.sourceName + " " + context.resources.getString(R.string.reverse_label)
            }
        }
        if (item.txnType == TransactionType.CASHBACK) viewHolder.sourceText.setText(context.resources.getString(R.string.cash_back))
        if (item.txnType == TransactionType.PAYMENT_EXTERNAL) viewHolder.sourceText.text = item.toName
        // The absolute value is shown after a fixed currency-sign prefix, so the direction is
        // carried only by the colour set below. For example, an amount of -250 is shown as 250.
        viewHolder.balanceText.text = "\u09F3" + DateFormatHolder.amountFormat.format(item.amount.abs())

        // The date formatter is shared, so its time zone is reset to the device default on every
        // bind before it formats.
        DateFormatHolder.dateFormat.timeZone = TimeZone.getDefault()
        viewHolder.dateText.text = DateFormatHolder.dateFormat.format(item.txnDate)

        // A new listener is created on each bind, so a recycled row always opens the item it
        // currently shows.
        viewHolder.parentLayout.setOnClickListener(TransactionDetailsClickListener(this, item))

        // Any balanceChangeType other than CREDIT, including null, uses the debit colour.
        viewHolder.balanceText.setTextColor(
            if (item.balanceChangeType == BalanceChangeType.CREDIT) creditColor else debitColor
        )

        // Only IN_PROGRESS and FAILED replace the transaction id with a lowercased status word;
        // every other status shows the id in slate gray.
        when {
            item.txnStatus === TxnStatus.IN_PROGRESS -> {
                viewHolder.txnIdText.text =
                    context.resources.getString(R.string.in_progress).lowercase(Locale.getDefault())
                viewHolder.txnIdText.setTextColor(
                    context.resources.getColor(R.color.colorPending)
                )
            }
            item.txnStatus === TxnStatus.FAILED -> {
                viewHolder.txnIdText.text = context.resources.getString(R.string.failed).lowercase(Locale.getDefault())
                viewHolder.txnIdText.setTextColor(
                    context.resources.getColor(R.color.colorError)
                )
            }
            else -> {
                viewHolder.txnIdText.text =
                    context.resources.getString(R.string.txn_id) + " " + item.txnId
                viewHolder.txnIdText.setTextColor(
                    context.resources.getColor(R.color.slate_gray)
                )
            }
        }

        // Icon precedence: an explicit logoResource, then the operator icon for MOBILE_RECHARGE,
        // then the card icon for CASH_IN_FROM_CARD, then an icon picked by status.
        if (item.logoResource != null) {
            viewHolder.statusIcon.setImageResource(item.logoResource!!)
        } else if (item.txnType === TransactionType.MOBILE_RECHARGE) {
            viewHolder.statusIcon.setImageResource(
                RechargeOperator.iconRes(
                    RechargeOperator.of(item)
                )
            )
        } else {
            viewHolder.statusIcon.setImageResource(
                if (item.txnType === TransactionType.CASH_IN_FROM_CARD) R.drawable.bank_card
                else if (item.txnStatus === TxnStatus.IN_PROGRESS) R.mipmap.ic_pending
                else if (item.txnStatus === TxnStatus.FAILED) R.drawable.ic_cross_red
                else R.drawable.ic_circular_red_tick
            )
        }

        // Runs only for the row at position 0 and only while both the constructor flag and the
        // AppSettings tutorial flag are true.
        if (position == 0 && showTutorial && AppSettings.getInstance(context).tutorialInTxnHistory && items.size >= 1) {
            // The builder is created once and reused, so later binds keep the first targeted row
            // view. The bubble waits for the row to be laid out before it is shown.
            if (showCaseConfig == null) {
                showCaseConfig = BubbleShowCaseBuilder(activity)
                    .title(activity.resources.getString(R.string.repeat_txn))
                    .description(activity.resources.getString(R.string.swipe_case_description))
                    .targetView(viewHolder.parentLayout)
                    .closeActionImage(activity.resources.getDrawable(R.drawable.ic_close_black_24dp))
                    .backgroundColor(activity.resources.getColor(R.color.indicator_unselected))
                    .textColor(Color.BLACK)
                    .listener(object : BubbleShowCaseListener {
                        override fun onTargetClick(bubbleShowCase: BubbleShowCase) = bubbleShowCase.dismiss()
                        override fun onCloseActionImageClick(bubbleShowCase: BubbleShowCase) = bubbleShowCase.dismiss()
                        override fun onBackgroundDimClick(bubbleShowCase: BubbleShowCase) = bubbleShowCase.dismiss()
                        override fun onBubbleClick(bubbleShowCase: BubbleShowCase) = bubbleShowCase.dismiss()
                    })
            }
            // Shown on every bind that meets the condition above. The same builder, and so the
            // first row view it targeted, is reused each time.
            showCaseConfig!!.show()
            // The flag is turned off both in AppSettings and under the tutorial_in_txn_history key
            // in the default shared preferences.
            AppSettings.getInstance(context).tutorialInTxnHistory = false
            val editor = PreferenceManager.getDefaultSharedPreferences(
                context
            ).edit()
            editor.putBoolean("tutorial_in_txn_history", false)
            editor.apply()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
        val v: View =
            LayoutInflater.from(parent.context).inflate(R.layout.transaction_items, parent, false)

        context = parent.context
        activity = parent.context as Activity
        creditColor = context.resources.getColor(R.color.colorCredit)
        debitColor = context.resources.getColor(R.color.colorDebit)
        return TransactionViewHolder(v)
    }

    /**
     * requireViewById throws if the layout lacks any of these ids, so a missing view fails here
     * rather than during binding.
     */
    inner class TransactionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val sourceText: TextView = ViewCompat.requireViewById(view, R.id.tvSource)
        val balanceText: TextView = ViewCompat.requireViewById(view, R.id.tvItemBalance)
        val dateText: TextView = ViewCompat.requireViewById(view, R.id.tvItemDate)
        val txnIdText: TextView = ViewCompat.requireViewById(view, R.id.tvItemTxnID)
        val parentLayout: ConstraintLayout = ViewCompat.requireViewById(view, R.id.lay_parent)
        val statusIcon: RoundedImageView = ViewCompat.requireViewById(view, R.id.iv_status)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Indexes transactions directly, so a position outside that list throws
     * IndexOutOfBoundsException.
     */
    fun getTransaction(position: Int): TransactionDto {
        return transactions[position]
    }
}
