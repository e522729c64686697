/*
 * Bundles many unrelated callback contracts into one object whose final kind, fixed at
 * construction, picks the behaviour of each method that switches on it. Row header labels, row
 * click handling, media source setup, event consumption and error-to-result mapping branch on
 * kind. The extractor factory, ID3 frame predicate, search close and failure callbacks act the
 * same for every kind. Kind 0 is the shared instance exposed through DefaultHolder, and since no
 * method changes the object's own state, one instance can serve every caller of its kind.
 */
package app.media;

import android.net.Uri;

import androidx.appcompat.widget.SearchView;
import androidx.leanback.widget.i0_2;
import androidx.leanback.widget.l0_2;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.u0_2;

import app.browse.CatalogBrowseFragment;

import com.raldelix.appfabflix.movies.ui.MovieMainActivity;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;
import com.raldelix.appfabflix.phone.ui.MainActivityPhone;
import com.raldelix.appfabflix.tv.ui.MainTvActivity;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import p1.s0_2;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import I1.s_2;
import I1.t_2;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.text.SubtitleParser;
import e5.a_2;
import h5.e_2;

public final class SwitchHandler implements DefaultHolder, a_2, ExtractorsFactory, i0_2,
        androidx.leanback.widget.n_2, p4.l_2, s_2, SearchView.OnCloseListener, com.google.android.gms.tasks.OnFailureListener, Id3Decoder.FramePredicate {

    // Selects which of the shared callback behaviours this instance performs.
    public final int kind;

    public SwitchHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void a(p4.g_2 rowHeaderView, int position) {
        // Kind 19 labels three movie header positions, and every other kind labels four catalogue
        // positions. A position outside those ranges leaves the header untouched. For example,
        // kind 0 at position 3 gets "Free", while kind 19 at position 3 gets no label.
        switch (kind) {
            case 19: {
                int i = MovieMainActivity.currentPage;
                switch (position) {
                    case 0:
                        rowHeaderView.a("Home");
                        break;
                    case 1:
                        rowHeaderView.a("Genres");
                        break;
                    case 2:
                        rowHeaderView.a("Favorites");
                        break;
                }
                break;
            }
            default: {
                int i = MainActivityPhone.currentPage;
                switch (position) {
                    case 0:
                        rowHeaderView.a("All");
                        break;
                    case 1:
                        rowHeaderView.a("Movies");
                        break;
                    case 2:
                        rowHeaderView.a("Shows");
                        break;
                    case 3:
                        rowHeaderView.a("Free");
                        break;
                }
                break;
            }
        }
    }

    @Override
    public void f(l0_2 viewHolder, Object item, u0_2 rowViewHolder, Object rowObject) {
        switch (kind) {
            // Kind 17 casts rowObject to Row, so a row of another type throws ClassCastException
            // here.
            case 17: {
                Row row = (Row) rowObject;
                int i = CatalogBrowseFragment.baseCode;
                boolean ignoredCheck = item instanceof MyM3UEntry;
                break;
            }
            default:
                boolean ignoredCheck = item instanceof MyM3UEntry;
                break;
        }
    }

    @Override
    public boolean onClose() {
        int i = MainTvActivity.DEFAULT_INDEX;
        // Returning false lets the SearchView carry out its default close handling instead of
        // consuming the event.
        return false;
    }

    @Override
    public Extractor[] createExtractors() {
        // Both overloads return an empty array, so this factory offers no extractor for any input,
        // whatever the URI or headers.
        return new Extractor[0];
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return new Extractor[0];
    }

    @Override
    public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean cea608Support) {
        // The flag and parser factory below are ignored; returning this only keeps builder-style
        // call chains working.
        return this;
    }

    @Override
    public ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory subtitleParserFactory) {
        return this;
    }

    @Override
    public boolean evaluate(int ptsOrder, int startOffsetUs, int endOffsetUs, int positionOffsetMs, int maximumIndex) {
        // Returning false for any arguments makes the decoder reject every ID3 frame.
        return false;
    }

    @Override
    public void h(I1.r_2 sourceFactory, t_2 positionHolder) {
        // Kinds 20, 21 and 22 pass positionHolder to three different methods of sourceFactory.
        // Kind 23 and the default call methods that take no argument, so kind 0 ends up calling
        // e().
        switch (kind) {
            case 20:
                sourceFactory.c(positionHolder);
                break;
            case 21:
                sourceFactory.f(positionHolder);
                break;
            case 22:
                sourceFactory.d(positionHolder);
                break;
            case 23:
                sourceFactory.b();
                break;
            default:
                sourceFactory.e();
                break;
        }
    }

    @Override
    public void accept(Object t) {
        switch (kind) {
            default: {
                // The cast is the only step, so an argument of another type throws
                // ClassCastException, while null passes the cast.
                s0_2 daoEvent = (s0_2) t;
                break;
            }
        }
    }

    public Object createSource(Object error) {
        // The cast runs before any switch, so every kind throws ClassCastException for an argument
        // that is not a Throwable.
        Throwable throwable = (Throwable) error;
        // Every kind ends in a branch that builds the same result from s0_2.a() and 1. For
        // example, kind 8 matches none of the first three switches and falls to the default of the
        // last one.
        switch (kind) {
            case 1: {
                s0_2 daoEvent = s0_2.a();
                int i = c5.a_2.c;
                return new e_2(daoEvent, 1);
            }
            case 2: {
                s0_2 daoEvent = s0_2.a();
                int i = c5.a_2.c;
                return new e_2(daoEvent, 1);
            }
            case 3: {
                s0_2 daoEvent = s0_2.a();
                int i = c5.a_2.c;
                return new e_2(daoEvent, 1);
            }
        }
        switch (kind) {
            case 4: {
                s0_2 daoEvent = s0_2.a();
                int i = c5.a_2.c;
                return new e_2(daoEvent, 1);
            }
            case 5: {
                s0_2 daoEvent = s0_2.a();
                int i = c5.a_2.c;
                return new e_2(daoEvent, 1);
            }
            case 6: {
                s0_2 daoEvent = s0_2.a();
                int i = c5.a_2.c;
                return new e_2(daoEvent, 1);
            }
            case 7: {
                s0_2 daoEvent = s0_2.a();
                int i = c5.a_2.c;
                return new e_2(daoEvent, 1);
            }
        }
        switch (kind) {
            case 9: {
                s0_2 daoEvent = s0_2.a();
                int i = c5.a_2.c;
                return new e_2(daoEvent, 1);
            }
            case 10: {
                s0_2 daoEvent = s0_2.a();
                int i = c5.a_2.c;
                return new e_2(daoEvent, 1);
            }
            case 11: {
                s0_2 daoEvent = s0_2.a();
                int i = c5.a_2.c;
                return new e_2(daoEvent, 1);
            }
        }
        switch (kind) {
            case 12: {
                s0_2 daoEvent = s0_2.a();
                int i = c5.a_2.c;
                return new e_2(daoEvent, 1);
            }
            default: {
                s0_2 daoEvent = s0_2.a();
                int i = c5.a_2.c;
                return new e_2(daoEvent, 1);
            }
        }
    }

    @Override
    public void onFailure(Exception exception) {
    }

    public String getCacheKey(androidx.media3.datasource.DataSpec dataSpec) {
        // A non-null key always wins; the URI text is the key only when key is null.
        String string = dataSpec.key;
        // For example, a spec whose key is "movie-1" caches under "movie-1" whatever its URI is.
        return string == null ? dataSpec.uri.toString() : string;
    }

    // Loads the optional FLAC or MIDI extractor by reflection.
    public Constructor getExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Only kind 14 tries FLAC and may return null. Every other kind skips the switch and
        // returns the MIDI no-argument constructor. A missing class or method reaches the caller
        // as the declared checked exception.
        switch (kind) {
            case 14:
                // isAvailable is static, so invoke gets a null target; Boolean.TRUE.equals treats
                // a null or non-Boolean result as unavailable.
                boolean library = Boolean.TRUE.equals(
                        Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                                .getMethod("isAvailable")
                                .invoke(null));
                if(library) {
                    Class<? extends Extractor> extractor =
                            Class.forName("androidx.media3.decoder.flac.FlacExtractor")
                                    .asSubclass(Extractor.class);
                    // The FLAC constructor taking one int is returned, so callers must supply that
                    // argument when they instantiate it.
                    Constructor<? extends Extractor> construct = extractor.getConstructor(int.class);
                    return construct;
                } else {
                    // Null here means the native FLAC library reported itself unavailable, so
                    // callers must check for it before calling newInstance.
                    return null;
                }
        }
        Class<? extends Extractor> extractor =
                Class.forName("androidx.media3.decoder.midi.MidiExtractor")
                        .asSubclass(Extractor.class);
        Constructor<? extends Extractor> construct = extractor.getConstructor();
        return construct;
    }
}
