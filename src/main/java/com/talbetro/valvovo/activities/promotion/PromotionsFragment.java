/*
 * Lists active promotions in a vertical RecyclerView. When the view is created it checks
 * connectivity and shows a no-internet dialog if offline. Otherwise it shows the progress bar,
 * asks the offer API for active offers, and hands the reply to a handler that receives this
 * fragment. The host activity is captured in onAttach, which the fragment lifecycle runs before
 * onCreateView, so it is set by the time the network check and the API caller need it.
 */
package com.talbetro.valvovo.activities.promotion;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.appgatewayClient.service.OfferApiService;
import com.talbetro.valvovo.helper.DialogHelper;

import network.NetworkChecker;

import app.promotion.listeners.PromotionsLoadHandler;

public class PromotionsFragment extends Fragment {
    /**
     * Public so code holding this fragment, such as the load handler, can reach the list and the
     * progress bar.
     */
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public Activity activity;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_promotions, container, false);
        progressBar = view.findViewById(R.id.progressBarPromo);
        recyclerView = view.findViewById(R.id.listPromo);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // When offline no request is made, and the progress bar keeps the visibility set in its
        // layout.
        if (!NetworkChecker.isNetworkAvailable(activity)) {
            DialogHelper.showNoInternetDialog(activity);
        } else {

            progressBar.setVisibility(View.VISIBLE);
            NoboPayApiCaller noboPayApiCaller = NoboPayApiCallerProvider.get(activity);
            OfferApiService offerApiService = noboPayApiCaller.getApiClient(OfferApiService.class);
            noboPayApiCaller.doApiCall(offerApiService.getActiveOffers(), new PromotionsLoadHandler(this));
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }
}
