// Stand-in for Picasso's Action (package-private) under its R8 name; only a type here (held by
// imaging.ActionReference).
package E4;

public abstract class n_2 {
}
