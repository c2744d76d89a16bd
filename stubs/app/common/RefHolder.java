// Stand-in for sqlite-framework's FrameworkSQLiteOpenHelper.DBRefHolder (internal to that
// library): holds the wrapped database of an open helper.
package app.common;

import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public final class RefHolder {
    public final int kind;
    public FrameworkSQLiteDatabase db;

    public RefHolder(int kind, FrameworkSQLiteDatabase db) {
        this.kind = kind;
        this.db = db;
    }

    /** The wrapper of this database, made once. */
    public FrameworkSQLiteDatabase wrap(SQLiteDatabase database) {
        if (db == null || !db.isDelegate(database)) {
            db = new FrameworkSQLiteDatabase(database);
        }
        return db;
    }
}
