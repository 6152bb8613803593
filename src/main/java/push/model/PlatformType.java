package push.model;

/**
 * Codes run from 0 for an unknown OS up to 3 for the web.
 */
public enum PlatformType implements k3.c_2 {
  UNKNOWN_OS(0),
  ANDROID(1),
  IOS(2),
  WEB(3);
  public final int value;
  private PlatformType(int value) {
    this.value = value;
  }
  @Override
  public final int a() { return value; }
}
