// Stand-in for the Hummer IM SDK id factory (com.syroren HMR core, not served): registered
// extensions turn ids to strings and back.
package com.syroren.im.model.id;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class IDFactory {
    public interface Extension {
        Identifiable makeId(String id);

        String makeString(Identifiable identifiable);

        IDType makeType(Identifiable identifiable);
    }

    private static final List<Extension> EXTENSIONS = new CopyOnWriteArrayList<>();

    private IDFactory() {
    }

    public static void registerExtension(Extension extension) {
        if (extension != null) EXTENSIONS.add(extension);
    }

    public static Identifiable makeId(String id) {
        if (id == null) return null;
        for (Extension e : EXTENSIONS) {
            Identifiable r = e.makeId(id);
            if (r != null) return r;
        }
        return null;
    }

    public static String makeString(Identifiable identifiable) {
        if (identifiable == null) return null;
        for (Extension e : EXTENSIONS) {
            String r = e.makeString(identifiable);
            if (r != null) return r;
        }
        return null;
    }

    public static IDType makeType(Identifiable identifiable) {
        if (identifiable == null) return null;
        if (identifiable instanceof ChatRoom) return IDType.CHAT_ROOM;
        for (Extension e : EXTENSIONS) {
            IDType r = e.makeType(identifiable);
            if (r != null) return r;
        }
        return null;
    }
}
