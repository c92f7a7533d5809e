/*
 * Holds a channel number with its on/off flag; equals and hashCode use only the channel, so two
 * states of one channel with different flags count as the same key in sets and maps.
 */
package device;

public final class ChannelState {
   public final int channel;
   public boolean on;

   public ChannelState(int channel, boolean on) {
      this.channel = channel;
      this.on = on;
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof ChannelState && ((ChannelState) other).channel == this.channel;
   }

   @Override
   public final int hashCode() {
      return this.channel + 1476966670;
   }

   @Override
   public final String toString() {
      return "channel:" + this.channel + " on:" + this.on;
   }
}
