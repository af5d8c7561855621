// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.basesdk.thunderblotwrapper;

/** Engine-wide event callback: a ThunderHandle shared by the preview users. */
public class AthLiveThunderEventCallback extends ThunderHandle {
}
