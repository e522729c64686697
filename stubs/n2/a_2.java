// Stand-in for Lottie's FileExtension (an enum) as the obfuscated name n2.a_2: c = extension.
package n2;

import com.airbnb.lottie.network.FileExtension;

public final class a_2 {
    public final String c;

    public a_2(FileExtension extension) {
        this.c = extension.extension;
    }
}
