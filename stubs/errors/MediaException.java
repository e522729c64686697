// Stand-in for media3's decoder exception (MediaCodecRenderer.DecoderInitializationException) under
// the made-up name errors.MediaException; the player listeners only test a cause against it.
package errors;

public class MediaException extends Exception {
}
