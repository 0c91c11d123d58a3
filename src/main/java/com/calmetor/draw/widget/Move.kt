/*
 * Recorded moveTo step: starts a new contour at x, y.
 */
package com.calmetor.draw.widget

class Move(val x: Float, val y: Float) : Action
