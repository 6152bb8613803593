package push.model;

/**
 * The value, not the declaration order, is what a() reports, so reordering constants keeps the
 * codes.
 */
public enum MessageType implements k3.c_2 {
  UNKNOWN(0),
  /**
   * データ通知
   */
  DATA_MESSAGE(1),
  /**
   * トピック通知
   */
  TOPIC(2),
  DISPLAY_NOTIFICATION(3);
  public final int value;
  private MessageType(int value) {
    this.value = value;
  }
  @Override
  public final int a() { return value; }
}
