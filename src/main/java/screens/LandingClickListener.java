package screens;

import android.content.Intent;
import android.view.View;

import com.raldelix.appfabflix.firstpage.LandingPageActivity;
import com.raldelix.appfabflix.ui.ActivityUsers;
import com.raldelix.appfabflix.ui.SearchActivity;

/**
 * The top-menu icons of the older TV home (LandingPageActivity): 0 home (already shown), 1 the
 * profile icon opens the accounts screen, 2 the search box opens the search screen.
 */
public final class LandingClickListener implements View.OnClickListener {
    public final LandingPageActivity activity;
    public final int action;

    public LandingClickListener(LandingPageActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 1:
                this.activity.startActivity(new Intent(this.activity, ActivityUsers.class));
                return;
            case 2:
                this.activity.startActivity(new Intent(this.activity, SearchActivity.class));
                return;
            default:
                return;
        }
    }
}
