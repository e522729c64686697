/*
 * Thread-local whose per-thread starting value depends on kind. Kind 0 gives a Picasso- name
 * builder, 1 a Random, and 2 an HTTP-style GMT date format. Kinds 3 and 4 give true and false, and
 * any other kind gives 0L.
 */
package imaging;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

public final class ThreadLocalValue extends ThreadLocal {
    public final int kind;

    public ThreadLocalValue(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object initialValue() {
       switch(kind) {
           case 0:
               return new StringBuilder("Picasso-");
           case 1:
               return new Random();
           case 2:
               // Each thread gets its own format because SimpleDateFormat is not thread-safe.
               // Non-lenient parsing rejects out-of-range fields instead of rolling them over.
               DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
               format.setLenient(false);
               format.setTimeZone(X5.b_2.e);
               return format;
           case 3:
               return true;
           case 4:
               return false;
           default:
               return 0L;
       }
    }
}
