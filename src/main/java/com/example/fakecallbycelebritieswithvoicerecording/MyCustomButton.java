/*
 * Compound view that inflates my_custom_button into itself and fills its icon, title and
 * description from the MyCustomButton XML attributes. The three-argument constructor runs
 * inflateLayout, readAttributes and bindViews in that order, since bindViews looks up the inflated
 * ivIcon, tvTitle and tvDesc and shows the values readAttributes stored. setIcon and setTitle
 * later replace what is shown.
 */
package com.example.fakecallbycelebritieswithvoicerecording;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;


import com.bumptech.glide.Glide;
import com.fakecallbycelebritieswithvoicerecording.R;

public class MyCustomButton extends FrameLayout {

    private String title, description;
    private Drawable icon;

    /**
     * There is no one-argument constructor, so code that creates this view must pass an
     * AttributeSet; this one forwards defStyleAttr 0.
     */
    public MyCustomButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void inflateLayout(Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot true adds the layout's views as children of this FrameLayout.
        inflater.inflate(R.layout.my_custom_button, this, true);
    }

    /**
     * An absent attribute gives null, so its view starts empty.
     */
    private void readAttributes(AttributeSet attributeSet, int defStyleAttr) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.MyCustomButton, defStyleAttr, 0);

        title = typedArray.getString(R.styleable.MyCustomButton_buttonTitle);

        description = typedArray.getString(R.styleable.MyCustomButton_description);
        icon = typedArray.getDrawable(R.styleable.MyCustomButton_buttonIconSrc);

        if (typedArray.hasValue(R.styleable.MyCustomButton_buttonIconSrc))
            icon = typedArray.getDrawable(R.styleable.MyCustomButton_buttonIconSrc);

        // The TypedArray must be recycled once read; every value is already copied into a field by
        // now.
        typedArray.recycle();
    }

    private void bindViews() {
        ImageView iconView = findViewById(R.id.ivIcon);
        TextView titleView = findViewById(R.id.tvTitle);
        TextView descView = findViewById(R.id.tvDesc);
        iconView.setImageDrawable(icon);
        titleView.setText(title);
        descView.setText(description);
    }

    public MyCustomButton(Context context,
                          AttributeSet attributeSet,
                          int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        inflateLayout(context);
        readAttributes(attributeSet, defStyleAttr);
        bindViews();
    }

    /**
     * Glide loads the string as an image source, crops it to a circle, shows dummy while loading
     * and ties the request to the lifecycle of the screen that hosts this view.
     */
    public void setIcon(String icon) {
        ImageView iconView = findViewById(R.id.ivIcon);

        Glide
                .with(MyCustomButton.this)
                .load(icon)
                .circleCrop()
                .placeholder(R.drawable.dummy)
                .into(iconView);
    }

    /**
     * Changes only the shown text; the title field read at construction keeps its old value.
     */
    public void setTitle(String heading) {
        TextView titleView = findViewById(R.id.tvTitle);
        titleView.setText(heading);
    }

}
