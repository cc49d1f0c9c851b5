/*
 * Edits the user's present and permanent address lines and picks a district and thana from two
 * linked spinners. The FLAG argument selects the mode: in profile mode the fragment first loads
 * saved addresses, and showAddresses then requests districts so the spinners can be preset from
 * saved values; otherwise districts are requested straight away in onViewCreated. The presenter's
 * handlers call back into showDistricts, showAddresses, onAddressConflict, onSaveSuccess,
 * showError and setLoading. The host activity must implement UploadListener and may implement
 * ReadListener.
 */
package com.talbetro.valvovo.activities.profile.address;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import app.ui.AddressClickListener;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.addMoney.NavigationClickListener;
import com.talbetro.valvovo.activities.base.BaseFragment;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.helper.AddressInputFilter;
import com.talbetro.valvovo.helper.LoadingDialog;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum;
import com.talbetro.valvovo.nobopayDataModel.dto.common.DistrictDto;
import com.talbetro.valvovo.nobopayDataModel.dto.common.ThanaDto;
import com.talbetro.valvovo.nobopayDataModel.dto.user.AddressDto;
import com.talbetro.valvovo.nobopayDataModel.dto.user.UserAddressDto;

import java.util.ArrayList;
import java.util.List;

public class AddressUploadFragment extends BaseFragment implements AddressUploadContract.View {

    /**
     * Optional host callback, used only when the address list request ends in a conflict.
     */
    public interface ReadListener {
        void onHelpRequested();
    }

    /**
     * Required host callback; onAttach casts the host to this type.
     */
    public interface UploadListener {
        void onAddressSaved(AddressDto address);
        void onPrevious();
    }

    public ReadListener readListener;
    public UploadListener uploadListener;

    public TextView permanentAddressView, presentAddressView;

    /**
     * Passed to the host as it stands when onSaveSuccess runs.
     */
    public AddressDto address;
    public Context context;
    public LoadingDialog loadingDialog;
    public AppCompatSpinner districtSpinner, thanaSpinner;
    /**
     * Districts in spinner order minus the prompt entry, so spinner position p maps to
     * districts.get(p - 1).
     */
    public List<DistrictDto> districts;
    public ArrayAdapter districtAdapter, thanaAdapter;

    /**
     * Saved addresses filled in by showAddresses; in profile mode they preset the text fields and
     * spinner selections, with the present address taking precedence.
     */
    public UserAddressDto presentAddress, permanentAddress;

    public boolean districtsLoaded = false;

    /**
     * Created in onCreateView on the main thread; the host posts its help runnable to it, so it
     * exists only after the view has been created.
     */
    public Handler handler;
    /**
     * Stays empty unless the FLAG argument is present; it is compared with the profile string
     * resource to choose profile mode.
     */
    public String flag = "";

