package com.calmetor.draw.widget

class Move : Action
