/*
 * Keeps the logged-in user's state shared across screens, as one lazily built instance loaded from
 * a private preferences file. The constructor reads a subset of fields. Balance, location, sync
 * times and status flags start at their defaults and live only in memory. save writes identity and
 * flag fields back but not jwtToken, which is only read here. setBalance and setUnreadCount update
 * their field and post a LiveEventBus signal so that observers can refresh.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.internal.firebase_ml.LiveEventBus;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.dto.logging.LocationDto;

import java.math.BigDecimal;

/**
 * Session is saved and  shared across multiple activities
 */

public class UserSession {
    public static UserSession instance;
    public int unreadCount;
    public EnumConstant.UserType userType;
    public long userId;
    public String userWallet;
    public boolean profileComplete;
    public BackendEnum.BankAccountStatus bankAccountStatus;
    public LocationDto location;
    public long walletRegTime;
    public String displayName;
    public String profileImageUrl;
    public String jwtToken;
    public String publicKey;
    public long lastSyncTime;
    public long lastUpdateTime;     // when the current token was issued
    public boolean pinSet;
    public boolean fcmTokenSent;
    public boolean fpTokenSent;
    public boolean kycVerified;
    public String deviceId;
    public BigDecimal balance;

    public UserSession(Context context) {
        SharedPreferences sharedPrefs = context.getSharedPreferences("valvovo_prod_release", Context.MODE_PRIVATE);

        userWallet = sharedPrefs.getString("userWallet", null);
        displayName = sharedPrefs.getString("userDisplayName", null);
        userId = sharedPrefs.getLong("userID", 0);
        profileImageUrl = sharedPrefs.getString("profile_image_url", null);
        // The default is non-null, so when nothing is stored isLoggedIn depends on userWallet
        // alone.
        jwtToken = sharedPrefs.getString("jwt_token", "");
        publicKey = sharedPrefs.getString("public_key", "");
        fcmTokenSent = sharedPrefs.getBoolean("isFcmTokenSent", false);
        fpTokenSent = sharedPrefs.getBoolean("isfpTokenSent", false);
        profileComplete = sharedPrefs.getBoolean("ProfileComplete", false);
        String typeOfUser = sharedPrefs.getString("UserType", null);
        // valueOf needs the stored text to match a constant name exactly, and otherwise throws
        // IllegalArgumentException while the session is being built.
        if (typeOfUser != null) {
            userType = EnumConstant.UserType.valueOf(typeOfUser);
        }

    }

    public static UserSession getInstance(Context context) {
        if (instance == null) {
            instance = new UserSession(context);
        }

        return instance;
    }

    public boolean isLoggedIn() {
        return !(userWallet == null || jwtToken == null);
    }

    public void save(Context context) {
        SharedPreferences sharedPrefs = context.getSharedPreferences("valvovo_prod_release", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        // userType must be set before calling save, or toString throws NullPointerException.
        editor.putString("UserType", userType.toString());
        editor.putString("userWallet", userWallet);
        editor.putLong("userID", userId);
        editor.putString("userDisplayName", displayName);
        editor.putString("profile_image_url", profileImageUrl);
        editor.putString("public_key", publicKey);
        editor.putBoolean("isFcmTokenSent", fcmTokenSent);
        editor.putBoolean("isfpTokenSent", fpTokenSent);
        editor.putBoolean("ProfileComplete", profileComplete);


        editor.apply();
    }

    // Notifies observers that the balance changed
    public void setBalance(BigDecimal balance) {
        // This compares references, so a new BigDecimal that is equal in value still replaces the
        // field and signals again.
        if (this.balance != balance) {
            this.balance = balance;
            LiveEventBus.signal(4);
        }
    }

    // Notifies observers that the unread count changed
    public void setUnreadCount(int count) {

        // Negative counts are ignored, and an unchanged count sends no signal. For example, going
        // from 3 to 3 does nothing, -1 is dropped, and 3 to 4 stores the value and signals.
        if (this.unreadCount != count && count >= 0) {
            this.unreadCount = count;
            LiveEventBus.signal(5);
        }
    }
}
