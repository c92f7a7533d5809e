/*
 * Plays video through native OpenGL on a SurfaceViewEx chosen by site index, and draws analytics
 * overlays on a second SurfaceViewEx fetched with index 100. createVideo starts OpenGL on the
 * video surface and registers this object for surface callbacks. It then runs initDrawLine,
 * initVirtualRuleData and update, which create the rule, target, illegal-area and gauge containers
 * and pass them to native code through setVideoPlayerHandle. Each refreashVideoView call locks the
 * overlay cell, clears it, and draws whatever those same shared objects hold at that moment. Most
 * coordinates are in 0..10000 units scaled to the view size; target boxes use a 176x144 grid.
 */
package com.mobile.wiget.audiovideo;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;

import com.blankj.utilcode.util.ThreadUtils;
import com.mobile.common.vo.SurfaceViewEx;
import com.mobile.jni.SW_DecodePlayerJNIAPI;
import com.mobile.wiget.BusinessController;
import com.mobile.wiget.userData.IllegalArea;
import com.mobile.wiget.userData.InnerGaugeLevel;
import com.mobile.wiget.userData.InnerGaugePoint;
import com.mobile.wiget.userData.InnerTarget;
import com.mobile.wiget.userData.InnerTargetAttr;
import com.mobile.wiget.userData.InnerTargetVca;
import com.mobile.wiget.userData.TLineInfo;
import com.mobile.wiget.userData.UDRuleData;
import com.mobile.wiget.userData.UserDataIllegalParkInfo;
import com.mobile.wiget.userData.VACTTargetAttr;
import com.mobile.wiget.userData.VACTTargetInfo;

import util.StringUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * SW_VideoPlayer与数据处理一体的类
 */
public class SW_VideoPlayerByOpenGL implements SurfaceHolder.Callback {
    /**
     * Log tag used by every Log.e call in this class.
     */
    public static final String TAG = "SW_VideoPlayerByOpenGL";

    /**
     * 回放播放实例
     */
    private long playerfd;
    /**
     * 需要画的surface
     */
    private SurfaceViewEx surfaceView = null;

    //用来画的surface
    private SurfaceViewEx surface_top_draw = null;

    /**
     * 是否刷黑
     */
    private boolean isrefershBlack = false;

    /**
     * Cell index within the split layout, passed with count to CommonFunc.getShowRect to find the
     * region that gets locked and redrawn.
     */
    private int index;
    /**
     * 界面分割大小
     */
    private int count;

    /**
     * Created in initVirtualRuleData and installed as the gauge base of innerVirtualRuleData, so
     * both fields refer to the same object.
     */
    private com.mobile.wiget.userData.InnerGaugeBase innerGaugeBase;
    /**
     * Gauge data drawn by drawVirtualRuleData and passed to native code in update. Drawing indexes
     * levels 0..3 and at most 64 points, and its flashcount falls by one on each frame it is
     * drawn.
     */
    private com.mobile.wiget.userData.InnerVirtualRuleData innerVirtualRuleData;

    /**
     * Full-size rectangle of the overlay view, allocated on the first refresh and reused
     * afterwards; getShowRect cuts the cell rectangle out of it.
     */
    private android.graphics.Rect rectSurface;
    /**
     * Sign prefix for the level readout: "-" when any target attribute in this frame has a nonzero
     * iValue[18], otherwise empty.
     */
    private String fu = "";
    /**
     * Alarm count shown in junction text, taken from iValue[8] of the last attribute entry
     * processed in the frame.
     */
    private int alarmCount = 0;
    /**
     * 1 while the alarm colour is in effect; drawSdkUserData holds it for a few alarm-free frames
     * before clearing it.
     */
    private int isAlarm = 0;
    /**
     * Last nonzero depth from iValue[17], shown divided by 1000 with an "m" suffix. It keeps its
     * previous value on frames where every entry reports 0.
     */
    private int deep;
    /**
     * Created in initDrawLine with every slot filled. update passes whichever object this field
     * holds when it is called, and drawIllegalArea reads the field on every frame.
     */
    public IllegalArea illegalArea;
    /**
     * Sixteen rule slots. initDrawLine fills every slot with a fresh object and update does so
     * again, so element objects obtained before an update are no longer the ones passed to native
     * code.
     */
    private UDRuleData[] uDRuleDatas = new UDRuleData[16];
    /**
     * Frame buffer of 4 bytes per pixel, sized in update from the captured view size; for example,
     * 1280x720 gives 3,686,400 bytes. If the view is not yet laid out, the length is 0.
     */
    public byte[] rgbBuffer = null;//画面

    //临时画笔
    android.graphics.Paint mPaint = null, mPaintting = null;

    /**
     * videoWidth and videoHeight are read only once, in initDrawLine. iFontSize drives text
     * offsets and shadow width, even though the text paint size is set to 30.
     */
    private int videoWidth = 0, videoHeight = 0, iFontSize = 15, iRuleBodyWidth = 10, iRuleScaleHeight = 2;
    /**
     * Starts at 3, so the first alarm-free frame increments it past the threshold and clears
     * isAlarm at once.
     */
    private int alarmShowCount = 3;
    /**
     * Per-target state keyed by target id. It merges attribute data and box data, and the oldest
     * entries are dropped once more than 100 ids are tracked.
     */
    private java.util.Map<Integer, com.mobile.wiget.userData.InnerTarget> targetMap;
    /**
     * Target ids in insertion order, used to evict the oldest map entry when the list grows past
     * 100.
     */
    private List<Integer> targetList;
    /**
     * Box data passed to native code in update; drawSdkUserData reads at most 16 entries, bounded
     * by usCount.
     */
    public InnerTargetVca innerTargetVca;
    /**
     * Attribute data passed to native code in update; drawSdkUserData reads iValue[5], [8], [17]
     * and [18] from at most 16 entries.
     */
    public InnerTargetAttr innerTargetAttr;

