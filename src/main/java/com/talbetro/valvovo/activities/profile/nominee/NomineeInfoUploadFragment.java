/*
 * Shows a nominee form made of a relation spinner built from the NomineeRelation enum and three
 * text fields, and sends the filled-in form to the presenter as a request when Next is tapped. A
 * "FLAG" argument equal to the profile string switches it to edit mode: the title and Previous
 * button are hidden, Next reads as update, and the current nominee is loaded once the activity
 * exists. Presenter results come back through the View methods, which pass success, back
 * navigation and help requests to the host activity through the two listener interfaces captured
 * in onAttach.
 */
package com.talbetro.valvovo.activities.profile.nominee;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.base.BaseFragment;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.helper.LoadingDialog;
import com.talbetro.valvovo.helper.NameInputFilter;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.NomineeRelation;
import com.talbetro.valvovo.nobopayDataModel.dto.registration_model.NomineeInfoRequestDto;
import com.talbetro.valvovo.nobopayDataModel.dto.user.NomineeDto;

import java.util.ArrayList;

public class NomineeInfoUploadFragment extends BaseFragment<NomineeInfoUploadContract.View, NomineeInfoUploadContract.Presenter>
        implements NomineeInfoUploadContract.View {

    public Context context;
    public EditText nidEditText, nameEditText, phoneEditText;
    public ArrayAdapter relationAdapter;
    public AppCompatSpinner relationSpinner;
    public LoadingDialog loadingDialog;
    public UploadListener uploadListener;
    /**
     * Stays empty unless a FLAG argument is supplied, and an empty flag keeps the form in
     * registration mode.
     */
    public String flag = "";
    public View rootView;
    /**
     * Created in onCreateView, so it is bound to the main thread's looper; the host activity posts
     * to it to move focus after a help request.
     */
    public Handler handler;
    public ReadListener readListener;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading waits until here so the views built in onCreateView exist before showNominee
        // fills them; without the profile flag the form starts empty.
        if (flag.contentEquals(getString(R.string.profile))) {
            presenter.loadNominee();
        }
    }

    @Override
    public NomineeInfoUploadContract.Presenter createPresenter() {
        // The presenter talks to the server only through the API caller obtained for this context.
        return new NomineeInfoUploadPresenter(
                NoboPayApiCallerProvider.get(requireContext()));
    }

    @Nullable
    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_upload_nominee_information, container, false);
        context = requireContext();
        loadingDialog = new LoadingDialog(context);

        // With no arguments set, getArguments() returns null, and the resulting exception is
        // caught here, which leaves flag empty.
        try{
            flag = getArguments().getString("FLAG", "");
        }catch (Exception ex){
            System.out.println(ex);
        }
        handler = new Handler();

        relationSpinner = rootView.findViewById(R.id.spinnerRelationship);
        // Builds one row per enum constant in declaration order, which the Next handler relies on
        // to map a position back to a relation.
        ArrayList<String> relationNames = new ArrayList<>();
        for (EnumConstant.NomineeRelation relation : EnumConstant.NomineeRelation.values()) {
            relationNames.add(relation.getRelationName());
        }
        relationAdapter = new ArrayAdapter<>(context, R.layout.spinner_dropdown_list, relationNames);
        relationAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        relationSpinner.setAdapter(relationAdapter);

        nidEditText = rootView.findViewById(R.id.etNID);
        nameEditText = rootView.findViewById(R.id.etNomineeName);
        phoneEditText = rootView.findViewById(R.id.etNomineePhoneNumber);
        nameEditText.setFilters(new InputFilter[]{new NameInputFilter()});

        rootView.findViewById(R.id.btnNext).setOnClickListener(new NextClickListener());
        rootView.findViewById(R.id.btnPrevious).setOnClickListener(new PreviousClickListener());

        // Edit mode reuses the same layout and simply hides the registration-only parts.
        if (flag.contentEquals(getString(R.string.profile))) {
            ((android.view.View) rootView.findViewById(R.id.tv_title)).setVisibility(android.view.View.GONE);
            ((Button) rootView.findViewById(R.id.btnNext)).setText(getString(R.string.update));
            rootView.findViewById(R.id.btnPrevious).setVisibility(android.view.View.GONE);
        }

        return rootView;
    }

    @Override
    public void showNominee(NomineeDto nomineeDto) {
        // Finds the row whose text equals the relation's name; ArrayAdapter.getPosition returns -1
        // when no row matches.
        relationSpinner.setSelection(((ArrayAdapter<String>) relationSpinner.getAdapter()).getPosition(nomineeDto.getRelation().getRelationName()));
        nidEditText.setText(nomineeDto.getIdNumber());
        nameEditText.setText(nomineeDto.getName());
        phoneEditText.setText(nomineeDto.getMobile());
    }

    @Override
    public void onUpdateSuccess() {
        uploadListener.onUpdateSuccess();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void setLoading(boolean visible) {
        // Dismisses only when the dialog is showing, so a hide with no earlier show does nothing.
        if(visible) {
            loadingDialog.show();
        } else{
            if(loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    private class NextClickListener implements View.OnClickListener {
        @Override
        public void onClick(android.view.View view) {

            // Spinner rows follow the enum order, so the selected position is the relation.
            EnumConstant.NomineeRelation relation = EnumConstant.NomineeRelation.values()[relationSpinner.getSelectedItemPosition()];
            String id = nidEditText.getText().toString();
            String name = nameEditText.getText().toString();
            String phone = phoneEditText.getText().toString();

            // The same request shape serves both registration and profile edits.
            NomineeInfoRequestDto nomineeInfoRequestDto = new NomineeInfoRequestDto();
            nomineeInfoRequestDto.setRelation(relation);
            nomineeInfoRequestDto.setIdNumber(id);
            nomineeInfoRequestDto.setName(name);
            nomineeInfoRequestDto.setMobile(phone);

            presenter.updateNominee(nomineeInfoRequestDto);
        }
    }

    private class PreviousClickListener implements View.OnClickListener {
        @Override
        public void onClick(android.view.View view) {
            uploadListener.onPreviousClicked();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host activity to implement UploadListener or attaching throws
        // ClassCastException; ReadListener is optional and left null otherwise.
        uploadListener = (UploadListener) context;
        if (context instanceof ReadListener)
            readListener = (ReadListener) context;
    }

    @Override
    public void showHelp() {
        // Reached when loading the nominee fails with the help error code.
        readListener.onHelpRequested();
    }

    public interface UploadListener{
        void onUpdateSuccess();
        void onPreviousClicked();
    }

    public interface ReadListener{
        void onHelpRequested();
    }
}
