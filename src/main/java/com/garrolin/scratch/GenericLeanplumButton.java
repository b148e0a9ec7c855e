package com.garrolin.scratch;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View fields are package-private and must be assigned before any setter runs.
 */
public class GenericLeanplumButton {
    String action;
    Integer buttonNum;
    ImageView background;
    ImageView icon;
    TextView textLabel; 		//button view info
    RelativeLayout thisButton; 							//layout access

    //tint the background with a color string such as "#RRGGBB"
    public void SetButtonBackground(String bgColor)
    {
        // Color.parseColor throws IllegalArgumentException on an unknown color string. MULTIPLY
        // keeps the image's shading under the tint.
        background.setColorFilter(Color.parseColor(bgColor), PorterDuff.Mode.MULTIPLY);
    }

    //Set icon image via an android drawable id
    public void SetButtonIcon(int drawableId)
    {
        icon.setBackgroundResource(drawableId);
    }

    //Set button text to a string resource
    public void SetButtonTextByString(int stringId)
    {
        textLabel.setText(stringId);
    }

    //Set button text to the given string
    public void SetButtonTextByString(String buttonText)
    {
        textLabel.setText(buttonText);
    }
}
