// Stand-in for an unidentified R8-renamed media3 event-dispatch callback: h(target, value) (see
// app.media.SwitchHandler.h).
package I1;

public interface s_2 {
    void h(r_2 target, t_2 value);
}
