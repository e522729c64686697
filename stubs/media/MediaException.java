// Stand-in for media3's decoder exception (MediaCodecRenderer.DecoderInitializationException) under
// the made-up name media.MediaException; the player listeners only test a cause against it.
package media;

public class MediaException extends Exception {
}
