// Stand-in for the Hummer IM SDK app-session id (com.syroren HMR core, not served).
package com.syroren.im.model.id;

public class AppSession extends Identifiable {
    private final String type;
    private final long id;
    private final String extra;

    public AppSession(String type, long id, String extra) {
        this.type = type;
        this.id = id;
        this.extra = extra;
    }

    public String getType() {
        return type;
    }

    public String getExtra() {
        return extra;
    }

    @Override
    public long getId() {
        return id;
    }
}
