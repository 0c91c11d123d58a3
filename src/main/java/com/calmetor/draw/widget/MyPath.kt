/*
 * Android Path that also records each moveTo, lineTo and quadTo call as an Action, in call order,
 * so the shape can be serialized and replayed later; reset clears both the recording and the path.
 */
package com.calmetor.draw.widget

import android.graphics.Path
import java.io.Serializable
import java.util.LinkedList

class MyPath : Path(), Serializable {
    val actions = LinkedList<Action>()

    override fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float) {
        actions += Quad(x1, y1, x2, y2)
        super.quadTo(x1, y1, x2, y2)
    }

    override fun lineTo(x: Float, y: Float) {
        actions += Line(x, y)
        super.lineTo(x, y)
    }

    override fun moveTo(x: Float, y: Float) {
        actions += Move(x, y)
        super.moveTo(x, y)
    }

    override fun reset() {
        actions.clear()
        super.reset()
    }
}
