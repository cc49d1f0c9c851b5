/*
 * Acts as one click listener for two targets chosen by clickType. Type 0 expects a
 * NavigationIconObserver, and any other type expects an AddressUploadFragment; both are cast
 * without checks. On the form path, nothing is validated until the fragment's districts are
 * loaded; until then each click asks the presenter to load them. Once loaded, the fields are
 * checked one at a time. Two AddressDto objects are then built and passed to the presenter's
 * saveAddresses.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.profile.address.AddressUploadContract;
import com.talbetro.valvovo.activities.profile.address.AddressUploadFragment;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum;
import com.talbetro.valvovo.nobopayDataModel.dto.common.ThanaDto;
import com.talbetro.valvovo.nobopayDataModel.dto.user.AddressDto;

import java.util.ArrayList;

public final class AddressClickListener implements View.OnClickListener {
    public final Object target;
    public final int clickType;

    /**
     * The argument i becomes clickType and must match the kind of target passed.
     */
    public AddressClickListener(Object target, int i) {
        clickType = i;
        this.target = target;
    }

    // clickType 0: toolbar back navigation; otherwise validates and saves the address form
    @Override
    public final void onClick(View v) {
        switch (clickType) {
            case 0:
                ((NavigationIconObserver)target).activity.onBackPressed();
                break;
            default:
                AddressUploadFragment fragment = (AddressUploadFragment) target;
                // With districts not yet loaded, the click only triggers loadDistricts, and the
                // user must click again afterwards.
                if (fragment.districtsLoaded) {
                    boolean isAddressValid = true;
                    // Each address needs at least 2 characters after trimming. Checks stop at the
                    // first failure, so only one error is shown per click.
                    if (fragment.presentAddressView.getText().toString().trim().length() < 2) {
                        fragment.presentAddressView.setError(fragment.getResources().getString(R.string.enter_address));
                        isAddressValid = false;
                    } else if (fragment.permanentAddressView.getText().toString().trim().length() >= 2) {
                        // Spinner position 0 is treated as no selection, which is why list lookups
                        // below use position - 1.
                        if (fragment.districtSpinner.getSelectedItemPosition() == 0) {
                            Toast.makeText(fragment.context, fragment.getResources().getString(R.string.enter_district), 1).show();
                            isAddressValid = false;
                        } else if (fragment.thanaSpinner.getSelectedItem() == null || fragment.thanaSpinner.getSelectedItemPosition() == 0) {
                            Toast.makeText(fragment.context, fragment.getResources().getString(R.string.enter_thana), 1).show();
                            isAddressValid = false;
                        }
                    } else {
                        fragment.permanentAddressView.setError(fragment.getResources().getString(R.string.enter_address));
                        isAddressValid = false;
                    }

                    if (isAddressValid) {
                        Log.d("ssss", fragment.districts.get(fragment.districtSpinner.getSelectedItemPosition() - 1).getName() + " "
                                + ((ThanaDto) fragment.districts.get(fragment.districtSpinner.getSelectedItemPosition() - 1).getThanaList()
                                .get(fragment.thanaSpinner.getSelectedItemPosition() - 1)).getName());
                        // Both addresses are saved with the district and thana chosen on the form.
                        AddressDto presentAddress = new AddressDto();
                        // The stored address line is the raw text, not trimmed, even though
                        // validation used the trimmed length.
                        presentAddress.setAddressLine(fragment.presentAddressView.getText().toString());
                        presentAddress.setType(BackendEnum.AddressType.PRESENT);
                        // For example, district spinner position 3 reads districts.get(2), and
                        // thana position 1 reads that district's getThanaList().get(0).
                        presentAddress.setDistrictId(fragment.districts.get(fragment.districtSpinner.getSelectedItemPosition() - 1).getId());
                        presentAddress.setThanaId(((ThanaDto) fragment.districts.get(fragment.districtSpinner.getSelectedItemPosition() - 1).getThanaList().get(fragment.thanaSpinner.getSelectedItemPosition() - 1)).getId());

                        // The present address is also kept on the fragment.
                        fragment.address = presentAddress;

                        // The list order is present first, then permanent.
                        ArrayList<AddressDto> addresses = new ArrayList<>();
                        addresses.add(fragment.address);

                        AddressDto permanentAddress = new AddressDto();
                        permanentAddress.setAddressLine(fragment.permanentAddressView.getText().toString());
                        permanentAddress.setType(BackendEnum.AddressType.PERMANENT);
                        permanentAddress.setDistrictId(presentAddress.getDistrictId());
                        permanentAddress.setThanaId(presentAddress.getThanaId());
                        addresses.add(permanentAddress);

                        ((AddressUploadContract.Presenter) fragment.presenter).saveAddresses(addresses);
                    }
                } else {
                    ((AddressUploadContract.Presenter) fragment.presenter).loadDistricts();
                }
        }
    }
}
