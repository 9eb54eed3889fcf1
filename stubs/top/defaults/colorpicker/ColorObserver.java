// Stand-in for the colour picker library (top.defaults.colorpicker), which is not served here.
package top.defaults.colorpicker;

public interface ColorObserver {
    void onColor(int color, boolean fromUser, boolean shouldPropagate);
}
