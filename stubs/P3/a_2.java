// Stand-in for Material's R.styleable under its R8 name: s = MaterialCalendarItem.
package P3;

public final class a_2 {
    public static final int[] s = com.google.android.material.R.styleable.MaterialCalendarItem;
}
