/*
 * Wraps CursorAdapter and mirrors its current cursor in the public field cursor. Both constructors
 * and changeCursor keep that field in step with the superclass.
 */
package adapter;

import android.content.Context;
import android.database.Cursor;
import android.widget.CursorAdapter;

/**
 * A suggestion list's adapter over a cursor, which it keeps as cursor; its first column must be
 * "_id".
 */
public abstract class BaseCursorAdapter extends CursorAdapter {
    public Cursor cursor;

    public BaseCursorAdapter(Context context, Cursor cursor, boolean autoRequery) {
        super(context, cursor, autoRequery);
        this.cursor = cursor;
    }

    public BaseCursorAdapter(Context context, Cursor cursor, int flags) {
        super(context, cursor, flags);
        this.cursor = cursor;
    }

    @Override
    public void changeCursor(Cursor cursor) {
        // The field is updated before the superclass call, which closes the previous cursor, so
        // afterwards it always holds the new cursor.
        this.cursor = cursor;
        super.changeCursor(cursor);
    }
}
