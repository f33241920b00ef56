/* Stand-in for cocos2d-x's Java side (the engine): the GL view whose thread runs the game's events. */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
	private Cocos2dxEditText textField;

	public Cocos2dxGLSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCocos2dxRenderer(Cocos2dxRenderer renderer) {
		setRenderer(renderer);
	}

	public void setTextField(Cocos2dxEditText textField) {
		this.textField = textField;
	}
}
