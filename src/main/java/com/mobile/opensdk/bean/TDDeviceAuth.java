/*
 * Holds a device's capability flags, a few int settings and the raw ability string some of the
 * flags are parsed from. Most fields are set one at a time, but setStrAblity parses that string
 * and writes several flags at once, with token positions taken from TDAbilityIndex. Because
 * setStrAblity and the individual setters both write vcEnable and talkEnable, whichever call runs
 * last decides their value.
 */
package com.mobile.opensdk.bean;

import com.mobile.opensdk.bean.TDEnumeration.DevType;
import com.mobile.opensdk.bean.TDEnumeration.TDAbilityIndex;

import java.io.Serializable;

public class TDDeviceAuth implements Serializable{
    private String strAblity;
    private String deviceId;
    
	/**
	 * vcEnable, talkEnable and recordEnable start true, every other boolean starts false,
	 * secretType starts at -1 and lightEnable at 0.
	 */
	private boolean vcEnable = true;
	private boolean talkEnable = true;
	private boolean dayRecordEnable = false;
	private int secretType = -1;
	private boolean recordEnable = true;
	private boolean isNewWgProtocol = false;
	private boolean channelAlarmTypeEnable = false;
	private boolean cloudUpdateEnable;
	private boolean talkFrontGetEnable = false;
	private int lightEnable;
	
    private boolean authorityGetEnable = false;
    private boolean isOneHoleEnable;
    private boolean playbackOneHoleEnable = false;
    private boolean loginEcryptEnable = false;
    private boolean talkSampleEnable = false;
    private boolean newAbilityGetEnable = false;
    private boolean intelAlarmEnable;
    private boolean isAdminAuth = false;
    /**
     * sdFormatEnable is public, so code can write it directly as well as through setSdFormatEnable
     * and the ability parse.
     */
    public boolean sdFormatEnable = false;
    private boolean wifiLightEnable = false;
    
    public boolean isVcEnable() {
        return vcEnable;
    }

    public void setVcEnable(boolean vcEnable) {
        this.vcEnable = vcEnable;
    }

    public boolean isTalkEnable() {
        return talkEnable;
    }

    public void setTalkEnable(boolean talkEnable) {
        this.talkEnable = talkEnable;
    }
    
    public boolean isDayRecordEnable() {
        return dayRecordEnable;
    }
    
    public void setDayRecordEnable(boolean dayRecordEnable) {
        this.dayRecordEnable = dayRecordEnable;
    }

    public int getSecretType() {
        return secretType;
    }

    public void setSecretType(int secretType) {
        this.secretType = secretType;
    }

	public boolean isRecordEnable() {
		return recordEnable;
	}

	public void setRecordEnable(boolean recordEnable) {
		this.recordEnable = recordEnable;
	}


	public boolean isNewWgProtocol() {
		return isNewWgProtocol;
	}

	public void setNewWgProtocol(boolean isNewWgProtocol) {
		this.isNewWgProtocol = isNewWgProtocol;
	}
	
	public boolean isChannelAlarmTypeEnable() {
		return channelAlarmTypeEnable;
	}

	public void setChannelAlarmTypeEnable(boolean channelAlarmTypeEnable) {
		this.channelAlarmTypeEnable = channelAlarmTypeEnable;
	}
	
    public boolean isCloudUpdateEnable() {
        return cloudUpdateEnable;
    }

    public void setCloudUpdateEnable(boolean cloudUpdateEnable) {
        this.cloudUpdateEnable = cloudUpdateEnable;
    }
    
    public boolean isTalkFrontGetEnable() {
        return talkFrontGetEnable;
    }

    public void setTalkFrontGetEnable(boolean talkFrontGetEnable) {
        this.talkFrontGetEnable = talkFrontGetEnable;
    }

    public boolean isAuthorityGetEnable() {
        return authorityGetEnable;
    }

    public void setAuthorityGetEnable(boolean authorityGetEnable) {
        this.authorityGetEnable = authorityGetEnable;
    }

	   public boolean isOneHoleEnable() {
        return isOneHoleEnable;
    }

    public void setOneHoleEnable(boolean isOneHoleEnable) {
        this.isOneHoleEnable = isOneHoleEnable;
    }
	   
