// Stand-in for the Athena size utilities (not served): dp to pixels as an extension.
package tv.athena.util.common

fun Float.dpFloat2Int(): Int = SizeUtils.dp2px(this)
