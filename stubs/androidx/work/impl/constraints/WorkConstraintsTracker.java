// Stand-in for WorkManager's constraints tracker (work-runtime stays off the class path): it keeps
// the work specs whose constraints it tracks, replaced as a whole.
package androidx.work.impl.constraints;

import java.util.ArrayList;
import java.util.List;

import data.WorkSpec;

public class WorkConstraintsTracker {
    private final List<WorkSpec> tracked = new ArrayList<>();

    public synchronized void replace(Iterable<WorkSpec> workSpecs) {
        tracked.clear();
        for (WorkSpec workSpec : workSpecs) {
            tracked.add(workSpec);
        }
    }

    public synchronized List<WorkSpec> getTracked() {
        return new ArrayList<>(tracked);
    }
}
