// Stand-in for an unidentified library class with a no-argument constructor, kept as a shared
// instance by app.platform.SharedHolder (unused).
package common;

public final class SharedItem {
}
