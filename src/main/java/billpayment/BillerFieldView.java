/*
 * Builds one form input for a biller UI field from its descriptor. First it decides whether the
 * input is a dropdown, a number field or a text field, then it applies the field's length limit
 * and hint. The result is exposed through view for the caller to add to the form.
 */
package billpayment;

import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talbetro.valvovo.nobopayDataModel.dto.biller.BillerUiDto;

/**
 * One input of a biller's form, built from its UI field: a labelled text field, numeric for amounts
 * and numeric data types, limited to the field's maximum length; a DROPDOWN field offers its UI
 * elements to pick from.
 */
public class BillerFieldView {
    public final BillerUiDto biller;
    public final TextInputLayout inputLayout;
    public final View view;

    public BillerFieldView(LayoutInflater inflater, BillerUiDto biller) {
        this.biller = biller;
        inputLayout = new TextInputLayout(inflater.getContext());
        // A DROPDOWN type matches in any letter case, but it needs a non-null element list;
        // without one the field falls back to a typed input.
        boolean dropdown = "DROPDOWN".equalsIgnoreCase(biller.getUiType()) && biller.getUiElements() != null;
        EditText editText = dropdown ? new MaterialAutoCompleteTextView(inputLayout.getContext())
                : new TextInputEditText(inputLayout.getContext());
        // A null data type becomes "" so that the contains checks below simply fail.
        String dataType = biller.getDataType() == null ? "" : biller.getDataType().toLowerCase();
        if (dropdown) {
            // TYPE_NULL keeps the soft keyboard closed, so the value can only come from the list.
            editText.setInputType(InputType.TYPE_NULL);
            ((MaterialAutoCompleteTextView) editText).setAdapter(new ArrayAdapter<>(inflater.getContext(),
                    android.R.layout.simple_list_item_1, biller.getUiElements()));
        } else if ("amount".equalsIgnoreCase(biller.getName()) || dataType.contains("num") || dataType.contains("decimal")) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        // A null or zero maximum leaves the input without a length limit.
        if (biller.getMaxLength() != null && biller.getMaxLength() > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(biller.getMaxLength())});
        }
        inputLayout.addView(editText);
        if (dropdown) inputLayout.setEndIconMode(TextInputLayout.END_ICON_DROPDOWN_MENU);
        // Falls back to the field name when there is no label.
        inputLayout.setHint(biller.getLabel() != null ? biller.getLabel() : biller.getName());
        // The layout, holding the edit text, is the view the form adds.
        view = inputLayout;
    }
}
