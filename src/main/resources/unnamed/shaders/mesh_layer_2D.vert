precision highp float;
uniform mat4 u_mvp;
uniform float u_height;
attribute vec4 a_pos;
void main() {
	gl_Position = u_mvp * vec4(a_pos.xy, u_height, 1.0);
}
