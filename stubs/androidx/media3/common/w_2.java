// Stand-in for media3 Format as the obfuscated name androidx.media3.common.w_2: built from a v_2
// (Format.Builder) and holding the real Format.
package androidx.media3.common;

public final class w_2 {
    public final Format format;

    public w_2(v_2 builder) {
        this.format = new Format.Builder().setSampleMimeType(builder.m).build();
    }
}
