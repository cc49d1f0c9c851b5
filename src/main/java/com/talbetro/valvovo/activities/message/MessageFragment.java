package com.talbetro.valvovo.activities.message;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.firebase_ml.LiveEventBus;
import com.hannesdorfmann.mosby3.mvp.MvpFragment;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.addMoney.MessageObserverAction;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.nobopayDataModel.dto.notification.MessageDto;

import java.net.HttpURLConnection;
import java.util.List;

import app.prefs.UserSession;
import app.state.MessageViewModel;

/**
 * Message list screen; its activity must implement ErrorListener to be told when the session has
 * expired.
 */
public class MessageFragment extends MvpFragment<MessageContract.View, MessageContract.Presenter> implements MessageContract.View {
    public static final int DEFAULT_FLAGS = 0;
    public RecyclerView recyclerView;
    public MessageListAdapter messageAdapter;
    public ErrorListener errorListener;
    /**
     * Observer passed to the check in onViewCreated; while it handles the screen, the fresh load
     * is skipped.
     */
    public Observer<Bundle> bundleObserver = new MessageObserverAction(this);
    public MessageViewModel viewModel;

    public interface ErrorListener {
        void onSessionExpired();
    }


    @Override
    public MessageContract.Presenter createPresenter() {
        return new MessagePresenter(NoboPayApiCallerProvider.get(requireContext()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done in onCreate so onPrepareOptionsMenu runs and can hide the message action while this
        // screen is open.
        setHasOptionsMenu(true);
        // Scoped to the hosting activity, so the shown flag set below is visible outside this
        // fragment.
        viewModel =  new ViewModelProvider(requireActivity()).get(MessageViewModel.class);


    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        MenuItem menuItem = menu.findItem(R.id.action_message);
        menuItem.setVisible(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so layout params from the container are not applied to the
        // root.
        View mView = inflater.inflate(R.layout.fragment_message, null);
        recyclerView = mView.findViewById(R.id.rv_message_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Set here, before the view exists, so others reading the view model see the list as open.
        viewModel.setFlag(true);

        return mView;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Messages are requested only when this check returns false.
        if (!LiveEventBus.observe(this, bundleObserver, 6)) {
            presenter.loadMessages();
        }
    }
    @Override
    public void showMessages(int totalItem, List<MessageDto> messages) {
        // A new adapter is built on every result; clicking an unread row reports it through the
        // presenter.
        messageAdapter = new MessageListAdapter(messages, event -> presenter.markMessageRead(event));
        // An empty list still gets an adapter, so the list clears as well as showing the toast.
        if (messages.isEmpty()) {
            Toast.makeText(getActivity(), getString(R.string.no_message_found), Toast.LENGTH_SHORT).show();
        }
        recyclerView.setAdapter(messageAdapter);
    }


    @Override
    public void showMessageCount(int messageCount) {
        UserSession session = UserSession.getInstance(requireContext());
        session.setUnreadCount(messageCount);
    }


    @Override
    public void showError(ErrorModel errorModel) {
        Toast.makeText(requireContext(), errorModel.getMessage(), Toast.LENGTH_LONG).show();
        // Only HTTP 401 counts as an expired session; errorListener stays null if the host
        // activity does not implement ErrorListener.
        if (errorModel.getHttpCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
           errorListener.onSessionExpired();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ErrorListener) {
            errorListener = (ErrorListener) context;
        }

    }


}
