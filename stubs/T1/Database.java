// Stand-in for Room's RoomDatabase: its open helper, its close lock and its query call.
package T1;

import android.database.Cursor;
import android.os.CancellationSignal;

import b2.OpenHelper;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class Database {
    /** Held for reading while the database is used, for writing while it closes. */
    public final ReentrantReadWriteLock h = new ReentrantReadWriteLock();
    private final OpenHelper openHelper;

    public Database(OpenHelper openHelper) {
        this.openHelper = openHelper;
    }

    public OpenHelper f() {
        return openHelper;
    }

    public Cursor l(P.p_2 query, CancellationSignal signal) {
        return openHelper.G().database.rawQuery(query.sql, null, signal);
    }
}
