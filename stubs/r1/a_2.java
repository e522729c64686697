// Stand-in for an R8 string-concatenation outline as the obfuscated name r1.a_2: p(a, b, c) = a + b + c.
package r1;

public final class a_2 {
    private a_2() {
    }

    public static String p(String a, String b, String c) {
        return a + b + c;
    }
}
