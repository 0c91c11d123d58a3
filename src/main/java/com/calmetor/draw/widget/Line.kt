package com.calmetor.draw.widget

class Line : Action
