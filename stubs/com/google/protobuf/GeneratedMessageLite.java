// Stand-in for protobuf-lite's message base that no job reaches: keeps the registered default instances.
package com.google.protobuf;

import java.util.HashMap;

public abstract class GeneratedMessageLite {
    static final HashMap<Class<?>, GeneratedMessageLite> defaultInstances = new HashMap<>();

    public static void registerDefaultInstance(Class<?> type, GeneratedMessageLite instance) {
        defaultInstances.put(type, instance);
    }

    public abstract Object dynamicMethod(int method);

    /** The builder base: holds the default instance. */
    public static class Builder {
        public final GeneratedMessageLite defaultInstance;

        public Builder(GeneratedMessageLite defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }

    public static class DefaultInstanceBasedParser implements Parser {
        public final GeneratedMessageLite defaultInstance;

        public DefaultInstanceBasedParser(GeneratedMessageLite defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }
}
