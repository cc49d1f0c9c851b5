/*
 * On a debounced click, builds a date picker on the registration screen that opens at today and
 * cannot go past today, stores it on the activity, and shows it.
 */
package app.idtp.ui;

import android.app.DatePickerDialog;
import android.os.Build;
import android.view.View;

import app.click.DebouncedClickListener;

import com.talbetro.valvovo.activities.idtp.registration.IdtpRegistrationActivity;

import java.util.Calendar;
import java.util.Objects;

public class ShowDatePickerListener extends DebouncedClickListener {
    public final IdtpRegistrationActivity activity;

    public ShowDatePickerListener(IdtpRegistrationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        IdtpRegistrationActivity activity = this.activity;
        int mode = IdtpRegistrationActivity.DEFAULT_MODE;

        Objects.requireNonNull(activity);
        // Today's day, month and year become the dialog's starting selection.
        Calendar instance = Calendar.getInstance();
        int day = instance.get(Calendar.DAY_OF_MONTH);
        int month = instance.get(Calendar.MONTH);
        int year = instance.get(Calendar.YEAR);

        // Sets the year to the value it already holds, so the calendar still holds the current
        // moment.
        instance.set(Calendar.YEAR, year);
        // From Android M on, BirthDateSetListener handles the chosen date; earlier versions use
        // LegacyBirthDateSetListener. Both write the date in the same format.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.datePickerDialog = new DatePickerDialog(activity,
                new BirthDateSetListener(activity), year,
                month, day);
        } else {
            activity.datePickerDialog = new DatePickerDialog(activity,
                new LegacyBirthDateSetListener(activity), year,
                month, day);
        }
        // Using the current time as the maximum means future dates cannot be picked.
        activity.datePickerDialog.getDatePicker().setMaxDate(instance.getTimeInMillis());
        activity.datePickerDialog.show();
    }
}
