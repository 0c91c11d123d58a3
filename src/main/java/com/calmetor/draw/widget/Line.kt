/*
 * Recorded lineTo step: a straight segment to point x, y.
 */
package com.calmetor.draw.widget

class Line(val x: Float, val y: Float) : Action
