// Stand-in for the debug logger that EventPayloads names, stripped from the build it came from:
// naming it logs nothing, as in that build.
package debug

object DebugLogger
