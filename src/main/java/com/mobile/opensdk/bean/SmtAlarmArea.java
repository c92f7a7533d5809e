package com.mobile.opensdk.bean;

/**
 * 类描述：智能报警区域
 *
 */
public class SmtAlarmArea {

	/**
	 * PointNum and RegionNum are kept apart from the X and Y arrays. No setter ties them to the
	 * array lengths, and the arrays are stored by reference.
	 */
	private int Chn;
	private int PointNum;
	private int RegionNum;
	private int[] X;
	private int[] Y;

	/**
	 * @return Chn
	 */
	public int getChn() {
		return Chn;
	}

	/**
	 * @param chn
	 */
	public void setChn(int chn) {
		Chn = chn;
	}

	/**
	 * @return PointNum
	 */
	public int getPointNum() {
		return PointNum;
	}

	/**
	 * @param pointNum
	 */
	public void setPointNum(int pointNum) {
		PointNum = pointNum;
	}

	/**
	 * @return RegionNum
	 */
	public int getRegionNum() {
		return RegionNum;
	}

	/**
	 * @param regionNum
	 */
	public void setRegionNum(int regionNum) {
		RegionNum = regionNum;
	}

	/**
	 * @return X
	 */
	public int[] getX() {
		return X;
	}

	/**
	 * @param x
	 */
	public void setX(int[] x) {
		X = x;
	}

	/**
	 * @return Y
	 */
	public int[] getY() {
		return Y;
	}

	/**
	 * @param y
	 */
	public void setY(int[] y) {
		Y = y;
	}

}
