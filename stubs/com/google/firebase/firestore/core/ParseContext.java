// Stand-in for Cloud Firestore (parse context): adds paths to the accumulator's mask and gives the context of a child path.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.model.BasePath;

public final class ParseContext {
    public final ParseAccumulator accumulator;
    public final BasePath path;

    public ParseContext(ParseAccumulator accumulator, BasePath path) {
        this.accumulator = accumulator;
        this.path = path;
    }

    public void addToFieldMask(BasePath path) {
        accumulator.fieldMask.add(path);
    }

    public ParseContext childContext(BasePath path) {
        return new ParseContext(accumulator, path);
    }
}