    /**
     * Draws the gauge body as a vertical green bar starting 5 px left of uPositionx, running from
     * the absolute-position y to the last point's y. For gauge type 1 with levels, it then paints
     * coloured segments for levels 3 down to 0. Each segment end is found by linear interpolation
     * between the two points whose heights bracket the level.
     */
    private void drawRuleBody(Canvas canvas) {
        float x = innerVirtualRuleData.gettGaugeBase().getuPositionx() / 10000f * surface_top_draw.getSurfaceView().getWidth() - 5;
        float y1 = innerVirtualRuleData.gettGaugeBase().getuAbsPositiony() / 10000f * surface_top_draw.getSurfaceView().getHeight() + 1;
        // Capped at 64 to stay within the point array. A uRelativeNum of 0 would index -1, and
        // drawVirtualRuleData only calls this method when uRelativeNum is above 0.
        int pointSize = Math.min(innerVirtualRuleData.gettGaugeBase().getuRelativeNum(), 64);
        float y2 = innerVirtualRuleData.gettGaugePoint()[pointSize - 1].getuPositionY() / 10000f * surface_top_draw.getSurfaceView().getHeight() + 1;
        mPaint.setColor(0xff00f474);
        mPaint.setStrokeWidth(iRuleBodyWidth);
        canvas.drawLine(x, y1, x, y2, mPaint);
        if (1 == innerVirtualRuleData.gettGaugeBase().getUsGaugeType() && innerVirtualRuleData.gettGaugeBase().getiLevelNum() > 0) {

            for (int i = 3; i >= 0; i--) {
                int intervalNum = 0;
                // Stops at the first interval whose two absolute heights bracket the level. If no
                // interval matches, intervalNum is left where the loop ended.
                for (; intervalNum < innerVirtualRuleData.gettGaugeBase().getuRelativeNum() - 1; intervalNum++) {
                    if (intervalNum >= 64) {
                        break;
                    }
                    boolean aboveStart = innerVirtualRuleData.gettGaugeLevel()[i].getfLevel() >= innerVirtualRuleData.gettGaugePoint()[intervalNum].getfAbsHigh();
                    boolean belowEnd = innerVirtualRuleData.gettGaugeLevel()[i].getfLevel() <= innerVirtualRuleData.gettGaugePoint()[intervalNum + 1].getfAbsHigh();
                    if (aboveStart && belowEnd)
                        break;
                }
                // Heights are scaled to thousandths and rounded with +0.5, so the interpolation
                // below works on integers.
                int mm = (int) (innerVirtualRuleData.gettGaugeLevel()[i].getfLevel() * 1000 - innerVirtualRuleData.gettGaugePoint()[intervalNum].getfAbsHigh() * 1000 + 0.5);
                int my = innerVirtualRuleData.gettGaugePoint()[intervalNum].getuPositionY() - innerVirtualRuleData.gettGaugePoint()[intervalNum + 1].getuPositionY();
                int yy = (int) (innerVirtualRuleData.gettGaugePoint()[intervalNum + 1].getfAbsHigh() * 1000 - innerVirtualRuleData.gettGaugePoint()[intervalNum].getfAbsHigh() * 1000 + 0.5);
                // my*mm/yy is integer arithmetic, truncated before it becomes a float. For
                // example, points at y 8000 and 6000 with heights 1.0 and 2.0, and a level of 1.5,
                // give mm=500, my=2000, yy=1000 and m=1000, so y=7000. If yy is 0, this throws
                // ArithmeticException, which refreashVideoView catches.
                float m = my * mm / yy;
                float y = innerVirtualRuleData.gettGaugePoint()[intervalNum].getuPositionY() - m;
                // Levels 3 and 2 draw from y1 toward their own y, and then move y1 there, so level
                // 2 continues from where level 3 ended. A level whose y is at or beyond point 0 is
                // skipped.
                if (i >= 2) {
                    if (y >= innerVirtualRuleData.gettGaugePoint()[0].getuPositionY()) {
                        continue;
                    }
                    // Clamps y to no less than the last point's y, rounds it in 10000 units, and
                    // then scales it to pixels.
                    y = (int) (Math.max(y, innerVirtualRuleData.gettGaugePoint()[innerVirtualRuleData.gettGaugeBase().getuRelativeNum() - 1].getuPositionY()) + 0.5) / 10000f * surface_top_draw.getSurfaceView().getHeight();
                    mPaint.setColor(innerVirtualRuleData.gettGaugeLevel()[i].getUiColor() | 0xFF000000);
                    canvas.drawLine(x, y1, x, y, mPaint);
                    y1 = y;
                } else {
                    // Levels 1 and 0 draw from y2, the last point's pixel y, and are skipped when
                    // their y is at or beyond that last point.
                    if (y <= innerVirtualRuleData.gettGaugePoint()[innerVirtualRuleData.gettGaugeBase().getuRelativeNum() - 1].getuPositionY()) {
                        continue;
                    }

                    // Clamps y to no more than point 0's y before scaling, so the segment never
                    // passes the first point.
                    y = (int) (Math.min(y, innerVirtualRuleData.gettGaugePoint()[0].getuPositionY()) + 0.5) / 10000f * surface_top_draw.getSurfaceView().getHeight();
                    mPaint.setColor(innerVirtualRuleData.gettGaugeLevel()[i].getUiColor() | 0xFF000000);
                    canvas.drawLine(x, y2, x, y, mPaint);
                }
            }
        }
    }

