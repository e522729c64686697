// Stand-in for media3's decoder exception (MediaCodecRenderer.DecoderInitializationException) as
// the obfuscated name A0.w_2; the bottom-right tile listener only tests a cause against it.
package A0;

public class w_2 extends Exception {
}
