// Stand-in for androidx.sqlite's SupportSQLiteStatement, on a real SQLiteStatement.
package b2;

import android.database.sqlite.SQLiteStatement;

public final class j_2 {
    private final SQLiteStatement statement;

    public j_2(SQLiteStatement statement) {
        this.statement = statement;
    }

    /** Runs the UPDATE or DELETE and gives the number of rows it changed. */
    public int b() {
        return statement.executeUpdateDelete();
    }
}
