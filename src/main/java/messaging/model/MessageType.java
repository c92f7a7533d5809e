/*
 * Message kinds with fixed int codes 0 to 3, returned by a().
 */
package messaging.model;

public enum MessageType implements y9.c_2 {
  UNKNOWN(0),
  DATA_MESSAGE(1),
  TOPIC(2),
  DISPLAY_NOTIFICATION(3);

  public final int value;

  MessageType(int i) {
    this.value = i;
  }

  @Override // y9.c_2
  public final int a() {
    return this.value;
  }
}
