package com.mobile.opensdk.bean;

/**
 * Generic response envelope: code, message and a typed data payload. id and localizedMsg are
 * carried along but are not used by isSuccess.
 */
public class BaseAliResponse<T> {

    private String id;
    private int code;
    private T data;
    private String message;
    private String localizedMsg;

    /**
     * Success means exactly code 200. A fresh instance has code 0 and so reports failure until a
     * code is set.
     */
    public boolean isSuccess() {
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getLocalizedMsg() {
        return localizedMsg;
    }

    public void setLocalizedMsg(String localizedMsg) {
        this.localizedMsg = localizedMsg;
    }

    /*
            v"data" : {
            v		"Param" : [
            v			0
            v		],
            v		"result" : 0,
            v		"Value" : 0,
            v		"alert_list_count" : 3,
            v		"alert_list" : [
            v			0,
            v			7,
            v			8
            v		],
            v		"select_type_count" : 0,
            v		"select_type_list" : [
            v		],
            v		"audio_name" : [
            v			"Gunshot",
            v			"Screaming",
            v			"Library Sounds"
            v		],
            v		"audio_fixed_name" : [
            v			"Ambulance",
            v			"Crash",
            v			"Accordion",
            v			"AK47",
            v			"Arson",
            v			"Bagpipes",
            v			"Band",
            v			"Bell",
            v			"Bellowing",
            v			"Bird",
            v			"Blast",
            v			"Bomb",
            v			"Brass Wind",
            v			"Burglar Alarm",
            v			"Car Alarm",
            v			"Car Door",
            v			"Car Slam",
            v			"Cell Phone",
            v			"Chainsaw",
            v			"Cheering",
            v			"Cow",
            v			"Crowd",
            v			"Dog",
            v			"Door Bell",
            v			"EAS",
            v			"Electric Drill",
            v			"Engine",
            v			"Engine Start",
            v			"Explosion",
            v			"Fighting",
            v			"Fire Alarm",
            v			"Fire Truck",
            v			"Firecracker",
            v			"Glass",
            v			"Growling",
            v			"Gun Shot",
            v			"Gun Shot2",
            v			"Helicopter",
            v			"Horn",
            v			"Knock",
            v			"Lawn Mower",
            v			"Noise",
            v			"Police Car",
            v			"Pump Station",
            v			"Rain",
            v			"Siren",
            v			"Smoke Alarm",
            v			"Speedboat",
            v			"Stream",
            v			"Thunder",
            v			"Warning"
            v		],
            v		"audio_style" : 0,
            v		"chn" : 0,
            v		"stats" : 0,
            v		"video_style" : 0,
            v		"video_dayId" : 0,
            v		"video_nightId" : 0,
            v		"x" : [],
            v		"y" : [],
            v		"ParamArray" : [
            v			"1"
            v		],
            v		"AudioName" : "Gunshot"
            v},
     */
    public static class DataBean {

        /**
         * Field names mirror the keys in the sample above, case included (Value, Param,
         * ParamArray, AudioName), so keep them in step with that payload. The sample's audio_style
         * key has no field here.
         */
        private int result;

        private int Value;

        /**
         * Param holds ints, but ParamArray holds strings; in the sample, Param is [0] while
         * ParamArray is ["1"].
         */
        private int[] Param;

        /**
         * Each count is a separate value from its list. In the sample, alert_list_count 3 matches
         * three entries and select_type_count 0 matches an empty list, but no setter enforces
         * this.
         */
        private int alert_list_count;

        private int[] alert_list;

        private int select_type_count;

        private int[] select_type_list;

        private String[] audio_name;

        private String[] audio_fixed_name;

        private int chn;

        private int stats;

        /**
         * The sample has x and y as empty arrays; both stay null until set.
         */
        private int[] x;

        private int[] y;

        private String[] ParamArray;

        private String AudioName;

        /**
         * The sample shows video_style, video_dayId and video_nightId all as 0, which is also what
         * an unset field reads.
         */
        private int video_style;

        private int video_dayId;

        private int video_nightId;

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public int getValue() {
            return Value;
        }

        /**
         * The parameter is lower-case, so this assignment reaches the field Value. Renaming the
         * parameter to Value would make it assign to itself.
         */
        public void setValue(int value) {
            Value = value;
        }

        public int getAlert_list_count() {
            return alert_list_count;
        }

        public void setAlert_list_count(int alert_list_count) {
            this.alert_list_count = alert_list_count;
        }

        public int getSelect_type_count() {
            return select_type_count;
        }

        public void setSelect_type_count(int select_type_count) {
            this.select_type_count = select_type_count;
        }

        public int getStats() {
            return stats;
        }

        public void setStats(int stats) {
            this.stats = stats;
        }

        public int getChn() {
            return chn;
        }

        public void setChn(int chn) {
            this.chn = chn;
        }

        public String getAudioName() {
            return AudioName;
        }

        public void setAudioName(String audioName) {
            AudioName = audioName;
        }

        public int[] getParam() {
            return Param;
        }

        public void setParam(int[] param) {
            Param = param;
        }

        public int[] getAlert_list() {
            return alert_list;
        }

        public void setAlert_list(int[] alert_list) {
            this.alert_list = alert_list;
        }

        public int[] getSelect_type_list() {
            return select_type_list;
        }

        public void setSelect_type_list(int[] select_type_list) {
            this.select_type_list = select_type_list;
        }

        public String[] getAudio_name() {
            return audio_name;
        }

        public void setAudio_name(String[] audio_name) {
            this.audio_name = audio_name;
        }

        public String[] getAudio_fixed_name() {
            return audio_fixed_name;
        }

        public void setAudio_fixed_name(String[] audio_fixed_name) {
            this.audio_fixed_name = audio_fixed_name;
        }

        public int[] getX() {
            return x;
        }

        public void setX(int[] x) {
            this.x = x;
        }

        public int[] getY() {
            return y;
        }

        public void setY(int[] y) {
            this.y = y;
        }

        public String[] getParamArray() {
            return ParamArray;
        }

        public void setParamArray(String[] paramArray) {
            ParamArray = paramArray;
        }

        public int getVideo_style() {
            return video_style;
        }

        public void setVideo_style(int video_style) {
            this.video_style = video_style;
        }

        public int getVideo_dayId() {
            return video_dayId;
        }

        public void setVideo_dayId(int video_dayId) {
            this.video_dayId = video_dayId;
        }

        public int getVideo_nightId() {
            return video_nightId;
        }

        public void setVideo_nightId(int video_nightId) {
            this.video_nightId = video_nightId;
        }
    }
}
