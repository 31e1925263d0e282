/*
 * Holds a protobuf-lite message with a string (field 1), a timestamp (field 4) and a list of
 * integers (field 6). As in the other generated messages here, a default instance is registered at
 * class load. dynamicMethod returns, per operation code, the field layout, a new instance, a
 * MessageBuilder, the default instance or a parser that is built once and shared. The getters hand
 * back the stored values, using the default timestamp when none is set.
 */
package remote.proto;

public final class WatchDocumentChange extends com.google.protobuf.GeneratedMessageLite {
  public static final int DOCUMENT_FIELD_NUMBER = 1;
  private static volatile com.google.protobuf.Parser PARSER;
  public static final int READ_TIME_FIELD_NUMBER = 4;
  public static final int REMOVED_TARGET_IDS_FIELD_NUMBER = 6;
  private static final WatchDocumentChange DEFAULT_INSTANCE = new WatchDocumentChange();
  private int bitField0_;
  private com.google.protobuf.Timestamp readTime_;
  private int removedTargetIdsMemoizedSerializedSize = -1;
  private String document_;
  private com.google.protobuf.Internal.IntList removedTargetIds_;

  static {
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        WatchDocumentChange.class, DEFAULT_INSTANCE);
  }

  public WatchDocumentChange() {
    // The string and the list start at empty values, but the timestamp stays null until it is set,
    // which is why getReadTime checks for null.
    removedTargetIds_ = com.google.protobuf.IntArrayList.EMPTY_LIST;
    document_ = "";
  }

  public static WatchDocumentChange getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Performs the generated-message operation selected by {@code method}.
   */
  @java.lang.Override
  public final Object dynamicMethod(int method) {
    switch (enums.EnumOrdinals.ordinal(method)) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        {
          // The presence-bit word comes before the backing fields, which follow in field-number
          // order 1, 4 and 6.
          Object[] objects = {"bitField0_", "document_", "readTime_", "removedTargetIds_"};
          return new com.google.protobuf.RawMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
      case 3:
        return new WatchDocumentChange();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // Lazily creates the shared parser with double-checked locking.
          com.google.protobuf.Parser parser = PARSER;
          if (parser == null) {
            com.google.protobuf.Parser created;
            synchronized (WatchDocumentChange.class) {
              // Reading PARSER again under the lock stops two racing threads from each publishing
              // their own parser.
              created = PARSER;
              if (created == null) {
                created =
                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(
                        DEFAULT_INSTANCE);
                PARSER = created;
              }
            }
            return created;
          }
          return parser;
        }
      default:
        throw new UnsupportedOperationException();
    }
  }

  public final String getDocument() {
    return document_;
  }

  /**
   * @return The read time, or the default timestamp when it is not set.
   */
  public final com.google.protobuf.Timestamp getReadTime() {
    return readTime_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : readTime_;
  }

  public final com.google.protobuf.Internal.IntList getRemovedTargetIdsList() {
    // Returns the stored list itself, which on a fresh instance is the shared empty list.
    return removedTargetIds_;
  }
}
