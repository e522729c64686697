/*
 * Implements SlotListener with a callback that does nothing: kind 0 sends notifications to one
 * empty helper and every other kind to another, so no slot value has any effect.
 */
package app.browse;

import app.listener.SlotListener;

/** Listener that ignores every notification. */
public final class EmptyCallback implements SlotListener {
    public final int kind;

    public EmptyCallback(int kind) {
        this.kind = kind;
    }

    private final void clearSlot(int slot) {
    }

    private final void updateSlot(int slot) {
    }

    @Override
    public void onSlotChanged(int slot) {
        switch (kind) {
            case 0:
                clearSlot(slot);
                break;
            default:
                updateSlot(slot);
                break;
        }
    }
}
