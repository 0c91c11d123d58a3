package com.calmetor.draw.widget

class Quad : Action
