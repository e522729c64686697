// Stand-in for emoji2's EmojiTextWatcher (restricted) as the obfuscated name g0.k_2. Without
// emoji2 on the class path it changes no text.
package g0;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class k_2 implements TextWatcher {
    public final EditText editText;

    public k_2(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
