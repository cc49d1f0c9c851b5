package com.talbetro.valvovo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.talbetro.valvovo.activities.mainActivity.CustomerMainActivity;

import org.junit.Test;

public class LoginTest extends AppTest {

    @Test
    public void loginOpensMainScreen() throws Exception {
        Activity main = signIn();
        assertEquals(CustomerMainActivity.class, main.getClass());
    }
}
