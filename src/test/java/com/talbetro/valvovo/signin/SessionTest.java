/*
 * Robolectric tests of session timeout and token renewal. Two tests shift
 * NoboPayApplication.lastUsageTime around the lifecycle of CustomerMainActivity. Leaving the app
 * in the background and coming back six minutes later shows login and clears the session's wallet,
 * while a pause alone after six minutes keeps it. The third test finds the single enqueued worker
 * by tag, runs its doWork directly, and checks three things: the new token is accepted by the API,
 * and a fresh request is queued.
 */
package com.talbetro.valvovo.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import com.talbetro.valvovo.AppTest;
import com.talbetro.valvovo.NoboPayApplication;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.login.LoginActivity;
import com.talbetro.valvovo.activities.mainActivity.CustomerMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Collections;
import java.util.List;

import app.prefs.UserSession;

/** Five idle minutes end the session; the token refresh worker renews the token. */
public class SessionTest extends AppTest {

    @Test
    public void fiveIdleMinutesLeadBackToLogin() throws Exception {
        signIn();
        ActivityController<CustomerMainActivity> main = Robolectric.buildActivity(CustomerMainActivity.class).setup();
        // Pausing and stopping puts the screen in the background, where idle time counts.
        main.pause().stop();
        // six minutes pass: Robolectric's clock does not move System.currentTimeMillis, so the app's
        // record of its last use is moved back instead
        NoboPayApplication.lastUsageTime -= 6 * 60 * 1000;
        // The idle check runs on coming back to the foreground.
        main.start().resume();
        LoginActivity login = LogoutTest.loginShown(main.get());
        assertFalse(login.mobileInput.getEditText().isEnabled());
        // Login is shown with the mobile field disabled, and the session no longer has a wallet.
        assertNull(UserSession.getInstance(login).userWallet);
    }

    @Test
    public void sixBusyMinutesOnOneScreenKeepTheSession() throws Exception {
        signIn();
        ActivityController<CustomerMainActivity> main = Robolectric.buildActivity(CustomerMainActivity.class).setup();
        // the last screen was left six minutes ago, and this one has been used since; now the user leaves it
        NoboPayApplication.lastUsageTime = System.currentTimeMillis() - 6 * 60 * 1000;
        // Only a pause, with no stop, so the wallet stays in the session.
        main.pause();
        assertEquals(CUSTOMER, UserSession.getInstance(main.get()).userWallet);
    }

    private static List<WorkInfo> enqueued(WorkManagerImpl wm) throws Exception {
        // get() blocks on the future. Only ENQUEUED work is kept, because finished work still
        // carries the same tag.
        return wm.getWorkInfosByTag(NoboPayApplication.workerTag).get().stream()
                .filter(w -> w.getState() == WorkInfo.State.ENQUEUED).collect(java.util.stream.Collectors.toList());
    }

    @Test
    public void tokenRefreshWorkerRenewsTheToken() throws Exception {
        signIn();
        Context app = RuntimeEnvironment.getApplication();
        WorkManagerImpl wm = WorkManagerImpl.getInstance(app);
        List<WorkInfo> work = enqueued(wm);
        // Signing in leaves exactly one pending refresh.
        assertEquals(1, work.size());
        // WorkManager tags each request with its worker's class name
        String workerClass = work.get(0).getTags().stream().filter(t -> !t.equals(NoboPayApplication.workerTag)).findFirst().get();
        // run it as WorkManager does when the delay is over
        WorkerParameters params = new WorkerParameters(work.get(0).getId(), Data.EMPTY, Collections.singleton(NoboPayApplication.workerTag),
                new WorkerParameters.RuntimeExtras(), 0, wm.getConfiguration().getExecutor(), wm.getWorkTaskExecutor(),
                wm.getConfiguration().getWorkerFactory(), null, null);
        // If the configured factory makes no worker for this class name, the fallback builds one
        // from the class name.
        ListenableWorker worker = wm.getConfiguration().getWorkerFactory().createWorkerWithDefaultFallback(app, workerClass, params);
        String old = UserSession.instance.jwtToken;
        ((androidx.work.Worker) worker).doWork();
        // Renewal may finish asynchronously, so the test polls until the token differs from the
        // one captured above.
        waitFor("a new token", () -> !old.equals(UserSession.instance.jwtToken));

        // Calls the API directly with "token " plus the new JWT. A 200 response shows the backend
        // accepts the renewed token.
        HttpResponse<String> r = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(RuntimeEnvironment.getApplication().getString(R.string.default_api_url) + "wallet/balance"))
                .header("Authorization", "token " + UserSession.instance.jwtToken).build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(200, r.statusCode());
        List<WorkInfo> next = enqueued(wm);
        assertEquals(1, next.size());
        // A different id shows the worker queued a new request, so renewal keeps repeating.
        assertNotEquals(work.get(0).getId(), next.get(0).getId());
    }
}
