/*
 * Creates open helpers for the WorkManager database by passing the stored context and each
 * requested configuration to WorkDatabase.Companion.a and returning its result.
 */
package unnamed;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.work.impl.WorkDatabase;

public final class WorkDbOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
  public final Context context;

  public WorkDbOpenHelperFactory(Context context) {
    this.context = context;
  }

  @Override
  public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
      WorkDatabase.Companion companion = WorkDatabase.Companion;
      return companion.a(context, configuration);
  }
}
