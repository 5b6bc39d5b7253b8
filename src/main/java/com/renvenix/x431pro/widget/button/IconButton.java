/*
 * Builds a vertical compound button from styled attributes: an optional icon on top and a TextView
 * beneath it that also takes the button's own XML attributes. The icon comes from the first of
 * four drawable attributes that is set. Padding and the optional on/off labels are read once in
 * the constructor, and then the attribute array is recycled. After construction, the enabled,
 * activated and visibility states set on the container are passed on to both children, so
 * selectors on each child follow the container.
 */
package com.renvenix.x431pro.widget.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.padII.R;

public class IconButton extends LinearLayout {
    /**
     * from android xml namespace
     */
    static final String ANDROIDXML = "http://schemas.android.com/apk/res/android";
    /**
     * from Material design xml namespace
     */
    static final String MATERIALDESIGNXML = "http://schemas.android.com/apk/res-auto";


    private TextView textView = null;
    private ImageView imageView = null;

    /**
     * Recycled at the end of the constructor, so no later method may read from it.
     */
    TypedArray typedArray = null;
    TypedArray defaultArray = null;
    /**
     * some customed attribute's namespace
     */
    final String NAMESPACE = "http://schemas.android.com/apk/res/com.renvenix.padII";
    /**
     * Labels for the checked and unchecked states; setChecked uses them only when both are
     * non-empty.
     */
    private String onStr = null;
    private String offStr = null;

    public IconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconButton);

        // Drawable attributes 10 to 13 are tried in that order and the first one set wins. For
        // example, if both 10 and 12 are set, only 10's drawable is used and the location is LEFT;
        // if none is set, image stays null and no ImageView is created.
        DrawableInfo drawableInfo = new DrawableInfo();
        drawableInfo.image = typedArray.getDrawable(10);
        if (null != drawableInfo.image) {
            drawableInfo.location = DrawableInfo.LEFT;
        } else {
            drawableInfo.image = typedArray.getDrawable(11);
            if (null != drawableInfo.image) {
                drawableInfo.location = DrawableInfo.TOP;
            } else {
                drawableInfo.image = typedArray.getDrawable(12);
                if (null != drawableInfo.image) {
                    drawableInfo.location = DrawableInfo.RIGHT;
                } else {
                    drawableInfo.image = typedArray.getDrawable(13);
                    if (null != drawableInfo.image) {
                        drawableInfo.location = DrawableInfo.BOTTOM;
                    }
                }
            }
        }
        // icon and text are stacked vertically
        this.setOrientation(LinearLayout.VERTICAL);
        // set the image as first element
        if (!drawableInfo.isEmpty()) {
            // Whatever location was recorded, the icon is added before the text, so in this
            // vertical layout it always sits above it.
            imageView = new ImageView(context);
            imageView.setImageDrawable(drawableInfo.image);
            // get the icon size, default is wrap_content
            int iconwidth = typedArray
                    .getDimensionPixelOffset(3,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            int iconheight = typedArray
                    .getDimensionPixelOffset(4,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            LayoutParams imageLayoutParams = new LayoutParams(iconwidth,
                    iconheight);
            addView(imageView, imageLayoutParams);
        }

        // Passing the same attrs lets the inner TextView pick up the text attributes written on
        // the IconButton in XML.
        textView = new TextView(context,attrs);
        PaddingInfo paddingInfo = new PaddingInfo();
        // Attribute 5 pads all four sides; -1 marks it as absent, and only then are the per-side
        // paddings 6 to 9 read, each defaulting to 0. An explicit value of -1 px counts as absent too.
        int padding = typedArray.getDimensionPixelOffset(5, -1);
        if (padding == -1) {
            paddingInfo.left = typedArray.getDimensionPixelOffset(6, 0);
            paddingInfo.top = typedArray.getDimensionPixelOffset(7, 0);
            paddingInfo.right = typedArray.getDimensionPixelOffset(8, 0);
            paddingInfo.boottom = typedArray.getDimensionPixelOffset(9, 0);
        } else {
            paddingInfo.left = paddingInfo.top = paddingInfo.right = paddingInfo.boottom = padding;
        }
        // Padding is applied only when the four sides sum to more than zero, so the TextView keeps
        // its default padding when none is given. For example, a padding of 8px gives a sum of 32
        // and sets all sides to 8.
        if (paddingInfo.left + paddingInfo.top + paddingInfo.right
                + paddingInfo.boottom > 0) {
            textView.setPadding(paddingInfo.left, paddingInfo.top,
                    paddingInfo.right, paddingInfo.boottom);
        }
        // A transparent background lets whatever is behind the inner TextView show through it.
        textView.setBackgroundResource(R.color.transparent);

        onStr = typedArray.getString(1);
        offStr = typedArray.getString(2);


        LayoutParams textLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(textView, textLayoutParams);

        // Attributes must all be read before this point.
        typedArray.recycle();
    }

    /**
     * Children get the same enabled state first, so their state-list drawables change along with
     * the container.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (textView != null) {
            textView.setEnabled(enabled);
        }
        if (imageView != null) {
            imageView.setEnabled(enabled);
        }
        super.setEnabled(enabled);
    }

    /**
     * Uses the activated state on the text, the icon and the container, so activated-state
     * selectors drive the look. When either label is missing, the current text is left unchanged.
     */
    public void setChecked(boolean checked) {
        if (textView != null) {
            if(!TextUtils.isEmpty(onStr) && !TextUtils.isEmpty(offStr)){
                textView.setText(checked ? onStr : offStr);
            }
            textView.setActivated(checked);
        }
        if (imageView != null) {
            imageView.setActivated(checked);
        }
        setActivated(checked);
    }

    public CharSequence getText(){
        return textView != null ? textView.getText() : null;
    }

    public void setText(CharSequence text){
        if(textView != null)textView.setText(text);
    }

    public void setText(int id){
        if(textView != null)textView.setText(id);
    }

    /**
     * The children are hidden and shown together with the container.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if(textView != null)textView.setVisibility(visibility);
        if(imageView != null)imageView.setVisibility(visibility);
    }

    /**
     * Holds the chosen icon and which of the four drawable attributes supplied it.
     */
    class DrawableInfo {
        Drawable image = null;
        /**
         * 0==left,1==top,2==right,3==bottom
         */
        int location;

        final static int LEFT = 0;
        final static int TOP = 1;
        final static int RIGHT = 2;
        final static int BOTTOM = 3;

        boolean isEmpty() {
            return null == image;
        }
    }

    /**
     * Per-side text padding in pixels, collected before it is applied.
     */
    class PaddingInfo {
        int left = 0;
        int right = 0;
        int top = 0;
        int boottom = 0;
    }
}
