package remote.proto;

public final class MessageBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {
  /**
   * @param message The default instance of the message this builder creates.
   */
  public MessageBuilder(com.google.protobuf.GeneratedMessageLite message) {
    super(message);
  }
}
