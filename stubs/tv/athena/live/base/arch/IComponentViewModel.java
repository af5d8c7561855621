// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.base.arch;

public interface IComponentViewModel {
    /** Called when its component is created. */
    default void init() { }

    /** Called when its component is destroyed. */
    default void close() { }
}
