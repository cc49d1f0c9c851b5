/*
 * Does the same as BirthDateSetListener. ShowDatePickerListener uses it on Android versions before
 * M. It writes the picked date to the registration screen's date button as MM/DD/YYYY, marks the
 * form changed, and refreshes the submit button.
 */
package app.idtp.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.talbetro.valvovo.activities.idtp.registration.IdtpRegistrationActivity;

public final class LegacyBirthDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final IdtpRegistrationActivity activity;

    public LegacyBirthDateSetListener(IdtpRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        IdtpRegistrationActivity activity = this.activity;

        // The month is zero-based, so month 11, day 31 is shown as "12/31/" followed by the year.
        activity.dateButton.setText(String.format("%02d", month + 1) + "/" + String.format("%02d", dayOfMonth) + "/" + (year));
        activity.userChanged = true;
        activity.updateSubmitButton();
    }
}
