/*
 * Serializable class that declares no fields, so its instances carry no data.
 */
package com.mobile.common.po;

import java.io.Serializable;

public class AlertPlanChannelsStatus implements Serializable {
}
