package remote.proto;

public final class MessageBuilder extends com.google.protobuf.F_2 {
  /**
   * @param message The default instance of the message this builder creates.
   */
  public MessageBuilder(com.google.protobuf.GeneratedMessageLite message) {
    super(message);
  }
}
