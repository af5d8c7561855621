// Stand-in for the Athena Sly event bus (not served): marker of the messages posted on it.
package tv.athena.core.sly

interface SlyMessage
