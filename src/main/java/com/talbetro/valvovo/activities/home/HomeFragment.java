/*
 * Builds the home dashboard: balance, user name, profile picture, unread-message line, offers
 * carousel and shortcuts to money features. onCreateView inflates the layout, wires listeners,
 * subscribes bundleObserver to LiveEventBus ids 1, 4, 5 and 8, and paints cached values from
 * UserSession. onResume hides the balance again and asks the presenter to load home data. Results
 * come back through the HomeContract.View callbacks, which update UserSession and TxnLimits and
 * signal bus ids 1 and 4. Shortcut clicks go through CustomerMainActivity's navigator, so the
 * fragment must be hosted by that activity.
 */
package com.talbetro.valvovo.activities.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.firebase_ml.LiveEventBus;
import com.google.common.base.Strings;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.base.BaseFragment;
import com.talbetro.valvovo.activities.deals.DealAdapter;
import com.talbetro.valvovo.activities.mainActivity.CustomerMainActivity;
import com.talbetro.valvovo.activities.mainActivity.CustomerMainContract;
import com.talbetro.valvovo.activities.qrScanner.QRScannerV2Activity;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.api.SuccessModel;
import com.talbetro.valvovo.helper.HtmlTextFormatter;
import com.talbetro.valvovo.helper.PicassoFactory;
import com.talbetro.valvovo.helper.SnackbarHelper;
import com.talbetro.valvovo.nobopayDataModel.dto.common.TxnConfigDto;
import com.talbetro.valvovo.nobopayDataModel.dto.offer.OfferDto;
import com.talbetro.valvovo.nobopayDataModel.dto.user.BalanceDto;
import com.talbetro.valvovo.nobopayDataModel.dto.user.UserInfoDto;
import com.squareup.picasso.RequestCreator;

import app.home.listeners.DealClickListener;
import app.home.listeners.HomeCountDownTimer;
import app.home.listeners.HomeProfileClickListener;
import app.home.listeners.HomeStateObserver;
import app.home.listeners.HomeTransitionClickListener;
import app.home.listeners.MultiActionClickListener;
import app.home.listeners.TransactionHistoryClickListener;
import app.prefs.AppSettings;
import app.prefs.DateFormats;
import app.prefs.TxnLimits;
import app.prefs.UserSession;
import app.ui2.ViewClickListener;

import java.math.BigDecimal;
import java.util.List;

import formatting.AmountFormatter;
import app.state.MessageViewModel;

