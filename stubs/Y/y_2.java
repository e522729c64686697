// Stand-in for androidx.datastore's InitializerApi (datastore is not on the class path):
// a(initializer) = updateData. Used by app.net.NetworkHelper.runMigrations (unused).
package Y;

public interface y_2 {
    Object a(Object initializer);
}
