package app.listener;

/**
 * Told when one numbered slot changes.
 */
public interface SlotListener {
    void onSlotChanged(int slot);
}
