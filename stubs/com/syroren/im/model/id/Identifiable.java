// Stand-in for the Hummer IM SDK identity base (com.syroren HMR core, not served).
package com.syroren.im.model.id;

public abstract class Identifiable {
    public abstract long getId();

    public boolean valid() {
        return getId() > 0;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((Identifiable) o).getId() == getId();
    }

    @Override
    public int hashCode() {
        return Long.hashCode(getId()) * 31 + getClass().hashCode();
    }

    @Override
    public String toString() {
        String s = IDFactory.makeString(this);
        return s != null ? s : getClass().getSimpleName() + "_" + getId();
    }
}
