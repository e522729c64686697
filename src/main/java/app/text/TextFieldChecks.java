package app.text;

import android.widget.EditText;

/**
 * Static checks on the text of an input field, used by the connect and add-playlist forms.
 */
public final class TextFieldChecks {
    private TextFieldChecks() {
    }

    /** True when the field holds nothing but blanks. */
    public static boolean isEmpty(EditText field) {
        return field.getText().toString().trim().length() == 0;
    }

    public static boolean contains(EditText field, String part) {
        return field.getText().toString().contains(part);
    }

    public static boolean startsWith(EditText field, String prefix) {
        return field.getText().toString().startsWith(prefix);
    }

    /** The three parts joined in order, e.g. a request address around an id. */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
