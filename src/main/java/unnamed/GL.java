/*
 * Lists the OpenGL ES 2.0 calls as interface methods; each mirrors its GL function, with ints for
 * object names, uniform locations and enum values.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * The OpenGL ES 2.0 calls the map renderer makes (see RenderItem.gl).
 */
public interface GL {

	void useProgram(int program);

	int createProgram();

	int createShader(int type);

	void shaderSource(int shader, String source);

	void compileShader(int shader);

	void attachShader(int program, int shader);

	void linkProgram(int program);

	int getAttribLocation(int program, String name);

	int getUniformLocation(int program, String name);

	void uniform1f(int location, float x);

	void uniform4f(int location, float x, float y, float z, float w);

	/**
	 * offset indexes into value, where count matrices of 16 floats each begin.
	 */
	void uniformMatrix4fv(int location, int count, boolean transpose, float[] value, int offset);

	void enable(int cap);

	void disable(int cap);

	void enableVertexAttribArray(int index);

	/**
	 * In this form, offset is a byte offset into the buffer bound to GL_ARRAY_BUFFER, so
	 * bindBuffer must come first.
	 */
	void vertexAttribPointer(int index, int size, int type, boolean normalized, int stride, int offset);

	void bindBuffer(int target, int buffer);

	/**
	 * offset is a byte offset into the bound element array buffer.
	 */
	void drawElements(int mode, int count, int type, int offset);

	/**
	 * These two give the format and type that texImage2D and texSubImage2D need for a given
	 * bitmap.
	 */
	int getInternalFormat(Bitmap bitmap);

	int getType(Bitmap bitmap);

	void texImage2D(int target, int level, int internalformat, Bitmap bitmap, int type, int border);

	void texSubImage2D(int target, int level, int xoffset, int yoffset, Bitmap bitmap, int format, int type);
}
