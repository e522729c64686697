// Stand-in for Room's RoomDatabase as the obfuscated name x1.n_2:
// b() = assertNotSuspendingTransaction().
package x1;

import androidx.room.RoomDatabase;

public abstract class n_2 extends RoomDatabase {
    public void b() {
        assertNotSuspendingTransaction();
    }
}
