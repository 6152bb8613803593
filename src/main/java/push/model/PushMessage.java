package push.model;

/**
 * An immutable message. The platform and event type are not parameters.
 */
public final class PushMessage {
  public final long id;
  public final String title;
  public final String body;
  public final MessageType messageType;
  public final PlatformType platform;
  public final String category;
  public final String link;
  public final int priority;
  public final String channel;
  public final EventType eventType;
  public final String tag;
  public final String payload;

  public PushMessage(
      long id,
      String title,
      String body,
      MessageType messageType,
      String category,
      String link,
      int priority,
      String channel,
      String tag,
      String payload) {
    this.id = id;
    this.title = title;
    this.body = body;
    this.messageType = messageType;
    // Every message built here is marked ANDROID, whatever the caller passes.
    this.platform = PlatformType.ANDROID;
    this.category = category;
    this.link = link;
    this.priority = priority;
    this.channel = channel;
    // A new message always starts as delivered. An opened state needs a different value than this
    // constructor gives.
    this.eventType = EventType.MESSAGE_DELIVERED;
    this.tag = tag;
    this.payload = payload;
  }
}
