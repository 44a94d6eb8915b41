/*
 * Implements the GL interface by forwarding each call unchanged to Android's static GLES20
 * functions, and the bitmap texture calls to GLUtils. It keeps no state of its own. Every call
 * therefore acts on whatever GL context is current on the calling thread, so callers must use the
 * thread that owns that context.
 */
package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

/**
 * GL on the device, through Android's GLES20 and GLUtils.
 */
public class AndroidGL implements GL {

	public void useProgram(int program) { GLES20.glUseProgram(program); }

	public int createProgram() { return GLES20.glCreateProgram(); }

	public int createShader(int type) { return GLES20.glCreateShader(type); }

	public void shaderSource(int shader, String source) { GLES20.glShaderSource(shader, source); }

	public void compileShader(int shader) { GLES20.glCompileShader(shader); }

	public void attachShader(int program, int shader) { GLES20.glAttachShader(program, shader); }

	public void linkProgram(int program) { GLES20.glLinkProgram(program); }

	public int getAttribLocation(int program, String name) { return GLES20.glGetAttribLocation(program, name); }

	public int getUniformLocation(int program, String name) { return GLES20.glGetUniformLocation(program, name); }

	public void uniform1f(int location, float x) { GLES20.glUniform1f(location, x); }

	public void uniform4f(int location, float x, float y, float z, float w) { GLES20.glUniform4f(location, x, y, z, w); }

	public void uniformMatrix4fv(int location, int count, boolean transpose, float[] value, int offset) {
		GLES20.glUniformMatrix4fv(location, count, transpose, value, offset);
	}

	public void enable(int cap) { GLES20.glEnable(cap); }

	public void disable(int cap) { GLES20.glDisable(cap); }

	public void enableVertexAttribArray(int index) { GLES20.glEnableVertexAttribArray(index); }

	/**
	 * This overload is the buffer-object form of glVertexAttribPointer, so offset is a byte offset
	 * into the currently bound GL_ARRAY_BUFFER, not a client array.
	 */
	public void vertexAttribPointer(int index, int size, int type, boolean normalized, int stride, int offset) {
		GLES20.glVertexAttribPointer(index, size, type, normalized, stride, offset);
	}

	public void bindBuffer(int target, int buffer) { GLES20.glBindBuffer(target, buffer); }

	/**
	 * offset is likewise a byte offset into the bound element array buffer, so the indices must be
	 * uploaded and bound first, e.g. through BufferObject.bind.
	 */
	public void drawElements(int mode, int count, int type, int offset) { GLES20.glDrawElements(mode, count, type, offset); }

	public int getInternalFormat(Bitmap bitmap) { return GLUtils.getInternalFormat(bitmap); }

	public int getType(Bitmap bitmap) { return GLUtils.getType(bitmap); }

	/**
	 * Uploads the whole bitmap as the given mip level; internalformat and type can come from
	 * getInternalFormat and getType.
	 */
	public void texImage2D(int target, int level, int internalformat, Bitmap bitmap, int type, int border) {
		GLUtils.texImage2D(target, level, internalformat, bitmap, type, border);
	}

	public void texSubImage2D(int target, int level, int xoffset, int yoffset, Bitmap bitmap, int format, int type) {
		GLUtils.texSubImage2D(target, level, xoffset, yoffset, bitmap, format, type);
	}
}
