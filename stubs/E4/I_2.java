// Stand-in for Picasso's Utils under its R8 name: a = the shared thread-name StringBuilder.
package E4;

public final class I_2 {
    public static final StringBuilder a = new StringBuilder();
}
