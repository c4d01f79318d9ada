package com.elrania.tig.util.validator;

import android.content.Context;
import android.util.Patterns;
import android.widget.EditText;

import com.elrania.tig.R;

public class Validator {

    /**
     * Marks every blank field with an error and focuses the first one. True when none is blank.
     */
    public static boolean validateFields(Context context, EditText[] fields) {
        boolean valid = true;
        for (EditText field : fields) {
            if (field.getText().toString().trim().isEmpty()) {
                field.setError(context.getString(R.string.field_required));
                if (valid) {
                    field.requestFocus();
                }
                valid = false;
            }
        }
        return valid;
    }

    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * A local number such as 08031234567, or the same number as 2348031234567 or +2348031234567.
     */
    public static boolean validatePhoneNumber(EditText phoneView) {
        return phoneView.getText().toString().trim().matches("(0|\\+?234)\\d{10}");
    }
}
