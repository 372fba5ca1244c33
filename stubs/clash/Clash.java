// Stand-in for the gomobile-generated clash.Clash package class (the Go core is not served): touching
// it loads the native library that holds the ClashStartOptions objects (built from
// stubs/clash/clash_jni.c by the pom's "clash-jni" step). The library path comes from the system
// property "clash.library" (set for the tests by surefire); without it the library "clashjni" is
// looked up on java.library.path.
package clash;

public abstract class Clash {
    static {
        String path = System.getProperty("clash.library");
        if (path != null) {
            System.load(path);
        } else {
            System.loadLibrary("clashjni");
        }
    }

    private Clash() {
    }

    /** Runs the class initialiser (loading the library) once; later calls do nothing. */
    public static void touch() {
    }
}
