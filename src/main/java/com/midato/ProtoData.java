/*
 * Pairs a payload byte array with a protocol type name that defaults to "yyp"; getters turn a null
 * array into an empty one and a null type into "yyp", and equality compares array contents rather
 * than references.
 */
package com.midato;

import android.os.Build;

import androidx.annotation.RequiresApi;

import java.util.Arrays;
import java.util.Objects;

public class ProtoData {
    
    public static final String PROTO_TYPE_YYP = "yyp";
    
    private byte[] mData;
    private String mProto = PROTO_TYPE_YYP;

    public ProtoData(String proto, byte[] data) {
        this.mData = data;
        this.mProto = proto;
    }

    public ProtoData(byte[] data) {
        // The one-argument form leaves the type at its "yyp" field initializer.
        mData = data;
    }

    public byte[] getData() {
        return mData == null ? "".getBytes() : mData;
    }

    public void setData(byte[] data) {
        this.mData = data;
    }

    public String getProto() {
        return mProto == null ? PROTO_TYPE_YYP : mProto;
    }

    public void setProto(String proto) {
        mProto = proto;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProtoData)) return false;

        ProtoData protoData = (ProtoData) o;

        return Arrays.equals(this.getData(), protoData.getData())
                && Objects.equals(this.getProto(), protoData.getProto());
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public int hashCode() {
        int result = Objects.hash(this.getProto());
        // For empty data Arrays.hashCode gives 1, so the result is 31 * (31 + proto hash) + 1,
        // consistent with the content-based equals.
        result = 31 * result + Arrays.hashCode(this.getData());
        return result;
    }

    @Override
    public String toString() {
        return String.format("ProtoData{mData=%s, mProto=%s}", Arrays.toString(mData), mProto);
    }
}
