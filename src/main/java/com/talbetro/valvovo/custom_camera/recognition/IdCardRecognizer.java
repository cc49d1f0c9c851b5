/*
 * Builds an AutoML image labeler from a local model manifest and turns its scored labels into an
 * ID type for the front or back of a card. Label texts carry a side suffix. buildModel picks the
 * best label for the requested side, strips the suffix and returns it with its confidence in a
 * TextRecognizedModel, or returns null when no label qualifies.
 */
package com.talbetro.valvovo.custom_camera.recognition;

import android.util.Log;

import checks.ArgumentChecks;
import app.melvotix.ClassificationResult;
import app.melvotix.ScoredLabel;
import vision.VisionClient;

import com.google.firebase.ml.vision.automl.AutoMLLocalModelSource;
import com.google.firebase.ml.vision.label.FirebaseVisionImageLabeler;

import java.util.List;
import java.util.Objects;

public class IdCardRecognizer {


    public static FirebaseVisionImageLabeler createLabeler(){
        String modelPath = "automl/manifest.json";
        ArgumentChecks.requireNonEmpty(modelPath, "Model Source file path can not be empty");
        AutoMLLocalModelSource remoteModel = new AutoMLLocalModelSource(null, modelPath, null);
        Object source=Objects.requireNonNull(remoteModel,"null reference");
        // The threshold passed to ClassificationResult must lie in [0, 1], inclusive at both ends.
        float confidence = 0.2f;
        ArgumentChecks.requireArgument(Float.compare(confidence,0.0F)>=0 && Float.compare(confidence,1.0F)<=0,
                "Confidence Threshold should be in range [0.0f, 1.0f].");

        try{
            ClassificationResult options = new ClassificationResult(confidence,
                    (AutoMLLocalModelSource) source,null,null);
            return VisionClient.getInstance().getAutoMlImageLabeler(options);
        }catch (Exception e){
            // Any exception while building the labeler is logged and turned into a null return, so
            // callers must handle null.
            Log.d("ssssrrrrr","Error image labeler initialization: "+e.toString());
            return null;
        }
    }
    public static TextRecognizedModel buildModel(List<ScoredLabel> labels,boolean isFront){

        String extra=isFront?"_FRONT":"_BACK";

        // Null or empty labels give null before any suffix matching.
        if (labels==null || labels.size()==0){
            return null;
        }
        ScoredLabel umax=null;
        for (ScoredLabel label:labels) {
            // Keeps the highest label scoring at least 0.2; on a tie the first one stays, because
            // the comparison is strict.
            if ((umax==null||umax.confidence<label.confidence)&&label.confidence>=0.2) {
                umax=label;
            }
        }
        // The top label is dropped unless it names the requested side; for the front its text must
        // contain _FRONT.
        if (umax!=null&&!umax.text.contains(extra)){
            umax=null;
        }

        // Back side only: fall back to the best SMART_CARD_BACK label at 0.1 or above. Labels
        // X_FRONT 0.6 and SMART_CARD_BACK 0.15 with isFront false give SMART_CARD with confidence
        // 0.15.
        if (umax==null&& !isFront){
            for (ScoredLabel label : labels){
                if ((umax==null||umax.confidence<label.confidence)
                        && label.confidence>=0.1 &&
                        label.text.contains("SMART_CARD_BACK")){
                    umax=label;
                }
            }
        }
        if (umax!=null){
            TextRecognizedModel result=new TextRecognizedModel();
            result.setConfidence(umax.confidence);
            // Every occurrence of the suffix is removed from the label text.
            result.setIdType(umax.text.replace(extra,""));
            return result;
        }else {
            return null;
        }
    }

}