    /**
     * For each gauge point, up to 64, draws a tick from 5 px left of uPositionx to uPositionx +
     * 2*uLineLength, with its relative height as text to the right. Points flagged with bit 0x02
     * also get a mark further right labelled with the absolute height. Between neighbouring
     * points, a shorter tick at their midpoint is added.
     */
    private void drawRuleScale(Canvas canvas) {
        mPaint.setStrokeWidth(iRuleScaleHeight);
        for (int i = 0; i < innerVirtualRuleData.gettGaugeBase().getuRelativeNum(); i++) {
            if (i >= 64) {
                break;
            }
            float x1 = innerVirtualRuleData.gettGaugeBase().getuPositionx() / 10000f * surface_top_draw.getSurfaceView().getWidth() - 5;
            float y = innerVirtualRuleData.gettGaugePoint()[i].getuPositionY() / 10000f * surface_top_draw.getSurfaceView().getHeight();
            float x2 = (innerVirtualRuleData.gettGaugeBase().getuPositionx() + 2 * innerVirtualRuleData.gettGaugeBase().getuLineLength()) / 10000f * surface_top_draw.getSurfaceView().getWidth();
            // Pads the relative height to two digits, so 5 becomes "05" and 12 stays "12".
            String str = String.format("%1$02d", (int) innerVirtualRuleData.gettGaugePoint()[i].getuRelativeHigh());
            int color = innerVirtualRuleData.gettGaugeBase().getuColor();
            // For gauge type 1 with levels, the tick colour comes from the level band that
            // contains the point's absolute height, in place of the base colour.
            if (1 == innerVirtualRuleData.gettGaugeBase().getUsGaugeType() && innerVirtualRuleData.gettGaugeBase().getiLevelNum() > 0) {
                color = getColorbyVirtualGaugeLevel(innerVirtualRuleData.gettGaugePoint()[i].getfAbsHigh());
            }
            // OR-ing 0xFF000000 forces full alpha, since the stored colours may lack an alpha
            // byte; for example, the 0x00FF00 fallback would otherwise be invisible.
            mPaint.setColor(color | 0xFF000000);
            mPaint.setStrokeWidth(iRuleScaleHeight);
            canvas.drawLine(x1, y, x2, y, mPaint);
            mPaintting.setColor(color | 0xFF000000);
            // The text baseline is pushed down by half of iFontSize plus 2, so the label sits
            // roughly centred on the tick.
            canvas.drawText(str, x2 + 3, (int) (y + iFontSize * 0.5 + 2), mPaintting);
            if ((innerVirtualRuleData.gettGaugePoint()[i].getUsType() & 0x02) != 0) {
                x1 = (innerVirtualRuleData.gettGaugeBase().getuPositionx() + 6 * innerVirtualRuleData.gettGaugeBase().getuLineLength()) / 10000f * surface_top_draw.getSurfaceView().getWidth();
                y = innerVirtualRuleData.gettGaugePoint()[i].getuPositionY() / 10000f * surface_top_draw.getSurfaceView().getHeight();
                x2 = (innerVirtualRuleData.gettGaugeBase().getuPositionx() + 6 * innerVirtualRuleData.gettGaugeBase().getuLineLength()) / 10000f * surface_top_draw.getSurfaceView().getWidth() + 6 * iFontSize;
                NumberFormat format = new DecimalFormat("0.000");
                String formatstr;
                // Unit codes 0..3 select m, dm, cm or mm, and any other code falls back to m. For
                // example, 1.5 with code 2 gives "1.500cm".
                switch (innerVirtualRuleData.gettGaugeBase().getuAbsoluteUnit()) {
                    case 0:
                        formatstr = format.format((innerVirtualRuleData.gettGaugePoint()[i].getfAbsHigh())) + "m";
                        break;
                    case 1:
                        formatstr = format.format((innerVirtualRuleData.gettGaugePoint()[i].getfAbsHigh())) + "dm";
                        break;
                    case 2:
                        formatstr = format.format((innerVirtualRuleData.gettGaugePoint()[i].getfAbsHigh())) + "cm";
                        break;
                    case 3:
                        formatstr = format.format((innerVirtualRuleData.gettGaugePoint()[i].getfAbsHigh())) + "mm";
                        break;
                    default:
                        formatstr = format.format((innerVirtualRuleData.gettGaugePoint()[i].getfAbsHigh())) + "m";
                }
                mPaint.setColor(color | 0xFF000000);
                canvas.drawLine(x1, y, x2, y, mPaint);
                mPaintting.setColor(color | 0xFF000000);
                canvas.drawText(formatstr, x1, y - iFontSize / 2 + 4, mPaintting);
            }
            // Midpoint ticks are uLineLength long, half the main tick span, and are coloured by
            // the average of the two neighbouring heights.
            if (i < innerVirtualRuleData.gettGaugeBase().getuRelativeNum() - 1) {
                x1 = innerVirtualRuleData.gettGaugeBase().getuPositionx() / 10000f * surface_top_draw.getSurfaceView().getWidth();
                y = (innerVirtualRuleData.gettGaugePoint()[i].getuPositionY() + innerVirtualRuleData.gettGaugePoint()[i + 1].getuPositionY()) / 2f / 10000f * surface_top_draw.getSurfaceView().getHeight();
                x2 = (innerVirtualRuleData.gettGaugeBase().getuPositionx() + innerVirtualRuleData.gettGaugeBase().getuLineLength()) / 10000f * surface_top_draw.getSurfaceView().getWidth();
                if ((1 == innerVirtualRuleData.gettGaugeBase().getUsGaugeType()) && (innerVirtualRuleData.gettGaugeBase().getiLevelNum() > 0)) {
                    color = getColorbyVirtualGaugeLevel((innerVirtualRuleData.gettGaugePoint()[i].getfAbsHigh() + innerVirtualRuleData.gettGaugePoint()[i + 1].getfAbsHigh()) / (float) 2);
                }
                mPaint.setColor(color | 0xFF000000);
                canvas.drawLine(x1, y, x2, y, mPaint);
            }
        }
    }

    /**
     * Draws a semi-transparent black vertical band behind the scale labels. It extends iFontSize
     * beyond the first and last points, and its stroke is 2*15+10 = 40 px at the defaults.
     */
    private void drawRuleShadow(Canvas canvas) {
        float x = (innerVirtualRuleData.gettGaugeBase().getuPositionx() + 2 * innerVirtualRuleData.gettGaugeBase().getuLineLength()) / 10000f * surface_top_draw.getSurfaceView().getWidth() + iFontSize + 5;
        float y1 = innerVirtualRuleData.gettGaugePoint()[innerVirtualRuleData.gettGaugeBase().getuRelativeNum() - 1].getuPositionY() / 10000f * surface_top_draw.getSurfaceView().getHeight() - iFontSize;
        float y2 = innerVirtualRuleData.gettGaugePoint()[0].getuPositionY() / 10000f * surface_top_draw.getSurfaceView().getHeight() + iFontSize;
        mPaint.setColor(0xff000000);
        // setAlpha follows setColor because setColor also sets alpha. The next setColor in
        // drawRuleScale makes the paint opaque again.
        mPaint.setAlpha(0x99);
        mPaint.setStrokeWidth(iFontSize * 2 + 10);
        canvas.drawLine(x, y1, x, y2, mPaint);
    }


