package app.util;

import androidx.leanback.widget.HeaderItem;

/**
 * The header of a leanback row (ListRow): its name and id.
 */
public class ExactMatchFilter extends HeaderItem {
    public ExactMatchFilter(String name, int id) {
        super(id, name);
    }
}
