/*
 * Static helpers for Android Canvas drawing. They do linear coordinate mapping, pass integer
 * parameter arrays to the paint setup routines of many icon classes, set Paint stroke miter and
 * color, scale a Matrix, and add CellPosition and CollagePiece entries to lists. No method reads
 * or writes fields, so each result depends only on the arguments. Several helpers push entries
 * onto the canvas save stack without popping them, and one pops without pushing, so callers have
 * to balance saves and restores across calls.
 */
package app.icon.util;

import app.collage.layout.CellPosition;
import app.collage.layout.CollagePiece;
import app.icons.AvatarIcon;
import app.icons.BirdIconRenderer;
import app.icons.BriefcaseIcon;
import app.icons.BriefcaseIcon2;
import app.icons.ChainLinkIcon;
import app.icons.CircleIcon;
import app.ui.icon.CloudRainIcon;
import app.icons.DocumentIcon;
import app.ui.icon.DualRingIcon;
import app.ui.icon.GridIcon;
import app.icons.HexagonIconRenderer;
import app.icons.IconDrawable;
import app.icons.IconPathDrawer;
import app.icons.KeyIcon;
import app.icons.LogoIconDrawable;
import app.icons.OutlineGlyphIcon;
import app.icons.OutlineIcon;
import app.icons.PathIcon2;
import app.icons.PathIcon3;
import app.icons.PathIcon5;
import app.icons.PathIconDrawer;
import app.ui.icon.ShapeIcon;
import app.icons.SquareIcon;
import app.icons.StarBadgeIcon;
import app.icons.StarIcon;
import app.icons.StarIcon2;
import app.icons.StarShapeIcon;
import app.ui.icon.StrokeIconDrawable;
import app.ui.icon.VectorGlyphDrawer;
import app.ui.icon.VectorIconDrawer;
import app.icons.BadgeDrawable;
import app.ui.icon.BadgeIcon;
import app.ui.icon.CloudIcon;
import app.icons.FlowerIconDrawer;
import app.ui.icon.GlyphDrawer;
import app.icons.HeartIcon3;
import app.ui.icon.IconDrawable2;
import app.icons.IconDrawer;
import app.icons.IconDrawer2;
import app.ui.icon.IconPainter;
import app.ui.icon.IconPainter2;
import app.ui.icon.IconRenderer;
import app.icons.MarkerIcon;
import app.ui.icon.OutlineIcon2;
import app.ui.icon.OutlineIconDrawable;
import app.ui.icon.PathIcon;
import app.icons.PathIcon4;
import app.ui.icon.PathIconRenderer;
import app.ui.icon.SettingsIcon;
import app.ui.icon.ShapeIcon2;
import app.ui.icon.StarBurstIcon;
import app.ui.icon.VectorIconPainter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields and no constructor, so it is used only through its static methods.
 */
