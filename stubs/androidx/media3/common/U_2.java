// Stand-in for media3 MimeTypes as the obfuscated name androidx.media3.common.U_2:
// o(mimeType) = MimeTypes.normalizeMimeType.
package androidx.media3.common;

public final class U_2 {
    private U_2() {
    }

    public static String o(String mimeType) {
        return MimeTypes.normalizeMimeType(mimeType);
    }
}
