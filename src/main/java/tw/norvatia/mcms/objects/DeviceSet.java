/*
 * Holds the connection settings of one recording device and passes them between Android components
 * as a Parcelable. Callers read and write the public fields directly, so instances are mutable.
 * Equality and hashing look only at deviceId. Camera names and channels are kept as
 * comma-separated strings, and two getters turn them into lists. writeToParcel writes the fields
 * in a fixed order, and the CREATOR's reader has to match that order.
 */
package tw.norvatia.mcms.objects;

import a6.ParcelCreator;

import sdk.DeviceType2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import df.StringUtil;

import java.util.ArrayList;

import text.StringUtils;

import qe.ListUtils;

import text.MessageFormat;

public final class DeviceSet implements Parcelable {
    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel, so the values must
     * be read back in exactly the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<DeviceSet> CREATOR = new ParcelCreator(5);
    public String account;
    public int channelNum;
    public String deviceId;
    public String deviceName;
    public String deviceSerial;
    public boolean isP2P;
    public String password;
    public String token;
    public DeviceType2 sdkType;
    public String ip;
    public String port;
    /**
     * The constructor does not null-check this field or cameraChannelSet, so either one may be
     * null; both getters treat null as an empty list.
     */
    public String cameraNameSet;
    public String cameraChannelSet;

    /**
     * The int argument is ignored. Every string comes out empty, sdkType is UNKNOWN, channelNum is
     * 0 and isP2P is false, which gives a blank device for callers to fill in.
     */
    public DeviceSet(int i) {
        this("", "", DeviceType2.UNKNOWN, "", "", "", "", 0, "", "", false, "", "");
    }

    /**
     * The null checks cover every reference parameter except cameraNameSet and cameraChannelSet. A
     * null in any of the others throws before a field is assigned.
     */
    public DeviceSet(String deviceId, String deviceName, DeviceType2 sdkType, String ip, String port, String account, String password, int channelNum, String cameraNameSet, String cameraChannelSet, boolean isP2P, String token, String deviceSerial) {
        Intrinsics.checkNotNullParameter(deviceId, "id");
        Intrinsics.checkNotNullParameter(deviceName, "name");
        Intrinsics.checkNotNullParameter(sdkType, "sdkType");
        Intrinsics.checkNotNullParameter(ip, "ip");
        Intrinsics.checkNotNullParameter(port, "port");
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(deviceSerial, "deviceSerial");
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.sdkType = sdkType;
        this.ip = ip;
        this.port = port;
        this.account = account;
        this.password = password;
        this.channelNum = channelNum;
        this.cameraNameSet = cameraNameSet;
        this.cameraChannelSet = cameraChannelSet;
        this.isP2P = isP2P;
        this.token = token;
        this.deviceSerial = deviceSerial;
    }

    /**
     * Returns an empty list, never null, when the string is null or blank after trimming.
     * Otherwise it splits at commas, so "1,2" gives two entries. The blank test uses a trimmed
     * copy, but the split runs on the stored string.
     */
    public final ArrayList getCameraChannelSet() {
        String channelSet = this.cameraChannelSet;
        if (channelSet != null && !StringUtils.isBlank(StringUtils.trim(channelSet).toString())) {
            return ListUtils.toArrayList(StringUtils.split(channelSet, new String[]{","}));
        }
        return new ArrayList();
    }

    /**
     * Works the same way as getCameraChannelSet and also never returns null: a null, blank or
     * failed split all give a fresh empty list.
     */
    public final ArrayList getCameraNameSet() {
        ArrayList names;
        String nameSet = this.cameraNameSet;
        if (nameSet != null && (nameSet == null || !StringUtils.isBlank(StringUtils.trim(nameSet).toString()))) {
            String currentNameSet = this.cameraNameSet;
            if (currentNameSet != null) {
                names = ListUtils.toArrayList(StringUtils.split(currentNameSet, new String[]{","}));
            } else {
                names = null;
            }
            if (names == null) {
                return new ArrayList();
            }
            return names;
        } else {
            return new ArrayList();
        }
    }

    /**
     * Returns 0 because none of the written values carries a file descriptor.
     */
    public final int describeContents() {
        return 0;
    }

    /**
     * Only deviceId is compared. Two sets with the same id but a different IP or password count as
     * equal, so sets and maps treat them as the same device.
     */
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof DeviceSet)) {
            return false;
        }
        return Intrinsics.areEqual(this.deviceId, ((DeviceSet) obj).deviceId);
    }

    /**
     * Built from deviceId alone to stay consistent with equals. For example, the id "A" (hash 65)
     * gives 184.
     */
    public final int hashCode() {
        return this.deviceId.hashCode() + 119;
    }

    public final String toString() {
        String id = this.deviceId;
        String name = this.deviceName;
        DeviceType2 type = this.sdkType;
        String ipAddress = this.ip;
        String portValue = this.port;
        String accountValue = this.account;
        String passwordValue = this.password;
        int channels = this.channelNum;
        String names = this.cameraNameSet;
        String channelSet = this.cameraChannelSet;
        boolean p2p = this.isP2P;
        String tokenValue = this.token;
        String serial = this.deviceSerial;
        StringBuilder builder = StringUtil.builderOf("DeviceSet(id=", id, ", name=", name, ", sdkType=");
        builder.append(type);
        builder.append(", ip=");
        builder.append(ipAddress);
        builder.append(", port=");
        MessageFormat.appendAll(builder, portValue, ", account=", accountValue, ", password=");
        builder.append(passwordValue);
        builder.append(", channelNum=");
        builder.append(channels);
        builder.append(", cameraNameSet=");
        MessageFormat.appendAll(builder, names, ", cameraChannelSet=", channelSet, ", isP2P=");
        builder.append(p2p);
        builder.append(", token=");
        builder.append(tokenValue);
        builder.append(", deviceSerial=");
        return StringUtil.appendAndBuild(builder, serial, ")");
    }

    /**
     * The flags argument is ignored. Both ints and every string go out in a fixed order, and any
     * change here must be matched in the reading code.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(this.deviceId);
        parcel.writeString(this.deviceName);
        // sdkType is stored by its enum constant name, so the reader has to map that name back to
        // the constant. A null sdkType would throw at this call.
        parcel.writeString(this.sdkType.name());
        parcel.writeString(this.ip);
        parcel.writeString(this.port);
        parcel.writeString(this.account);
        parcel.writeString(this.password);
        parcel.writeInt(this.channelNum);
        parcel.writeString(this.cameraNameSet);
        parcel.writeString(this.cameraChannelSet);
        // The boolean is encoded as an int: 1 for true, 0 for false.
        parcel.writeInt(this.isP2P ? 1 : 0);
        parcel.writeString(this.token);
        parcel.writeString(this.deviceSerial);
    }
}
