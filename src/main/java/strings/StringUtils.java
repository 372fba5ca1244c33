package strings;

public final class StringUtils {
    private StringUtils() {
    }

    /**
     * Appends first and then second to b, and returns b's whole text.
     */
    public static String appendAndBuild(StringBuilder b, String first, String second) {
        return b.append(first).append(second).toString();
    }
}
