// Stand-in for media3's DefaultExtractorsFactory.ExtensionLoader (private) as the obfuscated name
// B0.j: k() = the extension extractor's constructor, looked up by class name (throws
// ClassNotFoundException when the extension is absent).
package B0;

import java.lang.reflect.Constructor;

public class j {
    public final String className;
    public final Class[] parameterTypes;

    public j(String className, Class... parameterTypes) {
        this.className = className;
        this.parameterTypes = parameterTypes;
    }

    public Constructor k() throws ClassNotFoundException, NoSuchMethodException {
        return Class.forName(className).getConstructor(parameterTypes);
    }
}
