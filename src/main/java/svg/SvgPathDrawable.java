/*
 * Parses SVG path-data strings into android Path objects and draws them as a Drawable, filling
 * each path with the color at the same index. parsePathStrings builds originalPaths, then
 * updatePathBounds measures the union of the paths through a Region to set the pivot, width and
 * height. setBounds rescales originalPaths into paths by the ratio of the new size to defaultWidth
 * and defaultHeight. Every resize therefore starts from the unscaled shapes. draw paints the paths
 * directly when the paint is fully opaque; otherwise it renders them into a cached bitmap and
 * draws that with the paint's alpha.
 */
package svg;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;

import drawable.BasePaintDrawable;

import java.util.ArrayList;

/**
 * 这是一个用Path类画SVG的drawable。
 *
 * 可用作平台的视图drawable。
 *
 * 缩放的时候是根据bounds的大小来缩放的。
 */
public final class SvgPathDrawable extends BasePaintDrawable {

    /**
     * 存储原始的path。
     */
    public ArrayList originalPaths;
    /**
     * 存储path字符串。
     */
    public ArrayList pathData;
    /**
     * 已缩放的path。
     */
    public ArrayList paths;

    /**
     * Boxed Integer colors, matched to paths by index. A path with no matching entry keeps
     * whatever color the paint last had.
     */
    public ArrayList fillColors;
    /**
     * 这两个变量都是path创建好后的边角坐标。
     */
    public int pivotX = 0, pivotY = 0;

    /**
     * 创建好path后的宽高。
     */
    public int width = 1, height = 1;
    /**
     * 如果初始化时没设宽高，那么就用长宽范围设置宽高。
     */
    public int defaultWidth, defaultHeight;

    /**
     * Offscreen image of the paths at the current bounds size, used only when the paint alpha is
     * below 255. It is recreated whenever the bounds size changes.
     */
    public Bitmap cachedBitmap;
    /**
     * Set when paths or colors change so that draw renders cachedBitmap again. draw clears it
     * after rendering.
     */
    public boolean bitmapDirty;

    public SvgPathDrawable() {
        super(1);
    }

    /**
     * Sets the measured box by hand and makes it the default size, so later resizes scale against
     * this width and height. Left and top are kept; for example, bounds at (10, 20) with width 100
     * and height 50 become (10, 20, 110, 70). super.setBounds skips the rescaling override.
     */
    public final void setPivotAndSize(int pivotX, int pivotY, int width, int height) {
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.width = width;
        defaultWidth = width;
        this.height = height;
        defaultHeight = height;

        Rect bounds = getBounds();
        int left = bounds.left;
        int top = bounds.top;
        super.setBounds(left, top, width + left, height + top);
    }

    /**
     * 自动更新边角坐标和宽高。
     * 成功设置返回true，如果宽高为0，就设置为1返回false。
     */
    public final boolean updatePathBounds() {
        // Null means no path has been seen yet, so the first path's box sets each edge. A starting
        // value of 0 would stretch the union out to the origin.
        Integer l = null, r = null, t = null, b = null;
        if (paths != null) for (Path path : (ArrayList<Path>) paths) {
            // setPath replaces the content of the shared static Region, clipped to maxRegion.
            // Region bounds are whole pixels.
            Region r1 = emptyRegion;
            r1.setPath(path, maxRegion);
            Rect bounds = r1.getBounds();
            t = Math.min(t == null ? bounds.top : t, bounds.top);
            l = Math.min(l == null ? bounds.left : l, bounds.left);
            r = Math.max(r == null ? bounds.right : r, bounds.right);
            b = Math.max(b == null ? bounds.bottom : b, bounds.bottom);
        }
        // With no paths, the result is a pivot of (0, 0) and a size of 0 x 0.
        pivotX = l == null ? 0 : l;
        pivotY = t == null ? 0 : t;
        width = r == null ? 0 : r - pivotX;
        height = b == null ? 0 : b - pivotY;

        // The first measurement after parsePathStrings zeroes the defaults becomes the size that
        // setBounds scales against. Later calls keep it.
        if (defaultWidth == 0) defaultWidth = width;
        if (defaultHeight == 0) defaultHeight = height;

        Rect bounds = getBounds();
        // Example: with no paths, both sizes are 0, so the size becomes 1 x 1, any unset default
        // becomes 1, and the bounds stay as they were.
        if (width == 0 || height == 0) {
            if (defaultWidth == 0) defaultWidth = 1;
            if (defaultHeight == 0) defaultHeight = 1;
            width = height = 1;
            return false;
        }
        int i = bounds.left;
        int j = bounds.top;
        // Keeps the current left and top and sizes the bounds to the measured box. Calling super
        // avoids the rescaling override.
        super.setBounds(i, j, i + width, j + height);
        return true;
    }

