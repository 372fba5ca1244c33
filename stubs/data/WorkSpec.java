// Stand-in for WorkManager's work spec (work-runtime stays off the class path): the one record that
// ForegroundWorkRunnable reads, an id and whether the work needs the foreground.
package data;

public final class WorkSpec {
    public final String id;
    private final boolean foregroundRequired;

    public WorkSpec(String id, boolean foregroundRequired) {
        this.id = id;
        this.foregroundRequired = foregroundRequired;
    }

    public boolean isForegroundRequired() {
        return foregroundRequired;
    }
}
