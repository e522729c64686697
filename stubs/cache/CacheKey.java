// Stand-in for Glide's Key under the name app.net.Dispatcher.lookup takes (unused).
package cache;

import com.bumptech.glide.load.Key;

public interface CacheKey extends Key {
}
