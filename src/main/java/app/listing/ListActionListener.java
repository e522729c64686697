package app.listing;

/**
 * The one no-argument callback of the lists: told when a row of an entry or playlist list gets or
 * loses focus (FocusHighlightListener kinds 1 and 3).
 */
public interface ListActionListener {
    void onAction();
}