	   public boolean isPlaybackOneHoleEnable() {
	        return playbackOneHoleEnable;
	    }

	    public void setPlaybackOneHoleEnable(boolean playbackOneHoleEnable) {
	        this.playbackOneHoleEnable = playbackOneHoleEnable;
	    }
	    
	    public boolean isLoginEcryptEnable() {
	        return loginEcryptEnable;
	    }
	    
	    public void setLoginEcryptEnable(boolean loginEcryptEnable) {
	        this.loginEcryptEnable = loginEcryptEnable;
	    }
	    
	    public boolean isTalkSampleEnable() {
	        return talkSampleEnable;
	    }
	    
	    public void setTalkSampleEnable(boolean talkSampleEnable) {
	        this.talkSampleEnable = talkSampleEnable;
	    }
	    
	    public boolean isNewAbilityGetEnable() {
	        return newAbilityGetEnable;
	    }

	    public void setNewAbilityGetEnable(boolean newAbilityGetEnable) {
	        this.newAbilityGetEnable = newAbilityGetEnable;
	    }

	    public String getDeviceId() {
	        return deviceId;
	    }
	    
	    public void setDeviceId(String deviceId) {
	        this.deviceId = deviceId;
	    }


	    public boolean isIntelAlarmEnable() {
	        return intelAlarmEnable;
	    }

	    public void setIntelAlarmEnable(boolean intelAlarmEnable) {
	        this.intelAlarmEnable = intelAlarmEnable;
	    }

        public boolean isAdminAuth() {
            return isAdminAuth;
        }

        public void setAdminAuth(boolean isAdminAuth) {
            this.isAdminAuth = isAdminAuth;
        }

        
        /**
         * lightEnable is an int rather than a flag, and the ability parse never touches it.
         */
        public int getLightEnable() {
            return lightEnable;
        }

        public void setLightEnable(int lightEnable) {
            this.lightEnable = lightEnable;
        }
        
        /**
         * Returns the string exactly as it was passed, untrimmed, even when parsing it threw.
         */
        public String getStrAblity() {
            return strAblity;
        }

        public boolean isWifiLightEnable() {
            return wifiLightEnable;
        }

        public void setWifiLightEnable(boolean wifiLightEnable) {
            this.wifiLightEnable = wifiLightEnable;
        }

