/*
 * Sets up a view for an OpenGL ES 2.0 surface that renders the engine on demand.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class GameGLSurfaceView extends GLSurfaceView {

    public GameGLSurfaceView(Context context, Engine engine) {
        super(context);

        // The config chooser and client version must be set before setRenderer, as GLSurfaceView
        // requires.
        setEGLConfigChooser(new EglConfigChooser());

        // use OpenGL ES 2.0
        setEGLContextClientVersion(2);
        setRenderer(new GlRenderer(this, engine));
        // Frames are drawn only when a render is requested, not continuously.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }
}
