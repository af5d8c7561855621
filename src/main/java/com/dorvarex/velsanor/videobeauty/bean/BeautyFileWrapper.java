/*
 * Holds one filter's metadata and tracks how far its download and unzip have got. Equality and
 * hashing use only id, so two wrappers with the same id but different names or states count as
 * equal.
 */
package com.dorvarex.velsanor.videobeauty.bean;

import android.text.TextUtils;

import com.dorvarex.velsanor.framework.util.DontProguardClass;

import java.util.Objects;

@DontProguardClass
public class BeautyFileWrapper {
    public int groupId;
    public int id;
    public String name;
    public String md5;
    public String url;
    public String iconUrl;
    public String lutIntensity; //滤镜配置的相关内容

    public String localPath;
    /**
     * FilterDataManager fills this with the path of a .png found in the unzipped filter folder.
     */
    public String beautyFilePath;
    /**
     * state of file process
     */
    public FileState fileState = FileState.NONE;

    /**
     * A filter is usable only when it has a non-empty name and has been both downloaded and
     * unzipped (DONE).
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(name) && fileState == FileState.DONE;
    }

    /**
     * Only the class and id are compared, and hashCode agrees; groupId, name, urls and state are
     * ignored.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BeautyFileWrapper wrapper = (BeautyFileWrapper) o;
        if (id != wrapper.id) return false;
        return true;
    }

    public int hashCode() {
        return Objects.hash(id);
    }

    @Override
    public String toString() {
        // Prints only groupId and name, so the id and state are not shown in logs.
        return "BeautyFileWrapper{" +
                "groupId=" + groupId +
                ", name='" + name + '\'' +
                '}';
    }

    /**
     * state of file process
     */
    public static enum FileState {
        /**
         * nothing, not checked
         */
        NONE,
        /**
         * downloading
         */
        DOWNLAODING,
        /**
         * download finished
         */
        DOWNLODED,
        /**
         * download finished and unzipped
         */
        DONE,
        /**
         * download or unzip failed
         */
        FAIL
    }
}
