/*
 * Receives the result of a TD SDK call that sets a channel's alarm output. On success it flips
 * toggleView's selected state and logs the new open or close state. On error it logs the code. In
 * both cases hideView is hidden when it is set, and the caller fills in the three fields
 * beforehand.
 */
package device;

import android.view.View;

import com.mobile.opensdk.sdk.TDSDKListener;

import logging.AppLog;

public final class RelayAlarmCallback implements TDSDKListener.TDSetAlarmOutCallback {
   public int channel;
   public View hideView;
   public View toggleView;

   @Override
   public final void onError(int errorCode) {
      AppLog.error("RelayCtrl", "TD set Alarm Failed, channel: " + this.channel + " error code:" + errorCode);
      View view = this.hideView;
      if (view != null) {
         view.setVisibility(View.GONE);
      }
   }

   @Override
   public final void onSuccess() {
      View view = this.toggleView;
      if (view != null) {
         view.setSelected(!view.isSelected());
         AppLog.info("RelayCtrl", "TD set Alarm Success, [channel: " + this.channel + ", status: "
               + (view.isSelected() ? "open" : "close") + "]");
      }

      view = this.hideView;
      if (view != null) {
         view.setVisibility(View.GONE);
      }
   }
}