    /**
     * Draws only the four corners of the box, each with two 20 px arms, instead of a full
     * rectangle.
     */
    private void drawSdkRect(int x1, int y1, int x2, int y2, Canvas canvas, Paint mPaint) {
        int xl = 20;
        int yl = 20;
        //左上
        // 横
        canvas.drawLine(x1, y1, x1 + xl, y1, mPaint);
        // 竖
        canvas.drawLine(x1, y1, x1, y1 + yl, mPaint);
        //右上
        // 横
        canvas.drawLine(x2, y1, x2 - xl, y1, mPaint);
        // 竖
        canvas.drawLine(x2, y1, x2, y1 + yl, mPaint);
        //左下
        // 横
        canvas.drawLine(x1, y2, x1 + xl, y2, mPaint);
        // 竖
        canvas.drawLine(x1, y2, x1, y2 - xl, mPaint);
        //右下
        // 横
        canvas.drawLine(x2, y2, x2 - xl, y2, mPaint);
        // 竖
        canvas.drawLine(x2, y2, x2, y2 - xl, mPaint);
    }

    /**
     * Draws the gauge only while flashcount is 0 or more, and decrements it on each drawn frame,
     * so a flashcount of n yields n+1 frames. The order shadow, scale, body lets each later layer
     * paint over the earlier ones.
     */
    private void drawVirtualRuleData(Canvas canvas) {
        if (innerVirtualRuleData == null)
            return;
        if (innerVirtualRuleData.getFlashcount() < 0) {
            return;
        }
        innerVirtualRuleData.setFlashcount(innerVirtualRuleData.getFlashcount() - 1);
        if (innerVirtualRuleData.gettGaugeBase().getuRelativeNum() > 0) {
            drawRuleShadow(canvas);
            drawRuleScale(canvas);
            drawRuleBody(canvas);
        }
    }

    /**
     * Draws a filled right-pointing triangle with a 60 px shaft 15 px thick, its tip 10 px left of
     * the gauge x and at startY. The other coordinates are not read. The FILL style and stroke
     * width stay on mPaint afterwards.
     */
    private void drawWaterArrow(Canvas canvas, float startX, float startY, float endX, float endY) {

        // 画箭头  
        mPaint.setAntiAlias(true); // 设置画笔的锯齿效果  
        mPaint.setStrokeWidth(1);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        Path path = new Path();
        float x = innerVirtualRuleData.gettGaugeBase().getuPositionx() / 10000f * surface_top_draw.getSurfaceView().getWidth() - 10;
        float y = startY;
        path.moveTo(x - 30, y - 30);
        // 画箭头的下面的线  
        path.lineTo(x - 30, y + 30);
        path.lineTo(x, y);
        path.close();
        canvas.drawPath(path, mPaint);
        mPaint.setStrokeWidth(15);
        canvas.drawLine(x - 90, y, x - 30, y, mPaint);
    }


    /**
     * Picks a level colour by fixed precedence, where a level with usSize above 0 counts as
     * present. For example, with level3=1.0 and level2=2.0, a value of 0.8 takes the level 3
     * colour and 1.5 takes the level 2 colour. Levels 1 and 0 are checked next, and if none
     * applies, the result is 0x00FF00 with no alpha byte, so callers add alpha.
     */
    private int getColorbyVirtualGaugeLevel(float leve1) {
        boolean hasLevel3 = innerVirtualRuleData.gettGaugeLevel()[3].getUsSize() > 0;
        boolean hasLevel2 = innerVirtualRuleData.gettGaugeLevel()[2].getUsSize() > 0;
        boolean aboveLevel3 = leve1 > innerVirtualRuleData.gettGaugeLevel()[3].getfLevel();
        boolean notAboveLevel2 = leve1 <= innerVirtualRuleData.gettGaugeLevel()[2].getfLevel();
        boolean hasLevel0 = innerVirtualRuleData.gettGaugeLevel()[0].getUsSize() > 0;
        boolean hasLevel1 = innerVirtualRuleData.gettGaugeLevel()[1].getUsSize() > 0;
        boolean notAboveLevel0 = leve1 <= innerVirtualRuleData.gettGaugeLevel()[0].getfLevel();
        boolean aboveLevel1 = leve1 > innerVirtualRuleData.gettGaugeLevel()[1].getfLevel();

        if (hasLevel3 && (leve1 <= innerVirtualRuleData.gettGaugeLevel()[3].getfLevel())) {
            return innerVirtualRuleData.gettGaugeLevel()[3].getUiColor();
        } else if (hasLevel2 && hasLevel3 && aboveLevel3 && notAboveLevel2) {
            return innerVirtualRuleData.gettGaugeLevel()[2].getUiColor();
        } else if (hasLevel0 && hasLevel1 && aboveLevel1 && notAboveLevel0) {
            return innerVirtualRuleData.gettGaugeLevel()[1].getUiColor();
        } else if (hasLevel0 && (leve1 > innerVirtualRuleData.gettGaugeLevel()[1].getfLevel())) {
            return innerVirtualRuleData.gettGaugeLevel()[0].getUiColor();
        }
        return 0x00FF00;
    }

    /**
     * Must run after surface_top_draw is set. It captures the view size, fixes the cell position,
     * and fills every slot of the fixed-length arrays with fresh objects, so that drawing and
     * native code never meet null elements. It also builds the paints and the target tracking
     * collections.
     */
    private void initDrawLine() {
        videoWidth = surface_top_draw.getSurfaceView().getWidth();
        videoHeight = surface_top_draw.getSurfaceView().getHeight();
        // A split count above 1 that was set earlier is kept. Otherwise the index and count are
        // read from the overlay surface, and the count is clamped to at least 1 for getShowRect.
        index = count > 1 ? index : surface_top_draw.getIndex();
        count = count > 1 ? count : surface_top_draw.getCount();
        if (count <= 1) count = 1;

        for (int i = 0; i < uDRuleDatas.length; i++) {
            UDRuleData uData = new UDRuleData();
            for (int j = 0; j < uData.gettLineInfos().length; j++) {
                uData.gettLineInfos()[j] = new TLineInfo();
            }
            uDRuleDatas[i] = uData;
        }
        innerTargetVca = new InnerTargetVca();
        for (int i = 0; i < innerTargetVca.getVactTargetInfos().length; i++) {
            innerTargetVca.getVactTargetInfos()[i] = new VACTTargetInfo();
        }
        innerTargetAttr = new InnerTargetAttr();
        for (int i = 0; i < innerTargetAttr.getVACTTargetAttr().length; i++) {
            innerTargetAttr.getVACTTargetAttr()[i] = new VACTTargetAttr();
        }

        illegalArea = new IllegalArea();
        for (int j = 0; j < illegalArea.getUserDataIllegalParkInfo().length; j++) {
            illegalArea.getUserDataIllegalParkInfo()[j] = new UserDataIllegalParkInfo();
        }
        mPaint = new android.graphics.Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(android.graphics.Paint.Style.STROKE);
        mPaint.setStrokeWidth(5);
        // The setColor that follows also sets alpha, so the paint ends up opaque green.
        mPaint.setAlpha(100);
        mPaint.setColor(0xFF00ff00);

        //临时画笔
        mPaintting = new android.graphics.Paint();
        mPaintting.setStyle(android.graphics.Paint.Style.FILL);
        mPaintting.setStrokeWidth(1);
        mPaintting.setColor(0xFF00ff00);
        mPaintting.setTextSize(30);
        if (targetMap == null) {
            targetMap = new HashMap<Integer, InnerTarget>();

        }
        if (targetList == null) {
            targetList = new ArrayList<Integer>();
        }
    }

