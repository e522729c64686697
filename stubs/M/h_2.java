// Stand-in for an unidentified R8-renamed Spannable type that app.net.NetworkHelper.isSupportedSequence
// tests with instanceof (unused).
package M;

import android.text.Spannable;

public interface h_2 extends Spannable {
}
