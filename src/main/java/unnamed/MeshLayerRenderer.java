/*
 * Draws consecutive mesh items with one shared shader program; initMeshLayer must run first so
 * meshLayer is set. drawMesh walks the linked render items while their type is 3. For each item
 * that has indices it binds the index buffer, sets colour and vertex pointer and draws triangles.
 * It returns the first item of another type so the caller can continue the list from there.
 */
package unnamed;

import android.opengl.GLES20;

public class MeshLayerRenderer {

	static MeshProgram meshLayer;

	static boolean initMeshLayer() {
		meshLayer = new MeshProgram("mesh_layer_2D");
		return true;
	}
	
	/** Ein Mesh aus GL-Triangles wird gezeichnet.
	 * 
	 * @param elem erstes Element einer Liste, normalerweise vom Typ MeshItem
	 * @param view Projektionsparameter
	 * @return das naechste Element, welches nicht vom Typ MeshItem ist
	 */
	public static RenderItem drawMesh(RenderItem elem, ViewParams view) {

  	 	RenderState.setEnabled(true);
  	 	MeshProgram ml = meshLayer;

  	 	ml.use();

  	 	RenderState.enableAttributes(ml.positionHandle, -1);
  	 	
  	 	view.matrix.bind(ml.matrixHandle);
  	 	// Height starts at 0 and is only re-sent when an item's offset differs from the last value
  	 	// sent.
  	 	RenderItem.gl.uniform1f(ml.heightHandle, 0f);

  	 	float heightOffset = 0;  	 	
  	 	RenderItem obj = elem;
  	 	while (obj != null && obj.type == 3) {
  	 		MeshItem m = (MeshItem) obj;
  	 		obj = (RenderItem) obj.next;
  	 	
  	 		if (m.indices != null) {
  	 		    if (m.heightOffset != heightOffset) {
  	 		        heightOffset = m.heightOffset;
  	 		        // The offset is divided by the ground scale at the view position before
  	 		        // upload.
  	 		        RenderItem.gl.uniform1f(ml.heightHandle, heightOffset / ProjectionMath.groundScale(view.position));
  	 		    }
  	 				            
  	 		    m.indices.bind();
  	 		    if (m.style == null) {
  	 		    	// Items without a style use a fixed fallback colour at 0.4 alpha.
  	 		    	ColorUtil.setColor(ml.colorHandle, 0xff0000ff, 0.4f);
  	 		    } else {
  	 		    	ColorUtil.setColor(ml.colorHandle, m.style.color, 1f);
  	 		    }
  	 		    

  	 		    RenderItem.gl.vertexAttribPointer(ml.positionHandle, 2, GLES20.GL_SHORT, false, 0, m.vertexOffset);
  	 		        
  	 		    RenderItem.gl.drawElements(GLES20.GL_TRIANGLES, m.indexCount, GLES20.GL_UNSIGNED_SHORT, 0);  	 		        
  	 		}
  	 	}
  	 	// Unbinds the element buffer so later GL calls do not read the last mesh's indices.
  	 	RenderItem.gl.bindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
  	 	
  	 	return obj;
  	}
}
