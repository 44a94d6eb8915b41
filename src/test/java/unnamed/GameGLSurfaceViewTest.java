/*
 * Checks that constructing GameGLSurfaceView configures its GLSurfaceView base: an
 * EglConfigChooser, an OpenGL ES 2 context, a GlRenderer that points back at the view, and
 * rendering only on request.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import android.opengl.GLSurfaceView;

@RunWith(wmdev.apps.navBrowser.AppTestRunner.class)
public class GameGLSurfaceViewTest {

	@Test
	public void setsUpGles2RendererWhenDirty() {
		GameGLSurfaceView view = new GameGLSurfaceView(RuntimeEnvironment.getApplication(), new Engine());
		// The base class offers no getters for these settings, so its private fields are read by
		// reflection.
		assertTrue(ReflectionHelpers.getField(view, "mEGLConfigChooser") instanceof EglConfigChooser);
		assertEquals(2, (int) ReflectionHelpers.<Integer>getField(view, "mEGLContextClientVersion"));
		GlRenderer renderer = ReflectionHelpers.getField(view, "mRenderer");
		assertEquals(view, renderer.view);
		assertEquals(GLSurfaceView.RENDERMODE_WHEN_DIRTY, view.getRenderMode());
	}
}
