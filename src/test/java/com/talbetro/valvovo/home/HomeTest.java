package com.talbetro.valvovo.home;

import android.app.Activity;

import com.talbetro.valvovo.AppTest;
import com.talbetro.valvovo.R;

import org.junit.Test;

import host.AppStart;

public class HomeTest extends AppTest {

    @Test
    public void probe() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Activity main = signIn();
        waitFor("x", () -> false == true || true);
        for (int i = 0; i < 20; i++) { org.robolectric.shadows.ShadowLooper.idleMainLooper(); Thread.sleep(50); }
        for (String t : AppStart.texts(main.getWindow().getDecorView())) System.out.println("TXT " + t);
    }
}
