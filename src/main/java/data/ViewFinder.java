package data;

import android.view.View;
import android.view.ViewGroup;

import com.raldelix.appfabflix.models.Movie;

import java.util.List;

/**
 * The movies.json document of the movie template screens (its list of movies, filled by Gson), and
 * the view-binding lookup those screens use to check their layout.
 */
public class ViewFinder {
    public List<MovieGroup> dataList;

    /** One row of movies.json: its title and its movies. */
    public static class MovieGroup {
        public String title;
        public List<Movie> movies;
    }

    /**
     * The first view with the id among the children of rootView (rootView itself is not looked
     * at), or null.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(int id, View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
