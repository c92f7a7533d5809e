package player;

import com.ez.network.BaseInfo;

/**
 * The form of an EZ PTZ request: the cloud's direction code, the device serial and the speed.
 */
public final class PtzParams extends BaseInfo {
    public int command;
    public String serial;
    public int speed;
}
