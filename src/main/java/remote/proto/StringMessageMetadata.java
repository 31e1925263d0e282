package remote.proto;

public abstract class StringMessageMetadata {
  /** Default map entry with string keys and message values. */
  public static final com.google.protobuf.MapEntryLite stringMessageMetadata =
      new com.google.protobuf.MapEntryLite(
          com.google.protobuf.WireFormat.FieldType.STRING,
          com.google.protobuf.WireFormat.FieldType.MESSAGE,
          MapValue.getDefaultInstance());
}
