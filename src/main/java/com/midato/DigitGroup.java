/*
 * Mutable holder pairing two longs, a type and an id; equality and hashing use exactly these two
 * fields, so changing either while the instance sits in a hashed collection loses it.
 */
package com.midato;

import android.os.Build;

import androidx.annotation.RequiresApi;

import java.util.Objects;

public class DigitGroup {
    private long mType;
    private long mId;

    public DigitGroup(long type, long id) {
        mType = type;
        mId = id;
    }

    public long getType() {
        return mType;
    }

    public void setType(long type) {
        mType = type;
    }

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DigitGroup)) return false;

        DigitGroup eo = (DigitGroup) o;
        return this.getType() == eo.getType()
                && this.getId() == eo.getId();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public int hashCode() {
        // Objects.hash boxes both longs, so equal pairs such as (1, 2) and (1, 2) always share a
        // hash code.
        return Objects.hash(getType(), getId());
    }

    @Override
    public String toString() {
        return "DigitGroup{" +
                "mType=" + mType +
                ", mId=" + mId +
                '}';
    }
}
