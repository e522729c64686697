package app.adapters;

/**
 * Told which row of the EPG hour strip was clicked (OptionsAdapter with ClickDispatcher kind 0);
 * the row index is the hour of the day.
 */
public interface DayOffsetListener {
    void select(int offset);
}
