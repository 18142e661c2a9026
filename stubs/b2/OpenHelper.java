// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper: hands out the database it was given.
package b2;

import android.database.sqlite.SQLiteDatabase;

public final class OpenHelper {
    private final c_2 writable;

    public OpenHelper(SQLiteDatabase database) {
        writable = new c_2(database);
    }

    /** The writable database. */
    public c_2 G() {
        return writable;
    }
}
