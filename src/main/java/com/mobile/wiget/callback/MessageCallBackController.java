/*
 * Moves message notifications onto the main thread. Either MessageNotify overload packs fd and buf
 * into a HandlerMessage and posts it to a handler bound to the main looper. That handler then
 * calls the logon-controller listener and then the regular listener, each only if set. The len and
 * event arguments are not carried across: listeners receive the string's length and event 0, and a
 * null buf is dropped.
 */
package com.mobile.wiget.callback;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.mobile.wiget.util.L;

public class MessageCallBackController {
	private final static String TAG = "MessageCallBackController";

	private final static int MESSAGE_CALLBACK = 1;

	private Handler handler = new MyHandler(Looper.getMainLooper());

	private MessageCallBackControllerListener mListener;
	private MessageCallBackControllerListener mListenerLogonController;

	public MessageCallBackController(MessageCallBackControllerListener listener) {
		mListener = listener;
		mListenerLogonController = null;
	}

	public void MessageNotify(int fd, String buf, int len, int event) {
		if (handler == null) {
			L.e(TAG, "handler == null");
			return ;
		}
		Message message = new Message();
		message.what = MESSAGE_CALLBACK;
		HandlerMessage handlerMessage = new HandlerMessage();
		// The int fd is widened to long, so both overloads produce the same message shape.
		handlerMessage.fd = fd;
		handlerMessage.buf = buf;
		message.obj = handlerMessage;
		handler.sendMessage(message);
	}

	public void setOnRefreshListener(MessageCallBackControllerListener listener) {
		mListener = listener;
	}

	public void setOnRefreshListenerFromLogonController(MessageCallBackControllerListener listener) {
		mListenerLogonController = listener;
	}

	public static interface MessageCallBackControllerListener {
		public void MessageNotify(long fd, String buf, int len, int event);
	}

	/**
	 * The private constructor means only this controller creates these payloads.
	 */
	public static class HandlerMessage {
		long fd;
		String buf;

		private HandlerMessage() {
		}
	}

	public class MyHandler extends Handler {
		public MyHandler(Looper loop) {
			super(loop);
		}

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MESSAGE_CALLBACK: {
				HandlerMessage handlerMessage = (HandlerMessage) msg.obj;
				long fd = handlerMessage.fd;
				String buffer = handlerMessage.buf;
				if(buffer != null){
					// The logon-controller listener always hears of a message before the regular
					// listener.
					if (mListenerLogonController != null) {
						mListenerLogonController.MessageNotify(fd, buffer,
								buffer.length(), 0);
					}
					if (mListener != null) {
						mListener.MessageNotify(fd, buffer, buffer.length(), 0);
					}
				}
			}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Both listeners start null, so posted messages are discarded until a setter supplies one.
	 */
	public MessageCallBackController() {
		mListener = null;
		mListenerLogonController = null;
	}

	public void MessageNotify(long fd, String buf, int len, int event) {
		if (handler == null) {
			L.e(TAG, "handler == null");
			return ;
		}
		Message message = new Message();
		message.what = MESSAGE_CALLBACK;
		HandlerMessage handlerMessage = new HandlerMessage();
		handlerMessage.fd = fd;
		handlerMessage.buf = buf;
		message.obj = handlerMessage;
		handler.sendMessage(message);
	}
}
