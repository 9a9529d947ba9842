/*
 * Base type for the shape drawers. Each subclass paints one shape into the box between (x1,y1) and
 * (x2,y2), and the static renderers table holds one instance of each. The static fields hold state
 * that is shared across all instances rather than kept per drawer. The table is filled once, when
 * the class is first initialised, so a shape is identified by its position in the array.
 */
package app.icon.base;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;

import app.icons.AnchorIcon;
import app.icons.AppleIcon;
import app.icons.ArrowIcon;
import app.icons.AvatarIcon;
import app.icons.BadgeDrawable;
import app.icons.BadgeIcon;
import app.icons.BagIcon;
import app.icons.BellIcon;
import app.icons.BirdIconRenderer;
import app.icons.BoltIcon;
import app.icons.BriefcaseIcon;
import app.icons.BriefcaseIcon2;
import app.icons.BubbleIcon;
import app.icons.ButterflyIcon;
import app.icons.CameraIcon;
import app.icons.ChainLinkIcon;
import app.icons.CircleGlyphIcon;
import app.icons.CircleIcon;
import app.icons.CloudIcon;
import app.icons.CrossIcon;
import app.icons.CrownIcon;
import app.icons.CurvedShapeIcon;
import app.icons.DiamondIcon;
import app.icons.DocumentIcon;
import app.icons.DropIconA;
import app.icons.DropIconB;
import app.icons.FishIcon;
import app.icons.FlagIcon;
import app.icons.FlagIcon2;
import app.icons.FlagShapeIcon;
import app.icons.FlowerIconDrawer;
import app.icons.FrameIcon;
import app.icons.GiftIcon;
import app.icons.HeartIcon;
import app.icons.HeartIcon2;
import app.icons.HeartIcon3;
import app.icons.HexagonIconRenderer;
import app.icons.HouseIcon;
import app.icons.IconDrawable;
import app.icons.IconDrawer;
import app.icons.IconDrawer2;
import app.icons.IconPainter;
import app.icons.IconPathDrawer;
import app.icons.IconRenderer;
import app.icons.KeyIcon;
import app.icons.LeafIcon;
import app.icons.LeafIcon2;
import app.icons.LeafShapeIcon;
import app.icons.LogoIconDrawable;
import app.icons.LogoIconDrawer;
import app.icons.MarkerIcon;
import app.icons.MoonIcon;
import app.icons.MusicNoteIcon;
import app.icons.OctagonIcon;
import app.icons.OutlineGlyphIcon;
import app.icons.OutlineIcon;
import app.icons.PathIcon;
import app.icons.PathIcon2;
import app.icons.PathIcon3;
import app.icons.PathIcon4;
import app.icons.PathIcon5;
import app.icons.PathIconA;
import app.icons.PathIconB;
import app.icons.PathIconDarkRenderer;
import app.icons.PathIconDrawer;
import app.icons.PathIconRenderer;
import app.icons.PawIcon;
import app.icons.PentagonIcon;
import app.icons.PlaneIcon;
import app.icons.RingIconDrawable;
import app.icons.ShapeIconDrawable;
import app.icons.ShieldIcon;
import app.icons.ShieldIcon2;
import app.icons.SquareIcon;
import app.icons.StarBadgeIcon;
import app.icons.StarIcon;
import app.icons.StarIcon2;
import app.icons.StarShapeIcon;
import app.icons.SunIcon;
import app.icons.TreeIcon;
import app.icons.TriangleIcon;
import app.ui.icon.CloudRainIcon;
import app.ui.icon.DualRingIcon;
import app.ui.icon.GlyphDrawer;
import app.ui.icon.GridIcon;
import app.ui.icon.IconDrawable2;
import app.ui.icon.IconPainter2;
import app.ui.icon.OutlineIcon2;
import app.ui.icon.OutlineIconDrawable;
import app.ui.icon.SettingsIcon;
import app.ui.icon.ShapeIcon;
import app.ui.icon.ShapeIcon2;
import app.ui.icon.StarBurstIcon;
import app.ui.icon.StrokeIconDrawable;
import app.ui.icon.VectorGlyphDrawer;
import app.ui.icon.VectorIconDrawer;
import app.ui.icon.VectorIconPainter;

