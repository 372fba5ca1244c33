// Stand-in for WorkManager's generated work-spec DAO (work-runtime stays off the class path): work
// specs stored and looked up by id.
package data;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class WorkSpecDaoImpl {
    private final Map<String, WorkSpec> workSpecs = new ConcurrentHashMap<>();

    public void insertWorkSpec(WorkSpec workSpec) {
        workSpecs.put(workSpec.id, workSpec);
    }

    public WorkSpec getWorkSpec(String id) {
        return workSpecs.get(id);
    }
}
