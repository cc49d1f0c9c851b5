/*
 * Shows the operator list as a centred dialog with a transparent window background, backed by
 * OperatorAdapter. A row click closes the dialog and then passes the row position to the
 * OnClickOperatorItem given at construction. The position indexes the operators list handed to
 * this dialog.
 */
package com.talbetro.valvovo.activities.recharge;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talbetro.valvovo.R;

import java.util.List;

public class OperatorListDialog extends Dialog implements OperatorAdapter.OnOperatorClickListener {

    public final OnClickOperatorItem listener;
    public final List<RechargeOption> operators;
    public RecyclerView operatorList;
    public final Context context;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_operator_list);

        // Centres the window horizontally.
        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        wlp.gravity = Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(wlp);

        setTitle(null);
        setCancelable(true);
        setOnCancelListener(null);

        // A colour value of 0 is fully transparent, so only the layout's own background is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));

        operatorList = findViewById(R.id.rv_operator);
        operatorList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        OperatorAdapter adapter = new OperatorAdapter(context, operators, this);
        operatorList.setAdapter(adapter);

    }

    public OperatorListDialog(@NonNull Context context, List<RechargeOption> operators, OnClickOperatorItem listener) {
        super(context, R.style.Theme_Dialog);
        this.context = context;
        this.operators = operators;
        this.listener = listener;
    }

    @Override
    public void onOperatorClick(int position) {
        // The dialog is dismissed before the listener runs, so any UI the listener changes is not
        // left behind this dialog.
        dismiss();
        listener.onOperatorSelected(position);
    }

    public interface OnClickOperatorItem {
        void onOperatorSelected(int position);
    }
}
