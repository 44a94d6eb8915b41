/*
 * Picks the EGL configuration for a GL surface view. It asks EGL for the first configuration that
 * matches one fixed attribute list, and fails loudly instead of returning null.
 */
package unnamed;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

import android.opengl.EGL14;
import android.opengl.GLSurfaceView;

/**
 * Chooses an OpenGL ES 2 configuration with 8 bit colour channels, a depth and a stencil buffer.
 */
public class EglConfigChooser implements GLSurfaceView.EGLConfigChooser {

	/**
	 * Attribute and value pairs, ending with EGL_NONE as EGL requires; sizes are minimums, so EGL
	 * may return a configuration with deeper buffers.
	 */
	static final int[] SPEC = { EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8,
			EGL10.EGL_ALPHA_SIZE, 8, EGL10.EGL_DEPTH_SIZE, 16, EGL10.EGL_STENCIL_SIZE, 8,
			EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL10.EGL_NONE };

	@Override
	public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
		int[] num = new int[1];
		EGLConfig[] configs = new EGLConfig[1];
		// Only one match is requested, and EGL ranks the matches, so configs[0] is its preferred
		// choice; a failed call or zero matches throws.
		if (!egl.eglChooseConfig(display, SPEC, configs, 1, num) || num[0] == 0)
			throw new IllegalArgumentException("no GL ES 2 config");
		return configs[0];
	}
}
