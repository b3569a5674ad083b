/*
 * Animates half of a flip about the view's vertical centre line, lasting 300 ms.
 */
package com.jaltanex.vipstore.utils;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 绕竖直中轴的3D翻转的一半：true从正面转到侧立（0°到90°），false从侧立转回正面（-90°到0°）
 */
public class Mycamera extends Animation {

	private final boolean turnAway;
	private final Camera camera = new Camera();
	private float centerX;
	private float centerY;

	public Mycamera(boolean turnAway) {
		this.turnAway = turnAway;
		setDuration(300);
	}

	@Override
	public void initialize(int width, int height, int parentWidth,
			int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		centerX = width / 2f;
		centerY = height / 2f;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		// At interpolatedTime 0.5 the angle is 45° when turning away and -45° when turning back;
		// the two halves meet edge-on at ±90°.
		float degrees = turnAway ? 90 * interpolatedTime : -90 * (1 - interpolatedTime);
		Matrix matrix = t.getMatrix();
		camera.save();
		camera.rotateY(degrees);
		camera.getMatrix(matrix);
		camera.restore();
		// Shifting the origin to the centre before the camera rotation and back after it makes the
		// view turn about its middle rather than its top-left corner.
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}
}
