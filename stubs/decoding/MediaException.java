// Stand-in for media3's decoder exception (MediaCodecRenderer.DecoderInitializationException) under
// the made-up name decoding.MediaException; the player listeners only test a cause against it.
package decoding;

public class MediaException extends Exception {
}
