package app.text.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.UUID;

/**
 * The text of a text sticker and how it is drawn: its lines, paint, font, background and place.
 * posX is the left of the widest line and posY the baseline of the last line, before the matrix.
 * The paint does not serialize, so its colour, size and alignment travel in its place.
 */
public class TextData extends MatrixTarget implements Serializable {
    /**
     * The background of a new text: none, until a colour is chosen.
     */
    public static int DEFAULT_BG_COLOR = Color.TRANSPARENT;
    /**
     * In pixels of the paint's text size.
     */
    public static final float DEFAULT_TEXT_SIZE = 60f;

    public String id;
    /**
     * A new sticker shows this until it is typed over.
     */
    public String text = "Preview Text";
    public transient Paint paint;
    public float posX, posY;
    public String fontName;
    /**
     * Kept as chosen. getBgColor applies bgAlpha on draw.
     */
    public int bgColor = DEFAULT_BG_COLOR;
    /**
     * Must stay in 0 to 255, or the shift in getBgColor spills outside the alpha byte.
     */
    public int bgAlpha = 255;
    public TransformMatrix matrix = new TransformMatrix();
    public TransformMatrix inverseMatrix;

    public TextData() {
        this(DEFAULT_TEXT_SIZE);
    }

    public TextData(float textSize) {
        // A fresh random id per new text. copyFrom carries it over, so an edited copy still stands
        // for its sticker.
        id = UUID.randomUUID().toString();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(textSize);
    }

    /**
     * Takes every value of source, its id too, so the copy stands for the same sticker.
     */
    public void copyFrom(TextData source) {
        id = source.id;
        text = source.text;
        // A new Paint and new matrices, so edits to the copy leave source's drawing alone.
        paint = new Paint(source.paint);
        posX = source.posX;
        posY = source.posY;
        fontName = source.fontName;
        bgColor = source.bgColor;
        bgAlpha = source.bgAlpha;
        matrix = new TransformMatrix(source.matrix);
        inverseMatrix = source.inverseMatrix != null ? new TransformMatrix(source.inverseMatrix) : null;
    }

    public String getFontName() {
        return fontName;
    }

    /**
     * Draws the text in the font of that name under assets font_text/; the name is kept even when
     * the font does not load.
     */
    public void loadFont(String name, Context context) {
        fontName = name;
        Typeface typeface = TypefaceLoader.load(context, name);
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
    }

    /**
     * The background colour at the background alpha; transparent while no colour is chosen.
     */
    public int getBgColor() {
        // Transparent means no background. Otherwise 0 with alpha 255 would come out as opaque
        // black 0xFF000000.
        if (bgColor == Color.TRANSPARENT) {
            return Color.TRANSPARENT;
        }
        // Alpha 128 on 0xFFFF0000 gives 0x80FF0000.
        return (bgAlpha << 24) | (bgColor & 0xFFFFFF);
    }

    public int getBgAlpha() {
        return bgAlpha;
    }

    public void setBgAlpha(int alpha) {
        bgAlpha = alpha;
    }

    @Override
    public TransformMatrix getMatrix() {
        return matrix;
    }

    @Override
    public TransformMatrix getInverseMatrix() {
        return inverseMatrix;
    }

    /**
     * Keeps the sticker's matrix as seen from a canvas drawn through transform.
     */
    @Override
    public void applyTransform(Matrix transform) {
        // A null transform keeps the previous inverse.
        if (transform != null) {
            TransformMatrix inverse = new TransformMatrix();
            // A transform that cannot be inverted leaves inverse as the identity, so the result is
            // then matrix alone.
            transform.invert(inverse);
            // preConcat gives inverse(transform) times matrix: the sticker's matrix carried out of
            // the canvas's space.
            inverse.preConcat(matrix);
            inverseMatrix = inverse;
        }
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // Write order must match readObject: colour with its alpha, size, then alignment ordinal.
        out.defaultWriteObject();
        out.writeInt(paint.getColor());
        out.writeFloat(paint.getTextSize());
        out.writeInt(paint.getTextAlign().ordinal());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Only fontName survives, not the typeface; loadFont puts the typeface back.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(in.readInt());
        paint.setTextSize(in.readFloat());
        // An ordinal outside Paint.Align throws ArrayIndexOutOfBoundsException.
        paint.setTextAlign(Paint.Align.values()[in.readInt()]);
    }
}