public abstract class ShapeRenderer {
    /**
     * Static, so one value is seen by every instance and every caller.
     */
    public static boolean active;
    /**
     * Starts at -1, which is not a valid index into renderers, so any code that reads it as an
     * index must check it first.
     */
    public static int selectedStyle = -1;
    /**
     * Stroke width defaults to 9 units when the class loads; because it is static, a change
     * applies to every drawer at once.
     */
    public static float strokeWidth = 9F;
    /**
     * Null until something assigns it.
     */
    public static ColorFilter colorFilter;
    public static ShapeRenderer[] renderers;

    /**
     * A CLEAR transfer mode, one per instance; a paint that uses it erases destination pixels
     * where it draws instead of adding colour.
     */
    public Xfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

    /**
     * Implementations draw within the box given by the two corner points, and can use selected to
     * draw the selected state differently.
     */
    public abstract void drawShape(Canvas canvas, float x1, float y1, float x2, float y2, boolean selected);

    /**
     * Does nothing here, so calling it is always allowed; subclasses may override it to add a
     * further layer using the same arguments as drawShape.
     */
    public void drawOverlay(Canvas canvas, float x1, float y1, float x2, float y2, boolean selected) {
    }

    static {
        // Every drawer is constructed here on the first use of ShapeRenderer, and this order fixes
        // each shape's index, so inserting or removing an entry shifts every later index. Entries
        // written with a full package name pick the app.ui.icon class over the imported class of
        // the same simple name. CurvedShapeIcon sits at two adjacent positions as separate
        // instances, so both indices draw the same shape.
        renderers = new ShapeRenderer[]{
                new SquareIcon(), new RingIconDrawable(), new LogoIconDrawer(), new PathIconRenderer(), new CircleIcon(),
                new BirdIconRenderer(), new TriangleIcon(), new LogoIconDrawable(), new AvatarIcon(), new HexagonIconRenderer(),
                new StarShapeIcon(), new DiamondIcon(), new DropIconB(), new ChainLinkIcon(), new IconPathDrawer(),
                new PathIcon5(), new DocumentIcon(), new OutlineIcon(), new PathIcon3(), new BriefcaseIcon(),
                new OutlineGlyphIcon(), new DropIconA(), new BriefcaseIcon2(), new IconPainter(), new PathIcon4(),
                new IconDrawer2(), new MarkerIcon(), new HeartIcon3(), new IconRenderer(), new PathIcon(), new PathIcon2(),
                new StarIcon(), new KeyIcon(), new IconDrawable(), new PentagonIcon(), new StarIcon2(), new StarBadgeIcon(),
                new IconDrawer(), new BadgeDrawable(), new OctagonIcon(), new FlowerIconDrawer(), new CloudIcon(),
                new PathIconDrawer(), new PathIconA(), new app.ui.icon.PathIconDrawer(), new SettingsIcon(),
                new app.ui.icon.CloudIcon(), new CloudRainIcon(), new VectorIconDrawer(), new app.ui.icon.ChainLinkIcon(),
                new StrokeIconDrawable(), new app.ui.icon.IconDrawable(), new GridIcon(), new VectorGlyphDrawer(),
                new ShapeIcon(), new VectorIconPainter(), new app.ui.icon.IconPainter(), new app.ui.icon.PathIcon(),
                new IconPainter2(), new GlyphDrawer(), new IconDrawable2(), new app.ui.icon.PathIconRenderer(),
                new ShapeIcon2(), new app.ui.icon.IconRenderer(), new OutlineIconDrawable(), new StarBurstIcon(),
                new app.ui.icon.BadgeIcon(), new app.ui.icon.OutlineIcon(), new OutlineIcon2(), new DualRingIcon(),
                new CrossIcon(), new BagIcon(), new BadgeIcon(), new ArrowIcon(),
                new LeafIcon2(), new FlagIcon(), new HeartIcon(), new MoonIcon(),
                new LeafIcon(), new SunIcon(), new BoltIcon(), new BubbleIcon(),
                new CrownIcon(), new BellIcon(), new GiftIcon(), new HouseIcon(),
                new PathIconB(), new CurvedShapeIcon(), new CurvedShapeIcon(), new LeafShapeIcon(),
                new TreeIcon(), new ShieldIcon2(), new FrameIcon(), new ButterflyIcon(),
                new PathIconDarkRenderer(), new FlagIcon2(), new ShapeIconDrawable(), new FlagShapeIcon(),
                new CircleGlyphIcon(), new ShieldIcon(), new FishIcon(), new PawIcon(),
                new HeartIcon2(), new AppleIcon(), new MusicNoteIcon(), new CameraIcon(),
                new PlaneIcon(), new AnchorIcon()
        };
    }
}
