// Stand-in for androidx.sqlite's SupportSQLiteDatabase: the transaction calls, on a real SQLiteDatabase.
package b2;

import android.database.sqlite.SQLiteDatabase;

public final class c_2 {
    public final SQLiteDatabase database;

    public c_2(SQLiteDatabase database) {
        this.database = database;
    }

    public void b() {
        database.beginTransactionNonExclusive();
    }

    public void n() {
        database.setTransactionSuccessful();
    }

    public void g() {
        database.endTransaction();
    }

    public boolean i() {
        return database.inTransaction();
    }
}
