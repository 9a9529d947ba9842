/*
 * Draws one fixed vector icon, defined in a 512-by-512 unit space, onto an Android Canvas, scaled
 * uniformly to fit the given width and height. drawShape and drawOverlay run the same sequence:
 * compute the scale, reset the shared paints through applyStyleFlags, save and position the
 * canvas, then for each of five hard-coded sub-paths rebuild the static path, map it through the
 * static matrix and paint it. The base class's active flag picks the mode for every sub-path: a
 * filled shape with a transparent stroke, or an outline only in selectedStyle at strokeWidth.
 * drawOverlay sets active to true for its whole run and clears it at the end. The Paint, Path,
 * Matrix and scale fields are static and shared, so draw calls must not overlap, and each canvas
 * save must be matched by a restore.
 */
package app.ui.icon;

import app.icon.base.ShapeRenderer;
import app.icon.util.CanvasDrawHelper;

/**
 * Path 图标绘制应用类
 * 等比缩放以保持图形比例
 * 复用静态的 Paint、Matrix 与 Path
 * isClearMode 为真时为画笔设置基类提供的混合模式
 * drawShape 内嵌选中状态检测与绘制逻辑
 */
public class PathIconRenderer extends ShapeRenderer {

    // ── 全局复用 + 缩放 ──────────────────────────────────────────────
    public static android.graphics.ColorFilter colorFilter;
    /**
     * Shared transform for every sub-path. Each draw call resets it and passes it to a helper
     * together with scale and a factor of 1.13, and each path is then mapped through it with
     * path.transform.
     */
    public static final android.graphics.Matrix matrix = new android.graphics.Matrix();
    /**
     * Uniform scale from icon units to pixels, written at the start of each draw call.
     * applyStyleFlags reads it for flag 2, so it must be set before any call that passes that
     * flag.
     */
    public static float scale;

    /**
     * Shared fill and stroke paints. applyStyleFlags resets them before each sub-path, so any
     * setting made for one sub-path does not carry over to the next.
     */
    public static final android.graphics.Paint fillPaint = new android.graphics.Paint();
    public static final android.graphics.Paint strokePaint = new android.graphics.Paint();
    /**
     * One Path object is reused for every sub-path. It is reset before each one is built, so only
     * the contour just added is drawn.
     */
    public static final android.graphics.Path path = new android.graphics.Path();

    // ── 复用方法 ──────────────────────────────────────────────

    public static void applyStyleFlags(Integer... stepN) {
        // Resets both paints to Paint defaults and then applies the base settings. The reset also
        // drops any Xfermode set for clear mode, which is why each drawing block sets it again.
        // With no flags, only the base settings apply: the optional color filter, anti-aliasing,
        // FILL style on fillPaint and STROKE style on strokePaint.
        fillPaint.reset();
        strokePaint.reset();

        // 可选的全局颜色滤镜
        if (colorFilter != null) {
            // The same global filter goes on both paints, so fill and outline are tinted alike.
            // When colorFilter is null, reset has already left both paints without a filter.
            fillPaint.setColorFilter(colorFilter);
            strokePaint.setColorFilter(colorFilter);
        }

        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        fillPaint.setStyle(android.graphics.Paint.Style.FILL);
        strokePaint.setStyle(android.graphics.Paint.Style.STROKE);

        // 按标志依次设置画笔属性
        for (int flag : stepN) {
            // Flags are applied in argument order, and a value outside 0 to 4 matches no case and
            // is ignored. A repeated flag just sets the same value again. Because the arguments
            // are boxed Integers, a null element throws NullPointerException when it is unboxed.
            switch (flag) {
                // Flag 4 gives the stroke a fully transparent colour, so in the non-active path
                // the outline adds no visible colour under the default blend mode.
                case 4: strokePaint.setColor(android.graphics.Color.argb(0, 0, 0, 0)); break;
                case 3: strokePaint.setStrokeCap(android.graphics.Paint.Cap.BUTT); break;
                case 1: strokePaint.setStrokeJoin(android.graphics.Paint.Join.MITER); break;
                // Flag 2 ties the miter limit to the current scale. For example, scale 0.25 gives
                // a miter limit of 4 × 0.25 = 1.0.
                case 2: strokePaint.setStrokeMiter(4 * scale); break;
                // Flag 0 paints the fill opaque black. Without it, fillPaint keeps the default
                // colour that reset leaves.
                case 0: fillPaint.setColor(android.graphics.Color.parseColor("#000000")); break;
            }
        }
    }