        /**
         * Stores the raw string, then parses it in one of two formats. For a non-blank string with
         * a colon, each token whose index matches a TDAbilityIndex entry becomes a flag, with 0
         * meaning false and any other integer true; if the string has fewer tokens, the missing
         * flags keep their current values. For a non-blank string with no colon, the whole string
         * is one number and only vcEnable changes.
         */
        public void setStrAblity(String strAblity, int devType, boolean isNewAbilityGetEnable) {
            this.strAblity = strAblity;
            // vcEnable ends up true for an empty ability string, and follows its token for the colon format
            boolean vcResult = true;
            // trim() makes a whitespace-only string count as blank, so "  " skips parsing and
            // vcEnable becomes true.
            if (strAblity !=null && !"".equals(strAblity.trim())) {
                if (strAblity.contains(":")) {
                    // For example, "1:0:5" gives the tokens 1, 0 and 5, and whichever flags sit at
                    // indices 0, 1 and 2 in TDAbilityIndex become true, false and true; 5 counts
                    // as true because only 0 gives false.
                    String[] abilities = strAblity.split(":");
                    for (int i = 0; i < abilities.length; i++) {
                        if (i == TDAbilityIndex.TD_ABILITY_VC_INDEX.getValue()) {
                            // These parseInt calls are outside any try, so a token such as "x", or
                            // the empty one in "1::0", throws NumberFormatException to the caller.
                            // Flags from earlier tokens are already written by then, and the final
                            // vcEnable assignment is skipped.
                            vcEnable = Integer.parseInt(abilities[i]) == 0 ? false :true;
                        } else if (i == TDAbilityIndex.TD_ABILITY_TALK_INDEX.getValue()) {
                            // The talk token is skipped only when the caller passes
                            // isNewAbilityGetEnable true and devType equals DevType.IpCamera, and
                            // talkEnable then keeps its earlier value.
                            if (!isNewAbilityGetEnable || devType!= DevType.IpCamera.getValue()) {
                                talkEnable = Integer.parseInt(abilities[i]) == 0 ? false :true;
                            }
                            
                        } else if (i == TDAbilityIndex.TD_ABILITY_AUTHORITY_INDEX.getValue() ){
                            authorityGetEnable = Integer.parseInt(abilities[i]) == 0 ? false :true;
                        } else if (i == TDAbilityIndex.TD_ABILITY_TALK_FRONT_INDEX.getValue() ){
                            talkFrontGetEnable = Integer.parseInt(abilities[i]) == 0 ? false :true;
                        } else if (i == TDAbilityIndex.TD_ABILITY_PLAYBACK_ONEHOLE_INDEX.getValue() ){
                            playbackOneHoleEnable = Integer.parseInt(abilities[i]) == 0 ? false :true;
                        } else if (i == TDAbilityIndex.TD_ABILITY_LOGIN_ECRYPT_INDEX.getValue()) {
                            loginEcryptEnable = Integer.parseInt(abilities[i]) == 0 ? false :true;
                        } else if (i == TDAbilityIndex.TD_ABILITY_TALK_SAMPLE_INDEX.getValue()) {
                            talkSampleEnable = Integer.parseInt(abilities[i]) == 0 ? false :true;
                        } else if (i == TDAbilityIndex.TD_ABILITY_NEW_ABILITY_INDEX.getValue()) {
                            // This writes only the field; the talk check above reads the
                            // parameter, so this token does not change how the same string's talk
                            // token is handled.
                            newAbilityGetEnable = Integer.parseInt(abilities[i]) == 0 ? false :true;
                        } else if (i == TDAbilityIndex.TD_ABILITY_WIFI_SDCARD_INDEX.getValue()) {
                            sdFormatEnable = Integer.parseInt(abilities[i]) == 0 ? false :true;
                        } 
                    }
                    // Copies the parsed value so the assignment after the branches keeps it;
                    // without this, the true default would overwrite a 0 VC token.
                    vcResult = vcEnable;
                } else {
                    // Text that is not an integer, such as "abc" or "1.0", ends up in the catch
                    // and sets vcEnable false. "2" parses but also gives false, since only 1 means
                    // true.
                    try {
                        vcResult = Integer.parseInt(strAblity) == 1 ? true : false;
                    } catch (Exception e) {
                        e.printStackTrace();
                        vcResult = false;
                    }
                }
            }
            // Every path that returns normally passes here, so vcEnable is reassigned even when
            // the string is null.
            vcEnable = vcResult;
        }
        
        public boolean isSdFormatEnable() {
            return sdFormatEnable;
        }
        
        public void setSdFormatEnable(boolean sdFormatEnable) {
            this.sdFormatEnable = sdFormatEnable;
        }
        
        /**
         * Lists every stored field except wifiLightEnable, and shows strAblity as the raw string
         * last passed to setStrAblity, null included.
         */
        @Override
        public String toString() {
            return "TDDeviceAuth{" +
                    "strAblity='" + strAblity + '\'' +
                    ", deviceId='" + deviceId + '\'' +
                    ", vcEnable=" + vcEnable +
                    ", talkEnable=" + talkEnable +
                    ", dayRecordEnable=" + dayRecordEnable +
                    ", secretType=" + secretType +
                    ", recordEnable=" + recordEnable +
                    ", isNewWgProtocol=" + isNewWgProtocol +
                    ", channelAlarmTypeEnable=" + channelAlarmTypeEnable +
                    ", isOneHoleEnable=" + isOneHoleEnable +
                    ", intelAlarmEnable=" + intelAlarmEnable +
                    ", cloudUpdateEnable=" + cloudUpdateEnable +
                    ", lightEnable=" + lightEnable +
                    ", talkFrontGetEnable=" + talkFrontGetEnable +
                    ", authorityGetEnable=" + authorityGetEnable +
                    ", playbackOneHoleEnable=" + playbackOneHoleEnable +
                    ", loginEcryptEnable=" + loginEcryptEnable +
                    ", talkSampleEnable=" + talkSampleEnable +
                    ", newAbilityGetEnable=" + newAbilityGetEnable +
                    ", isAdminAuth=" + isAdminAuth +
                    ", sdFormatEnable=" + sdFormatEnable +
                    '}';
        }
}
