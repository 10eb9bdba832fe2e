/*
 * Sets up a registration screen that draws edge to edge and pads its root view by the system bar
 * insets. It loads one font from assets and applies it to the title, the option text, three radio
 * buttons and the proceed button. The proceed click goes to a ClickHandler3 built from this
 * activity and 12. The view fields are set only in onCreate, so reading them before then throws.
 */
package com.jalretix.chasetest.ui.PreLogin.newui

import android.graphics.Typeface
import android.os.Bundle
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.jalretix.chasetest.ui.R
import unnamed.ClickHandler3

class SelfRegister : AppCompatActivity() {
    lateinit var radioGroup: RadioGroup
    lateinit var proceedButton: Button
    lateinit var titleView: TextView
    lateinit var optionView: TextView
    lateinit var ccButton: RadioButton
    lateinit var sbmButton: RadioButton
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_self_register)
        // The listener returns the insets unchanged, so child views still receive them after the
        // root is padded.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)!!) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // Each !! throws if activity_self_register has no view with that id.
        radioGroup = findViewById(R.id.radioGroup)!!
        ccButton = findViewById(R.id.sbm)!!

        proceedButton = findViewById(R.id.proceed)!!
        titleView = findViewById(R.id.reggetstitle)!!
        optionView = findViewById(R.id.option)!!
        ccButton = findViewById(R.id.sbm)!!
        sbmButton = findViewById(R.id.credit_card)!!
        val prepCard = findViewById<RadioButton>(R.id.prepared_card)!!
        val typeface = Typeface.createFromAsset(assets, "Outfit-Regular.ttf")
        prepCard.typeface = typeface
        sbmButton.typeface = typeface
        ccButton.typeface = typeface
        optionView.typeface = typeface
        titleView.typeface = typeface
        proceedButton.typeface = typeface
        proceedButton.setOnClickListener(ClickHandler3(this, 12))
    }
}
