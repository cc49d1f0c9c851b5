package com.talbetro.valvovo.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talbetro.valvovo.AppTest;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.mainActivity.CustomerMainActivity;
import com.talbetro.valvovo.activities.profile.ProfileFragment;
import com.talbetro.valvovo.activities.profile.ProfileQRCodeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ProfileTest extends AppTest {

    /** Opens the profile tab from the drawer. */
    private ProfileFragment openProfile(Activity main) {
        ((CustomerMainActivity) main).navigationView.getMenu().performIdentifierAction(R.id.itemProfile, 0);
        ProfileFragment[] f = new ProfileFragment[1];
        waitFor("profile tab", () -> {
            for (Fragment x : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
                if (x instanceof ProfileFragment) f[0] = (ProfileFragment) x;
            return f[0] != null && f[0].qrBitmap != null;
        });
        return f[0];
    }

    @Test
    public void profileTabShowsQrToShareAndSave() throws Exception {
        Activity main = signIn();
        ProfileFragment profile = openProfile(main);
        assertEquals(CUSTOMER, profile.txtViewWallet.getText().toString());
        assertEquals("Rahim Uddin", profile.txtViewUserName.getText().toString());
        click(profile.imgQrCode);
        ProfileQRCodeActivity qr = (ProfileQRCodeActivity) next(main);
        assertNotNull(qr.qrBitmap);
        click(qr, R.id.btnShareQR);
        Intent chooser = shadowOf(qr).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.talbetro.valvovo.fileprovider", uri.getAuthority());
        shadowOf(qr.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(qr, R.id.btnSaveQr);
        waitFor("saved toast", () -> qr.getString(R.string.saved_successfully).equals(ShadowToast.getTextOfLatestToast()));
    }
}
