/*
 * Handles the GLSurfaceView render callbacks. When the surface is created it sets up the mesh
 * layer and alpha blending. On a resize it makes the viewport cover the whole surface. Each frame
 * only clears colour and depth.
 */
package unnamed;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

/**
 * Renderer of the GL map view: sets up the shaders and GL state, clears each frame.
 */
public class GlRenderer implements GLSurfaceView.Renderer {

	final GameGLSurfaceView view;

	/**
	 * The engine argument is not kept.
	 */
	public GlRenderer(GameGLSurfaceView view, Engine engine) {
		this.view = view;
	}

	@Override
	public void onSurfaceCreated(GL10 unused, EGLConfig config) {
		MeshLayerRenderer.initMeshLayer();
		// Standard alpha blending, which applies only while GL_BLEND is enabled; this class does
		// not enable it.
		GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
	}

	@Override
	public void onSurfaceChanged(GL10 unused, int width, int height) {
		GLES20.glViewport(0, 0, width, height);
	}

	@Override
	public void onDrawFrame(GL10 unused) {
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
	}
}
