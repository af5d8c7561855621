/*
 * Holds an emoji's name and integer code point, and turns the code point into the string shown for
 * that emoji.
 */
package com.dorvarex.velsanor.commonresource.widget.emoji;

public class EmojiEntity {
    private String name;
    private int unicode;

    public void setName(final String s) {
        this.name = s;
    }

    public String getName() {
        return name;
    }

    public String getEmoji() {
        // Character.toChars gives one char for code points up to 0xFFFF and a surrogate pair above
        // that, such as 0x1F600.
        return String.valueOf(Character.toChars(this.unicode));
    }

    public void setUnicode(final int i) {
        this.unicode = i;
    }

    @Override
    public String toString() {
        return "EmojiEntity{name='" + name + "', unicode=" + unicode + '}';
    }

}
