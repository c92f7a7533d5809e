/*
 * Runs one of four background tasks chosen by the opcode, each on the object passed as the target.
 * The tasks are: read the first flag-state snapshot from a data store as a map, load from a remote
 * loader's source, start a suspending info fetch on a device info activity, or prepare the gallery
 * screen. The gallery task first moves captures from a legacy folder once on older Android
 * versions. It then lists media files, passes them to the adapter and, on the main thread, to the
 * activity, and finally sizes two grid columns from the usable screen width.
 */
package app.gallery

import android.graphics.Point
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowInsets
import logging.AppLog
import app.flagging.FlagState
import app.logging.UtilityHub
import app.remote.RemoteLoader
import device.DeviceDbSchema
import kotlin.math.floor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import tw.norvatia.ICMS.R
import tw.norvatia.mcms.activity.DeviceSystemInfoActivity
import tw.norvatia.mcms.activity.GalleryActivity
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import net.grandcentrix.tray.core.ItemNotFoundException

/**
 * The target must be the type that the opcode's branch casts it to, or run throws
 * ClassCastException.
 */
class GalleryTaskCoroutine(
    private val target: Any,
    completion: Continuation<*>?,
    private val opcode: Int,
) : (CoroutineScope, Continuation<*>) -> Any? {
    // Java hands this to launch as its block: the block runs run() in the launched coroutine.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? =
        ::run.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any>)

    /**
     * Opcode 0 returns a map, opcode 1 returns whatever the source loads, and the other opcodes
     * return Unit.
     */
    suspend fun run(): Any {
        when (opcode) {
            0 -> {
                val cmd = target as PtzCommand
                // firstOrNull yields null if the flow completes without emitting, so an empty map
                // is returned in that case.
                val flag: FlagState? = cmd.preferences.dataStore.data.firstOrNull()
                return flag?.asMap() ?: emptyMap<Any?, Any?>()
            }
            1 -> {
                val loader = target as RemoteLoader
                return loader.source.load()
            }
            2 -> {
                val activity = target as DeviceSystemInfoActivity
                val message = activity.getString(R.string.get_info_fail)
                // The continuation of run is passed to runSuspendingTask together with the failure
                // text. Any value it returns is discarded and run returns Unit.
                suspendCoroutineUninterceptedOrReturn<Any?> { DeviceSystemInfoActivity.runSuspendingTask(activity, message, it) }
                return Unit
            }
            else -> {
                val activity = target as GalleryActivity
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                // Moves captures from the legacy folder into app storage, once.
                run copyCapture@{
                    // The done flag is stored as a string, so only "true" in any letter case
                    // counts as done. A missing key throws ItemNotFoundException and is read as
                    // false, so the first run performs the move.
                    val dteInternal = try {
                        activity.mediaStore.getString("copyCapturePicDone").toBoolean()
                    } catch (e: ItemNotFoundException) {
                        false
                    }
                    UtilityHub.logDebug("GalleryActivity", "copyCapturePic done ->$dteInternal")
                    if (!dteInternal) {
                        val oldDir = File(DeviceDbSchema.mediaPath)
                        val newDir = activity.getExternalFilesDir("media")
                        // Returning here sets no flag and sends no message 144, so the move is
                        // tried again on the next run.
                        if (newDir == null) {
                            UtilityHub.logWarning(AppLog.instance, "GalleryActivity", "get new capture fail.")
                            return@copyCapture
                        }
                        // Message 144 brackets the move: arg1 is 1 when it starts and 0 when it
                        // ends.
                        activity.handler.obtainMessage(144, 1, 0).sendToTarget()
                        if (!oldDir.exists() || !oldDir.isDirectory) {
                            UtilityHub.logDebug("GalleryActivity", "old dir not found.")
                        } else {
                            val files = oldDir.listFiles()
                            // listFiles returns null on an I/O error, and the done flag is left
                            // unset, so the move is retried later.
                            if (files == null) {
                                UtilityHub.logWarning(AppLog.instance, "GalleryActivity", "list old capture file fail.")
                                activity.handler.obtainMessage(144, 0, 0).sendToTarget()
                                return@copyCapture
                            }
                            val copied = mutableListOf<File>()
                            for (file in files) {
                                // Subdirectories are skipped, and they stay in the old folder.
                                if (!file.isFile) continue
                                try {
                                    val fi: InputStream = FileInputStream(file)
                                    fi.use {
                                        val fo: OutputStream = FileOutputStream(File(newDir, file.name))
                                        fo.use {
                                            val buf = ByteArray(1024)
                                            var len: Int
                                            // read returns -1 at end of stream, so the loop stops
                                            // there. The buffer holds 1024 bytes per pass.
                                            while (fi.read(buf).also { len = it } > 0) {
                                                fo.write(buf, 0, len)
                                            }
                                            fo.flush()
                                        }
                                    }
                                    // Only files copied without an IOException are recorded, so a
                                    // file that failed to copy is never deleted.
                                    copied.add(file)
                                } catch (e: IOException) {
                                    UtilityHub.logWarning(AppLog.instance, "GalleryActivity", "copy fail. file name:${file.name}")
                                    continue
                                }
                            }
                            var deleteResult = true
                            // The copied files come before the folder because a directory can only
                            // be deleted once it is empty. Anything left behind keeps the folder,
                            // and deleteResult is only logged.
                            for (file in copied + oldDir) {
                                if (file.delete() || !file.exists()) {
                                    continue
                                }
                                deleteResult = false
                            }
                            UtilityHub.logDebug("GalleryActivity", "deleteResult:$deleteResult")
                        }
                        // The move is marked done here even if some copies failed or the old
                        // folder did not exist.
                        activity.mediaStore.put("copyCapturePicDone", "true")
                        activity.handler.obtainMessage(144, 0, 0).sendToTarget()
                    }
                }
            }
            val files = activity.listMediaFiles()
            if (files.isNotEmpty()) {
                activity.galleryAdapter.setFiles(files)
            }
            withContext(Dispatchers.Main) {
                activity.onMediaFilesLoaded(files)
            }
            val point: Point
            // On API 30 and up, the size is the window bounds minus the system-bar insets. Older
            // versions use the display metrics.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = activity.windowManager.currentWindowMetrics
                val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(
                    WindowInsets.Type.systemBars(),
                )
                val w = windowMetrics.bounds.width() - insets.left - insets.right
                val h = windowMetrics.bounds.height() - insets.top - insets.bottom
                point = Point(w, h)
            } else {
                val metrics = DisplayMetrics()
                @Suppress("DEPRECATION")
                activity.windowManager.defaultDisplay.getMetrics(metrics)
                point = Point(metrics.widthPixels, metrics.heightPixels)
            }
            activity.screenPoint.x = point.x
            activity.screenPoint.y = point.y
            val adapter = activity.galleryAdapter
            // For example, a usable width of 1080 with density 3 gives (1080 - 90) / 2 = 495
            // pixels per column.
            val metrics = adapter.activity.resources.displayMetrics
            // Two columns sharing the width left after 30dp of spacing.
            adapter.columnWidth =
                floor((point.x - 30f * metrics.density) / 2.0f).toInt()
            // This message is sent only after columnWidth is set, so the adapter's handler sees
            // the new width.
            adapter.handler.sendEmptyMessage(0)
            return Unit
            } // end else
        }
    }
}
