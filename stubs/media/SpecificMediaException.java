// Stand-in for media3's MediaCodecUtil.DecoderQueryException under the made-up name
// media.SpecificMediaException; the player listeners only test a cause against it.
package media;

public class SpecificMediaException extends MediaException {
}
