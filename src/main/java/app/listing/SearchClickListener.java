/*
 * On each click, posts an EventMessage named "GoToSearchMovie" with the stored section to the
 * default EventBus, so any subscriber for that event type receives the row position.
 */
package app.listing;

import android.view.View;

import com.raldelix.appfabflix.models.EventMessage;

import org.greenrobot.eventbus.EventBus;

public final class SearchClickListener implements View.OnClickListener {
    public final int section;

    public SearchClickListener(int section) {
        this.section = section;
    }

    @Override
    public final void onClick(View view) {
        EventBus.getDefault().post(new EventMessage("GoToSearchMovie",section));
    }
}
