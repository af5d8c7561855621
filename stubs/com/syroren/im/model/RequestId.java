// Stand-in for the Hummer IM SDK request id (com.syroren HMR core, not served).
package com.syroren.im.model;

public final class RequestId {
    private final long id;

    public RequestId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RequestId && ((RequestId) o).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }

    @Override
    public String toString() {
        return "RequestId{" + id + "}";
    }
}
