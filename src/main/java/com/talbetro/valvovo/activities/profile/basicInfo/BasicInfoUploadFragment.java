/*
 * Shows a user's basic identity details (name, date of birth, ID number, gender, email, permanent
 * address) and lets the name be edited and saved. onCreateView binds the views and reads the FLAG
 * argument. When FLAG equals the profile string, onActivityCreated asks the presenter for the
 * profile and addresses, and the response handlers call back into showProfile, showAddresses or
 * showNoAddress. showProfile keeps the fetched BasicInfoDto and wires the button to send it back
 * with the edited name. onSaveSuccess stores that name in UserSession and reports to the host
 * through UploadListener.
 */
package com.talbetro.valvovo.activities.profile.basicInfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Strings;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.base.BaseFragment;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.helper.AddressInputFilter;
import com.talbetro.valvovo.helper.LoadingDialog;
import com.talbetro.valvovo.helper.NameInputFilter;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum;
import com.talbetro.valvovo.nobopayDataModel.dto.user.BasicInfoDto;
import com.talbetro.valvovo.nobopayDataModel.dto.user.UserAddressDto;
import com.talbetro.valvovo.nobopayDataModel.dto.user.UserProfileDto;

import java.util.List;

import app.prefs.UserSession;

public class BasicInfoUploadFragment extends BaseFragment<BasicInfoUploadContract.View, BasicInfoUploadContract.Presenter> implements BasicInfoUploadContract.View {
    /**
     * Set in onAttach by casting the host context, so every host must implement UploadListener;
     * onSaveSuccess reports the saved info through it.
     */
    public UploadListener uploadListener;
    /**
     * Set only when the host implements this interface; otherwise it stays null.
     */
    public ProfileUpdateListener profileUpdateListener;
    public Context context;
    /**
     * Created once in onCreateView; setLoading shows and dismisses this single dialog for every
     * request.
     */
    public LoadingDialog loadingDialog;
    public View rootView;
    public Button nextButton;
    public ImageView singleImage, frontImage, backImage, editSingleImage, editFrontImage, editBackImage;
    /**
     * Assigned in showProfile from the fetched profile; getIdTitle, getIdHint and getInfoTitle
     * switch on it, and so does the label setup in onCreateView outside the profile flow.
     */
    public BackendEnum.DocumentType documentType;
    public BasicInfoDto basicInfo;
    /**
     * Starts empty so it is never null: getString falls back to this value when FLAG is absent,
     * and it also stays empty if reading the arguments throws.
     */
    public String flag = "";
    public TextView nameTextView, dobTextView, idNumberTextView, emailTextView, permanentAddressView, docHelpTextView, titleTextView, idTitleTextView;
    public RadioGroup genderGroup;

    public LinearLayout idDocLayout;

