/*
 * Turns a tap on the camera preview into a request on fragment.camera. The tap position is mapped
 * through the preview factory's matrix, combined with 0.15F and factory.a into an s0_2, built into
 * an x.w_2, and passed to camera.b().k.
 */
package app.nutrition;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import x.s0_2;
import x.t0_2;

public final class CameraFocusTouchListener implements View.OnTouchListener {

  public final BarcodeScannerFragment fragment;

  public CameraFocusTouchListener(BarcodeScannerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    // Action 0 (ACTION_DOWN) is consumed so the view keeps getting the gesture and later sees
    // ACTION_UP (1). Every other action returns false.
    if (motionEvent.getAction() != 0) {
      if (motionEvent.getAction() == 1) {
        t0_2 factory = fragment.previewView.getMeteringPointFactory();
        float touchX = motionEvent.getX();
        float touchY = motionEvent.getY();
        h0.f_2 previewFactory = (h0.f_2) factory;
        float[] coordinates = {touchX, touchY};
        PointF mapped;
        // Maps the touch position through the preview's transform matrix, if one is set
        synchronized (previewFactory) {
          Matrix matrix = previewFactory.c;
          if (matrix == null) {
            // With no matrix set, the fixed point h0.f_2.d is used instead of the tap position.
            mapped = h0.f_2.d;
          } else {
            matrix.mapPoints(coordinates);
            mapped = new PointF(coordinates[0], coordinates[1]);
          }
        }
        s0_2 point = new s0_2(mapped.x, mapped.y, 0.15F, factory.a);
        x.w_2.a_2 builder = new x.w_2.a_2(point);
        x.w_2 action = new x.w_2(builder);
        fragment.camera.b().k(action);
        // performClick reports the consumed tap as a click, as Android expects of touch listeners
        // that handle taps.
        view.performClick();
        return true;
      } else {
        return false;
      }
    } else {
      return true;
    }
  }
}
