// Stand-in for the outside servers the app calls, for tests and local runs (not app code).
// Small media bodies made in code: silent AAC audio in MPEG-TS, MP4 and Matroska, HLS
// playlists, and plain PNG pictures for logos, posters and cast photos.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Media {
    static final int RATE = 44100;
    static final int SEGMENT_SECONDS = 10;
    /** One silent AAC-LC stereo frame (1024 samples), as players insert for gaps. */
    private static final byte[] SILENT = {0x21, 0x00, 0x49, (byte) 0x90, 0x02, 0x19, 0x00, 0x23, (byte) 0x80};
    /** AudioSpecificConfig: AAC-LC, 44.1 kHz, 2 channels. */
    private static final byte[] ASC = {0x12, 0x10};

    private Media() {}

    private static long frameAt(double seconds) { return (long) Math.floor(seconds * RATE / 1024); }

    // ---- HLS ----------------------------------------------------------------------------------

    /** A live window of three segments ending at the current one; numbers grow with the clock. */
    static String liveHls(String segmentName, long nowSec) {
        long last = nowSec / SEGMENT_SECONDS;
        StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS
                + "\n#EXT-X-MEDIA-SEQUENCE:" + (last - 2) + "\n");
        for (long n = last - 2; n <= last; n++) b.append("#EXTINF:").append(SEGMENT_SECONDS).append(".0,\n").append(segmentName).append("?seg=").append(n).append('\n');
        return b.toString();
    }

    /** A finished playlist covering totalSeconds; segment numbers start at firstSegment. */
    static String vodHls(String segmentName, long firstSegment, long totalSeconds) {
        long count = Math.max(1, (totalSeconds + SEGMENT_SECONDS - 1) / SEGMENT_SECONDS);
        StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS
                + "\n#EXT-X-PLAYLIST-TYPE:VOD\n#EXT-X-MEDIA-SEQUENCE:0\n");
        for (long n = 0; n < count; n++) b.append("#EXTINF:").append(SEGMENT_SECONDS).append(".0,\n").append(segmentName).append("?seg=").append(firstSegment + n).append('\n');
        return b.append("#EXT-X-ENDLIST\n").toString();
    }

    // ---- MPEG-TS ------------------------------------------------------------------------------

    private static final int PMT_PID = 0x1000, AUDIO_PID = 0x100;

    /** Segment n of a continuous silent stream: PAT, PMT, then ADTS audio in PES packets with PTS. */
    static byte[] tsSegment(long n) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int cc = (int) (n & 15);
        psi(out, 0, cc, new byte[]{0x00, (byte) 0xB0, 13, 0x00, 0x01, (byte) 0xC1, 0x00, 0x00, 0x00, 0x01,
                (byte) (0xE0 | PMT_PID >> 8), (byte) PMT_PID});
        psi(out, PMT_PID, cc, new byte[]{0x02, (byte) 0xB0, 18, 0x00, 0x01, (byte) 0xC1, 0x00, 0x00,
                (byte) (0xE0 | AUDIO_PID >> 8), (byte) AUDIO_PID, (byte) 0xF0, 0x00,
                0x0F, (byte) (0xE0 | AUDIO_PID >> 8), (byte) AUDIO_PID, (byte) 0xF0, 0x00});
        // Frame bounds come from absolute time, so segments join without gaps: segment 0 holds
        // frames 0 to 429 (floor(441000 / 1024) = 430), segment 1 holds frames 430 to 860, and
        // each PES below carries up to 32 of them.
        long first = frameAt(n * (double) SEGMENT_SECONDS), end = frameAt((n + 1) * (double) SEGMENT_SECONDS);
        int acc = 0;
        for (long f = first; f < end; f += 32) {
            int frames = (int) Math.min(32, end - f);
            // Timestamps advance by 1024 * 90000 / 44100 per frame from a start of 90000 and are
            // masked to 33 bits, so frame 32 gets 90000 + 66873 = 156873.
            long pts = (90000L + f * 1024L * 90000L / RATE) & 0x1FFFFFFFFL;
            ByteArrayOutputStream pes = new ByteArrayOutputStream();
            int len = 8 + frames * (7 + SILENT.length);
            pes.write(0); pes.write(0); pes.write(1); pes.write(0xC0);
            pes.write(len >> 8); pes.write(len); pes.write(0x80); pes.write(0x80); pes.write(5);
            pes.write((int) (0x21 | ((pts >> 29) & 0x0E))); pes.write((int) (pts >> 22));
            pes.write((int) (0x01 | ((pts >> 14) & 0xFE))); pes.write((int) (pts >> 7)); pes.write((int) (0x01 | ((pts << 1) & 0xFE)));
            for (int k = 0; k < frames; k++) { pes.writeBytes(adtsHeader(SILENT.length)); pes.writeBytes(SILENT); }
            acc = packetize(out, pes.toByteArray(), acc, pts - 9000);
        }
        return out.toByteArray();
    }

    private static byte[] adtsHeader(int payload) {
        int len = payload + 7;
        return new byte[]{(byte) 0xFF, (byte) 0xF1, 0x50, (byte) (0x80 | (len >> 11)), (byte) (len >> 3), (byte) (((len & 7) << 5) | 0x1F), (byte) 0xFC};
    }

    private static void psi(ByteArrayOutputStream out, int pid, int cc, byte[] section) {
        byte[] p = new byte[188];
        java.util.Arrays.fill(p, (byte) 0xFF);
        p[0] = 0x47; p[1] = (byte) (0x40 | pid >> 8); p[2] = (byte) pid; p[3] = (byte) (0x10 | cc); p[4] = 0;
        System.arraycopy(section, 0, p, 5, section.length);
        int crc = crc32mpeg(section);
        for (int k = 0; k < 4; k++) p[5 + section.length + k] = (byte) (crc >>> (24 - 8 * k));
        out.writeBytes(p);
    }

    /** Splits one PES into 188-byte packets; the first carries a PCR, the last is stuffed. */
    private static int packetize(ByteArrayOutputStream out, byte[] data, int cc, long pcr) {
        int pos = 0;
        boolean first = true;
        while (pos < data.length) {
            int remaining = data.length - pos;
            int afLen = -1; // -1: no adaptation field
            // The first packet always gets an adaptation field of at least 7 bytes to hold the
            // PCR. Later packets get one only as stuffing: with 100 bytes left, afLen is 83 and
            // the payload is the full 100. With 183 left, afLen is 0, a lone length byte that the
            // afLen > 0 test below leaves without flags.
            if (first) afLen = Math.max(7, 183 - remaining);
            else if (remaining < 184) afLen = 183 - remaining;
            int payload = afLen < 0 ? 184 : 183 - afLen;
            byte[] p = new byte[188];
            p[0] = 0x47; p[1] = (byte) ((first ? 0x40 : 0) | AUDIO_PID >> 8); p[2] = (byte) AUDIO_PID;
            p[3] = (byte) ((afLen < 0 ? 0x10 : 0x30) | (cc++ & 15));
            int w = 4;
            if (afLen >= 0) {
                p[w++] = (byte) afLen;
                if (afLen > 0) {
                    p[w++] = (byte) (first ? 0x10 : 0x00);
                    if (first) {
                        long base = Math.max(0, pcr);
                        p[w++] = (byte) (base >> 25); p[w++] = (byte) (base >> 17); p[w++] = (byte) (base >> 9);
                        p[w++] = (byte) (base >> 1); p[w++] = (byte) (((base & 1) << 7) | 0x7E); p[w++] = 0;
                    }
                    while (w < 5 + afLen) p[w++] = (byte) 0xFF;
                }
            }
            System.arraycopy(data, pos, p, w, payload);
            pos += payload;
            first = false;
            out.writeBytes(p);
        }
        return cc;
    }

    private static int crc32mpeg(byte[] data) {
        int crc = 0xFFFFFFFF;
        for (byte b : data) {
            crc ^= (b & 0xFF) << 24;
            for (int k = 0; k < 8; k++) crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
        }
        return crc;
    }

    // ---- MP4 ----------------------------------------------------------------------------------

    /** An MP4 file (moov before mdat) holding the given seconds of silent AAC. */
    static byte[] mp4(int seconds) {
        int frames = (int) frameAt(seconds);
        byte[] ftyp = box("ftyp", cat(ascii("isom"), i32(512), ascii("isomiso2mp41")));
        // The first pass only measures moov. Every field in it has a fixed width, so the second
        // pass has the same length and can point stco past ftyp, moov and the 8-byte mdat header
        // at the first frame.
        byte[] moov = mp4Moov(frames, 0);
        moov = mp4Moov(frames, ftyp.length + moov.length + 8);
        byte[] data = new byte[frames * SILENT.length];
        for (int k = 0; k < frames; k++) System.arraycopy(SILENT, 0, data, k * SILENT.length, SILENT.length);
        return cat(ftyp, moov, box("mdat", data));
    }

    private static byte[] mp4Moov(int frames, int dataOffset) {
        int ms = (int) (frames * 1024L * 1000 / RATE);
        byte[] matrix = cat(i32(0x10000), i32(0), i32(0), i32(0), i32(0x10000), i32(0), i32(0), i32(0), i32(0x40000000));
        byte[] mvhd = box("mvhd", cat(i32(0), i32(0), i32(0), i32(1000), i32(ms), i32(0x10000), i16(0x100), new byte[10], matrix, new byte[24], i32(2)));
        byte[] tkhd = box("tkhd", cat(i32(3), i32(0), i32(0), i32(1), i32(0), i32(ms), new byte[8], i16(0), i16(0), i16(0x100), i16(0), matrix, i32(0), i32(0)));
        byte[] mdhd = box("mdhd", cat(i32(0), i32(0), i32(0), i32(RATE), i32(frames * 1024), i16(0x55C4), i16(0)));
        byte[] hdlr = box("hdlr", cat(i32(0), i32(0), ascii("soun"), new byte[12], ascii("SoundHandler\0")));
        byte[] esds = box("esds", cat(i32(0),
                new byte[]{0x03, 25, 0x00, 0x01, 0x00, 0x04, 17, 0x40, 0x15, 0x00, 0x00, 0x00},
                i32(128000), i32(128000), new byte[]{0x05, 2}, ASC, new byte[]{0x06, 1, 0x02}));
        byte[] mp4a = box("mp4a", cat(new byte[6], i16(1), new byte[8], i16(2), i16(16), i16(0), i16(0), i32(RATE << 16), esds));
        byte[] stbl = box("stbl", cat(
                box("stsd", cat(i32(0), i32(1), mp4a)),
                box("stts", cat(i32(0), i32(1), i32(frames), i32(1024))),
                box("stsc", cat(i32(0), i32(1), i32(1), i32(frames), i32(1))),
                box("stsz", cat(i32(0), i32(SILENT.length), i32(frames))),
                box("stco", cat(i32(0), i32(1), i32(dataOffset)))));
        byte[] minf = box("minf", cat(box("smhd", cat(i32(0), i32(0))),
                box("dinf", box("dref", cat(i32(0), i32(1), box("url ", i32(1))))), stbl));
        return box("moov", cat(mvhd, box("trak", cat(tkhd, box("mdia", cat(mdhd, hdlr, minf))))));
    }

    private static byte[] box(String type, byte[] body) { return cat(i32(body.length + 8), ascii(type), body); }

    // ---- Matroska -----------------------------------------------------------------------------

    /** A Matroska file holding the given seconds of silent AAC in one-second clusters. */
    static byte[] mkv(int seconds) {
        int frames = (int) frameAt(seconds);
        byte[] header = ebml(0x1A45DFA3, cat(ebml(0x4286, u(1)), ebml(0x42F7, u(1)), ebml(0x42F2, u(4)), ebml(0x42F3, u(8)),
                ebml(0x4282, ascii("matroska")), ebml(0x4287, u(4)), ebml(0x4285, u(2))));
        byte[] info = ebml(0x1549A966, cat(ebml(0x2AD7B1, u(1000000)), ebml(0x4489, f64(frames * 1024.0 * 1000 / RATE)),
                ebml(0x4D80, ascii("stubserver")), ebml(0x5741, ascii("stubserver"))));
        byte[] track = ebml(0xAE, cat(ebml(0xD7, u(1)), ebml(0x73C5, u(1)), ebml(0x83, u(2)), ebml(0x86, ascii("A_AAC")),
                ebml(0x63A2, ASC), ebml(0xE1, cat(ebml(0xB5, f64(RATE)), ebml(0x9F, u(2))))));
        ByteArrayOutputStream clusters = new ByteArrayOutputStream();
        for (int f = 0; f < frames; ) {
            long clusterMs = f * 1024L * 1000 / RATE;
            ByteArrayOutputStream blocks = new ByteArrayOutputStream();
            blocks.writeBytes(ebml(0xE7, u(clusterMs)));
            // 43 frames span 43 * 1024 / 44100 ≈ 0.998 s, so each cluster covers just under a
            // second and every block's offset from the cluster time fits its 16-bit field.
            for (int k = 0; k < 43 && f < frames; k++, f++) {
                int rel = (int) (f * 1024L * 1000 / RATE - clusterMs);
                blocks.writeBytes(ebml(0xA3, cat(new byte[]{(byte) 0x81}, i16(rel), new byte[]{(byte) 0x80}, SILENT)));
            }
            clusters.writeBytes(ebml(0x1F43B675, blocks.toByteArray()));
        }
        return cat(header, ebml(0x18538067, cat(info, ebml(0x1654AE6B, track), clusters.toByteArray())));
    }

    /** An element: its id bytes, an 8-byte size, the body. */
    private static byte[] ebml(int id, byte[] body) {
        int idLen = id > 0xFFFFFF ? 4 : id > 0xFFFF ? 3 : id > 0xFF ? 2 : 1;
        byte[] out = new byte[idLen + 8 + body.length];
        for (int k = 0; k < idLen; k++) out[k] = (byte) (id >>> (8 * (idLen - 1 - k)));
        // Sizes always use the 8-byte form, a 0x01 marker followed by seven bytes of length, so no
        // element needs its size width chosen. Ids take as many bytes as their value needs;
        // 0x4286, for example, takes two.
        out[idLen] = 0x01;
        for (int k = 1; k < 8; k++) out[idLen + k] = (byte) ((long) body.length >>> (8 * (7 - k)));
        System.arraycopy(body, 0, out, idLen + 8, body.length);
        return out;
    }

    private static byte[] u(long v) {
        byte[] b = new byte[8];
        for (int k = 0; k < 8; k++) b[k] = (byte) (v >>> (56 - 8 * k));
        return b;
    }

    private static byte[] f64(double v) { return u(Double.doubleToLongBits(v)); }

    // ---- PNG ----------------------------------------------------------------------------------

    /** A plain PNG of one colour taken from the name, so each logo or poster looks different. */
    static byte[] png(String name, int w, int h) {
        int hash = name.hashCode();
        byte r = (byte) (64 + (hash & 0x7F)), g = (byte) (64 + ((hash >> 8) & 0x7F)), bl = (byte) (64 + ((hash >> 16) & 0x7F));
        byte[] raw = new byte[h * (1 + 3 * w)];
        for (int y = 0; y < h; y++) {
            int o = y * (1 + 3 * w);
            for (int x = 0; x < w; x++) {
                boolean band = y > h * 2 / 5 && y < h * 3 / 5; // a lighter band across the middle
                raw[o + 1 + 3 * x] = band ? (byte) 230 : r;
                raw[o + 2 + 3 * x] = band ? (byte) 230 : g;
                raw[o + 3 + 3 * x] = band ? (byte) 230 : bl;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        d.end();
        return cat(new byte[]{(byte) 0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A},
                chunk("IHDR", cat(i32(w), i32(h), new byte[]{8, 2, 0, 0, 0})), chunk("IDAT", z.toByteArray()), chunk("IEND", new byte[0]));
    }

    private static byte[] chunk(String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(ascii(type));
        crc.update(data);
        return cat(i32(data.length), ascii(type), data, i32((int) crc.getValue()));
    }

    // ---- bytes --------------------------------------------------------------------------------

    private static byte[] i32(int v) { return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v}; }

    private static byte[] i16(int v) { return new byte[]{(byte) (v >>> 8), (byte) v}; }

    private static byte[] ascii(String s) { return s.getBytes(StandardCharsets.ISO_8859_1); }

    private static byte[] cat(byte[]... parts) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        for (byte[] p : parts) o.writeBytes(p);
        return o.toByteArray();
    }
}
