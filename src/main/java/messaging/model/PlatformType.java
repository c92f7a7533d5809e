/*
 * Platform kinds with fixed int codes 0 to 3, returned by a().
 */
package messaging.model;

public enum PlatformType implements y9.c_2 {
  UNKNOWN_OS(0),
  ANDROID(1),
  IOS(2),
  WEB(3);

  public final int value;

  PlatformType(int i) {
    this.value = i;
  }

  @Override // y9.c_2
  public final int a() {
    return this.value;
  }
}
