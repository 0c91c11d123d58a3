/*
 * Serializable marker type for the path steps recorded by MyPath.
 */
package com.calmetor.draw.widget

import java.io.Serializable

interface Action : Serializable
