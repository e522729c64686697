// Stand-in for Material's ViewUtils.RelativePadding under its R8 name: a = start, b = top,
// c = end, d = bottom.
package f4;

public class D_2 {
    public int a;
    public int b;
    public int c;
    public int d;

    public D_2(int start, int top, int end, int bottom) {
        this.a = start;
        this.b = top;
        this.c = end;
        this.d = bottom;
    }
}
