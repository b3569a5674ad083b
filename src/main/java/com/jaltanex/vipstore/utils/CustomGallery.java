/*
 * A Gallery subclass with only the XML-inflation constructor, so it can be declared in layouts but
 * adds no behaviour.
 */
package com.jaltanex.vipstore.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * 商品大图页使用的Gallery
 */
@SuppressWarnings("deprecation")
public class CustomGallery extends Gallery {

	public CustomGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
