/*
 * Writes the date picked in a DatePicker dialog to the registration screen's date button as
 * MM/DD/YYYY, flags the form as changed by the user, and then re-evaluates the submit button.
 */
package app.idtp.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.talbetro.valvovo.activities.idtp.registration.IdtpRegistrationActivity;

public final class BirthDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final IdtpRegistrationActivity activity;

    public BirthDateSetListener(IdtpRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        IdtpRegistrationActivity activity = this.activity;

        // DatePicker months are zero-based, so 1 is added. For example, month 0, day 5, year Y
        // shows "01/05/Y".
        activity.dateButton.setText(String.format("%02d", month + 1) + "/" + String.format("%02d", dayOfMonth) + "/" + (year));
        activity.userChanged = true;
        activity.updateSubmitButton();
    }
}
