// Stand-in for the Hummer IM SDK Group id (com.syroren HMR core, not served).
package com.syroren.im.model.id;

public class Group extends Identifiable {
    private final long id;

    public Group(long id) {
        this.id = id;
    }

    @Override
    public long getId() {
        return id;
    }
}