    /**
     * 这是原始颜色组。
     */
    public final void setFillColors(int...colors) {
        // Replaces any earlier colors, and colors[j] later fills path j. An empty argument list
        // leaves every path in the paint's current color.
        fillColors = new ArrayList();
        for (int i = 0, j = colors.length; i < j; i++) fillColors.add(colors[i]);
        bitmapDirty = true;
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int boundsWidth = bounds.width(), boundsHeight = bounds.height();
        Paint paint = (Paint) this.paint;
        // Drawing through the bitmap applies the alpha once to the combined image, so overlapping
        // paths do not build up extra opacity.
        if (paint.getAlpha() == 255) {
            canvas.save();
            // Moves the path point (pivotX, pivotY) to the top-left of the bounds; for example,
            // pivot (5, 5) with left 100 and top 50 translates by (95, 45).
            canvas.translate(bounds.left - pivotX, bounds.top - pivotY);
            if (paths != null) {
                for (int j = 0; j < paths.size(); j++) {
                    if (fillColors != null && j < fillColors.size()) {
                        paint.setColor((Integer) fillColors.get(j));
                    }
                    canvas.drawPath((Path) paths.get(j), paint);
                }
                // setColor also replaces the paint's alpha with the color's alpha, so alpha is set
                // back to 255 to keep the next draw on this opaque path.
                paint.setAlpha(255);
            }
            canvas.restore();
            return;
        }
        //透明度(alpha)值，0完全透明，255不透明
        if (boundsWidth <= 0 || boundsHeight <= 0) return;
        // Bitmap.createBitmap rejects sizes of zero or less, which the return above prevents. A
        // size change needs a new bitmap, which must then be rendered.
        if (cachedBitmap == null || boundsWidth != cachedBitmap.getWidth() || boundsHeight != cachedBitmap.getHeight()) {
            cachedBitmap = Bitmap.createBitmap(boundsWidth, boundsHeight, Bitmap.Config.ARGB_8888);
            bitmapDirty = true;
        }
        if (bitmapDirty) {
            // Clearing the bitmap keeps pixels from earlier shapes or colors from remaining where
            // the new paths leave gaps.
            cachedBitmap.eraseColor(Color.TRANSPARENT);
            Canvas renderCanvas = new Canvas(cachedBitmap);
            // Only the pivot shift is applied, because the bitmap itself is placed at bounds.left
            // and bounds.top below.
            renderCanvas.translate(-pivotX, -pivotY);
            // The paths are rendered at full opacity and the saved alpha is restored afterwards,
            // so the alpha is applied once, when the bitmap is drawn.
            int alpha = paint.getAlpha();
            paint.setAlpha(255);
            if (paths != null) {
                for (int j = 0; j < paths.size(); j++) {
                    if (fillColors != null && j < fillColors.size()) {
                        paint.setColor((Integer) fillColors.get(j));
                    }
                    renderCanvas.drawPath((Path) paths.get(j), paint);
                }
            }
            paint.setAlpha(alpha);
            bitmapDirty = false;
        }

        // The paint carries the alpha here; for example, alpha 128 draws the whole image at about
        // half opacity.
        canvas.drawBitmap(cachedBitmap, bounds.left, bounds.top, paint);
    }

