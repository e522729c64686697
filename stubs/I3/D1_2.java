// Stand-in for R8-renamed GMS measurement code (a trigger URI waiting for registration):
// c = the URI, d = its timestamp, f = its source.
package I3;

public class D1_2 {
    public String c;
    public long d;
    public int f;
}
