package links;

/**
 * Told which row of a list was tapped or long-pressed (RecyclerItemTouchListener).
 */
public interface LinkSelectionListener {
    void onItemClick(int position);

    void onItemLongClick(int position);
}
