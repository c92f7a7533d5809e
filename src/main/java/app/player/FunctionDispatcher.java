/*
 * Acts as one function whose behavior the type field picks. Type 0 reads OverlayView.DEFAULT_MODE
 * and returns Unit, type 1 narrows a DataSource to a SessionSubscriber or null, and type 2 logs a
 * debug line and returns Unit. Any other type treats the argument as a DataStore
 * CorruptionException, logs a warning, and returns SessionConfigDefault.defaultConfig as the
 * replacement value.
 */
package app.player;

import android.util.Log;

import androidx.datastore.core.CorruptionException;

import java.io.File;

import kotlin.Unit;

import app.feedback.SessionConfigDefault;
import app.function.UnaryFunction;
import logging.AppLog;
import app.logging.UtilityHub;
import app.session.SessionSubscriber;
import app.source.DataSource;
import kotlin.jvm.internal.Intrinsics;
import tw.norvatia.mcms.views.OverlayView;

public final class FunctionDispatcher implements UnaryFunction {
    public final int type;
    @Override
    public final Object invoke(Object obj) {
        Unit emptyResult = Unit.INSTANCE;
        switch (type) {
            case 0:
                File file = (File) obj;
                int mode = OverlayView.DEFAULT_MODE;
                return emptyResult;
            case 1:
                DataSource blocker = (DataSource) obj;
                // A DataSource that is not a SessionSubscriber, including null, yields null rather
                // than throwing.
                return blocker instanceof SessionSubscriber
                        ? (SessionSubscriber) blocker
                        : null;
            case 2:
                Void v1 = (Void) obj;
                UtilityHub hub = AppLog.hub;
                UtilityHub.logDebug("AppServiceHandler", "sms on!");
                return emptyResult;
            default:
                // Any type other than 0 to 2 lands here, so obj must be a non-null
                // CorruptionException: another type fails the cast and null fails
                // checkNotNullParameter.
                CorruptionException ex = (CorruptionException) obj;
                Intrinsics.checkNotNullParameter(ex, "ex");
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", ex);
                return SessionConfigDefault.defaultConfig;
        }
    }
    public FunctionDispatcher(int type) {
        this.type = type;
    }
}
