// Stand-in for the canvas editor library (com.outsbook.libs.canvaseditor), which is not served here.
package com.outsbook.libs.canvaseditor.listeners;

import android.view.MotionEvent;

/** Told of each touch on the canvas and of each change in what undo and redo can do. */
public interface CanvasEditorListener {
    void onTouchEvent(MotionEvent event);

    void onStickerRemove();

    void onStickerDone();

    void onStickerActive();

    void onStickerZoomAndRotate();

    void onStickerFlip();

    void toggleUndoVisibility(boolean visible);

    void toggleRedoVisibility(boolean visible);
}
