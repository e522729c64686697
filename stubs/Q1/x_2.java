/*
 * Passes each call straight to Room's RoomSQLiteQuery.acquire and
 * CursorUtil.getColumnIndexOrThrow, androidx.core's Preconditions or Material's MaterialResources,
 * with a taking its two arguments in the other order and wrapping the acquired query in q.
 */
package Q1;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.Cursor;

import androidx.core.util.Preconditions;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import app.invalidation.q;

import com.google.android.material.resources.MaterialResources;

/**
 * Stand-in for two Room helpers under their short names: a = RoomSQLiteQuery.acquire (argument
 * count first), l = CursorUtil.getColumnIndexOrThrow.
 */
public final class x_2 {
    private x_2() {
    }

    public static q a(int argCount, String sql) {
        return new q(RoomSQLiteQuery.acquire(sql, argCount));
    }

    public static int l(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /** Preconditions.checkArgument(expression, message). */
    public static void b(boolean expression, String message) {
        Preconditions.checkArgument(expression, message);
    }

    /** Preconditions.checkArgumentNonnegative(value). */
    public static int c(int value) {
        return Preconditions.checkArgumentNonnegative(value);
    }

    /** Material's MaterialResources.getColorStateList(context, attributes, index). */
    public static ColorStateList j(Context context, TypedArray attributes, int index) {
        return MaterialResources.getColorStateList(context, attributes, index);
    }
}
