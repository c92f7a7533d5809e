/*
 * Messaging event kinds with fixed int codes 0 to 2, returned by a().
 */
package messaging.model;

public enum MessagingEventType implements y9.c_2 {
  UNKNOWN_EVENT(0),
  MESSAGE_DELIVERED(1),
  MESSAGE_OPEN(2);

  public final int value;

  MessagingEventType(int i) {
    this.value = i;
  }

  @Override // y9.c_2
  public final int a() {
    return this.value;
  }
}
