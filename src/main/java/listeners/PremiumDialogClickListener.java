/*
 * Both buttons first close the premium dialog if it is set. Action 0 then opens the Real-Debrid
 * premium page in WebViewActivity, and any other action finishes the phone screen.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.raldelix.appfabflix.App;
import com.raldelix.appfabflix.rd.RealDebridActivityPhone;
import com.raldelix.appfabflix.ui.WebViewActivity;

/**
 * Buttons of the Real-Debrid "premium required" dialog (phone): 0 OK opens the premium page, 1
 * cancel closes the dialog and the screen.
 */
public final class PremiumDialogClickListener implements View.OnClickListener {
    public final RealDebridActivityPhone activity;
    public final int action;

    public PremiumDialogClickListener(RealDebridActivityPhone activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.premiumDialog != null) {
            this.activity.premiumDialog.dismiss();
        }
        if (this.action == 0) {
            Intent intent = new Intent(this.activity, WebViewActivity.class);
            intent.putExtra("url_adress", App.route("https://real-debrid.com/premium"));
            intent.putExtra("title", "Real Debrid");
            // The screen is not finished here, so it stays under the web view and, with its dialog
            // closed, is shown again on return.
            this.activity.startActivity(intent);
        } else {
            this.activity.finish();
        }
    }
}