    // ==================== 渲染方法 ====================

    // ── 绘制普通图层 ──────────

    @Override
    public void drawShape(android.graphics.Canvas canvas, float width, float height,
                                    float offsetX, float offsetY, boolean isClearMode) {
        // 计算等比缩放
        float scaleX = width / 512.0f;
        // Takes the smaller axis ratio so that the 512-unit artwork fits inside both dimensions.
        // For example, width 200 and height 100 give scaleX 0.390625 and scaleY 0.1953125, so
        // scale is 0.1953125 and the icon covers 100 by 100 pixels. A zero width or height gives a
        // scale of zero, and every path then collapses to a point.
        float scaleY = height / 512.0f;
        scale = scaleX < scaleY ? scaleX : scaleY;

        // Called with no flags, so only the base paint settings apply here. The stroke colour,
        // cap, join and miter follow explicitly a few lines below.
        applyStyleFlags();

        // This save marks the outermost canvas state for the call. The restore at the very end of
        // the method is meant to return to it.
        canvas.save();

        // 居中平移画布
        float translateX = CanvasDrawHelper.mapLinearInverse(scale, 512.0f, width, 2.0f, offsetX);
        // The offset is worked out from scale, the 512 unit size, the available height and the
        // divisor 2, then applied to the canvas together with translateX, which was computed the
        // same way along the width.
        CanvasDrawHelper.translateInverse(scale, 512.0f, height, 2.0f, offsetY, canvas, translateX);
        // The matrix is reset before the helper receives it, so no transform from an earlier call
        // is carried into this one.
        matrix.reset();
        CanvasDrawHelper.setScaleAndSave(scale, 1.13f, matrix, scale * 1.13f, canvas);
        // These stroke settings are the same values that flags 4, 3 and 1 set. The miter limit is
        // then passed to the helper as 4 with the current scale.
        strokePaint.setColor(android.graphics.Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(android.graphics.Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(android.graphics.Paint.Join.MITER);
        CanvasDrawHelper.setMiterAndSave(scale, 4.0f, strokePaint, canvas);
        fillPaint.setColor(android.graphics.Color.parseColor("#000000"));

        // —— 命令 ——

        path.reset();
        // First sub-path, in icon units. Each coordinate is later multiplied through the matrix by
        // path.transform.
        path.moveTo(44.15f, 227.68f);
        path.cubicTo(46.46f, 232.32f, 49.44f, 233.64f, 52.75f, 234.97f);
        path.cubicTo(56.06f, 236.29f, 61.02f, 236.96f, 67.31f, 236.96f);
        path.cubicTo(90.14f, 236.96f, 108.67f, 225.04f, 108.67f, 217.77f);
        path.cubicTo(108.67f, 217.11f, 108.67f, 216.77f, 108.34f, 216.11f);
        path.cubicTo(99.41f, 200.89f, 98.08f, 148.60f, 98.08f, 111.54f);
        path.cubicTo(98.08f, 78.12f, 102.06f, 18.22f, 103.38f, 11.92f);
        path.cubicTo(103.38f, 11.92f, 103.71f, 10.6f, 103.71f, 9.94f);
        path.cubicTo(103.71f, 0.00f, 82.19f, 0.00f, 82.19f, 0.00f);
        path.cubicTo(61.35f, 0.00f, 48.77f, 7.29f, 45.79f, 10.26f);
        path.cubicTo(44.14f, 11.91f, 43.80f, 13.23f, 43.80f, 14.56f);
        path.cubicTo(43.80f, 16.22f, 44.14f, 17.55f, 44.14f, 17.55f);
        path.cubicTo(46.13f, 29.46f, 47.12f, 47.00f, 47.12f, 67.19f);
        path.cubicTo(47.12f, 106.23f, 42.48f, 182.02f, 42.48f, 215.44f);
        path.cubicTo(42.49f, 220.07f, 42.82f, 224.38f, 44.15f, 227.68f);
        // Maps the path in place, so the points above are replaced by their transformed values
        // before drawing.
        path.transform(matrix);

        // ── clear 模式：为 fillPaint 与 strokePaint 设置混合模式 ──
        if (isClearMode) {
            // clearMode comes from the base class and is set on both paints. The draws below, fill
            // included, then use that blend mode instead of normal painting.
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        // Selected state: the fill is skipped, and the stroke takes the base-class colour and
        // width, so only the outline appears. Otherwise the path is filled, and the stroke drawn
        // after it keeps its transparent colour.
        if (active) {
            // 选中状态：仅 strokePaint 绘制描边，不填充 path
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        // The stroke is drawn in both branches. Its visible effect comes entirely from the colour
        // chosen just above.
        canvas.drawPath(path, strokePaint);

        // Pops the most recent saved canvas state before the next sub-path is set up. Each restore
        // must pair with an earlier save, whether made here or inside a helper call.
        canvas.restore();

        // Resets the paints for the second sub-path with flags 4, 3, 1 and 2 (transparent stroke,
        // butt cap, miter join, miter limit 4 × scale). The fill colour is then passed to the
        // helper as black instead of through flag 0.
        applyStyleFlags(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndSave("#000000", fillPaint, canvas);

        // —— 命令 ——

        path.reset();
        // Second sub-path, built the same way and mapped through the same matrix as the first.
        path.moveTo(82.19f, 383.93f);
        path.cubicTo(83.36f, 391.18f, 83.82f, 398.90f, 83.82f, 406.16f);
        path.cubicTo(83.82f, 419.72f, 81.72f, 433.29f, 81.72f, 447.33f);
        path.cubicTo(81.72f, 448.73f, 82.65f, 452.70f, 94.11f, 452.70f);
        path.cubicTo(106.04f, 452.70f, 125.92f, 444.98f, 125.92f, 435.63f);
        path.cubicTo(125.92f, 427.68f, 125.45f, 419.72f, 125.45f, 408.96f);
        path.cubicTo(125.45f, 399.14f, 125.68f, 389.31f, 126.62f, 385.10f);
        path.cubicTo(134.34f, 352.59f, 165.22f, 300.20f, 176.67f, 284.76f);
        path.cubicTo(177.61f, 283.60f, 178.08f, 282.42f, 178.08f, 281.49f);
        path.cubicTo(178.08f, 277.05f, 168.26f, 276.58f, 164.52f, 276.58f);
        path.cubicTo(149.31f, 276.58f, 135.98f, 281.02f, 134.34f, 287.57f);
        path.cubicTo(130.60f, 301.60f, 115.40f, 341.83f, 109.31f, 341.83f);
        path.cubicTo(103.47f, 341.83f, 85.69f, 285.46f, 85.69f, 285.46f);
        path.cubicTo(84.06f, 280.32f, 81.25f, 278.91f, 73.06f, 278.91f);
        path.cubicTo(59.26f, 278.91f, 38.45f, 289.20f, 38.45f, 299.03f);
        path.cubicTo(38.45f, 300.67f, 38.91f, 302.30f, 40.08f, 303.71f);
        path.cubicTo(53.88f, 321.95f, 77.98f, 366.16f, 82.19f, 383.93f);
        path.transform(matrix);

        // ── clear 模式：为 fillPaint 与 strokePaint 设置混合模式 ──
        if (isClearMode) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if (active) {
            // 选中状态：仅 strokePaint 绘制描边，不填充 path
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);

        canvas.restore();

        // From the third sub-path on, each block starts with all five flags and an explicit save.
        // The following restore then pops this save.
        applyStyleFlags(4, 3, 1, 2, 0);
        canvas.save();

        // —— 命令 ——

        path.reset();
        // Third sub-path, drawn as two contours. The second moveTo starts a separate closed shape
        // inside the first, and both are filled or stroked together with the path's current fill
        // type.
        path.moveTo(194.19f, 310.73f);
        path.cubicTo(181.56f, 322.18f, 167.76f, 341.36f, 167.76f, 377.38f);
        path.cubicTo(167.76f, 419.72f, 187.17f, 454.10f, 225.07f, 454.10f);
        path.cubicTo(268.81f, 454.10f, 293.13f, 418.32f, 293.13f, 360.78f);
        path.cubicTo(293.13f, 300.90f, 261.32f, 277.98f, 229.75f, 277.98f);
        path.cubicTo(199.81f, 277.98f, 182.04f, 294.35f, 182.04f, 299.04f);
        path.cubicTo(182.04f, 303.49f, 193.49f, 308.63f, 193.49f, 308.63f);
        path.cubicTo(195.83f, 309.56f, 194.19f, 310.73f, 194.19f, 310.73f);
        // Starts the inner contour. No close call comes before it, and the first contour already
        // ends at its own starting point.
        path.moveTo(230.68f, 314.23f);
        path.cubicTo(237.70f, 314.23f, 260.38f, 324.76f, 260.38f, 369.90f);
        path.cubicTo(260.38f, 390.95f, 253.60f, 421.59f, 230.91f, 421.59f);
        path.cubicTo(220.85f, 421.59f, 204.72f, 410.13f, 204.72f, 365.93f);
        path.cubicTo(204.72f, 337.85f, 217.58f, 314.23f, 230.68f, 314.23f);
        path.transform(matrix);

        // ── clear 模式：为 fillPaint 与 strokePaint 设置混合模式 ──
        if (isClearMode) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if (active) {
            // 选中状态：仅 strokePaint 绘制描边，不填充 path
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);

        canvas.restore();

        applyStyleFlags(4, 3, 1, 2, 0);
        canvas.save();

        // —— 命令 ——

        path.reset();
        // Fourth sub-path, a single contour that ends back at its start point.
        path.moveTo(377.06f, 290.38f);
        path.cubicTo(376.13f, 291.31f, 375.89f, 293.18f, 375.89f, 295.99f);
        path.cubicTo(375.89f, 306.05f, 379.87f, 328.73f, 379.87f, 370.13f);
        path.cubicTo(379.87f, 377.38f, 379.64f, 384.86f, 379.40f, 393.52f);
        path.cubicTo(379.40f, 393.52f, 379.63f, 420.18f, 361.62f, 420.18f);
        path.cubicTo(348.75f, 420.18f, 344.08f, 411.29f, 344.08f, 372.46f);
        path.cubicTo(344.08f, 339.48f, 348.06f, 288.02f, 348.06f, 288.02f);
        path.cubicTo(348.06f, 283.81f, 340.11f, 281.94f, 335.43f, 281.94f);
        path.cubicTo(318.59f, 281.94f, 306.89f, 288.02f, 304.55f, 290.36f);
        path.cubicTo(303.61f, 291.29f, 302.92f, 292.23f, 302.92f, 293.87f);
        path.cubicTo(302.92f, 299.95f, 303.85f, 305.80f, 303.85f, 334.32f);
        path.cubicTo(303.85f, 360.76f, 302.69f, 389.52f, 302.69f, 404.02f);
        path.cubicTo(302.69f, 416.89f, 306.20f, 452.91f, 356.49f, 452.91f);
        path.cubicTo(393.44f, 452.91f, 412.62f, 426.71f, 412.62f, 407.52f);
        path.cubicTo(412.62f, 402.38f, 411.21f, 397.70f, 411.21f, 372.67f);
        path.cubicTo(411.21f, 331.50f, 415.66f, 285.42f, 415.66f, 284.26f);
        path.cubicTo(415.66f, 280.05f, 408.17f, 279.58f, 408.17f, 279.58f);
        path.cubicTo(397.65f, 279.62f, 384.08f, 283.36f, 377.06f, 290.38f);
        path.transform(matrix);

        // ── clear 模式：为 fillPaint 与 strokePaint 设置混合模式 ──
        if (isClearMode) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if (active) {
            // 选中状态：仅 strokePaint 绘制描边，不填充 path
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);

        canvas.restore();

        applyStyleFlags(4, 3, 1, 2, 0);
        canvas.save();

        // —— 命令 ——

        path.reset();
        // Fifth sub-path. It mixes straight segments with curves, and some control points have
        // negative y, above the 512-unit box. Only the curve's end points are pinned to the listed
        // positions.
        path.moveTo(272.89f, 34.65f);
        path.lineTo(272.43f, 34.65f);
        path.cubicTo(272.43f, 34.65f, 209.47f, -30.35f, 154.53f, 20.01f);
        path.cubicTo(99.58f, 70.38f, 147.66f, 188.41f, 272.43f, 238.78f);
        path.lineTo(274.43f, 239.31f);
        path.cubicTo(399.21f, 188.94f, 445.74f, 70.38f, 390.80f, 20.01f);
        path.cubicTo(335.85f, -30.35f, 272.89f, 34.65f, 272.89f, 34.65f);
        path.transform(matrix);

        // ── clear 模式：为 fillPaint 与 strokePaint 设置混合模式 ──
        if (isClearMode) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if (active) {
            // 选中状态：仅 strokePaint 绘制描边，不填充 path
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);

        canvas.restore();

        // After the last sub-path, the style is reset and a further restore unwinds one more level
        // of canvas state.
        applyStyleFlags(4, 3, 1, 2, 0);
        canvas.restore();
        applyStyleFlags(4, 3, 1, 2);
        // The following helper calls receive the colour string, fillPaint or flag arrays together
        // with the canvas. No path is drawn in this stretch of the method itself.
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        applyStyleFlags(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
        // Fourteen identical calls follow, each with a new array of flags 4, 3, 1, 2, 0 and the
        // same canvas.
        CanvasDrawHelper.applyPathIconRenderer(new Integer[] { 4, 3, 1, 2, 0 }, canvas);
        CanvasDrawHelper.applyPathIconRenderer(new Integer[] { 4, 3, 1, 2, 0 }, canvas);
        CanvasDrawHelper.applyPathIconRenderer(new Integer[] { 4, 3, 1, 2, 0 }, canvas);
        CanvasDrawHelper.applyPathIconRenderer(new Integer[] { 4, 3, 1, 2, 0 }, canvas);
        CanvasDrawHelper.applyPathIconRenderer(new Integer[] { 4, 3, 1, 2, 0 }, canvas);
        CanvasDrawHelper.applyPathIconRenderer(new Integer[] { 4, 3, 1, 2, 0 }, canvas);
        CanvasDrawHelper.applyPathIconRenderer(new Integer[] { 4, 3, 1, 2, 0 }, canvas);
        CanvasDrawHelper.applyPathIconRenderer(new Integer[] { 4, 3, 1, 2, 0 }, canvas);
        CanvasDrawHelper.applyPathIconRenderer(new Integer[] { 4, 3, 1, 2, 0 }, canvas);
        CanvasDrawHelper.applyPathIconRenderer(new Integer[] { 4, 3, 1, 2, 0 }, canvas);
        CanvasDrawHelper.applyPathIconRenderer(new Integer[] { 4, 3, 1, 2, 0 }, canvas);
        CanvasDrawHelper.applyPathIconRenderer(new Integer[] { 4, 3, 1, 2, 0 }, canvas);
        CanvasDrawHelper.applyPathIconRenderer(new Integer[] { 4, 3, 1, 2, 0 }, canvas);
        CanvasDrawHelper.applyPathIconRenderer(new Integer[] { 4, 3, 1, 2, 0 }, canvas);
        // A final reset with all flags, then a restore that pops one more saved state.
        applyStyleFlags(4, 3, 1, 2, 0);
        canvas.restore();

        // Resets both paints to their base settings, so no clear-mode Xfermode or selected colour
        // stays on the static paints after the call. The last restore then pairs with the save
        // made near the top of the method.
        applyStyleFlags();
        canvas.restore();
    }

    // ── 绘制选中图层（仅描边） ──────────

    @Override
    public void drawOverlay(android.graphics.Canvas canvas, float width, float height,
                               float offsetX, float offsetY, boolean isClearMode) {
        // 计算等比缩放
        float scaleX = width / 512.0f;
        // Works like drawShape with the same scale rule and the same five sub-paths, except that
        // it forces the selected, outline-only branch. For example, width 100 and height 300 give
        // scale min(0.1953125, 0.5859375) = 0.1953125.
        float scaleY = height / 512.0f;
        scale = scaleX < scaleY ? scaleX : scaleY;

        // Sets the shared base-class flag before anything is drawn, so every branch below strokes
        // the path in selectedStyle and never fills it. Because the flag is shared, any other
        // renderer reading it during this call also sees true.
        active = true;
        // Resets both paints to their base settings before the canvas is saved, so nothing left on
        // the shared paints by a previous call is carried into the outline.
        applyStyleFlags();

        canvas.save();

        // 居中平移画布
        float scaledSize = 512.0f * scale;
        // The centring offset here comes from the scaled icon size, 512 × scale. For example,
        // scale 0.1953125 gives scaledSize 100, which is passed to the helpers together with the
        // available width and height and the divisor 2.
        float translateX = CanvasDrawHelper.mapLinearDivided(width, scaledSize, 2.0f, offsetX);
        CanvasDrawHelper.translateForward(height, scaledSize, 2.0f, offsetY, canvas, translateX);
        matrix.reset();
        // Uses a separate helper to set the scale, again with the 1.13 factor. Its result reaches
        // the matrix that path.transform applies below.
        CanvasDrawHelper.setUniformScale(scale, 1.13f, matrix, canvas);
        strokePaint.setColor(android.graphics.Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(android.graphics.Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(android.graphics.Paint.Join.MITER);
        CanvasDrawHelper.setMiterAndSave(scale, 4.0f, strokePaint, canvas);
        fillPaint.setColor(android.graphics.Color.parseColor("#000000"));

        // —— 命令 ——

        path.reset();
        path.moveTo(44.15f, 227.68f);
        path.cubicTo(46.46f, 232.32f, 49.44f, 233.64f, 52.75f, 234.97f);
        path.cubicTo(56.06f, 236.29f, 61.02f, 236.96f, 67.31f, 236.96f);
        path.cubicTo(90.14f, 236.96f, 108.67f, 225.04f, 108.67f, 217.77f);
        path.cubicTo(108.67f, 217.11f, 108.67f, 216.77f, 108.34f, 216.11f);
        path.cubicTo(99.41f, 200.89f, 98.08f, 148.60f, 98.08f, 111.54f);
        path.cubicTo(98.08f, 78.12f, 102.06f, 18.22f, 103.38f, 11.92f);
        path.cubicTo(103.38f, 11.92f, 103.71f, 10.6f, 103.71f, 9.94f);
        path.cubicTo(103.71f, 0.00f, 82.19f, 0.00f, 82.19f, 0.00f);
        path.cubicTo(61.35f, 0.00f, 48.77f, 7.29f, 45.79f, 10.26f);
        path.cubicTo(44.14f, 11.91f, 43.80f, 13.23f, 43.80f, 14.56f);
        path.cubicTo(43.80f, 16.22f, 44.14f, 17.55f, 44.14f, 17.55f);
        path.cubicTo(46.13f, 29.46f, 47.12f, 47.00f, 47.12f, 67.19f);
        path.cubicTo(47.12f, 106.23f, 42.48f, 182.02f, 42.48f, 215.44f);
        path.cubicTo(42.49f, 220.07f, 42.82f, 224.38f, 44.15f, 227.68f);
        // Same mapping as in drawShape: the path's points are replaced in place by their
        // transformed positions.
        path.transform(matrix);

        // ── clear 模式：为 fillPaint 与 strokePaint 设置混合模式 ──
        if (isClearMode) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        // active was set at the top of this method and nothing in between changes it, so this
        // branch always sets the stroke colour and width, and the fill draw is skipped.
        if (active) {
            // 选中状态：仅 strokePaint 绘制描边，不填充 path
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        // With active true, this draw is the only visible output for the sub-path.
        canvas.drawPath(path, strokePaint);

        canvas.restore();

        applyStyleFlags(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndSave("#000000", fillPaint, canvas);

        // —— 命令 ——

        path.reset();
        path.moveTo(82.19f, 383.93f);
        path.cubicTo(83.36f, 391.18f, 83.82f, 398.90f, 83.82f, 406.16f);
        path.cubicTo(83.82f, 419.72f, 81.72f, 433.29f, 81.72f, 447.33f);
        path.cubicTo(81.72f, 448.73f, 82.65f, 452.70f, 94.11f, 452.70f);
        path.cubicTo(106.04f, 452.70f, 125.92f, 444.98f, 125.92f, 435.63f);
        path.cubicTo(125.92f, 427.68f, 125.45f, 419.72f, 125.45f, 408.96f);
        path.cubicTo(125.45f, 399.14f, 125.68f, 389.31f, 126.62f, 385.10f);
        path.cubicTo(134.34f, 352.59f, 165.22f, 300.20f, 176.67f, 284.76f);
        path.cubicTo(177.61f, 283.60f, 178.08f, 282.42f, 178.08f, 281.49f);
        path.cubicTo(178.08f, 277.05f, 168.26f, 276.58f, 164.52f, 276.58f);
        path.cubicTo(149.31f, 276.58f, 135.98f, 281.02f, 134.34f, 287.57f);
        path.cubicTo(130.60f, 301.60f, 115.40f, 341.83f, 109.31f, 341.83f);
        path.cubicTo(103.47f, 341.83f, 85.69f, 285.46f, 85.69f, 285.46f);
        path.cubicTo(84.06f, 280.32f, 81.25f, 278.91f, 73.06f, 278.91f);
        path.cubicTo(59.26f, 278.91f, 38.45f, 289.20f, 38.45f, 299.03f);
        path.cubicTo(38.45f, 300.67f, 38.91f, 302.30f, 40.08f, 303.71f);
        path.cubicTo(53.88f, 321.95f, 77.98f, 366.16f, 82.19f, 383.93f);
        path.transform(matrix);

        // ── clear 模式：为 fillPaint 与 strokePaint 设置混合模式 ──
        if (isClearMode) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if (active) {
            // 选中状态：仅 strokePaint 绘制描边，不填充 path
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);

        canvas.restore();

        applyStyleFlags(4, 3, 1, 2, 0);
        canvas.save();

        // —— 命令 ——

        path.reset();
        path.moveTo(194.19f, 310.73f);
        path.cubicTo(181.56f, 322.18f, 167.76f, 341.36f, 167.76f, 377.38f);
        path.cubicTo(167.76f, 419.72f, 187.17f, 454.10f, 225.07f, 454.10f);
        path.cubicTo(268.81f, 454.10f, 293.13f, 418.32f, 293.13f, 360.78f);
        path.cubicTo(293.13f, 300.90f, 261.32f, 277.98f, 229.75f, 277.98f);
        path.cubicTo(199.81f, 277.98f, 182.04f, 294.35f, 182.04f, 299.04f);
        path.cubicTo(182.04f, 303.49f, 193.49f, 308.63f, 193.49f, 308.63f);
        path.cubicTo(195.83f, 309.56f, 194.19f, 310.73f, 194.19f, 310.73f);
        // Inner contour of the third sub-path, matching drawShape, so the outline traces both
        // rings.
        path.moveTo(230.68f, 314.23f);
        path.cubicTo(237.70f, 314.23f, 260.38f, 324.76f, 260.38f, 369.90f);
        path.cubicTo(260.38f, 390.95f, 253.60f, 421.59f, 230.91f, 421.59f);
        path.cubicTo(220.85f, 421.59f, 204.72f, 410.13f, 204.72f, 365.93f);
        path.cubicTo(204.72f, 337.85f, 217.58f, 314.23f, 230.68f, 314.23f);
        path.transform(matrix);

        // ── clear 模式：为 fillPaint 与 strokePaint 设置混合模式 ──
        if (isClearMode) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if (active) {
            // 选中状态：仅 strokePaint 绘制描边，不填充 path
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);

        canvas.restore();

        applyStyleFlags(4, 3, 1, 2, 0);
        canvas.save();

        // —— 命令 ——

        path.reset();
        path.moveTo(377.06f, 290.38f);
        path.cubicTo(376.13f, 291.31f, 375.89f, 293.18f, 375.89f, 295.99f);
        path.cubicTo(375.89f, 306.05f, 379.87f, 328.73f, 379.87f, 370.13f);
        path.cubicTo(379.87f, 377.38f, 379.64f, 384.86f, 379.40f, 393.52f);
        path.cubicTo(379.40f, 393.52f, 379.63f, 420.18f, 361.62f, 420.18f);
        path.cubicTo(348.75f, 420.18f, 344.08f, 411.29f, 344.08f, 372.46f);
        path.cubicTo(344.08f, 339.48f, 348.06f, 288.02f, 348.06f, 288.02f);
        path.cubicTo(348.06f, 283.81f, 340.11f, 281.94f, 335.43f, 281.94f);
        path.cubicTo(318.59f, 281.94f, 306.89f, 288.02f, 304.55f, 290.36f);
        path.cubicTo(303.61f, 291.29f, 302.92f, 292.23f, 302.92f, 293.87f);
        path.cubicTo(302.92f, 299.95f, 303.85f, 305.80f, 303.85f, 334.32f);
        path.cubicTo(303.85f, 360.76f, 302.69f, 389.52f, 302.69f, 404.02f);
        path.cubicTo(302.69f, 416.89f, 306.20f, 452.91f, 356.49f, 452.91f);
        path.cubicTo(393.44f, 452.91f, 412.62f, 426.71f, 412.62f, 407.52f);
        path.cubicTo(412.62f, 402.38f, 411.21f, 397.70f, 411.21f, 372.67f);
        path.cubicTo(411.21f, 331.50f, 415.66f, 285.42f, 415.66f, 284.26f);
        path.cubicTo(415.66f, 280.05f, 408.17f, 279.58f, 408.17f, 279.58f);
        path.cubicTo(397.65f, 279.62f, 384.08f, 283.36f, 377.06f, 290.38f);
        path.transform(matrix);

        // ── clear 模式：为 fillPaint 与 strokePaint 设置混合模式 ──
        if (isClearMode) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if (active) {
            // 选中状态：仅 strokePaint 绘制描边，不填充 path
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);

        canvas.restore();

        applyStyleFlags(4, 3, 1, 2, 0);
        canvas.save();

        // —— 命令 ——

        path.reset();
        path.moveTo(272.89f, 34.65f);
        path.lineTo(272.43f, 34.65f);
        path.cubicTo(272.43f, 34.65f, 209.47f, -30.35f, 154.53f, 20.01f);
        path.cubicTo(99.58f, 70.38f, 147.66f, 188.41f, 272.43f, 238.78f);
        path.lineTo(274.43f, 239.31f);
        path.cubicTo(399.21f, 188.94f, 445.74f, 70.38f, 390.80f, 20.01f);
        path.cubicTo(335.85f, -30.35f, 272.89f, 34.65f, 272.89f, 34.65f);
        path.transform(matrix);

        // ── clear 模式：为 fillPaint 与 strokePaint 设置混合模式 ──
        if (isClearMode) {
            fillPaint.setXfermode(clearMode);
            strokePaint.setXfermode(clearMode);
        }
        if (active) {
            // 选中状态：仅 strokePaint 绘制描边，不填充 path
            strokePaint.setColor(selectedStyle);
            strokePaint.setStrokeWidth(strokeWidth);
        } else {
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawPath(path, strokePaint);

        canvas.restore();

        applyStyleFlags(4, 3, 1, 2, 0);
        // Starts unwinding the remaining saved states, with the same sequence of helper calls and
        // restores as in drawShape.
        canvas.restore();
        applyStyleFlags(4, 3, 1, 2);
        CanvasDrawHelper.setColorFromName("#000000", fillPaint, canvas);
        applyStyleFlags(4, 3, 1, 2);
        CanvasDrawHelper.setColorAndRestore("#000000", fillPaint, canvas);
        CanvasDrawHelper.applyPathIconRenderer(new Integer[] { 4, 3, 1, 2, 0 }, canvas);
        CanvasDrawHelper.applyPathIconRenderer(new Integer[] { 4, 3, 1, 2, 0 }, canvas);
        CanvasDrawHelper.applyPathIconRenderer(new Integer[] { 4, 3, 1, 2, 0 }, canvas);
        CanvasDrawHelper.applyPathIconRenderer(new Integer[] { 4, 3, 1, 2, 0 }, canvas);
        CanvasDrawHelper.applyPathIconRenderer(new Integer[] { 4, 3, 1, 2, 0 }, canvas);
        CanvasDrawHelper.applyPathIconRenderer(new Integer[] { 4, 3, 1, 2, 0 }, canvas);
        CanvasDrawHelper.applyPathIconRenderer(new Integer[] { 4, 3, 1, 2, 0 }, canvas);
        CanvasDrawHelper.applyPathIconRenderer(new Integer[] { 4, 3, 1, 2, 0 }, canvas);
        CanvasDrawHelper.applyPathIconRenderer(new Integer[] { 4, 3, 1, 2, 0 }, canvas);
        CanvasDrawHelper.applyPathIconRenderer(new Integer[] { 4, 3, 1, 2, 0 }, canvas);
        CanvasDrawHelper.applyPathIconRenderer(new Integer[] { 4, 3, 1, 2, 0 }, canvas);
        CanvasDrawHelper.applyPathIconRenderer(new Integer[] { 4, 3, 1, 2, 0 }, canvas);
        CanvasDrawHelper.applyPathIconRenderer(new Integer[] { 4, 3, 1, 2, 0 }, canvas);
        CanvasDrawHelper.applyPathIconRenderer(new Integer[] { 4, 3, 1, 2, 0 }, canvas);
        // Last reset with all flags before the final two restores.
        applyStyleFlags(4, 3, 1, 2, 0);
        canvas.restore();

        // Resets both paints again before the outermost restore, which pairs with the save near
        // the top of this method.
        applyStyleFlags();
        canvas.restore();

        // Clears the shared flag so that later drawShape calls fill again. If anything above
        // throws, this line is never reached and active stays true.
        ShapeRenderer.active = false;
    }

}
