/*
 * An ImageView that clips its picture to a rounded rectangle or a circle and can draw an inner and
 * an outer border. init reads the XML attributes and sets up the paints, and onLayout sizes the
 * two rectangles that draw later reads. draw first strokes the borders, then opens a layer that
 * holds the clip shape, then a second layer that uses an SRC_IN paint, and then lets super.draw
 * paint the picture into it. restoreToCount then blends both layers back, so the picture is kept
 * only where the shape was painted. transvalue, scaled to 0..255, sets the alpha of every paint.
 */
package com.renvenix.golo3.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.renvenix.general.lib.R;

public class RoundImageView extends ImageView {

    /**
     * Holds the whole view bounds, set in onLayout; the rectangle-mode outer border is stroked
     * along it.
     */
    private final RectF roundoutsideRect = new RectF();
    /**
     * Set in onLayout to the view inset by borderThickness on each side, and used as the bounds of
     * both draw layers.
     */
    private final RectF roundinsideRect = new RectF();//圆角图片区域

    /**
     * Corner radius in pixels. Without attributes the default of 5 is multiplied by the screen
     * density; with attributes a missing value falls back to a raw 5 px.
     */
    private int roundRadius = 5;//圆角
    private int layoutWidth, layoutHeight; //布局高宽

    private boolean isCircle = false;//是否圆形
    /**
     * Rectangle mode draws a border only when its colour differs from this value, while circle
     * mode compares the colours with 0 instead.
     */
    private int defaultColor = 0xFFFFFF;//默认边框颜色
    private int borderOutSideColor = defaultColor;//外框颜色
    private int borderInSideColor = defaultColor;//内框颜色

    private int borderThickness = 0; //边框宽度
    private final int color = 0xDD424242;
    private final Paint maskPaint = new Paint();//蒙版画笔

    private final Paint zonePaint = new Paint();//圆形层画笔
    private final Paint boardPaint = new Paint();//边框画笔

    /**
     * Opacity as a percentage from the attributes; init clamps it and rescales it to 0..255, so 60
     * becomes 60*255/100 = 153.
     */
    private int transvalue = 100;//透明度


    public RoundImageView(Context context) {
        super(context);
        init(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = null;
        /**
         * 获得我们所定义的自定义样式属性
         */
        if (attrs != null) {
            a = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleImageView);
            isCircle = a.getBoolean(R.styleable.RoundAngleImageView_imageIsCircle, false);
            roundRadius = a.getDimensionPixelSize(
                    R.styleable.RoundAngleImageView_imageCornerRadius, roundRadius);
            borderOutSideColor = a.getColor(R.styleable.RoundAngleImageView_imageBorderOutSideColor, borderOutSideColor);
            borderInSideColor = a.getColor(R.styleable.RoundAngleImageView_imageBorderInSideColor, borderInSideColor);
            borderThickness = a.getDimensionPixelSize(
                    R.styleable.RoundAngleImageView_imageBorderWidth, borderThickness);
            transvalue = a.getInteger(R.styleable.RoundAngleImageView_imageAlpha, transvalue);
        } else {
            float density = context.getResources().getDisplayMetrics().density;
            roundRadius = (int) (roundRadius * density);
            transvalue = 100;
        }
        Log.v("RoundedImageView", "RoundedImageView:" + transvalue);
        // Clamping before scaling keeps the alpha within 0..255: 150 becomes 100, which scales to
        // 255, and -5 becomes 0.
        if (transvalue > 100) {
            transvalue = 100;
        } else if (transvalue < 0) {
            transvalue = 0;
        }
        // Integer arithmetic truncates, so 50 gives 127 rather than 127.5.
        transvalue = transvalue * 255 / 100;
        maskPaint.setAntiAlias(true);
        // SRC_IN keeps layer pixels only where the layer beneath has alpha, which is the shape
        // zonePaint draws, so the picture is cut to that shape.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        maskPaint.setColor(color);
        maskPaint.setAlpha(transvalue);

        zonePaint.setAntiAlias(true);
        zonePaint.setColor(color);
        zonePaint.setAlpha(transvalue);
        // The TypedArray exists only when attributes were given, so it is recycled only in that
        // case.
        if (a != null) {
            a.recycle();
        }

    }

    /**
     * 设置边框线颜色
     */
    public RoundImageView setBorderOutSideColor(int bcolor) {
        borderOutSideColor = bcolor;
        // Both border setters write to boardPaint, but each border draw sets the paint colour
        // again from its argument, so only the stored field affects what is drawn.
        boardPaint.setColor(borderOutSideColor);
        invalidate();
        return this;
    }

    /**
     * 设置边框线颜色
     */
    public RoundImageView setBorderInSideColor(int bcolor) {
        borderInSideColor = bcolor;
        boardPaint.setColor(borderInSideColor);
        invalidate();
        return this;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // draw reads the rectangles computed here, so before the first layout they are still
        // empty.
        layoutWidth = getWidth();
        layoutHeight = getHeight();
        if (isCircle) {
            /**
             * 这里就是一个正方形
             */
            roundoutsideRect.set(0, 0, layoutWidth, layoutHeight);
            roundinsideRect.set(borderThickness, borderThickness,
                    layoutWidth - borderThickness,
                    layoutHeight - borderThickness);
        } else {
            /**
             * 长方形
             */
            roundoutsideRect.set(0, 0, layoutWidth, layoutHeight);
            roundinsideRect.set(borderThickness, borderThickness,
                    layoutWidth - borderThickness, layoutHeight - borderThickness);

        }
    }

