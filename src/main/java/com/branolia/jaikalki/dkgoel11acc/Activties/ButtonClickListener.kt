package com.branolia.jaikalki.dkgoel11acc.Activties

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.calmetor.draw.activity.DrawingActivity

// Type 0 dismisses the given dialog; any other type finishes the given drawing activity.
class ButtonClickListener(private val type: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(type){
            0 -> {
                (target as AlertDialog).dismiss()
            }
            else -> {
                (target as DrawingActivity).finish()
            }
        }
    }
}
