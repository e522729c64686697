// Stand-in for an R8-renamed internal class of play-services-measurement built with an int
// (new g2_2(16)) by app.net.NetworkHelper.call().
package S4;

public final class g2_2 implements Z1_2 {
    public final int value;

    public g2_2(int value) {
        this.value = value;
    }
}