    /**
     * 画一个圆角的边框
     */
    private void drawRoundBorder(RectF mrect, Canvas canvas, int color) {
        // Builds a STROKE paint whose stroke is centred on the edge of mrect, and blends it with
        // the border colour and the shared alpha.
        boardPaint.setAntiAlias(true);
        boardPaint.setFilterBitmap(true);
        boardPaint.setDither(true);
        boardPaint.setColor(color);
        boardPaint.setAlpha(transvalue);

        boardPaint.setStyle(Paint.Style.STROKE);
        boardPaint.setStrokeWidth(borderThickness);
        // Because the layer is bounded by mrect and clips to it, only the inner half of the stroke
        // can appear.
        canvas.saveLayer(mrect,
                boardPaint,
                Canvas.MATRIX_SAVE_FLAG |
                        Canvas.CLIP_SAVE_FLAG |
                        Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
                        Canvas.FULL_COLOR_LAYER_SAVE_FLAG |
                        Canvas.CLIP_TO_LAYER_SAVE_FLAG);

        if (isCircle) {
            /**
             * 这里就是一个正方形
             */
            canvas.drawRoundRect(mrect, mrect.width() / 2, mrect.width() / 2, boardPaint);
        } else {
            /**
             * 长方形
             */
            canvas.drawRoundRect(mrect, roundRadius, roundRadius, boardPaint);
        }
        canvas.restore();
    }

    /**
     * 圆画圆边框
     */
    private void drawCircleBorder(Canvas canvas, int radius, int w, int h, int color) {
        // Uses a new Paint on each call, so the shared boardPaint is left unchanged.
        Paint borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setFilterBitmap(true);
        borderPaint.setDither(true);
        borderPaint.setColor(color);
        borderPaint.setAlpha(transvalue);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderThickness);
        // The circle is centred in the view and its stroke spans radius ± borderThickness/2.
        canvas.drawCircle(w / 2, h / 2, radius, borderPaint);
    }

    @Override
    public void draw(Canvas canvas) {
        measure(0, 0);
        int saveCount = canvas.getSaveCount();

        int width = getWidth(), height = getHeight(), radius;
        if (isCircle) {
            if (borderInSideColor != 0 && borderOutSideColor != 0) {
                // Two rings stacked inward from the shorter side. For a 100x80 view with thickness
                // 4: radius = 40-8 = 32, the inner ring at 34 spans 32–36, and the outer ring at
                // 38 spans 36–40.
                radius = (width < height ? width : height) / 2 - 2 * borderThickness;
                drawCircleBorder(canvas, radius + borderThickness / 2, width, height, borderInSideColor);

                drawCircleBorder(canvas, radius + borderThickness + borderThickness / 2, width, height, borderOutSideColor);
                // The picture stays inside both rings, or it would cover the inner one.
                roundinsideRect.set(2 * borderThickness, 2 * borderThickness, width - 2 * borderThickness, height - 2 * borderThickness);
            } else if (borderInSideColor != 0 && borderOutSideColor == 0) {
                // A single ring: with 80 as the shorter side and thickness 4, radius = 36 and the
                // ring is drawn at 38, spanning 36–40.
                radius = (width < height ? width : height) / 2 - borderThickness;
                drawCircleBorder(canvas, radius + borderThickness / 2, width, height, borderInSideColor);
            } else if (borderInSideColor == 0 && borderOutSideColor != 0) {
                radius = (width < height ? width : height) / 2 - borderThickness;
                drawCircleBorder(canvas, radius + borderThickness / 2, width, height, borderOutSideColor);
            } else {
                if (width < height) {
                    height = width;
                }
                radius = height / 2;
            }
            // The first layer receives the shape painted with zonePaint, and the second, blended
            // through maskPaint, receives super.draw's picture.
            canvas.saveLayer(roundinsideRect, zonePaint, Canvas.ALL_SAVE_FLAG);
            // A radius of width/2 gives a circle only if roundinsideRect is square; on a wider
            // view it gives a capsule.
            canvas.drawRoundRect(roundinsideRect, width / 2, width / 2, zonePaint);
            canvas.saveLayer(roundinsideRect, maskPaint, Canvas.ALL_SAVE_FLAG);
        } else {
            // Each border is drawn only when its colour differs from defaultColor: the inner
            // border along roundinsideRect and the outer along roundoutsideRect.
            if (borderInSideColor != defaultColor && borderOutSideColor != defaultColor) {//如果内外边框颜色都不是默认颜色
                drawRoundBorder(roundinsideRect, canvas, borderInSideColor);//绘制内边框
                drawRoundBorder(roundoutsideRect, canvas, borderOutSideColor);//绘制外边框
            } else if (borderInSideColor != defaultColor && borderOutSideColor == defaultColor) {//如果内边框颜色不是默认边框颜色
                drawRoundBorder(roundinsideRect, canvas, borderInSideColor);//绘制内边框
            } else if (borderInSideColor == defaultColor && borderOutSideColor != defaultColor) {//如果外边框颜色不是默认边框颜色
                drawRoundBorder(roundoutsideRect, canvas, borderOutSideColor);//绘制外边框
            }
            canvas.saveLayer(roundinsideRect, zonePaint, Canvas.ALL_SAVE_FLAG);
            if (isCircle) {
                canvas.drawRoundRect(roundinsideRect, width / 2, width / 2, zonePaint);
            } else {
                canvas.drawRoundRect(roundinsideRect, roundRadius, roundRadius, zonePaint);
            }
            canvas.saveLayer(roundinsideRect, maskPaint, Canvas.ALL_SAVE_FLAG);
        }
        // The picture is painted into the topmost (SRC_IN) layer opened above.
        super.draw(canvas);

        // A single call pops every layer opened since saveCount, however many the branch taken
        // opened, and blends each onto the layer below it.
        canvas.restoreToCount(saveCount);
    }

}