    /**
     * Clip that covers the whole int range, used when turning a path into a Region for measuring.
     */
    public static final Region maxRegion = new Region(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
    /**
     * Shared scratch Region that each updatePathBounds call overwrites.
     */
    public static final Region emptyRegion = new Region();

    /**
     * 这个函数用于解析path数据。
     * 返回true表示宽高都不为0。
     */
    public final boolean parsePathStrings(String...pathDatas) {
        // Zeroing the defaults lets the updatePathBounds call at the end take the newly parsed
        // size as the scaling reference.
        defaultWidth = defaultHeight = 0;
        bitmapDirty = true;
        pathData = new ArrayList();
        // paths and originalPaths start as the same list, so the unscaled parsed paths are drawn
        // until setBounds builds a scaled copy.
        paths = originalPaths = new ArrayList();
        // Each input string gives exactly one Path, so path j lines up with pathData j and
        // fillColors j. A null string gives an empty Path.
        for (String pathData1 : pathDatas) {
            pathData.add(pathData1);
            ArrayList paths1 = originalPaths;
            Path path = new Path();

            {
                String pathStr = pathData1;
                PathSegment[] pathSegments = null;
                if (pathData1 != null) {
                    ArrayList pathDataNodes = new ArrayList();
                    int k = 1, start = 0;
                    for (; k < pathStr.length(); start = k++) {
                        // 找到下一个命令字母（e/E属于数字的指数部分）
                        for (; ; k++) {
                            if (k >= pathStr.length()) break;
                            char c = pathStr.charAt(k);
                            // The product test is at most 0 exactly when c lies in A..Z or a..z;
                            // for 'M' it is (77-90)*(77-65) = -156. e and E are excluded because
                            // they belong to exponents such as 1e-3.
                            if (((c - 90) * (c - 65) <= 0 || (c - 122) * (c - 97) <= 0) && c != 'e' && c != 'E')
                                break;
                        }
                        // A segment runs from one command letter up to the next; for example,
                        // "M10,20L30,40" splits into "M10,20" and "L30,40".
                        String substring = pathStr.substring(start, k).trim();
                        if (substring.length() > 0) {
                            float[] doubles;
                            // Close commands take no numbers, so z and Z get an empty parameter
                            // array without parsing.
                            if (substring.charAt(0) == 'z' | substring.charAt(0) == 'Z')
                                doubles = new float[0];
                            else try {
                                int i = 0;
                                // A segment cannot hold more numbers than it has characters, so
                                // tmp is sized by the segment length and trimmed afterwards.
                                float[] tmp = new float[substring.length()];
                                // j starts at 1 to skip the command letter. Each pass reads one
                                // number from j up to a separator; j then moves past the
                                // separator, or stays on a '-' or '.' that starts the next number.
                                for (int j = 1, length = substring.length(); j < length; ) {
                                    boolean exponent = false, dot = false, endOfNumber = false, startsNext = false;
                                    int end = j;
                                    for (; end < substring.length(); end++) {
                                        char c = substring.charAt(end);

                                        switch (c) {
                                            case ' ':
                                            case ',':
                                                exponent = false;
                                                endOfNumber = true;
                                                break;
                                            case 'E':
                                            case 'e':
                                                exponent = true;
                                                break;
                                            // Example: in "10-5" the '-' ends "10" and starts
                                            // "-5", while in "1e-3" it follows e and stays part of
                                            // the number.
                                            case '-':
                                                // 不在开头且不在指数后的负号开始下一个数字
                                                if (end != j && !exponent) {
                                                    endOfNumber = true;
                                                    startsNext = true;
                                                }
                                                exponent = false;
                                                break;
                                            // Example: ".5.5" gives 0.5 and then 0.5, because the
                                            // second dot starts a new number.
                                            case '.':
                                                // 第二个小数点开始下一个数字
                                                if (!dot) {
                                                    dot = true;
                                                } else {
                                                    endOfNumber = true;
                                                    startsNext = true;
                                                }
                                                exponent = false;
                                                break;
                                            default:
                                                exponent = false;
                                                break;
                                        }
                                        if (endOfNumber) break;
                                    }
                                    // An empty piece, such as the one between two commas, adds no
                                    // number.
                                    if (j < end) {
                                        tmp[i++] = Float.parseFloat(substring.substring(j, end));
                                    }
                                    // Example: "M10,20" reads 10 from index 1 to 3, steps past the
                                    // comma to 4, then reads 20, giving params {10, 20}.
                                    j = startsNext ? end : end + 1;
                                }
                                int length1 = Math.min(i, tmp.length);
                                doubles = new float[i];
                                System.arraycopy(tmp, 0, doubles, 0, length1);
                            } catch (NumberFormatException e) {
                                // A malformed number such as "1e" becomes a RuntimeException that
                                // quotes the whole segment.
                                throw new RuntimeException("error in parsing \"" + substring + "\"", e);
                            }

                            char c = substring.charAt(0);
                            PathSegment pathNode = new PathSegment();
                            pathNode.command = c;
                            pathNode.params = doubles;
                            pathDataNodes.add(pathNode);
                        }
                    }
                    // When the last command letter is the final character, the loop ends before
                    // emitting it, as with the trailing z in "M0,0L5,5z". This step adds it with
                    // no parameters.
                    if (k - start == 1 && start < pathStr.length()) {
                        char c = pathStr.charAt(start);
                        float[] doubles = new float[0];
                        PathSegment pathNode = new PathSegment();
                        pathNode.command = c;
                        pathNode.params = doubles;
                        pathDataNodes.add(pathNode);
                    }
                    pathSegments = (PathSegment[]) pathDataNodes.toArray(new PathSegment[0]);
                }
                if (pathSegments != null) {
                    try {
                        // applyToPath turns the segments into operations on path. Any failure is
                        // rethrown with the full source string.
                        PathSegment.applyToPath(pathSegments, path);
                    } catch (RuntimeException e) {
                        throw new RuntimeException("Error in parsing " + pathStr, e);
                    }
                } else path = new Path();
            }

            // paths1 is originalPaths, which paths also points to at this stage.
            paths1.add(path);
        }

        // Measuring here sets the pivot, size, defaults and bounds from the parsed shapes.
        return updatePathBounds();
    }

    /**
     * 按给定宽度等比缩放bounds。
     */
    public final void scaleToWidth(int width) {
        Rect bounds = getBounds();
        // Every edge is scaled by the same factor and truncated to int; for example, bounds (10,
        // 0, 60, 25) with width 100 give scale 2 and bounds (20, 0, 120, 50).
        float scale = width * 1.0f / bounds.width();
        int left = (int) (bounds.left * scale), top = (int) (bounds.top * scale),
                right = (int) (bounds.right * scale), bottom = (int) (bounds.bottom * scale);
        setBounds(left, top, right, bottom);
    }

    @Override
    public final void setBounds(int left, int top, int right, int bottom) {
        int twidth = right - left, theight = bottom - top;
        // Paths are rescaled only when parsed paths exist and the size changes, so moving the
        // drawable without resizing only shifts the bounds.
        if (originalPaths != null && originalPaths.size() > 0 &&
                (twidth != width || theight != height)) {
            int px = pivotX, py = pivotY;
            //这两个变量是宽高的缩放比例
            float scaleX = 1.0f * twidth / defaultWidth;
            float scaleY = 1.0f * theight / defaultHeight;

            ArrayList paths1 = originalPaths;
            ArrayList paths2 = new ArrayList();

            Matrix matrix = new Matrix();
            matrix.setScale(scaleX, scaleY);
            for (Object o1 : paths1) {
                Path src = (android.graphics.Path) o1;
                Path path3 = new Path();
                // transform writes into path3 and leaves each original path unchanged for later
                // resizes.
                src.transform(matrix, path3);
                paths2.add(path3);
            }
            // The scaled paths become the drawn list, while originalPaths keeps the parsed shapes.
            paths = paths2;

            // The requested left/top are set first, so that updatePathBounds, on success, sets the
            // bounds from the scaled paths at that position. If the scaled paths are empty, the
            // requested bounds are used and the old pivot is scaled by hand.
            super.setBounds(left, top, right, bottom);
            // Example: if the scaled paths measure 0 in width or height, the requested size is
            // restored, and an old pivotX of 10 at default width 100 resized to 50 becomes 5.
            if (!updatePathBounds()) {
                width = twidth;
                height = theight;

                pivotX = (int) (px * 1.0f * twidth / defaultWidth);
                pivotY = (int) (py * 1.0f * theight / defaultHeight);
                super.setBounds(left, top, right, bottom);
            }
            // Returning here skips the plain super.setBounds below, which would replace the bounds
            // that updatePathBounds set.
            return;
        }
        super.setBounds(left, top, right, bottom);
    }

    @Override
    public final void setBounds(Rect bounds) {
        // Sends the Rect form through the four-int override so that it rescales in the same way.
        setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }
}
