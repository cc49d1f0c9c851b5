package com.talbetro.valvovo.activities.transaction.txnHelper

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.elconfidencial.bubbleshowcase.BubbleShowCase
import com.google.android.cameraview.g_2
import com.google.android.material.datepicker.f_2
import com.google.common.base.Strings
import com.google.gson.internal.b_2
import com.makeramen.roundedimageview.RoundedImageView
import com.talbetro.valvovo.R
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.BalanceChangeType
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.TransactionType
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.TxnStatus
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto
import formatting.DateFormatHolder
import app.prefs.AppSettings
import showcase.ShowCaseBuilder
import showcase.ShowCaseLayoutListener
import transactionmodel.TransactionItem
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.TimeZone

/**
 * Adapter for the transaction history list. items drives row count and binding; getTransaction
 * indexes transactions by the same position, so both lists are expected to line up.
 */
class TransactionListAdapter(
    var items: List<TransactionItem>,
    var transactions: List<TransactionDto>,
    var showTutorial: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set in onCreateViewHolder, so binding before any view holder is created would throw.
     */
    lateinit var context: Context
    lateinit var activity: Activity
    var creditColor = 0
    var debitColor = 0

    var showCaseConfig: ShowCaseBuilder? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Safe only because onCreateViewHolder always returns a TransactionViewHolder.
        val viewHolder = holder as TransactionViewHolder
        val item: TransactionItem = items[position]
        Log.e("##x", "item: $item")
        viewHolder.sourceText.text = item.title

        // Title is the default label; a non-empty name replaces it based on transaction type.
        if (!Strings.isNullOrEmpty(item.name)) {
            when (item.type.toString()) {
                TransactionType.SYSTEM_TO_WALLET.toString() -> {
                    viewHolder.sourceText.text =
                        context.resources.getString(R.string.system).uppercase(Locale.getDefault())
                }
                TransactionType.WALLET_TO_SYSTEM.toString() -> {
                    viewHolder.sourceText.text = item.receiverName
                }
                else -> {
                    viewHolder.sourceText.text = item.name
                }
            }
        }
        // Later checks override earlier ones: reversed, then cashback, then external payment win
        // in that order.
        if (item.reversed) {
            if (Strings.isNullOrEmpty(item.name)) {
                viewHolder.sourceText.text = context.resources.getString(R.string.reverse_label)
            } else {
                viewHolder.sourceText.text =
                    item.name + " " + context.resources.getString(R.string.reverse_label)
            }
        }
        if (item.type == TransactionType.CASHBACK) viewHolder.sourceText.setText(context.resources.getString(R.string.cash_back))
        if (item.type == TransactionType.PAYMENT_EXTERNAL) viewHolder.sourceText.text = item.merchantName
        // Sign is dropped with abs(); direction is conveyed only by the credit or debit colour set
        // below.
        viewHolder.balanceText.text = "\u09F3" + DateFormatHolder.amountFormat.format(item.amount.abs())

        // The date format is shared, so its time zone is reset on every bind to follow the current
        // device zone.
        DateFormatHolder.dateFormat.timeZone = TimeZone.getDefault()
        viewHolder.dateText.text = DateFormatHolder.dateFormat.format(item.date)

        viewHolder.parentLayout.setOnClickListener(TransactionClickListener(this, item))

        viewHolder.balanceText.setTextColor(
            if (item.balanceChangeType == BalanceChangeType.CREDIT) creditColor else debitColor
        )

        // Status text replaces the transaction id for in-progress and failed rows.
        when {
            item.status === TxnStatus.IN_PROGRESS -> {
                viewHolder.txnIdText.text =
                    context.resources.getString(R.string.in_progress).lowercase(Locale.getDefault())
                viewHolder.txnIdText.setTextColor(
                    context.resources.getColor(R.color.colorPending)
                )
            }
            item.status === TxnStatus.FAILED -> {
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

        // An explicit icon on the item takes priority over every type and status based choice.
        if (item.iconRes != null) {
            viewHolder.statusIcon.setImageResource(item.iconRes!!)
        } else if (item.type === TransactionType.MOBILE_RECHARGE) {
            viewHolder.statusIcon.setImageResource(
                g_2.d(
                    g_2.c(item)
                )
            )
        } else {
            viewHolder.statusIcon.setImageResource(
                if (item.type === TransactionType.CASH_IN_FROM_CARD) R.drawable.bank_card
                else if (item.status === TxnStatus.IN_PROGRESS) R.mipmap.ic_pending
                else if (item.status === TxnStatus.FAILED) R.drawable.ic_cross_red
                else R.drawable.ic_circular_red_tick
            )
        }

        // The tutorial bubble is anchored to the first row and shown at most once per install,
        // because the flag is cleared below.
        if (position == 0 && showTutorial && AppSettings.getInstance(context).tutorialInTxnHistory && items.size >= 1) {
            // The builder is created once and reused, so later binds keep the first targeted row
            // view.
            if (showCaseConfig == null) {
                val title = activity.resources.getString(R.string.repeat_txn)
                val subtitle = activity.resources.getString(R.string.swipe_case_description)
                val builder = ShowCaseBuilder(activity)
                builder.title = title
                builder.targetView = WeakReference<View>(viewHolder.parentLayout)
                builder.subtitle = subtitle
                builder.closeIcon = activity.resources.getDrawable(R.drawable.ic_close_black_24dp)
                builder.backgroundColor = activity.resources.getColor(R.color.indicator_unselected)
                builder.textColor = Color.BLACK
                builder.listener = b_2(this)
                showCaseConfig = builder
            }
            val config = showCaseConfig!!
            // Only fills unset values, leaving any sequence position given elsewhere intact.
            if (config.isFirstOfSequence == null) config.isFirstOfSequence = true
            if (config.isLastOfSequence == null) config.isLastOfSequence = true
            val showCase = BubbleShowCase(config)
            val targetViewRef = config.targetView
            if (targetViewRef != null) {
                // Throws if the row view has already been collected.
                val view = targetViewRef.get()!!
                // A target without a size yet is shown once it has been laid out
                if (view.height == 0 || view.width == 0) {
                    config.layoutListener = ShowCaseLayoutListener(config, showCase, view)
                    view.viewTreeObserver.addOnGlobalLayoutListener(config.layoutListener)
                } else {
                    showCase.show()
                }
            } else {
                showCase.show()
            }
            // Cleared both in AppSettings and directly in default preferences under the key
            // "tutorial_in_txn_history".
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
        val v: View =
            f_2.a(parent, R.layout.transaction_items, parent, false)

        // Context and colours are refreshed on each holder creation; the parent context must be an
        // Activity or the cast throws.
        context = parent.context
        activity = parent.context as Activity
        creditColor = context.resources.getColor(R.color.colorCredit)
        debitColor = context.resources.getColor(R.color.colorDebit)
        return TransactionViewHolder(v)
    }

    inner class TransactionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val sourceText: TextView = view.findViewById(R.id.tvSource)
        val balanceText: TextView = view.findViewById(R.id.tvItemBalance)
        val dateText: TextView = view.findViewById(R.id.tvItemDate)
        val txnIdText: TextView = view.findViewById(R.id.tvItemTxnID)
        val parentLayout: ConstraintLayout = view.findViewById(R.id.lay_parent)
        val statusIcon: RoundedImageView = view.findViewById(R.id.iv_status)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun getTransaction(position: Int): TransactionDto {
        return transactions[position]
    }
}
