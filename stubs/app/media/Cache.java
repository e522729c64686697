// Stand-in for media3's Cache interface under the name app.media's cache copies use.
package app.media;

public interface Cache {
}
