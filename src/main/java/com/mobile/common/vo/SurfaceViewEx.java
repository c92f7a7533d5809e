/*
 * Holds the state of one video pane as a plain mutable bean: the Android context and SurfaceView
 * it draws into, two player objects (an SW_VideoPlayer and an SW_VideoPlayerByOpenGL), layout
 * numbers, a bitmap and feature flags. Every method reads or replaces one field directly, with no
 * checks. Callers therefore own the order in which fields are filled, and any object field not yet
 * set reads as null. Three fields start non-zero: decodeType at 1 and the two line flags at true.
 */
package com.mobile.common.vo;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.SurfaceView;
import android.widget.RelativeLayout;

import com.mobile.wiget.audiovideo.SW_VideoPlayer;
import com.mobile.wiget.audiovideo.SW_VideoPlayerByOpenGL;

public class SurfaceViewEx {
    private Context context;
    /**
     * The surface and the two player references are stored side by side. Nothing here links them
     * or chooses between them, so the caller decides which player is in use.
     */
    private SurfaceView mSurfaceView;
    private SW_VideoPlayer player;
    private SW_VideoPlayerByOpenGL openGLPlayer;
    /**
     * index and count are stored as given, and no check keeps index below count.
     */
    private int index;
    private int count;
    /**
     * Starts at 1 rather than 0, so a pane read before setDecodeType is called reports 1.
     */
    private int decodeType = 1;
    private int x;
    private int y;
    private int width;
    private int height;
    private Bitmap recordImageBitmap;
    private RelativeLayout realplayLayout;
    private boolean isOpenZoom;
    /**
     * Both line flags default to true, so they read as on until a caller turns them off.
     * isOpenZoom, by contrast, defaults to false.
     */
    private boolean isOpenSmartLine = true;
    private boolean isIllegalAreaLine = true;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public SurfaceView getSurfaceView() {
        return mSurfaceView;
    }

    public void setSurfaceView(SurfaceView mSurfaceView) {
        this.mSurfaceView = mSurfaceView;
    }

    public SW_VideoPlayer getSw_VideoPlayer() {
        return player;
    }

    public void setSw_VideoPlayer(SW_VideoPlayer player) {
        this.player = player;
    }

    public SW_VideoPlayerByOpenGL getSw_videoPlayerByOpenGL() {
        return openGLPlayer;
    }

    public void setSw_videoPlayerByOpenGL(SW_VideoPlayerByOpenGL player) {
        this.openGLPlayer = player;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getDecodeType() {
        return decodeType;
    }

    public void setDecodeType(int decodeType) {
        this.decodeType = decodeType;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public Bitmap getRecordImageBitmap() {
        return recordImageBitmap;
    }

    public void setRecordImageBitmap(Bitmap recordImageBitmap) {
        this.recordImageBitmap = recordImageBitmap;
    }

    public RelativeLayout getRealplayLayout() {
        return realplayLayout;
    }

    public void setRealplayLayout(RelativeLayout realplayLayout) {
        this.realplayLayout = realplayLayout;
    }

    public boolean isOpenZoom() {
        return isOpenZoom;
    }

    public void setOpenZoom(boolean isOpenZoom) {
        this.isOpenZoom = isOpenZoom;
    }

    public boolean isOpenSmartLine() { return isOpenSmartLine; }

    public void setOpenSmartLine(boolean isOpenSmartLine) {
        this.isOpenSmartLine = isOpenSmartLine;
    }

    public boolean isIllegalAreaLine() {
        return isIllegalAreaLine;
    }

    public void setIllegalAreaLine(boolean isIllegalAreaLine) {
        this.isIllegalAreaLine = isIllegalAreaLine;
    }
}