public class HomeFragment
        extends BaseFragment
        implements HomeContract.View, View.OnClickListener
{
    //region UI Elements
    public static final int INITIAL_STATE = 0;
    /**
     * Context
     */
    public Context context;

    public Activity activity;

    public CustomerMainContract.View mainView;

    public MessageViewModel viewModel;

    public View rootView;
    //endregion

    //region Adapter
    public DealAdapter dealAdapter;

    public RecyclerView dealsList;
    //endregion

    public boolean hasLoaded;

    //region UI Values & Modifiers
    public TextView balanceView;

    public TextView userNameView;

    public TextView messageText;

    public TextView statusText;

    public TextView balanceText;

    public ImageView statusIcon;
    public ImageView showBalanceIcon;

    public RoundedImageView profileImage;
    //endregion

    public Observer<Bundle> bundleObserver;

    public HomeFragment()
    {
        // The handler instance is created but not kept
        new Handler();
        // Created once per fragment instance and reused for each LiveEventBus subscription made in
        // onCreateView.
        this.bundleObserver = new HomeStateObserver(this);
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        this.activity = activity;
        this.context = activity;

        // The host must implement the main-screen contract, or this cast throws ClassCastException
        // on attach.
        this.mainView = (CustomerMainContract.View) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.viewModel = new ViewModelProvider(this.requireActivity()).get(MessageViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState)
    {

        this.rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // Resets the shared MessageViewModel flag, which HelpFragment sets to true when it creates
        // its view.
        this.viewModel.setFlag(false);
        // The adapter outlives view recreation, so offers already loaded remain when the view is
        // rebuilt.
        if (this.dealAdapter == null)
        {
            this.dealAdapter = new DealAdapter(this.activity, new DealClickListener(this));
        }

        this.dealsList = this.rootView.findViewById(R.id.rvDeals);
        this.dealsList.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false));
        this.dealsList.setAdapter(this.dealAdapter);

        this.balanceView = rootView.findViewById(R.id.tv_balance);

        this.userNameView = rootView.findViewById(R.id.tv_user_name);

        this.messageText = rootView.findViewById(R.id.tv_message);
        this.statusText = rootView.findViewById(R.id.tv_status);

        this.balanceText = this.rootView.findViewById(R.id.balanceText);

        this.statusIcon = rootView.findViewById(R.id.iv_status);
        this.showBalanceIcon = rootView.findViewById(R.id.imgShowBalanceIcon);

        this.profileImage = this.rootView.findViewById(R.id.profile_image);

        this.profileImage.setOnClickListener(new MultiActionClickListener(this, 0));

        this.statusText.setOnClickListener(new HomeProfileClickListener(this));
        this.messageText.setOnClickListener(new ViewClickListener(this, 1));

        final ImageView imgScanPay = this.rootView.findViewById(R.id.imgScanPay);

        final ImageView imgCashIn = this.rootView.findViewById(R.id.imgCashIn);

        this.rootView.findViewById(R.id.cl_add_money).setOnClickListener(this);
        this.rootView.findViewById(R.id.cl_send_money).setOnClickListener(this);

        this.rootView
                .findViewById(R.id.tv_recent_history)
                .setOnClickListener(new TransactionHistoryClickListener(this));

        this.rootView.findViewById(R.id.cl_bank_transfer).setOnClickListener(this);
        this.rootView.findViewById(R.id.cl_make_payment).setOnClickListener(this);
        this.rootView.findViewById(R.id.cl_mobile_recharge).setOnClickListener(this);

        this.rootView.findViewById(R.id.cl_scan).setOnClickListener(this);

        final ConstraintLayout animation_container = this.rootView.findViewById(R.id.animation_container);
        this.rootView
                .findViewById(R.id.lay_animation)
                .setOnClickListener(new HomeTransitionClickListener(this, animation_container));

        // Subscribes with this fragment as owner to bus ids 1, 4, 5 and 8. When observe returns
        // false, the presenter is put into its loading state.
        if (!LiveEventBus.observe(this, this.bundleObserver, 1, 4, 5, 8))
        {
            ((HomeContract.Presenter) this.presenter).setLoading(true);
        }

        // Fills the screen from the cached session first, so it has content before loadHomeData's
        // results are delivered.
        final UserSession userSession = UserSession.getInstance(this.activity);

        this.showProfile(userSession.displayName, userSession.profileImageUrl);

        this.updateMessageCount(userSession.unreadCount);

        this.updateStatusIcon(userSession.profileComplete);

        // Runs only while the tutorial flag is false. It enables refresh on the main view and
        // records the tutorial as shown, both in AppSettings and under "is_tutorial_shown" in the
        // default preferences, so later view creations skip this block.
        if (!AppSettings.getInstance(this.context).tutorialShown)
        {
            this.mainView.setRefreshEnabled(true);
            AppSettings.getInstance(this.context).tutorialShown = true;
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("is_tutorial_shown", true);
            editor.apply();
        }

        return this.rootView;
    }

    @Override
    public void showUserInfo(UserInfoDto dto)
    {
        final UserSession userSession = UserSession.getInstance(this.activity);

        userSession.setBalance(dto.getBalance());
        userSession.setUnreadCount(dto.getMessageCount());

        // Assumes getBasicInfo() is non-null. The image URL is rebuilt only when the DTO carries
        // an image path; otherwise the cached URL stays.
        if (dto.getBasicInfo().getProfileImage() != null)
        {
            String base = this.getResources().getString(R.string.picture_base_path);
            String file = dto.getBasicInfo().getProfileImage();

            // Drop trailing slashes from the base path
            int len = base.length();
            while (len > 0 && base.charAt(len - 1) == '/')
            {
                len--;
            }
            base = base.substring(0, len);

            // Drop leading slashes from the image path
            len = file.length();
            int st = 0;
            // Example: base "img/" and file "/a.png" are trimmed to "img" and "a.png" and joined
            // as "img/a.png". Every extra slash on either side is removed, leaving exactly one
            // separator.
            while (st < len && file.charAt(st) == '/')
            {
                st++;
            }
            file = file.substring(st, len);

            userSession.profileImageUrl = base + "/" + file;
        }
        userSession.displayName = dto.getBasicInfo().getName();
        userSession.profileComplete = dto.getBasicInfo().getProfileCompleteness().isComplete();

        // Persists the session before signalling bus id 1, one of the ids observed in
        // onCreateView.
        userSession.save(this.activity);

        LiveEventBus.signal(1);
    }

    @Override
    public void showOffers(List<OfferDto> offers)
    {
        final DealAdapter adapter = this.dealAdapter;
        if (offers != null)
        {
            // A null list keeps the current offers. A non-null list, even an empty one, replaces
            // them and redraws the whole carousel.
            adapter.offers = offers;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showBalance(BalanceDto dto)
    {

        final UserSession userSession = UserSession.getInstance(this.activity);
        // The session balance is stored even when it is null, while the on-screen text changes
        // only for a non-null amount.
        userSession.setBalance(dto.getBalance());

        final BigDecimal amount = dto.getBalance();
        if (amount != null)
        {
            DateFormats.amountFormat.format(amount);

            final String amountStr = AmountFormatter.formatAmount(this.activity, amount);

            this.balanceText.setText(amountStr);
        }

        // Signals bus id 4 whether or not the amount was null.
        LiveEventBus.signal(4);
    }

    @Override
    public void showTxnConfigs(final List<TxnConfigDto> txnConfigs)
    {
        TxnLimits txnLimits = TxnLimits.getInstance(this.activity);
        // Stores the configs in the TxnLimits instance for this activity; this screen shows
        // nothing from them.
        txnLimits.txnConfigs = txnConfigs;
    }

    @Override
    public void showSuccess(SuccessModel model)
    {
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter()
    {
        return new HomePresenter(NoboPayApiCallerProvider.get(this.activity));
    }

    public void updateMessageCount(final int count)
    {
        // Updates the text only while the message line is visible; a hidden line keeps its old
        // text.
        if (this.messageText.getVisibility() == View.VISIBLE)
        {
            // Example: 1 gives "1 new message" and 3 gives "3 new messages", in bold blue. Zero or
            // a negative count shows the no_new_message string instead.
            if (count > 0)
            {
                final String text = "<b><font color=\"#005aaa\">"
                        + count
                        + " new message"
                        + (count > 1 ? "s" : "")
                        + "</font></b> waiting for you!";
                this.messageText.setText(HtmlTextFormatter.fromHtmlText(String.format
                        (text)));
            } else
            {
                this.messageText.setText(this.getResources().getString(R.string.no_new_message));
            }
        }
    }

    public final void updateStatusIcon(final boolean status)
    {
        if (status)
        {
            this.statusIcon.setVisibility(View.VISIBLE);

        } else
        {
            this.statusIcon.setVisibility(View.INVISIBLE);
        }
        // The status text is cleared for either status.
        this.statusText.setText("");
    }

    @Override
    public void onHiddenChanged(final boolean isVisible)
    {
        // The framework passes true when the fragment becomes hidden. Despite the parameter name,
        // this branch therefore runs when the fragment is shown again.
        if (!isVisible)
        {
            this.mainView.hasPendingTransaction();
        }
    }

    @Override
    public void onDestroyView()
    {
        // Removes every child of the container that holds rootView, not only rootView, before the
        // base class tears the view down.
        if (this.rootView != null)
        {
            final ViewGroup parentView = (ViewGroup) this.rootView.getParent();
            if (parentView != null)
            {
                parentView.removeAllViews();
            }
        }
        super.onDestroyView();
    }

    /**
     * Hides the revealed balance again (posted 5 s after the reveal).
     */
    public void onSleepApp()
    {
        // Restores the masked state that onResume also sets: the balance placeholder and reveal
        // icon are shown, the amount text is hidden, and hasLoaded is cleared.
        this.hasLoaded = false;
        this.balanceView.setVisibility(View.VISIBLE);
        this.showBalanceIcon.setVisibility(View.VISIBLE);
        this.balanceText.setVisibility(View.GONE);
    }

    public void showProfile(String userName, String profileImage)
    {
        this.userNameView.setText(userName);
        // The name is always set. The picture loads only for a non-empty URL; otherwise the
        // previous image stays.
        if (!Strings.isNullOrEmpty(profileImage))
        {
            this.userNameView.setText(userName);
            // Clears the current image, then Picasso loads the URL with ic_profile_icon as
            // placeholder and no completion callback.
            this.profileImage.setImageURI(null);

            final RequestCreator picasso = PicassoFactory
                    .createPicasso(this.profileImage.getContext()).load(profileImage);
            picasso.placeholder(R.drawable.ic_profile_icon);
            picasso.into(this.profileImage, null);
        }
    }

    @Override
    public void showError(ErrorModel error)
    {
        // Shows the error message in a snackbar anchored to this fragment's view.
        SnackbarHelper.showSnackBar(this.getActivity(), this.getView(),
                error.getMessage(),
                1);
    }

    @Override
    public void onComplete()
    {
    }

    @Override
    public void onClick(View v)
    {
        // Each shortcut selects its matching drawer item through the host activity's navigator.
        // The scan shortcut instead starts the QR scanner activity directly.
        switch (v.getId())
        {
            case R.id.cl_add_money:
                ((CustomerMainActivity) this.activity).navigator.selectItem(R.id.itemCashIn);
                break;
            case R.id.cl_send_money:
                ((CustomerMainActivity) this.activity).navigator.selectItem(R.id.itemSendMoney);
                break;
            case R.id.tv_recent_history:
                ((CustomerMainActivity) this.activity).navigator.selectItem(R.id.itemSeeActivity);
                break;
            case R.id.cl_bank_transfer:
                ((CustomerMainActivity) this.activity).navigator.selectItem(R.id.itemCashOut);
                break;
            case R.id.cl_make_payment:
                ((CustomerMainActivity) this.activity).navigator.selectItem(R.id.itemPayment);
                break;
            case R.id.cl_mobile_recharge:
                ((CustomerMainActivity) this.activity).navigator.selectItem(R.id.itemMobileRecharge);
                break;
            case R.id.cl_scan:
                this.startActivity(new Intent(this.activity, QRScannerV2Activity.class));
                break;
        }
    }

    @Override
    public void onResume()
    {
        // The countdown starts only when a transaction is pending, the user is not in guest mode
        // and the drawer is open. Its timings are 500 ms and 100 ms.
        if (this.mainView.hasPendingTransaction()
                && !this.mainView.isGuestMode()
                && this.mainView.isDrawerOpen())
        {
            final HomeCountDownTimer timer = new HomeCountDownTimer(this, 500L, 100L);
            timer.start();
        }

        super.onResume();

        // On every resume, the revealed amount is hidden again and all home data is reloaded
        // through the presenter.
        this.balanceView.setVisibility(View.VISIBLE);
        this.showBalanceIcon.setVisibility(View.VISIBLE);
        this.balanceText.setVisibility(View.GONE);
        ((HomeContract.Presenter) this.presenter).loadHomeData();
    }
}