public class CanvasDrawHelper {
    /**
     * Shifts x by d1 and then scales by s1 before adding s2; for example x=5, d1=1, s1=2, s2=3
     * gives (5-1)*2+3 = 11.
     */
    public static float mapLinearForward(float x, float d1, float s1, float s2) { return (x - d1) * s1 + s2; }
    /**
     * Scales y by s2, subtracts that from s1, divides by d1 and adds d2; for example y=2, s2=3,
     * s1=10, d1=2, d2=1 gives (10-6)/2+1 = 3. Because this is float division, d1 = 0 yields an
     * infinity or NaN rather than an exception.
     */
    public static float mapLinearInverse(float y, float s2, float s1, float d1, float d2) { return (s1 - y * s2) / d1 + d2; }
    /**
     * Like mapLinearForward but divides by s1 instead of multiplying; x=7, d1=1, s1=2, s2=0.5
     * gives (7-1)/2+0.5 = 3.5. An s1 of 0 gives an infinite or NaN float result, with no
     * exception.
     */
    public static float mapLinearDivided(float x, float d1, float s1, float s2) { return (x - d1) / s1 + s2; }
    /**
     * Each apply method below follows the same pattern: it hands the params array to one icon
     * class's static paint setup method, then calls save immediately followed by restore. That
     * pair pushes and pops one entry, so the canvas matrix, clip and save count end up as they
     * were before the call.
     */
    public static void applyVectorIconPainter(Integer[] params, Canvas canvas) { VectorIconPainter.applyPaintFlags(params); canvas.save(); canvas.restore(); }
    /**
     * DropIconA is not imported, so its package is written out here; applyDropIcon further down
     * uses DropIconB from the same package.
     */
    public static void applyWaterDropIcon(Integer[] params, Canvas canvas) { app.icons.DropIconA.applyPaintOptions(params); canvas.save(); canvas.restore(); }
    public static void applyIconPainter(Integer[] params, Canvas canvas) { IconPainter.applyPaintModes(params); canvas.save(); canvas.restore(); }
    public static void applyPathIcon(Integer[] params, Canvas canvas) { PathIcon.applyPaintStyles(params); canvas.save(); canvas.restore(); }
    public static void applyChainLinkIcon(Integer[] params, Canvas canvas) { ChainLinkIcon.setupPaints(params); canvas.save(); canvas.restore(); }
    public static void applyIconPainter2(Integer[] params, Canvas canvas) { IconPainter2.setupPaints(params); canvas.save(); canvas.restore(); }
    public static void applyIconPathDrawer(Integer[] params, Canvas canvas) { IconPathDrawer.applyPaintModes(params); canvas.save(); canvas.restore(); }
    public static void applyGlyphDrawer(Integer[] params, Canvas canvas) { GlyphDrawer.applyPaintFlags(params); canvas.save(); canvas.restore(); }
    public static void applyPathIcon5(Integer[] params, Canvas canvas) { PathIcon5.applyPaintFlags(params); canvas.save(); canvas.restore(); }
    public static void applyIconDrawable2(Integer[] params, Canvas canvas) { IconDrawable2.configurePaints(params); canvas.save(); canvas.restore(); }
    public static void applyBirdIconRenderer(Integer[] params, Canvas canvas) { BirdIconRenderer.configurePaints(params); canvas.save(); canvas.restore(); }
    public static void applyPathIconRenderer(Integer[] params, Canvas canvas) { PathIconRenderer.applyStyleFlags(params); canvas.save(); canvas.restore(); }
    public static void applyDocumentIcon(Integer[] params, Canvas canvas) { DocumentIcon.configurePaints(params); canvas.save(); canvas.restore(); }
    public static void applyShapeIcon2(Integer[] params, Canvas canvas) { ShapeIcon2.applyPaintStyles(params); canvas.save(); canvas.restore(); }
    public static void applyOutlineIcon(Integer[] params, Canvas canvas) { OutlineIcon.configurePaints(params); canvas.save(); canvas.restore(); }
    public static void applyIconRenderer(Integer[] params, Canvas canvas) { IconRenderer.setPaintOptions(params); canvas.save(); canvas.restore(); }
    public static void applyPathIcon3(Integer[] params, Canvas canvas) { PathIcon3.configurePaints(params); canvas.save(); canvas.restore(); }
    public static void applyOutlineIconDrawable(Integer[] params, Canvas canvas) { OutlineIconDrawable.configurePaints(params); canvas.save(); canvas.restore(); }
    /**
     * The fully qualified name picks the app.icons PathIconRenderer; the imported name refers to
     * the app.ui.icon class of the same name, which applyPathIconRenderer uses.
     */
    public static void applyPathStyleRenderer(Integer[] params, Canvas canvas) { app.icons.PathIconRenderer.configurePaints(params); canvas.save(); canvas.restore(); }
    public static void applyStarBurstIcon(Integer[] params, Canvas canvas) { StarBurstIcon.configurePaints(params); canvas.save(); canvas.restore(); }
    public static void applyBriefcaseIcon(Integer[] params, Canvas canvas) { BriefcaseIcon.configurePaints(params); canvas.save(); canvas.restore(); }
    public static void applyBadgeIcon(Integer[] params, Canvas canvas) { BadgeIcon.configurePaints(params); canvas.save(); canvas.restore(); }
    public static void applyLogoIconDrawable(Integer[] params, Canvas canvas) { LogoIconDrawable.configurePaints(params); canvas.save(); canvas.restore(); }
    public static void applyOutlineIcon2(Integer[] params, Canvas canvas) { OutlineIcon2.configurePaints(params); canvas.save(); canvas.restore(); }
    public static void applyPathIcon2(Integer[] params, Canvas canvas) { PathIcon2.configurePaints(params); canvas.save(); canvas.restore(); }
    public static void applyStarShapeIcon(Integer[] params, Canvas canvas) { StarShapeIcon.setStrokeFlags(params); canvas.save(); canvas.restore(); }
    public static void applyStarIcon(Integer[] params, Canvas canvas) { StarIcon.configurePaints(params); canvas.save(); canvas.restore(); }
    public static void applyDualRingIcon(Integer[] params, Canvas canvas) { DualRingIcon.configurePaints(params); canvas.save(); canvas.restore(); }
    public static void applyKeyIcon(Integer[] params, Canvas canvas) { KeyIcon.applyPaintOptions(params); canvas.save(); canvas.restore(); }
    public static void applyOutlineGlyphIcon(Integer[] params, Canvas canvas) { OutlineGlyphIcon.configurePaints(params); canvas.save(); canvas.restore(); }
    public static void applyAvatarIcon(Integer[] params, Canvas canvas) { AvatarIcon.applyPaintStyles(params); canvas.save(); canvas.restore(); }
    /**
     * Uses DropIconB, a different class from the DropIconA used by applyWaterDropIcon, even though
     * the two method names are similar.
     */
    public static void applyDropIcon(Integer[] params, Canvas canvas) { app.icons.DropIconB.applyPaintOptions(params); canvas.save(); canvas.restore(); }
    public static void applyIconDrawable(Integer[] params, Canvas canvas) { IconDrawable.setupPaints(params); canvas.save(); canvas.restore(); }
    public static void applyPathIconDrawer(Integer[] params, Canvas canvas) { PathIconDrawer.configurePaints(params); canvas.save(); canvas.restore(); }
    public static void applyBriefcaseIcon2(Integer[] params, Canvas canvas) { BriefcaseIcon2.configurePaints(params); canvas.save(); canvas.restore(); }
    public static void applyStarIcon2(Integer[] params, Canvas canvas) { StarIcon2.applyPaintFlags(params); canvas.save(); canvas.restore(); }
    /**
     * The qualified app.icons IconPainter is a different class from the imported app.ui.icon
     * IconPainter that applyIconPainter calls.
     */
    public static void applyIconFillPainter(Integer[] params, Canvas canvas) { app.icons.IconPainter.configurePaints(params); canvas.save(); canvas.restore(); }
    public static void applyStarBadgeIcon(Integer[] params, Canvas canvas) { StarBadgeIcon.configurePaints(params); canvas.save(); canvas.restore(); }
    public static void applyPathIcon4(Integer[] params, Canvas canvas) { PathIcon4.applyPaintFlags(params); canvas.save(); canvas.restore(); }
    public static void applyIconDrawer(Integer[] params, Canvas canvas) { IconDrawer.configurePaints(params); canvas.save(); canvas.restore(); }
    public static void applyIconDrawer2(Integer[] params, Canvas canvas) { IconDrawer2.resetPaints(params); canvas.save(); canvas.restore(); }
    public static void applyMarkerIcon(Integer[] params, Canvas canvas) { MarkerIcon.applyPaintOps(params); canvas.save(); canvas.restore(); }
    public static void applyBadgeDrawable(Integer[] params, Canvas canvas) { BadgeDrawable.configurePaints(params); canvas.save(); canvas.restore(); }
    public static void applyHeartIcon3(Integer[] params, Canvas canvas) { HeartIcon3.configurePaints(params); canvas.save(); canvas.restore(); }
    public static void applyFlowerIconDrawer(Integer[] params, Canvas canvas) { FlowerIconDrawer.setupPaints(params); canvas.save(); canvas.restore(); }
    /**
     * Qualified to reach app.icons IconRenderer; the plain name IconRenderer in applyIconRenderer
     * resolves to the app.ui.icon import.
     */
    public static void applyIconStyleRenderer(Integer[] params, Canvas canvas) { app.icons.IconRenderer.applyPaintStyles(params); canvas.save(); canvas.restore(); }
    public static void applyCloudIcon(Integer[] params, Canvas canvas) { CloudIcon.configurePaints(params); canvas.save(); canvas.restore(); }
    public static void applyHexagonIconRenderer(Integer[] params, Canvas canvas) { HexagonIconRenderer.configurePaints(params); canvas.save(); canvas.restore(); }
    /**
     * Qualified to reach the app.ui.icon PathIconDrawer; applyPathIconDrawer uses the imported
     * app.icons class of the same name.
     */
    public static void applyPathOutlineDrawer(Integer[] params, Canvas canvas) { app.ui.icon.PathIconDrawer.applyPaintOptions(params); canvas.save(); canvas.restore(); }
    public static void applySettingsIcon(Integer[] params, Canvas canvas) { SettingsIcon.applyPaintOptions(params); canvas.save(); canvas.restore(); }
    /**
     * Calls app.icons CloudIcon, while applyCloudIcon calls the imported app.ui.icon CloudIcon.
     */
    public static void applyCloudOutlineIcon(Integer[] params, Canvas canvas) { app.icons.CloudIcon.configurePaints(params); canvas.save(); canvas.restore(); }
    public static void applyCloudRainIcon(Integer[] params, Canvas canvas) { CloudRainIcon.applyPaintFlags(params); canvas.save(); canvas.restore(); }
    public static void applyVectorIconDrawer(Integer[] params, Canvas canvas) { VectorIconDrawer.configurePaints(params); canvas.save(); canvas.restore(); }
    /**
     * Calls the app.ui.icon ChainLinkIcon; applyChainLinkIcon uses the imported app.icons one.
     */
    public static void applyChainIcon(Integer[] params, Canvas canvas) { app.ui.icon.ChainLinkIcon.setupPaints(params); canvas.save(); canvas.restore(); }
    public static void applyStrokeIconDrawable(Integer[] params, Canvas canvas) { StrokeIconDrawable.setupPaints(params); canvas.save(); canvas.restore(); }
    /**
     * The app.ui.icon IconDrawable has a setPaintModes method, unlike the imported app.icons
     * IconDrawable used by applyIconDrawable.
     */
    public static void applyIconModeDrawable(Integer[] params, Canvas canvas) { app.ui.icon.IconDrawable.setPaintModes(params); canvas.save(); canvas.restore(); }
    public static void applyGridIcon(Integer[] params, Canvas canvas) { GridIcon.setupPaints(params); canvas.save(); canvas.restore(); }
    public static void applyVectorGlyphDrawer(Integer[] params, Canvas canvas) { VectorGlyphDrawer.applyPaintModes(params); canvas.save(); canvas.restore(); }
    public static void applyShapeIcon(Integer[] params, Canvas canvas) { ShapeIcon.applyPaintModes(params); canvas.save(); canvas.restore(); }
    public static void applyCircleIcon(Integer[] params, Canvas canvas) { CircleIcon.configurePaints(params); canvas.save(); canvas.restore(); }
    public static void applySquareIcon(Integer[] params, Canvas canvas) { SquareIcon.configurePaints(params); canvas.save(); canvas.restore(); }
    /**
     * The miter is the product of miter and s, so miter=4 and s=1.5 set 6. The three saves leave
     * the save count three higher, and the caller must restore three times to return to the
     * earlier state; calling restore more often than save is an error on Canvas.
     */
    public static void setMiterAndSave(float miter, float s, Paint paint, Canvas canvas) { paint.setStrokeMiter(miter * s); canvas.save(); canvas.save(); canvas.save(); }
    /**
     * Color.parseColor throws IllegalArgumentException on a name it cannot parse, and in that case
     * the restore is never reached. The single restore pops one level and expects an earlier save
     * on the same canvas.
     */
    public static void setColorFromName(String name, Paint paint, Canvas canvas) { paint.setColor(Color.parseColor(name)); canvas.restore(); }
    /**
     * The scale is applied before the three saves, so it belongs to the current level and stays in
     * effect after those three levels are restored; for example, scale(2,2) here still doubles
     * drawing after three restores.
     */
    public static void setMiterScaleTwice(float miter, float s, Paint paint, Canvas canvas, float sx, float sy) { paint.setStrokeMiter(miter * s); canvas.scale(sx, sy); canvas.save(); canvas.save(); canvas.save(); }
    /**
     * Like setMiterScaleTwice but pushes two levels, so two restores balance it.
     */
    public static void setMiterScale(float miter, float s, Paint paint, Canvas canvas, float sx, float sy) { paint.setStrokeMiter(miter * s); canvas.scale(sx, sy); canvas.save(); canvas.save(); }
    /**
     * Leaves the save count one higher; a later restore, such as the one in setColorFromName, is
     * needed to pop it.
     */
    public static void setColorAndSave(String name, Paint paint, Canvas canvas) { paint.setColor(Color.parseColor(name)); canvas.save(); }
    /**
     * setScale replaces all earlier contents of the matrix rather than combining with them; s=0.5
     * and m=4 give a uniform 2x scale. The matrix is not applied to the canvas here; the canvas is
     * only saved.
     */
    public static void setUniformScale(float s, float m, Matrix matrix, Canvas canvas) { float v = s * m; matrix.setScale(v, v); canvas.save(); }
    /**
     * The save and restore cancel out, so only the paint color changes.
     */
    public static void setColorAndRestore(String name, Paint paint, Canvas canvas) { paint.setColor(Color.parseColor(name)); canvas.save(); canvas.restore(); }
    /**
     * The x scale is taken straight from v and the y scale is s*m; v=1, s=3, m=0.5 set the scale
     * to (1, 1.5). As with setUniformScale, any earlier matrix contents are replaced.
     */
    public static void setScaleAndSave(float s, float m, Matrix matrix, float v, Canvas canvas) { matrix.setScale(v, s * m); canvas.save(); }
    /**
     * Adds value to list and then wraps the separate result list in a new CollagePiece. Because
     * the lists are raw, any object type can be added without a compile-time check.
     */
    public static CollagePiece appendAndWrap(List list, Object value, List result) { list.add(value); return new CollagePiece(result); }
    /**
     * The vertical offset uses the same formula as mapLinearInverse with x in place of y; the
     * horizontal offset is v unchanged.
     */
    public static void translateInverse(float x, float s2, float s1, float d1, float d2, Canvas canvas, float v) { canvas.translate(v, (s1 - x * s2) / d1 + d2); }
    /**
     * The returned ArrayList is a new empty list, not the list that value was added to.
     */
    public static ArrayList appendToList(List list, Object value) { list.add(value); return new ArrayList<>(); }
    /**
     * Appends a new CellPosition built from r and c; duplicate positions are not checked for.
     */
    public static void addPoint(int r, int c, List<CellPosition> list) { list.add(new CellPosition(r, c)); }
    /**
     * The vertical offset matches mapLinearDivided; y=9, d1=1, s1=4, s2=0 translate down by 2, and
     * v is the horizontal offset.
     */
    public static void translateForward(float y, float d1, float s1, float s2, Canvas canvas, float v) { canvas.translate(v, (y - d1) / s1 + s2); }
    /**
     * The position is added before the selected index is set on piece, and idx is passed on
     * without any check against the list size.
     */
    public static void addPointAndApply(int r, int c, List<CellPosition> list, CollagePiece piece, int idx) { list.add(new CellPosition(r, c)); piece.setSelectedIndex(idx); }
    /**
     * Wraps the current list in a CollagePiece appended to result, then returns a fresh empty
     * list. A caller that keeps using the returned list starts a new group, and the wrapped list
     * stays inside the piece.
     */
    public static ArrayList wrapIntoList(List list, List result) { result.add(new CollagePiece(list)); return new ArrayList<>(); }
}
