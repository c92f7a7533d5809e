/*
 * Stand-in for the settings cache of Firebase Sessions (not served) that opcode 0 of the merged
 * app.gallery.GalleryTaskCoroutine reads: its preferences data store, a flow of FlagState.
 */
package app.gallery

import app.flagging.FlagState
import kotlinx.coroutines.flow.Flow

class PtzCommand(val preferences: Preferences) {
    class Preferences(val dataStore: Store)

    class Store(val data: Flow<FlagState>)
}
