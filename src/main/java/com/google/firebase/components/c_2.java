/*
 * Holds one object in a_5 and serves five callback roles, each casting that object to its own
 * type. As a Task continuation it turns a messaging reply Bundle into the registration_id or
 * unregistered string, or into an IOException. As a deferred handler it connects Crashlytics
 * breadcrumbs to the analytics connector once that is provided, updating the BreadcrumbState that
 * b_2 also locks. As a success listener it builds a front ID recognition model and hands it to
 * NIDFrontDetection. It also returns the object as a component factory and reports an ErrorModel
 * to a consent view as a view action.
 */
package com.google.firebase.components;

import analytics.AnalyticsListener;
import analytics.BreadcrumbState;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.analytics.BlockingAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver;
import com.google.firebase.crashlytics.internal.analytics.CrashlyticsOriginAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.profile.addAccount.AddAccountConsentContract;
import com.talbetro.valvovo.activities.profile.addAccount.ConsentResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.custom_camera.recognition.IdCardRecognizer;
import com.talbetro.valvovo.custom_camera.recognition.NIDFrontDetection;
import com.talbetro.valvovo.custom_camera.recognition.TextRecognizedModel;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class c_2 implements ComponentFactory, Deferred.DeferredHandler, Continuation, MvpBasePresenter.ViewAction, OnSuccessListener {
    public final Object a_5;

    public c_2(Object a_5) {
        this.a_5 = a_5;
    }

    @Override
    public Object then(Task task) {
        try {
            Objects.requireNonNull(a_5);
            // getResult(IOException.class) throws an IOException from the task directly; other
            // failures arrive wrapped in RuntimeExecutionException.
            Bundle bundle = (Bundle) task.getResult(IOException.class);
            if (bundle == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            String string = bundle.getString("registration_id");
            // Keys are read in order: registration_id, then unregistered, then error. The first
            // two are returned as they are, so an unregister reply yields its own string.
            if (string == null) {
                string = bundle.getString("unregistered");
                if (string == null) {
                    String error = bundle.getString("error");
                    // "RST" maps to INSTANCE_ID_RESET and any other error text becomes the
                    // exception message. No error at all means SERVICE_NOT_AVAILABLE, after the
                    // bundle is logged.
                    if ("RST".equals(error)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    }
                    if (error != null) {
                        throw new IOException(error);
                    }
                    Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            }
            return string;
        } catch (Throwable thrown) {
            // Every throwable, including a checked IOException, leaves through rethrowUnchecked,
            // because this override declares no checked exceptions.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public void handle(Provider provider) {
        BreadcrumbState state = (BreadcrumbState)a_5;
        Objects.requireNonNull(state);

        Logger logger = Logger.getLogger();
        logger.d("AnalyticsConnector now available.");
        AnalyticsConnector connector = (AnalyticsConnector) provider.get();
        CrashlyticsOriginAnalyticsEventLogger wrapper = new CrashlyticsOriginAnalyticsEventLogger(connector);
        AnalyticsListener analyticsListener = new AnalyticsListener();
        // The "clx" origin is tried first. A null handle means registration failed, and the
        // "crash" origin is then tried.
        AnalyticsConnector.AnalyticsConnectorHandle crashlytics = connector.registerAnalyticsConnectorListener("clx", analyticsListener);

        if (crashlytics == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }

            // fall back to the older "crash" origin
            crashlytics = connector.registerAnalyticsConnectorListener("crash", analyticsListener);
            if (crashlytics != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (crashlytics != null) {
            logger.d("Registered Firebase Analytics listener.");
            BreadcrumbAnalyticsEventReceiver breadcrumbCollector = new BreadcrumbAnalyticsEventReceiver();
            // The origin event logger is built with a timeout of 500 milliseconds around the
            // wrapped connector.
            BlockingAnalyticsEventLogger crashlyticsHandler = new BlockingAnalyticsEventLogger(wrapper, 500, TimeUnit.MILLISECONDS);
            // Handlers queued while the disabled source was active are moved to the collector. The
            // source is then swapped, so later calls in b_2 register with the collector directly.
            synchronized (state) {
                for (Iterator iterator = state.breadcrumbHandlers.iterator(); iterator.hasNext();) {
                    BreadcrumbHandler handler = (BreadcrumbHandler) iterator.next();
                    breadcrumbCollector.registerBreadcrumbHandler(handler);
                }

                analyticsListener.breadcrumbHandler = breadcrumbCollector;
                analyticsListener.crashlyticsOriginEventHandler = crashlyticsHandler;
                state.breadcrumbSource = breadcrumbCollector;
                state.originEventHandler = crashlyticsHandler;
            }
        } else {
            logger.w("Could not register Firebase Analytics listener; a listener is already registered.");
        }

    }

    @Override
    public void onSuccess(Object o) {
        final NIDFrontDetection instance = (NIDFrontDetection)a_5;
        // Task completed successfully
        final List list = (List) o;

        // Once delivered is set, later results are ignored.
        if (instance.delivered) {
            return;
        }

        final TextRecognizedModel textRecognizedModel = IdCardRecognizer.buildModel(list, true);

        // A null model from buildModel fails verification at once. Otherwise the model is stored
        // on the detector before verifyDocument runs.
        if (textRecognizedModel == null) {
            instance.notifyFailure(R.string.nid_front_verification_failed);
        } else {
            instance.result = textRecognizedModel;
            instance.verifyDocument();
        }
    }

    @Override
    public Object create(ComponentContainer container) {
        // Factory of Component.intoSet(value): the component is the value itself.
        return a_5;
    }

    @Override
    public void run(Object view) {
        // view is the presenter's view, cast to the consent view type, and a_5 must be an
        // ErrorModel.
        ConsentResponseHandler.notifyError((ErrorModel) a_5, (AddAccountConsentContract.View)view);
    }

    // lets checked exceptions leave a method that does not declare them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