    /**
     * Creates the gauge container and fills every level and point slot, so the draw methods can
     * index them without null checks.
     */
    private void initVirtualRuleData() {
        innerVirtualRuleData = new com.mobile.wiget.userData.InnerVirtualRuleData();
        innerGaugeBase = new com.mobile.wiget.userData.InnerGaugeBase();
        innerVirtualRuleData.settGaugeBase(innerGaugeBase);
        for (int i = 0; i < innerVirtualRuleData.gettGaugeLevel().length; i++) {
            innerVirtualRuleData.gettGaugeLevel()[i] = new InnerGaugeLevel();
        }
        for (int i = 0; i < innerVirtualRuleData.gettGaugePoint().length; i++) {
            innerVirtualRuleData.gettGaugePoint()[i] = new InnerGaugePoint();
        }
    }


    /**
     * 监听
     */
    public void addListener() {
        // Registers this object on the video surface so that surfaceChanged passes size changes to
        // native OpenGL.
        surfaceView.getSurfaceView().getHolder().addCallback(this);
    }

    /**
     * Returns -1 when no surface exists for siteplayer. OpenGL is set up before the callback is
     * added, so resize events reach an initialised player. It returns 0 even when the overlay
     * surface 100 is absent; in that case no overlay state is built and refreashVideoView later
     * returns -1.
     */
    public int createVideo(int siteplayer, int x, int y, long playerfd, int c, int i) {
        this.playerfd = playerfd;
        surfaceView = BusinessController.getInstance().getSurfaceViewEx(siteplayer);
        if (surfaceView == null) {
            Log.e(TAG, "surfaceView == null || surfaceViewEx.surfaceView == null");
            return -1;
        } else {
            SW_DecodePlayerJNIAPI.GetInstance().initOpenGL(surfaceView.getSurfaceView().getHolder().getSurface(), surfaceView.getSurfaceView().getWidth(), surfaceView.getSurfaceView().getHeight(), playerfd);
            addListener();
            surface_top_draw = BusinessController.getInstance().getSurfaceViewEx(100);
            if (surface_top_draw == null) {
                return 0;
            }
            // initDrawLine must come before update, because update sizes rgbBuffer from the
            // captured view size and passes illegalArea. initVirtualRuleData supplies the gauge
            // object that is passed along with it.
            initDrawLine();
            initVirtualRuleData();
            update(videoWidth, videoHeight);
            return 0;
        }
    }


    /**
     * 销毁监听
     */
    public void destroyListener() {
        surfaceView.getSurfaceView().getHolder().removeCallback(this);
    }

