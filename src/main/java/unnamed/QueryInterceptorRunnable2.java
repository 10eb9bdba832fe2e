/*
 * Defers a Room query-interceptor call to run so it can be handed to an executor. Kind 0 calls
 * QueryInterceptorDatabase.R, and any other kind calls QueryInterceptorDatabase.S. Each receives
 * the captured database, the SupportSQLiteQuery and the QueryInterceptorProgram, in that order.
 */
package unnamed;

import androidx.room.QueryInterceptorDatabase;
import androidx.room.QueryInterceptorProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class QueryInterceptorRunnable2 implements Runnable {
    public final QueryInterceptorDatabase database;
    public final int kind;
    public final QueryInterceptorProgram query;
    public final SupportSQLiteQuery sqliteBindings;

    public QueryInterceptorRunnable2(QueryInterceptorDatabase database, SupportSQLiteQuery sqliteBindings, QueryInterceptorProgram query, int kind) {
        this.kind = kind;
        this.database = database;
        this.sqliteBindings = sqliteBindings;
        this.query = query;
    }

    @Override
    public final void run() {
        int i = this.kind;
        SupportSQLiteQuery supportSQLiteQuery = this.sqliteBindings;
        QueryInterceptorProgram queryInterceptorProgram = this.query;
        switch (i) {
            case 0:
                QueryInterceptorDatabase.R(this.database, supportSQLiteQuery, queryInterceptorProgram);
                return;
            default:
                QueryInterceptorDatabase.S(this.database, supportSQLiteQuery, queryInterceptorProgram);
                return;
        }
    }
}
