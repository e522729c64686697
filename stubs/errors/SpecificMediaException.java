// Stand-in for media3's MediaCodecUtil.DecoderQueryException under the made-up name
// errors.SpecificMediaException; the player listeners only test a cause against it.
package errors;

public class SpecificMediaException extends MediaException {
}
