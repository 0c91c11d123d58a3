/*
 * Mutable brush settings: colour, stroke width, alpha and eraser flag.
 */
package com.calmetor.draw.widget

data class PaintOptions(
    var color: Int,
    var strokeWidth: Float,
    var alpha: Int,
    var isEraserOn: Boolean
)
