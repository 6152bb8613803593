package push.model;

/**
 * Each constant carries the integer sent on the wire, and a() exposes that number rather than the
 * ordinal.
 */
public enum EventType implements k3.c_2 {
  UNKNOWN_EVENT(0),
  /**
   * メッセージ配信済みイベント
   */
  MESSAGE_DELIVERED(1),
  /**
   * メッセージ開封済みイベント
   */
  MESSAGE_OPEN(2);
  public final int value;
  private EventType(int value) {
    this.value = value;
  }
  @Override
  public final int a() { return value; }
}
