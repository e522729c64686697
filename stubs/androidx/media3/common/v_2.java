// Stand-in for media3 Format.Builder as the obfuscated name androidx.media3.common.v_2
// (TvPlayerFragment, epg.EpgActivity): field m = sampleMimeType; w_2(builder) builds the Format.
package androidx.media3.common;

public final class v_2 {
    public String m;
}
