/*
 * Decodes H.264 or H.265 frames with an Android hardware MediaCodec and draws them straight onto
 * the Surface of the SurfaceViewEx looked up by window ID. createVideo picks a decoder through
 * getColorFormate, then configures and starts it, and caches its input buffers. After that the
 * caller writes one frame into the array from getH264Buffer and calls refreashVideoView with its
 * length. When a codec step throws, the code sets isCatch, and every later refreashVideoView
 * returns 0 without decoding. destroyVideo releases the codec and has the main-thread handler hide
 * the view and show it again.
 */
package com.mobile.wiget.audiovideo;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import com.mobile.common.vo.SurfaceViewEx;
import com.mobile.wiget.BusinessController;
import com.mobile.wiget.util.L;

import java.nio.ByteBuffer;

public class HW_VideoPlayer {
    private final String TAG = "HW_VideoPlayer";
    private SurfaceViewEx surfaceView;
    private MediaCodec decoder = null;
    private Surface surface = null;
    private int count = 0;
    /**
     * 3 * 1024 * 1024 = 3,145,728 bytes, the size of h264Buffer and so the largest frame
     * refreashVideoView can copy.
     */
    private int MAX_FRAME = 3 * 1024 * 1024;
    MediaCodec.BufferInfo bufferInfo = null;
    public byte[] h264Buffer;
    /**
     * 1,000,000 / 8 = 125,000, written into the format as KEY_BIT_RATE.
     */
    private int bitRate = 1000 * 1000 / 8;
    private int frameRate = 30;
    private ByteBuffer[] inputBuffers = null;
    private int inputBufferIndex = -1;
    private int outputBufferIndex = -1;
    private MediaFormat mediaFormat = null;
    private MediaCodecInfo mediaCodecInfo = null;
    /**
     * Set by the exception paths and never cleared in this class, so decoding stays off for the
     * life of the object.
     */
    private boolean isCatch;
    /**
     * Counts consecutive calls in which dequeueInputBuffer found no free buffer.
     */
    private int inputBufferCount = 0;
    /**
     * Bound to the main looper because view visibility must be changed on the UI thread.
     */
    private Handler handler = new MyHandler(Looper.getMainLooper());

    /**
     * Returns 0 on success, -30001 when a lookup yields null, and -30002 for an unsupported
     * decType or a thrown exception; the steps must run in order (find codec, create format,
     * configure with surface, start, fetch input buffers).
     */
    public int createVideo(final int windowID, int width, int height, int streamHandle, int reserved, int decType) {
        surfaceView = BusinessController.getInstance().getSurfaceViewEx(windowID);
        if (surfaceView == null) {
            Log.e(TAG, "surfaceView == null");
            return -30001;
        }
        // Marks the view as hardware-decoded up front; the failure paths below reset it to 1.
        surfaceView.setDecodeType(0);
        surface = surfaceView.getSurfaceView().getHolder().getSurface();
        // Allocated before decType is checked, so the array exists even when createVideo rejects
        // the type.
        h264Buffer = new byte[MAX_FRAME];
        String mime;
        // 21 selects H.264, 23 selects H.265
        if (decType == 21) {
            mime = MediaFormat.MIMETYPE_VIDEO_AVC;
        } else if (decType == 23) {
            mime = MediaFormat.MIMETYPE_VIDEO_HEVC;
        } else {
            surfaceView.setDecodeType(1);
            return -30002;
        }
        try {
            mediaCodecInfo = getColorFormate(mime);
            if (mediaCodecInfo == null) {
                Log.e(TAG, "mediaCodecInfo == null");
                surfaceView.setDecodeType(1);
                return -30001;
            }
            decoder = MediaCodec.createByCodecName(mediaCodecInfo.getName());
            if (decoder == null) {
                Log.e(TAG, "decoder == null");
                surfaceView.setDecodeType(1);
                return -30001;
            }
        } catch (Exception e) {
            Log.e(TAG, "MEDIACODEC_NOT_SUPPORT_HW createDecoderByType mime: " + mime);
            e.printStackTrace();
            surfaceView.setDecodeType(1);
            isCatch = true;
            if (decoder != null) {
                decoder.release();
                decoder = null;
            }
            return -30002;
        }
        try {
            mediaFormat = MediaFormat.createVideoFormat(mime, width, height);
            if (mediaFormat == null) {
                Log.e(TAG, "mediaFormat == null");
                decoder.stop();
                decoder.release();
                surfaceView.setDecodeType(1);
                return -30001;
            } else {
                mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
                mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
            }


        } catch (Exception e) {
            Log.e(TAG, "MEDIACODEC_TRY_CATCH_ERR createVideoFormat mime=" + mime + "width*height=" + width + "*" + height);
            e.printStackTrace();
            decoder.release();
            decoder = null;
            surfaceView.setDecodeType(1);
            isCatch = true;
            return -30002;
        }

        try {
            // Passing the surface makes the codec render decoded frames directly to the view;
            // there is no crypto object, and flags 0 configures a decoder rather than an encoder.
            decoder.configure(mediaFormat, surface, null, 0);
            decoder.start();
        } catch (Exception e) {
            Log.e(TAG, "MEDIACODEC_TRY_CATCH_ERR decoder.start");
            Log.e(TAG, "MEDIACODEC_TRY_CATCH_ERR surface.isValid()=" + surface.isValid());
            if (decoder != null) {
                decoder.release();
                decoder = null;
            }
            mediaFormat = null;
            surfaceView.setDecodeType(1);
            // Posts the hide-and-show refresh, which runs only while h264Buffer is non-null.
            RefBlackVideo();
            isCatch = true;
            return -30002;
        }
        try {
            // Cached because refreashVideoView indexes this array with each dequeued input index.
            inputBuffers = decoder.getInputBuffers();
            if (inputBuffers == null) {
                surfaceView.setDecodeType(1);
                return -30001;
            }
        } catch (Exception e) {
            Log.e(TAG, "createVideo MEDIACODEC_TRY_CATCH_ERR start");
            decoder.stop();
            decoder.release();
            decoder = null;
            e.printStackTrace();
            surfaceView.setDecodeType(1);
            isCatch = true;
            return -30002;
        }
        return 0;
    }

