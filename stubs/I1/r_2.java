// Stand-in for an unidentified R8-renamed media3 event target whose methods app.media.SwitchHandler.h
// calls by kind (c, f, d with a t_2; b and e without).
package I1;

public interface r_2 {
    void b();

    void c(t_2 value);

    void d(t_2 value);

    void e();

    void f(t_2 value);
}
