// Stand-in for R8-renamed GMS measurement code (a log argument that hides its value).
package I3;

public class S_2 {
    public final String a;

    public S_2(String value) {
        this.a = value;
    }

    @Override
    public String toString() {
        return a;
    }
}
