// Stand-in for WorkManager's database (work-runtime stays off the class path): it holds the one
// DAO that ForegroundWorkRunnable reads.
package androidx.work.impl;

import data.WorkSpecDaoImpl;

public class WorkDatabase {
    private final WorkSpecDaoImpl workSpecDao = new WorkSpecDaoImpl();

    public WorkSpecDaoImpl workSpecDao() {
        return workSpecDao;
    }
}
