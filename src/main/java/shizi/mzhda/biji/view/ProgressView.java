/*
 * Draws a filled rectangle from the left edge whose width is progress percent of the view width,
 * in red paint that setColor can change.
 */
package shizi.mzhda.biji.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ProgressView extends View {

	private Paint paint;

	private int viewWidth;
	private int viewHeight;
	private int progress;

	public ProgressView(Context context) {
		this(context, null);
	}

	public ProgressView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initPaint();
	}

	private void initPaint() {
		paint = new Paint();
		paint.setDither(true);
		paint.setAntiAlias(true);
		paint.setStrokeWidth(10);
		paint.setColor(Color.RED);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Integer math: progress 45 on a 300-pixel-wide view gives 300 * 45 / 100 = 135 pixels;
		// before the first layout the size is 0 and nothing shows.
		canvas.drawRect(0, 0, (viewWidth * progress / 100), viewHeight, paint);
		super.onDraw(canvas);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		viewWidth = w;
		viewHeight = h;
		super.onSizeChanged(w, h, oldw, oldh);
	}

	public void setColor(int color) {
		// There is no invalidate here, so the new color shows on the next redraw, such as after
		// setProgress.
		paint.setColor(color);
	}

	public void setProgress(int progress) {
		this.progress = progress;
		invalidate();
	}
}