    /**
     * Walks MediaCodecList in order and returns the first codec that is not an encoder, lists
     * exactly this mime and has no "OMX.SEC" in its name; returns null if none qualifies.
     */
    public MediaCodecInfo getColorFormate(String mime) {
        int numCodecs = MediaCodecList.getCodecCount();
        MediaCodecInfo mCodecInfo = null;
        for (int i = 0; i < numCodecs && mCodecInfo == null; i++) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            if (codecInfo.isEncoder()) {
                continue;
            }
            String[] types = codecInfo.getSupportedTypes();
            boolean isFindMime = false;
            for (int j = 0; j < types.length && isFindMime == false; j++) {
                if (types[j].equals(mime)) {
                    isFindMime = true;
                }
            }
            if (isFindMime == false) {
                continue;
            }
            if (codecInfo.getName().indexOf("OMX.SEC") != -1) {
                Log.e(TAG, "MEDIACODEC_TRY_CATCH_ERR Codec name:" + codecInfo.getName() + "is invalid!");
                continue;
            }
            mCodecInfo = codecInfo;
        }
        return mCodecInfo;
    }

    /**
     * Requires surfaceView set by createVideo. The refresh is posted before h264Buffer is nulled
     * because RefBlackVideo sends nothing once the buffer is null.
     */
    public int destroyVideo() {
        Log.i(TAG, "destroyVideo");
        RefBlackVideo();
        surfaceView.setDecodeType(1);
        if (decoder != null) {
            decoder.release();
            decoder = null;
        }
        if(h264Buffer != null) {
            h264Buffer = null;
        }
        return 0;
    }

    /**
     * Callers fill this array with one frame, then pass its length to refreashVideoView.
     */
    public byte[] getH264Buffer() {
        return h264Buffer;
    }

    /**
     * Feeds the first iDataLen bytes of h264Buffer to the codec and drains at most one output
     * buffer, never blocking. After 11 consecutive misses on input buffers, the 12th miss returns
     * -30003 and resets the streak; earlier misses return 0 and drop the frame.
     */
    public int refreashVideoView(int iDataLen) {
        if (isCatch) {
            L.i(TAG, "NOT_SUPPORT_HW");
            return 0;
        }
        if (h264Buffer == null) {
            Log.e(TAG, "h264Buffer == null");
            return -1;
        }
        try {
            // A timeout of 0 returns at once with a negative index when no input buffer is free.
            inputBufferIndex = decoder.dequeueInputBuffer(0);
            if (inputBufferIndex < 0) {
                if(inputBufferCount > 10) {
                    inputBufferCount = 0;
                    return -30003;
                }else {
                    inputBufferCount ++;
                }
                return 0;
            }
        } catch (Exception e) {
            Log.e(TAG, "MEDIACODEC_NOT_SUPPORT_HW dequeueInputBuffer");
            e.printStackTrace();
            decoder.release();
            decoder = null;
            h264Buffer = null;
            isCatch = true;
            return -30002;
        }
        // A successful dequeue ends the miss streak.
        inputBufferCount = 0;
        ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
        inputBuffer.clear();
        // If iDataLen exceeds the array or the codec buffer, put throws, and since this is outside
        // any try the exception reaches the caller.
        inputBuffer.put(h264Buffer, 0, iDataLen);
        try {
            // count serves as the presentation time in microseconds, so frames get 0, 1, 2 and so
            // on in call order.
            decoder.queueInputBuffer(inputBufferIndex, 0, iDataLen, count, 0);
            count++;
        } catch (Exception e) {
            Log.e(TAG, "MEDIACODEC_TRY_CATCH_ERR queueInputBuffer");
            e.printStackTrace();
            decoder.release();
            decoder = null;
            h264Buffer = null;
            isCatch = true;
            return -30002;
        }
        bufferInfo = new MediaCodec.BufferInfo();
        try {
            // Negative results, such as no output ready yet or a format change, are ignored and
            // the frame shows on a later call.
            outputBufferIndex = decoder.dequeueOutputBuffer(bufferInfo, 0);
            if (outputBufferIndex >= 0) {
                // Only buffers holding data are rendered; empty ones are released without drawing.
                boolean doRender = (bufferInfo.size != 0);
                decoder.releaseOutputBuffer(outputBufferIndex, doRender);
            }
        } catch (Exception e) {
            Log.e(TAG, "MEDIACODEC_TRY_CATCH_ERR dequeueOutputBuffer");
            e.printStackTrace();
            decoder.release();
            decoder = null;
            h264Buffer = null;
            isCatch = true;
            return -30002;
        }
        return 0;
    }

    /**
     * Returns false and posts nothing when h264Buffer is already null.
     */
    private boolean RefBlackVideo() {
        if (h264Buffer == null) {
            Log.e(TAG, "h264Buffer == null");
            return false;
        } else {

            Message msg = new Message();
            msg.what = 1;
            handler.sendMessage(msg);
        }
        return true;
    }

    /**
     * For message 1 the view is set GONE and then, since it is no longer VISIBLE, set VISIBLE
     * again, which makes the platform destroy and recreate the SurfaceView's drawing surface.
     */
    public class MyHandler extends Handler {
        public MyHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (surfaceView.getSurfaceView().getVisibility() != View.GONE) {
                    surfaceView.getSurfaceView().setVisibility(View.GONE);
                }
                if (surfaceView.getSurfaceView().getVisibility() != View.VISIBLE) {
                    surfaceView.getSurfaceView().setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Joins the codec's color format ids into one tab-separated log line.
     */
    private void showSupportedColorFormat(MediaCodecInfo.CodecCapabilities caps) {
        String tmp = "";
        for (int c : caps.colorFormats) {
            tmp += c + "\t";
        }
        Log.i(TAG, "supported color format: " + tmp);
    }

    /**
     * Treats names starting "OMX.google." and names not starting "OMX." as software;
     * "OMX.vendor.decoder" would return false.
     */
    public boolean IsSoftwareCodec(String name) {
        if (name.startsWith("OMX.google.")) {
            return true;
        } else if (!name.startsWith("OMX.")) {
            return true;
        }
        return false;
    }

    /**
     * The zoom and capture methods below do nothing and report 0.
     */
    public int setZoomBigScale(final float scale) {
        return 0;
    }

    public int setZoomBigMove(int x, int y) {
        return 0;
    }

    public int setZoomWindowSize(int x, int y) {
        return 0;
    }

    public int capturePic(int iSurfaceID, String szPictureName) {
        return 0;
    }
    public void saveCapturePic(byte[] yData, int captureType, String szPictureName) {
        return;
    }

    public int getYUVFrameDate(byte[] date, int length, int surfaceViewID) {
        return 0;
    }
}
