/*
 * Edit field that, when LcResources.rs is loaded, swaps its layout hint for the external string
 * with the same entry name.
 */
package android.widget;

import android.content.Context;
import android.util.AttributeSet;

public class LcEditText extends EditText{
    
    public LcEditText(Context context) {
        super(context);
    }
    
    public LcEditText(Context context,AttributeSet attrs){
        super(context, attrs);
        setDefaultHint(context,attrs);
    }
    
    public LcEditText(Context context,AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        setDefaultHint(context,attrs);
    }
    
    private void setDefaultHint(Context context,AttributeSet attrs){
        // Returns early when no external package is loaded or the layout gave no hint, so fields
        // without a hint are left alone.
        if(LcResources.rs==null||getHint()==null){
            return;
        }
        for (int i=0; i<attrs.getAttributeCount(); i++) {
            String attrName = attrs.getAttributeName(i);
            if(attrName.equals("hint")){
                try {
                    // A failed lookup is printed and the inflated hint stays in place.
                    setHint(LcResources.getResourceText(context, attrs, i));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