    @Override
    public void showProfile(final UserProfileDto dto) {
        // The ID type decides everything below: only an NID profile fills the form, and any other
        // or missing type leaves every field as laid out.
        documentType = dto.getBasicInfoDto().getIdType();

        if (documentType != null && documentType == BackendEnum.DocumentType.NID) {

            nameTextView.setText(dto.getBasicInfoDto().getName());

            if (dto.getBasicInfoDto().getDateOfBirth() != null)
                dobTextView.setText(DateFormat.format("dd/MM/yyyy", dto.getBasicInfoDto().getDateOfBirth()));

            if (dto.getBasicInfoDto().getIdNumber() != null)
                idNumberTextView.setText(dto.getBasicInfoDto().getIdNumber());

            // Update sends this same instance with the edited name, so onSaveSuccess reads the name
            // from the object that was sent.
            basicInfo = dto.getBasicInfoDto();
            nextButton.setText(getString(R.string.update));
            // The listener reads the name field when the button is pressed, so whatever was typed
            // after loading is saved; every other field of basicInfo is sent back as it was
            // fetched.
            nextButton.setOnClickListener(v -> {
                basicInfo.setName(nameTextView.getText().toString());
                presenter.updateBasicInfo(basicInfo);
            });

            documentType = dto.getBasicInfoDto().getIdType();
            idNumberTextView.setHint(getIdHint());
            titleTextView.setText(getInfoTitle());


            idTitleTextView.setText(getIdTitle());

            if (documentType == BackendEnum.DocumentType.NID)
                idNumberTextView.setInputType(InputType.TYPE_CLASS_NUMBER);
            else
                idNumberTextView.setInputType(InputType.TYPE_CLASS_TEXT);

            // Hide the back document for NID and driving license
            if (documentType == BackendEnum.DocumentType.NID || documentType == BackendEnum.DocumentType.DRIVING_LICENSE) {
                idDocLayout.setVisibility(View.GONE);

            }

            if (editBackImage.getVisibility() == View.VISIBLE) {
                editBackImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
            if (editFrontImage.getVisibility() == View.VISIBLE) {
                editFrontImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
            if (editSingleImage.getVisibility() == View.VISIBLE) {
                editSingleImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }

            // With no gender the radio group stays as laid out; a value outside the three listed
            // cases also checks nothing.
            if (dto.getBasicInfoDto().getGender() != null) {
                switch (dto.getBasicInfoDto().getGender()) {
                    case MALE:
                        genderGroup.check(R.id.radioMale);
                        break;
                    case FEMALE:
                        genderGroup.check(R.id.radioFemale);
                        break;
                    case OTHER:
                        genderGroup.check(R.id.radioOther);
                        break;


                }
            }

            // Guava's isNullOrEmpty treats null and "" alike; either one hides both the email
            // field and its tvEmail label, which is found through rootView.
            if (!Strings.isNullOrEmpty(basicInfo.getEmail())) {
                emailTextView.setText(basicInfo.getEmail());
            } else {
                emailTextView.setVisibility(View.GONE);
                rootView.findViewById(R.id.tvEmail).setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onSaveSuccess() {
        // The name sent with the update is written into the shared user session and persisted at
        // once, so other screens reading displayName see the new value.
        UserSession.getInstance(context).displayName = basicInfo.getName();
        UserSession.getInstance(context).save(context);
        // The same instance that was sent goes to the host; the profile activity answers with a
        // toast and goes back.
        uploadListener.onProfileUpdated(basicInfo);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Fetching starts here, after onCreateView has bound every view the callbacks write to.
        // Both requests are sent one after the other, and each handler calls setLoading(false) on
        // its own response, so the dialog is hidden by whichever response arrives first.
        if (flag.contentEquals(getString(R.string.profile))) {
            presenter.loadProfile();
            presenter.loadAddresses();
        }

    }

    @Override
    public BasicInfoUploadContract.Presenter createPresenter() {
        // The presenter gets its API caller from the fragment's context; Mosby calls this once to
        // create the presenter the fragment uses.
        return new BasicInfoPresenter(NoboPayApiCallerProvider.get(requireContext()));
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_info_upload, container, false);
        context = requireContext();
        loadingDialog = new LoadingDialog(context);
        try {
            // If the fragment has no arguments, getArguments() returns null, the call throws, and
            // the catch leaves flag at its empty value.
            flag = getArguments().getString("FLAG", flag);
        } catch (Exception e) {
            System.out.println(e);
        }
        permanentAddressView = view.findViewById(R.id.etPermanentAddress);
        idTitleTextView = view.findViewById(R.id.tv_id_title);
        titleTextView = view.findViewById(R.id.tv_title);
        docHelpTextView = view.findViewById(R.id.tv_doc_help);
        nameTextView = view.findViewById(R.id.etName);
        // The name field gets NameInputFilter; it is the one field whose text the update button
        // copies into basicInfo.
        nameTextView.setFilters(new InputFilter[]{new NameInputFilter()});
        dobTextView = view.findViewById(R.id.etDOB);
        idNumberTextView = view.findViewById(R.id.etId);
        emailTextView = view.findViewById(R.id.etEmail);
        editFrontImage = view.findViewById(R.id.imgEditFront);
        editBackImage = view.findViewById(R.id.imgEditBack);
        editSingleImage = view.findViewById(R.id.imgEditSingle);
        frontImage = view.findViewById(R.id.iv_front);
        backImage = view.findViewById(R.id.iv_back);
        singleImage = view.findViewById(R.id.iv_single);
        idDocLayout = view.findViewById(R.id.lay_idDoc2);
        LinearLayout infoLayout = view.findViewById(R.id.lay_idDocSingle);
        nextButton = view.findViewById(R.id.btnNext);
        RelativeLayout backImageLayout = view.findViewById(R.id.lay_ivback);
        RelativeLayout frontImageLayout = view.findViewById(R.id.lay_ivfront);
        genderGroup = view.findViewById(R.id.rdGrpGender);
        RadioButton radioButton1 = view.findViewById(R.id.radioMale);
        RadioButton radioButton2 = view.findViewById(R.id.radioFemale);
        RadioButton radioButton3 = view.findViewById(R.id.radioOther);

        // Outside the profile flow nothing is fetched, so the labels, help text and input type are
        // set here from documentType. This path depends on documentType being assigned before the
        // view is created.
        if (!flag.contentEquals(getString(R.string.profile))) {
            idNumberTextView.setHint(getIdHint());
            titleTextView.setText(getInfoTitle());


            idTitleTextView.setText(getIdTitle());
            switch (documentType) {
                case NID:
                    docHelpTextView.setText(getResources().getString(R.string.help_with_information_nid));
                    break;
                case PASSPORT:
                    docHelpTextView.setText(getResources().getString(R.string.help_with_information_passport));
                    break;
                case DRIVING_LICENSE:
                    docHelpTextView.setText(getResources().getString(R.string.help_with_information_dl));
                    break;
                // Any type other than NID, PASSPORT and DRIVING_LICENSE gets the generic help
                // text.
                default:
                    docHelpTextView.setText(getResources().getString(R.string.help_with_information));
                    break;
            }

            if (documentType == BackendEnum.DocumentType.NID)
                idNumberTextView.setInputType(InputType.TYPE_CLASS_NUMBER);
            else
                idNumberTextView.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        permanentAddressView.setFilters(new InputFilter[]{new AddressInputFilter()});

        // Kept so that showProfile can reach the email label, which has no field of its own.
        this.rootView = view;

        final Handler handler = new Handler();

        return rootView;
    }


    @Override
    public void showNoAddress() {
        // A dash marks that the user has no address on record, so the field is not left blank.
        permanentAddressView.setText("-");
    }

    /**
     * Maps the document type to the label above the ID number. Types other than NID,
     * DRIVING_LICENSE and PASSPORT give an empty string, so the result is never null.
     */
    @NonNull
    public final String getIdTitle() {

        switch (this.documentType) {

            case NID:
                return getResources().getString(R.string.nid_number);

            case DRIVING_LICENSE:
                return getResources().getString(R.string.dl_number);

            case PASSPORT:
                return getResources().getString(R.string.passport_number);

            default:
                return "";
        }

    }

    /**
     * Maps the document type to the ID field's hint; unmatched types give an empty hint.
     */
    @NonNull
    public final String getIdHint() {

        switch (this.documentType) {

            case NID:
                return getResources().getString(R.string.enter_nid_no);

            case DRIVING_LICENSE:
                return getResources().getString(R.string.enter_DL_no);

            case PASSPORT:
                return getResources().getString(R.string.enter_passport_no);

            default:
                return "";
        }

    }

    /**
     * Maps the document type to the section title; unmatched types give an empty title.
     */
    @NonNull
    public final String getInfoTitle() {

        switch (this.documentType) {

            case NID:
                return getResources().getString(R.string.nid_information);

            case DRIVING_LICENSE:
                return getResources().getString(R.string.dl_information);

            case PASSPORT:
                return getResources().getString(R.string.passport_information);

            default:
                return "";
        }

    }


    @Override
    public void showError(String error) {
        // Shows the server's message from a failing handler as a long toast, using the context
        // stored in onCreateView.
        Toast.makeText(context, error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries data is handled. Request code 224 fills the front
        // image and 226 the single image from extra img_uri1; 225 fills the back image from
        // img_uri2.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {

                if (requestCode == 224) {
                    Bundle bundle = data.getExtras();
                    if (bundle.get("img_uri1") != null) {
                        // Setting null first makes the ImageView reload even when the new URI
                        // equals the one it already shows.
                        frontImage.setImageURI(null);
                        frontImage.setImageURI(Uri.parse(bundle.get("img_uri1").toString()));
                    }
                }
                if (requestCode == 226) {
                    Bundle bundle = data.getExtras();
                    if (bundle.get("img_uri1") != null) {
                        singleImage.setImageURI(null);
                        singleImage.setImageURI(Uri.parse(bundle.get("img_uri1").toString()));
                    }
                }

                if (requestCode == 225) {
                    Bundle bundle = data.getExtras();
                    if (bundle.get("img_uri2") != null) {
                        backImage.setImageURI(null);
                        backImage.setImageURI(Uri.parse(bundle.get("img_uri2").toString()));
                    }
                }

                // This toast appears for any successful result with data, whatever the request
                // code.
                Toast.makeText(getActivity(), getString(R.string.updated_successfully), Toast.LENGTH_SHORT).show();

            }
        }
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            loadingDialog.show();
        } else {
            // Dismisses only a showing dialog, so when the second of the two load responses calls
            // setLoading(false) it finds the dialog hidden and does nothing.
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host does not implement UploadListener.
        // ProfileUpdateListener is checked first, so it is optional.
        uploadListener = (UploadListener) context;
        if (context instanceof ProfileUpdateListener) {
            profileUpdateListener = (ProfileUpdateListener) context;
        }
    }

    /**
     * Host callback after a successful save; it receives the BasicInfoDto that was sent to the
     * server.
     */
    public interface UploadListener {

        void onProfileUpdated(BasicInfoDto fname);
    }

    /**
     * Declares no methods; the fragment only records whether the host implements it.
     */
    public interface ProfileUpdateListener {

    }

    @Override
    public void showAddresses(List<UserAddressDto> dto) {

        // Only PERMANENT addresses are shown. With several, the last one in list order wins; with
        // none, the field keeps its current text.
        for (int i = 0; i < dto.size(); i++) {

            dto.get(i).getAddressType();

            if (dto.get(i).getAddressType() == BackendEnum.AddressType.PERMANENT) {

                permanentAddressView.setText(dto.get(i).getAddressLine());

            }
        }

    }
}
