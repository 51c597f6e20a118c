// Stand-in for Firestore (not served; its server cannot be had): a "/"-separated resource path.
package model;

import java.util.ArrayList;
import java.util.List;

public final class CollectionPath {
    public final List segments;

    private CollectionPath(List segments) {
        this.segments = segments;
    }

    public static CollectionPath fromString(String path) {
        List segments = new ArrayList();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return new CollectionPath(segments);
    }

    public String canonical() {
        return String.join("/", segments);
    }
}
