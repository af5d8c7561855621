// Stand-in for the Athena KLog API (not served), garbled name of the log file order: newest first.
package tv.athena.klog.hide.u1134

import tv.athena.klog.hide.util.LogFileComparator

class u7b72 : LogFileComparator()
