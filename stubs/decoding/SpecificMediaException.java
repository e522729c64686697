// Stand-in for media3's MediaCodecUtil.DecoderQueryException under the made-up name
// decoding.SpecificMediaException; the player listeners only test a cause against it.
package decoding;

public class SpecificMediaException extends MediaException {
}
