/*
 * Runnable that calls one of five static methods on Room's QueryInterceptorStatement for the given
 * statement, with switching_field picking the method: values 0 to 3 map to g, r, b and m, and any
 * other value falls through to w.
 */
package unnamed;

import androidx.room.QueryInterceptorStatement;

public final class QueryInterceptorRunnable implements Runnable {
    public final QueryInterceptorStatement statement;
    public final int switching_field;

    public QueryInterceptorRunnable(QueryInterceptorStatement queryInterceptorStatement, int switching_field) {
        this.switching_field = switching_field;
        this.statement = queryInterceptorStatement;
    }

    @Override
    public final void run() {
        switch (this.switching_field) {
            case 0:
                QueryInterceptorStatement.g(this.statement);
                return;
            case 1:
                QueryInterceptorStatement.r(this.statement);
                return;
            case 2:
                QueryInterceptorStatement.b(this.statement);
                return;
            case 3:
                QueryInterceptorStatement.m(this.statement);
                return;
            default:
                QueryInterceptorStatement.w(this.statement);
                return;
        }
    }
}
