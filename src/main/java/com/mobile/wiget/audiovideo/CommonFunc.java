/*
 * Lays out up to 16 video cells on a square grid inside a container rectangle. getShowRect turns a
 * cell index into pixel bounds, and getShowNum turns a point back into a cell index. Both take the
 * grid side from s_flex_map by max_show_count and number the cells row by row.
 */
package com.mobile.wiget.audiovideo;

import android.graphics.Point;
import android.graphics.Rect;

public class CommonFunc 
{
	final static int MAX_COUNT = 16;
	
	//(dst_left, dst_top, right, bottom)
	static double[][][] s_rect_map = 
	{
		//1
    	{
    		{0.0, 0.0, 1.0, 1.0},
    	},
    	//2x2
    	{
    		{0.0, 0.0, 0.5, 0.5},
    		{0.5, 0.0, 1.0, 0.5},
    		{0.0, 0.5, 0.5, 1.0},
    		{0.5, 0.5, 1.0, 1.0},
    	},
    	//3x3
    	{
    		{0.0, 			0.0, 			0.333333, 		0.333333},
    		{0.333333, 		0.0, 			0.666667, 		0.333333},
    		{0.666667, 		0.0, 			1.0, 			0.333333},
    		{0.0, 			0.333333, 		0.333333, 		0.666667},
    		{0.333333, 		0.333333, 		0.666667, 		0.666667},
    		{0.666667, 		0.333333, 		1.0, 			0.666667},
    		{0.0, 			0.666667, 		0.333333, 		1.0},
    		{0.333333, 		0.666667, 		0.666667, 		1.0},
    		{0.666667, 		0.666667, 		1.0, 			1.0},
    	 },
    	//4x4
    	{
    		{0.00, 	0.00, 	0.25, 	0.25},
    		{0.25, 	0.00, 	0.50, 	0.25},
    		{0.50, 	0.00, 	0.75, 	0.25},
    		{0.75, 	0.00, 	1.00, 	0.25},
    		{0.00, 	0.25, 	0.25, 	0.50},
    		{0.25, 	0.25, 	0.50, 	0.50},
    		{0.50, 	0.25, 	0.75, 	0.50},
    		{0.75, 	0.25, 	1.00, 	0.50},
    		{0.00, 	0.50, 	0.25, 	0.75},
    		{0.25, 	0.50, 	0.50, 	0.75},
    		{0.50, 	0.50, 	0.75, 	0.75},
    		{0.75, 	0.50, 	1.00, 	0.75},
    		{0.00, 	0.75, 	0.25, 	1.00},
    		{0.25, 	0.75, 	0.50, 	1.00},
    		{0.50, 	0.75, 	0.75, 	1.00},
    		{0.75, 	0.75, 	1.00, 	1.00},
    	 },
     };

	/**
	 * Gives the grid side for max_show_count 1 to 16: 1 gives 1x1, 2 to 4 give 2x2, 5 to 9 give
	 * 3x3 and 10 to 16 give 4x4. The side minus 1 selects the block of fractional cell bounds in
	 * s_rect_map.
	 */
	static int[] s_flex_map = {1, 2, 2, 2, 3, 3, 3, 3, 3, 4, 4, 4, 4, 4, 4, 4};
	
	//根据x,y坐标获取是哪个通道
	public static int getShowNum(int count, int max_show_count, Rect container, Point pt)
	{
		if (max_show_count > MAX_COUNT || count >= max_show_count || container == null || pt == null)
			return -1;
		
		int flex = s_flex_map[max_show_count - 1];
		// With container (0,0,800,600) and four cells, point (500,100) gives cx = 500*2/800 = 1
		// and cy = 100*2/600 = 0, so cell 1. A point on the right or bottom edge would give flex
		// and is clamped into the last column or row. The count argument is only checked and is
		// then overwritten by the result.
		int cx = ((pt.x - container.left) * flex) / (container.right - container.left);
		cx = cx >= flex ? flex - 1 : cx;
		int cy = ((pt.y - container.top) * flex) / (container.bottom - container.top);
		cy = cy >= flex ? flex - 1 : cy;
		
		count = cy * flex + cx;
		return count;
	}
	
	
	public static int getShowRect(int count, int max_show_count, Rect container, Rect dst_rect)
	{
		if (max_show_count > MAX_COUNT || count >= max_show_count || count < 0 || container == null || dst_rect == null)
			return -1;
		
		int flex = s_flex_map[max_show_count - 1];
		int width = container.right - container.left;
		int height = container.bottom - container.top;
		
		// Bounds are truncated to int: with nine cells in (0,0,900,600), cell 4 gives left 299,
		// top 199, right 600 and bottom 400.
		dst_rect.left = container.left + (int)(width * s_rect_map[flex - 1][count][0]);
		dst_rect.top = container.top + (int)(height * s_rect_map[flex - 1][count][1]);
		dst_rect.right = container.left + (int)(width * s_rect_map[flex - 1][count][2]);
		dst_rect.bottom = container.top + (int)(height * s_rect_map[flex - 1][count][3]);
		return 0;
	}
}
