package state;

/**
 * The multi-view layout a player left when it entered full mode, handed back with the exit
 * request so the panes can be restored.
 */
public final class MultiViewState {
}
