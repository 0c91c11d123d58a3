package com.calmetor.draw.activity

import androidx.appcompat.app.AppCompatActivity

/** The drawing screen; its only caller, ButtonClickListener, finishes it. Nothing starts it. */
class DrawingActivity : AppCompatActivity()
