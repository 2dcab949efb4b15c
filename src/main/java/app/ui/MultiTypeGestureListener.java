/*
 * Routes GestureDetector callbacks to one of several widgets, chosen by kind: 0 a bottom sheet
 * drag handle, 1 a LargeImageView, 2 a DragSortItem, 3 a PhotoView, 4 an ExerciseItemView and 5 a
 * ListItemLayout. Each callback casts target to the type its kind expects, so pairing a kind with
 * another type fails with ClassCastException. Kinds that a callback does not handle fall through
 * to the SimpleOnGestureListener defaults. For kind 3 the callbacks share the PhotoView's fields:
 * onDown clears k and n and cancels the delayed H runnable that onSingleTapUp posts, while
 * onDoubleTap, onScroll and onFling stop or restart the ImageTransform held in E.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

import androidx.recyclerview.widget.s1_2;

import analytics.ExerciseItemView;
import analytics.HttpCallBackDispatcher;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.listitem.ListItemLayout;
import com.jalvemex.library.view.dslv.DragSortListView;
import com.jalvemex.library.view.photo.PhotoView;
import com.shizhefei.view.largeimage.LargeImageView;

import dragsort.DragSortItem;

import transform.ImageTransform;

public final class MultiTypeGestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * Selects the branch in every callback and fixes the type that target must have. Values
     * outside 0 to 5 get only the default behaviour.
     */
    public final int kind;
    public final Object target;

    public MultiTypeGestureListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void ignoreEvent(MotionEvent e) {
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        int kind = this.kind;
        Object t = this.target;

        switch (kind) {
            case 0:
                BottomSheetDragHandleView handleView = (BottomSheetDragHandleView) t;
                BottomSheetBehavior<?> behavior = handleView.b;
                // The double tap is consumed only when the handle has a behavior whose J flag is
                // set, in which case M(5) is called on it. Otherwise the default result is
                // returned.
                if (behavior != null && behavior.J) {
                    behavior.M(5);
                    return true;
                }
                return super.onDoubleTap(e);

            case 1:
                LargeImageView imageView = (LargeImageView) t;
                if (imageView.isEnabled() && imageView.e()) {
                    float scaleTo;
                    // The target scale is 2.0 when j is below 2, and otherwise j capped at k. For
                    // example, j 3 with k 5 gives 3, and j 6 with k 5 gives 5.
                    if (imageView.j < 2.0f) {
                        scaleTo = 2.0f;
                    } else if (imageView.j > imageView.k) {
                        scaleTo = imageView.k;
                    } else {
                        scaleTo = imageView.j;
                    }
                    // When the current scale i is below 1, or already at or above the target, the
                    // tap zooms back to 1. For example, i 3 with a target of 3 goes to 1, while i
                    // 1 goes to 3.
                    if (imageView.i < 1.0f || !(imageView.i < scaleTo)) {
                        scaleTo = 1.0f;
                    }
                    int x = (int) e.getX();
                    int y = (int) e.getY();
                    // Zooming out uses an AccelerateInterpolator and zooming in uses a
                    // DecelerateInterpolator. Each is created on first use and kept in p or q for
                    // later taps, and the animation centres on the tap point truncated to whole
                    // pixels.
                    if (imageView.i > scaleTo) {
                        if (imageView.p == null) {
                            imageView.p = new AccelerateInterpolator();
                        }
                        imageView.o.a(imageView.i, scaleTo, x, y, imageView.p);
                    } else {
                        if (imageView.q == null) {
                            imageView.q = new DecelerateInterpolator();
                        }
                        imageView.o.a(imageView.i, scaleTo, x, y, imageView.q);
                    }
                    imageView.g();
                    return true;
                }
                // A disabled view, or one where e() is false, leaves the double tap unconsumed.
                return false;

            case 3:
                PhotoView photoView = (PhotoView) t;
                RectF to = photoView.z;
                RectF from = photoView.x;
                Matrix m = photoView.f;
                ImageTransform animator = photoView.E;
                // Any running transform animation is stopped before the centre points and matrix f
                // are rebuilt from scratch.
                animator.stop();
                RectF bounds = photoView.y;
                float cx = bounds.width() / 2.0f + bounds.left;
                float cy = bounds.height() / 2.0F + bounds.top;
                PointF center = photoView.C;
                center.set(cx, cy);
                PointF oldCenter = photoView.D;
                oldCenter.set(cx, cy);
                // Because s and t are set to zero, the last postTranslate adds no offset, so any
                // scroll offset built up earlier is dropped on a double tap.
                photoView.s = 0;
                photoView.t = 0;
                float oldS = photoView.r;
                float s;
                // m flips on every double tap. When it is set, the scale returns to 1 about the
                // image centre; otherwise it goes to 2.5 about the tap point.
                if (photoView.m) {
                    s = 1.0F;
                } else {
                    s = 2.5F;
                    center.set(e.getX(), e.getY());
                }
                // The matrix moves rect x to the origin and then to the image centre less (u, v).
                // It rotates by q there and scales by s about the chosen centre; the mapped rect
                // is written to z and passed to f.
                m.reset();
                m.postTranslate(-from.left, -from.top);
                m.postTranslate(oldCenter.x, oldCenter.y);
                m.postTranslate(-photoView.u, -photoView.v);
                m.postRotate(photoView.q, oldCenter.x, oldCenter.y);
                m.postScale(s, s, center.x, center.y);
                m.postTranslate(photoView.s, photoView.t);
                m.mapRect(to, from);
                photoView.f(to);
                photoView.m = !photoView.m;
                // The animator scales from the previous r to s and is started by marking it
                // running and posting it to its view. Returning false leaves the tap unconsumed.
                animator.animateScale(oldS, s);
                animator.running = true;
                animator.photoView.post(animator);
                return false;

            default:
                return super.onDoubleTap(e);
        }
    }

    @Override
    public void onLongPress(MotionEvent event) {

        int kind = this.kind;

        switch (kind) {
            case 0:
                // notify BottomSheetDragHandleView that it was long pressed
                ((BottomSheetDragHandleView) this.target)
                    .performLongClick(event.getX(), event.getY());
                break;
            case 1:
                LargeImageView imageView = (LargeImageView) this.target;
                // The long click listener t is called only when the view is enabled, the listener
                // is set and the view is long clickable; otherwise nothing happens.
                if (imageView.isEnabled() && imageView.t != null && imageView.isLongClickable()) {
                    imageView.t.onLongClick(imageView);
                }
                break;
            case 4:
                ExerciseItemView itemView = (ExerciseItemView) this.target;
                // Finds the child view under the event and then its holder from the RecyclerView
                // through P. If either is missing, no drag starts.
                View child2 = itemView.findChildView(event);
                if (child2 != null) {
                    s1_2 child = itemView.recyclerView.P(child2);
                    if (child != null) {
                        View v = itemView.recyclerView;

                        int childFor = HttpCallBackDispatcher.toAbsoluteDirection(197639, v.getLayoutDirection());
                        // only start a drag when the item allows dragging
                        if ((childFor & 0xff0000) != 0) {
                            int pointerId = event.getPointerId(0);
                            int activePointerId = itemView.activePointerId;
                            // The drag starts only when the first pointer is the one tracked as
                            // active. Its position is read through that pointer's index and
                            // becomes the new touch origin, the deltas are cleared, and select is
                            // then called with 2.
                            if (pointerId == activePointerId) {
                                int finalActivePointerIdx = event.findPointerIndex(activePointerId);
                                float finalX = event.getX(finalActivePointerIdx);
                                float finalY = event.getY(finalActivePointerIdx);
                                itemView.touchX = finalX;
                                itemView.touchY = finalY;
                                itemView.deltaX = 0.0F;
                                itemView.deltaY = 0.0F;
                                itemView.select(child, 2);
                            }
                        }
                    }
                }
                break;
            default:
                super.onLongPress(event);
                break;
        }
    }

    @Override
    public void onShowPress(MotionEvent e) {
        int kind = this.kind;
        switch (kind) {
            // For kind 1 the show-press event is ignored; every other kind uses the default.
            case 1:
                break;
            default:
                super.onShowPress(e);
                break;
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        int kind = this.kind;
        Object t = this.target;

        switch (kind) {
            case 0:
                BottomSheetDragHandleView handleView = (BottomSheetDragHandleView) t;
                // The result of the handle's c() decides whether the tap is consumed.
                return handleView.c();

            case 1:
                LargeImageView imageView = (LargeImageView) t;
                // An enabled view consumes the tap even when no click listener is set or the view
                // is not clickable. A disabled view leaves the tap unconsumed.
                if (imageView.isEnabled()) {
                    if (imageView.s != null && imageView.isClickable()) {
                        imageView.s.onClick(imageView);
                    }
                    return true;
                }
                return false;

            default:
                return super.onSingleTapConfirmed(e);
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        int kind = this.kind;
        switch (kind) {
            case 3:
                PhotoView photoView = (PhotoView) this.target;
                // Posts H to run after 250 ms. onDown removes it, so a new touch within that time,
                // such as the second tap of a double tap, cancels it. Returning false leaves the
                // tap unconsumed.
                photoView.postDelayed(photoView.H, 250L);
                return false;

            default: {
                return super.onSingleTapUp(e);
            }
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        int kind = this.kind;
        switch (kind) {
            case 1:
                LargeImageView imageView = (LargeImageView)this.target;
                if (!imageView.isEnabled()) {
                    return false;
                } else {
                    // Distances are truncated to whole pixels before they are passed to h, so a
                    // move of 0.7 px becomes 0. A disabled view leaves the scroll unconsumed.
                    imageView.h((int) distanceX, (int) distanceY, imageView.getScrollX(), imageView.getScrollY(), LargeImageView.b(imageView), LargeImageView.c(imageView));
                    return true;
                }
            case 3:
                PhotoView photoView = (PhotoView) this.target;
                RectF draw = photoView.A;
                Matrix matrix = photoView.d;
                RectF matrix1 = photoView.w;
                RectF then = photoView.y;
                ImageTransform prev = photoView.E;
                float draw1;
                float v;
                // A running animation is stopped so that the scroll acts directly on the current
                // matrix d.
                if (prev.running) {
                    prev.stop();
                }
                // When d(distanceX) allows horizontal movement, the step is limited against rect
                // w. For example, with y.right 1100, w.right 1080 and distanceX 50, the right edge
                // would land at 1050, so distanceX becomes 20 and the edge stops at 1080. The step
                // is applied to d and subtracted from s.
                if (photoView.d(distanceX)) {
                    if (distanceX < 0.0F && then.left - distanceX > matrix1.left) {
                        distanceX = then.left;
                    }
                    if (distanceX > 0.0F && then.right - distanceX < matrix1.right) {
                        distanceX = then.right - matrix1.right;
                    }
                    matrix.postTranslate(-distanceX, 0.0F);
                    photoView.s -= distanceX;
                } else if (photoView.o || photoView.k) {
                    PhotoView.c(photoView);
                    // damp the scroll once the image passes the edge
                    if (distanceX < 0.0F && then.left - distanceX > draw.left) {
                        draw1 = then.left;
                        v = draw.left;
                        // The step is multiplied by |overshoot - b_3| / b_3. With b_3 100, y.left
                        // 30, A.left 0 and distanceX -10, the overshoot is 30, the factor is 0.7
                        // and the step becomes -7.
                        distanceX *= Math.abs(Math.abs(draw1 - v) - photoView.b_3) / photoView.b_3;
                    }
                    if (distanceX > 0.0F && then.right - distanceX < draw.right) {
                        draw1 = then.right;
                        v = draw.right;
                        distanceX *= Math.abs(Math.abs(draw1 - v) - photoView.b_3) / photoView.b_3;
                    }
                    photoView.s -= distanceX;
                    matrix.postTranslate(-distanceX, 0.0F);
                    photoView.k = true;
                }
                // Vertical movement follows the same rules, using e(distanceY), the flags p and k,
                // the offset t and the top and bottom edges.
                if (photoView.e(distanceY)) {
                    if (distanceY < 0.0F && then.top - distanceY > matrix1.top) {
                        distanceY = then.top;
                    }
                    if (distanceY > 0.0F && then.bottom - distanceY < matrix1.bottom) {
                        distanceY = then.bottom - matrix1.bottom;
                    }
                    matrix.postTranslate(0.0f, -distanceY);
                    photoView.t = (int)(photoView.t - distanceY);
                } else if (photoView.p || photoView.k) {
                    PhotoView.c(photoView);
                    if (distanceY < 0.0F && then.top - distanceY > draw.top) {
                        draw1 = then.top;
                        v = draw.top;
                        distanceY *= Math.abs(Math.abs(draw1 - v) - photoView.b_3) / photoView.b_3;
                    }
                    if (distanceY > 0.0F && then.bottom - distanceY < draw.bottom) {
                        draw1 = then.bottom;
                        v = draw.bottom;
                        distanceY *= Math.abs(Math.abs(draw1 - v) - photoView.b_3) / photoView.b_3;
                    }
                    photoView.t -= distanceY;
                    matrix.postTranslate(0.0F, -distanceY);
                    photoView.k = true;
                }
                // g() runs once both axes are updated, and the scroll is always consumed for this
                // kind.
                photoView.g();
                return true;

            case 5:
                View itemLayout = (ListItemLayout)this.target;
                ViewParent p = itemLayout.getParent();
                if (p != null) {
                    // Stops the parent, and its own parents, from intercepting the rest of this
                    // touch gesture. Returning false leaves the scroll unconsumed.
                    p.requestDisallowInterceptTouchEvent(true);
                }
                return false;

            default:
                return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        int kind = this.kind;
        switch (kind) {
            case 3:
                PhotoView photoView = (PhotoView)this.target;
                RectF drawableRect = photoView.w;
                ImageTransform scroller = photoView.E;
                RectF imageRect = photoView.y;
                boolean allowParentInterceptOnEdge = photoView.o;
                boolean blockParentIntercept = photoView.p;
                // When neither o nor p is set, the fling is ignored. When the animator is already
                // running, the break leads to the final return false.
                if (!allowParentInterceptOnEdge && !blockParentIntercept) {
                    return false;
                }
                if (scroller.running) {
                    break;
                } else {
                    // A velocity is kept only when rect y overflows w on both sides of that axis.
                    // For example, y.left -300 and y.right 1400 against w from 0 to 1080 keep vX,
                    // while y.left 0 sets it to zero.
                    float vX = Math.round(imageRect.left) >= drawableRect.left
                            || Math.round(imageRect.right) <= drawableRect.right
                            ? 0.0F : velocityX;
                    float vY = Math.round(imageRect.top) >= drawableRect.top
                            || Math.round(imageRect.bottom) <= drawableRect.bottom
                            ? 0.0F: velocityY;
                    // snap the rotation to the nearest multiple of 90 degrees
                    if (photoView.n || photoView.q % 90.0f != 0.0f) {
                        // For example, q 130 gives a base of 90 and a remainder of 40, so 90; q
                        // 140 leaves 50, so 180; q -140 gives -90 with -50 left, so -180. The
                        // rotate scroller runs from (int) q to the target over 320.
                        float basicRotation = photoView.q;
                        float finalRotation = (int) (basicRotation / 90.0F) * 90;
                        float remainder = basicRotation % 90.0F;
                        if (remainder > 45.0F) {
                            finalRotation += 90.0F;
                        } else if (remainder < -45.0F) {
                            finalRotation -= 90.0F;
                        }
                        int roundBase = (int) basicRotation;
                        int delta = (int) finalRotation;
                        scroller.rotateScroller.startScroll(roundBase, 0, delta - roundBase, 0, 320);
                        photoView.q = finalRotation;
                    }
                    photoView.f(imageRect);
                    PhotoView v = scroller.photoView;
                    RectF widgetRect = v.w;
                    RectF flingRect = v.y;
                    // A negative velocity starts the fling at Integer.MAX_VALUE so that positions
                    // stay positive. With vX negative and y.right 200 past w.right, the range runs
                    // from MAX_VALUE - 200 to MAX_VALUE and distanceX ends as 200. With vX
                    // positive and y.left -300, the fling starts at 0 and the range is 0 to 300.
                    scroller.lastFlingX = vX < 0.0F ? Integer.MAX_VALUE : 0;
                    int distanceX = (int) (vX > 0.0F
                            ? Math.abs(flingRect.left)
                            : flingRect.right - widgetRect.right);
                    if (vX < 0.0F) {
                        distanceX = Integer.MAX_VALUE - distanceX;
                    }
                    int minX = vX < 0.0F ? distanceX : 0;
                    int maxX = vX < 0.0F ? Integer.MAX_VALUE : distanceX;
                    if (vX < 0.0F) {
                        distanceX = Integer.MAX_VALUE - minX;
                    }
                    scroller.lastFlingY = vY < 0.0F ? Integer.MAX_VALUE : 0;
                    int distanceY = (int) (vY > 0.0F
                            ? Math.abs(flingRect.top)
                            : flingRect.bottom - widgetRect.bottom);
                    if (vY < 0.0F) {
                        distanceY = Integer.MAX_VALUE - distanceY;
                    }
                    int minY = vY < 0.0F ? distanceY : 0;
                    int maxY = vY < 0.0F ? Integer.MAX_VALUE : distanceY;
                    if (vY < 0.0F) {
                        distanceY = Integer.MAX_VALUE - minY;
                    }
                    // A velocity that was set to zero collapses that axis's bounds to 0, so the
                    // fling does not move along it.
                    if (vX == 0.0F) {
                        minX = 0;
                        maxX = 0;
                    }
                    if (vY == 0.0F) {
                        minY = 0;
                        maxY = 0;
                    }
                    // The last two arguments are v.a, or 0 when the travel distance on that axis
                    // is under twice v.a. For example, a of 30 with a distance of 50 gives 0.
                    scroller.flingScroller.fling(
                            scroller.lastFlingX,
                            scroller.lastFlingY,
                            (int)vX,
                            (int)vY,
                            minX,
                            maxX,
                            minY,
                            maxY,
                            Math.abs(distanceX) < v.a * 2 ? 0 : v.a,
                            Math.abs(distanceY) < v.a * 2 ? 0 : v.a);
                    RectF draw = photoView.z;
                    RectF fromRect = photoView.x;
                    Matrix matrix = photoView.f;
                    // When the animator is not yet running, the rotation is snapped as above and
                    // scale r is clamped to 1 through 2.5, animating toward the bound. Matrix f is
                    // then rebuilt about the centre of y with s and t cleared, and its mapping of
                    // x is stored in z and passed to f.
                    if (!scroller.running) {
                        if (photoView.q % 90.0F != 0.0F) {
                            float angle = photoView.q;
                            float newAngle = (int) (angle / 90.0F) * 90;
                            float sX = angle % 90.0F;
                            if (sX > 45.0F) {
                                newAngle += 90.0F;
                            } else if (sX < -45.0F) {
                                newAngle -= 90.0F;
                            }
                            int startAngle = (int) angle;
                            int endAngle = (int) newAngle;
                            scroller.rotateScroller.startScroll(startAngle, 0, endAngle - startAngle, 0, 320);
                            photoView.q = newAngle;
                        }
                        float oldS = photoView.r;
                        float newS = oldS;
                        if (oldS < 1.0F) {
                            newS = 1.0f;
                            scroller.animateScale(oldS, 1.0F);
                        } else if (oldS > 2.5F) {
                            newS = 2.5f;
                            scroller.animateScale(oldS, 2.5f);
                        }
                        float cx = imageRect.width() / 2.0f + imageRect.left;
                        float cy = imageRect.height() / 2.0F + imageRect.top;
                        photoView.C.set(cx, cy);
                        photoView.D.set(cx, cy);
                        photoView.s = 0;
                        photoView.t = 0;
                        matrix.reset();
                        matrix.postTranslate(-fromRect.left, -fromRect.top);
                        matrix.postTranslate(cx - photoView.u, cy - photoView.v);
                        matrix.postScale(newS, newS, cx, cy);
                        matrix.postRotate(photoView.q, cx, cy);
                        matrix.mapRect(draw, fromRect);
                        photoView.f(draw);
                        scroller.running = true;
                        scroller.photoView.post(scroller);
                    }
                    // The animator is marked running and posted to its view, and then the default
                    // onFling result is returned.
                    scroller.running = true;
                    scroller.photoView.post(scroller);
                    return super.onFling(e1, e2, velocityX, velocityY);
                }
            case 2:

                DragSortItem dragItem = (DragSortItem)this.target;
                DragSortListView listView = dragItem.listView;
                // Only a fling during an active swipe, with swiping enabled, is handled, and
                // swiping is cleared afterwards whatever the velocity was.
                if (dragItem.swipeEnabled && dragItem.swiping) {
                    // edge is a fifth of the list width, for example 200 for a width of 1000. A
                    // rightward fling faster than flingSpeed acts when positionX is above -200,
                    // and a leftward one when positionX is below 200; both set e1 and call t with
                    // the velocity.
                    int edge = listView.getWidth() / 5;
                    if (velocityX > dragItem.flingSpeed) {
                        if (dragItem.positionX > -edge) {
                            listView.e1 = true;
                            listView.t(velocityX, true);
                        }
                    } else if (velocityX < -dragItem.flingSpeed && dragItem.positionX < edge) {
                        listView.e1 = true;
                        listView.t(velocityX, true);
                    }
                    dragItem.swiping = false;
                }
                break;
            case 1:
                LargeImageView imageView = (LargeImageView)this.target;
                if (!imageView.isEnabled()) {
                    return false;
                }
                // Velocities are negated and truncated to int before they are passed to d. A
                // disabled view leaves the fling unconsumed.
                LargeImageView.d(imageView, (int)(-velocityX), (int)(-velocityY));
                return true;
            default:
                return super.onFling(e1, e2, velocityX, velocityY);
        }
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        int kind = this.kind;
        Object t = this.target;
        switch (kind) {
            case 0:
                // The down event is reported as handled only when the handle is clickable.
                return ((BottomSheetDragHandleView)t).isClickable();

            case 1:
                LargeImageView imageView = (LargeImageView)t;
                // A touch aborts any unfinished OverScroller animation held in b.b_3, and the down
                // event is always consumed.
                if (!((OverScroller)imageView.b.b_3).isFinished()) {
                    ((OverScroller)imageView.b.b_3).abortAnimation();
                }
                return true;

            case 3:
                PhotoView photoView = (PhotoView)t;
                // Clears k and n and cancels the H runnable posted by onSingleTapUp, so the
                // previous gesture's state does not carry into onScroll or onFling.
                photoView.k = false;
                photoView.n = false;
                photoView.removeCallbacks(photoView.H);
                return false;

            case 4:
                // Kind 4 consumes every down event.
                return true;

            default: {
                return super.onDown(e);
            }
        }
    }
}
