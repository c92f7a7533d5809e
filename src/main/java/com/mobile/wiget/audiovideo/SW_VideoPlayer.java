/*
 * Draws video frames held in a byte array onto one tile of a SurfaceView. createVideo looks up the
 * SurfaceViewEx and fixes the tile index and count. It then allocates rgbBuffer, a ByteBuffer
 * wrapping the same array and an RGB_565 Bitmap, and registers as surface callback. update
 * reallocates these for a new size and hands the array to the native player under playerfd.
 * refreashVideoView copies the array into the Bitmap and scales it into the tile or zoom
 * rectangle, so whatever is in rgbBuffer appears on the next refresh. destroyVideo blanks the tile
 * and releases the buffers.
 */
package com.mobile.wiget.audiovideo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;

import com.mobile.common.vo.SurfaceViewEx;
import com.mobile.jni.SW_DecodePlayerJNIAPI;
import com.mobile.wiget.BusinessController;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class SW_VideoPlayer implements SurfaceHolder.Callback{
	private static final int MESS_INITVARAIBLE = 0x000;//初始化变量
	/**
	 * Native player handle saved by createVideo; update passes it back to the native layer
	 * together with the frame array.
	 */
	private int playerfd = 0;//用播放库的句柄刷新画面
	private Handler handler = new MyHandler(Looper.getMainLooper());
	private SurfaceViewEx surfaceView = null;
	/**
	 * Wraps rgbBuffer without copying, so the bytes in rgbBuffer are what copyPixelsFromBuffer
	 * reads; its position is rewound to 0 after each draw.
	 */
	private ByteBuffer buffer = null;
	private Bitmap videoBit = null;
	/**
	 * createVideo and update set rectSrc to the full frame, so drawBitmap scales the whole picture
	 * into rectDst.
	 */
	public Rect rectSrc,rectDst; //源区间，目标区间
	protected boolean isZoomBig = false;	//视频是否被放大
	private Rect rectSurface; //窗口大小
	private int videoWidth = 0;
	private int videoHeight = 0;
	/**
	 * Tile position and tile total handed to CommonFunc.getShowRect; index becomes -1 once the
	 * buffers are released.
	 */
	private int index = 0;
	private int count = 0;
	public byte [] rgbBuffer = null;
	public byte []mPixel = null;
	
	private Canvas canvas = null ;
	public final static String TAG = "SW_VideoPlayer";
	
	//初始化变量
	private void initVaraible(){
		// Computes rectDst for the current surface size, the same tile computation
		// refreashVideoView performs, but here a -1 from getShowRect is only logged.
		if (surfaceView == null || surfaceView.getContext() == null) {
			Log.e(TAG, "surfaceView == null || surfaceView.getContext() == null");
			return;
		} 
		if (rectSurface == null) {
			rectSurface = new Rect();
		}
		rectSurface.left = 0;
		rectSurface.top = 0;
		rectSurface.right = surfaceView.getSurfaceView().getWidth();
		rectSurface.bottom = surfaceView.getSurfaceView().getHeight();
		rectDst = new Rect();
		int iRet = CommonFunc.getShowRect(index, count,  rectSurface, rectDst);
		if (iRet == -1) {
			Log.e(TAG, "getShowRect iRet == -1");
		}
	}
	
	/**
	 * Zeroing every byte gives an all-black RGB_565 frame, which is then drawn through the normal
	 * refresh path; true is returned whatever the refresh result.
	 */
	private boolean refershBlackVideo() {
		if (rgbBuffer != null) {
			Arrays.fill(rgbBuffer, (byte)0);
		}
		refreashVideoView();
		return true;
	}
	
	public void addListener()
	{
		surfaceView.getSurfaceView().getHolder().addCallback(this);
	}
	
	/**
	 * 创建视频，需要与index和count配套使用
	 */
	public int createVideo(int surfaceNo, int width, int height,int playfd ,int indexs,int countS) {
		playerfd = playfd;
		surfaceView = BusinessController.getInstance().getSurfaceViewEx(surfaceNo);
		if(surfaceView == null )
		{
			Log.e(TAG, "surfaceView == null || surfaceViewEx.surfaceView == null");
			return -1;
		}
		videoWidth = width;
		videoHeight = height;
		// With countS of 1 or less the layout comes from the SurfaceViewEx itself, otherwise from
		// the arguments; e.g. indexs 2 and countS 4 give index 2 and count 4, while countS 1
		// ignores indexs.
		index = countS <= 1 ? surfaceView.getIndex() : indexs;
		count = countS <= 1 ? surfaceView.getCount() : countS;
		Log.i(TAG, "index:"+index+" count:"+count+" width:"+videoWidth+" height:"+videoHeight+" playfd:"+playfd);
		// Forces count to at least 1, so getShowRect is never handed zero or a negative tile count
		// from here.
		if(count <= 1)
		{
			count = 1;
		}
		rectSrc = new Rect();
		rectSrc.left = 0;
		rectSrc.top = 0;
		rectSrc.right = videoWidth;
		rectSrc.bottom = videoHeight;

		if (rgbBuffer != null) {
			rgbBuffer = null;
		}

		if (buffer != null) {
			buffer.clear();
			buffer = null;
		}
		
		// Two bytes per pixel matches RGB_565, so copyPixelsFromBuffer finds exactly enough bytes;
		// 1280x720 gives 1,843,200 bytes.
		rgbBuffer = new byte[videoWidth*videoHeight*2];
		buffer = ByteBuffer.wrap(rgbBuffer);

		if (videoBit != null && !videoBit.isRecycled()) {
			videoBit = null;
		}
		// Zero or negative sizes stop here, before Bitmap.createBitmap, which throws on them; by
		// then the buffer fields have already been replaced.
		if (videoWidth <= 0 || videoHeight <=0 ) {
			Log.e(TAG, "videoWidth <= 0 || videoHeight <=0");
			return -1;
		}
		videoBit = Bitmap.createBitmap(videoWidth, videoHeight,
				Bitmap.Config.RGB_565);
		if (videoBit == null) {
			Log.e(TAG, "videoBit == null");
			return -1;
		}
		Message message = new Message();
		message.what = MESS_INITVARAIBLE;
		handler.sendMessage(message);
		// Registering as SurfaceHolder callback makes surfaceChanged redraw the current frame
		// whenever the surface size or format changes.
		addListener();
		return 0;   
	}

	/**
	 * 释放视频缓冲区
	 */
	public void destroyBufferByGC() {
		try
		{
		if (videoBit != null && !videoBit.isRecycled()) {//释放
			videoBit.recycle();
			videoBit = null;
		}
		// With buffer and videoBit null, later refreashVideoView calls return -1 until createVideo
		// or update allocates again.
		rgbBuffer = null;
		buffer = null;
		index = -1;
		System.gc();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	public int destroyVideo(int mode) {
		try
		{
			// Mode 99 keeps the buffers, bitmap and surface callback and only requests garbage
			// collection; any other mode tears everything down.
			if(mode != 99)
			{
				// Blanking has to run first, because it draws through videoBit and buffer, which
				// are released just after.
				refershBlackVideo();
				if(videoBit != null && !videoBit.isRecycled())
				{
					videoBit.recycle();
					videoBit = null;
				}
				rgbBuffer = null;
				buffer = null;
				index = -1;
				if (surfaceView != null && surfaceView.getSurfaceView() != null) {
					// Removing the callback stops surfaceChanged from redrawing through this
					// released player.
					surfaceView.getSurfaceView().getHolder().removeCallback(this);
				}
			}
			System.gc();
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		return 0;
	}

	public byte[] getRgbBuffer() {
		return rgbBuffer;
	}

	public int refreashNoVideoViewBlack(int left,int right) {
		return 0;
	}
	/**
	 * 将缓冲区中的视频帧画到窗口
	 */
	public int refreashVideoView() {
		if (buffer == null) {
			Log.e(TAG, "buffer == null");
			return -1;
		}
		if (videoBit == null) {
			Log.e(TAG, "videoBit == null");
			return -1;
		}
		if (surfaceView == null || surfaceView.getSurfaceView() == null) {
			Log.e(TAG, "surfaceView == null || surfaceView.getSurfaceView() == null");
			return -1;
		}
		if (rectDst == null) {
			rectDst = new Rect();
		}
		try
		{
			// In zoom mode the SurfaceViewEx's own position and size become the destination and
			// the whole surface is locked; e.g. x 100, y 50, width 640, height 360 give rectDst
			// (100,50,740,410).
			if (surfaceView.isOpenZoom()) {//如果是开启了电子放大
				rectDst.left = surfaceView.getX();
				rectDst.top = surfaceView.getY();
				rectDst.right = surfaceView.getWidth() + surfaceView.getX();
				rectDst.bottom = surfaceView.getHeight() + surfaceView.getY();
				canvas = surfaceView.getSurfaceView().getHolder().lockCanvas();
				if (canvas == null) {
					Log.e(TAG, "canvas == null");
					return -1;
				}
			} else {
				// Otherwise the tile rectangle is recomputed from the current surface size on
				// every refresh, so a resize is picked up without recreating the player.
				if(rectSurface == null)
				{
					rectSurface = new Rect();
				}
				rectSurface.left = 0;
				rectSurface.top = 0;
				rectSurface.right = surfaceView.getSurfaceView().getWidth();
				rectSurface.bottom = surfaceView.getSurfaceView().getHeight();
				Rect rect = new Rect();
				int iRet = CommonFunc.getShowRect(index, count,  rectSurface, rect);
				if (iRet == -1) {
					Log.e(TAG, "getShowRect iRet == -1");
					return -1;
				}
				// rectDst keeps the same Rect object and takes the tile's edges; only that tile is
				// then locked as the dirty region, so pixels outside it are preserved.
				rectDst.left   = rect.left;
				rectDst.top    = rect.top;
				rectDst.right  = rect.right;
				rectDst.bottom = rect.bottom;

				//锁定屏幕
				canvas = surfaceView.getSurfaceView().getHolder().lockCanvas(rect);
				if (canvas == null) {
					Log.e(TAG, "canvas == null");
					return -1;
				}
			}

			// Reads width*height*2 bytes from the buffer's current position into the bitmap and
			// advances that position.
			videoBit.copyPixelsFromBuffer(buffer);
			canvas.drawBitmap(videoBit, rectSrc, rectDst, null);
			// The rewind is required: without it the next copyPixelsFromBuffer would find no bytes
			// left and throw.
			buffer.position(0);			
			surfaceView.getSurfaceView().getHolder().unlockCanvasAndPost(canvas);
			return 0;
		}catch (Exception e) {
			// If drawing throws after the lock, the canvas is still posted so the surface is not
			// left locked.
			if(canvas!=null){
				surfaceView.getSurfaceView().getHolder().unlockCanvasAndPost(canvas);
			}
			Log.e(TAG, "refreashVideoView error "+e.getMessage());
			e.printStackTrace();
			return -1;
		}
	}

	public class MyHandler extends Handler {
		public MyHandler(Looper loop) {
			super(loop);
		}

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MESS_INITVARAIBLE:
				break;
			default:
				break;
			}
		}
	}

	public int setRecordStatus(int status)
	{
		return 0;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		// Redraws from the existing buffer; the -1 returned once the buffers are released is
		// ignored here.
		refreashVideoView();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		
	}

	/**
	 * Reallocates for a new frame size: recycles the old bitmap, allocates a width*height*4 byte
	 * array (640x480 gives 1,228,800 bytes) and a new RGB_565 bitmap. Unlike createVideo, it
	 * checks no sizes and leaves rectDst and the surface callback as they are.
	 */
	public int update(int width, int height) {
		if (videoBit != null && !videoBit.isRecycled()) {
			videoBit.recycle();
			videoBit = null;
		}
		rgbBuffer = null;
		buffer = null;
		System.gc();
		videoWidth = width;
		videoHeight = height;
		rectSrc = new Rect();
		rectSrc.left = 0;
		rectSrc.top = 0;
		rectSrc.right = videoWidth;
		rectSrc.bottom = videoHeight;
		rgbBuffer = new byte[videoWidth * videoHeight * 4];
		buffer = ByteBuffer.wrap(rgbBuffer);
		videoBit = Bitmap.createBitmap(videoWidth, videoHeight,
				Bitmap.Config.RGB_565);
		if (videoBit == null) {
			Log.e(TAG, "videoBit == null");
		}
		// The array passed here is the one buffer wraps, so anything written into it is drawn by
		// the next refreashVideoView.
		SW_DecodePlayerJNIAPI.GetInstance().setVideoPlayerHandle(this.playerfd, getRgbBuffer());
		return 0;
	}
}