    /**
     * Detaches the overlay surface, hides and re-shows its view on the main thread (posting when
     * called from another thread), and frees its native buffer by view id. Unless type is 99, it
     * also detaches the video surface and frees its buffer. Exceptions in that second part are
     * only printed, and the result is always 0.
     */
    public int destroyVideo(int type) {
        if (surface_top_draw != null) {
            surface_top_draw.getSurfaceView().getHolder().removeCallback(this);
            Runnable aa = new Runnable() {
                @Override
                public void run() {
                    surface_top_draw.getSurfaceView().setVisibility(View.GONE);
                    surface_top_draw.getSurfaceView().setVisibility(View.VISIBLE);
                }
            };
            if (Looper.myLooper() == Looper.getMainLooper()) {
                aa.run();
            } else {
                ThreadUtils.getMainHandler().post(aa);
            }
            SW_DecodePlayerJNIAPI.GetInstance().destorybufferOpenGL(surface_top_draw.getSurfaceView().getId());
        }
        try {
            if (type != 99) {
                surfaceView.getSurfaceView().getHolder().removeCallback(this);
                SW_DecodePlayerJNIAPI.GetInstance().destorybufferOpenGL(surfaceView.getSurfaceView().getId());
            }
            System.gc();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Passes through the maximum size reported by the native OpenGL layer.
     */
    public int getOpenGLMaxSize() {
        return SW_DecodePlayerJNIAPI.GetInstance().getOpenGLMaxSize();
    }

    public int setRecordStatus(int startoffile) {
        return 0;

    }

    /**
     * Returns -1 when either surface or view is missing, getShowRect fails, lockCanvas returns
     * null, or drawing throws; otherwise it returns 0. Only the cell rectangle is locked, and it
     * is cleared to transparent pixels before overlays are drawn.
     */
    public int refreashVideoView() {
        if (surfaceView == null || surfaceView.getSurfaceView() == null || surface_top_draw == null || surface_top_draw.getSurfaceView() == null)
            return -1;
        else {
            Canvas canvas = null;
            try {
                if (rectSurface == null)
                    rectSurface = new android.graphics.Rect();
                rectSurface.left = 0;
                rectSurface.top = 0;
                rectSurface.right = surface_top_draw.getSurfaceView().getWidth();
                rectSurface.bottom = surface_top_draw.getSurfaceView().getHeight();
                android.graphics.Rect rect = new Rect();
                if (CommonFunc.getShowRect(index, count, rectSurface, rect) == -1) {
                    Log.e(TAG, "getShowRect iRet == -1");
                    return -1;
                }
                canvas = surface_top_draw.getSurfaceView().getHolder().lockCanvas(rect);
                if (canvas == null) {
                    Log.e(TAG, "canvas == null");
                    return -1;
                }
                canvas.drawColor(android.graphics.Color.TRANSPARENT, android.graphics.PorterDuff.Mode.CLEAR);
                // Overlays are skipped while isrefershBlack is set. The flag is reset right after,
                // so a set flag suppresses only a single refresh.
                if (!isrefershBlack && surface_top_draw.isOpenSmartLine()) {
                    drawVirtualRuleData(canvas);
                    drawSdkUserData(canvas);
                }
                if (!isrefershBlack && surface_top_draw.isIllegalAreaLine()) {
                    this.drawIllegalArea(canvas);
                }
                isrefershBlack = false;
                surface_top_draw.getSurfaceView().getHolder().unlockCanvasAndPost(canvas);
                return 0;
            } catch (Exception ex) {
                Log.e(TAG, "refreashVideoView error " + ex.getMessage());
                ex.printStackTrace();
                // A locked canvas must be released with unlockCanvasAndPost, so this is done here
                // too when drawing fails after lockCanvas succeeded.
                if (canvas != null) {
                    Log.e(TAG, "Exception e unlockCanvasAndPost");
                    surface_top_draw.getSurfaceView().getHolder().unlockCanvasAndPost(canvas);
                }
                return -1;
            }
        }
    }

    public int refreashNoVideoViewBlack(int flagRH, int type) {
        return 0;
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        // Passes the new size, the Surface and the video view id to native code when playerfd is
        // not -1.
        if (playerfd != -1)
            SW_DecodePlayerJNIAPI.GetInstance().setOpenGLwh(width, height, playerfd, surfaceView.getSurfaceView().getHolder().getSurface(), surfaceView.getSurfaceView().getId());

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /**
     * Drops the old frame buffer and allocates a new one from the captured size. It refills the
     * rule slots, creates any missing target containers, and then passes all shared objects to
     * native code. It must run after initDrawLine and initVirtualRuleData, whose objects it
     * passes.
     */
    public int update(int bool, int bool1) {
        rgbBuffer = null;
        System.gc();
        rgbBuffer = new byte[videoWidth * videoHeight * 4];
        for (int i = 0; i < uDRuleDatas.length; i++) {
            UDRuleData uData = new UDRuleData();
            for (int j = 0; j < uData.gettLineInfos().length; j++) {
                uData.gettLineInfos()[j] = new TLineInfo();
            }
            uDRuleDatas[i] = uData;
        }
        if (innerTargetVca == null) {
            innerTargetVca = new InnerTargetVca();
            for (int i = 0; i < innerTargetVca.getVactTargetInfos().length; i++) {
                innerTargetVca.getVactTargetInfos()[i] = new VACTTargetInfo();
            }
        }
        if (innerTargetAttr == null) {
            innerTargetAttr = new InnerTargetAttr();
            for (int i = 0; i < innerTargetAttr.getVACTTargetAttr().length; i++) {
                innerTargetAttr.getVACTTargetAttr()[i] = new VACTTargetAttr();
            }
        }
        if (targetMap == null) {
            targetMap = new HashMap<Integer, InnerTarget>();
        }
        if (targetList == null) {
            targetList = new ArrayList<Integer>();
        }
        SW_DecodePlayerJNIAPI.GetInstance().setVideoPlayerHandle(playerfd, rgbBuffer, uDRuleDatas, innerTargetVca, innerTargetAttr, illegalArea, innerVirtualRuleData);
        return 0;
    }

    /**
     * Draws up to 12 polygons with 1 to 16 points each, joining the last point back to the first.
     * Coordinates in 0..10000 are scaled to the view size; for example, x=5000 on a 1920 px view
     * gives 960. Zoom only adds the surface offset, because subtracting leftang (-getX) adds getX.
     */
    public void drawIllegalArea(Canvas canvas) {
        int showWidth, showHeight, leftang = 0, topang = 0;
        if (surface_top_draw.isOpenZoom()) {
            showWidth = surface_top_draw.getSurfaceView().getWidth();
            showHeight = surface_top_draw.getSurfaceView().getHeight();
            leftang = -surface_top_draw.getX();
            topang = -surface_top_draw.getY();
        } else {
            showWidth = surface_top_draw.getSurfaceView().getWidth();
            showHeight = surface_top_draw.getSurfaceView().getHeight();
        }
        if (illegalArea != null) {
            for (int i = 0; i < 12; i++) {
                if (illegalArea.getUserDataIllegalParkInfo()[i] != null) {
                    if (illegalArea.getUserDataIllegalParkInfo()[i].getUsPointNum() > 16 || illegalArea.getUserDataIllegalParkInfo()[i].getUsPointNum() <= 0)
                        continue;
                    for (int j = 0; j < illegalArea.getUserDataIllegalParkInfo()[i].getUsPointNum() && j < 16; j++) {
                        float x1 = illegalArea.getUserDataIllegalParkInfo()[i].getX()[j] / 10000f * showWidth;
                        float y1 = illegalArea.getUserDataIllegalParkInfo()[i].getY()[j] / 10000f * showHeight;
                        float x2;
                        float y2;
                        if (j + 1 > illegalArea.getUserDataIllegalParkInfo()[i].getUsPointNum() - 1) {
                            x2 = illegalArea.getUserDataIllegalParkInfo()[i].getX()[0] / 10000f * showWidth;
                            y2 = illegalArea.getUserDataIllegalParkInfo()[i].getY()[0] / 10000f * showHeight;
                        } else {
                            x2 = illegalArea.getUserDataIllegalParkInfo()[i].getX()[j + 1] / 10000f * showWidth;
                            y2 = illegalArea.getUserDataIllegalParkInfo()[i].getY()[j + 1] / 10000f * showHeight;
                        }
                        canvas.drawLine(x1 - leftang, y1 - topang, x2 - leftang, y2 - topang, mPaint);
                    }
                }
            }
        }
    }

    /**
     * Works in three phases. First it merges target attributes into targetMap and gathers alarm,
     * depth and sign for the frame. Next it draws rule polylines and collects one text line per
     * rule with OSD enabled. Last it merges target boxes into the map and draws each tracked box
     * whose countdown is still running.
     */
    public void drawSdkUserData(Canvas canvas) {
        int showWidth, showHeight, leftang = 0, topang = 0;
        if (surface_top_draw.isOpenZoom()) {
            showWidth = surface_top_draw.getSurfaceView().getWidth();
            showHeight = surface_top_draw.getSurfaceView().getHeight();
            leftang = -surface_top_draw.getX();
            topang = -surface_top_draw.getY();
        } else {
            showWidth = surface_top_draw.getSurfaceView().getWidth();
            showHeight = surface_top_draw.getSurfaceView().getHeight();
        }
        boolean startAlarm = false;
        boolean drawarrow = false;
        boolean startline = false;
        for (int i = 0; i < innerTargetAttr.getUsCount() && i < 16; i++) {
            VACTTargetAttr tVCAIllegalAreaInfos = innerTargetAttr.getVACTTargetAttr()[i];
            if (tVCAIllegalAreaInfos == null) continue;
            // Ids already tracked keep their first attribute object, and only a missing attribute
            // is filled in. New ids store a reference to the array element itself.
            if (targetMap.containsKey(tVCAIllegalAreaInfos.getiTargetId())) {
                InnerTarget markAndTarget = targetMap.get(tVCAIllegalAreaInfos.getiTargetId());
                if (markAndTarget == null) {
                    markAndTarget = new InnerTarget();
                }
                if (markAndTarget.getVactTargetAttr() == null) {
                    markAndTarget.setVactTargetAttr(tVCAIllegalAreaInfos);
                }
            } else {
                InnerTarget innerTargetVca = new InnerTarget();
                innerTargetVca.setVactTargetAttr(tVCAIllegalAreaInfos);
                targetMap.put(tVCAIllegalAreaInfos.getiTargetId(), innerTargetVca);
                targetList.add(tVCAIllegalAreaInfos.getiTargetId());
            }
            //判断是否有报警
            if (innerTargetAttr.getVACTTargetAttr()[i].getiValue()[5] != 0) {
                startAlarm = true;
            }
            //判断高度
            int dep = innerTargetAttr.getVACTTargetAttr()[i].getiValue()[17];
            if (dep != 0) {
                deep = dep;
            }
            //判断是否显示负号
            if (innerTargetAttr.getVACTTargetAttr()[i].getiValue()[18] != 0) {
                drawarrow = true;
            }
            alarmCount = innerTargetAttr.getVACTTargetAttr()[i].getiValue()[8];

        }
        // An alarm frame sets isAlarm without resetting the counter. Each alarm-free frame
        // increments the counter, and the alarm clears on the frame that brings it to 3 or more,
        // after which it resets to 0. So after a clear, a new alarm persists through three
        // alarm-free frames.
        if (startAlarm) {
            isAlarm = 1;
        } else if (++alarmShowCount >= 3) {
            isAlarm = 0;
            alarmShowCount = 0;
        }
        if (drawarrow) {
            fu = "-";
        } else {
            fu = "";
        }
        if (isAlarm != 0) {
            mPaint.setColor(0xFFFF0000);
            mPaintting.setColor(0xFFFF0000);
        } else {
            mPaint.setColor(0xFF00ff00);
            mPaintting.setColor(0xFF00ff00);
        }
        String infoText = "";
        boolean showInfo = false;
        boolean startarrow = false;
        for (int i = 0; i < uDRuleDatas.length; i++) {
            UDRuleData uData = uDRuleDatas[i];
            if (uData.getcOsd() != 0) {
                // Gives a one-based, zero-padded rule number: cRuleNo 0 gives "01" and cRuleNo 9
                // gives "10".
                String index = (uData.getcRuleNo() + 1 > 9 ? "" : "0") + (uData.getcRuleNo() + 1);
                // Types 0x0f and 0x23 show a level readout and turn boxes into arrows. For
                // example, deep 1234 with fu "-" gives "LEVEL:-1.234m   01 -gauge". All other
                // types show the alarm count as junction text.
                if (uData.getcVcaType() == 0x0f) {
                    startarrow = true;
                    infoText = StringUtil.concat(infoText, "LEVEL:").append(fu).append(deep / 1000f).append("m   ").append(index).append(" -gauge\n").toString();
                } else if (uData.getcVcaType() == 0x23) {
                    startarrow = true;
                    infoText = StringUtil.concat(infoText, "LEVEL:").append(fu).append(deep / 1000f).append("m   ").append(index).append(" -seeper\n").toString();
                } else {
                    infoText = StringUtil.builderOf(infoText).append(alarmCount).append(" alarm  ").append(index).append(" -junction\n").toString();
                }
                showInfo = true;
            }
            if (uData.getcLineNum() <= 0) continue;
            // Draws at most 64 lines per rule and 8 points per line. The segment from the last
            // point back to the first is drawn only when cClose is nonzero, so a 3-point line
            // gives 3 segments when closed and 2 when open.
            for (int j = 0; j < uData.getcLineNum() && j < 64; j++) {
                for (int k = 0; k < uData.gettLineInfos()[j].getcPointNum() && k < 8; k++) {
                    float x1 = uData.gettLineInfos()[j].getX()[k] / 10000f * showWidth;
                    float y1 = uData.gettLineInfos()[j].getY()[k] / 10000f * showHeight;
                    float x2;
                    float y2;
                    if (k + 1 > uData.gettLineInfos()[j].getcPointNum() - 1) {
                        if (uData.gettLineInfos()[j].getcClose() == 0) break;
                        x2 = uData.gettLineInfos()[j].getX()[0] / 10000f * showWidth;
                        y2 = uData.gettLineInfos()[j].getY()[0] / 10000f * showHeight;
                    } else {
                        x2 = uData.gettLineInfos()[j].getX()[k + 1] / 10000f * showWidth;
                        y2 = uData.gettLineInfos()[j].getY()[k + 1] / 10000f * showHeight;
                    }

                    canvas.drawLine(x1 - leftang, y1 - topang, x2 - leftang, y2 - topang, mPaint);
                    startline = true;
                }
            }
        }
        if (!"".equals(infoText)) {
            // Draws the text at x 30 and 90% of the view height, in the alarm-dependent colour set
            // above.
            canvas.drawText(infoText, 30, (float) (surface_top_draw.getSurfaceView().getHeight() * 0.9), mPaintting);
        }
        // Copies box fields into a VACTTargetInfo owned by the map entry, so the countdown below
        // changes only the stored copy.
        for (int i = 0; i < innerTargetVca.getUsCount() && i < 16; i++) {
            VACTTargetInfo tVCATargetInfos = innerTargetVca.getVactTargetInfos()[i];
            if (tVCATargetInfos == null) continue;
            if (targetMap.containsKey(tVCATargetInfos.getId())) {
                InnerTarget markAndTarget = targetMap.get(tVCATargetInfos.getId());
                if (markAndTarget == null) {
                    markAndTarget = new InnerTarget();
                }
                VACTTargetInfo tVCATargetInfo;
                if (markAndTarget.getVactTargetInfo() == null) {
                    tVCATargetInfo = new VACTTargetInfo();
                } else {
                    tVCATargetInfo = markAndTarget.getVactTargetInfo();
                }
                tVCATargetInfo.setFlashcount(tVCATargetInfos.getFlashcount());
                tVCATargetInfo.setId(tVCATargetInfos.getId());
                tVCATargetInfo.setUsBottom(tVCATargetInfos.getUsBottom());
                tVCATargetInfo.setUsDirection(tVCATargetInfos.getUsDirection());
                tVCATargetInfo.setUsLeft(tVCATargetInfos.getUsLeft());
                tVCATargetInfo.setUsRight(tVCATargetInfos.getUsRight());
                tVCATargetInfo.setUsTop(tVCATargetInfos.getUsTop());
                markAndTarget.setVactTargetInfo(tVCATargetInfo);
            } else {
                InnerTarget innerTargetVca = new InnerTarget();
                VACTTargetInfo tVCATargetInfo = new VACTTargetInfo();
                tVCATargetInfo.setFlashcount(tVCATargetInfos.getFlashcount());
                tVCATargetInfo.setId(tVCATargetInfos.getId());
                tVCATargetInfo.setUsBottom(tVCATargetInfos.getUsBottom());
                tVCATargetInfo.setUsDirection(tVCATargetInfos.getUsDirection());
                tVCATargetInfo.setUsLeft(tVCATargetInfos.getUsLeft());
                tVCATargetInfo.setUsRight(tVCATargetInfos.getUsRight());
                tVCATargetInfo.setUsTop(tVCATargetInfos.getUsTop());
                innerTargetVca.setVactTargetInfo(tVCATargetInfo);
                innerTargetVca.setVactTargetInfo(tVCATargetInfo);
                targetMap.put(tVCATargetInfos.getId(), innerTargetVca);
                targetList.add(tVCATargetInfos.getId());
            }
            // When more than 100 ids are tracked, the oldest is removed from both the list and the
            // map; this happens at most once per box processed.
            if (targetList.size() > 100) {
                Integer id = targetList.remove(0);
                targetMap.remove(id);
            }
        }
        if (targetMap != null) {

            for (Iterator<Integer> it = targetMap.keySet().iterator(); it.hasNext(); ) {
                int id = it.next();
                InnerTarget markAndTarget = targetMap.get(id);
                if (markAndTarget == null) continue;
                VACTTargetInfo tVCATargetInfo = markAndTarget.getVactTargetInfo();
                if (tVCATargetInfo == null) continue;
                // An entry is drawn while its countdown is 0 or more and is decremented each
                // frame; at -1 it is skipped until a new box for that id copies in a fresh count.
                if (tVCATargetInfo.getFlashcount() < 0) {
                    continue;
                } else {
                    tVCATargetInfo.setFlashcount(tVCATargetInfo.getFlashcount() - 1);
                }
                // Boxes are drawn only in frames where some rule line or OSD text appeared, though
                // the countdown above has already been decremented either way.
                if (!startline && !showInfo) continue;
                //画框
                if (tVCATargetInfo.getUsLeft() != tVCATargetInfo.getUsRight() || tVCATargetInfo.getUsTop() != tVCATargetInfo.getUsBottom()) {
                    float x1 = tVCATargetInfo.getUsLeft() / 176f * showWidth;
                    float y1 = tVCATargetInfo.getUsTop() / 144f * showHeight;
                    float x2 = tVCATargetInfo.getUsRight() / 176f * showWidth;
                    float y2 = tVCATargetInfo.getUsBottom() / 144f * showHeight;
                    // For level rules, the box becomes the gauge arrow when the gauge has points,
                    // and otherwise a diagonal from corner to corner. All other boxes get corner
                    // marks.
                    if (startarrow) {
                        if (innerVirtualRuleData.gettGaugeBase() == null || innerVirtualRuleData.gettGaugeBase().getuRelativeNum() <= 0) {
                            canvas.drawLine(x1 - leftang, y1 - topang, x2 - leftang, y2 - topang, mPaint);
                        } else {
                            this.drawWaterArrow(canvas, x1 - leftang, y1 - topang, x2 - leftang, y2 - topang);
                        }
                    } else {
                        drawSdkRect((int) (x1) - leftang, (int) (y1) - topang, (int) (x2) - leftang, (int) (y2) - topang, canvas, mPaint);
                    }
                }
            }
        }
    }

    /**
     * Returns -1 before both surfaces exist, and 1 otherwise. A value of 0 turns off both overlay
     * flags on both surfaces and hides the overlay view; any other value turns them on and shows
     * it.
     */
    public int setSmartLine(int smartline) {
        if (surfaceView == null || surface_top_draw == null) return -1;
        if (smartline == 0) {
            surfaceView.setIllegalAreaLine(false);
            surfaceView.setOpenSmartLine(false);
            surface_top_draw.setIllegalAreaLine(false);
            surface_top_draw.setOpenSmartLine(false);
            surface_top_draw.getSurfaceView().setVisibility(View.GONE);
        } else {
            surfaceView.setIllegalAreaLine(true);
            surfaceView.setOpenSmartLine(true);
            surface_top_draw.setIllegalAreaLine(true);
            surface_top_draw.setOpenSmartLine(true);
            surface_top_draw.getSurfaceView().setVisibility(View.VISIBLE);
        }
        return 1;
    }


    /**
     * Passes the new position and size to native code along with the video view id, when playerfd
     * is not -1.
     */
    public void updateSurfaceChange(int left, int top, int w, int h) {
        if (playerfd != -1)
            SW_DecodePlayerJNIAPI.GetInstance().updateSurfaceChangeOpenGL(left, top, w, h, surfaceView.getSurfaceView().getId(), playerfd);
    }


    public InnerTargetVca getInnerTargetVca() {
        return innerTargetVca;
    }

    public InnerTargetAttr getInnerTargetAttr() {
        return innerTargetAttr;
    }

    /**
     * The array itself is never replaced, but update replaces its elements.
     */
    public UDRuleData[] getUDRuleData() {
        return uDRuleDatas;
    }

    public IllegalArea getIllegalArea() {
        return illegalArea;
    }

    /**
     * drawIllegalArea uses the new object from the next frame, and native code receives it on the
     * next update call.
     */
    public void setIllegalArea(IllegalArea tUserDataIllegalPark) {
        this.illegalArea = tUserDataIllegalPark;
    }
}
