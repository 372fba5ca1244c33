// Stand-in for WorkManager's ListenableWorker (work-runtime stays off the class path): only the
// result kind that the worker stand-ins hand out.
package androidx.work;

public abstract class ListenableWorker {
    public enum Result {
        RETRY;

        public static Result retry() {
            return RETRY;
        }
    }
}
