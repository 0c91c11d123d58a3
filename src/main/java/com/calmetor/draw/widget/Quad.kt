/*
 * Recorded quadTo step: control point x1, y1, end x2, y2.
 */
package com.calmetor.draw.widget

class Quad(val x1: Float, val y1: Float, val x2: Float, val y2: Float) : Action
