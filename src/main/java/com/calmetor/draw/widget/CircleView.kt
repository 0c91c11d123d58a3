/*
 * Custom view that draws one filled circle at its centre, as a brush preview whose colour, opacity
 * and size setters each trigger a repaint.
 */
package com.calmetor.draw.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class CircleView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val paint = Paint()
    var radius = 8f

    init {
        paint.color = Color.BLACK
        paint.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The drawn radius is half the field, so radius 8 gives a circle 8 pixels across.
        canvas.drawCircle(
            canvas.width.toFloat() / 2, canvas.height.toFloat() / 2,
            radius / 2, paint
        )
    }

    // Alpha is given in percent and scaled to the 0-255 range.
    fun setAlpha(alpha: Int) {
        // Integer arithmetic: 50 percent gives 50 * 255 / 100 = 127.
        paint.alpha = alpha * 255 / 100
        invalidate()
    }

    fun setCircleRadius(radius: Float) {
        this.radius = radius
        invalidate()
    }

    fun setColor(color: Int) {
        paint.color = color
        invalidate()
    }
}
