// Stand-in for MoEngage's in-app rating widget: a plain RatingBar.
package com.moengage.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.RatingBar

class MoERatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RatingBar(context, attrs)
