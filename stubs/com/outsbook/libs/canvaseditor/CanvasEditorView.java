// Stand-in for the canvas editor library (com.outsbook.libs.canvaseditor), which is not served here:
// a small working canvas with strokes, an eraser, stickers, undo and redo, zoom and pan.
package com.outsbook.libs.canvaseditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.outsbook.libs.canvaseditor.listeners.CanvasEditorListener;

import java.util.ArrayList;
import java.util.List;

public class CanvasEditorView extends View {

    /** One undoable step of the drawing, replayed in order onto a transparent layer. */
    private interface Step {
        void draw(Canvas canvas, int width, int height);
    }

    private final List<Step> steps = new ArrayList<>();
    private final List<Step> undone = new ArrayList<>();
    private final Matrix zoom = new Matrix();
    private CanvasEditorListener listener;
    private int color = Color.BLACK;
    private float brushSize = 10f;
    private boolean eraser;
    private boolean allowZooming;
    private int backgroundColor = Color.WHITE;
    private Path path;
    private float lastX;
    private float lastY;
    private float lastSpan;

    public CanvasEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(CanvasEditorListener listener) {
        this.listener = listener;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setBrushSize(float brushSize) {
        this.brushSize = brushSize;
    }

    public void toggleEraser(boolean on) {
        eraser = on;
    }

    public void setAllowZooming(boolean allow) {
        allowZooming = allow;
    }

    public void updateBackgroundColor(int color) {
        backgroundColor = color;
        invalidate();
    }

    /** Brings the whole drawing back into view, undoing zoom and pan. */
    public void showScreen() {
        zoom.reset();
        invalidate();
    }

    public void undo() {
        if (!steps.isEmpty()) {
            undone.add(steps.remove(steps.size() - 1));
            changed();
        }
    }

    public void redo() {
        if (!undone.isEmpty()) {
            steps.add(undone.remove(undone.size() - 1));
            changed();
        }
    }

    public void clearCanvas() {
        push((canvas, width, height) -> canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR));
    }

    /** Puts the picture onto the drawing, scaled to fit the view and centred. */
    public void addBitmapSticker(Bitmap bitmap) {
        // This stub paints the picture straight into the drawing as one undoable step, so it
        // cannot be moved, scaled, rotated, flipped or removed afterwards, and the listener's
        // sticker callbacks are never called; in the canvas editor library a sticker stays a
        // separate object that the user can drag, zoom, rotate, flip and remove, with those
        // callbacks reporting each change.
        push((canvas, width, height) -> {
            float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
            float w = bitmap.getWidth() * scale;
            float h = bitmap.getHeight() * scale;
            RectF dst = new RectF((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2);
            canvas.drawBitmap(bitmap, null, dst, new Paint(Paint.FILTER_BITMAP_FLAG));
        });
    }

    /** Puts the text, centred, onto the drawing; style is normal, bold, italic, sublime (underlined) or a mix. */
    public void addTextSticker(String text, int color, Typeface typeface, String style) {
        int typefaceStyle = (style.contains("bold") ? Typeface.BOLD : 0) | (style.contains("italic") ? Typeface.ITALIC : 0);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTypeface(Typeface.create(typeface, typefaceStyle));
        paint.setUnderlineText(style.contains("sublime"));
        paint.setTextAlign(Paint.Align.CENTER);
        push((canvas, width, height) -> {
            paint.setTextSize(Math.max(width, height) / 10f);
            canvas.drawText(text, width / 2f, height / 2f, paint);
        });
    }

    /** A new bitmap of the view's size with the background and the drawing, unzoomed. */
    public Bitmap getBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        drawInto(new Canvas(bitmap), new Matrix());
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawInto(canvas, zoom);
    }

    private void drawInto(Canvas canvas, Matrix matrix) {
        int width = Math.max(getWidth(), 1);
        int height = Math.max(getHeight(), 1);
        Bitmap layer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas layerCanvas = new Canvas(layer);
        for (Step step : steps) {
            step.draw(layerCanvas, width, height);
        }
        canvas.drawColor(backgroundColor);
        canvas.drawBitmap(layer, matrix, null);
        layer.recycle();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener != null) {
            listener.onTouchEvent(event);
        }
        if (allowZooming) {
            zoomAndPan(event);
        } else {
            draw(event);
        }
        invalidate();
        return true;
    }

    private void draw(MotionEvent event) {
        float[] point = {event.getX(), event.getY()};
        Matrix inverse = new Matrix();
        zoom.invert(inverse);
        inverse.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path = new Path();
                path.moveTo(point[0], point[1]);
                path.lineTo(point[0], point[1]);
                Path stroke = path;
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeWidth(brushSize);
                paint.setColor(color);
                if (eraser) {
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                }
                push((canvas, width, height) -> canvas.drawPath(stroke, paint));
                break;
            case MotionEvent.ACTION_MOVE:
                if (path != null) {
                    path.lineTo(point[0], point[1]);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                path = null;
                break;
            default:
                break;
        }
    }

    /** One finger pans; two fingers zoom about their midpoint and pan with it. */
    private void zoomAndPan(MotionEvent event) {
        // A finger that is lifting no longer counts, so the midpoint does not jump.
        int lifted = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        List<float[]> fingers = new ArrayList<>();
        float x = 0;
        float y = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != lifted) {
                fingers.add(new float[] {event.getX(i), event.getY(i)});
                x += event.getX(i);
                y += event.getY(i);
            }
        }
        x /= fingers.size();
        y /= fingers.size();
        float span = fingers.size() > 1
                ? (float) Math.hypot(fingers.get(0)[0] - fingers.get(1)[0], fingers.get(0)[1] - fingers.get(1)[1]) : 0;
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            zoom.postTranslate(x - lastX, y - lastY);
            if (span > 0 && lastSpan > 0) {
                zoom.postScale(span / lastSpan, span / lastSpan, x, y);
            }
        }
        lastX = x;
        lastY = y;
        lastSpan = span;
    }

    private void push(Step step) {
        steps.add(step);
        undone.clear();
        changed();
    }

    private void changed() {
        invalidate();
        if (listener != null) {
            listener.toggleUndoVisibility(!steps.isEmpty());
            listener.toggleRedoVisibility(!undone.isEmpty());
        }
    }
}
