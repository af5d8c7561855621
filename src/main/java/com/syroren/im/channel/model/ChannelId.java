/*
 * Identifies a channel by an identity string plus a region, and two ids are equal only when both
 * parts match.
 */
package com.syroren.im.channel.model;

import androidx.annotation.NonNull;

import com.syroren.im._internals.utility.HMRContext;
import com.syroren.im._internals.utility.HMRUtils;
import com.syroren.im.model.id.Identifiable;

import java.util.regex.Pattern;

public class ChannelId extends Identifiable {

    private static final String REGEX_IDENTITY = "^[-a-zA-Z0-9_]{1,64}$";

    private final String identity;
    private final String region;

    public ChannelId(@NonNull String identity, @NonNull String region) {
        this.identity = identity;
        // A null region falls back to HMRContext.region and then to cn, so the stored region is
        // never null.
        if (region != null) {
            this.region = region;
        } else if (HMRContext.region != null) {
            this.region = HMRContext.region;
        } else {
            this.region = "cn";
        }
    }

    @Override
    public boolean valid() {
        if (identity == null) {
            return false;
        }
        return Pattern.matches(REGEX_IDENTITY, identity);
    }

    public String getIdentity() {
        return identity;
    }

    public String getRegion() {
        return region;
    }

    @Override
    public long getId() {
        if (identity == null) {
            return 0;
        }
        return HMRUtils.djbHash(identity);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChannelId roomId = (ChannelId) o;

        if (identity != null) {
            if (!identity.equals(roomId.identity)) {
                return false;
            }
        } else if (roomId.identity != null) {
            return false;
        }

        return region != null ? region.equals(roomId.region) : roomId.region == null;
    }

    @Override
    public int hashCode() {
        int result = identity != null ? identity.hashCode() : 0;
        // Combines both fields as 31 * identityHash + regionHash, which keeps it consistent with
        // equals.
        result = 31 * result + (region != null ? region.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ChannelId{" +
                "identity='" + identity + '\'' +
                ", region='" + region + '\'' +
                '}';
    }

}
