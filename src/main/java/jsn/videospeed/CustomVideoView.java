package jsn.videospeed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView that measures to the size given by setFixedVideoSize, such as the whole screen.
 */
public class CustomVideoView extends VideoView {
	private int fixedWidth, fixedHeight;

	public CustomVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setFixedVideoSize(int width, int height) {
		fixedWidth = width;
		fixedHeight = height;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// This ignores the parent's measure specs. Until setFixedVideoSize is called, both sizes
		// are 0 and the view takes no space.
		setMeasuredDimension(fixedWidth, fixedHeight);
	}
}
