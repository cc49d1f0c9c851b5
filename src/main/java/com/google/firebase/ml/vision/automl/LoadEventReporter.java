/*
 * Builds and logs a model-load event for an AutoMLImageLabelerImpl. When called with a list of
 * error codes, a() records the labeler's load latency, the codes, and a description of whichever
 * remote or local model source is set. It wraps all of this in an event that carries the
 * TensorFlow Lite schema version, then sends it through the labeler's eventLogger as an AutoML
 * image labeling load event.
 */
package com.google.firebase.ml.vision.automl;

import com.google.android.gms.internal.firebase_ml.j3_2;
import com.google.android.gms.internal.firebase_ml.s8_2;
import com.google.android.gms.internal.firebase_ml.t2_2;
import com.google.android.gms.internal.firebase_ml.u3_2;
import com.google.android.gms.internal.firebase_ml.x2_2;
import com.google.android.gms.internal.firebase_ml.zzoc;
import com.google.android.gms.internal.firebase_ml.zzod;
import com.google.firebase.ml.common.internal.modeldownload.zzl;
import com.google.firebase.ml.common.internal.modeldownload.zzn;

import java.util.List;
import java.util.Objects;

public final class LoadEventReporter implements zzl {
    public final AutoMLImageLabelerImpl labeler;

    public LoadEventReporter(AutoMLImageLabelerImpl autoMLImageLabelerImpl) {
        this.labeler = autoMLImageLabelerImpl;
    }

    @Override // com.google.firebase.ml.common.internal.modeldownload.zzl
    public final void a(List list) {
        AutoMLImageLabelerImpl autoMLImageLabelerImpl = this.labeler;
        Objects.requireNonNull(autoMLImageLabelerImpl);
        if (list.isEmpty()) {
            // An empty list gets a NO_ERROR entry, so the caller's list is changed in place and
            // must be mutable.
            list.add(zzoc.NO_ERROR);
        }
        s8_2.b_2 loadEventBuilder = u3_2.r();
        // Reads the latency that ModelLoadCallback set; it is 0 if no load has finished.
        long latencyMs = autoMLImageLabelerImpl.loadLatencyMs.get();
        // The c check followed by k() comes before each write to the builder's b message, and the
        // same pair repeats before every setter below.
        if (loadEventBuilder.c) {
            loadEventBuilder.k();
            loadEventBuilder.c = false;
        }
        u3_2.n((u3_2) loadEventBuilder.b, latencyMs);
        if (loadEventBuilder.c) {
            loadEventBuilder.k();
            loadEventBuilder.c = false;
        }
        u3_2.p((u3_2) loadEventBuilder.b, list);
        AutoMLRemoteModelSource remoteModel = autoMLImageLabelerImpl.remoteModel;
        // The labeler's constructor sets exactly one of remoteModel and localModel, so only one of
        // these two blocks adds a model entry.
        if (remoteModel != null) {
            x2_2 remoteModelInfo = com.google.firebase.ml.common.internal.modeldownload.l_2.a(remoteModel, zzn.AUTOML);
            if (loadEventBuilder.c) {
                loadEventBuilder.k();
                loadEventBuilder.c = false;
            }
            u3_2.o((u3_2) loadEventBuilder.b, remoteModelInfo);
        }
        AutoMLLocalModelSource localModel = autoMLImageLabelerImpl.localModel;
        if (localModel != null) {
            x2_2 localModelInfo = com.google.firebase.ml.common.internal.modeldownload.l_2.a(localModel, zzn.AUTOML);
            if (loadEventBuilder.c) {
                loadEventBuilder.k();
                loadEventBuilder.c = false;
            }
            u3_2.q((u3_2) loadEventBuilder.b, localModelInfo);
        }
        t2_2.a_2 logEventBuilder = t2_2.w();
        j3_2.a_2 versionBuilder = j3_2.w();
        versionBuilder.n(AutoMLImageLabelerImpl.schemaVersion);
        logEventBuilder.n(versionBuilder);
        if (logEventBuilder.c) {
            logEventBuilder.k();
            logEventBuilder.c = false;
        }
        t2_2.t((t2_2) logEventBuilder.b, (u3_2) ((s8_2) loadEventBuilder.Z()));
        // The finished load message goes inside the outer event, tagged as an AutoML image
        // labeling load.
        autoMLImageLabelerImpl.eventLogger.b(logEventBuilder, zzod.AUTOML_IMAGE_LABELING_LOAD);
    }
}
