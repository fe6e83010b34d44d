package com.eltetia.autumn.nwacc.pstr;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * An image that moves with one finger and scales with two, through its image matrix.
 */
public class TouchImageView extends ImageView {

	private final Matrix savedMatrix = new Matrix();
	private float startX, startY, startDistance;
	private boolean zooming;

	public TouchImageView(Context context) {
		this(context, null);
	}

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				// A touch outside the image goes on to the views under this one.
				if (getDrawable() == null) {
					return false;
				}
				RectF bounds = new RectF(getDrawable().getBounds());
				getImageMatrix().mapRect(bounds);
				if (!bounds.contains(event.getX(), event.getY())) {
					return false;
				}
				zooming = false;
				startX = event.getX();
				startY = event.getY();
				savedMatrix.set(getImageMatrix());
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				zooming = true;
				startDistance = distance(event);
				savedMatrix.set(getImageMatrix());
				break;
			case MotionEvent.ACTION_MOVE:
				Matrix matrix = new Matrix(savedMatrix);
				if (!zooming) {
					matrix.postTranslate(event.getX() - startX, event.getY() - startY);
				} else if (event.getPointerCount() > 1 && startDistance > 0) {
					float scale = distance(event) / startDistance;
					matrix.postScale(scale, scale, (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
				} else {
					// One finger left after a pinch: the image keeps its scale.
					break;
				}
				setImageMatrix(matrix);
				break;
			default:
				break;
		}
		return true;
	}

	private float distance(MotionEvent event) {
		return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
	}
}
