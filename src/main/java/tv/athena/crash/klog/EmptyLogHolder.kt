/*
 * Declares an empty public class with no members or behavior.
 */
package tv.athena.crash.klog

public class EmptyLogHolder
