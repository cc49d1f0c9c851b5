/*
 * Screen that lists the user's transaction history page by page and acts as the view for
 * TransactionHistoryPresenter. onCreate sets up the toolbar, the progress bar and a vertical
 * RecyclerView, and onResume requests a page while no adapter exists yet. Each page arrives in
 * showTransactions, which maps the DTOs to list items, creates the adapter on first use, appends
 * later pages, and sets endReached once an empty page comes back. After that flag is set, loadPage
 * stops asking the presenter for pages. The presenter calls onComplete before each request, which
 * shows the progress bar, and showSuccess or showError hide it again.
 */
package com.talbetro.valvovo.activities.transaction.history;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.firebase_ml.LiveEventBus;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.transaction.txnHelper.SwipeController;
import com.talbetro.valvovo.activities.transaction.txnHelper.TransactionListAdapter;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.api.SuccessModel;
import com.talbetro.valvovo.helper.SnackbarHelper;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;

import app.mvp.BaseMvpActivity;
import app.click.DebouncedClickListener;
import history.HistoryChangeObserver;
import history.HistoryScrollListener;
import app.transaction.mapping.TransactionDetailsMapper;
import app.transaction.model.TransactionItem;
import app.prefs.UserSession;
import swipe.SwipeActionHandler;

import java.util.List;
import java.util.Objects;

public class TransactionHistoryActivity
    extends BaseMvpActivity
    implements TransactionHistoryContract.View {

    /**
     * Stays null until showTransactions creates it; onResume reads null as meaning no list is
     * shown yet.
     */
    public TransactionListAdapter adapter;
    public Toolbar toolbar;
    public TextView toolbarTitle;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public Context context;
    public Activity activity;
    /**
     * Page index that onResume passes to loadPage and that showTransactions compares with 0;
     * nothing in this class assigns it, so it keeps the default 0 here.
     */
    public int page;
    /**
     * Set once a page returns no items, and from then on loadPage sends no further requests.
     */
    public boolean endReached = false;

    @Override
    public void showSuccess(SuccessModel success) {
        if (progressBar != null && progressBar.isShown()) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(ErrorModel error) {
        if (progressBar != null && progressBar.isShown()) {
            progressBar.setVisibility(View.GONE);
        }

        // Requires a non-null error; its message is shown in a snackbar anchored on the lay_parent
        // view.
        SnackbarHelper.showSnackBarError(findViewById(R.id.lay_parent), error.getMessage());
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // Builds the presenter from the shared API caller and the session's userId.
        return new TransactionHistoryPresenter(NoboPayApiCallerProvider.get(this), (UserSession.getInstance(context)).userId);
    }

    @Override
    public void onComplete() {

        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_history);

        context = this;
        activity = this;
        toolbar = this.findViewById(R.id.toolbarWhite);
        toolbarTitle = this.findViewById(R.id.tvToolbar);
        setSupportActionBar(toolbar);
        // requireNonNull fails fast if setSupportActionBar did not install an action bar.
        Objects.requireNonNull(this.getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) { onBackPressed(); }
        });
        this.toolbarTitle.setText(getResources().getString(R.string.transaction_history_label));

        progressBar = this.findViewById(R.id.progressBar);
        recyclerView = this.findViewById(R.id.listCustomerTxnHistory);

        // Starts hidden; onComplete shows it only when a request begins.
        progressBar.setVisibility(View.GONE);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnScrollListener(new HistoryScrollListener(this));

        // Throws during creation if no user session can be obtained.
        Objects.requireNonNull(UserSession.getInstance(context));
    }

    @Override
    public void showTransactions(List<TransactionDto> dtoList) {

        List<TransactionItem> items = TransactionDetailsMapper.toRecords(dtoList);

        // An empty first page means there is no history. For example, page 0 with 0 items shows a
        // toast and returns, leaving adapter null and endReached false.
        if (items.size() == 0 && page == 0) {
            Toast toast = Toast.makeText(context, getResources().getString(R.string.txn_history_not_found), Toast.LENGTH_SHORT);
            toast.show();
            return;
        } else {
            // An empty later page, such as page 3 with 0 items, marks the end, but the adapter is
            // still created or refreshed below.
            if (items.size() == 0) {
                endReached = true;
            }

            if (adapter == null) {
                adapter = new TransactionListAdapter(items, dtoList, true);
                recyclerView.setAdapter(adapter);
            } else {
                // The mapped items and the raw DTOs are appended to the adapter's two lists in the
                // same call.
                adapter.items.addAll(items);
                adapter.transactions.addAll(dtoList);
            }

            // Full refresh rather than a ranged insert, so every visible row is rebound after each
            // page.
            adapter.notifyDataSetChanged();
        }

        // Reached for every delivered page except an empty first page; each call builds a
        // SwipeController over the current adapter and attaches a new ItemTouchHelper.
        SwipeController swipeController = new SwipeController(adapter, new SwipeActionHandler(this));
        new ItemTouchHelper(swipeController).attachToRecyclerView(recyclerView);
    }

    /**
     * Single path for page requests: once endReached is true it returns without calling the
     * presenter.
     */
    public final void loadPage(int page) {
        if (!endReached) {
            ((TransactionHistoryContract.Presenter)presenter).requestPage(page);
        }
    }

    /**
     * Observer built with this activity and registered through LiveEventBus in onResume.
     */
    public Observer<Bundle> observer = new HistoryChangeObserver(this);

    @Override
    public void onResume() {
        super.onResume();

        // Loads the current page only when this call returns false and no page is shown yet.
        if (!LiveEventBus.observe(this, observer, 7) && adapter == null) {
            loadPage(this.page);
        }
    }
}
