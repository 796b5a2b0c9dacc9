/*
 * Holder grouping three icon views and a text label for one top tab. The animation listeners pass
 * it to updateTab.
 */
package com.mirovik.sdaccountkey.activity.home;

import android.widget.ImageView;
import android.widget.TextView;

public class TabIconHolder
{

    public TabIconHolder()
    {
        // All fields start null and are filled only through the setters, so a getter returns null
        // for any view not yet assigned.
        firstIcon = null;
        secondIcon = null;
        thirdIcon = null;
        label = null;
    }

    public ImageView getFirstIcon()
    {
        return firstIcon;
    }

    public void setFirstIcon(ImageView firstIcon)
    {
        this.firstIcon = firstIcon;
    }

    public void setLabel(TextView label)
    {
        this.label = label;
    }

    public ImageView getSecondIcon()
    {
        return secondIcon;
    }

    public void setSecondIcon(ImageView secondIcon)
    {
        this.secondIcon = secondIcon;
    }

    public ImageView getThirdIcon()
    {
        return thirdIcon;
    }

    public void setThirdIcon(ImageView thirdIcon)
    {
        this.thirdIcon = thirdIcon;
    }

    public TextView getLabel()
    {
        return label;
    }

    private ImageView firstIcon;
    private ImageView secondIcon;
    private ImageView thirdIcon;
    private TextView label;
}
