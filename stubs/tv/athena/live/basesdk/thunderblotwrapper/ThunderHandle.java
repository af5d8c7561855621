// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.basesdk.thunderblotwrapper;

import java.util.concurrent.CopyOnWriteArrayList;

/** The room's engine handle: keeps its listeners and the audio-indication switch. */
public class ThunderHandle {
    private final CopyOnWriteArrayList<AbscThunderEventListener> listeners = new CopyOnWriteArrayList<>();
    private boolean audioDataIndication;

    public void registerThunderEventListener(AbscThunderEventListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterRtcEventListener(AbscThunderEventListener listener) {
        listeners.remove(listener);
    }

    public void unRegisterAllListeners() {
        listeners.clear();
    }

    public java.util.List<AbscThunderEventListener> getListeners() {
        return listeners;
    }

    public void enableAudioDataIndication(boolean enable) {
        audioDataIndication = enable;
    }

    public boolean isAudioDataIndication() {
        return audioDataIndication;
    }
}
