/*
 * Text field that shows a right-hand drawable only while it holds text, and draws its own
 * underline. A text watcher re-checks the drawable on every change. The last non-null right
 * drawable is remembered so it can come back after the text empties. A tap released near the right
 * edge sends the view's tag to a registered Handler and is then turned into a cancel.
 */
package com.renvenix.x431pro.activity.diagnose.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText可清除显示下划线
 */
public class CanRemoveEdit extends EditText {
    /**
     * Remembered right drawable; it stays set while the text is empty and is cleared only on
     * detach.
     */
    private Drawable dRight;
    private Rect rBounds;
    private Handler handler;
    private final int REMOVE_KEY = 123123;
    private Paint mPaint;

    public CanRemoveEdit(Context context) {
        super(context);
        initEditText();
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(6, getHeight() - 5, getWidth() - 6,
                getHeight() - 5, mPaint);
    }

    public CanRemoveEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        initEditText();
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
    }

    public CanRemoveEdit(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initEditText();
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
    }


    private void initEditText(){
        setEditTextDrawable();
        addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setEditTextDrawable();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
    
    public void setEditTextDrawable() { 
    	if (getText().toString().length() == 0) { 
    		setCompoundDrawables(null, null, null, null);
    	} else { 
    		// dRight is null until a non-null right drawable has been set, so nothing shows before
    		// then.
    		setCompoundDrawables(null, null, dRight, null);
    	} 
    }
    
    protected void onDetachedFromWindow() {  
        super.onDetachedFromWindow();
        // After detach no drawable is remembered, so taps are ignored until a new right drawable
        // is set.
        dRight = null;
		rBounds = null;
	}
    
    public boolean onTouchEvent(MotionEvent event) {
    	if (dRight != null && event.getAction() == MotionEvent.ACTION_UP) { 
    		rBounds = dRight.getBounds();
    		int x = (int) event.getX();
    		// The hit zone is three icon widths from the right edge. Example: a 20 px icon and
    		// getWidth() of 400 take taps with x above 340.
    		if (x > getWidth() - 3 * rBounds.width()) {
    			if (handler != null) {
    				Message msg = handler.obtainMessage(REMOVE_KEY, getTag());
    				handler.sendMessage(msg);
    			}
    			// Turning the release into a cancel keeps the superclass from treating it as an
    			// ordinary tap.
    			event.setAction(MotionEvent.ACTION_CANCEL);// 重置事件
    		} 
    	} 
    	return super.onTouchEvent(event);
    }

    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {  
    	// A null right argument, as used when hiding the drawable, leaves the remembered one
    	// unchanged.
    	if (right != null){ 
    		dRight = right;
    	} 
    	super.setCompoundDrawables(left, top, right, bottom);
    }
    
    /**
     * 移除的时候选项回调
     */
    public void removeListener(Handler handler) {
    	this.handler = handler;
    }
}
