/*
 * Defines a protobuf-lite message with one byte-string field, numbered 1, that starts empty. A
 * shared default instance is registered with the protobuf runtime when the class loads. The
 * runtime then calls dynamicMethod with an operation code, which is mapped to an ordinal. For that
 * ordinal the method returns an initialization flag, the field layout, a new instance, a builder,
 * the default instance or a parser that is built once and then shared.
 */
package remote.proto;

public final class RetryTransaction extends com.google.protobuf.GeneratedMessageLite {
  private static volatile com.google.protobuf.Parser PARSER;
  public static final int RETRY_TRANSACTION_FIELD_NUMBER = 1;
  private static final RetryTransaction DEFAULT_INSTANCE = new RetryTransaction();
  private com.google.protobuf.ByteString retryTransaction_;

  static {
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        RetryTransaction.class, DEFAULT_INSTANCE);
  }

  public RetryTransaction() {
    // Starting from the empty byte string keeps the field non-null, so a fresh instance reads as
    // an unset field.
    retryTransaction_ = com.google.protobuf.ByteString.EMPTY;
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
          // Names the backing field the runtime reads by reflection, so it must match the field's
          // declared name.
          Object[] objects = {"retryTransaction_"};
          return new com.google.protobuf.RawMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
      case 3:
        return new RetryTransaction();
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
            synchronized (RetryTransaction.class) {
              // Reading PARSER again under the lock stops two racing threads from each creating
              // and publishing a parser.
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
}
