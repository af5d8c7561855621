// Stand-in for the Hummer IM SDK User id (com.syroren HMR core, not served).
package com.syroren.im.model.id;

public class User extends Identifiable {
    private final long id;

    public User(long id) {
        this.id = id;
    }

    @Override
    public long getId() {
        return id;
    }
}
