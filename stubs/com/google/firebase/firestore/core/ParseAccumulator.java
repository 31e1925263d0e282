// Stand-in for Cloud Firestore (parse accumulator): collects the field mask and transforms of one update.
package com.google.firebase.firestore.core;

import java.util.ArrayList;
import java.util.HashSet;

public final class ParseAccumulator {
    public final int dataSource;
    public final HashSet fieldMask = new HashSet();
    public final ArrayList fieldTransforms = new ArrayList();

    public ParseAccumulator(int dataSource) {
        this.dataSource = dataSource;
    }

    public ParseContext rootContext() {
        return new ParseContext(this, null);
    }
}
