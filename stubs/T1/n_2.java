// Stand-in for Room's InvalidationTracker: the log of invalidated table ids on the real database, the
// pending-refresh flag, the flag-reset statement and the observers.
package T1;

import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

import k.ObserverMap;

public final class n_2 {
    public final Database a;
    /** True while a refresh is pending. */
    public final AtomicBoolean f = new AtomicBoolean(false);
    /** Resets every invalidated flag. */
    public b2.j_2 h;
    public final ObserverMap j = new ObserverMap();

    public n_2(Database a) {
        this.a = a;
        SQLiteDatabase database = a.f().G().database;
        database.execSQL("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
        h = new b2.j_2(database.compileStatement("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1"));
    }

    /** Whether the tracker can run: its database is open. */
    public boolean a() {
        return a.f().G().database.isOpen();
    }
}
