/*
 * Button whose layout text is swapped during inflation for the string with the same entry name in
 * the external package, through LcResources.getResourceText, whenever LcResources.rs is loaded.
 */
package android.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Button that takes its text from the external resource package when one is loaded.
 */
public class LcButton extends Button{

	
    /**
     * Buttons created in code have no attributes, so their text is never replaced.
     */
    public LcButton(Context context) {
        super(context);
    }
	
	public LcButton(Context context,AttributeSet attrs){
	    super(context, attrs);
	    setDefaultText(context,attrs);
	}
	
	public LcButton(Context context,AttributeSet attrs, int defStyle){
	    super(context, attrs, defStyle);
	    setDefaultText(context,attrs);
	}	
	
	/**
	 * Only the attribute constructors call this; a failed lookup is printed and the layout's own
	 * text stays.
	 */
	private void setDefaultText(Context context,AttributeSet attrs){
	    if(LcResources.rs==null){
	        return;
	    }
	    for (int i=0; i<attrs.getAttributeCount(); i++) {
	        String attrName = attrs.getAttributeName(i);
            if(attrName.equals("text")){
                try {
                    setText(LcResources.getResourceText(context, attrs, i),BufferType.NORMAL);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
	} 
}
