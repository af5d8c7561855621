// Stand-in for the Athena Axis service locator (not served): the contract of the generated I*$$AxisBinder classes.
package tv.athena.core.axis;

/** Builds the implementation of one service interface. */
public interface AxisProvider<T> {
    T buildAxisPoint(Class<T> clazz);
}
