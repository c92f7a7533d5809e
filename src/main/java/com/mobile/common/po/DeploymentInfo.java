/*
 * Serializable record of one face entered into a face library for monitoring on a channel:
 * personal details such as name, sex, birth date, nation, native place, country, address and
 * employer, an identity card number and type, and the photo file's name, size and content MD5.
 * Accessors store and return values unchanged, and toString renders fields for logging with string
 * values in single quotes.
 */
package com.mobile.common.po;

import java.io.Serializable;

public class DeploymentInfo  implements Serializable{

    /**
     * 通道号
     */
    private int channel;
    /**
     * 布控人脸库ID
     */
    private int faceLibId;
    /**
     * 人脸名称
     */
    private String targetName;
    /**
     * 性别
     */
    private int sex;
    /**
     * 人脸籍贯
     */
    private int targetNativeId;
    /**
     * 出生日期
     */
    private String targetBirthDate;
    /**
     * 民族
     */
    private int targetNation;
    /**
     * 证件号码
     */
    private String cardNum;
    /**
     * 证件类型
     */
	private int cardType;
    /**
     * md5码（人脸照片内容的md5码）
     */
	private String cFileMD5;
    /**
     * 布控人脸照片大小
     */
	private int fileSize;
    /**
     * 布控人脸照片文件名
     */
	private String fileName;
	/**
	 * 住址
	 */
	private String address;
	/**
	 * 工作单位
	 */
	private String company;
	/**
	 * 国籍
	 */
	private int countryId;
	
	
	public String getAddress() {
		return address;
	}
	public String getCardNum() {
		return cardNum;
	}
	public int getCardType() {
		return cardType;
	}
	public int getChannel() {
		return channel;
	}
	public String getCompany() {
		return company;
	}
	public int getCountryId() {
		return countryId;
	}
	public int getFaceLibId() {
		return faceLibId;
	}
	public String getFileName() {
		return fileName;
	}
	public int getFileSize() {
		return fileSize;
	}
	public int getSex() {
		return sex;
	}
	public String getTargetBirthDate() {
		return targetBirthDate;
	}
	public String getTargetName() {
		return targetName;
	}

	public int getTargetNation() {
		return targetNation;
	}

	public int getTargetNativeId() {
		return targetNativeId;
	}

	/**
	 * Accessor names keep the lowercase c of cFileMD5 (getcFileMD5, setcFileMD5), so bean-style
	 * tools name the property cFileMD5.
	 */
	public String getcFileMD5() {
		return cFileMD5;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setCardNum(String cardNum) {
		this.cardNum = cardNum;
	}

	public void setCardType(int cardType) {
		this.cardType = cardType;
	}

	public void setChannel(int channel) {
		this.channel = channel;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public void setCountryId(int countryId) {
		this.countryId = countryId;
	}

	public void setFaceLibId(int faceLibId) {
		this.faceLibId = faceLibId;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * fileSize is an int, so the largest size it can hold is Integer.MAX_VALUE.
	 */
	public void setFileSize(int fileSize) {
		this.fileSize = fileSize;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setTargetBirthDate(String targetBirthDate) {
		this.targetBirthDate = targetBirthDate;
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

	public void setTargetNation(int targetNation) {
		this.targetNation = targetNation;
	}

	public void setTargetNativeId(int targetNativeId) {
		this.targetNativeId = targetNativeId;
	}
	/**
	 * Stores the MD5 text as given; nothing here checks it against fileSize or the photo content.
	 */
	public void setcFileMD5(String cFileMD5) {
		this.cFileMD5 = cFileMD5;
	}

	@Override
	public String toString() {
		// Starts the builder with the class name and an opening brace, so each later line only
		// adds a separator and one field.
		final StringBuilder sb = new StringBuilder("DeploymentInfo{");
		sb.append("channel=").append(channel);
		sb.append(", faceLibId=").append(faceLibId);
		// String fields are wrapped in single quotes, so an empty name shows as '' and an unset
		// one as 'null', which keeps the two cases apart.
		sb.append(", targetName='").append(targetName).append('\'');
		sb.append(", sex=").append(sex);
		sb.append(", targetNativeId=").append(targetNativeId);
		sb.append(", targetBirthDate='").append(targetBirthDate).append('\'');
		sb.append(", targetNation=").append(targetNation);
		sb.append(", cardNum='").append(cardNum).append('\'');
		sb.append(", cardType=").append(cardType);
		// Ints print as bare numbers, e.g. a fileSize of 2048 shows as fileSize=2048.
		sb.append(", cFileMD5='").append(cFileMD5).append('\'');
		sb.append(", fileSize=").append(fileSize);
		sb.append(", fileName='").append(fileName).append('\'');
		sb.append('}');
		return sb.toString();
	}
}
