/*
 * Draws a two-thumb range bar and turns horizontal drags into clamped left and right values that
 * it reports to a listener. Both setters clamp and then call notifyChanged, which reports the pair
 * and redraws, so drags and calls from code notify alike. toX and toProgress map between values
 * and pixels across the width, less one thumb radius at each end. A touch-down picks the nearer
 * thumb, later moves set that thumb, and up or cancel release it.
 */
package jsn.videospeed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar over 0..max with two thumbs that bound the slice of the video to use. The thumbs stay in
 * range and at least the min diff apart; while the slice is blocked, drags move nothing. A marker
 * shows the playing position until removeVideoStatusThumb.
 */
public class VideoSliceSeekBar extends View {
	private static final int THUMB_RADIUS = 20;
	private static final int NONE = 0, LEFT = 1, RIGHT = 2;

	private int maxValue = 100;
	private int progressMinDiff;
	private int leftProgress, rightProgress;
	/**
	 * -1 hides the playback marker; onDraw draws the marker only for values of 0 or more.
	 */
	private int videoProgress = -1;
	private boolean sliceBlocked;
	private int draggedThumb = NONE;
	private SeekBarChangeListener listener;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public interface SeekBarChangeListener {
		void SeekBarValueChanged(int leftThumb, int rightThumb);
	}

	public VideoSliceSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setSeekBarChangeListener(SeekBarChangeListener listener) {
		this.listener = listener;
	}

	public void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
		invalidate();
	}

	/**
	 * The diff is only stored: thumbs already placed are not re-clamped until the next setter
	 * call.
	 */
	public void setProgressMinDiff(int progressMinDiff) {
		this.progressMinDiff = progressMinDiff;
	}

	public void setLeftProgress(int progress) {
		// This clamps against the current right thumb, so the right value should be set first. For
		// example, with right at 10000 and a min diff of 1000, asking for 9500 gives 9000, and
		// asking for -5 gives 0.
		leftProgress = Math.max(0, Math.min(progress, rightProgress - progressMinDiff));
		notifyChanged();
	}

	public void setRightProgress(int progress) {
		// For example, with left at 0 and a min diff of 1000, asking for 300 gives 1000; asking
		// for 20000 with a max of 10000 gives 10000.
		rightProgress = Math.min(maxValue, Math.max(progress, leftProgress + progressMinDiff));
		notifyChanged();
	}

	public int getLeftProgress() {
		return leftProgress;
	}

	public int getRightProgress() {
		return rightProgress;
	}

	public void setSliceBlocked(boolean sliceBlocked) {
		this.sliceBlocked = sliceBlocked;
	}

	public void videoPlayingProgress(int progress) {
		videoProgress = progress;
		invalidate();
	}

	public void removeVideoStatusThumb() {
		videoProgress = -1;
		invalidate();
	}

	private void notifyChanged() {
		if (listener != null) {
			listener.SeekBarValueChanged(leftProgress, rightProgress);
		}
		invalidate();
	}

	private float toX(int progress) {
		// Math.max(1, ...) keeps a max of 0 from dividing by zero.
		return THUMB_RADIUS + (getWidth() - 2f * THUMB_RADIUS) * progress / Math.max(1, maxValue);
	}

	private int toProgress(float x) {
		// This is the inverse of toX, and it can fall outside 0..max for touches past the ends;
		// the setters clamp it. A width of 1040 leaves 1000 usable pixels, so x 520 maps to 5000
		// of 10000.
		return Math.round((x - THUMB_RADIUS) * maxValue / Math.max(1f, getWidth() - 2f * THUMB_RADIUS));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (sliceBlocked) {
			return true;
		}
		float x = event.getX();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// On a tie, as when both thumbs share one x, the left thumb is picked.
			draggedThumb = Math.abs(x - toX(leftProgress)) <= Math.abs(x - toX(rightProgress)) ? LEFT : RIGHT;
			break;
		case MotionEvent.ACTION_MOVE:
			if (draggedThumb == LEFT) {
				setLeftProgress(toProgress(x));
			} else if (draggedThumb == RIGHT) {
				setRightProgress(toProgress(x));
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			draggedThumb = NONE;
			break;
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float y = getHeight() / 2f;
		paint.setStrokeWidth(8);
		paint.setColor(Color.GRAY);
		canvas.drawLine(toX(0), y, toX(maxValue), y, paint);
		paint.setColor(Color.rgb(0, 150, 255));
		canvas.drawLine(toX(leftProgress), y, toX(rightProgress), y, paint);
		canvas.drawCircle(toX(leftProgress), y, THUMB_RADIUS, paint);
		canvas.drawCircle(toX(rightProgress), y, THUMB_RADIUS, paint);
		if (videoProgress >= 0) {
			paint.setColor(Color.RED);
			canvas.drawLine(toX(videoProgress), y - THUMB_RADIUS, toX(videoProgress), y + THUMB_RADIUS, paint);
		}
	}
}
