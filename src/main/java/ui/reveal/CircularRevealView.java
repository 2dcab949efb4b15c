/*
 * Declares what a view offers for circular reveal: a cache built and destroyed around the
 * animation, reveal drawing, and access to its RevealInfo and scrim color.
 */
package ui.reveal;

import com.google.android.material.circularreveal.CircularRevealWidget.RevealInfo;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public interface CircularRevealView {
  public void buildRevealCache();
  
  public void destroyRevealCache();
  
  public void drawReveal(Canvas p1);
  
  public int getCircularRevealScrimColor();
  
  public RevealInfo getRevealInfo();
  
  public boolean isOpaque();
  
  public void setCircularRevealOverlayDrawable(Drawable p1);
  
  public void setCircularRevealScrimColor(int p1);
  
  public void setRevealInfo(RevealInfo p1);
}
