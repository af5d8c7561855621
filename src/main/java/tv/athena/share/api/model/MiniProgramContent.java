package tv.athena.share.api.model;

import android.net.Uri;

/**
 * A WeChat mini program to share: the web page for old clients (uri), the program's original id
 * (label), its page path (name) and its type (index: 0 release, 1 test, 2 preview).
 */
public class MiniProgramContent implements ShareMedia {
    private final Uri uri;
    private final String label;
    private final String name;
    private final int index;

    public MiniProgramContent(Uri uri, String label, String name, int index) {
        this.uri = uri;
        this.label = label;
        this.name = name;
        this.index = index;
    }

    public Uri getUri() {
        return uri;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public int getIndex() {
        return index;
    }
}
