/*
 * Compiles and links a GLES2 program from two resources under shaders/, then looks up the
 * attribute a_pos and the uniforms u_mvp, u_height and u_color once. Drawing code can then use the
 * stored handles. All calls go through the shared RenderItem.gl, so the program must be built
 * where that GL context is current. use must run before uniforms are set through these handles.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import android.opengl.GLES20;

/**
 * Shader program for meshes, built from shaders/NAME.vert and shaders/NAME.frag.
 */
public class MeshProgram {

	final int program;
	public final int positionHandle;
	public final int matrixHandle;
	public final int heightHandle;
	public final int colorHandle;

	public MeshProgram(String name) {
		GL gl = RenderItem.gl;
		program = gl.createProgram();
		gl.attachShader(program, shader(GLES20.GL_VERTEX_SHADER, name + ".vert"));
		gl.attachShader(program, shader(GLES20.GL_FRAGMENT_SHADER, name + ".frag"));
		// Locations are only valid after linking; a name that the linked program lacks yields -1.
		gl.linkProgram(program);
		positionHandle = gl.getAttribLocation(program, "a_pos");
		matrixHandle = gl.getUniformLocation(program, "u_mvp");
		heightHandle = gl.getUniformLocation(program, "u_height");
		colorHandle = gl.getUniformLocation(program, "u_color");
	}

	private static int shader(int type, String file) {
		int shader = RenderItem.gl.createShader(type);
		RenderItem.gl.shaderSource(shader, read(file));
		RenderItem.gl.compileShader(shader);
		return shader;
	}

	private static String read(String file) {
		// The relative name resolves against this class's package.
		InputStream in = MeshProgram.class.getResourceAsStream("shaders/" + file);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] b = new byte[1024];
			// Copies in 1024-byte blocks until read reports no more bytes.
			for (int n; (n = in.read(b)) > 0;)
				out.write(b, 0, n);
			in.close();
			return out.toString("UTF-8");
		} catch (IOException e) {
			// I/O failures are rethrown unchecked, so the constructor needs no throws clause.
			throw new RuntimeException(e);
		}
	}

	public void use() {
		RenderItem.gl.useProgram(program);
	}
}
