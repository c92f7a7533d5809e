/*
 * Stand-in for the remote settings fetch of Firebase Sessions (not served) that opcode 1 of the
 * merged app.gallery.GalleryTaskCoroutine runs: a loader and its source.
 */
package app.remote

class RemoteLoader(val source: Source) {
    fun interface Source {
        suspend fun load(): Any
    }
}
