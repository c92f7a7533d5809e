/*
 * Stand-in for a renamed library base class (probably CameraX's) of app.camera.PreviewViewState;
 * no job of the app runs through it: it keeps the mode it is given.
 */
package viewstate;

public class ViewStateBase {
    public final int mode;

    public ViewStateBase(int mode) {
        this.mode = mode;
    }
}
