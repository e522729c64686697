// Stand-in for an unidentified R8-renamed media3 type passed through app.media.SwitchHandler.h
// (kinds 20-22) to I1.r_2.
package I1;

public interface t_2 {
}
