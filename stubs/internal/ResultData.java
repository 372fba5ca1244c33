// Stand-in for the result type of a library folded into ResultHolder (not on the class path).
package internal;

public interface ResultData {
}
