// Stand-in for library code that R8 merged into app.dispatch4.MultiHandler (the bottom-navigation listener of ActivityChannels as that merged code reads it).
package viewmodel;

import navigation.ItemSelectedListener;

public class ChannelsNavigationListener implements ItemSelectedListener {
    public Object activity;
}
