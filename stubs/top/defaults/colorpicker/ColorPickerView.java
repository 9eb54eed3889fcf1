// Stand-in for the colour picker library (top.defaults.colorpicker), which is not served here:
// a field of colours, hue across and brightness down, that picks the colour under the finger.
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {

    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};

    private final List<ColorObserver> observers = new ArrayList<>();
    private final Paint huePaint = new Paint();
    private final Paint shadePaint = new Paint();
    private int color;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInitialColor(int color) {
        this.color = color;
    }

    /** Calls the observer at once with the current colour, then with each colour the finger picks. */
    public void subscribe(ColorObserver observer) {
        observers.add(observer);
        observer.onColor(color, false, true);
    }

    /** Hue runs from 0 to 360 degrees across, brightness from full at the top to black at the bottom. */
    private int colorAt(float x, float y) {
        float hue = 360f * Math.min(Math.max(x / getWidth(), 0f), 1f);
        float value = 1f - Math.min(Math.max(y / getHeight(), 0f), 1f);
        return Color.HSVToColor(new float[] {hue % 360f, 1f, value});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        huePaint.setShader(new LinearGradient(0, 0, getWidth(), 0, HUES, null, Shader.TileMode.CLAMP));
        shadePaint.setShader(new LinearGradient(0, 0, 0, getHeight(), Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), huePaint);
        canvas.drawRect(0, 0, getWidth(), getHeight(), shadePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            color = colorAt(event.getX(), event.getY());
            for (ColorObserver observer : observers) {
                observer.onColor(color, true, true);
            }
        }
        return true;
    }
}
