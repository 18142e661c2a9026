// Stand-in for androidx.sqlite's SimpleSQLiteQuery: a query given as plain SQL.
package P;

public final class p_2 {
    public final String sql;

    public p_2(String sql) {
        this.sql = sql;
    }
}
