package com.calmetor.draw.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Drawing canvas laid over a page. Each finger stroke becomes a MyPath kept with a copy of the
 * paint options it was drawn with; eraser strokes clear what lies under them. Strokes can be
 * undone, redone and all cleared.
 */
class DrawView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    // Eraser on/off as the eraser button shows it; that button sets paintOptions.isEraserOn to the same value.
    @JvmField
    var isEraserOn = false

    // Paint options of the next stroke: colour, width, alpha (0-255) and eraser.
    @JvmField
    var paintOptions = PaintOptions(Color.BLACK, 8f, 255, false)

    private val strokes = ArrayList<Pair<MyPath, PaintOptions>>()
    private val undone = ArrayList<Pair<MyPath, PaintOptions>>()
    private var path = MyPath()
    private var curX = 0f
    private var curY = 0f
    private val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }
    private val clear = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

    /** Clears the canvas: every stroke, the undone ones and the stroke in progress. */
    fun clearCanvas() {
        strokes.clear()
        undone.clear()
        path.reset()
        invalidate()
    }

    /** Undoes the last stroke. */
    fun undo() {
        if (strokes.isEmpty()) return
        undone.add(strokes.removeAt(strokes.lastIndex))
        invalidate()
    }

    /** Redoes the last undone stroke. */
    fun redo() {
        if (undone.isEmpty()) return
        strokes.add(undone.removeAt(undone.lastIndex))
        invalidate()
    }

    fun setColor(color: Int) {
        paintOptions.color = color
    }

    // Alpha is given in percent and scaled to the 0-255 range, as CircleView does.
    fun setAlpha(percent: Int) {
        paintOptions.alpha = percent * 255 / 100
    }

    fun setStrokeWidth(width: Float) {
        paintOptions.strokeWidth = width
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Eraser strokes clear pixels of this layer only, not the page under the view.
        val layer = canvas.saveLayer(null, null)
        for ((stroke, options) in strokes) {
            drawStroke(canvas, stroke, options)
        }
        drawStroke(canvas, path, paintOptions)
        canvas.restoreToCount(layer)
    }

    private fun drawStroke(canvas: Canvas, stroke: MyPath, options: PaintOptions) {
        paint.color = options.color
        paint.alpha = options.alpha
        paint.strokeWidth = options.strokeWidth
        paint.xfermode = if (options.isEraserOn) clear else null
        canvas.drawPath(stroke, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The stroke stays here: the tab pager above must not take it as a swipe.
                parent.requestDisallowInterceptTouchEvent(true)
                path.reset()
                path.moveTo(x, y)
            }
            MotionEvent.ACTION_MOVE -> path.quadTo(curX, curY, (x + curX) / 2, (y + curY) / 2)
            MotionEvent.ACTION_UP -> {
                path.lineTo(x, y)
                strokes.add(path to paintOptions.copy())
                path = MyPath()
                undone.clear()
            }
            MotionEvent.ACTION_CANCEL -> path.reset()
            else -> return false
        }
        curX = x
        curY = y
        invalidate()
        return true
    }
}