    /**
     * Limits the saved thana preselection to the first district selection event, so later district
     * changes reset the thana to its prompt instead.
     */
    public boolean thanaPreselected = false;
    public View rootView;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Profile mode starts with the saved addresses; districts follow from showAddresses, so
        // the addresses are known when the spinners are built.
        if (flag.contentEquals(getString(R.string.profile))) {
            ((AddressUploadContract.Presenter) presenter).loadAddresses();
        }
    }

    @Override
    public MvpPresenter createPresenter() {
        // requireContext throws if the fragment is not attached when the presenter is created.
        return new AddressUploadPresenter(NoboPayApiCallerProvider.get(requireContext()));
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_address_upload, container, false);

        context = requireContext();

        loadingDialog = new LoadingDialog(context);

        try {
            // getArguments() returns null when no arguments were set, which throws here; the
            // exception is printed and flag stays empty, selecting the non-profile mode.
            flag = getArguments().getString("FLAG", "");
        } catch (Exception exception) {
            System.out.println(exception);
        }

        handler = new Handler();

        presentAddressView = view.findViewById(R.id.etPresentAddress);
        permanentAddressView = view.findViewById(R.id.etPermanentAddress);

        thanaSpinner = view.findViewById(R.id.spinnerThana);
        districtSpinner = view.findViewById(R.id.spinnerDistrict);

        // Both address fields accept only what AddressInputFilter lets through; setFilters
        // replaces any filters the layout declared.
        presentAddressView.setFilters(new InputFilter[]{new AddressInputFilter()});
        permanentAddressView.setFilters(new InputFilter[]{new AddressInputFilter()});

        Button next = view.findViewById(R.id.btnNext);
        Button previous = view.findViewById(R.id.btnPrevious);

        next.setOnClickListener(new AddressClickListener(this, 1));

        previous.setOnClickListener(new NavigationClickListener(this, 2));

        // Profile View settings

        if (flag.contentEquals(getString(R.string.profile))) {
            // Profile mode hides the title and the back button and relabels the forward button as
            // an update action.
            view.findViewById(R.id.tv_title).setVisibility(View.GONE);
            previous.setVisibility(View.GONE);

            next.setVisibility(View.VISIBLE);
            next.setText(getString(R.string.update));
        }

        rootView = view;

        return view;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Non-profile mode loads districts at once; profile mode waits for showAddresses to
        // request them.
        if (!flag.contentEquals(getString(R.string.profile))) {
            ((AddressUploadContract.Presenter) presenter).loadDistricts();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The cast throws ClassCastException when the host does not implement UploadListener, so
        // every host must; ReadListener is type-checked first and may be absent.
        uploadListener = (UploadListener) context;

        if (context instanceof ReadListener) {
            readListener = (ReadListener) context;
        }
    }

    @Override
    public void showDistricts(List<DistrictDto> districtDTOS) {

        // A null or empty list leaves the spinners untouched and districtsLoaded false.
        if (districtDTOS == null || districtDTOS.size() <= 0) {
            return;
        }

        this.districts = districtDTOS;

        districtsLoaded = true;

        // getDistrictNames puts a prompt at position 0, so with 3 districts the adapter holds 4
        // entries.
        districtAdapter = new ArrayAdapter<>(context, R.layout.spinner_dropdown_list, getDistrictNames());
        districtAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        districtSpinner.setAdapter(districtAdapter);

        // In profile mode the saved present address presets the text and district, and the
        // permanent one is used only when no present address exists; getPosition returns -1 when
        // the saved district name is not among the entries.
        if (flag.contentEquals(getString(R.string.profile)) && presentAddress != null) {
            presentAddressView.setText(presentAddress.getAddressLine());
            districtSpinner.setSelection(districtAdapter.getPosition(presentAddress.getDistrictName()));
        } else if (flag.contentEquals(getString(R.string.profile)) && permanentAddress != null) {
            permanentAddressView.setText(permanentAddress.getAddressLine());
            districtSpinner.setSelection(districtAdapter.getPosition(permanentAddress.getDistrictName()));
        } else {
            // Without saved addresses the prompt entry is selected.
            districtSpinner.setSelection(0);
        }

        // The thana list starts empty, matching getThanaNames(0), and is filled by the district
        // listener below.
        thanaAdapter = new ArrayAdapter<>(context, R.layout.spinner_dropdown_list, getThanaNames(0));
        thanaAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        thanaSpinner.setAdapter(thanaAdapter);

        // Each district selection rebuilds the thana list for that district.
        districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // The adapter's own list is cleared and refilled, so the spinner keeps the same
                // adapter object.
                thanaAdapter.clear();
                thanaAdapter.addAll(getThanaNames(position));
                thanaAdapter.notifyDataSetChanged();
                // Position 0 shows the thana prompt, or nothing when the district prompt is
                // selected and the list is empty.
                thanaSpinner.setSelection(0);

                // The first selection event in profile mode presets the saved thana, preferring
                // the present address; setting thanaPreselected here stops the permanent-address
                // block below and every later event from overriding the user's choice.
                if (flag.contentEquals(getString(R.string.profile)) && !thanaPreselected && presentAddress != null) {
                    thanaSpinner.setSelection(thanaAdapter.getPosition(presentAddress.getThanaName()));
                    thanaPreselected = true;
                }

                // Reached with thanaPreselected still false only when no present address was
                // saved.
                if (flag.contentEquals(getString(R.string.profile)) && !thanaPreselected && permanentAddress != null) {
                    thanaSpinner.setSelection(thanaAdapter.getPosition(permanentAddress.getThanaName()));
                    thanaPreselected = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void showAddresses(List<UserAddressDto> addressDTOS) {

        // Each address is matched by type: a later entry of the same type replaces an earlier one,
        // and entries of other types are ignored. Districts are requested after the loop so the
        // saved addresses are in place before showDistricts presets the spinners.
        for (int i = 0; i < addressDTOS.size(); i++) {
            if (addressDTOS.get(i).getAddressType() == BackendEnum.AddressType.PRESENT) {
                this.presentAddress = addressDTOS.get(i);
                presentAddressView.setText(presentAddress.getAddressLine());
            }

            if (addressDTOS.get(i).getAddressType() == BackendEnum.AddressType.PERMANENT) {
                this.permanentAddress = addressDTOS.get(i);
                permanentAddressView.setText(permanentAddress.getAddressLine());
            }
        }

        ((AddressUploadContract.Presenter) presenter).loadDistricts();
    }

    /**
     * Districts are still loaded after a conflict so the form remains fillable.
     */
    @Override
    public void onAddressConflict() {
        ((AddressUploadContract.Presenter) presenter).loadDistricts();

        // Help is requested only if the host implements ReadListener.
        if (readListener != null) {
            readListener.onHelpRequested();
        }
    }

    @Override
    public void onSaveSuccess() {
        // In ProfileAddressActivity the host shows a toast and then goes back.
        uploadListener.onAddressSaved(address);
    }

    private List<String> getDistrictNames() {

        List<String> listOfDistricts = new ArrayList<>();

        // The prompt comes first, which shifts every district's spinner index up by one.
        listOfDistricts.add(getResources().getString(R.string.enter_district));

        for (DistrictDto district: districts) {
            listOfDistricts.add(district.getName());
        }

        return listOfDistricts;
    }

    public final List<String> getThanaNames(int position) {

        List<String> listOfThanas = new ArrayList<>();

        // Position 0 is the district prompt, which has no thanas, so an empty list comes back
        // without even a thana prompt.
        if (position == 0) {
            return listOfThanas;
        }

        listOfThanas.add(getResources().getString(R.string.enter_thana));

        // Spinner position 3, for example, reads districts.get(2), the third district.
        DistrictDto districtDTO = districts.get(position - 1);

        for (ThanaDto thana: districtDTO.getThanaList()) {
            listOfThanas.add(thana.getName());
        }

        return listOfThanas;
    }

    @Override
    public void showError(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            loadingDialog.show();
        } else {
            // Dismissal is guarded by isShowing, so repeated false calls, one per handler reply,
            // do nothing further.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }
}
