// Stand-in for media3's MediaCodecUtil.DecoderQueryException as the obfuscated name A0.y_2; the
// bottom-right tile listener only tests a cause against it.
package A0;

public class y_2 extends w_2 {
}
