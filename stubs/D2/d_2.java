// Stand-in for R8-renamed WorkManager code (DependencyDao_Impl's insertion adapter for the
// dependency table) as D2.d_2(database, kind). Inserts nothing.
package D2;

public class d_2 {
    public final Object database;
    public final int kind;

    public d_2(Object database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
